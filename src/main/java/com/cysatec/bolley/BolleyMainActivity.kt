/*
 * Opens the main screen only when a session exists. Otherwise it launches the login screen and
 * finishes, leaving binding unset. The four bottom bars map by index onto the four pages of a
 * ViewPager2 that cannot be swiped, so the bars are the only way to change page. The messages
 * badge is refreshed on every resume, on an unread-count change and on a finished snap sync.
 */
package com.cysatec.bolley

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.ui.binding.MainActivityBinding
import com.cysatec.bolley.base.AppPreferences
import com.cysatec.bolley.base.BolleyActivity
import com.cysatec.bolley.data.event.BolleyEventChatSnapUnreadCountChanged
import com.cysatec.bolley.socket.model.SnapSyncDone
import com.cysatec.bolley.ui.chat.ChatSnapManager
import com.cysatec.bolley.ui.chat.DialogueFragment
import com.cysatec.bolley.ui.home.fragment.HomeDiscoverFragment
import com.cysatec.bolley.ui.home.fragment.MatchingFragment
import com.cysatec.bolley.ui.home.fragment.MeFragment
import com.cysatec.bolley.ui.home.view.GreenTipDialog
import com.cysatec.bolley.ui.login.BolleyLoginActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The launcher and main screen. Without a stored session it hands over to the login screen.
 * The bottom bar switches the pages: home, dating, messages and me; the lottery floats above them.
 * The green tip shows on the first start.
 */
class BolleyMainActivity : BolleyActivity() {
    lateinit var binding: MainActivityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!BolleyApplication.getApplicationInstance().isLoggedIn()) {
            startActivity(Intent(this, BolleyLoginActivity::class.java))
            finish()
            // Returning here skips every line that sets up binding, which is why onResume checks
            // the session again before refreshUnreadCount writes to it.
            return
        }
        binding = MainActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.mainViewPager.adapter = object : FragmentStateAdapter(this) {
            // The count must match the four bars below, whose list order gives the page positions;
            // position 3 is MeFragment.
            override fun getItemCount(): Int = 4

            override fun createFragment(position: Int): Fragment = when (position) {
                0 -> HomeDiscoverFragment()
                1 -> MatchingFragment()
                2 -> DialogueFragment()
                else -> MeFragment()
            }
        }
        binding.mainViewPager.isUserInputEnabled = false
        val bars = listOf(binding.homeBar, binding.datingBar, binding.msgBar, binding.profileBar)
        bars.forEachIndexed { index, bar ->
            bar.setOnClickListener {
                // Exactly one bar is selected afterwards: the clicked one, matched by identity.
                bars.forEach { it.isSelected = it === bar }
                binding.mainViewPager.currentItem = index
            }
        }
        // Matches page 0, which ViewPager2 shows first.
        binding.homeBar.isSelected = true
        binding.lotteryLay.load(this)
        if (AppPreferences.isFlagEnabled(GreenTipDialog.getKey())) {
            GreenTipDialog(this).show()
        }
    }

    override fun onResume() {
        super.onResume()
        if (BolleyApplication.getApplicationInstance().isLoggedIn()) {
            refreshUnreadCount()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: BolleyEventChatSnapUnreadCountChanged) {
        refreshUnreadCount()
    }

    /** New messages arrived and were stored. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: SnapSyncDone) {
        refreshUnreadCount()
    }

    private fun refreshUnreadCount() {
        // Kept in the screen's subscriptions so it is disposed with the screen. An error leaves
        // the badge as it was.
        addSubscription(ChatSnapManager.unreadCountObservable()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ showUnreadCount(it) }, { }))
    }

    /** The messages bar's badge: the unread total, 99+ above 99, a bare dot for -9527 (muted chats only). */
    fun showUnreadCount(count: Int) {
        // A count of 0 hides the badge. 150 shows 99+, 42 shows 42, and any negative count shows
        // the badge with no text.
        binding.msgTips.visibility = if (count == 0) android.view.View.GONE else android.view.View.VISIBLE
        binding.msgTips.text = when {
            count < 0 -> ""
            count > 99 -> "99+"
            else -> count.toString()
        }
    }

    /**
     * True when activityListeners holds any entry.
     */
    fun isAnyPanelShowing(): Boolean = activityListeners.isNotEmpty()
}
