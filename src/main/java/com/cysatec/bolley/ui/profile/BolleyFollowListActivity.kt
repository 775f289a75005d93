/*
 * Reads the mode extra once, uses it to title the screen and build the adapter, then loads the
 * first page of up to PAGE_SIZE users from the matching endpoint for the signed-in user. The list
 * shows the records as returned. An accepted response with no records shows the empty view, while
 * a refused one leaves the screen unchanged. Each row opens the tapped user's profile by uid.
 */
package com.cysatec.bolley.ui.profile

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import callback.ApiCallback
import com.cysatec.bolley.BolleyApplication
import com.cysatec.bolley.Navigator
import com.cysatec.bolley.R
import com.cysatec.bolley.base.BolleyActivity
import com.cysatec.bolley.data.RspRecordsParams
import com.cysatec.bolley.data.User
import com.cysatec.bolley.ui.profile.adapter.UserFollowAdapter
import com.cysatec.http.rsp.CommonRsp
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import recycler.BaseRecyclerAdapter

/**
 * The users the signed-in user follows (MODE_FOLLOWS: rows with the follow button,
 * user_info/follows) or the fans who follow them (MODE_FANS: rows with the chat button,
 * user_info/followers). A row opens that user's profile.
 */
class BolleyFollowListActivity : BolleyActivity() {
    private lateinit var adapter: UserFollowAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.bolley_layout_activity_user_list)
        // A launch without the extra falls back to MODE_FOLLOWS, and any value other than
        // MODE_FOLLOWS is treated as fans for both the title and the request.
        val mode = intent.getIntExtra("mode", MODE_FOLLOWS)
        findViewById<View>(R.id.user_list_back).setOnClickListener { finish() }
        findViewById<TextView>(R.id.user_list_title).setText(if (mode == MODE_FOLLOWS) R.string.bolley_string_following else R.string.bolley_string_fans)
        adapter = UserFollowAdapter(this, mode)
        adapter.onItemClickListener = BaseRecyclerAdapter.OnItemClickListener { _, item ->
            Navigator.openUserProfile(this, (item as User).uid)
        }
        val list = findViewById<RecyclerView>(R.id.user_list)
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = adapter
        val app = BolleyApplication.getApplicationInstance()
        // Only page 1 is requested, so at most PAGE_SIZE users, that is 100, appear.
        val request = if (mode == MODE_FOLLOWS) app.api.getFollows(app.currentUserId(), 1, PAGE_SIZE) else app.api.getFollowers(app.currentUserId(), 1, PAGE_SIZE)
        addSubscription(
            request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : ApiCallback<CommonRsp<RspRecordsParams<User>>>() {
                    override fun onSuccess(rsp: CommonRsp<RspRecordsParams<User>>) {
                        // A refused response returns here, before the empty check, so no empty
                        // view is shown for it.
                        if (isError(rsp)) {
                            return
                        }
                        val users = rsp.data?.records
                        adapter.setUsers(users)
                        // A null records field counts as empty, just like an empty list.
                        if (users.isNullOrEmpty()) {
                            showEmptyViewById(R.id.empty_container, R.drawable.bolley_drawable_ic_empty_common, getString(R.string.bolley_string_no_data))
                        }
                    }
                })
        )
    }

    companion object {
        const val MODE_FANS = 0
        const val MODE_FOLLOWS = 1
        private const val PAGE_SIZE = 100

        /**
         * The mode goes in as the int extra that onCreate reads.
         */
        fun start(activity: Activity, mode: Int) {
            activity.startActivity(Intent(activity, BolleyFollowListActivity::class.java).putExtra("mode", mode))
        }
    }
}
