package com.cysatec.bolley.ui.profile

import android.content.Context
import android.content.Intent
import com.cysatec.bolley.base.BolleyActivity

/**
 * The balance screen, opened with the balance the caller knows.
 */
class BolleyBalanceActivity : BolleyActivity() {
    companion object {
        fun start(context: Context, balance: Float) {
            context.startActivity(Intent(context, BolleyBalanceActivity::class.java).putExtra("balance", balance))
        }
    }
}
