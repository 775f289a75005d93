/*
 * Shows a one-to-one chat: snaps of one chat box are loaded from chatManager in pages of 20, or in
 * larger pages when there are many unread snaps or a target snap to jump to. Pulling to refresh
 * loads older pages. The adapter is kept in step with local sends, send results and socket sync
 * events that arrive through EventBus. loadInitialData wires the chatManager callbacks and the
 * refresh listener, then starts the first load and the partner profile request. A header snap of
 * type -100 is set once no older snaps remain, and it is rebuilt when the partner's server profile
 * arrives.
 */
package com.cysatec.bolley.ui.chat

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cysatec.bolley.BolleyApplication
import com.cysatec.bolley.Navigator
import com.cysatec.bolley.base.BolleyActivity
import com.cysatec.bolley.base.DateUtils
import com.cysatec.bolley.data.ChatBox
import com.cysatec.bolley.data.ChatImageMessage
import com.cysatec.bolley.data.ChatVideoMessage
import com.cysatec.bolley.data.Location
import com.cysatec.bolley.data.Snap
import com.cysatec.bolley.data.User
import com.cysatec.bolley.data.event.BolleyEventChatDisplayNameChanged
import com.cysatec.bolley.greendao.SnapDao
import com.cysatec.bolley.socket.model.SnapClearSyncDone
import com.cysatec.bolley.socket.model.SnapSyncDone
import com.cysatec.http.model.CommonLoginData
import com.cysatec.http.rsp.CommonRsp
import databinding.FragmentChatBinding
import db.DbManager
import image.ImageLoader
import java.util.concurrent.TimeUnit
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import callback.ApiCallback
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import common.JsonUtils

