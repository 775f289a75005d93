package com.cysatec.bolley.ui.profile

import android.app.Activity
import android.content.Intent
import com.cysatec.bolley.base.BolleyActivity

/**
 * The membership dialog, opened with where it was asked for and the benefit to show first.
 */
class GetMemberShipDialogActivity : BolleyActivity() {
    companion object {
        fun start(activity: Activity, fromType: Int = 0, selectHeadIndex: Int = 0) {
            val intent = Intent(activity, GetMemberShipDialogActivity::class.java)
            intent.putExtra("fromType", fromType)
            intent.putExtra("selectHeadIndex", selectHeadIndex)
            activity.startActivityForResult(intent, 100)
        }
    }
}
