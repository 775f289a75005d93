package com.cysatec.bolley.ui.promotion.dialog

import android.content.Context
import android.view.LayoutInflater
import app.ui.binding.PromptRechargeDialogBinding
import com.cysatec.base.dlg.FcCommonDlg
import com.cysatec.bolley.data.PayOptions

/**
 * The recharge offer: the popup's coin packages, opened from the screen that asked for it
 * (fromType tells which).
 */
class PromotionDialog(context: Context, private val popup: PayOptions?, private val fromType: Int) : FcCommonDlg(context) {
    private val binding = PromptRechargeDialogBinding.inflate(LayoutInflater.from(context))

    init {
        setContentView(binding.root)
        setupWindow()
        binding.closeText.setOnClickListener { dismiss() }
    }
}
