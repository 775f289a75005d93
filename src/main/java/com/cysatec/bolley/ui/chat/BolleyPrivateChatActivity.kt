/*
 * A chat screen for a single conversation partner, built from a chat box looked up by the id
 * passed in the intent. It hosts a ChatFragment that shows the messages, and its top bar shows the
 * partner's name and online status. A "more" action sheet leads to the follow/unfollow,
 * block/unblock and report flows. Each flow sends an api request on an io thread and applies the
 * result to the in-memory user on the main thread. The chat is marked read locally and over the
 * socket when the screen opens, on back, and whenever a sync adds messages while it is in the
 * foreground. Event bus handlers keep the name and status current, and onResume/onPause tell
 * SocketManager which partner uid is active.
 */
package com.cysatec.bolley.ui.chat

import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import com.cysatec.base.dlg.FcRCDlg
import com.cysatec.bolley.BolleyApplication
import com.cysatec.bolley.R
import com.cysatec.bolley.base.BolleyActivity
import com.cysatec.bolley.base.DateUtils
import com.cysatec.bolley.data.ChatBox
import com.cysatec.bolley.data.ChatJsonMessage
import com.cysatec.bolley.data.FollowResp
import com.cysatec.bolley.data.OnlineStatus
import com.cysatec.bolley.data.Snap
import com.cysatec.bolley.data.User
import com.cysatec.bolley.data.event.BolleyEventChatDisplayNameChanged
import com.cysatec.bolley.data.event.BolleyEventChatSnapUnreadCountChanged
import com.cysatec.bolley.data.event.BolleyEventOnlineStatusSync
import com.cysatec.bolley.data.event.BolleyEventProfileFollowedChanged
import com.cysatec.bolley.data.event.ChatBoxRemoveEvent
import com.cysatec.bolley.push.PushHelper
import com.cysatec.bolley.socket.ChatSocketApi
import com.cysatec.bolley.socket.SocketManager
import com.cysatec.bolley.socket.model.SnapSyncDone
import com.cysatec.bolley.ui.call.BolleyGiftPlayerActivity
import com.cysatec.http.rsp.CommonRsp
import com.lzf.easyfloat.utils.DisplayUtils
import callback.ApiCallback
import util.ActivityListener
import common.JsonUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import actionsheet.ActionSheetDialog
import store.ChatBoxStore
import app.ui.binding.ActivityBolleyPrivateChatBinding
import dialog.CancelDialog
import helper.ActivityHelper
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers

class BolleyPrivateChatActivity : BolleyActivity() {

    private lateinit var binding: ActivityBolleyPrivateChatBinding
    /**
     * Assigned only in onCreate after the store lookup succeeds, so markChatRead and the sync
     * handler must not run before that point.
     */
    private lateinit var chatBox: ChatBox
    /**
     * Also set only in onCreate; onKeyDown forwards to it, so it must exist before any key reaches
     * the activity.
     */
    private lateinit var fragment: ChatFragment
    /**
     * Null when the chat box yields no single user; every follow, block and report menu entry is
     * then left out.
     */
    private var user: User? = null
    /**
     * Defaults to 0 when the intent has no "get_chatbox_key" extra; that id then finds no stored
     * box and the screen finishes.
     */
    private var chatBoxId: Long = 0
    /**
     * Holds whatever updateOnlineStatusView last resolved, which getOnlineStatus returns to
     * callers.
     */
    private var onlineStatus: OnlineStatus? = null
    /**
     * Created once and reused for every block confirmation, with its listener replaced each time;
     * onDestroy cancels it and drops the reference.
     */
    private var cancelDialog: CancelDialog? = null

    companion object

    /**
     * Both callers pass the partner's uid here. The removal event is posted before the request, so
     * listeners drop the chat box whatever the server answers.
     */
    private fun removeAndBlock(boxId: Long) {
        BolleyApplication.getEventBus().post(ChatBoxRemoveEvent(chatBox))
        addSubscription(
            BolleyApplication.getApplicationInstance().api.addToBlackList(boxId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : ApiCallback<CommonRsp<Map<String, Int>>>() {
                    override fun onSuccess(rsp: CommonRsp<Map<String, Int>>) {
                        if (rsp.getCode() == 0) {
                            // A zero code marks the user as manually blocked and clears the follow
                            // flag, so the menu offers unblock and follow next time.
                            user?.blockManualy(true)
                            user?.setFollowed(0)
                        }
                    }

                    override fun onFailure(msg: String) {
                    }

                    // The screen closes from onEnd rather than onSuccess, so it finishes even when
                    // the block request reports a non-zero code.
                    override fun onEnd() {
                        super.onEnd()
                        finish()
                    }
                })
        )
    }

