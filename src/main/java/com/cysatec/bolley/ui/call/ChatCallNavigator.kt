/*
 * Routes each incoming call push and holds one pending callback shared by every caller. handleCall
 * drops the user's own calls. Status 0 goes through openCallScreen, which looks up the caller
 * first, status 7 opens the promotional screen at once, and every other status is ignored.
 */
package com.cysatec.bolley.ui.call

import android.app.Activity
import com.cysatec.bolley.BolleyApplication
import com.cysatec.bolley.data.ChatCall
import com.cysatec.bolley.data.User
import com.cysatec.bolley.ui.promotion.BolleyPromotionalCallActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Routes an incoming call to its screen: a new call (status 0) from someone else to the call
 * screen once the caller's profile is read, a promotional call (status 7) to the promotional call
 * screen. A screen that gave way to the call (the match screen) leaves a pending callback; it runs
 * when the call opens no screen, and is dropped when one opens (the screen resumes afterwards).
 */
object ChatCallNavigator {
    /**
     * setPendingCallback replaces this callback, and passing null clears it.
     */
    private var pendingCallback: (() -> Unit)? = null

    @JvmStatic
    fun setPendingCallback(callback: (() -> Unit)?) {
        pendingCallback = callback
    }

    /** Runs block once camera and microphone are granted; false while they are still asked for. */
    @JvmStatic
    fun checkPermissions(activity: Activity, block: () -> Unit): Boolean {
        return PermissionUtils.checkCallPermission(activity, block)
    }

    @JvmStatic
    fun handleCall(call: ChatCall, activity: Activity) {
        // The user's own call, coming back as a push, opens nothing.
        if (call.from == BolleyApplication.getApplicationInstance().currentUserId()) {
            return
        }
        when (call.status) {
            0 -> openCallScreen(call, activity)
            7 -> {
                pendingCallback = null
                BolleyPromotionalCallActivity.launch(activity, call)
            }
        }
    }

    private fun openCallScreen(call: ChatCall, activity: Activity) {
        // While a call is already on screen the new one is not shown, and the waiting screen gets
        // its callback instead.
        if (BolleyPhoneCallActivity.callActive) {
            runPendingCallback()
            return
        }
        // The profile is fetched on an io thread and handled on the main thread; a failed request
        // also falls back to the callback.
        BolleyApplication.getApplicationInstance().userApi.getUserInfo(call.from)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ rsp ->
                val caller = rsp.data?.user
                if (rsp.code == 0 && caller != null) {
                    pendingCallback = null
                    BolleyPhoneCallActivity.startCall(activity, BolleyPhoneCallActivity.CallParam(User(caller), false, chatCall = call))
                } else {
                    runPendingCallback()
                }
            }, { runPendingCallback() })
    }

    private fun runPendingCallback() {
        // The callback stays set after it runs, so another call that opens no screen runs it
        // again.
        pendingCallback?.invoke()
    }
}
