/*
 * Shows the balance passed in by start, then loads the coin packages on an io thread and lists
 * them. Tapping a CoinChargeData package opens the pay screen for it, and the charge button opens
 * the transactions screen.
 */
package com.cysatec.bolley.ui.profile

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.ChargeCoinPanelBinding
import callback.ApiCallback
import com.cysatec.bolley.BolleyApplication
import com.cysatec.bolley.base.BolleyActivity
import com.cysatec.bolley.data.CoinChargeData
import com.cysatec.bolley.ui.pay.BolleyPayHandlerActivity
import com.cysatec.bolley.ui.profile.adapter.BalanceAdapter
import com.cysatec.http.rsp.CommonRsp
import com.cysatec.util.FontUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The coin balance with the coin packages of pay/options; a package opens the pay screen, the
 * records entry the wallet records.
 */
class BolleyBalanceActivity : BolleyActivity() {
    private lateinit var binding: ChargeCoinPanelBinding
    private lateinit var adapter: BalanceAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ChargeCoinPanelBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Formatted with FontUtils; a launch without the extra shows 0.
        binding.balance.text = FontUtils.formatNumber(intent.getFloatExtra("balance", 0f))
        binding.chargeBtn.setOnClickListener { TransactionsActivity.start(this) }
        adapter = BalanceAdapter(this)
        // Rows whose item is not CoinChargeData are ignored.
        adapter.itemListener = { _, item -> if (item is CoinChargeData) BolleyPayHandlerActivity.start(this, item) }
        binding.chargeList.layoutManager = LinearLayoutManager(this)
        binding.chargeList.adapter = adapter
        addSubscription(
            BolleyApplication.getApplicationInstance().api.getPayOptions(1, 1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(object : ApiCallback<CommonRsp<Map<String, List<CoinChargeData>>>>() {
                    override fun onSuccess(rsp: CommonRsp<Map<String, List<CoinChargeData>>>) {
                        // A refused response leaves the list empty; a missing options key passes
                        // null to setData.
                        if (!isError(rsp)) {
                            adapter.setData(rsp.data?.get("options"))
                        }
                    }
                })
        )
    }

    companion object {
        /**
         * The balance goes in as a Float extra, the type that getFloatExtra reads back.
         */
        fun start(context: Context, balance: Float) {
            context.startActivity(Intent(context, BolleyBalanceActivity::class.java).putExtra("balance", balance))
        }
    }
}
