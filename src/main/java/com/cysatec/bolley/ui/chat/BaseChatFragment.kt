/*
 * Base fragment for a chat screen. onCreate reads the required chat box and an optional target
 * snap id from the arguments, and onCreateView inflates FragmentChatBinding. onViewCreated then
 * asks the subclass for the adapter, wires up taps, long presses, the composer and the VIP gate,
 * joins the event bus and calls loadInitialData. Subclasses own loading and every kind of sending,
 * and this base class turns user actions into calls to those hooks. Disposables added through
 * addDisposable and the bus registration both last only as long as the view.
 */
package com.cysatec.bolley.ui.chat

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.cysatec.bolley.BolleyApplication
import com.cysatec.bolley.R
import com.cysatec.bolley.base.AppPreferences
import com.cysatec.bolley.base.BolleyActivity
import com.cysatec.bolley.data.ChatBox
import com.cysatec.bolley.data.Location
import com.cysatec.bolley.data.Snap
import com.cysatec.bolley.data.User
import com.cysatec.bolley.data.event.BolleyEventNeedVip
import com.cysatec.bolley.ui.chat.adapter.ChatContentAdapter
import com.cysatec.bolley.ui.media.video.VideoPreViewActivity
import databinding.FragmentChatBinding
import db.DbManager
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import me.nereo.multi_image_selector.MultiImageSelectorActivity

/**
 * The message list and composer of a chat: the list on FragmentChatBinding, the chat box from the
 * arguments, the send engine, and the composer (text, send, media picker). A tap on a failed
 * message sends it again, on a video plays it; a long press deletes it.
 */
abstract class BaseChatFragment : Fragment() {
    /**
     * This is assigned only in onCreateView, always as a FragmentChatBinding, which the methods
     * below cast it to.
     */
    lateinit var binding: ViewBinding
    /**
     * The subclass must create this in initMessageList, which onViewCreated calls before the
     * adapter is first read.
     */
    lateinit var chatContentAdapter: ChatContentAdapter
    val chatManager = ChatSnapManager()
    lateinit var chatBox: ChatBox
    var targetSnapId: Long = 0
    var recountDisposable: Disposable? = null
    var remainingUnreadCount: Int = 0
    var pendingShareMessage: Any? = null
    var user: User? = null
    private val disposables = CompositeDisposable()
    private val nicknames = HashMap<Long, String>()
    private var recyclerListener: () -> Unit = {}

    val bolleyActivity: BolleyActivity?
        get() = activity as? BolleyActivity

    val firstVisiblePosition: Int
        get() = maxOf(0, ((binding as FragmentChatBinding).recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition())

    abstract fun loadInitialData()
    abstract fun onSnapItemClick(snap: Snap)
    abstract fun sendTextMessage(text: String)
    abstract fun sendSelectedFiles(imgPaths: ArrayList<String>)
    abstract fun sendLocation(location: Location)
    abstract fun sendTypedMessage(text: String)
    abstract fun sendVideoFile(videoPath: String)
    abstract fun deleteSnapOnServer(snap: Snap)
    abstract fun initMessageList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing CHAT_BOX argument fails here with a NullPointerException, and a missing bundle
        // reads as an empty one, so it fails the same way.
        chatBox = requireArguments().getParcelable("CHAT_BOX")!!
        targetSnapId = requireArguments().getLong("TARGET_SNAP_ID", 0)
    }

