// Stand-in for Google Play Billing (com.android.billingclient:billing):
// com.android.billingclient.api.SkuDetails, built from the store's JSON like the library's.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public class SkuDetails {
    private final JSONObject parsedJson;

    public SkuDetails(String jsonSkuDetails) throws JSONException {
        this.parsedJson = new JSONObject(jsonSkuDetails);
    }

    /** The formatted price, e.g. "$0.99". */
    public String getPrice() {
        return parsedJson.optString("price");
    }
}
