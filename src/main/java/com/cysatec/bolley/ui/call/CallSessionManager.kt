package com.cysatec.bolley.ui.call

import android.app.Activity

/**
 * Whether a call is going on. Screens ask on resume; the call screen sets it while it runs.
 */
class CallSessionManager {
    companion object {
        @JvmStatic
        var callActive: Boolean = false

        fun check(activity: Activity, result: (Boolean) -> Unit) {
            result(callActive)
        }
    }
}
