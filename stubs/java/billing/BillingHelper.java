// Stand-in for the app's Google Play Billing helper (billing.BillingHelper, around
// com.android.billingclient:billing). There is no Play store here: every SKU lookup answers null
// at once (on the caller's thread), so the screens show the server's own price.
package billing;

import com.android.billingclient.api.SkuDetails;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BillingHelper {
    private BillingHelper() {
    }

    public static void querySkuDetails(String sku, Function1<? super SkuDetails, Unit> callback) {
        callback.invoke(null);
    }
}
