/*
 * Exercises the chat list, the private chat, media uploads, the system notice screen and the
 * chat's more menu under Robolectric against TestApp's in-process server, checking the local
 * greenDAO database, the rows on screen and the server's records. Each test logs in a fresh user
 * and waits for its socket; most then create a conversation with boxWithAna, where account 1001
 * writes first so that a chat box exists on both sides. Screen content is read through texts, a
 * depth-first walk that collects visible, non-empty TextView strings, and list rows are found by
 * their text rather than by position. Media is picked by loading file paths into the picker's
 * static queue and feeding its result back to the chat.
 */
package com.cysatec.bolley

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cysatec.bolley.base.AppPreferences
import com.cysatec.bolley.base.QiniuUploadHelper
import com.cysatec.bolley.data.Snap
import com.cysatec.bolley.greendao.SnapDao
import com.cysatec.bolley.socket.SocketManager
import com.cysatec.bolley.ui.call.BolleyGiftPlayerActivity
import com.cysatec.bolley.ui.chat.BolleyPrivateChatActivity
import com.cysatec.bolley.ui.chat.BolleySystemNotificationActivity
import com.cysatec.bolley.ui.chat.ChatSnapManager
import com.cysatec.bolley.ui.chat.adapter.DialogueAdapter
import com.cysatec.bolley.ui.media.video.VideoPreViewActivity
import com.google.gson.Gson
import com.google.gson.JsonObject
import db.DbManager
import me.nereo.multi_image_selector.MultiImageSelectorActivity
import org.junit.After
import upload.UploadResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowPopupMenu
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ChatTest {
    /**
     * Account 1001, the partner whose name and messages the tests expect on list rows and in the
     * chat header.
     */
    private val ana = 1001L
    private var me = 0L

    @Before
    fun setUp() {
        TestApp.start()
        me = TestApp.loginAs("Chatter")
        // Messages and pushes travel over the socket, so nothing starts before the server sees
        // this uid connected.
        TestApp.waitUntil { TestApp.server.isConnected(me) }
    }

    @After
    fun tearDown() {
        TestApp.reset()
    }

    /**
     * Walks the view tree depth-first in child order, so a row's strings come out in hierarchy
     * order; hidden or empty TextViews are skipped, which is what lets c1 compare a row against an
     * exact list.
     */
    private fun texts(view: View): List<String> {
        val out = ArrayList<String>()
        fun walk(v: View) {
            if (v is TextView && v.visibility == View.VISIBLE && v.text.isNotEmpty()) out.add(v.text.toString())
            if (v is android.view.ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(view)
        return out
    }

    private fun openMessagesTab(): BolleyMainActivity {
        // The list fragment is created only after msg_bar is clicked, hence the wait until its
        // recycler exists.
        val main = Robolectric.buildActivity(BolleyMainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.msg_bar).performClick()
        TestApp.waitUntil { main.findViewById<RecyclerView?>(R.id.dialogue_list_recycler) != null }
        return main
    }

    private fun chatList(main: Activity): RecyclerView = main.findViewById(R.id.dialogue_list_recycler)

    /**
     * Only attached children are searched, so a row scrolled out of view reads as absent; the text
     * is matched as a substring.
     */
    private fun rowWith(list: RecyclerView, text: String): View? =
        (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { texts(it).any { t -> t.contains(text) } }

    /** Ana writes first, so her chat box is on the server and in the local database. */
    private fun boxWithAna(): Long {
        TestApp.server.sendText(ana, me, "Hi from Ana")
        // A rising unread count shows the message was stored; blockingFirst reads the observable's
        // first value on each round.
        TestApp.waitUntil { ChatSnapManager.unreadCountObservable().blockingFirst() > 0 }
        // first throws when no stored box has uid 1001.
        return DbManager.getInstance().daoSession.chatBoxDao.loadAll().first { it.uid == ana }.id
    }

    private fun openChat(boxId: Long): BolleyPrivateChatActivity {
        // get_chatbox_key carries the local box id, not the partner's uid.
        val intent = Intent(BolleyApplication.getApplicationInstance(), BolleyPrivateChatActivity::class.java).putExtra("get_chatbox_key", boxId)
        return Robolectric.buildActivity(BolleyPrivateChatActivity::class.java, intent).setup().get()
    }

    private fun messages(chat: Activity): List<String> = texts(chat.findViewById<RecyclerView>(R.id.recycler_view))

    /**
     * All stored snaps of the box, the user's own and the partner's, in no set order.
     */
    private fun storedSnaps(boxId: Long): List<Snap> =
        DbManager.getInstance().daoSession.snapDao.queryBuilder().where(SnapDao.Properties.Chatbox_id.eq(boxId)).build().list()

    private fun send(chat: Activity, text: String) {
        chat.findViewById<EditText>(R.id.chat_input_text).setText(text)
        chat.findViewById<View>(R.id.chat_send_button).performClick()
    }

    /** The media button opens the picker, which hands back the files chosen. */
    private fun pick(chat: Activity, files: List<String>) {
        // Paths are queued before the click, so the picker built below hands exactly these back.
        MultiImageSelectorActivity.nextSelection.addAll(files)
        chat.findViewById<View>(R.id.chat_media_button).performClick()
        // The click starts the picker for a result; the picker is built from that intent and its
        // result code and data are delivered back to the chat.
        val picker = shadowOf(chat).nextStartedActivityForResult
        val pickerActivity = Robolectric.buildActivity(MultiImageSelectorActivity::class.java, picker.intent).setup().get()
        shadowOf(chat).receiveResult(picker.intent, shadowOf(pickerActivity).resultCode, shadowOf(pickerActivity).resultIntent)
    }

    private fun pngFile(name: String): String {
        val file = File(BolleyApplication.getApplicationInstance().cacheDir, name)
        // A real 4×4 PNG, so code that decodes the picked file gets an actual image.
        val bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file.path
    }

    // C1: the chat list shows the boxes of the local database under the system notice entry, and reloads on a sync.
    @Test
    fun c1ChatListShowsBoxesAndSystemEntryAndReloadsOnSync() {
        val main = openMessagesTab()
        val list = chatList(main)
        // Weekend bonus is text of the system entry, so this waits for the first load of the list.
        TestApp.waitUntil { rowWith(list, "Weekend bonus") != null }
        TestApp.server.sendText(ana, me, "Hello there")
        TestApp.waitUntil(15000) { rowWith(list, "Hello there") != null }
        val row = texts(rowWith(list, "Hello there")!!)
        // The whole visible text of the row: name, last message and an unread count of 1.
        assertEquals(listOf("Ana", "Hello there", "1"), row)
        // The system entry sits at position 0, above every chat box.
        assertTrue(texts(list.getChildAt(0)).contains("System notifications"))
    }

    // C1: load more appends the next page, also after reloads that overlapped the first load; newest first.
    @Test
    fun c1LoadMoreAppendsTheNextPage() {
        val main = openMessagesTab()
        // 51 fresh accounts each write once, giving 51 boxes, one more than a first page of 50.
        val writers = (1..51).map { TestApp.server.newAccount("Writer $it", 2).getAsJsonObject("user").get("uid").asLong }
        writers.forEachIndexed { i, uid -> TestApp.server.sendText(uid, me, "Note ${i + 1}") }
        TestApp.waitUntil(20000) { DbManager.getInstance().daoSession.chatBoxDao.count() == 51L }
        val list = chatList(main)
        // 51 items: the system entry plus the first 50 boxes.
        TestApp.waitUntil(15000) { list.adapter!!.itemCount == 51 }
        val refresh = list.parent as com.scwang.smart.refresh.layout.SmartRefreshLayout
        // A pull while a reload is still running is dropped, so the user pulls again.
        TestApp.waitUntil { refresh.autoLoadMore(); list.adapter!!.itemCount == 52 }
        // drop(1) removes the system entry; 51 distinct uids show the next page added the last box
        // without duplicates from overlapping reloads.
        assertEquals(51, (list.adapter as DialogueAdapter).getItems()!!.drop(1).map { it.uid }.toSet().size)
        // Newest first: the oldest conversation gets a message and is on the reloaded first page.
        TestApp.server.sendText(writers[0], me, "Note again")
        TestApp.waitUntil(15000) { rowWith(list, "Note again") != null }
    }

    // C1: a full page of boxes with no message yet (hidden) is not the last page: load more reaches the chats behind it.
    @Test
    fun c1LoadMorePassesAPageOfHiddenBoxes() {
        boxWithAna()
        val later = System.currentTimeMillis() + 60000
        val empty = com.google.gson.JsonArray()
        // 50 message-less boxes of type 0, ids 880001 to 880050, with update_time a minute ahead
        // so they sort before the partner's box and fill the first page.
        for (i in 1..50) empty.add(JsonObject().apply { addProperty("id", 880000L + i); addProperty("type", 0); addProperty("update_time", later + i) })
        // Pushed as chatbox.sync so the client stores them: 51 boxes with the partner's.
        TestApp.server.push(me, "chatbox.sync", JsonObject().apply { add("chatboxes", empty) })
        TestApp.waitUntil { DbManager.getInstance().daoSession.chatBoxDao.count() == 51L }
        val list = chatList(openMessagesTab())
        val refresh = list.parent as com.scwang.smart.refresh.layout.SmartRefreshLayout
        // Load more is repeated until the partner's box, behind the 50 hidden ones, comes into the
        // list.
        TestApp.waitUntil { refresh.autoLoadMore(); rowWith(list, "Hi from Ana") != null }
    }

    // C1: when the scrolled list comes to rest, its visible users are subscribed to online status.
    @Test
    fun c1ListAtRestFollowsOnlineStatus() {
        // A writer of this test only, so the status change below reaches no other test.
        val olive = TestApp.server.newAccount("Olive", 2).getAsJsonObject("user").get("uid").asLong
        TestApp.server.sendText(olive, me, "Hi from Olive")
        val list = chatList(openMessagesTab())
        TestApp.waitUntil { rowWith(list, "Hi from Olive") != null }
        // Let the loads of the opening settle, so only the scroll decides the subscription.
        val settled = System.currentTimeMillis() + 1000
        TestApp.waitUntil { System.currentTimeMillis() > settled }
        var atRest = false
        // Added only after the settle, so scroll states from opening the list do not count.
        list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                atRest = newState == RecyclerView.SCROLL_STATE_IDLE
            }
        })
        list.smoothScrollToPosition(0)
        TestApp.waitUntil { atRest }
        // A socket round trip: the server has read what the scroll sent before the status changes.
        com.cysatec.bolley.socket.ChatSocketApi.getUserChatBox(olive).blockingFirst()
        // isBusy turns true on the client only if the server forwards the change, which it does
        // for a subscribed user.
        TestApp.server.setOnline(olive, 2)
        TestApp.waitUntil { SocketManager.getOnlineStatus(olive)?.isBusy == true }
    }

    // C2: the private chat shows the partner's name and the history from the database; a pull loads older pages.
    @Test
    fun c2PrivateChatShowsPartnerAndHistoryWithOlderPages() {
        val boxId = boxWithAna()
        // 24 more messages plus the first make 25 stored snaps.
        for (i in 1..24) TestApp.server.sendText(ana, me, "old $i")
        TestApp.waitUntil { storedSnaps(boxId).size == 25 }
        openChat(boxId).finish()
        val chat = openChat(boxId)
        val adapter = chat.findViewById<RecyclerView>(R.id.recycler_view).adapter!!
        TestApp.waitUntil { messages(chat).contains("old 24") }
        assertEquals("Ana", chat.findViewById<TextView>(R.id.name_text).text.toString())
        // The first page shows 20 items; one pull on the refresh layout brings the count to 26.
        assertEquals(20, adapter.itemCount)
        chat.findViewById<com.scwang.smart.refresh.layout.SmartRefreshLayout>(R.id.refresh_layout).autoRefresh()
        TestApp.waitUntil { adapter.itemCount == 26 }
        // messages reads only attached rows, so the list is scrolled to the top where the oldest
        // message is.
        chat.findViewById<RecyclerView>(R.id.recycler_view).scrollToPosition(0)
        TestApp.waitUntil { messages(chat).contains("Hi from Ana") }
    }

    // C2: a chat opened at a message with more than a page of newer ones loads and shows that message.
    @Test
    fun c2ChatOpensAtTargetBehindManyNewer() {
        val boxId = boxWithAna()
        for (i in 1..24) TestApp.server.sendText(ana, me, "old $i")
        TestApp.waitUntil { storedSnaps(boxId).size == 25 }
        // The first message, with 24 newer ones in front of it: more than the 20 items of a first
        // page.
        val target = storedSnaps(boxId).first { it.text_content == "Hi from Ana" }
        val intent = Intent(BolleyApplication.getApplicationInstance(), BolleyPrivateChatActivity::class.java)
            .putExtra("get_chatbox_key", boxId).putExtra("goto_snap_key", target)
        val chat = Robolectric.buildActivity(BolleyPrivateChatActivity::class.java, intent).setup().get()
        TestApp.waitUntil { messages(chat).contains("Hi from Ana") }
    }

    // C2: a chat box that is not stored locally closes the screen instead of leaving it half set up.
    @Test
    fun c2ChatWithUnknownBoxCloses() {
        // No local box has id 987654; the screen is already finishing when setup returns.
        assertTrue(openChat(987654L).isFinishing)
    }

    // C3: a sent text gets its server id and is stored once; the partner's reply arrives, is stored and shown; unread goes to 0.
    @Test
    fun c3SendTextGetsServerIdAndReplyIsShown() {
        val boxId = boxWithAna()
        // One unread message, the one boxWithAna had 1001 send.
        assertEquals(1, ChatSnapManager.unreadCountObservable().blockingFirst())
        val chat = openChat(boxId)
        TestApp.waitUntil { ChatSnapManager.unreadCountObservable().blockingFirst() == 0 }
        send(chat, "How are you?")
        // Two copies of the text are awaited: the sent one and the partner's reply with the same
        // text.
        TestApp.waitUntil { storedSnaps(boxId).count { it.text_content == "How are you?" } == 2 }
        // Exactly one of them is the user's own, so the sent message was stored once, not once
        // locally and again under its server id.
        val mine = storedSnaps(boxId).filter { it.text_content == "How are you?" && it.ownerId == me }
        assertEquals(1, mine.size)
        // id differs from local_id once the server id is assigned, and send status 0 is the sent
        // state.
        assertTrue(mine[0].id != mine[0].local_id && mine[0].snap_send_status == 0)
        TestApp.waitUntil { messages(chat).count { it == "How are you?" } == 2 }
        assertEquals(0, ChatSnapManager.unreadCountObservable().blockingFirst())
        // Once the chat has left the front, the partner's messages count as unread again.
        TestApp.waitUntil { TestApp.server.activeChat(me) == ana }
        // Paused through instrumentation alone: the screen is not stopped or destroyed.
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnPause(chat)
        // The pause tells the server that no chat is on screen; its partner's text comes after that.
        TestApp.waitUntil { TestApp.server.activeChat(me) == 0L }
        TestApp.server.sendText(ana, me, "Still there?")
        TestApp.waitUntil { ChatSnapManager.unreadCountObservable().blockingFirst() == 1 }
    }

    // C4: images and a video go through qiniu_token and the uploader to the server, then out as messages.
    @Test
    fun c4SendImagesAndVideoUploadsThenSends() {
        val boxId = boxWithAna()
        val chat = openChat(boxId)
        // 2048 bytes of filler as the video file; nothing decodes it as video.
        val video = File(BolleyApplication.getApplicationInstance().cacheDir, "clip.mp4").apply { writeBytes(ByteArray(2048) { it.toByte() }) }
        pick(chat, listOf(pngFile("a.png"), pngFile("b.png"), video.path))
        TestApp.waitUntil(15000) {
            val sent = storedSnaps(boxId).filter { it.ownerId == me && it.snap_send_status == 0 && it.id != it.local_id }
            // Both sends must be done with a server id: a type 8 message whose images all have an
            // id above 0 and an http URL, and a type 0 message with a video_id above 0.
            sent.any { it.type == 8 && it.multi_images.all { i -> i.id > 0 && i.img_url.startsWith("http") } } && sent.any { it.type == 0 && it.video_id > 0 }
        }
        // K5: the video message opens the video preview with its path.
        val list = chat.findViewById<RecyclerView>(R.id.recycler_view)
        TestApp.waitUntil { rows(list).any { it.findViewById<View>(R.id.chat_video_cover) != null } }
        rows(list).first { it.findViewById<View>(R.id.chat_video_cover) != null }.performClick()
        val preview = shadowOf(chat).nextStartedActivity
        assertEquals(VideoPreViewActivity::class.java.name, preview.component!!.className)
        // video_path is the local path of the picked file.
        assertEquals(video.path, preview.getStringExtra("video_path"))
    }

    private fun rows(list: RecyclerView): List<View> = (0 until list.childCount).map { list.getChildAt(it) }

    // C4 fault: every picture of a message shows, read from its local files while it is not sent; a video row shows a cover.
    @Test
    fun c4EveryPictureAndAVideoCoverShow() {
        val chat = openChat(boxWithAna())
        val video = File(BolleyApplication.getApplicationInstance().cacheDir, "clip.mp4").apply { writeBytes(ByteArray(2048) { it.toByte() }) }
        // A stored image token the server refuses fails both uploads; a failed token request would
        // fail only one of the two, and the other's token may be stored first and used by both.
        AppPreferences.setUploadImgToken("refused")
        // The token's expiry lies an hour ahead, so it is used as stored instead of fetched again.
        AppPreferences.setUploadTokenExpireTime(System.currentTimeMillis() + 3600_000L)
        pick(chat, listOf(pngFile("c.png"), pngFile("d.png")))
        val list = chat.findViewById<RecyclerView>(R.id.recycler_view)
        TestApp.waitUntil {
            // singleOrNull: exactly one row holds pictures, the two images in one message, and
            // both must show a drawable.
            val pictures = rows(list).mapNotNull { it.findViewById<android.view.ViewGroup>(R.id.chat_pictures) }.singleOrNull()
            pictures != null && pictures.childCount == 2 && (0 until 2).all { (pictures.getChildAt(it) as ImageView).drawable != null }
        }
        pick(chat, listOf(video.path))
        TestApp.waitUntil { rows(list).any { it.findViewById<View>(R.id.chat_video_cover) != null } }
        // The partner's echo of the video may be shown too: every video row shows a cover.
        assertTrue(rows(list).mapNotNull { it.findViewById<ImageView>(R.id.chat_video_cover) }.all { it.drawable != null })
    }

    // C4 fault: a video whose upload fails is marked failed, not left sending.
    @Test
    fun c4FailedVideoUploadMarksTheMessageFailed() {
        val boxId = boxWithAna()
        val chat = openChat(boxId)
        val video = File(BolleyApplication.getApplicationInstance().cacheDir, "clip.mp4").apply { writeBytes(ByteArray(2048) { it.toByte() }) }
        // The next qiniu_token request answers 500, so the video has no token; its type 0 message
        // must reach send status 2.
        TestApp.server.failNext("qiniu_token", 500, "Upload service unavailable")
        pick(chat, listOf(video.path))
        TestApp.waitUntil { storedSnaps(boxId).any { it.type == 0 && it.snap_send_status == 2 } }
    }

    // C5: a message that failed is sent again with a tap; a long press deletes a message here and on the server.
    @Test
    fun c5ResendFailedAndDeleteMessage() {
        val boxId = boxWithAna()
        val chat = openChat(boxId)
        // TestApp.reset here is followed by a send that ends with status 2; refreshLogin and the
        // wait for the connection come before the resend.
        TestApp.reset()
        send(chat, "Lost line")
        TestApp.waitUntil { storedSnaps(boxId).any { it.text_content == "Lost line" && it.snap_send_status == 2 } }
        val list = chat.findViewById<RecyclerView>(R.id.recycler_view)
        TestApp.waitUntil { rowWith(list, "Lost line")?.findViewById<View>(R.id.chat_text_error_image)?.visibility == View.VISIBLE }
        BolleyApplication.getApplicationInstance().refreshLogin()
        TestApp.waitUntil { TestApp.server.isConnected(me) }
        // A tap on the failed row sends it again; the wait below requires a server id, status 0
        // and the error image gone.
        rowWith(list, "Lost line")!!.performClick()
        TestApp.waitUntil { storedSnaps(boxId).any { it.text_content == "Lost line" && it.snap_send_status == 0 && it.id != it.local_id } }
        TestApp.waitUntil { rowWith(list, "Lost line")?.findViewById<View>(R.id.chat_text_error_image)?.visibility == View.GONE }

        // A long press on the partner's message deletes it: the row disappears and no stored snap
        // keeps that text.
        rowWith(list, "Hi from Ana")!!.performLongClick()
        TestApp.waitUntil { rowWith(list, "Hi from Ana") == null }
        assertTrue(storedSnaps(boxId).none { it.text_content == "Hi from Ana" })
    }

    // C6: a chat box deleted from the list stays gone when the list reloads.
    @Test
    fun c6DeleteChatBoxFromList() {
        boxWithAna()
        val main = openMessagesTab()
        val list = chatList(main)
        TestApp.waitUntil { rowWith(list, "Hi from Ana") != null }
        rowWith(list, "Hi from Ana")!!.performLongClick()
        val popup = ShadowPopupMenu.getLatestPopupMenu()
        // The popup's listener is invoked directly with item 0, the delete entry.
        shadowOf(popup).onMenuItemClickListener.onMenuItemClick(popup.menu.getItem(0))
        // The adapter drops the box at once, before any reload.
        assertTrue((list.adapter as DialogueAdapter).getItems()!!.none { it.uid == ana })
        // A load that read the database before the delete may still land; the reload after it must not bring the box back.
        BolleyApplication.getEventBus().post(com.cysatec.bolley.data.event.BolleyEventChatSnapUnreadCountChanged())
        TestApp.waitUntil { rowWith(list, "Weekend bonus") != null && rowWith(list, "Hi from Ana") == null }
    }

    // C7: the system entry opens the notices (sys_notify/list); a line written there goes out through the system chat sender.
    @Test
    fun c7SystemNoticesAndSystemChatSender() {
        // Clearing the unread count before any notice info is stored leaves a count of 0.
        AppPreferences.clearSysNotifyUnread()
        assertEquals(0, AppPreferences.getUnreadCount())
        val main = openMessagesTab()
        val list = chatList(main)
        TestApp.waitUntil { rowWith(list, "Weekend bonus") != null }
        rowWith(list, "Weekend bonus")!!.performClick()
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(BolleySystemNotificationActivity::class.java.name, intent.component!!.className)
        val controller = Robolectric.buildActivity(BolleySystemNotificationActivity::class.java, intent).setup()
        val notices = controller.get()
        val noticeList = notices.findViewById<RecyclerView>(R.id.system_notice_list)
        // The notice list settles at three visible strings, the first starting with Weekend bonus.
        TestApp.waitUntil { texts(noticeList).size == 3 }
        assertTrue(texts(noticeList)[0].startsWith("Weekend bonus"))
        notices.findViewById<EditText>(R.id.system_chat_input).setText("Need help")
        notices.findViewById<View>(R.id.system_chat_send).performClick()
        TestApp.waitUntil { texts(noticeList).contains("Need help") }
        // Closing the screen releases what its sender holds, so the screen is not kept reachable.
        val sender = BolleySystemNotificationActivity::class.java.getDeclaredField("sender").apply { isAccessible = true }.get(notices)
        val held = com.cysatec.bolley.ui.chat.ChatSnapSender::class.java.getDeclaredField("disposables").apply { isAccessible = true }
        controller.pause().stop().destroy()
        // After destroy the sender's CompositeDisposable holds nothing.
        assertEquals(0, (held.get(sender) as io.reactivex.disposables.CompositeDisposable).size())
    }

    // C8: a gift message arriving in the open chat opens the gift player, which plays its animation and closes.
    @Test
    fun c8GiftMessageOpensGiftPlayer() {
        val boxId = boxWithAna()
        val chat = openChat(boxId)
        val box = DbManager.getInstance().daoSession.chatBoxDao.load(boxId)
        // The gift animation file is served by the test server at its own address.
        val url = "http://" + TestApp.server.address() + "/files/seed_gift_rose.svga"
        val snap = JsonObject().apply {
            addProperty("id", 990001L); addProperty("chatbox_id", boxId); addProperty("type", 6); addProperty("ownerId", ana)
            // A type 6 snap whose json_content has category 8 and the animation URL, pushed as if
            // the partner sent it.
            addProperty("create_time", System.currentTimeMillis()); addProperty("json_content", "{\"category\":8,\"animation_url\":\"$url\"}")
        }
        TestApp.server.push(me, "snap.new", JsonObject().apply { add("snap", snap); add("chatbox", Gson().toJsonTree(box)) })
        // peek leaves the intent in the queue; nextStartedActivity then takes it.
        TestApp.waitUntil { shadowOf(chat).peekNextStartedActivity() != null }
        val intent = shadowOf(chat).nextStartedActivity
        assertEquals(BolleyGiftPlayerActivity::class.java.name, intent.component!!.className)
        val player = Robolectric.buildActivity(BolleyGiftPlayerActivity::class.java, intent).setup().get()
        TestApp.waitUntil { player.binding.giftAnimation.videoItem != null }
        // The player's SVGA view carries the animation's source, which must equal the pushed URL.
        assertEquals(url, player.binding.giftAnimation.videoItem.source)
        TestApp.waitUntil { player.isFinishing }
    }

    /** The finished files of an upload; the uploader answers on the main looper, so it is idled meanwhile. */
    private fun done(upload: io.reactivex.Observable<UploadResult>): List<UploadResult> {
        // Results are added on upload threads while the test thread reads them, hence a
        // thread-safe list.
        val results = java.util.concurrent.CopyOnWriteArrayList<UploadResult>()
        var finished = false
        // Only STATE_DONE results are kept; an error ends the wait like a completion, so a failed
        // upload shows as fewer results rather than an exception.
        upload.subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe({ if (it.state == UploadResult.STATE_DONE) results.add(it) }, { finished = true }, { finished = true })
        TestApp.waitUntil { finished }
        return results
    }

    // X6: uploads of images, a video and a voice go to the server with the token it issued; an expired token is fetched again.
    @Test
    fun x6UploadsRefreshAnExpiredToken() {
        AppPreferences.setUploadImgToken("stale")
        // Expiry 1 ms in the past forces the next upload to fetch a new token.
        AppPreferences.setUploadTokenExpireTime(System.currentTimeMillis() - 1)
        val image = done(QiniuUploadHelper.uploadImage(pngFile("x.png"))).single()
        assertTrue(image.uploadedFile.id > 0 && image.uploadedFile.url.startsWith("http"))
        // A token fetched again starts with up-, the uid and a dash, as the server issues it for
        // this user.
        assertTrue(AppPreferences.getUploadImgToken().startsWith("up-$me-"))
        val video = File(BolleyApplication.getApplicationInstance().cacheDir, "v.mp4").apply { writeBytes(ByteArray(100)) }.path
        val voice = File(BolleyApplication.getApplicationInstance().cacheDir, "a.aac").apply { writeBytes(ByteArray(100)) }.path
        val paths = listOf(pngFile("y.png"), pngFile("z.png"))
        val many = done(QiniuUploadHelper.uploadImages(paths))
        // Compared as sets, since the two uploads may finish in either order.
        assertEquals(paths.toSet(), many.map { it.sourcePath }.toSet())
        assertTrue(done(QiniuUploadHelper.uploadVideo(video)).single().uploadedFile.id > 0)
        assertTrue(done(QiniuUploadHelper.uploadVoice(voice)).single().uploadedFile.id > 0)
    }

    // P2, P3 from the chat's more menu: its labels follow the partner's state; unfollow (confirmed), follow, block (confirmed), report.
    @Test
    fun chatMenuFollowsBlocksAndReports() {
        // Depth-first search for a TextView whose whole text equals the label.
        fun find(v: View, text: String): View? = if (v is TextView && v.text.toString() == text) v
            else (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it), text) } }
        // The latest dialog is the more-menu sheet or, after a confirming item, its confirmation.
        fun sheet() = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        fun menu(chat: Activity, vararg items: String) {
            chat.findViewById<View>(R.id.more_button).performClick()
            for (item in items) find(sheet().window!!.decorView, item)!!.performClick()
        }
        fun follows() = TestApp.server.user(me).get("follow_count").asInt
        // 1001 is followed through the API first, so the menu should offer Unfollow.
        BolleyApplication.getApplicationInstance().api.followUser(ana).blockingFirst()
        var chat: Activity = openChat(boxWithAna())
        // The partner's state arrives with user_info/get: the menu then offers Unfollow.
        TestApp.waitUntil {
            chat.findViewById<View>(R.id.more_button).performClick()
            (find(sheet().window!!.decorView, chat.getString(R.string.bolley_string_un_follow)) != null).also { sheet().dismiss() }
        }
        menu(chat, chat.getString(R.string.bolley_string_un_follow))
        val confirm = sheet()
        // button1 is the dialog's positive button.
        confirm.findViewById<View>(android.R.id.button1).performClick()
        // The confirmation goes once the reply is handled, after the server has counted it.
        TestApp.waitUntil { follows() == 0 && !confirm.isShowing }
        menu(chat, chat.getString(R.string.bolley_string_follow))
        TestApp.waitUntil { follows() == 1 }
        menu(chat, chat.getString(R.string.bolley_string_block))
        sheet().findViewById<View>(android.R.id.button1).performClick()
        TestApp.waitUntil { chat.isFinishing }
        // Page 1 with up to 100 entries of the block list must include 1001.
        assertTrue(BolleyApplication.getApplicationInstance().api.getBlackList(1, 100).blockingFirst().data.records!!.any { it.uid == ana })

        TestApp.server.sendText(1002, me, "Hi from Beatriz")
        TestApp.waitUntil { DbManager.getInstance().daoSession.chatBoxDao.loadAll().any { it.uid == 1002L } }
        chat = openChat(DbManager.getInstance().daoSession.chatBoxDao.loadAll().first { it.uid == 1002L }.id)
        // Report, then the cheat reason from the sheet it opens; the screen finishes and the
        // server holds a report from me on 1002.
        menu(chat, chat.getString(R.string.bolley_string_report), chat.getString(R.string.bolley_string_report_cheat))
        TestApp.waitUntil { chat.isFinishing }
        assertTrue(TestApp.server.reports().any { it.get("from").asLong == me && it.get("target_uid").asLong == 1002L })
    }

    /**
     * EventBus subscriber that counts BolleyEventNeedVip posts; registered only around the
     * composer check.
     */
    class NeedVipCatcher {
        var caught = 0

        @org.greenrobot.eventbus.Subscribe
        fun onEvent(event: com.cysatec.bolley.data.event.BolleyEventNeedVip) {
            caught++
        }
    }

    // Rule behind C3: once the free messages are used up, a non-VIP's touch on the composer asks for VIP instead of typing.
    @Test
    fun composerIsGatedWhenFreeMessagesAreUsedUp() {
        val chat = openChat(boxWithAna())
        val catcher = NeedVipCatcher()
        BolleyApplication.getEventBus().register(catcher)
        // With 10 stored, the bar intercepts the down event and one event is posted; with 1
        // stored, the touch goes through.
        AppPreferences.setImFreeStatus(10)
        val bar = chat.findViewById<android.view.ViewGroup>(R.id.chat_input_bar)
        // A down event at (1, 1) with times 0 and no meta state, reused for both checks.
        val down = android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 1f, 1f, 0)
        assertTrue(bar.onInterceptTouchEvent(down))
        assertEquals(1, catcher.caught)
        AppPreferences.setImFreeStatus(1)
        assertTrue(!bar.onInterceptTouchEvent(down))
        // Unregistered so the catcher receives nothing after this test.
        BolleyApplication.getEventBus().unregister(catcher)
    }
}