    private fun requireArguments(): Bundle = arguments ?: Bundle()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentChatBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val chatBinding = binding as FragmentChatBinding
        // This runs first because the lines below read chatContentAdapter, and a lateinit property
        // throws until it is set.
        initMessageList()
        chatBinding.recyclerView.layoutManager = LinearLayoutManager(activity)
        chatBinding.recyclerView.adapter = chatContentAdapter
        // Every layout change of the list calls whatever setRecyclerListener set last.
        chatBinding.recyclerView.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ -> recyclerListener() }
        // A snap with send status 2 takes the subclass path even if it is a video; only other
        // snaps of type 0 open the player.
        chatContentAdapter.setOnSnapClick { snap ->
            if (snap.snap_send_status == 2) onSnapItemClick(snap)
            else if (snap.type == 0) VideoPreViewActivity.start(requireActivity(), snap.play_url)
        }
        chatContentAdapter.setOnSnapLongClick { snap -> deleteSnap(snap) }
        val input = view.findViewById<EditText>(R.id.chat_input_text)
        view.findViewById<View>(R.id.chat_send_button).setOnClickListener {
            val text = input.text.toString().trim()
            if (!TextUtils.isEmpty(text)) {
                input.setText("")
                sendTypedMessage(text)
            }
        }
        view.findViewById<View>(R.id.chat_media_button).setOnClickListener { pickMedia() }
        // Once the free messages are used up, only a VIP may write; others are asked to become one.
        val inputBar = view.findViewById<CheckPermissionLinearLayout>(R.id.chat_input_bar)
        inputBar.setOnCheckPermission { AppPreferences.getImFreeStatus() != 10 || BolleyApplication.getApplicationInstance().user.isVip }
        inputBar.setOnNoPermissionTouchDown { BolleyApplication.getEventBus().post(BolleyEventNeedVip()) }
        // This is paired with the unregister in onDestroyView, so a recreated view registers again
        // without a duplicate.
        BolleyApplication.getEventBus().register(this)
        loadInitialData()
    }

    /** Images are sent together; a video goes as its own message. */
    private fun pickMedia() {
        val host = bolleyActivity ?: return
        val intent = Intent(host, MultiImageSelectorActivity::class.java)
        intent.putExtra(MultiImageSelectorActivity.EXTRA_SELECT_COUNT, 9)
        intent.putExtra("show_video", true)
        host.startActivityForResultWithCallback(intent, REQUEST_MEDIA) { _, resultCode, data ->
            val paths = data?.getStringArrayListExtra(MultiImageSelectorActivity.EXTRA_RESULT)
            // A cancelled pick, or one with no result list, sends nothing.
            if (resultCode == Activity.RESULT_OK && paths != null) {
                val images = ArrayList(paths.filter { !isVideo(it) })
                // Each video is sent on its own first, and then all the images go in one
                // sendSelectedFiles call. For example, a pick of a.jpg, b.mp4 and c.png sends
                // b.mp4, then [a.jpg, c.png].
                paths.filter { isVideo(it) }.forEach { sendVideoFile(it) }
                if (images.isNotEmpty()) {
                    sendSelectedFiles(images)
                }
            }
            true
        }
    }

    /**
     * The type is decided by the extension alone, ignoring case: clip.MOV counts as a video, and a
     * path with no dot is compared whole.
     */
    private fun isVideo(path: String): Boolean = path.substringAfterLast('.').lowercase() in listOf("mp4", "mov", "3gp", "webm")

    private fun deleteSnap(snap: Snap) {
        chatContentAdapter.removeSnap(snap)
        DbManager.getInstance().daoSession.snapDao.deleteByKey(snap.id)
        // The list and database copies go first, and only a snap with send status 0 also goes to
        // deleteSnapOnServer.
        if (snap.snap_send_status == 0) {
            deleteSnapOnServer(snap)
        }
    }

    override fun onDestroyView() {
        BolleyApplication.getEventBus().unregister(this)
        // clear, unlike dispose, lets the same CompositeDisposable accept new disposables when the
        // view is created again.
        disposables.clear()
        super.onDestroyView()
    }

    open fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean = false

    fun addDisposable(disposable: Disposable) {
        disposables.add(disposable)
    }

    fun scrollToPosition(position: Int) {
        // Negative positions are ignored, which covers scrollToLatest on an empty list, where 0 -
        // 1 gives -1.
        if (position >= 0) {
            (binding as FragmentChatBinding).recyclerView.scrollToPosition(position)
        }
    }

    fun scrollToLatest() {
        scrollToPosition(chatContentAdapter.itemCount - 1)
    }

    fun setRecyclerListener(listener: () -> Unit) {
        recyclerListener = listener
    }

    /** The first unread message: the list shows the unread count tip down to it. */
    fun onTargetChanged(snapId: Long) {
        targetSnapId = snapId
    }

    /**
     * This rounds to the nearest pixel: 3 dp at density 1.5 gives 4.5 + 0.5 = 5 px.
     */
    fun dp2px(dp: Float): Int = (dp * resources.displayMetrics.density + 0.5f).toInt()

    /** Older snaps merged into the shown ones: one per id, oldest first, without the header. */
    fun mergeSnapsById(current: List<Snap>, older: List<Snap>): List<Snap> =
        (older + current).filter { it.type != -100 }.distinctBy { it.id }.sortedBy { it.create_time }

    /** Keeps the names the partner's new messages carry; true when the partner's name changed. */
    fun collectNicknames(added: List<Snap>, updated: List<Snap>): Boolean {
        var changed = false
        for (snap in added + updated) {
            // Snaps without an owner_name are skipped.
            val name = snap.owner_name ?: continue
            // Own snaps are skipped. put returns the previous name, so only a new or different
            // name for that user gets past this check.
            if (snap.ownerId != BolleyApplication.getApplicationInstance().currentUserId() && nicknames.put(snap.ownerId, name) != name) {
                // A change is reported only when the new name also differs from the name the chat
                // box gives through getSingleUser.
                changed = changed || nicknames.size > 0 && name != chatBox.getSingleUser(BolleyApplication.getApplicationInstance().currentUserId())?.displayNameOrNickName
            }
        }
        return changed
    }

    /**
     * uid falls back to the given name when no synced snap has supplied a name for it.
     */
    fun resolveNickname(uid: Long, fallback: String): String = nicknames[uid] ?: fallback

    companion object {
        const val REQUEST_MEDIA = 601
    }
}
