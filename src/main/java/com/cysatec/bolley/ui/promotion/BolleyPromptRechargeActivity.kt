package com.cysatec.bolley.ui.promotion

import android.app.Activity
import android.content.Intent
import com.cysatec.bolley.base.BolleyActivity

/**
 * The recharge prompt screen, opened with the user it is for (0 for none) and where it was asked for.
 */
class BolleyPromptRechargeActivity : BolleyActivity() {
    companion object {
        fun start(activity: Activity, uid: Long, fromType: Int = 0) {
            activity.startActivity(Intent(activity, BolleyPromptRechargeActivity::class.java).putExtra("uid", uid).putExtra("fromType", fromType))
        }
    }
}
