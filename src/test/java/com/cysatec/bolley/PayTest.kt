/*
 * Exercises the wallet and payment screens for a user logged in by TestApp.loginAs in setUp. Tests
 * open each screen through its static start method from a plain host activity, build the target
 * from the started intent, wait for lists filled from the server, and then check row texts and the
 * next started intent. BolleyActivity.payOptions and pendingRechargeFromType are static, so
 * tearDown resets them along with the event bus registration. The two onEvent subscribers collect
 * VIP and pay success events, so a test can see which were posted.
 */
package com.cysatec.bolley

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.DatePicker
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.cysatec.bolley.base.AppPreferences
import com.cysatec.bolley.base.BolleyActivity
import com.cysatec.bolley.base.H5PageAc
import com.cysatec.bolley.data.event.BolleyEventPaySuccess
import com.cysatec.bolley.data.event.BolleyEventVIPSuccess
import com.cysatec.bolley.ui.home.view.VipBuyConfirmDialog
import com.cysatec.bolley.ui.pay.BolleyPayHandlerActivity
import com.cysatec.bolley.ui.profile.BolleyBalanceActivity
import com.cysatec.bolley.ui.profile.BolleyGetVipActivity
import com.cysatec.bolley.ui.profile.GetMemberShipDialogActivity
import com.cysatec.bolley.ui.profile.TransactionsActivity
import com.cysatec.bolley.ui.promotion.BolleyPromptRechargeActivity
import com.cysatec.bolley.ui.promotion.dialog.PromotionDialog
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.YearMonth

@RunWith(RobolectricTestRunner::class)
class PayTest {
    /**
     * The uid of the user logged in for each test; bills are added under it.
     */
    private var uid = 0L
    /**
     * Events received by the subscribers below, in arrival order. The settle test clears it
     * between its two phases.
     */
    private val events = ArrayList<Any>()

    @Before
    fun setUp() {
        TestApp.start()
        uid = TestApp.loginAs("Payer", 1)
    }

    @After
    fun tearDown() {
        // Both fields are static on BolleyActivity. They are cleared so that cached pay options or
        // a pending fromType do not reach the next test.
        BolleyActivity.payOptions = null
        BolleyActivity.pendingRechargeFromType = -1
        BolleyApplication.getEventBus().unregister(this)
        TestApp.reset()
    }

    @Subscribe
    fun onEvent(event: BolleyEventVIPSuccess) {
        events.add(event)
    }

    @Subscribe
    fun onEvent(event: BolleyEventPaySuccess) {
        events.add(event)
    }

    private fun list(activity: Activity, id: Int): RecyclerView = activity.findViewById(id)

    /**
     * Collects the text of every TextView under a view, depth first. The containsAll checks rely
     * on it, and index 0 is the first TextView found.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Each call consumes one queued started intent.
     */
    private fun next(activity: Activity): Intent = shadowOf(activity).nextStartedActivity

