/*
 * Shows the users who visited the signed-in user's profile in a two-column grid. The whole load
 * happens in onCreate: one request for page 1 with PAGE_SIZE entries, observed on the main thread
 * and registered through addSubscription, whose answer fills the adapter. start is the way in, and
 * it needs no extras.
 */
package com.cysatec.bolley.ui.profile

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import callback.ApiCallback
import com.cysatec.bolley.BolleyApplication
import com.cysatec.bolley.R
import com.cysatec.bolley.base.BolleyActivity
import com.cysatec.bolley.data.RspRecordsParams
import com.cysatec.bolley.data.UserVisitor
import com.cysatec.bolley.ui.profile.adapter.UserVisitorAdapter
import com.cysatec.http.rsp.CommonRsp
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Who visited the signed-in user's profile (profile/list_guest), two to a row. A row's profile
 * button opens that visitor's profile.
 */
class BolleyVisitorActivity : BolleyActivity() {
    private lateinit var adapter: UserVisitorAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.bolley_layout_activity_user_list)
        findViewById<View>(R.id.user_list_back).setOnClickListener { finish() }
        findViewById<TextView>(R.id.user_list_title).setText(R.string.bolley_string_visitors)
        adapter = UserVisitorAdapter(this)
        val list = findViewById<RecyclerView>(R.id.user_list)
        list.layoutManager = GridLayoutManager(this, 2)
        list.adapter = adapter
        // Only page 1 is requested; visitors beyond PAGE_SIZE (100) are never loaded.
        addSubscription(
            BolleyApplication.getApplicationInstance().api.listGuestVisitors(1, PAGE_SIZE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : ApiCallback<CommonRsp<RspRecordsParams<UserVisitor>>>() {
                    override fun onSuccess(rsp: CommonRsp<RspRecordsParams<UserVisitor>>) {
                        // On an answer that isError flags, the grid stays as it was and no empty
                        // view is shown.
                        if (isError(rsp)) {
                            return
                        }
                        val visitors = rsp.data?.records
                        // The adapter gets the list even when it is null or empty. The empty view
                        // is then decided from that same list, not from the adapter's count.
                        adapter.setVisitors(visitors)
                        if (visitors.isNullOrEmpty()) {
                            showEmptyViewById(R.id.empty_container, R.drawable.bolley_drawable_ic_empty_common, getString(R.string.bolley_string_no_data))
                        }
                    }
                })
        )
    }

    companion object {
        private const val PAGE_SIZE = 100

        /**
         * Starts the screen from any activity; nothing is passed in the intent.
         */
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, BolleyVisitorActivity::class.java))
        }
    }
}
