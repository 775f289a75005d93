// Stand-in for the app's third-party pay helper (h7.ThirdPayHelper, around an outside payment
// SDK). No payment page and no SDK: pay() only records the order (lastOrder, for tests) and
// answers nothing, so the order stays unpaid and the app goes on to its own order check. Settling
// an order is the server's business (a test settles it there).
package h7;

import android.app.Activity;

import com.cysatec.bolley.data.ThirdPayInfo;

public final class ThirdPayHelper {
    private static boolean initialized;

    /** The order handed to the last pay() call. */
    public static volatile ThirdPayInfo lastOrder;

    private ThirdPayHelper() {
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static void init(Activity activity) {
        initialized = true;
    }

    public static void pay(ThirdPayInfo order, Activity activity) {
        lastOrder = order;
    }
}
