/*
 * Shows a paged list of chat boxes: single-chat boxes are read from the local greenDAO database 50
 * rows at a time, and on the first page a system-notification box, built from a cached preference,
 * is put in front of them. Lifecycle callbacks, scroll state, load-more and many EventBus events
 * restart or continue loading through loadChatBoxes, which shares the pageIndex, loading, resumed
 * and scrolling fields with the rest of the class. After each load, and whenever scrolling stops,
 * the users of the visible rows are subscribed to or unsubscribed from online status through
 * SocketManager. Long-press delete or a remove event hides a box locally by giving it weight -1
 * and then calls two socket requests. onActivityCreated must run before any load, because it
 * assigns the lateinit adapter and layout manager that every other path reads.
 */
package com.cysatec.bolley.ui.chat

import recycler.BaseViewHolder
import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.PopupMenu
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.auvchat.proto.club9.Club9Object
import com.cysatec.base.BaseApplication
import com.cysatec.bolley.BolleyApplication
import com.cysatec.bolley.BolleyMainActivity
import com.cysatec.bolley.Navigator
import com.cysatec.bolley.R
import com.cysatec.bolley.base.AppPreferences
import com.cysatec.bolley.base.BaseBindingFragment
import com.cysatec.bolley.base.ActivityGate
import com.cysatec.bolley.data.ChatBox
import com.cysatec.bolley.data.SysNotifyLatestInfo
import com.cysatec.bolley.data.event.BolleyEventChatSnapUnreadCountChanged
import com.cysatec.bolley.data.event.BolleyEventOnlineStatusSync
import com.cysatec.bolley.data.event.ChatBoxRemoveEvent
import com.cysatec.bolley.greendao.ChatBoxDao
import com.cysatec.bolley.push.PushHelper
import com.cysatec.bolley.socket.ChatSocketApi
import com.cysatec.bolley.socket.SocketManager
import com.cysatec.bolley.socket.model.ActivityNotifyEvent
import com.cysatec.bolley.socket.model.ChatBoxSyncDone
import com.cysatec.bolley.socket.model.SnapClearSyncDone
import com.cysatec.bolley.socket.model.SnapSyncDone
import com.cysatec.bolley.socket.rsp.SocketCommonObserver
import com.cysatec.bolley.socket.rsp.SocketRsp
import com.cysatec.bolley.ui.chat.adapter.DialogueAdapter
import com.cysatec.http.rsp.CommonRsp
import com.cysatec.util.FontUtils
import com.lzf.easyfloat.utils.DisplayUtils
import app.ui.binding.DialogueFragmentBinding
import db.DbManager
import helper.ActivityHelper
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers
import common.JsonUtils
import callback.ApiCallback
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Registers itself as the adapter's click listener, so a tap on any row reaches onItemClick with
 * the row's ChatBox.
 */
class DialogueFragment : BaseBindingFragment<DialogueFragmentBinding>(), BaseViewHolder.ChatBoxItemListener<ChatBox> {

    /**
     * Receives the start time of each chat-box load from the subscriber's onStart in
     * loadChatBoxes; its body does nothing with it.
     */
    fun recordRequestTime(timeMillis: Long) {

    }

    /**
     * Guards against overlapping load-more calls; set before a load starts and cleared in that
     * load's onComplete or onError.
     */
    private var loading: Boolean = false
    /**
     * True only between onResume and onPause; online-status subscription after a load and
     * online-status redraws both require it.
     */
    private var resumed: Boolean = false
    private var scrolling: Boolean = false
    /**
     * Index of the next database page to load; 0 means a full reload and -1 means the last page
     * has been reached.
     */
    private var pageIndex: Int = 0
    private val pageSize = 50
    /**
     * Assigned in onActivityCreated; reading it earlier, for example from an event that arrives
     * before the view exists, throws UninitializedPropertyAccessException.
     */
    private lateinit var dialogueAdapter: DialogueAdapter
    private lateinit var linearLayoutManager: LinearLayoutManager

