package com.cysatec.bolley.ui.profile

import android.content.Context
import android.content.Intent
import com.cysatec.bolley.base.BolleyActivity

/**
 * The VIP screen.
 */
class BolleyGetVipActivity : BolleyActivity() {
    companion object {
        fun start(context: Context?) {
            context?.startActivity(Intent(context, BolleyGetVipActivity::class.java))
        }
    }
}
