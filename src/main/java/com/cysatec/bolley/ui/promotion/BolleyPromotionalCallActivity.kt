/*
 * Shows a full-screen incoming-call screen for the ChatCall passed in the "chatCall" extra, and
 * decides, through the companion Launcher, whether that screen may open over the current activity
 * at all. onCreate binds the call, loads the caller's profile, starts the ring and answer-button
 * animations and arms an expiry timer that ends the call and closes the screen. The ringing flag
 * links the paths out of the screen: answering clears it and moves to the voice or video call
 * screen, while refusing, expiry or leaving the screen during onPause end the call. The static
 * visible and BolleyPhoneCallNotifyActivity.showing flags let other code see whether this screen
 * is up.
 */
package com.cysatec.bolley.ui.promotion

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.LinearInterpolator
import android.view.animation.ScaleAnimation
import android.widget.ImageView

import com.google.android.exoplayer2.Player
import com.cysatec.bolley.BolleyApplication
import com.cysatec.bolley.BolleyMainActivity
import com.cysatec.bolley.R
import com.cysatec.bolley.base.BolleyActivity
import com.cysatec.bolley.base.H5PageAc
import com.cysatec.bolley.base.CallLogHelper
import com.cysatec.bolley.data.ChatCall
import com.cysatec.bolley.data.User
import com.cysatec.bolley.data.event.BolleyEventExperienceCard
import com.cysatec.bolley.ui.call.BolleyPhoneCallActivity
import com.cysatec.bolley.ui.call.BolleyPhoneCallNotifyActivity
import com.cysatec.bolley.ui.call.CallServiceManager
import com.cysatec.bolley.ui.call.ChatCallNavigator
import com.cysatec.bolley.ui.call.CallAnimations
import com.cysatec.bolley.ui.call.match.BolleyMatchActivity
import com.cysatec.bolley.ui.home.fragment.CouponManager
import com.cysatec.bolley.ui.home.view.ExperienceCardDialog
import com.cysatec.bolley.ui.media.BolleyMediaCaptureActivity
import com.cysatec.bolley.ui.pay.BolleyPayHandlerActivity
import com.cysatec.bolley.ui.profile.BolleyBalanceActivity
import com.cysatec.bolley.ui.profile.BolleyEditProfileActivity
import com.cysatec.bolley.ui.profile.BolleyEditUserIntroActivity
import com.cysatec.bolley.ui.profile.BolleyGetVipActivity
import com.cysatec.bolley.ui.profile.GetMemberShipDialogActivity
import com.cysatec.http.model.CommonLoginData
import com.cysatec.http.model.CommonUser
import com.cysatec.http.rsp.CommonRsp
import com.lzf.easyfloat.utils.DisplayUtils
import com.cysatec.util.DrawableUtils
import com.cysatec.util.FontUtils
import anim.ViewAnimations
import app.ui.binding.PromotionalCallBinding
import image.ImageLoader
import callback.ApiCallback
import utils.ToastUtils

import java.util.HashMap

import me.nereo.multi_image_selector.MultiImageSelectorActivity

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import io.reactivex.disposables.Disposable

/**
 * Back is ignored through onBackPressed, onKeyDown and onKeyUp, so the screen closes only by
 * answering, refusing, expiry or the activity being paused.
 */
class BolleyPromotionalCallActivity : BolleyActivity() {
    private lateinit var binding: PromotionalCallBinding

    /**
     * Holds an empty ChatCall until onCreate replaces it, so finish() still has a call to read if
     * the extra is missing.
     */
    private var chatCall = ChatCall()
    /**
     * Set only when loadUser succeeds; clickAnswer refuses to continue while it is still null.
     */
    private var user: CommonUser? = null

    /**
     * True until the user answers or refuses; onPause treats leaving the screen while it is still
     * true as a refusal.
     */
    private var ringing = true

    /** The expiry timer; answering cancels it. */
    private var expiryTimer: Disposable? = null

    /**
     * Lazy because binding is assigned in onCreate; each view's list index sets its start delay
     * and its key in pendingRunnables.
     */
    private val imageViews by lazy { listOf(binding.userHeadAnimView1, binding.userHeadAnimView2) }
    /**
     * Keeps each posted pulse start so stopAnimations can cancel one that has not run yet.
     */
    private val pendingRunnables = HashMap<Int, Runnable>()

    override fun onBackPressed() {
    }