class ChatFragment : BaseChatFragment() {
    companion object {
        /**
         * The chat box goes into the arguments bundle under CHAT_BOX, so it is kept when the
         * fragment is re-created.
         */
        fun newInstance(chatBox: ChatBox): ChatFragment {
            val fragment = ChatFragment()
            val bundle = Bundle()
            bundle.putParcelable("CHAT_BOX", chatBox)
            fragment.arguments = bundle
            return fragment
        }

        /**
         * Same as newInstance, plus the snap's id under TARGET_SNAP_ID, for opening the chat at
         * that snap.
         */
        fun newInstanceWithTarget(chatBox: ChatBox, snap: Snap): ChatFragment {
            val fragment = ChatFragment()
            val bundle = Bundle()
            bundle.putParcelable("CHAT_BOX", chatBox)
            bundle.putLong("TARGET_SNAP_ID", snap.id)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * The partner from the chat box, set by showOtherUser. The sync handler reads it to refresh
     * the shown name.
     */
    private var otherUser: User? = null

    /**
     * Asks for up to 20 snaps older than the oldest one shown. With nothing shown, Long.MAX_VALUE
     * asks for the newest page.
     */
    private fun loadOlderSnaps() {
        val oldestTime = chatContentAdapter.getOldestSnapTime() ?: Long.MAX_VALUE
        chatManager.loadSnapList(chatBox.id, oldestTime, 20) { snaps ->
            if (snaps != null) {
                (binding as FragmentChatBinding).refreshLayout.setEnableRefresh(snaps.size == 20)
                val currentList = chatContentAdapter.dataList
                // The id of the item at the inherited firstVisiblePosition is kept, so the view
                // can return to that same item after older snaps shift every position.
                val anchorId = currentList[firstVisiblePosition].id
                val merged = mergeSnapsById(currentList, snaps)
                chatContentAdapter.setSnaps(merged)
                // Only a positive anchor id is looked up again in the merged list.
                if (anchorId > 0) {
                    val targetPosition = chatContentAdapter.dataList.map { it.id }.indexOf(anchorId)
                    scrollToPosition(targetPosition)
                }
                // A page shorter than 20 means the start of the chat is reached, so the partner
                // header is set.
                if (snaps.size != 20) {
                    chatContentAdapter.setHeaderSnap(createPlaceholderSnap(), true)
                }
            }
            (binding as FragmentChatBinding).refreshLayout.finishRefresh()
        }
    }

    /**
     * Loads the first page, scrolls to the target snap or to the newest snap, and sets up the
     * one-time unread recount. Refresh stays enabled only when the page came back full.
     */
    private fun loadInitialSnaps(unreadCount: Int) {
        // When jumping to a target snap, load at least everything newer than it, and the target
        val pageSize = if (targetSnapId > 0) {
            // Counts this chat box's snaps in the local database whose id is above targetSnapId.
            val newerCount = DbManager.getInstance().getDaoSession().getSnapDao().queryBuilder()
                .where(SnapDao.Properties.Chatbox_id.eq(chatBox.id), SnapDao.Properties.Id.gt(targetSnapId))
                .buildCount().count()
            // At least one full page is loaded. For example, 57 newer snaps gives a page of 58,
            // and 5 gives a page of 20.
            maxOf(20, newerCount.toInt() + 1)
        } else if (unreadCount > 20) {
            // More than 20 unread makes the page as large as the unread count. For example, 35
            // unread loads 35 snaps, so every unread snap is in the first page.
            unreadCount
        } else {
            20
        }

        // Long.MAX_VALUE as the time bound asks for the newest snaps.
        chatManager.loadSnapList(chatBox.id, Long.MAX_VALUE, pageSize) { snaps ->
            if (snaps != null && snaps.isNotEmpty()) {
                (binding as FragmentChatBinding).refreshLayout.setEnableRefresh(snaps.size == pageSize)
                (binding as FragmentChatBinding).loadingView.visibility = View.GONE
                if (unreadCount > 0) {
                    // onTargetChanged gets the id of the first snap in the loaded page.
                    onTargetChanged(snaps[0].id)
                    // Shortly after the list settles, recount the unread messages once
                    setRecyclerListener {
                        // The recount runs once, 200 ms after the last layout: a new layout
                        // disposes the pending delay and starts it again. Then the listener is
                        // replaced and the delay is disposed, so later layouts do not subtract
                        // again.
                        DateUtils.dispose(recountDisposable)
                        // delay runs on RxJava's computation scheduler, and observeOn brings
                        // adjustUnreadCount back to the main thread, where the layout manager may
                        // be read.
                        recountDisposable = Observable.just(0)
                            .delay(200L, TimeUnit.MILLISECONDS)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe {
                                adjustUnreadCount()
                                setRecyclerListener { }
                                DateUtils.dispose(recountDisposable)
                                recountDisposable = null
                            }
                    }
                }
                // The snaps are set before scrolling, so the positions exist in the adapter.
                chatContentAdapter.setSnaps(snaps)
                if (targetSnapId > 0) {
                    // If the target is not in this page, indexOf gives -1 and no scroll happens.
                    val targetPosition = snaps.map { it.id }.indexOf(targetSnapId)
                    if (targetPosition >= 0) {
                        scrollToPosition(targetPosition)
                    }
                } else {
                    // Without a target, the last item, the newest snap, is shown.
                    scrollToPosition(snaps.size - 1)
                }
                // A page shorter than requested means no older snaps remain.
                if (snaps.size != pageSize) {
                    chatContentAdapter.setHeaderSnap(createPlaceholderSnap(), true)
                }
            } else {
                (binding as FragmentChatBinding).loadingView.visibility = View.GONE
                // Nothing loaded (null or an empty list): the list is cleared and only the header
                // is shown.
                chatContentAdapter.clearSnaps()
                chatContentAdapter.setHeaderSnap(createPlaceholderSnap(), true)
            }
        }
    }

    /**
     * Every item from the first visible position to the end counts as read. For example, 50 items
     * with first visible 30 marks 20 as read, so a remainingUnreadCount of 35 becomes 15.
     */
    private fun adjustUnreadCount() {
        val layoutManager = (binding as FragmentChatBinding).recyclerView.layoutManager as LinearLayoutManager
        var firstVisiblePosition = layoutManager.findFirstVisibleItemPosition()
        // A result of -1, meaning no visible item, counts as 0, so every item is taken as read.
        if (firstVisiblePosition < 0) firstVisiblePosition = 0
        val readCount = chatContentAdapter.dataList.size - firstVisiblePosition
        remainingUnreadCount -= readCount
    }

    override fun loadInitialData() {
        // A pending share message is sent once and then cleared, so a second call does not send it
        // again.
        if (pendingShareMessage != null) {
            val json = JsonUtils.toJson(pendingShareMessage)
            sendJsonMessage(json)
            pendingShareMessage = null
        }

        // Each locally created snap is appended, the loading view is hidden, and the list scrolls
        // to the last item.
        chatManager.setCreateLocalSnap { snap ->
            chatContentAdapter.addSnap(snap)
            (binding as FragmentChatBinding).loadingView.visibility = View.GONE
            scrollToPosition(chatContentAdapter.itemCount - 1)
        }

        // The adapter gets both the local id and the new snap id.
        chatManager.setCreateSnapFinished { _, localId, snapId ->
            chatContentAdapter.onSnapSent(localId, snapId)
            // requireActivity throws IllegalStateException if the fragment is no longer attached
            // when this callback runs.
            val activity = requireActivity()
            // The notification prompt is skipped for other activity types and while the activity is
            // finishing.
            if (activity is BolleyActivity && !activity.isFinishing) {
                activity.showNotificationPrompt("cne_send_msg")
            }
        }

        chatManager.setCreateSnapFail { _, localId ->
            chatContentAdapter.refreshSnap(localId)
        }

        chatManager.setOnSnapDataUpdate { snap ->
            chatContentAdapter.updateSnap(snap)
        }

        // The adapter's request to jump to the newest snap is handled by scrollToLatest.
        chatContentAdapter.setOnScrollToLatest {
            scrollToLatest()
        }

        (binding as FragmentChatBinding).refreshLayout.setEnableLoadMore(false)
        (binding as FragmentChatBinding).refreshLayout.setOnRefreshListener { loadOlderSnaps() }
        (binding as FragmentChatBinding).recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if ((binding as FragmentChatBinding).tipView.visibility == View.VISIBLE) {
                }
            }
        })

