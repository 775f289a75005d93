/*
 * Runs one call screen as a state machine whose flags, connected and ended, only move forward
 * until bindCall or resetChatCall clears them. Status changes arrive both from replies to
 * sendChatCallReq and from ChatCall pushes on the bus. Both kinds go through onCallChanged, which
 * ignores other calls and anything after the end. Status 3 leads to onConnected, while hangUp, the
 * timeout and statuses 4 to 6 all reach endCall, which runs once. Set the host and onCallEnd
 * before a call can end.
 */
package com.cysatec.bolley.ui.call.view

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import com.auvchat.proto.club9.Club9Call
import com.cysatec.bolley.BolleyApplication
import com.cysatec.bolley.R
import com.cysatec.bolley.data.ChatCall
import com.cysatec.bolley.data.User
import com.cysatec.bolley.socket.SocketManager
import com.cysatec.bolley.socket.rsp.SocketCommonObserver
import com.cysatec.bolley.socket.rsp.SocketRsp
import com.cysatec.bolley.ui.call.BolleyPhoneCallActivity
import com.cysatec.util.DrawableUtils
import com.cysatec.util.FontStyler
import com.cysatec.util.FontUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import utils.ToastUtils

/**
 * One call: the peer, the call's state and time, its requests (start 0, ring 1, refuse 2,
 * accept 3, end 4, cancel 5) and the call pushes. The camera, RTC and video-player part is a plain
 * stand-in: nothing is captured or drawn, and the peer's video counts as arrived when the call is
 * connected (status 3), or at once for a call that plays a video. A call that ends tells the host
 * through onCallEnd, or closes the host screen when none is set.
 */
class PhoneCallView(context: Context) : FrameLayout(context) {
    /**
     * endCall closes this host when no onCallEnd is set, and a BolleyPhoneCallActivity host gets
     * finishIfCallFailed first.
     */
    private var host: Activity? = null
    /**
     * This stays empty until bindCall. hangUp, cancelAndInvoke and onCallChanged treat an id of 0
     * or less as no call, so no request goes out for it.
     */
    private var call = ChatCall(0L)
    private var meCalling = false
    /**
     * This is the number of seconds before an unconnected call hangs up. It is read when
     * startCallTimeOutTimer starts, so a later setCallTimeout doesn't change a countdown already
     * running.
     */
    private var callTimeout = 47
    private var connected = false
    private var ended = false
    private var closeForCallTimeOut = false
    private var timeoutTimer: Disposable? = null
    private var durationTimer: Disposable? = null
    private var onStartVideoChat: (() -> Unit)? = null
    private var onCallEnd: ((Long) -> Unit)? = null

    private val nameText: TextView
    private val stateText: TextView
    private val durationText: TextView
    private val cardText: TextView
    private val acceptButton: Button

    init {
        LayoutInflater.from(context).inflate(R.layout.bolley_layout_view_phone_call, this, true)
        nameText = findViewById(R.id.call_user_name)
        stateText = findViewById(R.id.call_state_text)
        durationText = findViewById(R.id.call_duration_text)
        cardText = findViewById(R.id.call_experience_card)
        acceptButton = findViewById(R.id.call_accept)
        acceptButton.setOnClickListener { accept() }
        findViewById<Button>(R.id.call_hang_up).setOnClickListener { hangUp() }
    }

    fun setHostActivity(activity: Activity) {
        host = activity
    }

    fun setCallTimeout(seconds: Int) {
        callTimeout = seconds
    }

    fun setShowExperienceCard(show: Boolean) {
        cardText.visibility = if (show) VISIBLE else GONE
    }

    /** The call is paid with an experience card. */
    fun setExperienceCard(use: Boolean) {
        setShowExperienceCard(use)
    }

    /** While true, an ending call is the host's own timeout and is not reported to it. */
    fun setCloseForCallTimeOut(close: Boolean) {
        closeForCallTimeOut = close
    }

    fun setOnStartVideoChat(block: () -> Unit) {
        onStartVideoChat = block
    }

