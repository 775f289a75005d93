/*
 * Lists the coin packages of a PayOptions popup and turns a tap on one into a pay-screen start
 * with the same fromType. Every way the dialog closes goes through the dismiss listener. That
 * listener finishes the host when it is a BolleyPromptRechargeActivity, so that screen never
 * outlives its dialog.
 */
package com.cysatec.bolley.ui.promotion.dialog

import android.content.Context
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.PromptRechargeDialogBinding
import com.cysatec.base.dlg.FcCommonDlg
import com.cysatec.bolley.data.CoinChargeData
import com.cysatec.bolley.data.PayOptions
import com.cysatec.bolley.ui.pay.BolleyPayHandlerActivity
import com.cysatec.bolley.ui.profile.adapter.CoinChargeAdapter
import com.cysatec.bolley.ui.promotion.BolleyPromptRechargeActivity

/**
 * The recharge offer: the popup's coin packages, opened from the screen that asked for it
 * (fromType tells which). A package opens the pay screen; the recharge prompt screen closes with
 * the dialog.
 */
class PromotionDialog(private val host: Context, private val popup: PayOptions?, private val fromType: Int) : FcCommonDlg(host) {
    /**
     * Declared before init, so it is already inflated when the init block uses binding.root.
     */
    private val binding = PromptRechargeDialogBinding.inflate(LayoutInflater.from(host))

    init {
        setContentView(binding.root)
        setupWindow()
        binding.closeText.setOnClickListener { dismiss() }
        val adapter = CoinChargeAdapter(host, 0)
        adapter.itemListener = { _, item ->
            if (item is CoinChargeData) {
                BolleyPayHandlerActivity.start(host, item, fromType)
                dismiss()
            }
        }
        binding.rechargeList.layoutManager = LinearLayoutManager(host)
        binding.rechargeList.adapter = adapter
        // A null popup passes null options to the adapter.
        adapter.setItems(popup?.options)
        setOnDismissListener { (host as? BolleyPromptRechargeActivity)?.finish() }
    }
}
