/*
 * Loads the operational activities and keeps the first one that has a prize list, then turns the
 * view into that activity's icon. A tap opens an overlay panel built for that activity, in which a
 * local start cell is inserted into the prize list and the start click calls draw. Draw maps the
 * server's prize index back onto the grid, highlights that cell and claims the win, showing a
 * toast with the prize title when the claim succeeds. The activity object is captured by the click
 * lambdas, so the panel always draws against the activity it was opened for.
 */
package com.cysatec.bolley.ui.lottery

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import app.ui.binding.LotteryViewBinding
import callback.ApiCallback
import com.cysatec.bolley.BolleyApplication
import com.cysatec.bolley.R
import com.cysatec.bolley.base.OverlayPanel
import com.cysatec.bolley.data.LotteryPrizeItem
import com.cysatec.bolley.data.OperationalActivityVo
import com.cysatec.bolley.ui.lottery.adapter.LotteryPrizeAdapter
import com.cysatec.http.rsp.CommonRsp
import com.google.gson.JsonObject
import image.ImageLoader
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import utils.ToastUtils

/**
 * The lottery's floating entry on the main screen: shown while the server lists a lottery; a tap
 * opens the lottery panel, whose grid holds the prizes around the start cell. Start draws a prize
 * (lottery/draw), highlights it and claims it (lottery/confirmUserWonItem).
 */
class LotteryFloatView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    private val icon = ImageView(context)
    private var lottery: OperationalActivityVo? = null

    init {
        addView(icon, LayoutParams(dp(56f), dp(56f)))
        // The view stays hidden until load finds a lottery; on failure, or when no activity has
        // prizes, it simply stays hidden.
        visibility = GONE
    }

    fun load(activity: Activity) {
        BolleyApplication.getApplicationInstance().api.listOperationalActivities()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : ApiCallback<CommonRsp<Map<String, List<OperationalActivityVo>>>>() {
                override fun onSuccess(rsp: CommonRsp<Map<String, List<OperationalActivityVo>>>) {
                    // Activities without a prize list are skipped, so the !! on prizes in
                    // showPanel holds for any activity that reaches it from here.
                    lottery = rsp.data?.get("activities")?.firstOrNull { it.prizes != null }
                    val shown = lottery ?: return
                    ImageLoader.load(shown.icon_url, icon)
                    visibility = VISIBLE
                    setOnClickListener { showPanel(activity, shown) }
                }

                override fun onFailure(msg: String?) {}
            })
    }

    private fun showPanel(activity: Activity, activityVo: OperationalActivityVo) {
        val panel = OverlayPanel(activity, R.layout.bolley_layout_panel_common_center)
        val binding = LotteryViewBinding.inflate(activity.layoutInflater, null, false)
        // The cells split the grid's own width (inside the panel's margins), not the screen's.
        binding.root.measure(View.MeasureSpec.makeMeasureSpec(resources.displayMetrics.widthPixels, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED)
        // measuredWidth is valid here only because of the measure call just before it; a view that
        // has not been measured reports zero.
        val adapter = LotteryPrizeAdapter(activity, binding.prizeGrid.measuredWidth)
        // Copies the prizes, so inserting the start cell leaves the activity's own list untouched.
        val cells = ArrayList<LotteryPrizeItem>(activityVo.prizes!!)
        // The start cell goes at index 4, which is the middle of a 3x3 grid when there are eight
        // prizes; with fewer than four prizes it is appended at the end instead.
        cells.add(Math.min(4, cells.size), LotteryPrizeItem(LotteryPrizeItem.TYPE_LOCAL_START))
        adapter.updatePrizes(cells)
        adapter.onStartClick = { draw(activityVo, adapter) }
        binding.prizeGrid.layoutManager = GridLayoutManager(activity, 3)
        binding.prizeGrid.adapter = adapter
        binding.normalClose.setOnClickListener { panel.dismiss() }
        panel.attach(binding.root) { _, _ -> }
        panel.show()
    }

    private fun draw(activityVo: OperationalActivityVo, adapter: LotteryPrizeAdapter) {
        val api = BolleyApplication.getApplicationInstance().api
        api.drawLottery(activityVo.id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : ApiCallback<CommonRsp<JsonObject>>() {
                override fun onSuccess(rsp: CommonRsp<JsonObject>) {
                    if (isError(rsp)) {
                        return
                    }
                    val index = rsp.data.get("prize_index").asInt
                    // Converts the server's index into the prize list to a grid position by
                    // stepping over the start cell: prize_index 3 stays cell 3, while prize_index
                    // 4 becomes cell 5.
                    adapter.setSelectedPosition(if (index < 4) index else index + 1)
                    adapter.notifyDataSetChanged()
                    // The claim uses the won_result_id from the same draw response. The toast
                    // reads its title from the highlighted cell, and a claim with a non-zero code
                    // or an error shows nothing.
                    api.confirmWonItem(activityVo.id, rsp.data.get("won_result_id").asLong)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ confirm ->
                            if (confirm.code == 0) {
                                ToastUtils.showText(context.getString(R.string.bolley_string_lottery_won, adapter.getSelectedItem()?.title))
                            }
                        }, { })
                }
            })
    }

    /**
     * Converts dp to pixels and rounds the result: 56dp at density 2.75 gives 154.
     */
    private fun dp(value: Float): Int = Math.round(value * resources.displayMetrics.density)
}
