/*
 * Drives the main screen under Robolectric against the fake server run by TestApp. It covers the
 * home, dating, message and me tabs, the startup dialogs, the lottery panel and the
 * featured-collection screen. Each test logs in as Homer in setUp and opens BolleyMainActivity
 * through openMain. It finds views by walking the view tree with allViews and views, and waits on
 * asynchronous loads with TestApp.waitUntil. Navigation is checked through the next started intent
 * queued on the shadow activity. tearDown clears the coupon singleton, the coupon-dialog flag and
 * sticky events, because these outlive a single test.
 */
package com.cysatec.bolley

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cysatec.base.ui.view.IosSwitchView
import com.cysatec.bolley.base.BolleyActivity
import com.cysatec.bolley.base.view.CommonEmptyView
import com.cysatec.bolley.ui.call.match.BolleyMatchActivity
import com.cysatec.bolley.data.CollectAnchorData
import com.cysatec.bolley.data.User
import com.cysatec.bolley.ui.home.BolleyAnchorSpecialityCollectActivity
import com.cysatec.bolley.ui.home.DiscoverAdapter
import com.cysatec.bolley.ui.home.UserListAdapter
import com.cysatec.bolley.ui.home.fragment.CouponManager
import com.cysatec.bolley.ui.home.view.ExperienceCardDialog
import com.cysatec.bolley.ui.home.view.GreenTipDialog
import com.cysatec.bolley.ui.home.view.RatingDialog
import com.cysatec.bolley.ui.lottery.adapter.LotteryPrizeAdapter
import com.cysatec.bolley.ui.profile.BolleyBalanceActivity
import com.cysatec.bolley.ui.profile.BolleyEditProfileActivity
import com.cysatec.bolley.ui.profile.BolleyGetVipActivity
import com.cysatec.bolley.ui.profile.BolleyProfileDetailActivity
import com.cysatec.bolley.ui.profile.BolleySettingActivity
import com.cysatec.bolley.ui.profile.GetMemberShipDialogActivity
import com.cysatec.bolley.ui.promotion.BolleyPromptRechargeActivity
import com.google.gson.JsonObject
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.willy.ratingbar.BaseRatingBar
import dialog.CancelDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class HomeTest {
    /**
     * Id of the logged-in user from setUp; server helpers such as setCoins, isConnected and user
     * address this account.
     */
    private var uid = 0L

    @Before
    fun setUp() {
        TestApp.start()
        uid = TestApp.loginAs("Homer", 1)
    }

    @After
    fun tearDown() {
        // The coupon field of the CouponManager object is private, so reflection sets it back to
        // null; otherwise a coupon loaded in d1 would still be there in the next test.
        CouponManager::class.java.getDeclaredField("coupon").apply { isAccessible = true }.set(CouponManager, null)
        // Global flag that d1 turns on; cleared so other tests don't open the main screen with the
        // coupon dialog pending.
        BolleyActivity.showCouponDialog = false
        // Sticky events stay on the application event bus and would otherwise be delivered to
        // activities created by the next test.
        BolleyApplication.getEventBus().removeAllStickyEvents()
        TestApp.reset()
    }

    /**
     * setup() runs the activity through create, start, resume and visible, so its layout is
     * attached and clickable when it is returned.
     */
    private fun openMain(): BolleyMainActivity = Robolectric.buildActivity(BolleyMainActivity::class.java).setup().get()

    /**
     * Pre-order, depth-first list of the view and all its descendants; a LinearLayout holding two
     * TextViews gives three views, the parent first.
     */
    private fun allViews(v: View): List<View> =
        listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { allViews(v.getChildAt(it)) } else emptyList()

    /**
     * The reified type lets filterIsInstance check each view's runtime class, e.g.
     * views<RecyclerView> keeps only the lists.
     */
    private inline fun <reified T : View> views(root: View): List<T> = allViews(root).filterIsInstance<T>()

    /** The discover (0) or following (1) grid of the home tab. */
    private fun grid(main: BolleyMainActivity, page: Int): RecyclerView {
        // The discover page is showing by default; the following page has to be selected before
        // its grid is shown.
        if (page == 1) {
            main.findViewById<View>(R.id.following_view).performClick()
        }
        // Both pages use a DiscoverAdapter, so isShown picks the one on screen; waiting first
        // keeps first from throwing while the page is still being inflated.
        TestApp.waitUntil { views<RecyclerView>(main.binding.root).any { it.adapter is DiscoverAdapter && it.isShown } }
        return views<RecyclerView>(main.binding.root).first { it.adapter is DiscoverAdapter && it.isShown }
    }

    /**
     * Only cards currently laid out are found, in child order, so an index into this list matches
     * getChildAt on the same RecyclerView.
     */
    private fun names(list: RecyclerView): List<String> =
        views<TextView>(list).filter { it.id == R.id.name_text }.map { it.text.toString() }

    /**
     * nextStartedActivity removes the intent from the shadow's queue, so each call returns the
     * next start not yet checked, or null when there is none.
     */
    private fun started(activity: android.app.Activity): Intent? = shadowOf(activity).nextStartedActivity

    private fun meTab(main: BolleyMainActivity): View {
        main.binding.profileBar.performClick()
        // The wait ends once a visible TextView shows the login name, meaning the me tab has bound
        // the profile.
        TestApp.waitUntil { views<TextView>(main.binding.root).any { it.text == "Homer" && it.isShown } }
        return main.binding.root
    }

    @Test
    fun h1BottomBarSwitchesPages() {
        val main = openMain()
        assertEquals(0, main.binding.mainViewPager.currentItem)
        main.binding.datingBar.performClick()
        assertEquals(1, main.binding.mainViewPager.currentItem)
        // The dating page is waited for before switching, so the next tab change is not made while
        // it is still loading.
        TestApp.waitUntil { main.findViewById<View>(R.id.start_match_view) != null }
        main.binding.msgBar.performClick()
        assertEquals(2, main.binding.mainViewPager.currentItem)
        // sendText goes over the socket connection, so the client must be connected first or the
        // message would not reach it.
        TestApp.waitUntil { TestApp.server.isConnected(uid) }
        TestApp.server.sendText(1001, uid, "Hello")
        // One message from webcaster 1001, the account shown as Ana in the other tests, makes the
        // unread badge read 1.
        TestApp.waitUntil { main.binding.msgTips.text.toString() == "1" }
        meTab(main)
        assertEquals(3, main.binding.mainViewPager.currentItem)
        main.binding.homeBar.performClick()
        assertEquals(0, main.binding.mainViewPager.currentItem)
    }

    @Test
    fun h2RegionSelectionReloadsAndVipRegionAsksForMembership() {
        val main = openMain()
        val discover = grid(main, 0)
        // The list for the default region includes Ana; this is the baseline the region change
        // must replace.
        TestApp.waitUntil { names(discover).contains("Ana") }
        val regionList = main.findViewById<RecyclerView>(R.id.region_list)
        views<TextView>(regionList).first { it.text == "Asia" }.performClick()
        // The reload is done once Ana is gone and the list is not empty, i.e. the Asia results
        // have replaced the old ones.
        TestApp.waitUntil { !names(discover).contains("Ana") && names(discover).isNotEmpty() }
        assertEquals("Asia", main.findViewById<TextView>(R.id.region_name).text.toString())
        views<TextView>(regionList).first { it.text == "Europe" }.performClick()
        // Europe is refused for this user: the tap starts the membership dialog instead of
        // loading, and the region label stays Asia.
        assertEquals(GetMemberShipDialogActivity::class.java.name, started(main)?.component?.className)
        assertEquals("Asia", main.findViewById<TextView>(R.id.region_name).text.toString())
    }

    @Test
    fun h3DiscoverPagesRefreshesShowsBannersAndOpensProfile() {
        // Without regions the list covers every webcaster (25): a page of 20, then 5 more.
        TestApp.server.failNext("webcasters/list_regions", 500, "down")
        val main = openMain()
        val discover = grid(main, 0)
        // The first page holds 20 of the 25 webcasters.
        TestApp.waitUntil { discover.adapter!!.itemCount == 20 }
        val refresh = discover.parent as SmartRefreshLayout
        assertTrue(refresh.autoLoadMore())
        TestApp.waitUntil { discover.adapter!!.itemCount == 25 }
        // With all 25 loaded, the second autoLoadMore call is refused.
        assertFalse(refresh.autoLoadMore())
        assertTrue(refresh.autoRefresh())
        // A refresh drops back to the first page of 20, after which loading more is possible
        // again.
        TestApp.waitUntil { discover.adapter!!.itemCount == 20 }
        assertTrue(refresh.autoLoadMore())
        TestApp.waitUntil { discover.adapter!!.itemCount == 25 }

        // The banner's indicator row holds two children.
        assertEquals(2, main.findViewById<ViewGroup>(R.id.indicator_layout).childCount)
        assertTrue(main.findViewById<View>(R.id.banner_layout).isShown)

        // The grid is at its top, so adapter item 0 is the card at child 0.
        val first = (discover.adapter as DiscoverAdapter).getData()[0].user!!
        discover.getChildAt(0).performClick()
        val intent = started(main)!!
        assertEquals(BolleyProfileDetailActivity::class.java.name, intent.component!!.className)
        // The profile screen receives the tapped webcaster's uid in the profile_user_id extra.
        assertEquals(first.uid, intent.getLongExtra("profile_user_id", 0))
    }

    @Test
    fun h4FollowingListShowsFollowedWebcastersOrEmptyView() {
        val main = openMain()
        val following = grid(main, 1)
        // A fresh user follows nobody, so the following page shows its empty view.
        TestApp.waitUntil { views<CommonEmptyView>(main.binding.root).any { it.visibility == View.VISIBLE } }
        val api = BolleyApplication.getApplicationInstance().api
        // The follow goes straight through the API; blockingFirst returns only after the server
        // has answered, before the refresh asks for the list.
        api.followUser(1001).blockingFirst()
        (following.parent as SmartRefreshLayout).autoRefresh()
        // After the follow, the list holds exactly the followed webcaster 1001, Ana.
        TestApp.waitUntil { names(following) == listOf("Ana") }
    }

    @Test
    fun h5MatchButtonChecksWallet() {
        val main = openMain()
        grid(main, 0)
        main.findViewById<View>(R.id.match_button).performClick()
        // The wallet check runs asynchronously, so the test waits for a start before reading it;
        // with the starting balance the recharge prompt opens.
        TestApp.waitUntil { shadowOf(main).peekNextStartedActivity() != null }
        assertEquals(BolleyPromptRechargeActivity::class.java.name, started(main)!!.component!!.className)

        // With 60 coins the same tap opens the match screen instead.
        TestApp.server.setCoins(uid, 60f)
        main.findViewById<View>(R.id.match_button).isEnabled = true
        main.findViewById<View>(R.id.match_button).performClick()
        TestApp.waitUntil { shadowOf(main).peekNextStartedActivity() != null }
        assertEquals(BolleyMatchActivity::class.java.name, started(main)!!.component!!.className)
    }

    @Test
    fun h6StatusIconsFollowOnlinePushes() {
        val main = openMain()
        val discover = grid(main, 0)
        TestApp.waitUntil { names(discover).contains("Ana") }
        // Finds Ana's card through the index in names and reads which drawable resource the status
        // icon was loaded from.
        fun anaIcon(): Int {
            val card = discover.getChildAt(names(discover).indexOf("Ana"))
            return shadowOf(card.findViewById<ImageView>(R.id.status_icon).drawable).createdFromResId
        }
        TestApp.waitUntil { anaIcon() == R.drawable.bolley_drawable_adapter_online_icon }
        // Status 2 shows the busy icon, 0 the offline icon and 1 the online icon, as the waits
        // before and after check.
        TestApp.server.setOnline(1001, 2)
        TestApp.waitUntil { anaIcon() == R.drawable.bolley_drawable_adapter_busy_icon }
        TestApp.server.setOnline(1001, 0)
        TestApp.waitUntil { anaIcon() == R.drawable.bolley_drawable_adapter_offline_icon }
        // Sets Ana back to status 1, the online state the test started from.
        TestApp.server.setOnline(1001, 1)
    }

    @Test
    fun m1MeTabShowsProfileAndBalance() {
        // Coins are set before the screen opens, so the first balance load already reads 1234 and
        // is shown as the whole number "1234".
        TestApp.server.setCoins(uid, 1234f)
        val main = openMain()
        val root = meTab(main)
        val ucode = BolleyApplication.getApplicationInstance().user.ucode
        TestApp.waitUntil { main.findViewById<TextView>(R.id.balance_count).text.toString() == "1234" }
        assertEquals(main.getString(R.string.bolley_string_ucode_str, ucode), main.findViewById<TextView>(R.id.ucode_view).text.toString())
        // The user is not VIP, so the VIP badge stays hidden.
        assertFalse(root.findViewById<View>(R.id.vip_view).isShown)
    }

    @Test
    fun m2NoDisturbSwitchConfirmsThenSaves() {
        val main = openMain()
        meTab(main)
        val switch = main.findViewById<IosSwitchView>(R.id.disturb_switch)
        switch.performClick()
        // Toggling the switch first asks for confirmation; button2 is the dialog's negative
        // button, so nothing is saved.
        var dialog = ShadowDialog.getLatestDialog() as CancelDialog
        dialog.findViewById<View>(android.R.id.button2).performClick()
        assertFalse(TestApp.server.user(uid).getAsJsonObject("extend").get("no_disturb").asInt == 1)

        switch.performClick()
        dialog = ShadowDialog.getLatestDialog() as CancelDialog
        dialog.findViewById<View>(android.R.id.button1).performClick()
        // Confirming with button1 saves the setting; the wait covers the asynchronous save
        // reaching the server.
        TestApp.waitUntil { TestApp.server.user(uid).getAsJsonObject("extend").get("no_disturb").asInt == 1 }
    }

    @Test
    fun m3CustomServiceOpensWhatsAppWithUserInfo() {
        val main = openMain()
        meTab(main)
        main.findViewById<View>(R.id.whatsapp_layout).performClick()
        val whatsApp = ShadowDialog.getLatestDialog().findViewById<View>(R.id.whatsapp_view)
        // The test waits until the dialog's WhatsApp view has been laid out before tapping it.
        TestApp.waitUntil { whatsApp.width > 0 }
        whatsApp.performClick()
        val intent = started(main)!!
        assertEquals(Intent.ACTION_VIEW, intent.action)
        // The user's details travel in the text query parameter of the ACTION_VIEW URI.
        val text = intent.data!!.getQueryParameter("text")!!
        assertTrue(text, text.contains("ID:" + BolleyApplication.getApplicationInstance().user.ucode) && text.contains("NAME:Homer"))
        // The trailing space checks the version is followed by a separator.
        assertTrue(text, text.contains("Version:1.0 "))
    }

    @Test
    fun m4EntriesOpenTheirScreens() {
        val main = openMain()
        meTab(main)
        val expected = mapOf(
            R.id.edit_view to BolleyEditProfileActivity::class.java,
            R.id.setting_layout to BolleySettingActivity::class.java,
            R.id.vip_layout to BolleyGetVipActivity::class.java,
            R.id.balance_layout to BolleyBalanceActivity::class.java
        )
        // Each tap's intent is consumed by started, so every assertion sees only the screen that
        // its own entry opened.
        for ((id, screen) in expected) {
            main.findViewById<View>(id).performClick()
            assertEquals(screen.name, started(main)?.component?.className)
        }
    }

    @Test
    fun d1ExperienceCardAfterFailedCallIsClaimed() {
        // Set before the main screen opens so it fetches coupons and shows the experience card.
        BolleyActivity.showCouponDialog = true
        val main = openMain()
        TestApp.waitUntil { ExperienceCardDialog.isCardShowing() }
        // Waits until CouponManager holds a coupon with type 1 and status 1.
        TestApp.waitUntil { CouponManager.getCoupon()?.coupons?.any { it.type == 1 && it.status == 1 } == true }
        // The flag is cleared once the dialog has been shown, and the main screen stays open.
        assertFalse(BolleyActivity.showCouponDialog)
        assertFalse(main.isFinishing)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.ok).performClick()
        TestApp.waitUntil { !ExperienceCardDialog.isCardShowing() }
    }

    @Test
    fun d2RatingPushAsksForRatingAndFiveStarsOpensStore() {
        val main = openMain()
        TestApp.waitUntil { TestApp.server.isConnected(uid) }
        // A rate.app push with an empty body is sent over the socket, which must be connected
        // first.
        TestApp.server.push(uid, "rate.app", JsonObject())
        TestApp.waitUntil { ShadowDialog.getLatestDialog() is RatingDialog }
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<BaseRatingBar>(R.id.ratingBar).rating = 5f
        dialog.findViewById<View>(R.id.to_buy).performClick()
        TestApp.waitUntil { ShadowToast.getTextOfLatestToast() == main.getString(R.string.bolley_string_rate_feedback) }
        assertEquals(main.getString(R.string.bolley_string_rate_feedback), ShadowToast.getTextOfLatestToast())
        // After five stars the thank-you toast appears and a view intent whose data contains the
        // app's package name is started.
        assertTrue(started(main)!!.data.toString().contains(main.packageName))
    }

    @Test
    fun d3NotificationPromptOncePerDayAfterAFollow() {
        val manager = BolleyApplication.getApplicationInstance().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Notifications are reported as disabled, the condition under which a follow leads to the
        // prompt.
        shadowOf(manager).setNotificationsEnabled(false)
        // Opens a webcaster's profile, waits for the title to show it has loaded, taps follow and
        // waits for the server's follow count to rise.
        fun followFromProfile(webcaster: Long): BolleyProfileDetailActivity {
            val intent = Intent(BolleyApplication.getApplicationInstance(), BolleyProfileDetailActivity::class.java).putExtra("profile_user_id", webcaster)
            val profile = Robolectric.buildActivity(BolleyProfileDetailActivity::class.java, intent).setup().get()
            TestApp.waitUntil { profile.findViewById<TextView>(R.id.toolbar_title).text.isNotEmpty() }
            profile.findViewById<View>(R.id.follow_layout).performClick()
            TestApp.waitUntil { TestApp.server.user(uid).get("follow_count").asInt > 0 }
            return profile
        }
        // Prompts are told apart from other dialogs by their ok_btn.
        fun prompts() = ShadowDialog.getShownDialogs().filter { it.findViewById<View>(R.id.ok_btn) != null }
        val profile = followFromProfile(1006)
        TestApp.waitUntil { prompts().size == 1 }
        prompts()[0].findViewById<View>(R.id.ok_btn).performClick()
        // The prompt's button opens the system notification settings for the app.
        assertEquals(android.provider.Settings.ACTION_APP_NOTIFICATION_SETTINGS, shadowOf(profile).nextStartedActivity.action)

        followFromProfile(1007)
        TestApp.waitUntil { TestApp.server.user(uid).get("follow_count").asInt == 2 }
        // A second follow the same day, confirmed by a follow count of 2, adds no second prompt.
        assertEquals(1, prompts().size)
    }

    @Test
    fun d5GreenTipShowsOnFirstStartOnly() {
        openMain()
        assertTrue(ShadowDialog.getShownDialogs().any { it is GreenTipDialog })
        val count = ShadowDialog.getShownDialogs().count { it is GreenTipDialog }
        openMain()
        // Opening the main screen again shows no new green tip, so the count is unchanged.
        assertEquals(count, ShadowDialog.getShownDialogs().count { it is GreenTipDialog })
    }

    @Test
    fun w6LotteryPanelDrawsAPrize() {
        val main = openMain()
        // The lottery entry appears only after its data has loaded.
        TestApp.waitUntil { main.binding.lotteryLay.visibility == View.VISIBLE }
        main.binding.lotteryLay.performClick()
        assertTrue(main.isAnyPanelShowing())
        val grid = main.window.decorView.findViewById<RecyclerView>(R.id.lottery_prize_grid)
        val adapter = grid.adapter as LotteryPrizeAdapter
        // The prize grid has nine prizes.
        assertEquals(9, adapter.itemCount)
        TestApp.waitUntil { grid.width > 0 }
        // A cell at most a third of the grid's width shows the grid is laid out in three columns.
        assertTrue(grid.getChildAt(0).width * 3 <= grid.width)
        grid.findViewById<View>(R.id.lottery_prize_start_img).performClick()
        TestApp.waitUntil { adapter.getSelectedItem() != null }
        // The toast names the title of the prize the draw selected.
        TestApp.waitUntil { ShadowToast.getTextOfLatestToast() == main.getString(R.string.bolley_string_lottery_won, adapter.getSelectedItem()!!.title) }
        val selected = main.getDrawable(R.drawable.bolley_drawable_lottery_prize_item_bg_selected)!!.constantState
        val won = grid.getChildAt(adapter.selectedPosition()).findViewById<View>(R.id.lottery_prize_item_root)
        // Comparing constant states checks the won cell uses the selected background drawable.
        assertEquals(selected, won.background.constantState)
        // The only chance is used: the refusal's own message is shown.
        grid.findViewById<View>(R.id.lottery_prize_start_img).performClick()
        TestApp.waitUntil { ShadowToast.getTextOfLatestToast() == "no chances left" }
    }

    // UserListAdapter with SpacingItemDecoration, hosted in a featured collection of webcasters
    @Test
    fun featuredCollectionListsUsersAndLastCardAsksNonVipForMembership() {
        // Opens the collection screen directly with collection 1, "New faces".
        val intent = Intent(BolleyApplication.getApplicationInstance(), BolleyAnchorSpecialityCollectActivity::class.java)
            .putExtra("collect_anchor_data", CollectAnchorData(1, "New faces"))
        val collect = Robolectric.buildActivity(BolleyAnchorSpecialityCollectActivity::class.java, intent).setup().get()
        val cards = collect.findViewById<RecyclerView>(R.id.collect_list)
        TestApp.waitUntil { cards.childCount == 5 }
        // Ordinary cards hide the more_view overlay; only the last of the five cards shows it.
        assertEquals(View.GONE, cards.getChildAt(0).findViewById<View>(R.id.more_view).visibility)
        cards.getChildAt(0).performClick()
        assertEquals(BolleyProfileDetailActivity::class.java.name, shadowOf(collect).nextStartedActivity.component!!.className)
        val more = cards.getChildAt(4).findViewById<View>(R.id.more_view)
        assertEquals(View.VISIBLE, more.visibility)
        more.performClick()
        // This user is not VIP, so the last card's more_view starts the membership dialog.
        assertEquals(GetMemberShipDialogActivity::class.java.name, shadowOf(collect).nextStartedActivity.component!!.className)

        // A card rebound to a user without a country or an online status shows neither.
        val card = cards.getChildAt(0)
        assertEquals(View.VISIBLE, card.findViewById<View>(R.id.country_layout).visibility)
        (cards.adapter as UserListAdapter).replaceUsers(listOf(User()))
        // The same card view is reused when bound to the new user, so the old reference shows the
        // rebound state.
        assertEquals(card, cards.getChildAt(0))
        assertEquals(View.GONE, card.findViewById<View>(R.id.country_layout).visibility)
        // With no online status the status icon has no drawable at all.
        assertNull(card.findViewById<ImageView>(R.id.status_icon).drawable)
    }
}
