/*
 * Runs a random video-call matching screen. Once camera and audio permissions are held, it sends
 * match requests over the socket and shows pulsing rings with rotating avatar bubbles. A match
 * push then moves it to connecting and on to a video call hosted inside a PhoneCallView. Lifecycle
 * callbacks, back handling and bus events all branch on the integer state, which startMatch moves
 * to 2, readyToConnect to 3 and startVideoChat to 4. The call being set up lives in the
 * companion's currentCall, where id 0 means none, and each timer is kept as a Disposable and
 * passed to DrawableUtils.dispose before it is restarted.
 */
package com.cysatec.bolley.ui.call.match

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.view.animation.ScaleAnimation
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.MatchActivityBinding
import com.auvchat.proto.club9.Club9Call
import com.cysatec.base.BaseApplication
import com.cysatec.bolley.BolleyApplication
import com.cysatec.bolley.R
import com.cysatec.bolley.Navigator
import com.cysatec.bolley.base.BolleyActivity
import com.cysatec.bolley.data.ChatCall
import com.cysatec.bolley.data.ChatCallMatchPSH
import com.cysatec.bolley.data.ChatCallMatchRsp
import com.cysatec.bolley.data.User
import com.cysatec.bolley.data.event.BolleyEventRestartAc
import com.cysatec.bolley.socket.SocketManager
import com.cysatec.bolley.socket.rsp.SocketCommonObserver
import com.cysatec.bolley.socket.rsp.SocketRsp
import com.cysatec.bolley.ui.call.BolleyPhoneCallActivity
import com.cysatec.bolley.ui.call.CallAnimations
import com.cysatec.bolley.ui.call.ChatCallNavigator
import com.cysatec.bolley.ui.call.view.PhoneCallView
import com.cysatec.bolley.ui.promotion.BolleyPromptRechargeActivity
import com.cysatec.pictureservice.view.FCHeadImageView
import com.cysatec.util.DrawableUtils
import com.cysatec.util.FontStyler
import com.lzf.easyfloat.utils.DisplayUtils
import utils.DimenUtil
import common.JsonUtils
import common.PermissionChecker
import utils.ToastUtils
import com.facebook.drawee.generic.RoundingParams
import image.ImageLoader
import io.reactivex.disposables.Disposable
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.ArrayList
import java.util.HashMap
import java.util.UUID
import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt
import kotlin.random.Random

class BolleyMatchActivity : BolleyActivity() {

    /**
     * Assigned first thing in onCreate; imageViews and all view access read it, so no view may be
     * touched before setContentView runs.
     */
    private lateinit var binding: MatchActivityBinding

    /**
     * Stays null until initView runs from the permission callback, which is why each use goes
     * through ?. and is skipped before then.
     */
    private var phoneCallView: PhoneCallView? = null
    /**
     * Besides the listed steps, 0 is also set just before finish when the match reply has a
     * nonzero code, so onPause then takes neither branch.
     */
    private var state = 0 // 状态: 0=初始 1=待匹配 2=匹配中 3=连接中 4=视频通话中

    /**
     * A fresh UUID is made in each readyToConnect and copied into
     * BolleyPhoneCallActivity.callingSession. onDestroy clears callActive only while that shared
     * value still equals this one, so a newer session started elsewhere keeps its flag.
     */
    private var sessionId = ""
    private var waitTimer: Disposable? = null // 等待计时器
    /**
     * Connect timeout of a non-induced call; started by startConnectTimeout and dropped on pause,
     * in startMatch and in startVideoChat.
     */
    private var timeoutTimer: Disposable? = null
    private var connectingTimer: Disposable? = null // 连接中文字计时器

    // 预存储Runnable对象用于灵活移除
    private val pendingRunnables = HashMap<Int, Runnable>()
    // 随机用户列表（用于显示在动画球上）
    private val randomUsers = ArrayList<User>()
    // 已经创建的头像View引用（用于控制最大数量）
    private val randomHeads = ArrayList<FCHeadImageView>()

    // 懒加载 ImageView 列表，初次访问时缓存
    private val imageViews: List<ImageView> by lazy {
        // The order here gives each ring its index, which is both its start-delay multiplier and
        // its key in pendingRunnables.
        listOf(
            binding.animationView1,
            binding.animationView2,
            binding.animationView3
        )
    }

