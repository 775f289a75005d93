/*
 * Lists the users the signed-in user has blocked and lets them unblock one or log out. onCreate
 * wires the adapter and its tap listener before loadBlackList, so rows are tappable as soon as
 * they arrive. A tap leads to confirmUnblock, which asks first and drops the row only on a
 * successful server answer. Both requests are registered with addSubscription and observed on the
 * main thread, so their callbacks touch the adapter and views directly, and showEmptyIfNone runs
 * after every change to the list.
 */
package com.cysatec.bolley.ui.profile

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import callback.ApiCallback
import com.cysatec.bolley.BolleyApplication
import com.cysatec.bolley.R
import com.cysatec.bolley.base.BolleyActivity
import com.cysatec.bolley.data.RspRecordsParams
import com.cysatec.bolley.data.User
import com.cysatec.bolley.ui.profile.adapter.BlockListUserAdapter
import com.cysatec.http.rsp.CommonRsp
import dialog.CancelDialog
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Settings: the users the signed-in user blocked (profile/black_list; tapping one and confirming
 * unblocks it with profile/remove_black) and logout.
 */
class BolleySettingActivity : BolleyActivity() {
    /**
     * Created in onCreate; the load and unblock callbacks read it, so both depend on onCreate
     * having run first.
     */
    private lateinit var adapter: BlockListUserAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.bolley_layout_activity_setting)
        findViewById<View>(R.id.setting_back).setOnClickListener { finish() }
        // Logout is left entirely to the application object; this screen does nothing more after
        // the call.
        findViewById<View>(R.id.logout_button).setOnClickListener { BolleyApplication.getApplicationInstance().logout() }
        adapter = BlockListUserAdapter(this)
        adapter.setListener(object : BlockListUserAdapter.ItemClickListener {
            override fun onItemClick(position: Int, user: User?) {
                // A null user is ignored, so a tap on such a row opens no dialog.
                user?.let { confirmUnblock(position, it) }
            }
        })
        val list = findViewById<RecyclerView>(R.id.black_list)
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = adapter
        loadBlackList()
    }

    /**
     * Requests only page 1 with PAGE_SIZE (100) entries; no later page is ever requested.
     */
    private fun loadBlackList() {
        addSubscription(
            BolleyApplication.getApplicationInstance().api.getBlackList(1, PAGE_SIZE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : ApiCallback<CommonRsp<RspRecordsParams<User>>>() {
                    override fun onSuccess(rsp: CommonRsp<RspRecordsParams<User>>) {
                        // When isError flags the answer, the adapter keeps its current rows and no
                        // empty view is decided here.
                        if (isError(rsp)) {
                            return
                        }
                        // records is null when data is absent and is passed on as it is; the empty
                        // check then reads the adapter's own count.
                        adapter.setUsers(rsp.data?.records)
                        showEmptyIfNone()
                    }
                })
        )
    }

    private fun confirmUnblock(position: Int, user: User) {
        val dialog = CancelDialog(this)
        dialog.setMessage(getString(R.string.bolley_string_move_out_black_list))
        dialog.setConfirmText(getString(R.string.bolley_string_ok))
        // The dialog closes as soon as confirm is tapped; the result shows only as the row
        // disappearing.
        dialog.setOnConfirmListener {
            dialog.dismiss()
            addSubscription(
                BolleyApplication.getApplicationInstance().api.removeFromBlackListResult(user.uid)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(object : ApiCallback<CommonRsp<Map<String, Int>>>() {
                        override fun onSuccess(rsp: CommonRsp<Map<String, Int>>) {
                            if (!isError(rsp)) {
                                // position is the index captured when the row was tapped; the row
                                // is removed only after the server accepts the unblock, so a
                                // failed call leaves the list unchanged.
                                adapter.removeUser(position)
                                showEmptyIfNone()
                            }
                        }
                    })
            )
        }
        dialog.show()
    }

    /**
     * Only shows the empty view and never hides it; after the load this screen only ever removes
     * rows.
     */
    private fun showEmptyIfNone() {
        if (adapter.itemCount == 0) {
            showEmptyViewById(R.id.empty_container, R.drawable.bolley_drawable_ic_empty_common, getString(R.string.bolley_string_no_data))
        }
    }

    companion object {
        /**
         * Page size of the single request in loadBlackList.
         */
        private const val PAGE_SIZE = 100
    }
}