    fun setOnCallEnd(block: (Long) -> Unit) {
        onCallEnd = block
    }

    fun bindCall(user: User, meCalling: Boolean, call: ChatCall) {
        this.call = call
        this.meCalling = meCalling
        connected = false
        ended = false
        nameText.text = user.nick_name
        stateText.setText(if (meCalling) R.string.bolley_string_call_calling else R.string.bolley_string_call_incoming)
        registerBus()
        // A call bound in status 3 skips the ringing state and goes straight to onConnected.
        if (call.status == 3) {
            onConnected()
        }
    }

    /** A call with a video plays it at once; a new incoming call tells the caller it rings. */
    fun onPermissionsGranted() {
        if (call.hasVideo()) {
            onConnected()
        } else if (!meCalling && call.id > 0 && call.status == 0) {
            sendChatCallReq(call.id, call.chat_id, call.media, 1, call.subscriber_id, call.source_type, call.source_id)
        }
    }

    /** Hangs up when the call is not connected in time; waitingForMe shows the accept button. */
    fun startCallTimeOutTimer(waitingForMe: Boolean) {
        if (waitingForMe && !connected) {
            acceptButton.visibility = VISIBLE
        }
        // The earlier countdown is disposed first, so a restart replaces it instead of running
        // two.
        DrawableUtils.dispose(timeoutTimer)
        timeoutTimer = FontUtils.timer(callTimeout.toLong()) {
            if (!connected) {
                hangUp()
            }
        }
    }

    fun sendChatCallReq(id: Long, chatId: Long, media: Int, opt: Int, uid: Long, sourceType: Int, sourceId: Long) {
        SocketManager.chatCallReq(id, chatId, media, opt, uid, sourceType, sourceId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : SocketCommonObserver<SocketRsp>() {
                override fun onSuccess(socketRsp: SocketRsp) {
                    // Any non-zero code shows the server's message. A refused start (opt 0) also
                    // ends the call, while other refused requests leave the call as it is.
                    if (socketRsp.showCommonRspFailMsg()) {
                        if (opt == 0) {
                            endCall()
                        }
                        return
                    }
                    // A reply with no call, or one that ChatCall.fromProtoObj can't read, changes
                    // nothing.
                    val changed = ChatCall.fromProtoObj(socketRsp.getRsp(Club9Call.ChatCallRsp::class.java)?.call) ?: return
                    // The start reply carries the server's call. It replaces the bound one, which
                    // gives hangUp an id to use, and restarts the countdown without the accept
                    // button; after the end, the reply is ignored.
                    if (opt == 0 && !ended) {
                        call = changed
                        startCallTimeOutTimer(false)
                    }
                    onCallChanged(changed)
                }

                // A lost request shows a generic message, and only a failed start ends the call.
                override fun onFailure(msg: String?) {
                    ToastUtils.showRes(R.string.bolley_string_opt_fail)
                    if (opt == 0) {
                        endCall()
                    }
                }
            })
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: ChatCall) {
        onCallChanged(event)
    }

    private fun onCallChanged(changed: ChatCall) {
        // This drops pushes for other calls, pushes when no call is bound, and anything after the
        // end, so a late end push can neither end the call twice nor bring it back.
        if (call.id <= 0 || changed.id != call.id || ended) {
            return
        }
        // The status is stored before anything acts on it, and any status other than 1, 3, 4, 5 or
        // 6 is only stored.
        call.status = changed.status
        when (changed.status) {
            1 -> stateText.setText(R.string.bolley_string_call_ringing)
            3 -> onConnected()
            4, 5, 6 -> endCall()
        }
    }

    private fun onConnected() {
        // This runs once per call, so a status 3 arriving from both a push and a reply doesn't
        // restart the clock.
        if (connected || ended) {
            return
        }
        connected = true
        DrawableUtils.dispose(timeoutTimer)
        acceptButton.visibility = GONE
        stateText.setText(R.string.bolley_string_call_connected)
        durationText.visibility = VISIBLE
        durationText.text = "00:00"
        // The tick gives elapsed seconds: for example, 125 shows as 02:05, and 3725 shows as
        // 62:05, because minutes are never split into hours.
        durationTimer = FontStyler.tick { seconds -> durationText.text = String.format("%02d:%02d", seconds / 60, seconds % 60) }
        onStartVideoChat?.invoke()
    }