    /**
     * While a non-induced call is connecting, closing must go through cancelAndInvoke, and super
     * runs only from its callback. During a video call (state 4) the key is ignored; in every
     * other state the screen closes as usual.
     */
    override fun onBackPressed() {
        if (!currentCall.is_induce && state == 3) {
            phoneCallView?.cancelAndInvoke {
                super.onBackPressed()
            }
        } else if (state != 4) {
            super.onBackPressed()
        }
    }

    /**
     * Releases the call view's resources first, then applies the same state rules as the back key.
     */
    fun onClickClose(v: View) {
        when (v.id) {
            R.id.close -> {
                phoneCallView?.releaseResources()
                onBackPressed()
            }
        }
    }

    /**
     * The content is set before the permission request. View setup and the first match start only
     * inside its callback, which runs at once when both permissions are already held and otherwise
     * after the user grants them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = MatchActivityBinding.inflate(
            layoutInflater
        )
        setContentView(binding.root)
        requestPermissionsThen(this) {
            state = 1
            initView()
            startMatch()
        }
        // Keep-screen-on is set whatever the permission outcome, so the display stays lit while
        // matching and during the call.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        FontStyler.applyFont(binding.matchTitleText)
        FontStyler.applyStyle(binding.matchTitleText)
    }

    override fun onDestroy() {
        super.onDestroy()
        phoneCallView?.releasePlayer()
        logI(
            TAG,
            "onDestroy callingActivitySession:${BolleyPhoneCallActivity.callingSession} activitySession:$sessionId"
        )
        if (TextUtils.equals(BolleyPhoneCallActivity.callingSession, sessionId)) {
            BolleyPhoneCallActivity.callActive = false
        }
    }

    /**
     * Taken only while matching with no call yet. readyToConnect sets state 3 and a call id, so a
     * second push for the same round is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onEventMainThread(event: ChatCallMatchPSH) {
        if (state == 2 && currentCall.id == 0L) {
            readyToConnect(event.call, event.match_user)
        }
    }


    override fun onPause() {
        super.onPause()
        // Both timers are dropped on pause; onResume restarts the connect timeout of a non-induced
        // call that is still connecting.
        DrawableUtils.dispose(timeoutTimer)
        DrawableUtils.dispose(connectingTimer)
        // In state 3 nothing happens beyond dropping the two timers; state 4 only tells the call
        // view that its host paused.
        when (state) {
            4 -> {
                phoneCallView?.onHostPaused()
            }

            2 -> {
                // 匹配中
                // State 1 is set at once, so a resume before the cancel reply restarts matching.
                phoneCallView?.unregisterBus()
                state = 1
                cancelMatchThen {}
            }
        }
    }

    /**
     * After a pause during matching the state is 1, so resume re-registers the call view on the
     * bus and starts a new round. In state 3 the connect countdown starts again from its beginning
     * rather than continuing.
     */
    override fun onResume() {
        super.onResume()
        when (state) {
            4 -> {
                phoneCallView?.startLocalPreview()
            }

            3 -> {
                if (!currentCall.is_induce) startConnectTimeout()
            }

            1 -> {
                phoneCallView?.registerBus()
                startMatch()
            }
        }
    }

    /**
     * Every close path that calls finish, including a permission denial, goes through here and so
     * gets the centred fade transition.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(
            R.anim.bolley_anim_fade_in_center,
            R.anim.bolley_anim_fade_out_center
        )
    }

    /**
     * Opens the recharge prompt with currentCall.from; readyToConnect also calls this directly for
     * induced calls without video.
     */
    fun onTopUp(v: View) {
        when (v.id) {
            R.id.top_up -> {
                BolleyPromptRechargeActivity.start(
                    this,
                    currentCall.from
                )
            }
        }

    }

    /**
     * Overrides the base handler with an empty body, so this event changes nothing on this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onEventMainThread(ac: BolleyEventRestartAc) {

    }

    /**
     * The second argument is true when the current user started the call. The top-up buttons are
     * hidden because only the induced no-video path shows them.
     */
    private fun showCall(call: ChatCall, matchUser: User) {
        binding.topUp.visibility = View.GONE
        binding.topUpAccelerate.visibility = View.GONE
        phoneCallView?.bindCall(
            matchUser, call.from == BolleyApplication.getApplicationInstance().currentUserId(), call
        )
        phoneCallView?.setupLocalVideoView()
    }

