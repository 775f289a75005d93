package com.cysatec.bolley.ui.call.match

import android.content.Context
import android.content.Intent
import com.cysatec.bolley.base.BolleyActivity

/**
 * The random match screen.
 */
class BolleyMatchActivity : BolleyActivity() {
    companion object {
        fun start(activity: Context) {
            activity.startActivity(Intent(activity, BolleyMatchActivity::class.java))
        }
    }
}
