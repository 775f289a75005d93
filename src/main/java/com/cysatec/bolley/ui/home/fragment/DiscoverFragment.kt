/*
 * Shows a two-column grid of users fetched page by page from the app API, picking the endpoint
 * from an integer type passed in the arguments, and for type 100 also shows a banner pager with
 * dot indicators. Every list load goes through loadDiscoverList, which is started from initViews,
 * pull-to-refresh, load-more and several EventBus events. The shared page field holds the next
 * page to request, and the loading flag drops requests that overlap a running one. For type 100
 * nothing is requested until a region arrives by event. After a load, on resume and when scrolling
 * stops, the uids of visible users go to SocketManager, and online-status events redraw the
 * visible rows.
 */
package com.cysatec.bolley.ui.home.fragment

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import callback.ApiCallback
import com.cysatec.base.BaseApplication
import com.cysatec.bolley.BolleyApplication
import com.cysatec.bolley.Navigator
import com.cysatec.bolley.R
import com.cysatec.bolley.base.BaseBindingFragment
import com.cysatec.bolley.data.BannerDetailData
import com.cysatec.bolley.data.CollectAnchorData
import com.cysatec.bolley.data.ConfigsBannerResp
import com.cysatec.bolley.data.DiscoverData
import com.cysatec.bolley.data.RegionVO
import com.cysatec.bolley.data.RspRecordsParams
import com.cysatec.bolley.data.User
import com.cysatec.bolley.data.event.BolleyEventBlockSync
import com.cysatec.bolley.data.event.BolleyEventDiscoverAutoRefresh
import com.cysatec.bolley.data.event.BolleyEventOnlineStatusSync
import com.cysatec.bolley.data.event.BolleyEventRegionUpdate
import com.cysatec.bolley.socket.SocketManager
import com.cysatec.bolley.ui.home.BannerAdapter
import com.cysatec.bolley.ui.home.BolleyAnchorSpecialityCollectActivity
import com.cysatec.bolley.ui.home.DiscoverAdapter
import com.cysatec.bolley.ui.profile.adapter.GuideDotsPageListener
import com.cysatec.http.rsp.CommonRsp
import databinding.FragmentDiscoverBinding
import com.scwang.smart.refresh.layout.api.RefreshLayout
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.Locale

class DiscoverFragment : BaseBindingFragment<FragmentDiscoverBinding>() {

    // 100: region based list with banners, 102: second list without region
    private var type = 0
    /**
     * Set only by the region update event; while it is null, loadDiscoverList requests nothing for
     * type 100.
     */
    private var region: RegionVO? = null
    /**
     * True from the moment a request is subscribed until its onEnd runs, so a refresh or event
     * arriving mid-request is dropped rather than run in parallel.
     */
    private var loading = false
    /**
     * Written by the scroll listener and false only once the list is idle; online-status events
     * are ignored while it is true.
     */
    var isScrolling = false
    /**
     * True between onResume and onPause; it gates the redraw on online-status events and the
     * subscription after a load.
     */
    var isShowing = false
        private set
    /**
     * Reset to 1 for a fresh load, advanced from the server's page after each success, and -1 once
     * the server reports no more.
     */
    var page = 1
    lateinit var mAdapter: DiscoverAdapter
    lateinit var mLayoutManager: GridLayoutManager
    lateinit var mBannerAdapter: BannerAdapter

