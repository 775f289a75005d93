package com.cysatec.bolley.ui.profile

import android.content.Context
import android.content.Intent
import com.cysatec.bolley.base.BolleyActivity

/**
 * A user's profile page, opened with the user's id.
 */
class BolleyProfileDetailActivity : BolleyActivity() {
    companion object {
        fun start(context: Context, userId: Long) {
            context.startActivity(Intent(context, BolleyProfileDetailActivity::class.java).putExtra("profile_user_id", userId))
        }
    }
}
