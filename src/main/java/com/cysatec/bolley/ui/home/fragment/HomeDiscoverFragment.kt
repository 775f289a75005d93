/*
 * Runs the home screen's discover area: two title tabs over a ViewPager that cannot be swiped, a
 * region selector filled from the server, and a match button. initViews sets up the tabs, then
 * loads regions in the background. setupRegionList selects the first region, and selectRegion
 * posts each accepted region as a sticky BolleyEventRegionUpdate. If no regions arrive, onEnd
 * hides the selector and still posts a region update. The match button disables itself while the
 * wallet is checked, then opens matching or a recharge prompt; it is enabled again on errors and
 * in onResume.
 */
package com.cysatec.bolley.ui.home.fragment

import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import callback.ApiCallback
import com.cysatec.base.BaseApplication
import com.cysatec.bolley.BolleyApplication
import com.cysatec.bolley.R
import com.cysatec.bolley.base.BaseBindingFragment
import com.cysatec.bolley.data.CouponResp
import com.cysatec.bolley.data.RegionVO
import com.cysatec.bolley.data.UserAccountList
import com.cysatec.bolley.data.event.BolleyEventRegionUpdate
import com.cysatec.bolley.data.event.BolleyEventVIPSuccess
import com.cysatec.bolley.ui.call.match.BolleyMatchActivity
import com.cysatec.bolley.ui.home.HomePagerAdapter
import com.cysatec.bolley.ui.home.HostDiscoverRegionAdapter
import com.cysatec.bolley.ui.profile.GetMemberShipDialogActivity
import com.cysatec.bolley.ui.promotion.BolleyPromptRechargeActivity
import com.cysatec.http.rsp.CommonRsp
import com.cysatec.util.FontUtils
import helper.ActivityHelper
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import app.ui.binding.HomeDiscoverBinding

class HomeDiscoverFragment : BaseBindingFragment<HomeDiscoverBinding>() {

    /**
     * First assigned in setupRegionList, so reading it before any regions have loaded throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mCurrRegion: RegionVO

    lateinit var mViewpagerAdapter: HomePagerAdapter
    /**
     * Assigned in setupRegionList only when a context is available, yet selectRegion calls it with
     * no check.
     */
    lateinit var mRegionAdapter: HostDiscoverRegionAdapter

    /**
     * Shared by loadRegions, which clears and refills it on each successful response, and
     * toggleRegionPopup, which reads its size.
     */
    val regions: ArrayList<RegionVO> = ArrayList<RegionVO>()

    /**
     * Turned off while the wallet request runs, so repeated taps cannot start a second check.
     */
    private fun setMatchButtonEnabled(enabled: Boolean) {
        binding.matchButton.isEnabled = enabled
    }

    private fun onMatchClick(view: View) {
        startMatchCheck()
    }

    /**
     * Expects a non-empty list, because it reads list[0]. mCurrRegion is set before selectRegion
     * runs. If the first region is VIP-only and the user is not VIP, it keeps list[0] and no event
     * is posted.
     */
    private fun setupRegionList(list: ArrayList<RegionVO>) {
        binding.regionSelector.visibility = View.VISIBLE
        mCurrRegion = list[0]
        binding.regionName.text = mCurrRegion.name
        binding.regionList.setLayoutManager(LinearLayoutManager(getContext()))
        if (getContext() != null) {
            mRegionAdapter = HostDiscoverRegionAdapter(getContext()!!)
            mRegionAdapter.setOnItemClickListener { position, data ->
                onRegionItemClick(
                    position, data
                )
            }
            binding.regionList.setAdapter(mRegionAdapter)
            mRegionAdapter.setData(list)
        }
        selectRegion(mCurrRegion)
    }

    private fun onRegionItemClick(position: Int, data: Any?) {
        // The click callback passes Any?, so items that are not a RegionVO are ignored.
        if (data is RegionVO) {
            selectRegion(data)
        }
    }

    private fun setupTabs() {
        mViewpagerAdapter = HomePagerAdapter(this)
        binding.viewPager.adapter = mViewpagerAdapter
        // Swiping is off, so pages change only through the two title views: page 0 is discover and
        // page 1 is following.
        binding.viewPager.isUserInputEnabled = false
        binding.viewPager.currentItem = 0

        // region popup
        binding.regionPopup.setOnClickListener { hideRegionPopup(it) }

        // selector
        binding.regionSelector.setOnClickListener { toggleRegionPopup(it) }

        // discover
        FontUtils.applyFont(binding.discoverView)
        binding.discoverView.setOnClickListener { selectDiscoverTab(it) }

        // following
        FontUtils.applyFont(binding.followingView)
        binding.followingView.setOnClickListener { selectFollowingTab(it) }
    }

    private fun hideRegionPopup(view: View) {
        binding.regionPopup.visibility = View.GONE
    }

    private fun toggleRegionPopup(view: View) {
        // The popup opens only when there are at least two regions; with one region, a tap leaves
        // it closed.
        if (binding.regionPopup.visibility == View.GONE && regions.size > 1) {
            binding.regionPopup.visibility = View.VISIBLE
        } else {
            binding.regionPopup.visibility = View.GONE
        }
    }

    private fun selectDiscoverTab(view: View) {
        // The chosen tab gets 28sp bold white text and a visible indicator. The other tab gets
        // 18sp normal text at the white_40p colour, and its indicator is hidden but keeps its
        // space.
        binding.discoverView.textSize = 28f
        binding.discoverView.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        binding.followingView.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        binding.followingView.setTextColor(BaseApplication.getAppColor(R.color.white_40p))
        binding.discoverView.setTextColor(BaseApplication.getAppColor(R.color.white))
        FontUtils.applyFont(binding.discoverView)
        binding.followingView.textSize = 18f
        binding.followingIndicator.visibility = View.INVISIBLE
        binding.discoverIndicator.visibility = View.VISIBLE
        binding.viewPager.currentItem = 0
    }

