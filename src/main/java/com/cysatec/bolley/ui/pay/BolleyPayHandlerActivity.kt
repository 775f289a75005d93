/*
 * The activity shows one purchasable item passed in through the intent, fetches its price options
 * from the server and lets the user pick one to create a payment order. Control runs from onCreate
 * to initView, which reads the CoinChargeData extra and fills the header, then to loadPayDetail,
 * whose result is stored in payMode and fed to the options adapter. A pay click then goes through
 * startPay, createOrder and launchThirdPay. Pay mode 4 is handed to ThirdPayHelper, while other
 * modes record the order for a later status check and may open a check page in a web view.
 * payInProgress blocks a second order until the current request ends.
 */
package com.cysatec.bolley.ui.pay

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.cysatec.bolley.BolleyApplication
import com.cysatec.bolley.R
import com.cysatec.bolley.base.AppPreferences
import com.cysatec.bolley.base.BolleyActivity
import com.cysatec.bolley.base.H5PageAc
import com.cysatec.bolley.data.CoinChargeData
import com.cysatec.bolley.data.PayDetailResp
import com.cysatec.bolley.data.PayMode
import com.cysatec.bolley.data.PayModePrice
import com.cysatec.bolley.data.ThirdPayInfo
import com.cysatec.bolley.data.event.BolleyEventH5Close
import com.cysatec.bolley.data.event.BolleyEventRestartAc
import com.cysatec.bolley.ui.pay.adapter.PayOptionsAdapter
import com.cysatec.http.rsp.CommonRsp
import com.cysatec.util.FontUtils
import h7.ThirdPayHelper
import callback.ApiCallback
import common.JsonUtils
import utils.ToastUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.ui.binding.PayHandlerActivityBinding

/**
 * 支付页面
 */
class BolleyPayHandlerActivity : BolleyActivity() {

    /**
     * Inflated in onCreate before initView runs, so every view access below depends on that order.
     */
    private lateinit var binding: PayHandlerActivityBinding
    /**
     * Assigned in initView only after the CoinChargeData extra has been read.
     */
    private lateinit var adapter: PayOptionsAdapter

    /**
     * Set by showPayMode from the detail response; createOrder and launchThirdPay do nothing while
     * it is still null.
     */
    private var payMode: PayMode? = null

    /**
     * Recorded by startPay and checked again in launchThirdPay before any payment is launched.
     */
    private var selectedPrice: PayModePrice? = null

    /**
     * Set when an order request starts and cleared in onEnd, so repeated taps cannot create
     * duplicate orders.
     */
    private var payInProgress = false

    private var orderId: String? = null
    /**
     * Read from the intent with a default of 0 and sent as source_type when an order is created.
     */
    private var fromType = 0

    init {
        ThirdPayInfo()
    }

    private fun onPayButtonClick(view: View?) {
        // With no option selected in the adapter, the click is silently ignored.
        val selectedPrice = adapter.getSelectedPrice() ?: return
        startPay(selectedPrice)
    }

    private fun onCloseClick(view: View?) {
        finish()
    }