    override fun initViews() {
        mAdapter = DiscoverAdapter(requireActivity())
        mLayoutManager = GridLayoutManager(context, 2)
        binding.recyclerView.setLayoutManager(this.mLayoutManager)
        binding.recyclerView.setItemViewCacheSize(20)
        binding.recyclerView.setAdapter(this.mAdapter)
        // Splits an 8dp gap between the two columns. In a left-to-right locale, column 0 gets half
        // of 8dp on its right and column 1 gets the other half on its left, so the gap between
        // them is 8dp. Every cell gets 8dp below it.
        binding.recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            public override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                val lp = view.layoutParams as GridLayoutManager.LayoutParams
                // Mirror the column spacing for right-to-left Arabic layouts
                if ((lp.spanIndex % 2) == 0) {
                    if ((Locale.getDefault().language == "ar")) {
                        outRect.left = dp2px(8f) / 2
                    } else {
                        outRect.right = dp2px(8f) / 2
                    }
                } else {
                    if ((Locale.getDefault().language == "ar")) {
                        outRect.right = dp2px(8f) / 2
                    } else {
                        outRect.left = dp2px(8f) / 2
                    }
                }
                outRect.bottom = dp2px(8f)
            }
        })

        // The click position is ignored; onItemClick decides the action from the item alone.
        this.mAdapter.setOnItemClick { _: Int, clickedItem: Any ->
            this@DiscoverFragment.onItemClick(
                clickedItem
            )
        }
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                // Subscription runs only when the list comes to rest, so the uids sent are those
                // of the rows left on screen.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    this@DiscoverFragment.isScrolling = false
                    this@DiscoverFragment.subscribeVisibleUsers()
                } else {
                    this@DiscoverFragment.isScrolling = true
                }
            }
        })

        binding.refreshLayout.setEnableRefresh(true)
        binding.refreshLayout.setOnRefreshListener { layout: RefreshLayout ->
            this@DiscoverFragment.onRefresh(
                layout
            )
        }
        binding.refreshLayout.setOnLoadMoreListener { layout: RefreshLayout ->
            this@DiscoverFragment.onLoadMore(
                layout
            )
        }

        // The type must be set before loadDiscoverList, which picks the endpoint and the region
        // check from it. With no arguments the type stays 0 and no request is made.
        val args = getArguments()
        if (args != null) {
            this.setType(args.getInt("discover_index_type", 0))
        }
        this.page = 1
        this.loadDiscoverList()
        // Banners are fetched once here, only for type 100; refresh does not fetch them again.
        if (this.type == 100) {
            this.loadBanners()
        }
    }

    fun setType(type: Int) {
        this.type = type
    }

    private fun getVisibleDiscoverData(): List<DiscoverData>? {
        var startIndex = this.mLayoutManager.findFirstVisibleItemPosition();
        var endIndex = this.mLayoutManager.findLastVisibleItemPosition();

        // Clamps a reported last position that lies past the adapter's count, so the slice below
        // stays within the data.
        if (endIndex >= this.mAdapter.getItemCount()) {
            endIndex = this.mAdapter.getItemCount() - 1
        }

        val list = this.mAdapter.getData()
        if (list.isEmpty()) {
            return null
        }

        // Before the first layout both positions are NO_POSITION (-1), so the first rows of data
        // are used instead: with 4 items this takes all 4, with 10 it takes 6.
        if (startIndex < 0 || endIndex < 0) {
            val count = if (list.size <= 6) list.size else 6
            return list.take(count)
        }

        // slice includes both ends, so visible positions 2 to 5 yield four entries.
        return list.slice(startIndex..endIndex)
    }

    /**
     * Returns without subscribing when the adapter is empty, the app is not in the foreground, or
     * no visible entry carries a user.
     */
    private fun subscribeVisibleUsers() {
        if (this.mAdapter.isEmpty()) {
            return
        }

        if (!BaseApplication.isAppForeground()) {
            return
        }

        val data = this.getVisibleDiscoverData()
        val uids: MutableList<Long> = ArrayList()
        if (data != null) {
            for (item in data) {
                // Only entries whose type is 1 contribute a uid; other entry types are skipped.
                val user = if (item.type == 1) item.user else null
                if (user == null) {
                    continue
                }
                uids.add(user.uid)
            }
        }
        if (uids.isEmpty()) {
            return
        }

        SocketManager.subscribeOnlineStatus(uids)
    }

    private fun loadBanners() {
        addSubscription(
            BolleyApplication.getApplicationInstance()
                .api.getConfigDetail("BANNER_LIST")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(object :
                    ApiCallback<CommonRsp<ConfigsBannerResp>>() {
                    public override fun onSuccess(rsp: CommonRsp<ConfigsBannerResp>) {
                        if (this.isError(rsp)) {
                            return
                        }
                        val data = rsp.data
                        // Only a non-error response with a non-empty bannerList reaches
                        // showBanners; otherwise the banner layout is left as it was.
                        if (data != null && data.bannerList != null && data.bannerList!!.isNotEmpty()) {
                            this@DiscoverFragment.showBanners(data.bannerList!!)
                        }
                    }

                    override fun onEnd() {
                        super.onEnd()
                    }
                })
        )
    }

    private fun loadDiscoverList() {
        // For type 100 without a region, the refresh indicator is stopped and nothing loads until
        // the region event supplies a region and reloads.
        if (this.type == 100) {
            if ((this.region == null)) {
                binding.refreshLayout.finishRefresh()
                return
            }
        }

        val api = BolleyApplication.getApplicationInstance().api

        // Type 100 asks for 20 users of the current region and type 102 for 20 liked users. Any
        // other type returns here, before the page and loading checks.
        val observable = when (type) {
            100 -> {
                api.discoverWebcasters(page, 20, region?.region_code)
            }

            102 -> {
                api.getLikedWebcasters(page, 20)
            }

            else -> {
                null
            }
        } ?: return


        // page -1 means there is nothing more to load
        if (page == -1 || loading) {
            return
        }
        loading = true

        addSubscription(
            observable.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(object : ApiCallback<CommonRsp<RspRecordsParams<User>>?>() {

                    public override fun onSuccess(rsp: CommonRsp<RspRecordsParams<User>>?) {
                        if ((rsp == null) || (rsp.code != 0)) {
                            return
                        }
                        val list = ArrayList<DiscoverData>()
                        if (rsp.data.records != null) {
                            for (user in rsp.data.records!!) {
                                list.add(DiscoverData(user))
                            }
                        }

                        // Page 1 replaces the adapter's contents, so a refresh or event reload
                        // discards earlier pages; later pages are appended.
                        if (this@DiscoverFragment.page == 1) {
                            this@DiscoverFragment.mAdapter.setData(list)
                        } else {
                            this@DiscoverFragment.mAdapter.addData(list)
                        }

                        // Example: a response for page 3 with has_more true sets page to 4;
                        // has_more false sets -1, which blocks further loads until something
                        // resets page to 1.
                        this@DiscoverFragment.page = if (rsp.data.has_more) rsp.data.page + 1 else -1
                    }

                    // Stops both the refresh and load-more animations, whichever started the
                    // request, then chooses between the empty view and the list.
                    override fun onEnd() {
                        super.onEnd()

                        loading = false
                        binding.refreshLayout.finishRefresh()
                        binding.refreshLayout.finishLoadMore()

                        // An empty list disables load-more, which onRefresh turns back on.
                        if (mAdapter.isEmpty()) {
                            binding.refreshLayout.setEnableLoadMore(false)
                            showEmptyView(
                                binding.emptyContainer,
                                R.drawable.bolley_drawable_ic_empty_common,
                                this@DiscoverFragment.getString(R.string.bolley_string_no_data)
                            )
                            return
                        }

                        hideEmptyView()

                        if (this@DiscoverFragment.isShowing) {
                            this@DiscoverFragment.subscribeVisibleUsers()
                        }

                        if (this@DiscoverFragment.page == -1) {
                            binding.refreshLayout.setEnableLoadMore(false)
                        }
                    }
                })
        )
    }

    /**
     * User items open a profile by uid, and CollectAnchorData items start the collection screen
     * only while an activity is attached; any other item is ignored.
     */
    private fun onItemClick(item: Any?) {
        if (item is User) {
            Navigator.openUserProfile(getContext(), item.uid)
        } else if (item is CollectAnchorData) {
            val activity = this.getActivity()
            if (activity == null) {
                return
            }
            BolleyAnchorSpecialityCollectActivity.start(activity, item)
        }
    }

    /**
     * Re-enables load-more, which an empty or final page may have turned off, and resets page so
     * the response replaces the list.
     */
    private fun onRefresh(refreshLayout: RefreshLayout) {
        binding.refreshLayout.setEnableRefresh(true)
        binding.refreshLayout.setEnableLoadMore(true)
        page = 1
        loadDiscoverList()
    }

    /**
     * Requests whatever page holds; when page is -1 or a request is running, loadDiscoverList
     * returns without a request.
     */
    private fun onLoadMore(refreshLayout: RefreshLayout) {
        loadDiscoverList()
    }

    private fun showBanners(bannerList: List<BannerDetailData>) {
        val activity = getActivity() ?: return
        this.mBannerAdapter = BannerAdapter(activity, bannerList)
        binding.bannerLayout.setVisibility(View.VISIBLE)
        binding.bannerPager.setAdapter(this.mBannerAdapter)
        // With a single banner the indicator layout is hidden and no dots are built.
        if (bannerList.size > 1) {
            binding.indicatorLayout.setVisibility(View.VISIBLE)
            this.setupBannerIndicator(binding.indicatorLayout, binding.bannerPager, bannerList.size)
        } else {
            binding.indicatorLayout.setVisibility(View.GONE)
        }
    }

    /**
     * Adds one 8dp dot per banner with an 8dp right margin, drawing the first as selected, then
     * registers a GuideDotsPageListener on the pager. It returns null for a null view or a count
     * below 1.
     */
    private fun setupBannerIndicator(
        dotsLayout: LinearLayout?,
        pager: ViewPager?,
        indicatorCount: Int
    ): GuideDotsPageListener? {
        if ((dotsLayout == null) || (pager == null)) {
            return null
        }
        if (indicatorCount < 1) {
            return null
        }

        val layoutParams =
            LinearLayout.LayoutParams(dp2px(8f), dp2px(8f))
        layoutParams.rightMargin = dp2px(8f)
        for (i in 0..<indicatorCount) {
            val image = ImageView(dotsLayout.getContext())
            image.setLayoutParams(layoutParams)
            image.setBackgroundResource(if ((i == 0)) R.drawable.bolley_drawable_vip_dot_white_seleted else R.drawable.bolley_drawable_vip_dot_normal)
            dotsLayout.addView(image)
        }

        val listener: GuideDotsPageListener = GuideDotsPageListener(dotsLayout)
        pager.addOnPageChangeListener(listener)
        return listener
    }

    override fun onPause() {
        super.onPause()
        this.isShowing = false
    }

    override fun onResume() {
        super.onResume()
        this.isShowing = true
        // Requests the visible users' status again each time the fragment comes back into view.
        this.subscribeVisibleUsers()
    }

    /**
     * Because it is sticky, it also receives the last region event posted before registration,
     * which can start the first type 100 load. Other types ignore the region.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onEventMainThread(event: BolleyEventRegionUpdate?) {
        if (event?.region == null) {
            return
        }

        if (this.type == 100) {
            this.region = event?.region
            this.page = 1
            this.loadDiscoverList()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: BolleyEventDiscoverAutoRefresh?) {
        // Reloads from page 1 for any type; the loading check drops it while a request is running.
        page = 1
        this.loadDiscoverList()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: BolleyEventOnlineStatusSync?) {
        val activity = this.getActivity()
        if (activity == null || activity.isFinishing) {
            return
        }

        // No redraw while the list is moving or the fragment is paused.
        if (this.isScrolling) {
            return
        }

        if (!this.isShowing) {
            return
        }

        val startIndex: Int = this.mLayoutManager.findFirstVisibleItemPosition()
        val endIndex: Int = this.mLayoutManager.findLastVisibleItemPosition()

        // Rebinds just the visible range with false as the payload; for first 2 and last 7 that is
        // 6 items starting at position 2.
        this.mAdapter.notifyItemRangeChanged(startIndex, (endIndex - startIndex + 1), false)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: BolleyEventBlockSync?) {
        // A block change reloads from page 1, as the auto-refresh event does.
        page = 1
        loadDiscoverList()
    }

    companion object {
        fun newInstance(type: Int): DiscoverFragment {
            val fragment = DiscoverFragment()
            val args = Bundle()
            // Stored under the same key that initViews reads back.
            args.putInt("discover_index_type", type)
            fragment.setArguments(args)
            return fragment
        }
    }
}