    private fun selectFollowingTab(view: View) {
        // Mirror of selectDiscoverTab, with the styles swapped and page 1 shown.
        binding.followingView.textSize = 28f
        binding.followingView.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        binding.discoverView.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        binding.discoverView.setTextColor(BaseApplication.getAppColor(R.color.white_40p))
        binding.followingView.setTextColor(BaseApplication.getAppColor(R.color.white))
        FontUtils.applyFont(binding.followingView)
        binding.discoverView.textSize = 18f
        binding.discoverIndicator.visibility = View.INVISIBLE
        binding.followingIndicator.visibility = View.VISIBLE
        binding.viewPager.currentItem = 1
    }

    private fun selectRegion(vo: RegionVO) {
        // The popup closes on every pick, even when the membership dialog opens instead.
        binding.regionPopup.visibility = View.GONE
        // VIP-only regions need a membership
        if (BolleyApplication.getApplicationInstance().user.isVip || !vo.isVipOnly()) {
            mCurrRegion = vo
            binding.regionName.text = mCurrRegion.name
            mRegionAdapter.setSelectedRegion(mCurrRegion)
            // Posted sticky, so subscribers that register later still get the last accepted
            // region.
            BolleyApplication.getEventBus().postSticky(BolleyEventRegionUpdate(mCurrRegion))
        } else {
            GetMemberShipDialogActivity.start(requireActivity(), 11, 3)
        }
    }

    private fun startMatchCheck() {
        // The button stays disabled on paths that open another screen; onResume enables it again
        // when the user returns.
        setMatchButtonEnabled(false)
        addSubscription(BolleyApplication.getApplicationInstance().api.walletAccounts
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : ApiCallback<CommonRsp<UserAccountList>>() {
                override fun onSuccess(resp: CommonRsp<UserAccountList>) {
                    if (resp.code == 0) {
                        val accounts = resp.data?.accounts
                        if (accounts != null) {
                            // Only the first account of type 1 counts. For example, an amount of
                            // 59.5 fails the 60 check and falls through to the coupon check.
                            val account = accounts.firstOrNull { it.type == 1 }
                            // enough balance, or an experience card, allows matching directly
                            if (account != null && account.amount >= 60f) {
                                BolleyMatchActivity.start(requireActivity())
                            } else {
                                val coupon: CouponResp? = CouponManager.getCoupon()
                                if (coupon != null && coupon.hasChatCallExperienceCard()) {
                                    BolleyMatchActivity.start(requireActivity())
                                } else {
                                    // Reached when there is no such account, its balance is too
                                    // low, and there is no chat call experience card.
                                    BolleyPromptRechargeActivity.start(requireActivity(), 0L, 13)
                                }
                            }
                        } else {
                            // A success code with null data also ends the check, and the button is
                            // enabled again.
                            setMatchButtonEnabled(true)
                            FontUtils.showToast("error no data", 1)
                        }
                    } else {
                        setMatchButtonEnabled(true)
                        FontUtils.showToast(resp.msg, 1)
                    }
                }

                override fun onError(throwable: Throwable) {
                    // The base handler runs first, then the button is restored so the user can
                    // retry.
                    super.onError(throwable)
                    setMatchButtonEnabled(true)
                }

                override fun onFailure(msg: String?) {
                    super.onFailure(msg)
                    setMatchButtonEnabled(true)
                }
            })
        )
    }

    private fun loadRegions() {
        addSubscription(BolleyApplication.getApplicationInstance().api.listWebcasterRegions()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object :
                ApiCallback<CommonRsp<Map<String, List<RegionVO>>>>() {
                override fun onSuccess(resp: CommonRsp<Map<String, List<RegionVO>>>) {
                    // regions is cleared only for code 0; any other code leaves the previous list
                    // as it was.
                    if (resp.code == 0) {
                        regions.clear()
                        // The region list is read from the "regions" key of the response map; a
                        // missing key yields null and adds nothing.
                        val data: List<RegionVO>? = resp.data["regions"]
                        if (data != null && !data.isEmpty()) {
                            regions.addAll(data)
                            if (!regions.isEmpty()) {
                                setupRegionList(regions)
                            }
                        }
                    }
                }

                override fun onEnd() {
                    super.onEnd()
                    // If regions is still empty here, the selector is hidden. A region update is
                    // still posted, so listeners receive a value even without server regions.
                    if (regions.isEmpty()) {
                        binding.regionSelector.visibility = View.GONE
                        BolleyApplication.getEventBus().postSticky(BolleyEventRegionUpdate(RegionVO("")))
                    }
                }
            }))
    }

    /**
     * After a VIP purchase, the regions are fetched again. setupRegionList then reselects the
     * first region against the new VIP status.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: BolleyEventVIPSuccess) {
        loadRegions()
    }

    override fun initViews() {
        // Tabs and their click handlers are set up before the region request starts, so the page
        // is usable while regions load.
        setupTabs()
        initPlaceholder()
        loadRegions()

        // call
        binding.matchButton.setOnClickListener { onMatchClick(it) }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Applies the shared root view setup once the host activity exists.
        ActivityHelper.setupRootView(context, binding.root);
    }

    private fun initPlaceholder() {
    }

    override fun onResume() {
        super.onResume()
        // Re-enables the match button after returning from the match, recharge or membership
        // screens, which leave it disabled.
        setMatchButtonEnabled(true)
    }
}