    /**
     * 获取商品详情
     */
    private fun loadPayDetail(optionId: Int) {
        // The request runs on the io scheduler and delivers results on the main thread; the
        // subscription is registered through addSubscription.
        val subscription = BolleyApplication.getApplicationInstance().api.getPayOptionDetail(optionId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribeWith(object : ApiCallback<CommonRsp<PayDetailResp>>() {
                override fun onSuccess(rsp: CommonRsp<PayDetailResp>?) {
                    hideLoading()
                    // A missing response or a non-zero code shows the server message, or the
                    // generic failure text when there is no response, and closes the page.
                    if (rsp == null || rsp.code != 0) {
                        val errMsg = if (rsp != null) rsp.msg else getString(R.string.bolley_string_recharge_fail)
                        ToastUtils.showText(errMsg)
                        finish()
                        return
                    }
                    // A response without an option returns quietly, so the page stays open with
                    // only the header filled from the intent.
                    val option = rsp.data?.option ?: return
                    showPayMode(option)
                }

                override fun onFailure(message: String?) {
                    super.onFailure(message)
                    ToastUtils.showText(message)
                    finish()
                }
            })
        addSubscription(subscription)
    }

    private fun startPay(modePrice: PayModePrice) {
        selectedPrice = modePrice
        if (modePrice.pay_mode == 4) {
            createOrder(modePrice)
        } else {
            createOrder(modePrice)
        }
    }

    private fun createOrder(modePrice: PayModePrice) {
        if (payInProgress) return
        if (payMode == null) {
            return
        }
        payInProgress = true
        // Extra order parameters are sent as one JSON string, for example fromType 2 gives
        // source_type "2".
        val extParams: MutableMap<String, String?> = HashMap()
        extParams["source_type"] = fromType.toString()
        showLoading()
        val subscription = BolleyApplication.getApplicationInstance().api.createPayOrder(
            modePrice.pay_mode,
            payMode!!.id,
            JsonUtils.toJson(extParams)
        )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribeWith(object : ApiCallback<CommonRsp<Map<String?, ThirdPayInfo?>?>?>() {
                // This path does not hide the loading view itself on success; onEnd below does
                // that and clears the in-progress flag.
                override fun onSuccess(rsp: CommonRsp<Map<String?, ThirdPayInfo?>?>?) {
                    if (rsp == null || rsp.code != 0) {
                        ToastUtils.showText(rsp?.msg ?: getString(R.string.bolley_string_recharge_fail))
                        hideLoading()
                        return
                    }
                    // The payment details are expected under the "order" key, and a missing entry
                    // ends the flow without a message.
                    val thirdPayInfo = rsp.data?.get("order") ?: return
                    if (TextUtils.isEmpty(thirdPayInfo.order_id)) {
                        ToastUtils.showText(
                            this@BolleyPayHandlerActivity.getString(
                                R.string.bolley_string_recharge_fail
                            )
                        )
                        return
                    }

                    // The new order id is kept in the application tag, on payMode and in orderId.
                    BolleyApplication.appTag = thirdPayInfo.order_id
                    payMode?.orderId = thirdPayInfo.order_id
                    orderId = thirdPayInfo.order_id
                    launchThirdPay(thirdPayInfo, modePrice.pay_mode)
                }

                // Resetting the flag here lets the user try another order after this one finishes.
                override fun onEnd() {
                    super.onEnd()
                    hideLoading()
                    payInProgress = false
                }
            })
        addSubscription(subscription)
    }

    /**
     * 需务器检查订单状态的页面处理
     */
    private fun handleOrderCheck(order: ThirdPayInfo, payMode: Int) {
        if (TextUtils.isEmpty(order.order_id)) {
            return
        }
        // order_id must be numeric text, since toLong throws NumberFormatException for anything
        // else.
        AppPreferences.addCheckOrder(order.order_id.toLong(), payMode)
        // The check page opens only when the server supplied a URL; otherwise the order is just
        // recorded.
        if (order.check_page_url.isNotEmpty()) {
            openWebPage(this@BolleyPayHandlerActivity, order.check_page_url)
        }
    }

    /**
     * 展示商品信息
     */
    private fun showPayMode(mode: PayMode) {
        if (mode.isVip) {
            binding.itemIcon.setImageResource(R.drawable.bolley_drawable_pay_vip_icon)
            binding.itemDesc.text = "VIP"
        }
        binding.itemName.text = mode.name
        payMode = mode
        // The adapter gets both the price list and google_prod_id, and an empty or null list
        // leaves its contents unchanged.
        if (mode.pay_mode_prices?.isNotEmpty() == true) {
            adapter.update(mode.pay_mode_prices, mode.google_prod_id)
        }
    }

    private fun openWebPage(context: Context, url: String) {
        val intent = Intent(context, H5PageAc::class.java)
        // The page URL and a from value of 0 are passed under the keys H5PageAc is started with.
        intent.putExtra("webview_url_common_key", url)
        intent.putExtra("webview_url_common_from", 0)
        context.startActivity(intent)
    }

    private fun initView() {
        // Without the CoinChargeData extra, initView returns before wiring the adapter, listeners
        // or detail request.
        val chargeData =
            intent.getParcelableExtra<CoinChargeData?>(Launcher.PARAM_KEY_PAY)
                ?: return
        fromType = intent.getIntExtra(Launcher.PARAM_KEY_FROM_TYPE, 0)
        adapter = PayOptionsAdapter(this)
        binding.rechargeRecycler.layoutManager = LinearLayoutManager(this)
        binding.rechargeRecycler.adapter = adapter
        binding.payLayout.setOnClickListener { view: View? -> this.onPayButtonClick(view) }
        binding.payBack.setOnClickListener { view: View? -> this.onCloseClick(view) }
        if (chargeData.isVip) {
            binding.itemIcon.setImageResource(R.drawable.bolley_drawable_pay_vip_icon)
            binding.itemDesc.text = "VIP"
        }
        binding.itemName.text = chargeData.name
        // A zero or negative bonus hides the extra label; a bonus of 500 shows the formatted
        // number through the plus_count2 string.
        if (chargeData.extra_value <= 0) {
            binding.itemExtra.visibility = View.GONE
        } else {
            binding.itemExtra.visibility = View.VISIBLE
            binding.itemExtra.text = BolleyApplication.getApplicationInstance().getString(
                R.string.bolley_string_plus_count2,
                FontUtils.formatNumber(
                    chargeData.extra_value
                )
            )
        }
        //获取支付选项信息
        loadPayDetail(chargeData.id)
    }

    private fun launchThirdPay(order: ThirdPayInfo, payMode: Int) {
        if (TextUtils.isEmpty(order.order_id) || this.payMode == null || selectedPrice == null) {
            return
        }

        // The payMode parameter here is the numeric price mode, not the payMode field checked
        // above.
        if (payMode == 4) {
            ThirdPayHelper.pay(order, this)
        } else {
            handleOrderCheck(order, payMode)
        }
    }

    override fun finish() {
        super.finish()
        // Every exit, including finishes after load errors, slides the page out downward, matching
        // the entry animation in start.
        overridePendingTransition(0, R.anim.bolley_anim_slide_out_bottom)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PayHandlerActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initView()
        onInitComplete()
        //  初始化三方支付SDK
        if (!ThirdPayHelper.isInitialized()) {
            ThirdPayHelper.init(this)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: BolleyEventH5Close?) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onEventMainThread(event: BolleyEventRestartAc?) {
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismisses any loading view still showing if the page is destroyed while a request is
        // running.
        hideLoading()
    }

    override fun onResume() {
        super.onResume()
        "onResume + " + payMode
        // Runs on every resume, including the return from the third-party payment flow or the
        // check page.
        runBatchPayCheck()
    }

    private fun onInitComplete() {
        // nothing
    }

    companion object Launcher {
        private const val PARAM_KEY_PAY = "coinChargeData"
        private const val PARAM_KEY_FROM_TYPE = "fromType"

        /**
         * Starts the page with the charge data and fromType extras; the slide-in animation is
         * applied only when the caller is an Activity.
         */
        fun start(context: Context, coinChargeData: CoinChargeData, fromType: Int = 0) {
            val intent = Intent(context, BolleyPayHandlerActivity::class.java)
            intent.putExtra(PARAM_KEY_PAY, coinChargeData)
            intent.putExtra(PARAM_KEY_FROM_TYPE, fromType)
            context.startActivity(intent)
            if (context is Activity) {
                context.overridePendingTransition(
                    R.anim.bolley_anim_slide_in_bottom,
                    R.anim.bolley_anim_slide_out_bottom
                )
            }
        }
    }
}