    /**
     * Acts only when TAG_RECEIVER is set and the call is not induced. While matching, a new call
     * from someone else (status 0) stops the round and is handed to the base handler once the
     * cancel ends. While connecting or in a call, such a call with a different id is answered with
     * opt 2 and the current call continues. While waiting (state 1), only status 7 calls from
     * others reach the base handler.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onEventMainThread(event: ChatCall) {
        if (!TAG_RECEIVER) {
            return
        }
        val id = event.id
        if (event.is_induce) {
            return
        }
        val fromOther = event.from != BolleyApplication.getApplicationInstance().currentUserId()
        if (state == 2) {
            // 匹配中
            if (fromOther && event.status == 0) {
                stopMatchingAnimations()
                binding.matchState.setText(R.string.bolley_string_pause)

                phoneCallView?.unregisterBus()
                // Matching resumes through a pending callback that clears itself before calling
                // startMatch, so it runs once.
                cancelMatchThen {
                    state = 1
                    ChatCallNavigator.setPendingCallback {
                        phoneCallView?.registerBus()
                        ChatCallNavigator.setPendingCallback(null)
                        startMatch()
                    }
                    super.onEventMainThread(event)
                }
            }
            return
        } else if (state == 3 || state == 4) {
            if (fromOther && event.status == 0) {
                if (currentCall.id != id) {
                    sendChatCallRequest(id, event.chat_id, event.media, 2, event.subscriber_id)
                }
            }
            return
        }

        if (state != 1) {
            return
        }
        if (fromOther && event.status == 7) {
            super.onEventMainThread(event)
        }
    }

    /**
     * For a status 0 call from another user, this sends opt 1 and, when that reply carries a call,
     * opt 3. onCallAccepted runs right after the first request is sent, not after its reply.
     */
    private fun notifyIncomingCall(call: ChatCall) {
        if (call.status == 0 && call.from != BolleyApplication.getApplicationInstance().currentUserId()) {
            sendChatCallRequest(
                call.id, call.chat_id, call.media, 1, call.subscriber_id,
                onResult = {
                    sendChatCallRequest(
                        call.id, call.chat_id, call.media, 3, call.subscriber_id,
                        {

                        }
                    )
                }
            )
            DrawableUtils.onCallAccepted(BaseApplication.getInstance())
        }

    }