    // W1: the balance screen lists the coin packages of pay/options; a package opens the pay screen,
    // the records entry the wallet records.
    @Test
    fun w1BalanceShowsCoinPackagesAndOpensPayScreen() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // 120f is the balance handed to the screen, which must show it as 120.
        BolleyBalanceActivity.start(host, 120f)
        val balance = Robolectric.buildActivity(BolleyBalanceActivity::class.java, next(host)).setup().get()
        val packages = list(balance, R.id.charge_list)
        // Five package rows are expected. Row 1 holds the 300-coin package with its price, its
        // bonus and its percentage.
        TestApp.waitUntil { packages.childCount == 5 }
        assertEquals("120", balance.findViewById<TextView>(R.id.charge_panel_yue).text.toString())
        assertTrue(texts(packages.getChildAt(1)).containsAll(listOf("300 Coins", "USD 4.99", "+30 bonus", "10%")))
        packages.getChildAt(1).performClick()
        val pay = next(balance)
        assertEquals(BolleyPayHandlerActivity::class.java.name, pay.component!!.className)
        // charge_btn opens the records screen.
        balance.findViewById<View>(R.id.charge_btn).performClick()
        assertEquals(TransactionsActivity::class.java.name, next(balance).component!!.className)
    }

    // W2: wallet records of the current month, 50 a page, the next page on load more.
    @Test
    fun w2RecordsShowOneMonthPagedByMaxId() {
        val now = System.currentTimeMillis()
        // Adds sixty bills in the current month and one dated 40 days back. Only the sixty may
        // appear, with 50 on the first page.
        for (i in 1..60) TestApp.server.addBill(uid, i.toFloat(), "Gift $i", now)
        TestApp.server.addBill(uid, -5f, "Last month", now - 40L * 24 * 3600 * 1000)
        val records = Robolectric.buildActivity(TransactionsActivity::class.java).setup().get()
        val rows = list(records, R.id.recycler_view)
        TestApp.waitUntil { rows.childCount == 50 }
        assertEquals(YearMonth.now().toString(), records.findViewById<TextView>(R.id.month_text).text.toString())
        // Rows come highest first. Gift 60 is on top with its amount shown as + 60.00, and after
        // load more Gift 1 is the last of 60.
        assertTrue(texts(rows.getChildAt(0)).containsAll(listOf("Gift 60", "+ 60.00")))
        records.findViewById<SmartRefreshLayout>(R.id.refresh_layout).autoLoadMore()
        TestApp.waitUntil { rows.childCount == 60 }
        assertEquals("Gift 1", texts(rows.getChildAt(59))[0])
    }

    // Fault: an empty month showed the empty view and switched load more off for good; a month with
    // records must page again.
    @Test
    fun w2EmptyMonthThenPickedMonthPagesAgain() {
        val lastMonth = YearMonth.now().minusMonths(1)
        // Bills are dated the 10th of last month at local midnight, so the current month starts
        // empty.
        val time = lastMonth.atDay(10).atStartOfDay(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli()
        for (i in 1..55) TestApp.server.addBill(uid, i.toFloat(), "Old $i", time)
        val records = Robolectric.buildActivity(TransactionsActivity::class.java).setup().get()
        val rows = list(records, R.id.recycler_view)
        TestApp.waitUntil { texts(records.findViewById(R.id.empty_container)).contains("No data yet") }
        records.findViewById<View>(R.id.month_layout).performClick()
        // The month dialog holds a DatePicker. It is set to last month, with the month counted
        // from 0 in updateDate, and then confirmed with its Confirm button.
        val picker = ShadowDialog.getLatestDialog()
        (find(picker.window!!.decorView) { it is DatePicker } as DatePicker).updateDate(lastMonth.year, lastMonth.monthValue - 1, 1)
        find(picker.window!!.decorView) { it is Button && it.text == "Confirm" }!!.performClick()
        TestApp.waitUntil { rows.childCount == 50 }
        assertEquals(lastMonth.toString(), records.findViewById<TextView>(R.id.month_text).text.toString())
        // autoLoadMore must return true, which shows that load more is on for the picked month,
        // and the remaining 5 rows must arrive.
        assertTrue(records.findViewById<SmartRefreshLayout>(R.id.refresh_layout).autoLoadMore())
        TestApp.waitUntil { rows.childCount == 55 }
    }

    /**
     * Returns the first view, the root included, that matches in depth-first order, or null when
     * none does.
     */
    private fun find(view: View, match: (View) -> Boolean): View? = if (match(view)) view else
        (0 until ((view as? android.view.ViewGroup)?.childCount ?: 0)).firstNotNullOfOrNull { find(view.let { it as android.view.ViewGroup }.getChildAt(it), match) }

    // W3: the membership dialog: the benefits pager with its dots, the VIP packages, a package opens
    // the pay screen with the dialog's fromType.
    @Test
    fun w3MembershipDialogShowsBenefitsAndVipPackages() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The pager must open at item 3, and the pay intent must carry fromType 11.
        GetMemberShipDialogActivity.start(host, 11, 3)
        val dialog = Robolectric.buildActivity(GetMemberShipDialogActivity::class.java,
            shadowOf(host).nextStartedActivityForResult.intent).setup().get()
        val pager = dialog.findViewById<ViewPager>(R.id.view_pager)
        assertEquals(3, pager.currentItem)
        assertTrue(texts(pager).contains("Choose a region"))
        // Four indicator dots are expected.
        assertEquals(4, dialog.findViewById<LinearLayout>(R.id.indicator_container).childCount)
        val packages = list(dialog, R.id.vip_layout)
        TestApp.waitUntil { packages.childCount == 3 }
        // Row 1 is the 30-day package at USD 14.99.
        assertTrue(texts(packages.getChildAt(1)).containsAll(listOf("30", "days", "USD 14.99")))
        packages.getChildAt(1).performClick()
        val pay = next(dialog)
        assertEquals(BolleyPayHandlerActivity::class.java.name, pay.component!!.className)
        assertEquals(11, pay.getIntExtra("fromType", 0))
    }

    // W4: the VIP screen lists the VIP packages; a package opens the pay screen.
    @Test
    fun w4VipScreenListsVipPackages() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        BolleyGetVipActivity.start(host)
        val vip = Robolectric.buildActivity(BolleyGetVipActivity::class.java, next(host)).setup().get()
        val packages = list(vip, R.id.vip_layout)
        TestApp.waitUntil { packages.childCount == 3 }
        // Row 2 is the 90-day package at USD 34.99.
        assertTrue(texts(packages.getChildAt(2)).containsAll(listOf("90", "USD 34.99")))
        packages.getChildAt(2).performClick()
        // D5: the buy is confirmed first
        val confirm = ShadowDialog.getLatestDialog() as VipBuyConfirmDialog
        confirm.findViewById<View>(R.id.to_buy).performClick()
        assertFalse(confirm.isShowing)
        assertEquals(BolleyPayHandlerActivity::class.java.name, next(vip).component!!.className)
    }

    /**
     * Reaches the pay screen the way a user does: the VIP screen, its first package, then the
     * confirm dialog's to_buy. It returns the resumed controller so a test can pause and resume
     * the screen.
     */
    private fun openPayScreen(): org.robolectric.android.controller.ActivityController<BolleyPayHandlerActivity> {
        val host = Robolectric.buildActivity(BolleyGetVipActivity::class.java).setup().get()
        val packages = list(host, R.id.vip_layout)
        TestApp.waitUntil { packages.childCount == 3 }
        // Row 0 is the package that the pay screen must name as VIP 7 days.
        packages.getChildAt(0).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.to_buy).performClick()
        return Robolectric.buildActivity(BolleyPayHandlerActivity::class.java, next(host)).setup()
    }

    // W5: pay methods, an order, the check page; unpaid stays quiet, a settled order toasts,
    // posts the VIP and pay events and refreshes the profile.
    @Test
    fun w5PayScreenOrdersChecksAndSettles() {
        // Registering makes the onEvent methods receive posts for this test only; tearDown
        // unregisters.
        BolleyApplication.getEventBus().register(this)
        val controller = openPayScreen()
        val pay = controller.get()
        val methods = list(pay, R.id.recharge_recyclerview)
        // Three pay methods are listed. Row 1, Card at USD 4.99, is chosen through its main_lay
        // before pay_lay places the order.
        TestApp.waitUntil { methods.childCount == 3 }
        assertEquals("VIP 7 days", pay.findViewById<TextView>(R.id.item_name).text.toString())
        assertTrue(texts(methods.getChildAt(1)).containsAll(listOf("Card", "USD 4.99")))
        methods.getChildAt(1).findViewById<View>(R.id.main_lay).performClick()
        pay.findViewById<View>(R.id.pay_lay).performClick()
        // The order counts as placed once lastOrderId is set and the check page has been started.
        TestApp.waitUntil { TestApp.server.lastOrderId() != 0L && shadowOf(pay).peekNextStartedActivity() != null }
        val order = TestApp.server.lastOrderId()
        assertEquals(H5PageAc::class.java.name, next(pay).component!!.className)

        // Pausing and resuming makes the screen check the order. While the order is unpaid some
        // event is still expected, but there must be no toast and the user must not be VIP.
        controller.pause().resume()
        TestApp.waitUntil { events.isNotEmpty() }
        assertEquals(null, ShadowToast.getTextOfLatestToast())
        assertTrue(!BolleyApplication.getApplicationInstance().user.isVip)

        events.clear()
        // After settleOrder, the next resume must toast, post both events and, once the profile is
        // refreshed, mark the user VIP.
        TestApp.server.settleOrder(order)
        controller.pause().resume()
        TestApp.waitUntil { ShadowToast.getTextOfLatestToast() == "Recharge successful" }
        assertTrue(events.any { it is BolleyEventVIPSuccess } && events.any { it is BolleyEventPaySuccess })
        TestApp.waitUntil { BolleyApplication.getApplicationInstance().user.isVip }
    }

    // Error path: a failed pay/option_detail toasts the server's message and closes the pay screen.
    @Test
    fun w5FailedDetailToastsAndCloses() {
        // The first pay/option_detail call fails with code 1500, so the screen must close and show
        // the message as a toast.
        TestApp.server.failNext("pay/option_detail", 1500, "Option unavailable")
        val pay = openPayScreen().get()
        TestApp.waitUntil { pay.isFinishing }
        assertEquals("Option unavailable", ShadowToast.getTextOfLatestToast())
    }

    // D4: the recharge prompt screen shows the pay/all_options popup packages; a package opens the
    // pay screen with the prompt's fromType and the prompt closes.
    @Test
    fun d4PromptRechargeShowsPopupPackages() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The 13 passed here must reach the pay intent as fromType.
        BolleyPromptRechargeActivity.start(host, 0L, 13)
        val prompt = Robolectric.buildActivity(BolleyPromptRechargeActivity::class.java, next(host)).setup().get()
        // The packages appear in a PromotionDialog shown by the prompt, not in the prompt's own
        // layout.
        TestApp.waitUntil { ShadowDialog.getLatestDialog() is PromotionDialog }
        val packages = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.recharge_recyclerview)
        assertEquals(3, packages.childCount)
        assertTrue(texts(packages.getChildAt(0)).contains("USD 4.99"))
        packages.getChildAt(0).performClick()
        val pay = next(prompt)
        assertEquals(BolleyPayHandlerActivity::class.java.name, pay.component!!.className)
        assertEquals(13, pay.getIntExtra("fromType", 0))
        // The prompt finishes itself after handing off to the pay screen.
        TestApp.waitUntil { prompt.isFinishing }
    }

    // D4 fault: a prompt waiting for pay/all_options drops its loading when the request fails, and
    // at once when logged out, since no request is made then.
    @Test
    fun d4FailedPayOptionsHideTheLoading() {
        // The balance screen is opened only so that payOptions gets filled. Clearing it afterwards
        // makes showPromotionDialog ask again, and that request is set to fail.
        val screen = Robolectric.buildActivity(BolleyBalanceActivity::class.java).setup().get()
        TestApp.waitUntil { BolleyActivity.payOptions != null }
        BolleyActivity.payOptions = null
        TestApp.server.failNext("pay/all_options", 1500, "Busy")
        // The loading dialog must show at once and must hide after the failure.
        screen.showPromotionDialog(3)
        val loading = ShadowDialog.getLatestDialog()
        assertTrue(loading.isShowing)
        TestApp.waitUntil { !loading.isShowing }
        // An empty session counts as logged out, so the latest dialog must already be hidden when
        // showPromotionDialog returns.
        AppPreferences.setUserSession("")
        screen.showPromotionDialog(3)
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }
}
