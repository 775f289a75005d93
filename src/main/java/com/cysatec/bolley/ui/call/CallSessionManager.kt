/*
 * Answers synchronously from BolleyPhoneCallActivity.callActive: result runs before check returns,
 * and the activity is not read.
 */
package com.cysatec.bolley.ui.call

import android.app.Activity

/**
 * Whether a call is going on. Screens ask on resume; the call screen's callActive tells.
 */
class CallSessionManager {
    companion object {
        fun check(activity: Activity, result: (Boolean) -> Unit) {
            result(BolleyPhoneCallActivity.callActive)
        }
    }
}
