package com.cysatec.bolley.ui.call

import android.app.Activity
import com.cysatec.bolley.data.ChatCall

/**
 * Routes an incoming call to its screen.
 */
object ChatCallNavigator {
    @JvmStatic
    fun handleCall(call: ChatCall, activity: Activity) {
    }
}