    /**
     * True shows the banner at once, null triggers a coupon refresh with an empty callback, and
     * false does nothing.
     */
    private fun checkExperienceCard() {
        if (CouponManager.getCoupon()?.hasChatCallExperienceCard() == true) {
            showExperienceBanner()
        } else if (CouponManager.getCoupon()?.hasChatCallExperienceCard() == null) {
            CouponManager.refreshCoupons {}
        }
    }

    /**
     * The request is added with addSubscription; a reply with no user leaves user null and skips
     * onSuccess.
     */
    private fun loadUser(user_id: Long, onSuccess: (CommonUser) -> Unit) {
        addSubscription(
            BolleyApplication.getApplicationInstance().userApi.getUserInfo(user_id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(object : ApiCallback<CommonRsp<CommonLoginData>>() {
                    override fun onSuccess(rsp: CommonRsp<CommonLoginData>?) {
                        rsp?.data?.user?.let {
                            user = it
                            onSuccess(it)
                        }
                    }
                })
        )
    }

    private fun bindCall(call: ChatCall) {
        // Lifts the answer button above the navigation bar: with a 126 px bar and toPixels(48f)
        // giving 144, the bottom margin becomes 270 px.
        if (DisplayUtils.hasNavigationBar(this)) {
            (binding.answerImage.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin =
                DisplayUtils.getNavigationBarHeight(this) + toPixels(48f)
        }
        // Name and avatar fill in only after loadUser succeeds; until then the header stays as
        // inflated.
        loadUser(call.from) {
            binding.userNameText.text = it.nick_name
            ImageLoader.load(it.avatar_url, binding.userHead, toPixels(96f), toPixels(96f))
        }
        // Video calls get coloured labels, with refuse fully opaque only for aivCall calls and
        // dimmed to 0.4 otherwise; voice calls use white, half-white for refuse when source_type
        // is 2.
        if (call.hasVideo()) {
            binding.refuseText.setTextColor(getColor(R.color.bolley_color_FF4D4D))
            binding.answerText.setTextColor(getColor(R.color.bolley_color_00CCFF))
            if (call.aivCall()) {
                binding.refuseText.alpha = 1f
            } else {
                binding.refuseText.alpha = 0.4f
            }
        } else {
            if (call.source_type == 2) {
                binding.refuseText.setTextColor(getColor(R.color.white_50p))
            } else {
                binding.refuseText.setTextColor(getColor(R.color.white))
            }
            binding.answerText.setTextColor(getColor(R.color.white))
        }
        // source_type 2 gets timer(15) and a report before ending the call; all other calls get
        // timer(45) and only end the call. Both paths finish the screen.
        if (call.source_type == 2) {
            expiryTimer = FontUtils.timer(15) {
                CallLogHelper.report(call.id, call.chat_id, 0, 7, 2)
                CallLogHelper.endCall(call.id)
                finish()
            }
        } else {
            expiryTimer = FontUtils.timer(45) {
                CallLogHelper.endCall(call.id)
                finish()
            }
        }
        // Registered with the activity's subscriptions like the user request; clickAnswer disposes
        // it directly.
        addSubscription(expiryTimer)
    }

    private fun startAnimations() {
        // Staggers the two rings: index 0 posts its pulse with no delay and index 1 after 1000 ms.
        imageViews.forEachIndexed { index, imageView ->
            imageView.visibility = View.VISIBLE
            val runnable = Runnable {
                startPulseAnimation(imageView, 1000)
            }
            pendingRunnables[index] = runnable
            imageView.postDelayed(runnable, index * 1000L)
        }
        // The answer halo fades from 0.4 to 0 while growing from 1x to 1.4x around its centre,
        // repeating every 1200 ms; fillAfter false returns it to its original look when stopped.
        binding.answerAnimView.startAnimation(
            AnimationSet(true).apply {
                addAnimation(AlphaAnimation(0.4f, 0f).apply {
                    repeatCount = Animation.INFINITE
                })
                addAnimation(
                    ScaleAnimation(
                        1f, 1.4f, 1f, 1.4f,
                        Animation.RELATIVE_TO_SELF, 0.5f,
                        Animation.RELATIVE_TO_SELF, 0.5f
                    ).apply {
                        repeatCount = Animation.INFINITE
                    }
                )

                duration = 1200
                interpolator = LinearInterpolator()
                fillAfter = false
            }
        )

        // 启动帧动画
        binding.answerImage.drawable.let {
            // Starts the frame animation only when the answer image's drawable is an
            // AnimationDrawable.
            if (it is AnimationDrawable) {
                it.start()
            }
        }
    }

    private fun startPulseAnimation(view: ImageView, delay: Long) {
        val scaleAndFadeAnim =
            CallAnimations.createPulse(1.8f, delay * imageViews.size)
        view.startAnimation(scaleAndFadeAnim)
    }

    /**
     * Only the voice branch of clickAnswer calls this; the video branch leaves the rings running
     * until the screen finishes.
     */
    private fun stopAnimations() {
        imageViews.forEachIndexed { index, imageView ->

            // 设置动画状态为空闲
            imageView.animation?.cancel()
            // Cancel, reset and clearAnimation together leave each ring with no attached animation
            // before it is hidden.
            imageView.animation?.reset()
            imageView.clearAnimation()

            // 移除对应的 Runnable
            pendingRunnables[index]?.let { runnable ->
                imageView.removeCallbacks(runnable)
            }
            // Removing the pending runnable first keeps a ring that has not started from starting
            // after it is hidden.
            imageView.visibility = View.GONE
        }
        binding.answerAnimView.animation?.cancel()
        binding.answerAnimView.animation?.reset()
        binding.answerAnimView.clearAnimation()
        binding.answerAnimView.visibility = View.GONE
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set before anything else so the flag is up while the screen exists; finish() clears it.
        BolleyPhoneCallNotifyActivity.showing = true

        binding = PromotionalCallBinding.inflate(layoutInflater)
        setContentView(binding.root)
        visible = true
        // Without a "chatCall" extra the screen closes.
        val call = intent.getParcelableExtra<ChatCall>("chatCall") ?: return finish()
        chatCall = call
        bindCall(call)
        startAnimations()
        checkExperienceCard()
        // Keeps the display on while the call rings.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun onResume() {
        super.onResume()
        CallServiceManager.onResume()
    }

    override fun onPause() {
        super.onPause()
        try {
            // Any exception from stop() is swallowed so the refusal check below still runs.
            CallServiceManager.stop()
        } catch (e: Exception) {

        }
        // Passing binding.refuse makes clickRefuse take its refuse branch; answering clears
        // ringing first, so moving to the call screen does not count as a refusal.
        if (ringing) {
            clickRefuse(binding.refuse)
        }
    }

    override fun onStop() {
        super.onStop()
        // Cleared on stop so Launcher.canShowPromotion can admit a new promotion.
        visible = false
    }

    /**
     * Acts only for the view with id R.id.refuse; finish() ends a non-video call again after this.
     */
    fun clickRefuse(view: View) {
        when (view.id) {
            R.id.refuse -> {
                ringing = false
                CallLogHelper.endCall(chatCall.id)
                if (chatCall.source_type == 2) {
                    CallLogHelper.report(chatCall.id, chatCall.chat_id, 0, 7, 1)
                }
                showCouponDialog = true
                finish()
            }
        }
    }

    fun clickAnswer(view: View) {
        when (view.id) {
            R.id.answer -> {
                ringing = false
                (binding.answerImage.drawable as? AnimationDrawable)?.stop()
                val user = user
                if (user == null) {
                    ToastUtils.showRes(R.string.bolley_string_network_error)
                    return
                }
                // Replacing the listener and disabling the button block a second tap from starting
                // another call.
                binding.answerImage.setOnClickListener { }
                binding.answerImage.isEnabled = false
                // An answered call no longer expires while it waits for the call screen.
                DrawableUtils.dispose(expiryTimer)
                if (chatCall.hasVideo()) {
                    // The lambda runs only once permissions are granted; a false return just shows
                    // a toast and leaves the screen open.
                    val hasPermission = ChatCallNavigator.checkPermissions(this) {
                        chatCall.status = 2
                        val param = BolleyPhoneCallActivity.CallParam(User(user), false, chatCall = chatCall)
                        BolleyPhoneCallActivity.startPhoneCall(this, param)
                        finish()
                    }
                    if (!hasPermission) {
                        ToastUtils.showRes(R.string.bolley_string_permission_required)
                    }
                } else {
                    stopAnimations()
                    val param =
                        BolleyPhoneCallActivity.CallParam(User(user), true, fromType = 12)
                    // Marks the new voice call with source_type 2 and this call's id as its
                    // source_id; the screen finishes in the startCall callback.
                    param.source_type = 2
                    param.source_id = chatCall.id
                    BolleyPhoneCallActivity.startCall(this, param) {
                        finish()
                    }
                }
            }
        }
    }

    /**
     * Delivered on the main thread; shows the banner while a chat-call experience card exists and
     * hides it otherwise.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: BolleyEventExperienceCard?) {
        if (event == null) return
        if (CouponManager.getCoupon()?.hasChatCallExperienceCard() == true) {
            showExperienceBanner()
        } else {
            binding.viewExperienceCard.visibility = View.GONE
        }
    }

    fun showExperienceBanner() {
        // An already visible banner is left alone, so repeated events do not replay the entrance.
        if (binding.viewExperienceCard.visibility == View.VISIBLE) return

        // Starts at 3x scale so the animation scales down to 1x over 240 ms after an 800 ms delay;
        // the view becomes visible only when that animation starts.
        binding.viewExperienceCard.scaleX = 3f
        binding.viewExperienceCard.scaleY = 3f
        // 延迟显示动画
        binding.viewExperienceCard.postDelayed({
            animateBannerIn()
        }, 800)
    }

    private fun animateBannerIn() {
        ViewAnimations.animate(binding.viewExperienceCard)
            .scale(1f)
            .setDuration(240)
            .onStart {
                showBanner()
            }
            .play()
    }

    private fun showBanner() {
        binding.viewExperienceCard.visibility = View.VISIBLE
    }


    override fun onDestroy() {
        super.onDestroy()
        // Stops the call service again, this time with no exception guard.
        CallServiceManager.stop()
        DrawableUtils.release(this)
    }

    /**
     * Every exit path goes through here, so the showing flag is cleared once the screen closes,
     * and non-video calls end here too.
     */
    override fun finish() {
        BolleyPhoneCallNotifyActivity.showing = false
        if (!chatCall.hasVideo()) {
            CallLogHelper.endCall(chatCall.id)
        }
        super.finish()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Consumes back on both key down and key up so neither reaches the default handling.
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            true
        } else {
            super.onKeyDown(keyCode, event)
        }
    }

    override fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean {
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            true
        } else {
            super.onKeyUp(keyCode, event)
        }
    }