    override fun onItemClick(position: Int, chatbox: ChatBox) {


        // Type 0 opens the chat for the box id and type 5 opens the system notification screen;
        // taps on rows of any other type do nothing.
        when (chatbox.type) {
            // single chat
            0 -> {
                activity?.let {
                    if (it !is BolleyMainActivity || it.isFinishing) {
                        // Because let is inline, this return leaves onItemClick itself, so a host
                        // that is finishing or is not the main activity gets no navigation.
                        return
                    }
                    Navigator.openChat(it, chatbox.id)
                }
            }
            // system notification
            5 -> {
                startActivity(Intent(context, BolleySystemNotificationActivity::class.java))
            }
        }
    }

    /**
     * Overwrites the load guard from outside: true blocks load-more calls until a load finishes,
     * and false lets a second load-more start while one is still running.
     */
    fun setLoading(loading: Boolean) {
        this.loading = loading
    }

    /**
     * pageIndex is still 0 on the first lazy load, so that load also adds the system-notification
     * box.
     */
    override fun onLazyLoad() {
        loadChatBoxes()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        ActivityHelper.setupRootView(context, binding.contentLayout)

        binding.refreshLayout.setEnableRefresh(false)
        binding.refreshLayout.setEnableLoadMore(true)

        linearLayoutManager = LinearLayoutManager(context)
        binding.dialogueListRecycler.layoutManager = linearLayoutManager
        binding.dialogueListRecycler.setItemViewCacheSize(20)
        // Adds bottom padding equal to the navigation bar height under the last row only, so that
        // row is not hidden behind the bar; dialogueAdapter is read here safely because it is
        // assigned before the recycler gets its adapter.
        binding.dialogueListRecycler.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                super.getItemOffsets(outRect, view, parent, state)
                val position = parent.getChildAdapterPosition(view)
                if (position == dialogueAdapter.itemCount - 1) {
                    context?.let {
                        if (DisplayUtils.hasNavigationBar(it)) {
                            outRect.bottom = DisplayUtils.getNavigationBarHeight(it)
                        }
                    }
                }
            }
        })
        dialogueAdapter = DialogueAdapter(requireActivity())
        dialogueAdapter.setOnItemClickListener(this)
        dialogueAdapter.setOnItemLongClickListener(object : DialogueAdapter.LongClickListener {
            override fun onItemLongClick(position: Int, itemData: ChatBox, itemView: View) {
                // The menu is anchored to the long-pressed row, and onDeleteClicked ignores which
                // menu item was chosen, so any item from menu_del deletes the box.
                val popupMenu = PopupMenu(requireActivity(), itemView)
                popupMenu.gravity = Gravity.CENTER
                popupMenu.menuInflater.inflate(R.menu.menu_del, popupMenu.menu)
                popupMenu.show()
                popupMenu.setOnMenuItemClickListener { item -> onDeleteClicked(itemData, item) }
            }
        })
        // Adds a 10dp top gap only above adapter position 1, for example between the first row
        // (the system-notification box when one exists) and the second; every other row gets 0.
        binding.dialogueListRecycler.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                super.getItemOffsets(outRect, view, parent, state)
                val position = parent.getChildAdapterPosition(view)
                if (position == 1) {
                    outRect.top = dp2px(10f)
                } else {
                    outRect.top = 0
                }
            }
        })
        binding.dialogueListRecycler.adapter = dialogueAdapter
        binding.dialogueListRecycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // When scrolling stops, the visible users are subscribed to online status; the
                // scrolling flag also makes online-status events skip redraws while the list
                // moves.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    scrolling = false
                    syncOnlineStatus(true)
                } else {
                    scrolling = true
                }

            }
        })
        // Sets pageIndex to 0 before loading, so the result replaces the adapter's items instead
        // of being appended.
        binding.refreshLayout.setOnRefreshListener { layout ->
            pageIndex = 0
            loadChatBoxes()
        }
        // Keeps the current pageIndex, so the next page is appended; loadChatBoxes turns load-more
        // off once pageIndex becomes -1.
        binding.refreshLayout.setOnLoadMoreListener { layout -> loadChatBoxes() }
        binding.enableNotifyLayout.setOnClickListener { v: View? ->
            ActivityGate.openSettings(requireActivity())
        }
        FontUtils.applyFont(binding.dialogueToolbarTitle)

    }

    /**
     * Each sync event reloads from page 0; the load guard does not apply to page 0, so this reload
     * runs even while another load is still in flight.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(chatBoxSyncDone: ChatBoxSyncDone) {
        pageIndex = 0
        loadChatBoxes()
    }

    override fun onPause() {
        super.onPause()
        resumed = false
    }

    /**
     * On each resume the fragment fetches the latest system notification, unsubscribes the visible
     * users' online status, and shows the notification-settings banner only while
     * ActivityGate.isEnabled returns false.
     */
    override fun onResume() {
        super.onResume()
        resumed = true
        requestSysNotifyLatest()
        syncOnlineStatus(false)
        PushHelper.clearNotification(1)
        if (ActivityGate.isEnabled()) {
            binding.enableNotifyLayout.visibility = View.GONE
        } else {
            binding.enableNotifyLayout.visibility = View.VISIBLE
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(snapSyncDone: SnapSyncDone) {
        pageIndex = 0
        loadChatBoxes()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(snapUnreadCountChanged: BolleyEventChatSnapUnreadCountChanged) {
        pageIndex = 0
        loadChatBoxes()
    }

    /**
     * Only pageIndex is reset here; the list reloads only when requestSysNotifyLatest returns
     * data, and again through the unread-count event it posts at the end.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(sysNotify: Club9Object.SysNotify) {
        pageIndex = 0
        requestSysNotifyLatest()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(activityNotifyEvent: ActivityNotifyEvent) {
        pageIndex = 0
        loadChatBoxes()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(snapClearSyncDone: SnapClearSyncDone) {
        pageIndex = 0
        loadChatBoxes()
    }

    @SuppressLint("CheckResult")
    private fun loadChatBoxes() {
        // A load that is already in flight drops a load-more call (a reload from page 0 always runs,
        // after the one in flight: loads run one at a time); the flag clears again in onComplete or
        // onError.
        if (loading && pageIndex != 0) {
            return
        }
        loading = true
        // The page is captured once, so the query offset and the choice between setItems and
        // addItems in onNext do not shift if an event changes pageIndex while the load runs.
        val startPage = pageIndex
        // Written on the background thread and read in onNext; it holds the raw row count before
        // filtering and decides whether another page exists.
        var rowCount = 0

        //query local chat list
        var chatBoxesObservable: Observable<List<ChatBox>> =
            Observable.create<List<ChatBox>> { emitter ->
                val query: List<ChatBox> =
                    DbManager.getInstance().daoSession.chatBoxDao.queryBuilder()
                        .where(
                            ChatBoxDao.Properties.Weight.notEq(-1),
                            ChatBoxDao.Properties.Type.eq(0)
                        )
                        .orderDesc(
                            ChatBoxDao.Properties.Weight,
                            ChatBoxDao.Properties.Update_time
                        )
                        .offset(startPage * pageSize)
                        .limit(pageSize).build().list()
                rowCount = query.size
                for (chatBox in query) {
                    // setLastInfoData runs on every row, including rows that showChatBox then
                    // filters out.
                    chatBox.setLastInfoData()
                }
                val filteredList = ArrayList<ChatBox>()
                for (chatBox in query) {
                    if (chatBox.showChatBox()) {
                        filteredList.add(chatBox)
                    }
                }
                emitter.onNext(filteredList)
                emitter.onComplete()
            }

        if (startPage == 0) {
            // Builds zero or one system-notification box (type 5) from the cached info; nothing is
            // added when no info has been stored.
            val sysNotifyObservable = Observable.create<List<ChatBox>> { emitter ->
                val info = AppPreferences.getSysNotifyLastInfo()
                val sysNotifyBoxes = ArrayList<ChatBox>()
                if (info != null) {
                    val box = buildChatBox(info, 5)
                    sysNotifyBoxes.add(box)
                }

                emitter.onNext(sysNotifyBoxes)
                emitter.onComplete()
            }
            // The system box goes first, so on page 0 with 50 rows of which 48 pass the filter the
            // adapter gets 49 items, and rowCount is still 50, so pageIndex moves to 1.
            chatBoxesObservable = Observable.zip(chatBoxesObservable,
                sysNotifyObservable,
                BiFunction<List<ChatBox>, List<ChatBox>, List<ChatBox>> { chatBoxes: List<ChatBox>, sysNotifyBoxes: List<ChatBox> ->
                    val totalChatBoxes = ArrayList<ChatBox>()
                    totalChatBoxes.addAll(sysNotifyBoxes)
                    totalChatBoxes.addAll(chatBoxes)
                    totalChatBoxes
                })
        }
        addSubscription(chatBoxesObservable.subscribeOn(Schedulers.single())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableObserver<List<ChatBox>>() {
                override fun onStart() {
                    super.onStart()
                    recordRequestTime(System.currentTimeMillis())
                }

                override fun onNext(chatBoxes: List<ChatBox>) {
                    if (startPage == 0) {
                        // Page 0 replaces the adapter's whole list; later pages are appended after
                        // the existing items.
                        dialogueAdapter.setItems(chatBoxes)
                    } else {
                        dialogueAdapter.addItems(chatBoxes)
                    }
                    // A database page shorter than pageSize marks the last page (boxes that
                    // showChatBox filtered out still count): pageIndex becomes -1 and load-more is
                    // disabled until a reset to 0.
                    if (rowCount < pageSize) {
                        pageIndex = -1
                        binding.refreshLayout.setEnableLoadMore(false)
                    } else {
                        pageIndex = startPage + 1
                        binding.refreshLayout.setEnableLoadMore(true)
                    }
                }

                // Only the guard is cleared: pageIndex stays the same, so the next load-more asks
                // for the same page again, and the refresh and load-more indicators are not
                // finished here.
                override fun onError(e: Throwable) {
                    loading = false
                }

                override fun onComplete() {
                    loading = false
                    binding.refreshLayout.finishRefresh()
                    binding.refreshLayout.finishLoadMore()
                    // Subscribes the online status of the rows now on screen, but only while the
                    // fragment is resumed.
                    if (resumed) syncOnlineStatus(true)
                }
            }))
    }

    /**
     * Returns the adapter items between the first and last visible positions, or null when the
     * list is empty or either position is -1.
     */
    private fun getVisibleChatBoxes(): List<ChatBox?>? {
        val list = dialogueAdapter.getItems()
        if (list.isNullOrEmpty()) {
            return null
        }

        var firstPosition = linearLayoutManager.findFirstVisibleItemPosition()
        var lastPosition = linearLayoutManager.findLastVisibleItemPosition()
        // Caps the range at the last adapter index: first 3, last 12 and itemCount 10 give the
        // slice 3..9.
        if (lastPosition >= dialogueAdapter.itemCount) {
            lastPosition = dialogueAdapter.itemCount - 1
        }
        return if (firstPosition >= 0 && lastPosition >= 0) {
            list.slice(firstPosition..lastPosition)
        } else {
            null
        }
    }

    @SuppressLint("CheckResult")
    private fun removeChatBox(chatbox: ChatBox) {
        // The row leaves the list at once, before any socket reply arrives.
        dialogueAdapter.removeItem(chatbox)

        // apply changes the caller's ChatBox as well, and the saved weight of -1 keeps the box out
        // of every later page query.
        DbManager.getInstance().saveChatBoxes(listOf(chatbox.apply { weight = -1 }))

        // Both socket requests run together, and only the getChatBoxes response is passed on to
        // the observer; the detail response is dropped.
        val observable = Observable.zip(
            ChatSocketApi.getChatBoxes(listOf<Long>(chatbox.id)),
            ChatSocketApi.getChatBoxDetail(chatbox.id)
        ) { chatBoxesRsp: SocketRsp, _: SocketRsp ->
            chatBoxesRsp
        }
        addSubscription(observable.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : SocketCommonObserver<SocketRsp>() {
                override fun onEnd() {
                    super.onEnd()
                }

                override fun onSuccess(rsp: SocketRsp) {
                    // A failure message is shown through showCommonRspFailMsg; the deleted row is
                    // not put back.
                    rsp.showCommonRspFailMsg()
                }
            })
        )
    }

    private fun onDeleteClicked(chatbox: ChatBox, item: MenuItem): Boolean {
        removeChatBox(chatbox)
        return true
    }

    /**
     * online true subscribes and false unsubscribes the users of the visible single-chat rows;
     * nothing is sent when the list is empty, the network is unavailable or no user id is found.
     */
    private fun syncOnlineStatus(online: Boolean) {
        if (dialogueAdapter.itemCount <= 0) {
            return
        }
        if (!BaseApplication.isNetworkAvailable()) {
            return
        }
        val userIds = ArrayList<Long>()
        val visible = getVisibleChatBoxes()
        visible?.let {
            for (chatBox in visible) {
                if (chatBox?.type == 0) {
                    // Only type-0 boxes take part, each adding the uid of the user that
                    // getSingleUser returns for the current user id.
                    val user = chatBox.getSingleUser(BolleyApplication.getApplicationInstance().currentUserId())
                    if (user != null) {
                        userIds.add(user.uid)
                    }
                }
            }

        }

        if (userIds.isNullOrEmpty()) {
            return
        }
        if (online) {
            SocketManager.subscribeOnlineStatus(userIds)
        } else {
            SocketManager.unsubscribeOnlineStatus(userIds)
        }
    }

    /**
     * Wraps notification info in a ChatBox of the given type, using getShowTitle as
     * additional_info unless it is empty, in which case getTitle is used.
     */
    private fun buildChatBox(latestInfo: SysNotifyLatestInfo, boxType: Int): ChatBox {
        val box = ChatBox()
        box.type = boxType
        box.additional_info = if (TextUtils.isEmpty(latestInfo.getShowTitle())) latestInfo.getTitle() else latestInfo.getShowTitle()
        box.update_time = latestInfo.update_time
        box.unread_count = latestInfo.unread_count
        return box
    }

    @SuppressLint("CheckResult")
    private fun requestSysNotifyLatest() {
        // On success with data, the info is cached as JSON for the page-0 query to read, and the
        // list reloads; onEnd then posts an unread-count event, which this fragment also handles
        // with another page-0 reload.
        addSubscription(BolleyApplication.getApplicationInstance()
            .api
            .getLatestSysNotifyInfo()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : ApiCallback<CommonRsp<SysNotifyLatestInfo>>() {
                override fun onSuccess(rsp: CommonRsp<SysNotifyLatestInfo>) {
                    val data = rsp.data
                    if (data != null) {
                        AppPreferences.setSysNotifyLastInfo(JsonUtils.toJson(data))
                        pageIndex = 0
                        loadChatBoxes()
                    }
                }

                override fun onEnd() {
                    super.onEnd()
                    BolleyApplication.getEventBus()
                        .post(BolleyEventChatSnapUnreadCountChanged())
                }
            }))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(onlineStatusSync: BolleyEventOnlineStatusSync) {

        val hostActivity = activity
        if (hostActivity == null || hostActivity.isFinishing) {
            return
        }
        // Redraws are skipped while the list moves or the fragment is paused; the next status
        // event redraws the rows then on screen.
        if (scrolling || !resumed) {
            return
        }
        val start = linearLayoutManager.findFirstVisibleItemPosition()
        val end = linearLayoutManager.findLastVisibleItemPosition()
        // Rebinds only the visible range, passing false as the change payload, so rows off screen
        // are not rebound.
        dialogueAdapter.notifyItemRangeChanged(start, end - start + 1, false)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(removeEvent: ChatBoxRemoveEvent?) {
        // A remove event takes the same path as long-press delete: the row is removed, weight -1
        // is saved and the socket requests run.
        if (removeEvent != null) {
            removeChatBox(removeEvent.chatbox)
        }
    }
}
