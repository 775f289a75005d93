package com.cysatec.bolley.ui.promotion

import android.app.Activity
import android.content.Intent
import com.cysatec.bolley.base.BolleyActivity

/** The recharge prompt screen. */
class BolleyPromptRechargeActivity : BolleyActivity() {
    companion object {
        fun start(activity: Activity, uid: Long, fromType: Int = 0) {
            val intent = Intent(activity, BolleyPromptRechargeActivity::class.java)
            intent.putExtra("uid", uid)
            intent.putExtra("fromType", fromType)
            activity.startActivity(intent)
        }
    }
}