        (binding as FragmentChatBinding).tipView.visibility = View.GONE
        // showOtherUser runs before the load, so the partner's name and avatar show while snaps
        // are loading.
        showOtherUser()

        // remainingUnreadCount starts at the chat box's unread count. adjustUnreadCount lowers it
        // once, after the first layout settles.
        remainingUnreadCount = chatBox.unread_count
        loadInitialSnaps(chatBox.unread_count)
        // Runs alongside the snap load. A successful reply later rebuilds the header with the
        // server's user.
        fetchOtherUserInfo()
    }

    override fun onSnapItemClick(snap: Snap) {
        chatManager.sendSnap(snap)
    }

    override fun sendTextMessage(text: String) {
        chatManager.saveDraftSnap(chatBox.id, 1, text)
    }

    override fun sendSelectedFiles(imgPaths: java.util.ArrayList<String>) {
        showSendingIndicator()
        chatManager.sendImageMessage(ChatImageMessage(chatBox.id, imgPaths))
        hideSendingIndicator()
    }

    override fun sendLocation(location: Location) {
        showSendingIndicator()
        chatManager.createAndSendSnap(chatBox.id, 10, null, location)
        hideSendingIndicator()
    }

    override fun sendTypedMessage(text: String) {
        showSendingIndicator()
        chatManager.createAndSendSnap(chatBox.id, 1, null, text)
        hideSendingIndicator()
    }

    override fun sendVideoFile(videoPath: String) {
        showSendingIndicator()
        chatManager.sendVideoMessage(ChatVideoMessage(chatBox.id, videoPath))
        hideSendingIndicator()
    }

    override fun deleteSnapOnServer(snap: Snap) {
        chatManager.deleteSnap(snap)
    }

    /**
     * Does nothing until the inherited user is set, as fetchOtherUserInfo does. Then it rebuilds
     * the header and, inside a BolleyPrivateChatActivity, passes the user to the activity.
     */
    fun refreshOtherUserTitle() {
        val user = user ?: return
        chatContentAdapter.setHeaderSnap(createPlaceholderSnap(), false)
        val activity = bolleyActivity
        if (activity is BolleyPrivateChatActivity) {
            activity.updateUser(user)
        }
    }

    // Header item (type -100) that shows the chat partner
    fun createPlaceholderSnap(): Snap {
        return Snap().apply {
            type = -100
            oppizeUser = getChatPartner()
        }
    }

    /**
     * The user fetched from the server comes first. Otherwise it falls back to what
     * chatBox.getSingleUser returns for the current user id.
     */
    fun getChatPartner(): User? {
        if (user != null) return user
        return chatBox.getSingleUser(BolleyApplication.getApplicationInstance().currentUserId())
    }

    /**
     * Returns early when the chat box yields no user. Otherwise it requests that user's info on
     * the io scheduler, handles the reply on the main thread, and registers the subscription
     * through addDisposable.
     */
    fun fetchOtherUserInfo() {
        val otherUser = chatBox.getSingleUser(BolleyApplication.getApplicationInstance().currentUserId()) ?: return
        addDisposable(BolleyApplication.getApplicationInstance().userApi.getUserInfo(otherUser.uid)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribeWith(object : ApiCallback<CommonRsp<CommonLoginData>>() {
                override fun onSuccess(resp: CommonRsp<CommonLoginData>) {
                    // Only code 0 counts as success. The new user then wins in getChatPartner, the
                    // header and title are refreshed, and the user is saved to the local database.
                    if (resp.code == 0) {
                        user = User(resp.data.user)
                        refreshOtherUserTitle()
                        DbManager.getInstance().saveUser(user)
                    }
                }

                // Failures are ignored, so the chat box's user stays in use.
                override fun onFailure(msg: String) {}
            })
        )
    }

    override fun initMessageList() {
        val activity = requireActivity()
        chatContentAdapter = com.cysatec.bolley.ui.chat.adapter.ChatContentAdapter(activity, 0)
    }

    override fun onDestroyView() {
        // Disposes a pending recount, so adjustUnreadCount cannot run after the view and binding
        // are gone.
        recountDisposable?.let { DateUtils.dispose(it) }
        super.onDestroyView()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(snapSyncDone: SnapSyncDone) {
        // Only the entries for this chat box are taken from the sync result. Deletions are passed
        // on as a set of ids.
        val addList = snapSyncDone.getAddList(chatBox.id)
        val updateList = snapSyncDone.getUpdateList(chatBox.id)
        val deleteList = snapSyncDone.getDeleteList(chatBox.id)
        val deleteIds = deleteList.map { it.id }.toSet()
        // When collectNicknames reports reloaded profiles, the title shows a new User that carries
        // only the nickname resolved for the partner's uid.
        val profileReloaded = collectNicknames(addList, updateList)
        if (profileReloaded) {
            otherUser?.let { user ->
                val activity = context as BolleyPrivateChatActivity
                val displayUser = User()
                displayUser.nick_name = resolveNickname(user.uid, user.displayNameOrNickName)
                activity.showDisplayName(displayUser)
            }
        }
        (binding as FragmentChatBinding).loadingView.visibility = View.GONE
        // The adapter applies the adds, updates, deletions and the reload flag in a single call.
        chatContentAdapter.applySync(addList, updateList, deleteIds, profileReloaded)
    }

    /**
     * Sends the JSON as the payload of a snap of type 6. loadInitialData uses it for
     * pendingShareMessage.
     */
    fun sendJsonMessage(json: String) {
        chatManager.createAndSendSnap(chatBox.id, 6, null, json)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: SnapClearSyncDone?) {
        if (event == null) return
        // The list is reloaded with no unread count, so no recount is set up. The page is 20
        // unless a target snap is set.
        loadInitialSnaps(0)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: BolleyEventChatDisplayNameChanged?) {
        if (event == null) return
        // Re-reads the partner from the chat box and refreshes the name and avatar.
        showOtherUser()
    }

    private fun hideSendingIndicator() {
    }

    private fun showSendingIndicator() {
    }

    private fun showOtherUser() {
        // Looks up the partner for the logged-in user's uid and keeps it in otherUser for the sync
        // handler.
        otherUser = chatBox.getSingleUser(BolleyApplication.getApplicationInstance().user.uid)
        otherUser?.let { user ->
            val activity = context
            if (activity is BolleyPrivateChatActivity) {
                activity.showDisplayName(user)
            }
            // The avatar is loaded at 120 dp square, converted to pixels by dp2px.
            ImageLoader.load(user.avatar_url, (binding as FragmentChatBinding).avatarImage, dp2px(120f), dp2px(120f))
            (binding as FragmentChatBinding).avatarImage.setOnClickListener {
                // Tapping the avatar opens the partner's profile by uid.
                Navigator.openUserProfile(this@ChatFragment.activity, user.uid)
            }
        }
    }
}
