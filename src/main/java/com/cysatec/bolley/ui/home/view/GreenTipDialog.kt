/*
 * Builds a tip dialog that sets a stored preference flag to false the first time it is shown.
 * Callers can read that flag through getKey's key to decide whether to show the tip again.
 */
package com.cysatec.bolley.ui.home.view

import android.view.LayoutInflater
import app.ui.binding.GreenDialogBinding
import com.cysatec.base.dlg.FcCommonDlg
import com.cysatec.bolley.base.AppPreferences
import com.cysatec.bolley.base.BolleyActivity
import com.cysatec.util.FontUtils

class GreenTipDialog(private val activity: BolleyActivity)
    : FcCommonDlg(activity) {
    private val binding: GreenDialogBinding = GreenDialogBinding.inflate(LayoutInflater.from(activity))

    companion object {
        private var firstTimeGreenKey = "first_time_green"

        fun getKey(): String {
            return firstTimeGreenKey;
        }

    }

    init {
        initViews()
    }

    private fun initViews() {
        setContentView(binding.root)
        setupWindow()

        setOnShowListener {
            AppPreferences.setFlag(firstTimeGreenKey, false)
        }
        binding.okBtn.setOnClickListener {
            dismiss()
        }

        // applyTitleFont runs after applyFont on the same title, so any setting it changes takes
        // precedence.
        FontUtils.applyFont(binding.title)
        FontUtils.applyTitleFont(binding.title)
        FontUtils.applyFont(binding.okBtn)

    }

}
