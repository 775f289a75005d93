/*
 * Drives the call, random-match, promotional-call and video-preview screens under Robolectric
 * against the in-process server that TestApp starts, checking both what the screens show and what
 * the server stored. setUp pauses the choreographer, logs in a fresh caller, waits for its socket
 * and grants camera and microphone, so each test starts connected and permitted unless it denies a
 * permission itself. Screens are mostly reached the way the app reaches them: an action on a host
 * activity, then nextStarted catches the intent and open builds the target from it. tearDown stops
 * every screen open recorded, dismisses dialogs and resets the static flags of
 * BolleyPhoneCallActivity and BolleyActivity before TestApp.reset, because those statics outlive a
 * single test.
 */
package com.cysatec.bolley

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cysatec.bolley.base.BolleyActivity
import com.cysatec.bolley.data.ChatCall
import com.cysatec.bolley.socket.SocketManager
import com.cysatec.bolley.ui.BolleyPreviewActivity
import com.cysatec.bolley.ui.call.BolleyPhoneCallActivity
import com.cysatec.bolley.ui.call.match.BolleyMatchActivity
import com.cysatec.bolley.ui.media.video.VideoPreViewActivity
import com.cysatec.bolley.ui.promotion.BolleyPromotionalCallActivity
import com.cysatec.bolley.ui.promotion.dialog.PromotionDialog
import com.google.android.exoplayer2.ui.PlayerView
import me.nereo.multi_image_selector.bean.MIMediaBean
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class CallTest {
    /**
     * Uid returned by loginAs; assertions compare the server's stored call fields (from, to)
     * against it.
     */
    private var me = 0L
    /**
     * Every controller that open builds, so tearDown can stop the ones still alive; screens built
     * straight through Robolectric.buildActivity are not added and tearDown leaves them as they
     * are.
     */
    private val opened = ArrayList<ActivityController<*>>()

    @Before
    fun setUp() {
        // The call screens pulse forever: frames run only as waitFor moves the clock on.
        ShadowChoreographer.setPaused(true)
        TestApp.start()
        me = TestApp.loginAs("Caller")
        // Call requests and pushes travel over the socket, so setUp waits until the server sees
        // this uid connected before any test acts.
        waitFor { TestApp.server.isConnected(me) }
        // Granted up front so the call and match screens pass their permission checks; tests that
        // need a refusal call denyPermissions afterwards, before the screen is built.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
    }

    @After
    fun tearDown() {
        // Stopping the screens clears their static flags (the promotional call screen's "visible").
        opened.filter { !it.get().isDestroyed }.forEach { it.pause().stop().destroy() }
        // A shown experience card dialog would keep blocking the promotional call screen.
        ShadowDialog.getShownDialogs().forEach { it.dismiss() }
        // A short idle lets callbacks posted by those destroys and dismissals run before the
        // statics below are reset.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        // These statics live for the whole test process; clearing them keeps a call or payment
        // state from one test from steering the next.
        BolleyPhoneCallActivity.callActive = false
        BolleyActivity.payOptions = null
        BolleyActivity.pendingRechargeFromType = -1
        BolleyActivity.showCouponDialog = false
        TestApp.reset()
    }

    /** TestApp.waitUntil, moving the clock on 20 ms a round so that frames and short timers run. */
    private fun waitFor(condition: () -> Boolean) {
        // The deadline is wall-clock time; with 20 ms of looper time and at least 20 ms of sleep
        // per round there are at most about 400 rounds, so looper time moves on by at most about 8
        // s.
        val end = System.currentTimeMillis() + 8000
        while (true) {
            // Idling before the check lets posted main-thread work, including replies handed over
            // from socket threads, run first; a condition already met returns after the first
            // round.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (condition()) {
                return
            }
            if (System.currentTimeMillis() > end) {
                throw AssertionError("condition not met in 8000 ms")
            }
            // The real sleep gives socket and server threads time to produce the next reply, which
            // idling the looper alone would not.
            Thread.sleep(20)
        }
    }

    private fun mainScreen(): BolleyMainActivity =
        open(BolleyMainActivity::class.java, Intent(RuntimeEnvironment.getApplication(), BolleyMainActivity::class.java))

    /**
     * Polls the host's started-activity queue; nextStartedActivity removes the intent it returns,
     * so a second call waits for the next start.
     */
    private fun nextStarted(host: Activity, cls: Class<*>): Intent {
        var intent: Intent? = null
        waitFor { intent = shadowOf(host).nextStartedActivity; intent != null }
        // Fails with both class names when a different screen was started first.
        assertEquals(cls.name, intent!!.component!!.className)
        return intent!!
    }

    private fun <T : Activity> open(cls: Class<T>, intent: Intent): T =
        Robolectric.buildActivity(cls, intent).setup().also { opened.add(it) }.get()

    private fun text(activity: Activity, id: Int): String = activity.findViewById<TextView>(id).text.toString()

    /** The user's answer to the screen's pending permission request with this code. */
    private fun answerPermission(activity: Activity, code: Int, permission: String, result: Int) {
        // Finds the fragment the screen added for its pending request, tagged permission_request_
        // plus the code, and hands it the user's answer directly; the !! fails when no request
        // with that code is pending.
        activity.fragmentManager.findFragmentByTag("permission_request_$code")!!
            .onRequestPermissionsResult(code, arrayOf(permission), intArrayOf(result))
    }

    // K1: a call from a profile (Navigator.startCall) checks the call, sends the start request and connects.
    @Test
    fun k1OutgoingCallStartsAndConnects() {
        // Coins are set before the screen opens so the balance check passes;
        // k1LowBalanceOpensRechargeDialog leaves them unset.
        TestApp.server.setCoins(me, 500f)
        val host = mainScreen()
        // startCall only starts an intent from host; the call screen is then built from that
        // intent by open.
        Navigator.startCall(host, 1001)
        val call = open(BolleyPhoneCallActivity::class.java, nextStarted(host, BolleyPhoneCallActivity::class.java))
        assertEquals("Ana", text(call, R.id.call_user_name))
        waitFor { text(call, R.id.call_state_text) == "Connected" }
        // Once the screen shows Connected, the server's last record for me has from = me and
        // status 3.
        val stored = TestApp.server.lastCallOf(me)
        assertEquals(me, stored.get("from").asLong)
        assertEquals(3, stored.get("status").asInt)

        call.findViewById<View>(R.id.call_hang_up).performClick()
        // The hang-up reaches the server asynchronously, so the test waits for status 6 before
        // checking that the screen is finishing.
        waitFor { TestApp.server.lastCallOf(me).get("status").asInt == 6 }
        assertTrue(call.isFinishing)
    }

    // K1: too low a balance opens the recharge dialog and sends no start request.
    @Test
    fun k1LowBalanceOpensRechargeDialog() {
        val host = mainScreen()
        // The call is started only once the main screen has filled BolleyActivity.payOptions,
        // which tearDown resets to null.
        waitFor { BolleyActivity.payOptions != null }
        Navigator.startCall(host, 1001)
        val call = open(BolleyPhoneCallActivity::class.java, nextStarted(host, BolleyPhoneCallActivity::class.java))
        waitFor { ShadowDialog.getLatestDialog() is PromotionDialog }
        // null means the server holds no call record for me at all, so no start request went out.
        assertEquals(null, TestApp.server.lastCallOf(me))

        call.onBackPressed()
        assertTrue(call.isFinishing)
        // Leaving with back sets the static coupon flag, which tearDown clears again.
        assertTrue(BolleyActivity.showCouponDialog)
    }

    // K1: a user who takes no calls: toast, and the call screen closes.
    @Test
    fun k1NoDisturbToastsAndCloses() {
        TestApp.server.setCoins(me, 500f)
        val host = mainScreen()
        // Unlike 1001, account 1008 ends in the can_not_start toast and no call record.
        Navigator.startCall(host, 1008)
        val call = open(BolleyPhoneCallActivity::class.java, nextStarted(host, BolleyPhoneCallActivity::class.java))
        waitFor { call.isFinishing }
        assertEquals(call.getString(R.string.bolley_string_can_not_start_is_calling), ShadowToast.getTextOfLatestToast())
        assertEquals(null, TestApp.server.lastCallOf(me))
    }

    // K2: an incoming call push opens the call screen; accepting connects it. A promotional one opens its own screen.
    @Test
    fun k2IncomingCallOpensCallScreenOrPromotionalScreen() {
        val host = mainScreen()
        // pushIncomingCall returns the new call's id, compared below with the record the server
        // holds after accepting.
        val id = TestApp.server.pushIncomingCall(me, 1002, false)
        val call = open(BolleyPhoneCallActivity::class.java, nextStarted(host, BolleyPhoneCallActivity::class.java))
        assertEquals("Beatriz", text(call, R.id.call_user_name))
        val accept = call.findViewById<View>(R.id.call_accept)
        // The accept button is checked and clicked only after the server's record reads status 1,
        // so the click does not come before the incoming call is registered.
        waitFor { TestApp.server.lastCallOf(me).get("status").asInt == 1 }
        assertEquals(View.VISIBLE, accept.visibility)
        accept.performClick()
        waitFor { text(call, R.id.call_state_text) == "Connected" }
        assertEquals(id, TestApp.server.lastCallOf(me).get("id").asLong)
        assertEquals(3, TestApp.server.lastCallOf(me).get("status").asInt)
        // The first call's screen is still open, so its static flag is cleared before the
        // promotional push; tearDown would clear it only at the end.
        BolleyPhoneCallActivity.callActive = false

        TestApp.server.pushIncomingCall(me, 1002, true)
        val promo = nextStarted(host, BolleyPromotionalCallActivity::class.java)
        // The promotional screen gets the call as a ChatCall parcelable under chatCall, with
        // status 7.
        assertEquals(7, promo.getParcelableExtra<ChatCall>("chatCall")!!.status)
    }

    // K2 fault: denying the camera to an incoming call refuses it and closes the call screen instead of asking again.
    @Test
    fun k2CameraDeniedRefusesTheCall() {
        val host = mainScreen()
        TestApp.server.pushIncomingCall(me, 1002, false)
        val intent = nextStarted(host, BolleyPhoneCallActivity::class.java)
        // Denied after the intent arrived but before the screen is built, so the screen's camera
        // check fails and it asks with request code 1.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA)
        val call = open(BolleyPhoneCallActivity::class.java, intent)
        answerPermission(call, 1, Manifest.permission.CAMERA, PackageManager.PERMISSION_DENIED)
        assertTrue(call.isFinishing)
        // The refusal reaches the server asynchronously; the record ends at status 4.
        waitFor { TestApp.server.lastCallOf(me).get("status").asInt == 4 }
    }

    /**
     * Pushes a promotional call from 1001, opens the promotional screen from the intent it started
     * and waits until the caller's name has loaded; the call id is returned so reports can be
     * matched to this call.
     */
    private fun promotionalCall(): Pair<BolleyPromotionalCallActivity, Long> {
        val host = mainScreen()
        val id = TestApp.server.pushIncomingCall(me, 1001, true)
        val promo = open(BolleyPromotionalCallActivity::class.java, nextStarted(host, BolleyPromotionalCallActivity::class.java))
        waitFor { text(promo, R.id.user_name) == "Ana" }
        return Pair(promo, id)
    }

    // K4: refusing ends the call on the server and logs it.
    @Test
    fun k4PromotionalCallRefuse() {
        val (refused, id) = promotionalCall()
        refused.findViewById<View>(R.id.refuse).performClick()
        assertTrue(refused.isFinishing)
        waitFor { TestApp.server.lastCallOf(me).get("status").asInt == 6 }
        // Reports are matched by id and reason, since the list can hold other entries.
        waitFor { TestApp.server.callReports().any { it.get("id").asLong == id && it.get("reason").asInt == 1 } }
    }

    // K4: answering an audio promotional call calls the caller back.
    @Test
    fun k4AudioAnswerCallsBack() {
        val (answered, id) = promotionalCall()
        answered.findViewById<View>(R.id.answer).performClick()
        val back = nextStarted(answered, BolleyPhoneCallActivity::class.java)
        // The callback is an outgoing call (isMeCalling true) with sourceType 2 and sourceId the
        // promotional call's id, tying it to the promotion.
        assertTrue(back.getBooleanExtra("isMeCalling", false))
        assertEquals(2, back.getIntExtra("sourceType", 0))
        assertEquals(id, back.getLongExtra("sourceId", 0))
        assertTrue(answered.isFinishing)
    }

    // K4 fault: an answered audio call that waits for the camera does not expire; granted, it calls back.
    @Test
    fun k4AnsweredCallWaitingForPermissionDoesNotExpire() {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA)
        val (answered, id) = promotionalCall()
        answered.findViewById<View>(R.id.answer).performClick()
        // 16 s of looper time passes the 15 s expiry that k4PromotionalCallExpires relies on; with
        // the answer waiting on camera request code 1, the screen must stay open and file no
        // reason 2 report.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(16))
        assertFalse(answered.isFinishing)
        assertFalse(TestApp.server.callReports().any { it.get("id").asLong == id && it.get("reason").asInt == 2 })

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        // Granting first, then answering request code 1, lets the screen go on with the callback
        // it held back.
        answerPermission(answered, 1, Manifest.permission.CAMERA, PackageManager.PERMISSION_GRANTED)
        nextStarted(answered, BolleyPhoneCallActivity::class.java)
        assertTrue(answered.isFinishing)
    }

    // K4: a promotional call with a video opens the call screen as an answered incoming call.
    @Test
    fun k4VideoAnswerOpensCallScreen() {
        // Built directly with a video URL, so the promotional screen opens without a push; the
        // caller's name for 1001 still comes from the server.
        val chatCall = ChatCall(77, 5, 1001, me, me, 1, 1, 0, 0, 0, 7, "http://localhost/v.mp4", 1)
        val promo = open(BolleyPromotionalCallActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), BolleyPromotionalCallActivity::class.java).putExtra("chatCall", chatCall))
        waitFor { text(promo, R.id.user_name) == "Ana" }
        promo.findViewById<View>(R.id.answer).performClick()
        val intent = nextStarted(promo, BolleyPhoneCallActivity::class.java)
        assertFalse(intent.getBooleanExtra("isMeCalling", true))
        // The handed-over call has status 2 and isMeCalling false, so the call screen opens it as
        // an incoming call already answered.
        assertEquals(2, intent.getParcelableExtra<ChatCall>("chatCall")!!.status)
        assertTrue(promo.isFinishing)
    }

    // K4: an unanswered promotional call (source type 2) expires after 15 s and is logged as such.
    @Test
    fun k4PromotionalCallExpires() {
        val (promo, id) = promotionalCall()
        // One idle of 16 s passes the 15 s limit at once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(16))
        assertTrue(promo.isFinishing)
        waitFor { TestApp.server.callReports().any { it.get("id").asLong == id && it.get("reason").asInt == 2 } }
    }

    // K3: match request, match push, connecting, accept, in call.
    @Test
    fun k3RandomMatchConnectsToAWebcaster() {
        // Built without open, so tearDown does not stop it; setup alone starts the match request.
        val match = Robolectric.buildActivity(BolleyMatchActivity::class.java).setup().get()
        // connecting_info shows first, then the match layout is hidden once the call view takes
        // over.
        waitFor { match.findViewById<View>(R.id.connecting_info).visibility == View.VISIBLE }
        waitFor { match.findViewById<View>(R.id.match_layout).visibility == View.GONE }
        // In a match the server's record has to = me and status 3, the same status an outgoing
        // call reaches when connected.
        val call = TestApp.server.lastCallOf(me)
        assertEquals(me, call.get("to").asLong)
        assertEquals(3, call.get("status").asInt)
        assertEquals("Connected", text(match, R.id.call_state_text))
        assertTrue(match.findViewById<View>(R.id.call_hang_up).isShown)
    }

    // K3: closing while matching cancels the match and leaves the screen.
    @Test
    fun k3CloseWhileMatchingLeaves() {
        val match = Robolectric.buildActivity(BolleyMatchActivity::class.java).setup().get()
        // match_state reads the match string while the request is still waiting for a partner.
        waitFor { match.findViewById<TextView>(R.id.match_state).text == match.getString(R.string.bolley_string_match) }
        // No call yet: the call view does not cover the match screen.
        assertFalse(match.findViewById<View>(R.id.call_hang_up).isShown)
        match.findViewById<View>(R.id.close).performClick()
        waitFor { match.isFinishing }
    }

    // K3 fault: denying the camera closes the match screen instead of asking again.
    @Test
    fun k3CameraDeniedClosesMatch() {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA)
        // Built after the denial, so its camera check fails and it asks with request code 1.
        val match = open(BolleyMatchActivity::class.java, Intent(RuntimeEnvironment.getApplication(), BolleyMatchActivity::class.java))
        answerPermission(match, 1, Manifest.permission.CAMERA, PackageManager.PERMISSION_DENIED)
        assertTrue(match.isFinishing)
    }

    // K3 fault: a pause and resume before the cancel reply is handled matches again and connects.
    @Test
    fun k3QuickPauseResumeMatchesAgain() {
        // setup followed at once by pause: the pause sends the cancel request while the match
        // request is still pending.
        val controller = Robolectric.buildActivity(BolleyMatchActivity::class.java).setup().also { opened.add(it) }
        controller.pause()
        // The cancel reply arrives but waits on the main looper until after the resume.
        Thread.sleep(300)
        controller.resume()
        // connecting_info visible means a new match went through even though the older cancel
        // reply ran after the resume.
        waitFor { controller.get().findViewById<View>(R.id.connecting_info).visibility == View.VISIBLE }
    }

    // K3 fault: an incoming call while matching is handed on when the match cancel fails.
    @Test
    fun k3IncomingCallWhileMatchingOpensCallScreenWhenCancelFails() {
        val match = open(BolleyMatchActivity::class.java, Intent(RuntimeEnvironment.getApplication(), BolleyMatchActivity::class.java))
        // The connection drops as the call's push arrives, so the cancel request fails.
        SocketManager.disconnect()
        // Posted on the app event bus the way a call push is delivered: a ChatCall from 1002 to
        // me, arriving with the socket already down.
        BolleyApplication.getEventBus().post(ChatCall(88, 5, 1002, me, me, 1))
        nextStarted(match, BolleyPhoneCallActivity::class.java)
    }

    // K5: the preview plays the URL; the loader shows while buffering and hides once ready.
    @Test
    fun k5VideoPreviewPlaysAndShowsLoaderWhileBuffering() {
        val intent = Intent(RuntimeEnvironment.getApplication(), VideoPreViewActivity::class.java)
            .putExtra("video_path", "http://localhost/clip.mp4")
        // create, start and resume without idling, so the loader is checked before the player has
        // reported anything.
        val controller = Robolectric.buildActivity(VideoPreViewActivity::class.java, intent).create().start().resume()
        val preview = controller.get()
        val loader = preview.findViewById<ProgressBar>(R.id.loading_view)
        assertEquals(View.VISIBLE, loader.visibility)
        // Idling runs the player's queued state changes; once it is ready the loader goes GONE and
        // playWhenReady stays set.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.GONE, loader.visibility)
        val player = preview.findViewById<PlayerView>(R.id.player_view).player!!
        assertTrue(player.playWhenReady)
    }

    // K5 fault: an unlocked video page of the photo preview opens the video preview with its path.
    @Test
    fun k5PreviewVideoPageOpensTheVideoPreview() {
        // A video entry with only a path and isVideo set.
        val video = MIMediaBean().apply { path = "http://localhost/clip.mp4"; isVideo = true }
        val preview = open(BolleyPreviewActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), BolleyPreviewActivity::class.java).putExtra("medias", arrayListOf(video)))
        val list = preview.findViewById<RecyclerView>(R.id.preview_list)
        // Rows bind only after a layout pass, so the test waits for the single child before
        // clicking it.
        waitFor { list.childCount == 1 }
        list.getChildAt(0).performClick()
        assertEquals("http://localhost/clip.mp4", nextStarted(preview, VideoPreViewActivity::class.java).getStringExtra("video_path"))
    }

    // K5 fault: coming back to the preview resumes where it was, not from the start.
    @Test
    fun k5PreviewResumesAtItsPosition() {
        val intent = Intent(RuntimeEnvironment.getApplication(), VideoPreViewActivity::class.java)
            .putExtra("video_path", "http://localhost/clip.mp4")
        val controller = Robolectric.buildActivity(VideoPreViewActivity::class.java, intent).setup()
        // Five seconds of looper time let playback advance; after pause and resume contentPosition
        // must still be at least 5000 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        controller.pause().resume()
        shadowOf(Looper.getMainLooper()).idle()
        val player = controller.get().findViewById<PlayerView>(R.id.player_view).player!!
        assertTrue(player.contentPosition >= 5000)
    }
}