    /**
     * The zero-distance TranslateAnimation moves nothing and repeats forever inside the pulse set.
     * Its start callback and every repeat callback each add one avatar bubble.
     */
    private fun createPulseAnimation(delay: Long): AnimationSet {
        val animationSet = CallAnimations.createPulse(3f, delay)
        val randomAnimation = TranslateAnimation(0f, 0f, 0f, 0f).apply {
            repeatCount = Animation.INFINITE
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {
                    addRandomUserBubble()
                }

                override fun onAnimationEnd(animation: Animation) {
                }

                override fun onAnimationRepeat(animation: Animation) {
                    addRandomUserBubble()
                }
            })
        }
        animationSet.addAnimation(randomAnimation)
        return animationSet
    }

    private fun addRandomUserBubble() {
        // With no avatars from the match reply, no bubble is shown.
        if (randomUsers.isEmpty()) return
        // 轮换取出一个用户并放回队尾
        val user = randomUsers.removeAt(0)
        // Example: [A, B, C] shows A and leaves [B, C, A], so the next call shows B.
        randomUsers.add(user)
        val headView = FCHeadImageView(this@BolleyMatchActivity).apply {
            hierarchy.setRoundingParams(RoundingParams.asCircle())
            ImageLoader.load(
                user.avatar_url, this, this@BolleyMatchActivity.toPixels(40f),
                this@BolleyMatchActivity.toPixels(40f)
            )
        }

        // 控制展示数量最大 5 个
        if (randomHeads.size > 4) {
            // The oldest bubble leaves the list at once but stays in the layout until its 300 ms
            // fade ends, when the delayed post removes it.
            val old = randomHeads.removeAt(0)
            val animation =
                AnimationUtils.loadAnimation(this, android.R.anim.fade_out).apply {
                    duration = 300
                }
            old.postDelayed({
                binding.matchUsersLayout.removeView(old)
            }, animation.duration)
            old.startAnimation(animation)
        }

        // 添加新的头像
        randomHeads.add(headView)
        val time = System.currentTimeMillis()
        // angle is the current second modulo 5, picking one of five 72° sectors. For example,
        // 12,347,800 ms gives 12347 % 5 = 2, so 144°. When it is 0 during matching, a fresh match
        // request goes out, so requests repeat while bubbles keep appearing.
        val angle = ((time / 1000) % 5).toInt()
        if (state == 2 && angle == 0) {
            sendMatchRequest()
        }

        val width = binding.matchUsersLayout.width
        val layoutParams = createRandomBubbleLayoutParams(
            angle, width,
            binding.matchUsersLayout.height, toPixels(60f)
        )
        binding.matchUsersLayout.addView(headView, layoutParams)
        // 延迟 100ms 后播放缩放动画
        headView.postDelayed({
            playBubbleScaleAnimation(headView)
        }, 100)
    }

    private fun playBubbleScaleAnimation(circleHeadView: FCHeadImageView) {

        // 放大缩放动画 1.0 → 1.25，持续 360ms
        val animationSet = AnimationSet(true)
        val scaleUpDuration = 360L
        val scaleUp = ScaleAnimation(
            1.0f, 1.25f,  // fromX → toX
            1.0f, 1.25f,  // fromY → toY
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        ).apply {
            duration = scaleUpDuration
        }

        // 缩小到 0.8
        val scaleDownDuration = 240L
        val scaleDown = ScaleAnimation(
            1.0f, 0.8f,  // fromX → toX（放大后缩回）
            1.0f, 0.8f,  // fromY → toY
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        ).apply {
            startOffset = scaleUpDuration  // 延迟启动（等放大动画结束后播放）
        }

        // 将放大和缩小动画添加到动画集合
        animationSet.addAnimation(scaleUp)
        animationSet.addAnimation(scaleDown)
        animationSet.duration = scaleDownDuration + scaleUpDuration
        animationSet.interpolator = LinearInterpolator()  // 线性插值器，让动画平滑过渡

        // 设置动画结束后是否保持效果
        animationSet.fillAfter = false  // false=动画结束后恢复初始大小
        circleHeadView.startAnimation(animationSet)
    }


    /**
     * Sets the session and shared call flags first, then currentCall and state 3, so later pushes
     * and call events see the new call. Induced calls with video are shown at once with no
     * timeout. Induced calls without video show the top-up buttons and open the recharge prompt.
     * Other calls get the call view and a connect timeout. notifyIncomingCall runs on every path
     * but sends only for status 0 calls from others.
     */
    private fun readyToConnect(call: ChatCall, matchUser: User) {
        logW(TAG, "readyToConnect call:${JsonUtils.toJson(call)} matchUser:${JsonUtils.toJson(matchUser)}")

        sessionId = UUID.randomUUID().toString()
        BolleyPhoneCallActivity.callingSession = sessionId
        BolleyPhoneCallActivity.callActive = true
        currentCall = call
        state = 3
        stopMatchingAnimations()
        binding.connectingInfo.visibility = View.VISIBLE
        ImageLoader.load(
            matchUser.avatar_url,
            binding.headEnd,
            DimenUtil.dp2px(this, 90f),
            DimenUtil.dp2px(this, 90f)
        )
        binding.matchState.visibility = View.VISIBLE
        startConnectingTextTimer()
        if (call.is_induce) {
            if (call.hasVideo()) {
                // Forcing 3 also means notifyIncomingCall sends nothing for this call, since it
                // needs status 0.
                call.status = 3
                showCall(call, matchUser)
            } else {
                binding.topUp.visibility = View.VISIBLE
                binding.topUpAccelerate.visibility = View.VISIBLE
                onTopUp(binding.topUp)
            }
        } else {
            // 拨号窗口关闭判断标记初始化
            phoneCallView?.setCloseForCallTimeOut(false)

            showCall(call, matchUser)
            // 接受等待计时自动挂断
            startConnectTimeout()
        }
        notifyIncomingCall(call)
    }

    /**
     * onDone runs once the cancel request ends, also when its reply raised a common failure
     * message or the request failed.
     */
    private fun cancelMatchThen(onDone: () -> Unit) {
        // The request runs on the io scheduler and callbacks come back on the main thread, so
        // onDone may touch views and state directly.
        addSubscription(SocketManager.cancelMatch()
            .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribeWith(object :
                SocketCommonObserver<SocketRsp>() {
                override fun onSuccess(socketRsp: SocketRsp) {
                    socketRsp.showCommonRspFailMsg()
                }

                override fun onEnd() {
                    onDone.invoke()
                }
            }))
    }

    /**
     * Does nothing, and never calls onDone, when there is no call yet (id 0 or below). Otherwise
     * it sends opt 5 for the current call. onDone runs only when the reply parses as a
     * ChatCallRsp; otherwise a failure toast is the only result.
     */
    private fun cancelChatCall(onDone: () -> Unit) {
        if (currentCall.id <= 0) {
            return
        }
        addSubscription(
            SocketManager.chatCallReq(
                currentCall.id,
                currentCall.chat_id,
                currentCall.media,
                5,
                currentCall.subscriber_id
            ).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribeWith(object : SocketCommonObserver<SocketRsp>() {

                    override fun onSuccess(socketRsp: SocketRsp) {
                        logW(TAG, "sendCancelChatCallReq onSuccess() $socketRsp")
                        val rsp = socketRsp.getRsp(Club9Call.ChatCallRsp::class.java)
                        if (rsp == null) {
                            ToastUtils.showRes(R.string.bolley_string_opt_fail)
                            return
                        }
                        onDone.invoke()
                    }
                }))
    }

    /**
     * Used both to start a round and, with the default no-op callback, for the repeat requests
     * from addRandomUserBubble; the callback fires only from onSuccess.
     */
    private fun sendMatchRequest(onResult: (SocketRsp) -> Unit = {}) {
        addSubscription(SocketManager.match(0)
            .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribeWith(object :
                SocketCommonObserver<SocketRsp>() {
                override fun onSuccess(socketRsp: SocketRsp) {
                    onResult.invoke(socketRsp)
                }
            }))
    }

    /**
     * Shared sender for call operations, where opt picks the operation. onResult gets a ChatCall
     * only when the reply parses and fromProtoObj returns non-null. A missing reply shows a
     * failure toast, and a null conversion is dropped without a message.
     */
    private fun sendChatCallRequest(
        chatCallId: Long, chatId: Long, media: Int, opt: Int, subscriberId: Long,
        onResult: (ChatCall) -> Unit = {},
    ) {
        logW(TAG, "sendChatCallReq id:${chatCallId} opt:${opt}")
        addSubscription(
            SocketManager.chatCallReq(
                chatCallId,
                chatId,
                media,
                opt,
                subscriberId
            ).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribeWith(object : SocketCommonObserver<SocketRsp>() {

                    override fun onSuccess(socketRsp: SocketRsp) {
                        val rsp = socketRsp.getRsp(Club9Call.ChatCallRsp::class.java)
                        if (rsp == null) {
                            ToastUtils.showRes(R.string.bolley_string_opt_fail)
                            return
                        }
                        val call = ChatCall.fromProtoObj(rsp.call)
                        if (call != null) {
                            onResult.invoke(call)
                        }
                    }
                }))
    }

    /**
     * Any earlier countdown is dropped first, so only one is pending. When it fires, it flags the
     * call view that the close comes from a timeout, cancels the call with opt 5 and, once the
     * cancel reply parses, starts a new round.
     */
    private fun startConnectTimeout() {
        DrawableUtils.dispose(timeoutTimer)
        timeoutTimer = FontStyler.countdown(16) {
            phoneCallView?.setCloseForCallTimeOut(true)
            DrawableUtils.dispose(timeoutTimer)
            ToastUtils.showRes(R.string.bolley_string_connecting_timeout)
            cancelChatCall {
                startMatch()
            }
        }
    }

    /**
     * num is only logged; the shown text is fixed.
     */
    private fun showMatchingCount(num: Int) {
        logW(TAG, "startCountMatchingTimer num:${num}")
        binding.matchState.visibility = View.VISIBLE
        binding.matchState.setText(R.string.bolley_string_match)
    }

    /**
     * Refuses a second start while a round with no call is running. Otherwise it drops both call
     * timers and resets currentCall to id 0 and the call view, so pushes and call-end callbacks
     * compare against an empty call. It then enters state 2 before sending the request.
     */
    private fun startMatch() {
        if (currentCall.id == 0L && state == 2) {
            logW(TAG, "matching warning :${currentCall.id} state:${state}")
            return
        }

        logW(TAG, "startMatch chatCallId:${currentCall.id} state:${state}")
        DrawableUtils.dispose(timeoutTimer)
        DrawableUtils.dispose(connectingTimer)
        currentCall = ChatCall(0L)
        phoneCallView?.resetChatCall()
        state = 2
        binding.matchLayout.visibility = View.VISIBLE
        // 启动动画
        startWaitingAnimations()

        // With no match payload, it toasts the common message or a generic failure and stays in
        // state 2. A nonzero code closes the screen; otherwise the avatar list may be replaced.
        // Example: a reply with avatars [u1, u2] replaces any older list, while an empty or null
        // list keeps the avatars from the previous round.
        sendMatchRequest {
            val rsp = it.getRsp(Club9Call.ChatCallMatchRsp::class.java)
            if (rsp == null) {
                val commonRsp = it.commonRsp
                if (commonRsp == null) {
                    ToastUtils.showRes(R.string.bolley_string_opt_fail)
                } else {
                    ToastUtils.showText(commonRsp.msg)
                }
                return@sendMatchRequest
            }
            if (rsp.code != 0) {
                ToastUtils.showText(if (TextUtils.isEmpty(rsp.msg)) getString(R.string.bolley_string_opt_failure) else rsp.msg)
                // Setting 0 before finish keeps onPause from treating the screen as still matching
                // and sending a cancel.
                state = 0
                finish()
                return@sendMatchRequest
            }
            ChatCallMatchRsp.fromProtoObj(rsp)?.let { matchRsp ->
                // 收到匹配用户头像，刷新头像列表
                val avatarUrls = matchRsp.randomAvatars ?: ArrayList()
                if (avatarUrls.isNotEmpty()) {
                    // 清空之前的列表
                    randomUsers.clear()
                    // 添加新头像
                    val users = avatarUrls.map { randomUrl ->
                        User().apply {
                            avatar_url = randomUrl
                        }
                    }
                    randomUsers.addAll(users)
                }
                showMatchingCount(matchRsp.waitCount)
            }
        }
    }

    /**
     * Clears earlier bubbles and rings, then starts the three rings 0, 1000 and 2000 ms apart,
     * each pulse built with a 3000 ms delay (1000 × 3 rings). The tick callback does nothing once
     * the state leaves 2. At tick 15 it shows one of three waiting texts at random, and at tick 20
     * it hides the text and drops the timer.
     */
    private fun startWaitingAnimations() {
        stopMatchingAnimations()
        randomHeads.clear()
        binding.matchUsersLayout.removeAllViews()

        val delay = 1000L


        fun startBubbleAnimation(view: ImageView) {
            view.startAnimation(createPulseAnimation(delay * imageViews.size))
        }

        imageViews.forEachIndexed { index, view ->
            view.visibility = View.VISIBLE
            // 存储可移除的Runnable
            val runnable = Runnable {
                startBubbleAnimation(view)
            }
            pendingRunnables[index] = runnable
            // 延迟启动动画
            view.postDelayed(runnable, index * delay)
        }

        // 显示中心图标和随机用户头像区域
        binding.matchIconBg.visibility = View.VISIBLE
        binding.matchIcon.visibility = View.VISIBLE
        binding.matchUsersLayout.visibility = View.VISIBLE
        binding.matchState.visibility = View.GONE
        binding.connectingInfo.visibility = View.GONE
        // 发起20秒计时器
        DrawableUtils.dispose(waitTimer)
        val timer = FontStyler.tick {
            if (state != 2) return@tick
            when (it) {
                15L -> {
                    val list = listOf(
                        R.string.bolley_string_match_waiting_15s_text1,
                        R.string.bolley_string_match_waiting_15s_text2,
                        R.string.bolley_string_match_waiting_15s_text3
                    )

                    binding.matchWaitingText.visibility = View.VISIBLE
                    binding.matchWaitingText.setText(list.random(Random.Default))
                }

                20L -> {
                    binding.matchWaitingText.visibility = View.GONE
                    DrawableUtils.dispose(waitTimer)
                }
            }
        }
        waitTimer = timer
        // Kept in waitTimer for targeted disposal and also registered with addSubscription.
        addSubscription(timer)
    }

    /**
     * Called from the call view's start callback. The connect timeout is dropped so it cannot
     * cancel a running call.
     */
    private fun startVideoChat() {
        logW(TAG, "startVideoChat chatCallId:${currentCall.id} state:${state}")
        state = 4
        DrawableUtils.dispose(timeoutTimer)
        binding.matchLayout.visibility = View.GONE
    }

    /**
     * Removing the stored Runnables matters: a ring whose delayed start has not fired yet would
     * otherwise begin pulsing after the stop.
     */
    private fun stopMatchingAnimations() {
        imageViews.forEachIndexed { index, imageView ->
            imageView.animation?.cancel()
            imageView.animation?.reset()
            imageView.clearAnimation()
            pendingRunnables[index]?.let { runnable ->
                imageView.removeCallbacks(runnable)
            }
            imageView.visibility = View.GONE
        }

        binding.matchIconBg.visibility = View.GONE
        binding.matchIcon.visibility = View.GONE
        binding.matchUsersLayout.visibility = View.GONE
    }

    /**
     * Cycles four text variants every 500 ms by tick modulo 4. For example, tick 6 gives 6 % 4 = 2
     * and shows connecting2, so a full cycle takes 2 s.
     */
    private fun startConnectingTextTimer() {
        DrawableUtils.dispose(connectingTimer)
        connectingTimer = FontStyler.interval(500, TimeUnit.MILLISECONDS) {
            when (it % 4) {
                0L -> {
                    binding.matchState.setText(R.string.bolley_string_connecting)
                }

                1L -> {
                    binding.matchState.setText(R.string.bolley_string_connecting1)
                }

                2L -> {
                    binding.matchState.setText(R.string.bolley_string_connecting2)
                }

                3L -> {
                    binding.matchState.setText(R.string.bolley_string_connecting3)
                }
            }
        }
    }

    /**
     * The call view is built on the application context and given this activity as its host
     * separately; it stays hidden until its start callback fires. Call-end callbacks for other
     * call ids are ignored. For induced calls or a running video call the screen closes, and a
     * call that ends while still connecting shows a toast and restarts matching.
     */
    private fun initView() {
        phoneCallView = PhoneCallView(BaseApplication.getContext())
        binding.phoneRoot.addView(phoneCallView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        phoneCallView?.visibility = View.GONE
        phoneCallView?.setHostActivity(this)
        phoneCallView?.setOnStartVideoChat {
            phoneCallView?.visibility = View.VISIBLE
            startVideoChat()
        }
        phoneCallView?.setOnCallEnd { id ->
            if (id != currentCall.id) {
                return@setOnCallEnd
            }
            if (currentCall.is_induce) {
                phoneCallView?.releaseResources()
                finish()
            } else if (state == 4) {
                phoneCallView?.releaseResources()
                finish()
            } else if (state == 3) {
                ToastUtils.showRes(R.string.bolley_string_oncall_timeout30)
                startMatch()
            }
        }
        // When a navigation bar is present, the call view's bottom margin is set to that bar's
        // height.
        if (DisplayUtils.hasNavigationBar(this)) {
            (phoneCallView?.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin =
                DisplayUtils.getNavigationBarHeight(
                    this
                )
        }
    }

    companion object {

        /**
         * Held in the companion, so it outlives any one instance; a new instance may read the
         * previous call until startMatch resets it to id 0.
         */
        private var currentCall: ChatCall = ChatCall(0L)

        /**
         * Example: with neither permission held, the camera request (code 1) comes first. Its
         * grant leads to the audio request (code 2), and that grant reaches onHaveAllPermission.
         * With both already held, the callback runs synchronously.
         */
        private fun requestPermissionsThen(activity: Activity, onHaveAllPermission: () -> Unit) {
            if (!PermissionChecker.hasCameraPermission(activity) || !PermissionChecker.hasAudioPermission(
                    activity
                )
            ) {
                // Camera is asked before audio; a grant checks again from the top, a denial closes
                // the screen.
                if (!PermissionChecker.hasCameraPermission(activity)) {
                    PermissionChecker.requestCameraPermission(
                        activity,
                        1
                    ) { denied, _ ->
                        if (denied.isNotEmpty()) return@requestCameraPermission activity.finish()
                        requestPermissionsThen(
                            activity,
                            onHaveAllPermission
                        )
                    }
                } else if (!PermissionChecker.hasAudioPermission(activity)) {
                    PermissionChecker.requestAudioPermission(
                        activity,
                        2
                    ) { denied, _ ->
                        if (denied.isNotEmpty()) return@requestAudioPermission activity.finish()
                        requestPermissionsThen(
                            activity,
                            onHaveAllPermission
                        )
                    }
                }
            } else {
                onHaveAllPermission()
            }
        }

        /**
         * Places a bubble around the layout centre. angle chooses a 72° sector, a random distance
         * sets how far out it sits, and the distance band sets bubble size and angular jitter; the
         * params pin all four sides and position by bias. Example for a 1080×1200 layout, padding
         * 60 and bottom padding 180: angle 1, offset 0, distance 300 and size 58 give cos 72° ×
         * 300 ≈ 92 and offsetY ≈ 285. So horizontalBias = (92 + 540 − 58) / 1080 ≈ 0.53 and
         * verticalBias = (−285 + 600 − 58) / 1200 ≈ 0.21.
         */
        fun createRandomBubbleLayoutParams(
            angle: Int,
            wPixel: Int,
            hPixel: Int,
            hPaddingBottomPixel: Int
        ): ConstraintLayout.LayoutParams {
            val iBase = 72 // 基准角度
            val baseAngle = angle * iBase
            // The smaller side bounds the spread, so a wide layout uses its height.
            val radius = if (wPixel > hPixel) hPixel else wPixel
            val centerPixel = wPixel / 2
            val centerYPixel = hPixel / 2
            val padding = DisplayUtils.dp2px(BaseApplication.getContext(), 20f)
            val minDistance = hPaddingBottomPixel + padding
            // distance falls in [minDistance, minDistance + remainder); for 1080 wide, padding 60
            // and bottom padding 180, that is 240 + [0, 240).
            val remainder = radius / 2 - padding - minDistance
            // 距中心的随机距离，越远头像越大、角度偏移越大
            val distance = (minDistance + Math.random() * remainder).toInt()
            val size: Int
            val angleOffset: Int
            // With the numbers above: below 320 gives size 56..59 and ±10°; below 400 (minDistance +
            // 2/3 of remainder) gives 58..61 and ±20°; otherwise 62..65 and ±25°.
            if (distance < minDistance + remainder / 3) {
                size = padding + (-1 - 3 * Math.random()).roundToInt()
                angleOffset = (Math.random() * 20).toInt() - 10
            } else if (distance < minDistance + remainder * 2 / 3) {
                size = padding + (-1 + 3 * Math.random()).roundToInt()
                angleOffset = (Math.random() * 40).toInt() - 20
            } else {
                size = padding + (2 + 3 * Math.random()).roundToInt()
                angleOffset = (Math.random() * 50).toInt() - 25
            }
            val degree = (baseAngle + angleOffset).toDouble()
            val cosValue = Math.cos(Math.toRadians(degree))
            val length = distance.toDouble()
            // offsetY is subtracted below, so positive sines move the bubble up, as on a standard
            // math circle.
            val offsetY = (Math.sin(Math.toRadians(degree)) * length).toInt()
            // Width and height are 2 × size, so size acts as the bubble's radius.
            return ConstraintLayout.LayoutParams(size * 2, size * 2).apply {
                leftToLeft = 0
                topToTop = 0
                rightToRight = 0
                bottomToBottom = 0
                horizontalBias = ((cosValue * length).toInt() + centerPixel - size).toFloat() / wPixel
                verticalBias = (-offsetY + centerYPixel - size).toFloat() / hPixel
            }
        }

        /**
         * The context is cast to Activity for the transition, so callers must pass an Activity or
         * the cast throws.
         */
        fun start(activity: Context) {
            Navigator.startActivity(
                activity,
                Intent(
                    activity,
                    BolleyMatchActivity::class.java
                )
            )
            (activity as Activity).overridePendingTransition(
                R.anim.bolley_anim_fade_in_center, R.anim.bolley_anim_fade_out_center
            )
        }

    }

}