    /**
     * A user who is already a buddy is sent to the unfollow confirmation instead, so this one
     * entry point covers both directions.
     */
    private fun followUser(target: User) {
        if (target.isBuddyOfMe()) {
            showUnfollowConfirm(target)
        } else {
            addSubscription(
                BolleyApplication.getApplicationInstance().api.followUser(target.getUid())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(object : ApiCallback<CommonRsp<FollowResp>>() {
                        override fun onSuccess(rsp: CommonRsp<FollowResp>) {
                            // Both a zero code and a non-null payload are needed; the follow value
                            // the server returns is stored on the screen's user field, not on the
                            // target parameter.
                            if (rsp.getCode() == 0 && rsp.getData() != null) {
                                user?.setFollowed(rsp.getData().getFollow())
                                // Unlike unfollowing, a successful follow also refreshes the
                                // current user's profile and shows the notification prompt.
                                BolleyApplication.getApplicationInstance().fetchUserProfile()
                                BolleyApplication.getEventBus().post(BolleyEventProfileFollowedChanged())
                                this@BolleyPrivateChatActivity.showNotificationPrompt("cne_follow")
                            }
                        }

                        override fun onFailure(msg: String) {
                        }

                        override fun onEnd() {
                            super.onEnd()
                        }
                    })
            )
        }
    }

    private fun onBackClick(view: View) {
        onBackPressed()
    }

    private fun onMoreClick(view: View) {
        showMoreMenu()
    }

    // Reporting a user also blocks them and leaves the chat.
    private fun reportUser(targetId: Long, reasonCode: Int, reasonText: String) {
        // This posts the removal before reporting; removeAndBlock posts the same event again when
        // it starts.
        BolleyApplication.getEventBus().post(ChatBoxRemoveEvent(chatBox))
        // subscribeOn takes effect wherever it sits in the chain, so the request still runs on io
        // and the callbacks still run on the main thread.
        addSubscription(
            BolleyApplication.getApplicationInstance().api.reportSpam(targetId, DateUtils.reportType(reasonCode), reasonText)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(object : ApiCallback<CommonRsp<*>>() {
                    override fun onSuccess(commonRsp: CommonRsp<*>) {
                        isError(commonRsp)
                    }

                    // The block runs from onEnd, so it does not wait on, or depend on, the
                    // report's response code.
                    override fun onEnd() {
                        super.onEnd()
                        removeAndBlock(targetId)
                    }
                })
        )
    }

    /**
     * The uid is captured fresh in the listener on each call, so reusing the dialog never blocks
     * an earlier target.
     */
    private fun showBlockConfirm(uid: Long) {
        if (cancelDialog == null) {
            cancelDialog = CancelDialog(this)
        }
        cancelDialog!!.setMessage(getString(R.string.bolley_string_block_confirm))
        cancelDialog!!.setConfirmText(getString(R.string.bolley_string_ok))
        cancelDialog!!.setOnConfirmListener { view -> onBlockConfirmed(uid, view) }
        cancelDialog!!.show()
    }

    /**
     * The dialog is dismissed first; removeAndBlock then finishes the screen once its request
     * ends.
     */
    private fun onBlockConfirmed(uid: Long, view: View) {
        cancelDialog!!.dismiss()
        removeAndBlock(uid)
    }

    /**
     * Each label is added and then mapped at index size - 1, so action indices match display
     * positions. With a user present: 0 is follow or unfollow, 1 is block or unblock, 2 is report.
     * Without a user only the cancel text appears.
     */
    private fun showMoreMenu() {
        val menuItemsList = ArrayList<String>()
        val menuActionMap = HashMap<Int, View.OnClickListener>()
        // A local copy gives the click lambdas a fixed, non-null reference even if updateUser
        // later replaces the field.
        val currentUser = user
        if (currentUser != null) {
            // Labels reflect the user's state at the moment the sheet opens, not when an item is
            // tapped.
            menuItemsList.add(getString(if (currentUser.isBuddyOfMe()) R.string.bolley_string_un_follow else R.string.bolley_string_follow))
            menuActionMap[menuItemsList.size - 1] = View.OnClickListener { view -> onFollowMenuClick(currentUser, view) }
            menuItemsList.add(getString(if (currentUser.isBuddyBlocked()) R.string.bolley_string_move_out_black_list else R.string.bolley_string_block))
            menuActionMap[menuItemsList.size - 1] = View.OnClickListener { view -> onBlockMenuClick(currentUser, view) }
            menuItemsList.add(getString(R.string.bolley_string_report))
            menuActionMap[menuItemsList.size - 1] = View.OnClickListener { view -> onReportMenuClick(currentUser, view) }
        }
        val cancelMenuStr = getString(R.string.bolley_string_cancel)
        ActionSheetDialog(
            null,
            null,
            cancelMenuStr,
            menuItemsList.toTypedArray(),
            null,
            this,
            ActionSheetDialog.ActionSheetStyle.ActionSheet
        ) { item, selectedIndex -> onMenuItemClick(menuActionMap, item, selectedIndex) }.show()
    }

