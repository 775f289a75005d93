/*
 * Shows wallet bill records for one chosen month in a list with pull-to-refresh and load-more.
 * onCreate sets the month to the current one and starts the first load. Refresh, load-more and
 * month picks all go through loadRecords, which pages by the id of the last record received
 * (lastId, where 0 means the first page). Replies arrive on the main thread, where lastId and
 * selectedMonth are also changed, so a reply is applied only if both still match the values it was
 * requested with. The month picker reads and writes selectedMonth as a "yyyy-MM" string.
 */
package com.cysatec.bolley.ui.profile

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.TransactionsBinding
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.cysatec.bolley.BolleyApplication
import com.cysatec.bolley.R
import com.cysatec.bolley.base.BolleyActivity
import com.cysatec.bolley.data.RspRecordsBillParams
import com.cysatec.bolley.data.TransType
import com.cysatec.bolley.data.UserAccountTrans
import com.cysatec.bolley.ui.profile.adapter.EarningsAdapter
import com.cysatec.http.rsp.CommonRsp
import callback.ApiCallback
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class TransactionsActivity : BolleyActivity() {

    companion object {
        /**
         * Launches the screen with a plain intent and no extras; month and paging state always
         * start fresh in onCreate.
         */
        fun start(context: Context?) {
            val intent = Intent(context, TransactionsActivity::class.java)
            context?.startActivity(intent)
        }
    }

    private lateinit var binding: TransactionsBinding
    private lateinit var earningsAdapter: EarningsAdapter
    private var accountId: Long = 0
    /**
     * Paging cursor holding the id of the last record received, or 0 before the first page of the
     * current month; refresh and month changes reset it to 0.
     */
    private var lastId: Long = 0
    /**
     * Month filter as "yyyy-MM", e.g. "2024-03"; onCreate fills it before the first load, so it
     * already holds a month by the time the picker can be opened.
     */
    private var selectedMonth: String = ""
    /**
     * Number of records asked for per page.
     */
    private var pageSize: Int = 50

    private fun loadRecords() {
        // lastId at request time; 0 means this request is a refresh
        val requestLastId = lastId
        // Captured together with requestLastId so the callbacks can tell whether a refresh or
        // month change happened while this request was in flight.
        val requestMonth = selectedMonth
        // subscribeOn runs the call on the io scheduler and observeOn delivers results on the main
        // thread, so the callbacks can touch the adapter and views and share lastId with the click
        // handlers without locking.
        addSubscription(
            BolleyApplication.getApplicationInstance().api.getWalletBill(
                1, accountId, selectedMonth,
                lastId, pageSize
            )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(object :
                    ApiCallback<CommonRsp<RspRecordsBillParams<UserAccountTrans, TransType>>?>() {
                    // A null response, a non-zero code or a reply whose cursor or month is no
                    // longer the current one (a refresh or month change came meanwhile) leaves
                    // both the list and the cursor as they were. onEnd still runs.
                    override fun onSuccess(rsp: CommonRsp<RspRecordsBillParams<UserAccountTrans, TransType>>?) {
                        if (rsp != null && rsp.code == 0 && requestLastId == lastId && requestMonth == selectedMonth) {
                            // A cursor of 0 means this page starts the list, so it replaces the
                            // rows; otherwise it is appended after them.
                            if (lastId == 0L) {
                                earningsAdapter.setTransactions(rsp.data.records)
                            } else {
                                earningsAdapter.addTransactions(rsp.data.records)
                            }
                            // An empty page leaves the cursor as it was, so the next load-more
                            // asks for the same position again. Example: a page ending with id
                            // 9876 makes the next request send lastId 9876.
                            if (rsp.data.records.size > 0) {
                                lastId = rsp.data.records.last().id
                            }
                        }
                    }

                    override fun onEnd() {
                        super.onEnd()
                        // Uses the cursor captured at request time, not the current one, to pick
                        // which spinner to stop, because onSuccess may already have moved lastId
                        // off 0.
                        if (requestLastId == 0L) {
                            binding.refreshLayout.finishRefresh()
                            // A refresh that leaves the list empty turns load-more off and shows
                            // the empty view; one with rows turns load-more back on and removes
                            // it.
                            if (earningsAdapter.itemCount == 0) {
                                binding.refreshLayout.setEnableLoadMore(false)
                                showEmptyViewById(
                                    R.id.empty_container,
                                    R.drawable.bolley_drawable_ic_empty_common,
                                    getString(R.string.bolley_string_no_data)
                                )
                            } else {
                                binding.refreshLayout.setEnableLoadMore(true)
                                removeEmptyView()
                            }
                        } else {
                            binding.refreshLayout.finishLoadMore()
                        }
                    }
                })
        )
    }

    private fun onRefresh() {
        // Resetting the cursor makes the next reply replace the list instead of appending to it.
        lastId = 0
        loadRecords()
    }

    private fun onLoadMore() {
        // Keeps the current cursor so the next page continues after the last record received.
        loadRecords()
    }

    private fun onBackClicked(v: View) {
        onBackPressed()
    }

    private fun onMonthClicked(v: View) {
        showMonthPicker()
    }

    private fun showMonthPicker() {
        val selectedDate = Calendar.getInstance()
        val startDate = Calendar.getInstance()
        val endDate = Calendar.getInstance()
        val sdf = SimpleDateFormat("yyyy-MM", Locale.getDefault())
        // Parses the shown month so the picker opens on it; if parse returns null, the picker
        // opens on today.
        val shownMonth = sdf.parse(selectedMonth)
        if (shownMonth != null) selectedDate.time = shownMonth
        // Kotlin's index operator calls Calendar.set(year, month, day), giving 1 January 2010
        // because months are zero-based; endDate stays at now, so later months can't be picked.
        startDate[2010, 0] = 1
        // Only the year and month wheels are shown (the first two setType flags), with empty unit
        // labels; the chosen date goes to onMonthPicked.
        TimePickerBuilder(this@TransactionsActivity) { date, v ->
            onMonthPicked(
                date,
                v
            )
        }
            .setCancelText(getString(R.string.bolley_string_cancel))
            .setSubmitText(getString(R.string.bolley_string_confirm))
            .setTitleSize(16)
            .setCancelColor(-0x1000000)
            .setSubmitColor(-0x7d990c)
            .setContentTextSize(20)
            .setBgColor(-0x1)
            .setTitleBgColor(-0x1)
            .setItemVisibleCount(5)
            .setLineSpacingMultiplier(2f)
            .setTextColorCenter(-0x1000000)
            .setTextColorOut(-0x666667)
            .setDate(selectedDate)
            .setRangDate(startDate, endDate).setLabel("", "", "", "", "", "")
            .setType(booleanArrayOf(true, true, false, false, false, false))
            .build()
            .show()
    }

    private fun onMonthPicked(date: Date, view: View?) {
        val sdf = SimpleDateFormat("yyyy-MM", Locale.getDefault())
        // Example: a date in March 2024 gives "2024-03", which is both displayed and sent as the
        // request filter.
        selectedMonth = sdf.format(date)
        binding.monthText.setText(selectedMonth)
        // Resetting the cursor makes this a refresh of the new month, and any reply still in
        // flight for the old month then fails the match in onSuccess.
        lastId = 0
        loadRecords()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = TransactionsBinding.inflate(layoutInflater)
        setContentView(binding.getRoot())
        earningsAdapter = EarningsAdapter(this)
        binding.recyclerView.setLayoutManager(LinearLayoutManager(this))
        binding.recyclerView.setAdapter(earningsAdapter)
        binding.recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect, view: View,
                parent: RecyclerView, state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                outRect.top = toPixels(17f)
            }
        })
        binding.refreshLayout.setEnableRefresh(true)
        binding.refreshLayout.setOnRefreshListener { onRefresh() }
        binding.refreshLayout.setOnLoadMoreListener { onLoadMore() }
        binding.backButton.setOnClickListener { v -> onBackClicked(v) }
        binding.monthLayout.setOnClickListener { view -> onMonthClicked(view) }
        val sdf = SimpleDateFormat("yyyy-MM", Locale.getDefault())
        // The first load uses the current month, set before loadRecords reads it.
        selectedMonth = sdf.format(Date())
        binding.monthText.setText(selectedMonth)
        // The binding and adapter are already set at this point, which the load callbacks need.
        loadRecords()
    }
}
