package com.cysatec.bolley.ui.profile

import android.app.Activity
import android.content.Intent
import com.cysatec.bolley.base.BolleyActivity

/**
 * The edit profile screen.
 */
class BolleyEditProfileActivity : BolleyActivity() {
    companion object {
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, BolleyEditProfileActivity::class.java))
        }
    }
}
