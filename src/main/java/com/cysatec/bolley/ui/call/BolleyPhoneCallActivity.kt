/*
 * Runs the call screen around a PhoneCallView that it builds and adds to the layout in code, and
 * guards call starts with flags shared in its companion object. Callers pack a CallParam and go
 * through startCall, which refuses while callActive is set, checks permissions and then launches
 * the activity with the parameters as intent extras. onCreate reads those extras in initView, asks
 * for camera and then audio permission, and marks the call active. For outgoing calls without
 * video it asks the server whether the call may go ahead before sending the call request.
 */
package com.cysatec.bolley.ui.call

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import com.auvchat.proto.club9.Club9Call
import com.cysatec.base.BaseApplication
import com.cysatec.bolley.BolleyApplication
import com.cysatec.bolley.R
import com.cysatec.bolley.base.BolleyActivity
import com.cysatec.bolley.data.ChatCall
import com.cysatec.bolley.data.CheckCallRsp
import com.cysatec.bolley.data.CouponResp
import com.cysatec.bolley.data.User
import com.cysatec.bolley.data.event.BolleyEventRestartAc
import com.cysatec.bolley.socket.SocketManager
import com.cysatec.bolley.socket.rsp.SocketCommonObserver
import com.cysatec.bolley.socket.rsp.SocketRsp
import com.cysatec.bolley.ui.call.view.PhoneCallView
import com.cysatec.bolley.ui.home.fragment.CouponManager
import com.cysatec.util.FontUtils
import com.cysatec.util.StatusBarUtil
import com.lzf.easyfloat.utils.DisplayUtils
import common.PermissionChecker
import utils.ToastUtils
import helper.ActivityHelper
import java.util.UUID
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class BolleyPhoneCallActivity : BolleyActivity() {

    private lateinit var user: User
    private var meCalling = false
    /**
     * initView replaces this instance with the one it adds to the layout, so lifecycle callbacks
     * that run before then still have a non-null view.
     */
    private var phoneCallView = PhoneCallView(BaseApplication.getContext())
    /**
     * Kept as is when the intent carries no chatCall extra.
     */
    private var chatCall: ChatCall = ChatCall(0, 0, 0, 0, 0, 0, 0, 0, 0, 0, -404, null, 0)
    private var fromType = 0
    /**
     * A random id for each instance, copied into callingSession so teardown can tell whether this
     * screen still owns the shared callActive flag.
     */
    private var activitySession = ""
    /**
     * Set only when the pre-call check in checkVideoCallStatus fails; finishIfCallFailed reads it.
     */
    private var callFailed = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // FLAG_SECURE keeps the call screen out of screenshots and off non-secure displays.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
        setContentView(R.layout.bolley_layout_activity_phone_call)
        ActivityHelper.setup(this)
        StatusBarUtil.setStatusBarMode(this, false)
        BolleyApplication.getApplicationInstance().onAppResume()

        // initView must run first: requestPermissions and the timer below act on the view it
        // creates. If the user extra is missing it finishes early with meCalling still false, so
        // checkVideoCallStatus never reads user.
        initView()
        requestPermissions()

        callActive = true
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // Only incoming calls start the timeout timer here.
        if (!meCalling) {
            phoneCallView.startCallTimeOutTimer(true)
        }

        // Raises the call view above the navigation bar by that bar's height.
        if(DisplayUtils.hasNavigationBar(this)){
            val params = phoneCallView.layoutParams as ViewGroup.MarginLayoutParams
            params.bottomMargin = DisplayUtils.getNavigationBarHeight(this)
        }

        checkVideoCallStatus()

    }

    /**
     * Runs only for outgoing calls without video. The check runs on the IO scheduler and its
     * result is handled on the main thread. Example: balance 50, chatPrice 60 and no card leaves
     * checkFailed true, so the promotion dialog opens with fromType; balance 60 against price 60
     * sends the call request.
     */
    private fun checkVideoCallStatus() {
        if (meCalling && !chatCall.hasVideo()) {
            addSubscription(
                SocketManager.checkVideoCallReq(user.uid)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(object : SocketCommonObserver<SocketRsp>() {
                        override fun onSuccess(socketRsp: SocketRsp) {
                            val rsp =
                                socketRsp.getRsp(Club9Call.CheckCallRsp::class.java)
                            // A non-zero code, an unparsable response or too low a balance without
                            // a card all leave it true.
                            var checkFailed = true
                            if (rsp?.code == 0) {
                                val checkCallRsp = CheckCallRsp.fromProtoObj(rsp)
                                if (checkCallRsp != null) {
                                    var hasCard = false
                                    // disturb equal to 1 shows the busy toast and closes the
                                    // screen without setting callFailed.
                                    if (checkCallRsp.disturb == 1) {
                                        FontUtils.showToast(
                                            getString(R.string.bolley_string_can_not_start_is_calling),
                                            Toast.LENGTH_LONG
                                        )
                                        finish()
                                        return
                                    }
                                    if (checkCallRsp.hasChatCallExperienceCard()) {
                                        hasCard  = true
                                    }
                                    // The call only starts with enough balance or an experience card.
                                    if (checkCallRsp.balance >= checkCallRsp.chatPrice || hasCard ){
                                        checkFailed = false
                                        if(hasCard ){
                                            phoneCallView.setExperienceCard(true)
                                        }
                                        // These extras are written by startPhoneCall from
                                        // CallParam and default to 0.
                                        val sourceType =  intent.getIntExtra("sourceType",0)
                                        val sourceId =  intent.getLongExtra("sourceId",0)
                                        phoneCallView.sendChatCallReq(
                                            0,
                                            chatCall.chat_id,
                                            1,
                                            0,
                                            user.uid,sourceType,sourceId
                                        )
                                    }
                                }
                            }
                            if (checkFailed) {
                                callFailed = true
                                showPromotionDialog(fromType)
                            }
                        }

                        // A transport failure closes the screen without setting callFailed, so no
                        // promotion dialog opens.
                        override fun onFailure(errorMsg: String?) {
                            super.onFailure(errorMsg)
                            finish()
                        }
                    })
            )
        }
    }

    /**
     * Asks for one permission at a time. Each grant callback calls this method again, so the
     * camera grant leads to the audio request, and once both are held onPermissionsGranted runs.
     * Any denial goes to handleBackPressed.
     */
    private fun requestPermissions() {
        if (!PermissionChecker.hasCameraPermission(this) || !PermissionChecker.hasAudioPermission(this)) {
            if (!PermissionChecker.hasCameraPermission(this)) {
                PermissionChecker.requestCameraPermission(
                    this,
                    1
                ) { denied: Array<String>, _: IntArray ->  if (denied.isEmpty()) requestPermissions() else phoneCallView.handleBackPressed() }
            } else if (!PermissionChecker.hasAudioPermission(this)) {
                PermissionChecker.requestAudioPermission(
                    this,
                    2
                ) { denied: Array<String>, _: IntArray ->  if (denied.isEmpty()) requestPermissions() else phoneCallView.handleBackPressed() }
            }
        } else {
           phoneCallView.onPermissionsGranted()
        }
    }

    private fun initView() {
        val container = findViewById<ConstraintLayout>(R.id.phone_root)
        user = intent.getParcelableExtra("user") ?: return finish()

        meCalling = intent.getBooleanExtra("isMeCalling", false)
        chatCall = intent.getParcelableExtra<ChatCall>("chatCall") ?: chatCall
        fromType = intent.getIntExtra("fromType", 0)
        // The newest screen takes over the shared callingSession, so an older instance that is
        // torn down later leaves callActive alone.
        activitySession = UUID.randomUUID().toString()
        callingSession = activitySession
        phoneCallView = PhoneCallView(BaseApplication.getContext())
        // 47 is the default when the extra is absent, the same value CallParam uses.
        phoneCallView.setCallTimeout(intent.getIntExtra("timeOut", 47))
        val couponResp: CouponResp? = CouponManager.getCoupon()
        // A null cached coupon hides the experience card.
        if (couponResp != null && couponResp.hasChatCallExperienceCard()) {
            phoneCallView.setShowExperienceCard(true)
        } else {
            phoneCallView.setShowExperienceCard(false)
        }
        container.addView(phoneCallView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        phoneCallView.setHostActivity(this)
        phoneCallView.bindCall(user, meCalling, chatCall)
    }

    /**
     * Does nothing unless the pre-call check failed. Then it sets showCouponDialog, clears
     * callActive only if this screen still owns callingSession, and finishes.
     */
    fun finishIfCallFailed() {
        if (callFailed) {
            showCouponDialog = true
            if (TextUtils.equals(callingSession, activitySession)) {
                callActive = false
            }
            finish()
        }
    }

    override fun onBackPressed() {
        // super is not called, so the call view alone decides how back is handled.
        phoneCallView.handleBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Example: if screen A is destroyed after screen B has started, callingSession holds B's
        // id, so A leaves callActive true for B.
        if (TextUtils.equals(callingSession, activitySession)) {
            callActive = false
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onEventMainThread(ac: BolleyEventRestartAc) {
    }



    override fun onPause() {
        super.onPause()
        // The call view gets the pause here and restarts its local preview on resume.
        phoneCallView.onHostPaused()
    }

    override fun onResume() {
        super.onResume()
        phoneCallView.startLocalPreview()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Volume keys during an AI call open the promotion dialog.
        if (keyCode == KeyEvent.KEYCODE_VOLUME_UP || keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            if (chatCall.aivCall()) {
                showPromotionDialog(12)
            }
        }
        return super.onKeyDown(keyCode, event)
    }





    /**
     * The launch arguments for a call. startPhoneCall copies each field into an intent extra with
     * a matching key.
     */
    data class CallParam(
        val user: User,
        val isMeCalling: Boolean,
        val timeOut: Int = 47,
        val fromType: Int = 0,
        val chatCall: ChatCall? = null,
        var source_type:Int = 0,
        var source_id:Long = 0,
    ) {
        /**
         * Uses a timeout of 47, no chatCall and zero source values.
         */
        constructor(user: User, isMeCalling: Boolean, fromType: Int) :
            this(user, isMeCalling, 47, fromType, null, 0, 0L)
    }

    companion object {
        /**
         * Shared by every instance in the process; startCall refuses a new call while it is true.
         */
        var callActive = false
        var callingSession = ""
        var ignoreCallFlag = false


        /**
         * Skips both the callActive check and the permission check, so startCall is the guarded
         * entry point. The extra keys must match the ones read in initView and
         * checkVideoCallStatus.
         */
        fun startPhoneCall(context: Context, callParam: CallParam) {
            val intent = Intent(context, BolleyPhoneCallActivity::class.java)
            intent.putExtra("user", callParam.user)
            intent.putExtra("timeOut", callParam.timeOut)
            intent.putExtra("isMeCalling", callParam.isMeCalling)
            intent.putExtra("chatCall", callParam.chatCall)
            intent.putExtra("fromType", callParam.fromType)
            intent.putExtra("sourceType", callParam.source_type)
            intent.putExtra("sourceId", callParam.source_id)
            context.startActivity(intent)
        }

        fun startCall(
            activity: Activity,
            callParam: CallParam,
            onStartActivity: () -> Unit = {}
        ) {
            // Shows the busy toast and returns without starting anything.
            if (callActive) {
                FontUtils.showToastRes(R.string.bolley_string_can_not_start_is_calling)
                return
            }
            startCallWithPermission(activity, callParam, onStartActivity)
        }

        private fun startCallWithPermission(
            activity: Activity,
            callParam: CallParam,
            onStartActivity: () -> Unit
        ) {
            // The launch and onStartActivity happen inside the callback passed to
            // checkCallPermission; a false return only shows the permission toast.
            val hasPermission = PermissionUtils.checkCallPermission(activity) {
                startPhoneCall(activity, callParam)
                onStartActivity()
            }
            if (!hasPermission) {
                ToastUtils.showRes(R.string.bolley_string_permission_required)
            }
        }
    }


}
