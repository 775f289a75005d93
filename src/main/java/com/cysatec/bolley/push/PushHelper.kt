/*
 * Keeps which screen is in front, set through report, and cancels shown notifications by id
 * through the system NotificationManager.
 */
package com.cysatec.bolley.push

import android.app.NotificationManager
import android.content.Context
import com.cysatec.bolley.BolleyApplication

/**
 * The app's notifications: which screen is showing (so its messages need no notification) and
 * clearing what was shown.
 */
object PushHelper {
    /** The screen on top: its type (2 a chat) and id (the chat box). */
    var activeType = 0
        private set
    var activeId = 0L
        private set

    @JvmStatic
    fun report(type: Int, id: Long) {
        // Each report replaces the previous pair; nothing resets it apart from another call.
        activeType = type
        activeId = id
    }

    @JvmStatic
    fun clearNotification(id: Int) {
        val manager = BolleyApplication.getApplicationInstance().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        manager.cancel(id)
    }
}