    /**
     * Entry point for other code: launch checks canShowPromotion before opening the screen and
     * records lastLaunchTime.
     */
    companion object Launcher {
        var visible: Boolean = false
            private set
        var lastLaunchTime = 0L
        /**
         * 判断当前 activity 是否可以启动 PromotionalCallActivity
         */
        private fun canShowPromotion(activity: Activity): Boolean {
            // Conditions are checked in order: any screen already visible, an open experience
            // card, a blocked activity, then a list of activity types that are never interrupted.
            // The main activity is allowed only while no panel is showing, and any other activity
            // is allowed.
            return when {
                visible -> false
                ExperienceCardDialog.isCardShowing() -> false
                FontUtils.isBlocked(activity) -> false
                activity is BolleyPromotionalCallActivity -> false
                activity is BolleyMatchActivity -> false
                activity is BolleyPhoneCallActivity -> false
                activity is BolleyPromptRechargeActivity -> false
                activity is BolleyPayHandlerActivity -> false
                activity is BolleyGetVipActivity -> false
                activity is GetMemberShipDialogActivity -> false
                activity is BolleyBalanceActivity -> false
                activity is H5PageAc -> false
                activity is BolleyEditProfileActivity -> false
                activity is BolleyMediaCaptureActivity -> false
                activity is MultiImageSelectorActivity -> false
                activity is BolleyEditUserIntroActivity -> false
                activity is BolleyMainActivity -> !activity.isAnyPanelShowing()
                else -> true
            }
        }

        fun launch(context: Activity, chatCall: ChatCall) {
            // When blocked, the call is reported with 0 as its third value for source_type 2 and 1
            // otherwise, then ended without opening anything.
            if (!canShowPromotion(context)) {
                CallLogHelper.report(
                    chatCall.id,
                    chatCall.chat_id,
                    if (chatCall.source_type == 2) 0 else 1,
                    2
                )
                CallLogHelper.endCall(chatCall.id)
                return
            }
            lastLaunchTime = System.currentTimeMillis()
            Intent(context, BolleyPromotionalCallActivity::class.java).apply {
                putExtra("chatCall", chatCall)
                context.startActivity(this)
            }
        }

        class PlayerStateListener(
            private val onStateReady: () -> Unit,
            private val onStateEnd: () -> Unit,
            private val onStateBuffering: (Boolean) -> Unit
        ) : Player.EventListener {
            /**
             * Every state change reports whether the player is buffering; only READY and ENDED
             * also fire their own callbacks, so any other state just reports false.
             */
            override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                onStateBuffering(playbackState == Player.STATE_BUFFERING)
                when (playbackState) {
                    Player.STATE_READY -> onStateReady()
                    Player.STATE_ENDED -> onStateEnd()
                }
            }
        }
    }
}
