/*
 * Reads this app's notification setting from NotificationManager through the application context,
 * and opens the system page where the user can turn notifications on.
 */
package com.cysatec.bolley.base

import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.provider.Settings
import com.cysatec.bolley.BolleyApplication

/**
 * Notification permission: whether notifications are on, the system settings page to turn them on,
 * and which screens may open while a notification screen is on top.
 */
class ActivityGate {
    companion object {
        @JvmStatic
        fun canStart(className: String): Boolean = true

        fun isEnabled(): Boolean {
            val manager = BolleyApplication.getApplicationInstance().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            return manager.areNotificationsEnabled()
        }

        fun openSettings(activity: Activity) {
            val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
            // The package extra tells the settings page which app to show.
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, activity.packageName)
            activity.startActivity(intent)
        }
    }
}