    private fun accept() {
        // The button hides before the reply comes, so a second tap can't send accept again. The
        // screen turns connected only when a status 3 comes back.
        acceptButton.visibility = GONE
        sendChatCallReq(call.id, call.chat_id, call.media, 3, call.subscriber_id, call.source_type, call.source_id)
    }

    /** Ends the call with the request its state needs: end when connected, refuse an incoming one, else cancel. */
    private fun hangUp() {
        if (ended) {
            return
        }
        if (call.id > 0) {
            // For example, an unanswered outgoing call sends 5, an unanswered incoming call sends
            // 2, and either kind sends 4 once connected.
            val opt = if (connected) 4 else if (!meCalling) 2 else 5
            sendChatCallReq(call.id, call.chat_id, call.media, opt, call.subscriber_id, call.source_type, call.source_id)
        }
        // The call ends locally without waiting for the reply, and the reply's status change is
        // then ignored; a call with no server id sends no request at all.
        endCall()
    }

    private fun endCall() {
        if (ended) {
            return
        }
        ended = true
        stopTimers()
        acceptButton.visibility = GONE
        stateText.setText(R.string.bolley_string_call_ended)
        // The timers stop and the text changes even when reporting is skipped.
        if (closeForCallTimeOut) {
            return
        }
        val callback = onCallEnd
        if (callback != null) {
            callback(call.id)
        } else {
            (host as? BolleyPhoneCallActivity)?.finishIfCallFailed()
            host?.finish()
        }
    }

    fun handleBackPressed() {
        hangUp()
    }

    /** Cancels the call without reporting its end, then runs block. */
    fun cancelAndInvoke(block: () -> Unit) {
        // Setting ended first makes onCallChanged ignore the cancel's own reply and any pushes,
        // and keeps endCall from reporting. Cancel is opt 5, and block runs in onEnd, which
        // SocketCommonObserver calls after completion and after an error, so it runs whether or
        // not the cancel went through.
        ended = true
        stopTimers()
        if (call.id <= 0) {
            block()
            return
        }
        SocketManager.chatCallReq(call.id, call.chat_id, call.media, 5, call.subscriber_id)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : SocketCommonObserver<SocketRsp>() {
                override fun onSuccess(socketRsp: SocketRsp) {
                }

                override fun onEnd() {
                    block()
                }
            })
    }

    /** Back to no call, ready for the next bindCall. */
    fun resetChatCall() {
        // The bus stays registered, so the next bindCall's registerBus finds it and does nothing.
        // The name and state text keep the old call's values until that bindCall.
        stopTimers()
        call = ChatCall(0L)
        connected = false
        ended = false
        acceptButton.visibility = GONE
        durationText.visibility = GONE
    }

    fun releaseResources() {
        stopTimers()
        unregisterBus()
    }

    fun registerBus() {
        // This check lets bindCall run for every call, because greenrobot EventBus throws when the
        // same subscriber registers twice.
        if (!BolleyApplication.getEventBus().isRegistered(this)) {
            BolleyApplication.getEventBus().register(this)
        }
    }

    fun unregisterBus() {
        BolleyApplication.getEventBus().unregister(this)
    }

    // The camera, the RTC engine and the video player are stand-ins: there is nothing to start,
    // pause or release.
    fun setupLocalVideoView() {
    }

    fun startLocalPreview() {
    }

    fun onHostPaused() {
    }

    fun releasePlayer() {
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // A view leaving the window stops its timers and leaves the bus, so no push reaches a
        // detached view.
        releaseResources()
    }

    private fun stopTimers() {
        DrawableUtils.dispose(timeoutTimer)
        DrawableUtils.dispose(durationTimer)
    }
}
