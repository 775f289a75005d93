/*
 * Reads the uid extra, sets up a four-column grid and loads that user's gifts on an io thread. An
 * accepted response fills the adapter and, when it holds no gifts, shows the shared empty view. A
 * refused response leaves the grid empty and shows no empty view.
 */
package com.cysatec.bolley.ui.profile

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import app.ui.binding.GiftReceivedActivityBinding
import callback.ApiCallback
import com.cysatec.bolley.BolleyApplication
import com.cysatec.bolley.R
import com.cysatec.bolley.base.BolleyActivity
import com.cysatec.bolley.data.ProfileGift
import com.cysatec.bolley.ui.profile.adapter.GiftReceivedAdapter
import com.cysatec.http.rsp.CommonRsp
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The gifts a user has received (profile/gifts), four to a row.
 */
class BolleyGiftReceivedActivity : BolleyActivity() {
    private lateinit var binding: GiftReceivedActivityBinding
    private lateinit var adapter: GiftReceivedAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = GiftReceivedActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.backButton.setOnClickListener { finish() }
        adapter = GiftReceivedAdapter(this)
        binding.giftList.layoutManager = GridLayoutManager(this, 4)
        binding.giftList.adapter = adapter
        // A launch without the uid extra asks for the gifts of uid 0.
        loadGifts(intent.getLongExtra("uid", 0L))
    }

    private fun loadGifts(uid: Long) {
        addSubscription(
            BolleyApplication.getApplicationInstance().api.getProfileGifts(uid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : ApiCallback<CommonRsp<Map<String, List<ProfileGift>>>>() {
                    override fun onSuccess(rsp: CommonRsp<Map<String, List<ProfileGift>>>) {
                        // A refused response stops here, before both the adapter update and the
                        // empty check.
                        if (isError(rsp)) {
                            return
                        }
                        val gifts = rsp.data?.get("gifts")
                        adapter.setGifts(gifts)
                        // A missing gifts key or an empty list both show the empty view.
                        if (gifts.isNullOrEmpty()) {
                            showEmptyViewById(R.id.empty_container, R.drawable.bolley_drawable_ic_empty_common, getString(R.string.bolley_string_no_data))
                        }
                    }
                })
        )
    }

    companion object {
        fun start(activity: Activity, uid: Long) {
            // The uid travels as a Long extra, the type that getLongExtra reads back.
            activity.startActivity(Intent(activity, BolleyGiftReceivedActivity::class.java).putExtra("uid", uid))
        }
    }
}
