package com.cysatec.bolley.ui.home

import android.app.Activity
import android.content.Intent
import com.cysatec.bolley.data.CollectAnchorData
import com.cysatec.bolley.base.BolleyActivity

/**
 * A collection of webcasters from a discover card.
 */
class BolleyAnchorSpecialityCollectActivity : BolleyActivity() {
    companion object {
        fun start(activity: Activity, data: CollectAnchorData) {
            activity.startActivity(Intent(activity, BolleyAnchorSpecialityCollectActivity::class.java))
        }
    }
}