    private fun onFollowMenuClick(currentUser: User, view: View?) {
        followUser(currentUser)
    }

    private fun onBlockMenuClick(currentUser: User, view: View?) {
        toggleBlock(currentUser)
    }

    private fun onReportMenuClick(currentUser: User, view: View?) {
        showReportDialog(currentUser.getUid())
    }

    /**
     * Any index with no mapped action does nothing. The handlers are called with a null view,
     * which is why their view parameters are nullable.
     */
    private fun onMenuItemClick(menuActionMap: HashMap<Int, View.OnClickListener>, v: Any?, index: Int) {
        val selectedItem = menuActionMap[index]
        selectedItem?.onClick(null)
    }

    private fun showReportDialog(uid: Long) {
        // The position of each option is the reason code: indices 0 to 4 are passed straight on as
        // reasonCode, and the last one needs typed text.
        val reportOptions = arrayOf<String?>(
            getString(R.string.bolley_string_report_saorao),
            getString(R.string.bolley_string_report_cheat),
            getString(R.string.bolley_string_report_sex),
            getString(R.string.bolley_string_report_iligal),
            getString(R.string.bolley_string_report_other)
        )
        ActionSheetDialog(
            null,
            null,
            getString(R.string.bolley_string_cancel),
            reportOptions,
            null,
            this,
            ActionSheetDialog.ActionSheetStyle.ActionSheet
        ) { item, idx -> onReportOptionSelected(uid, item, idx) }.show()
    }

    private fun onReportOptionSelected(uid: Long, item: Any?, index: Int) {
        // Indices 0 to 3 report at once with empty text, 4 opens a text input first, and any other
        // index is ignored. For example, tapping the second option gives reportUser(uid, 1, ""),
        // which sends DateUtils.reportType(1).
        if (index in 0..3) {
            reportUser(uid, index, "")
        } else if (index == 4) {
            showOtherReportDialog(uid)
        }
    }

    private fun showOtherReportDialog(uid: Long) {
        // The dialog is enabled for text input, and its submit button reads that text through
        // onReportReasonSubmit.
        val reportDialog = FcRCDlg(this)
        reportDialog.setTitleText(getString(R.string.bolley_string_report_reason))
        reportDialog.setInputEnabled(true)
        reportDialog.setPositiveButton(getString(R.string.bolley_string_submit)) { view -> onReportReasonSubmit(reportDialog, uid, view) }
        reportDialog.show()
    }

    private fun onReportReasonSubmit(dialog: FcRCDlg, uid: Long, view: View) {
        val reason = dialog.getInput()
        // Empty input returns before the dismiss, so the dialog stays open and nothing is sent
        // until a reason is typed.
        if (TextUtils.isEmpty(reason)) return
        dialog.dismiss()
        // The reason code is fixed at 4 to match the position of the last option in
        // showReportDialog.
        reportUser(uid, 4, reason)
    }

    private fun showUnfollowConfirm(targetUser: User) {
        // A new dialog is built on each call, unlike the reused block confirmation, and it is
        // handed along so the request can close it.
        val unfollowDialog = CancelDialog(this)
        unfollowDialog.setMessage(getString(R.string.bolley_string_confirm_unfollow))
        unfollowDialog.setConfirmText(getString(R.string.bolley_string_ok))
        unfollowDialog.setOnConfirmListener { view -> onUnfollowConfirmed(targetUser, unfollowDialog, view) }
        unfollowDialog.show()
    }

    private fun onUnfollowConfirmed(targetUser: User, dialog: CancelDialog, view: View) {
        unfollowUser(targetUser, dialog)
    }

