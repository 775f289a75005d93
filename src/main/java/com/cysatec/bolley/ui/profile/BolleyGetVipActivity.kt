/*
 * Loads the VIP packages on an io thread into a CoinChargeAdapter list. A tapped package first
 * goes through VipBuyConfirmDialog: only the buy button starts the pay screen with that package,
 * and cancel just closes the dialog. Nothing is bought without that confirmation step.
 */
package com.cysatec.bolley.ui.profile

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.GetVipActivityBinding
import callback.ApiCallback
import com.cysatec.bolley.BolleyApplication
import com.cysatec.bolley.R
import com.cysatec.bolley.base.BolleyActivity
import com.cysatec.bolley.data.CoinChargeData
import com.cysatec.bolley.ui.home.view.VipBuyConfirmDialog
import com.cysatec.bolley.ui.pay.BolleyPayHandlerActivity
import com.cysatec.bolley.ui.profile.adapter.CoinChargeAdapter
import com.cysatec.http.rsp.CommonRsp
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The VIP packages of pay/options (account type 9); a package, once confirmed, opens the pay screen.
 */
class BolleyGetVipActivity : BolleyActivity() {
    private lateinit var binding: GetVipActivityBinding
    private lateinit var adapter: CoinChargeAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = GetVipActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.title.setText(R.string.bolley_string_vip_title)
        binding.back.setOnClickListener { finish() }
        adapter = CoinChargeAdapter(this, 0)
        // Rows whose item is not CoinChargeData do nothing.
        adapter.itemListener = { _, item -> if (item is CoinChargeData) confirmBuy(item) }
        binding.vipList.layoutManager = LinearLayoutManager(this)
        binding.vipList.adapter = adapter
        addSubscription(
            BolleyApplication.getApplicationInstance().api.getPayOptions(9, 1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(object : ApiCallback<CommonRsp<Map<String, List<CoinChargeData>>>>() {
                    override fun onSuccess(rsp: CommonRsp<Map<String, List<CoinChargeData>>>) {
                        // A refused response leaves the list empty; a missing options key passes
                        // null to setItems.
                        if (!isError(rsp)) {
                            adapter.setItems(rsp.data?.get("options"))
                        }
                    }
                })
        )
    }

    /** Asks before buying: a VIP user sees the days left and renews. */
    private fun confirmBuy(item: CoinChargeData) {
        val dialog = VipBuyConfirmDialog(this)
        dialog.setOnBuyClickListener {
            // The dialog is dismissed before the pay screen starts, so it does not stay open
            // underneath.
            dialog.dismiss()
            BolleyPayHandlerActivity.start(this, item)
        }
        dialog.setOnCancelClickListener { dialog.dismiss() }
        dialog.show()
    }

    companion object {
        fun start(context: Context?) {
            // A null context makes this call do nothing.
            context?.startActivity(Intent(context, BolleyGetVipActivity::class.java))
        }
    }
}
