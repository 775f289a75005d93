/*
 * Shows one featured webcaster collection passed in through the intent. onCreate reads the
 * collection, sets the title and back button, and builds a two-column staggered grid. It then
 * loads page 1 with up to 20 feature users once, replacing the adapter's users. The item listener
 * sends taps either to the membership dialog or to a user profile.
 */
package com.cysatec.bolley.ui.home

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import callback.ApiCallback
import com.cysatec.bolley.BolleyApplication
import com.cysatec.bolley.Navigator
import com.cysatec.bolley.R
import com.cysatec.bolley.base.BolleyActivity
import com.cysatec.bolley.data.CollectAnchorData
import com.cysatec.bolley.data.RspRecordsParams
import com.cysatec.bolley.data.User
import com.cysatec.bolley.ui.home.view.SpacingItemDecoration
import com.cysatec.bolley.ui.profile.GetMemberShipDialogActivity
import com.cysatec.http.rsp.CommonRsp
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * A featured collection of webcasters (webcasters/feature_users) in a two-column grid. A card opens
 * the profile; for a non-VIP user the last card's "more" opens the membership dialog.
 */
class BolleyAnchorSpecialityCollectActivity : BolleyActivity() {
    private lateinit var adapter: UserListAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.bolley_layout_activity_anchor_collect)
        // Requires the extra to be present. Without it, the cast fails, so the screen should be
        // opened through start.
        val collect = intent.getSerializableExtra("collect_anchor_data") as CollectAnchorData
        findViewById<TextView>(R.id.collect_title).text = collect.title
        findViewById<TextView>(R.id.collect_back).setOnClickListener { finish() }
        adapter = UserListAdapter(this)
        adapter.itemListener = { position, user ->
            if (position == adapter.itemCount - 1 && !BolleyApplication.getApplicationInstance().user.isVip) {
                GetMemberShipDialogActivity.start(this)
            } else if (user is User) {
                Navigator.openUserProfile(this, user.uid)
            }
        }
        val list = findViewById<RecyclerView>(R.id.collect_list)
        list.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        list.addItemDecoration(SpacingItemDecoration(this, 8f, 2))
        list.adapter = adapter
        addSubscription(BolleyApplication.getApplicationInstance().api.getFeatureUsers(collect.feature_id, 1, 20)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : ApiCallback<CommonRsp<RspRecordsParams<User>>>() {
                override fun onSuccess(rsp: CommonRsp<RspRecordsParams<User>>) {
                    if (!isError(rsp)) {
                        // The grid is filled only on a non-error response; on an error it stays as
                        // it was.
                        adapter.replaceUsers(rsp.data?.records)
                    }
                }
            }))
    }

    companion object {
        fun start(activity: Activity, data: CollectAnchorData) {
            // The extra key must match the one read in onCreate.
            activity.startActivity(Intent(activity, BolleyAnchorSpecialityCollectActivity::class.java).putExtra("collect_anchor_data", data))
        }
    }
}