    /**
     * Unblocking asks for no confirmation. A zero code only clears the block flag, and the follow
     * state is left as it is.
     */
    private fun unblockUser(uid: Long) {
        addSubscription(
            BolleyApplication.getApplicationInstance().api.removeFromBlackListResult(uid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : ApiCallback<CommonRsp<Map<String, Int>>>() {
                    override fun onSuccess(rsp: CommonRsp<Map<String, Int>>) {
                        if (rsp.getCode() == 0) {
                            user?.blockManualy(false)
                        }
                    }

                    override fun onFailure(msg: String) {
                    }

                    override fun onEnd() {
                        super.onEnd()
                    }
                })
        )
    }

    /**
     * A zero code with data stores the new follow value and posts the followed-changed event. The
     * dialog is dismissed in onEnd, so it stays up while the request runs.
     */
    private fun unfollowUser(targetUser: User, dialog: CancelDialog) {
        addSubscription(
            BolleyApplication.getApplicationInstance().api.unfollowUser(targetUser.getUid())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : ApiCallback<CommonRsp<FollowResp>>() {
                    override fun onSuccess(rsp: CommonRsp<FollowResp>) {
                        if (rsp.getCode() == 0 && rsp.getData() != null) {
                            user?.setFollowed(rsp.getData().getFollow())
                            BolleyApplication.getEventBus().post(BolleyEventProfileFollowedChanged())
                        }
                    }

                    override fun onFailure(msg: String) {
                    }

                    override fun onEnd() {
                        super.onEnd()
                        dialog.dismiss()
                    }
                })
        )
    }

    /**
     * The status is resolved in order: the application's status for this uid first, then the
     * status the user object carries; if both are null the text is hidden. Display priority is
     * busy, then online, then offline. For example, a status that reports both busy and online
     * shows busy.
     */
    private fun updateOnlineStatusView() {
        val currentUser = user
        if (currentUser != null) {
            onlineStatus = BolleyApplication.getApplicationInstance().getOnlineStatus(currentUser.getUid())
            if (onlineStatus == null) {
                onlineStatus = currentUser.getOnlineStatus()
            }
            if (onlineStatus == null) {
                binding.statusText.visibility = View.GONE
            } else {
                binding.statusText.visibility = View.VISIBLE
            }
            onlineStatus?.let { status ->
                if (status.isBusy()) {
                    binding.statusText.setText(R.string.bolley_string_busy)
                    binding.statusText.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.bolley_drawable_ic_chat_detail_status_busy, 0, 0, 0
                    )
                } else if (status.isOnline()) {
                    binding.statusText.setText(R.string.bolley_string_online)
                    binding.statusText.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.bolley_drawable_ic_chat_detail_status_online, 0, 0, 0
                    )
                } else {
                    binding.statusText.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.bolley_drawable_ic_chat_detail_status_offline, 0, 0, 0
                    )
                    binding.statusText.setText(R.string.bolley_string_off_line)
                }
            }
        }
    }

    private fun initView() {
        // The root's bottom margin grows by the navigation bar height so the content is not drawn
        // under that bar; this runs after setContentView, when the root has layout params.
        if (DisplayUtils.hasNavigationBar(this)) {
            val navigationBarHeight = DisplayUtils.getNavigationBarHeight(this)
            val layoutParams = binding.root.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.bottomMargin += navigationBarHeight
        }
    }

    /**
     * Unblocking happens immediately, but blocking always goes through showBlockConfirm first.
     */
    fun toggleBlock(toggleUser: User) {
        if (toggleUser.isBuddyBlocked()) {
            unblockUser(toggleUser.getUid())
        } else {
            showBlockConfirm(toggleUser.getUid())
        }
    }

    fun getOnlineStatus(): OnlineStatus? {
        return onlineStatus
    }

    fun showDisplayName(displayedUser: User) {
        binding.nameText.text = displayedUser.getDisplayNameOrNickName()
    }

    /**
     * The chat is marked read in the local store first, the unread-count event then lets listeners
     * refresh their counts, and finally the server is told over the socket.
     */
    fun markChatRead() {
        val chatBoxStore = ChatBoxStore.getInstance()
        chatBoxStore.markRead(chatBox.getId(), 0)
        BolleyApplication.getEventBus().post(BolleyEventChatSnapUnreadCountChanged())
        addSubscription(ChatSocketApi.markRead(chatBox.getId()).observeOn(AndroidSchedulers.mainThread()).subscribe(ActivityListener()))
    }

    /**
     * Only the status view is refreshed here; the name text changes through showDisplayName or the
     * display-name event.
     */
    fun updateUser(updatingUser: User) {
        this.user = updatingUser
        updateOnlineStatusView()
    }

    /**
     * Marking read on exit clears anything that arrived while the screen was open but was not yet
     * counted as read.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        markChatRead()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBolleyPrivateChatBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.backButton.setOnClickListener { view -> onBackClick(view) }
        initView()
        chatBoxId = intent.getLongExtra("get_chatbox_key", 0)
        val storedChatBox = ChatBoxStore.getInstance().findById(chatBoxId)
        // Without a stored chat box there is nothing to show: the screen closes and setup stops
        // here.
        if (storedChatBox == null) {
            finish()
            return
        }
        chatBox = storedChatBox
        // The user is picked from the chat box using the current account's id; a null result
        // disables the user menu.
        user = chatBox.getSingleUser(BolleyApplication.getApplicationInstance().currentUserId())
        // An optional snap passed in the intent selects the fragment factory that opens the chat
        // at that target.
        val goToSnap = intent.getParcelableExtra<Snap>("goto_snap_key")
        fragment = if (goToSnap == null) {
            ChatFragment.newInstance(chatBox)
        } else {
            ChatFragment.newInstanceWithTarget(chatBox, goToSnap)
        }
        // A failing commit is caught and ignored, and setup continues with the remaining views.
        try {
            supportFragmentManager.beginTransaction().replace(R.id.frame, fragment).commit()
        } catch (ex: Throwable) {
        }
        binding.nameText.setOnClickListener { view -> onNoOpClick(view) }
        binding.moreButton.setOnClickListener { view -> onMoreClick(view) }
        updateOnlineStatusView()
        // Opening the chat counts as reading it, so its unread count is cleared straight away.
        markChatRead()
        ActivityHelper.setupRootView(this, binding.topBar)
    }

    private fun onNoOpClick(view: View) {
    }

    /**
     * The reused block dialog is cancelled so it is not left showing once the activity is
     * destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        cancelDialog?.cancel()
        cancelDialog = null
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(displayNameChangedEvent: BolleyEventChatDisplayNameChanged) {
        // With no user the uid is null, so it can't match the event's uid and the event is
        // ignored.
        val uid = user?.getUid()
        if (uid != displayNameChangedEvent.uid) return
        // Only change type 0 updates the stored display name and the title; any other type leaves
        // both unchanged.
        if (displayNameChangedEvent.changeType == 0) {
            user?.setDisplay_name(displayNameChangedEvent.newDisplayName)
            binding.nameText.text = user?.getDisplayNameOrNickName()
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // The fragment gets each key first, and the activity's default handling runs only if the
        // fragment does not consume it.
        return fragment.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event)
    }

    override fun onResume() {
        super.onResume()
        // While the screen is visible, the partner's uid is registered as the active chat with
        // SocketManager.
        user?.let {
            val uid = it.getUid()
            SocketManager.setActiveChatUid(uid)
        }
        // The push report is sent on every resume, including when there is no user.
        PushHelper.report(2, chatBoxId)
    }

    override fun onPause() {
        super.onPause()
        // No chat is on screen any more: the partner's new messages count as unread again.
        SocketManager.setActiveChatUid(0)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(snapSyncDoneEvent: SnapSyncDone) {
        // Syncs that arrive while the screen is in the background are left unread, and no
        // animation plays for them.
        if (isForeground()) {
            val addedSnaps = snapSyncDoneEvent.getAddList(chatBox.getId())
            if (addedSnaps.isNotEmpty()) {
                // The chat is marked read once per sync batch, not once for each added message.
                markChatRead()
                // Play the gift animation of newly synced JSON messages
                for (snap in addedSnaps) {
                    // Each qualifying snap starts its own player, so a batch holding two such
                    // gifts makes two play calls.
                    if (snap.getType() == 6) {
                        val chatJsonMessage = JsonUtils.fromJson(snap.getJson_content(), ChatJsonMessage::class.java)
                        if (chatJsonMessage.category == 8 && !TextUtils.isEmpty(chatJsonMessage.animation_url)) {
                            BolleyGiftPlayerActivity.play(this, chatJsonMessage.animation_url)
                        }
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(onlineStatusSyncEvent: BolleyEventOnlineStatusSync) {
        // The status view is not refreshed once the activity is finishing.
        if (!isFinishing) {
            updateOnlineStatusView()
        }
    }
}
