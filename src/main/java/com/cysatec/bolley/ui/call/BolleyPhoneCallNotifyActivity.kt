/*
 * Holds only a process-wide flag, made static for Java callers, and the activity has no behavior
 * of its own.
 */
package com.cysatec.bolley.ui.call

import com.cysatec.bolley.base.BolleyActivity

/** The incoming-call notice screen; showing is true while a call screen of that kind is open. */
class BolleyPhoneCallNotifyActivity : BolleyActivity() {
    companion object {
        @JvmStatic
        var showing = false
    }
}
