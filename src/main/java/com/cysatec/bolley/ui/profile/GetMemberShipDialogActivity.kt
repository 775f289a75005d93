/*
 * Shows a membership purchase dialog on top of an otherwise empty activity. onCreate reads the
 * launch extras, then showDialog attaches the dialog view to an OverlayPanel and sets up three
 * things: a ViewPager with indicator dots, a timed auto-advance of that pager, and a VIP list. The
 * list's pay options come from the static cache on BolleyActivity, or from the API when the cache
 * has no VIP entries, and a successful API call refreshes that cache. Tapping a VIP item hands it
 * to BolleyPayHandlerActivity together with fromType, closing the panel finishes the activity, and
 * onDestroy disposes the auto-scroll timer.
 */
package com.cysatec.bolley.ui.profile

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager
import databinding.ActivityGetMembershipBinding
import app.ui.binding.GetMembershipDialogBinding
import com.cysatec.bolley.BolleyApplication
import com.cysatec.bolley.R
import com.cysatec.bolley.base.BolleyActivity
import com.cysatec.bolley.base.OverlayPanel
import com.cysatec.bolley.data.AllPayOptions
import com.cysatec.bolley.data.CoinChargeData
import com.cysatec.bolley.ui.pay.BolleyPayHandlerActivity
import com.cysatec.bolley.ui.profile.adapter.CoinChargeAdapter
import com.cysatec.bolley.ui.profile.adapter.GetMemberShipDialogAdapter
import callback.ApiCallback
import com.cysatec.http.rsp.CommonRsp
import com.cysatec.util.FontUtils
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class GetMemberShipDialogActivity : BolleyActivity() {
    private lateinit var binding: ActivityGetMembershipBinding
    private lateinit var dialogViewBinding: GetMembershipDialogBinding
    private var timerDisposable: DisposableObserver<Long>? = null

    private var fromType: Int = 0
    private var selectHeadIndex: Int = 0
    private lateinit var overlayPanel: OverlayPanel

    companion object Launcher {
        /**
         * Launches for a result with request code 100; overridePendingTransition(0, 0) right after
         * the start call suppresses the enter animation.
         */
        fun start(activity: Activity, fromType: Int = 0, selectHeadIndex: Int = 0) {
            val intent = Intent(activity, GetMemberShipDialogActivity::class.java)
            intent.putExtra("fromType", fromType)
            intent.putExtra("selectHeadIndex", selectHeadIndex)
            activity.startActivityForResult(intent, 100)
            activity.overridePendingTransition(0, 0)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGetMembershipBinding.inflate(layoutInflater)
        dialogViewBinding = GetMembershipDialogBinding.inflate(layoutInflater)
        // Both extras default to 0, so a plain launch opens on the first page with fromType 0.
        fromType = intent.getIntExtra("fromType", 0)
        selectHeadIndex = intent.getIntExtra("selectHeadIndex", 0)
        setContentView(binding.root)
        showDialog()
    }

    override fun finish() {
        super.finish()
        // Called after super.finish so the exit transition replaces the default one and the screen
        // slides out to the bottom.
        overridePendingTransition(0, R.anim.bolley_anim_slide_out_bottom)
    }

    private fun showDialog() {
        overlayPanel = OverlayPanel(
            this,
            R.layout.bolley_layout_panel_common_center
        ).apply {
            // Finishing on close keeps the empty host activity from staying visible once the panel
            // goes away.
            setOnCloseListener {
                finish()
            }
        }
        overlayPanel.attach(dialogViewBinding.root) { _, panel ->
            FontUtils.applyTitleFont(dialogViewBinding.titleText)

            dialogViewBinding.viewPager.setAdapter(GetMemberShipDialogAdapter(this))
            // The dot count is fixed at 4 here, independently of the adapter's page count.
            val dotsListener = createIndicator(
                dialogViewBinding.indicatorContainer,
                dialogViewBinding.viewPager,
                4
            )
            // createIndicator returns null when the container or pager is missing, and in that
            // case no page listener is registered.
            dotsListener?.let {
                dialogViewBinding.viewPager.addOnPageChangeListener(dotsListener)
            }
            // Runs after the adapter is set so that selectHeadIndex can apply to the adapter's
            // pages.
            dialogViewBinding.viewPager.setCurrentItem(selectHeadIndex)
            startAutoScroll()
            withPayOptions { payOptions ->
                payOptions.getVip()?.let { list ->
                    setupVipList(list, panel)
                }
            }
            dialogViewBinding.cancelText.setOnClickListener {
                panel.dismiss()
            }
        }
        overlayPanel.show()
    }

    /** Uses the cached pay options when they contain VIP items, otherwise loads them first. */
    private fun withPayOptions(onOptionsReady: (AllPayOptions) -> Unit) {
        val cached = BolleyActivity.payOptions
        // A cache that exists but has no VIP list is treated as a miss and triggers a fresh
        // request.
        if (cached?.getVip() != null) {
            onOptionsReady.invoke(cached)
        } else {
            addSubscription(
                BolleyApplication.getApplicationInstance().api.getAllPayOptions()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribeWith(
                        object : ApiCallback<CommonRsp<AllPayOptions>>() {
                            override fun onSuccess(rsp: CommonRsp<AllPayOptions>) {
                                // A nonzero code or null data means onOptionsReady never runs, so
                                // the VIP list stays empty without any message.
                                if (rsp.code == 0) {
                                    val data = rsp.data
                                    if (data != null) {
                                        // Storing the result lets later dialogs skip the request.
                                        BolleyActivity.payOptions = data
                                        onOptionsReady.invoke(data)
                                    }
                                }
                            }
                        })
            )
        }
    }

    /** Adds one dot per page to the layout, the first one selected. */
    private fun createIndicator(
        layout: LinearLayout?,
        pager: ViewPager?,
        count: Int
    ): GetMemberShipDialogAdapter.GuideDotsPageListener? {
        if (layout != null && pager != null && count >= 1) {
            // Each dot's size comes from toPixels(8f), while the 5 margins are raw pixels; all
            // dots share this one params object.
            val params = LinearLayout.LayoutParams(toPixels(8f), toPixels(8f))
            params.leftMargin = 5
            params.rightMargin = 5
            for (i in 0 until count) {
                val view = ImageView(layout.context)
                view.layoutParams = params
                // Only index 0 gets the selected drawable, which matches the pager's default first
                // page.
                view.setBackgroundResource(
                    if (i == 0) R.drawable.bolley_drawable_vip_dot_white_seleted
                    else R.drawable.bolley_drawable_vip_dot_normal
                )
                layout.addView(view)
            }
            return GetMemberShipDialogAdapter.GuideDotsPageListener(layout)
        }
        return null
    }

    private fun setupVipList(vipList: List<CoinChargeData>, panel: OverlayPanel) {
        val adapter = CoinChargeAdapter(this, 200)
        dialogViewBinding.vipList.setLayoutManager(
            LinearLayoutManager(this)
        )
        dialogViewBinding.vipList.setAdapter(adapter)
        // Taps on items that are not CoinChargeData are ignored.
        adapter.itemListener = { _, item ->
            if (item is CoinChargeData) {
                startPay(item)
            }
        }
        adapter.setItems(vipList)
    }

    private fun startPay(data: CoinChargeData) {
        // fromType is forwarded unchanged from the launch extras.
        BolleyPayHandlerActivity.start(this, data, fromType)
    }

    private fun startAutoScroll() {
        // Disposing any earlier timer first keeps repeated calls from stacking several timers on
        // the same pager.
        if (timerDisposable != null) {
            timerDisposable?.dispose()
            timerDisposable = null
        }
        // The first tick fires after 2500 ms and then every 2500 ms after that; observeOn moves
        // each tick onto the main thread so it can touch the ViewPager.
        timerDisposable = Observable.interval(2500, 2500, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableObserver<Long>() {
                override fun onNext(number: Long) {
                    // Each tick asks for one page past the current one, for example moving from
                    // page 1 to page 2.
                    dialogViewBinding.viewPager.setCurrentItem(dialogViewBinding.viewPager.getCurrentItem() + 1);
                }

                // Errors are swallowed, so the auto-scroll just stops without notice.
                override fun onError(e: Throwable) {
                }

                override fun onComplete() {
                }
            })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Without this, the interval would keep firing and keep touching the pager after the
        // activity is destroyed.
        if (timerDisposable != null) {
            timerDisposable?.dispose()
            timerDisposable = null
        }
    }
}
