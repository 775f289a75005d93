/*
 * Builds a VIP purchase confirmation whose button label and description depend on whether the
 * current user is already VIP. Callers provide the buy and later actions.
 */
package com.cysatec.bolley.ui.home.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import app.ui.binding.VipConfirmDialogBinding
import com.cysatec.base.dlg.FcCommonDlg
import com.cysatec.bolley.BolleyApplication
import com.cysatec.bolley.R
import com.cysatec.bolley.base.DateUtils
import com.cysatec.util.FontUtils

class VipBuyConfirmDialog(activity: Context) : FcCommonDlg(activity) {
    private val binding: VipConfirmDialogBinding = VipConfirmDialogBinding.inflate(LayoutInflater.from(activity))

    init {
        initViews()
    }

    private fun initViews() {
        setContentView(binding.root)
        FontUtils.applyTitleFont(binding.title)
        // VIP status is read only once, during construction. A dialog built before the status
        // changes keeps the earlier text.
        if (BolleyApplication.getApplicationInstance().user.isVip) {
            binding.toBuy.text = context.getString(R.string.bolley_string_buy_continue)
            // The day gap to the VIP expiry time is turned into a string and inserted into the
            // renewal description. For example, a gap of 5 gives "5".
            val gapDays = DateUtils.getGapDays(BolleyApplication.getApplicationInstance().user.vipExpireTime).toString()
            val descStr = context.getString(R.string.bolley_string_vip_confirm_desc2, gapDays)
            binding.desc.text = descStr
        } else {
            binding.toBuy.text = context.getString(R.string.bolley_string_buy_now)
            binding.desc.text = context.getString(R.string.bolley_string_vip_confirm_desc)
        }
    }

    /**
     * Attaches the caller's listener directly; any earlier buy listener is replaced.
     */
    fun setOnBuyClickListener(listener: View.OnClickListener) {
        binding.toBuy.setOnClickListener(listener)
    }

    /**
     * Same replacement rule applies to the later button.
     */
    fun setOnCancelClickListener(listener: View.OnClickListener) {
        binding.later.setOnClickListener(listener)
    }

}
