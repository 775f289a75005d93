/*
 * Lets the user sign in by device (quick login), Facebook, Google or Yandex. Quick login calls
 * loginByDevice. Each social path ends in loginWithToken, which calls loginBySns with a provider
 * code. Both calls report back through ApiCallback. On code 0 they store the user, session and
 * secret, refresh the application's login state, then finish and open the main screen. Other codes
 * go through handleLoginResponse. Google and Facebook results come back through onActivityResult,
 * and Yandex results come back as an EventBus event. The terms checkbox gates every path except
 * Yandex.
 */
package com.cysatec.bolley.ui.login

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import android.content.Intent
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import com.cysatec.bolley.BolleyApplication
import com.cysatec.bolley.Navigator
import com.cysatec.bolley.R
import com.cysatec.bolley.base.AgreementUrls
import com.cysatec.bolley.base.AppPreferences
import com.cysatec.bolley.base.BolleyActivity
import com.cysatec.bolley.data.User
import com.cysatec.bolley.data.event.BolleyEventAppOverdueSession
import com.cysatec.bolley.data.event.BolleyEventYandexLoginInfo
import com.cysatec.http.model.CommonLoginData
import com.cysatec.http.rsp.CommonRsp
import com.cysatec.util.FontUtils
import com.lzf.easyfloat.utils.DisplayUtils
import app.ui.binding.LoginActivityBinding
import callback.ApiCallback
import java.util.Locale
import dialog.CancelDialog
import utils.ToastUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers

class BolleyLoginActivity : BolleyActivity() {
    /**
     * Created in setUpLoginProviders; onActivityResult forwards every result to it so the
     * registered Facebook callback fires.
     */
    private var callbackManager: CallbackManager? = null
    private var googleSignInClient: GoogleSignInClient? = null
    private var messageDialog: CancelDialog? = null

    private lateinit var binding: LoginActivityBinding

    /**
     * Code 9040 gets a modal dialog; any other non-zero code only shows a toast, and only when msg
     * is non-empty.
     */
    private fun handleLoginResponse(rsp: CommonRsp<CommonLoginData>) {
        if (rsp.code == 9040) {
            this.showErrorDialog(rsp.msg)
        } else {
            if (!TextUtils.isEmpty(rsp.msg))
                ToastUtils.showText(rsp.msg)
        }
    }

    private fun startFacebookLogin() {
        val accessToken = AccessToken.getCurrentAccessToken()
        // A cached, unexpired Facebook token skips the Facebook UI and goes straight to the
        // server; otherwise the result of logIn reaches the callback registered in
        // setUpLoginProviders.
        if (accessToken != null && !accessToken.isExpired) {
            this.loginWithToken(accessToken.token, 6)
        } else {
            LoginManager.getInstance().logIn(this, listOf("public_profile", "email"))
        }
    }

    private fun startGoogleLogin() {
        val signInIntent: Intent? = googleSignInClient?.signInIntent
        // Request code 10001 is what onActivityResult matches to route this result to
        // handleGoogleSignInResult.
        startActivityForResult(signInIntent, 10001)
    }

    private fun onLoginTypeSelected(type: LoginTypes.LoginType) {
        // Quick, Facebook and Google login all pass through here and need the checkbox ticked; the
        // Yandex button opens its page directly without this check.
        if (!this.binding.termsLineView.getAgreed()) {
            ToastUtils.showRes(R.string.bolley_string_login_tips)
            return
        }

        when (type) {
            LoginTypes.LoginType.QuickLogin -> {
                this.loginQuick()
            }
            LoginTypes.LoginType.FacebookLogin -> {
                this.startFacebookLogin()
            }
            LoginTypes.LoginType.GoogleLogin -> {
                this.startGoogleLogin()
            }
            else -> {}
        }
    }

    private fun handleGoogleSignInResult(completedTask: Task<GoogleSignInAccount>) {
        try {
            // getResult throws ApiException when sign-in failed or was cancelled; a null account
            // or empty id token ends silently with no message.
            val account = completedTask.getResult(ApiException::class.java)
            if (account != null && !TextUtils.isEmpty(account.idToken)) {
                loginWithToken(account.idToken, 5)
            }
        } catch (e: ApiException) {
            Toast.makeText(this, "Login onError", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Must run in onCreate before any button is tapped: it builds the Google client that
     * startGoogleLogin uses and registers the Facebook callback that receives logIn results.
     */
    private fun setUpLoginProviders() {
        // Google
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(getString(R.string.default_web_client_id))
            .requestEmail()
            .requestProfile()
            .build()
        this.googleSignInClient = GoogleSignIn.getClient(this, gso)

        // Facebook
        this.callbackManager = CallbackManager.Factory.create()
        LoginManager.getInstance().registerCallback(
            callbackManager,
            object : FacebookCallback<LoginResult> {
                override fun onSuccess(result: LoginResult) {
                    // An empty token gets a toast instead of a server call; a non-empty one is
                    // sent with provider code 6, the same code as the cached-token path.
                    if (!TextUtils.isEmpty(result.accessToken.token)) {
                        loginWithToken(result.accessToken.token, 6)
                    } else {
                        Toast.makeText(this@BolleyLoginActivity, "FB get Token is Empty", Toast.LENGTH_SHORT).show()
                    }
                }

                override fun onCancel() {
                    Toast.makeText(this@BolleyLoginActivity, "Login onCancel", Toast.LENGTH_SHORT).show()
                }

                override fun onError(error: FacebookException) {
                    error.printStackTrace()
                    Toast.makeText(this@BolleyLoginActivity, "Login onError", Toast.LENGTH_SHORT).show()
                }
            }
        )
    }

    private fun setUpViews() {
        // Raises the terms row above the navigation bar, e.g. an existing 20px bottom margin and a
        // 48px bar give 68px.
        if (DisplayUtils.hasNavigationBar(this)) {
            val bottomHeight = DisplayUtils.getNavigationBarHeight(this)
            val params = this.binding.termsLineView.layoutParams as ViewGroup.MarginLayoutParams
            params.bottomMargin +=  bottomHeight
        }

        this.binding.quickLoginView.setOnClickListener {
            this.onLoginTypeSelected(LoginTypes.LoginType.QuickLogin)
        }

        this.binding.facebookLoginView.setOnClickListener {
            this.onLoginTypeSelected(LoginTypes.LoginType.FacebookLogin)
        }

        this.binding.googleLoginView.setOnClickListener {
            this.onLoginTypeSelected(LoginTypes.LoginType.GoogleLogin)
        }

        this.binding.yandexLoginView.setOnClickListener {
            // Opens the Yandex authorization page; nothing here waits for a result, and login
            // continues only when a BolleyEventYandexLoginInfo reaches the handler below.
            Navigator.openWebPage(this, "https://oauth.yandex.com/authorize?response_type=token&client_id=YOUR_YANDEX_CLIENT_ID")
        }

        // Quick login is offered only when AgreementUrls.isTermsRequired() returns true.
        this.binding.quickLoginView.visibility = if (AgreementUrls.isTermsRequired()) View.VISIBLE else View.GONE
        // The locale is read once in onCreate, so the Yandex button appears only if the default
        // language was "ru" at that moment.
        this.binding.yandexLoginView.visibility = if (Locale.getDefault().language == "ru") View.VISIBLE else View.GONE
    }

    private fun loginQuick() {
        // Client info is built fresh for each attempt and sent as JSON with the device login.
        val info: String = BolleyApplication.getApplicationInstance().buildClientInfo().toJson()
        this.addSubscription(
            BolleyApplication.getApplicationInstance().api.loginByDevice(info)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object: ApiCallback<CommonRsp<CommonLoginData>>() {
                    override fun onStart() {
                        super.onStart()
                        this@BolleyLoginActivity.showLoading()
                    }

                    override fun onSuccess(resp: CommonRsp<CommonLoginData>) {
                        if (resp.code == 0) {
                            AppPreferences.saveUserInfo(User(resp.data.user))
                            // All three values are in AppPreferences before loadUserInfo and
                            // refreshLogin run.
                            AppPreferences.setUserSession(resp.data.session)
                            AppPreferences.setSecretKey(resp.data.secret)

                            BolleyApplication.getApplicationInstance().loadUserInfo()
                            BolleyApplication.getApplicationInstance().refreshLogin()

                            hideLoading()

                            // The activity finishes before the main screen opens, so Back from the
                            // main screen does not return here.
                            this@BolleyLoginActivity.finish()
                            Navigator.navigateToMain(this@BolleyLoginActivity)
                        } else {
                            this@BolleyLoginActivity.handleLoginResponse(resp)
                        }
                    }

                    override fun onFailure(msg: String) {
                        ToastUtils.showText(msg)
                    }

                    override fun onEnd() {
                        super.onEnd()
                        this@BolleyLoginActivity.hideLoading()
                    }
                }))
    }

    /**
     * @param type
     * 登录方式
     * 5-google
     * 6-facebook
     * 8-yandex
     */
    private fun loginWithToken(token: String?, type: Int) {
        // An empty token or empty client info returns with no server call, no loading indicator
        // and no message.
        if (TextUtils.isEmpty(token)) {
            return
        }
        val info: String = BolleyApplication.getApplicationInstance().buildClientInfo().toJson()
        if (TextUtils.isEmpty(info)) {
            return
        }
        // The first argument is always 1 here; type is the provider code described above.
        this.addSubscription(
            BolleyApplication.getApplicationInstance().api.loginBySns(1, type, token, info)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object: ApiCallback<CommonRsp<CommonLoginData>>() {
                override fun onStart() {
                    super.onStart()
                    this@BolleyLoginActivity.showLoading()
                }

                override fun onSuccess(resp: CommonRsp<CommonLoginData>) {
                    if (resp.code == 0) {
                        val user = User(resp.data.user)
                        AppPreferences.saveUserInfo(user)
                        AppPreferences.setUserSession(resp.data.session)
                        AppPreferences.setSecretKey(resp.data.secret)

                        BolleyApplication.getApplicationInstance().loadUserInfo()
                        BolleyApplication.getApplicationInstance().refreshLogin()

                        hideLoading()

                        // Only social logins are tracked; quick login never calls this. The uid
                        // comes from the user just saved.
                        this@BolleyLoginActivity.trackLoginEvent(user.uid)
                        finish()
                        Navigator.navigateToMain(this@BolleyLoginActivity)
                    } else {
                        handleLoginResponse(resp)
                    }
                }

                override fun onFailure(msg: String) {
                    ToastUtils.showText(msg)
                }

                override fun onEnd() {
                    super.onEnd()
                    this@BolleyLoginActivity.hideLoading()
                }
            })
        )
    }

    private fun trackLoginEvent(uid: Long) {
        // Each successful social login sends one Adjust event, with the user id as a string
        // callback parameter.
        val adjustEvent = AdjustEvent("YOUR_ADJUST_EVENT_TOKEN")
        adjustEvent.addCallbackParameter("user_id", uid.toString())
        Adjust.trackEvent(adjustEvent)
    }

    private fun showErrorDialog(msg: String) {
        // Cancels any earlier dialog first, so repeated 9040 responses show one dialog, not a
        // stack of them.
        if (this.messageDialog != null) {
            this.messageDialog!!.cancel()
            this.messageDialog = null
        }
        CancelDialog(this).also {
            this.messageDialog = it
            it.setMessage(msg)
            it.setConfirmText(getString(R.string.bolley_string_got_it))
            it.setSingleButton()
            // Confirm only dismisses; messageDialog keeps the reference until the next
            // showErrorDialog call replaces it.
            it.setOnConfirmListener { _ ->
                it.dismiss()
            }
            it.show()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Every result goes to the Facebook CallbackManager first, whatever its request code;
        // Google results are picked out separately by 10001.
        this.callbackManager?.onActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == 10001) {
            val task = GoogleSignIn.getSignedInAccountFromIntent(data)
            handleGoogleSignInResult(task)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        this.binding = LoginActivityBinding.inflate(layoutInflater)
        setContentView(this.binding.root)
        this.setUpLoginProviders()
        this.setUpViews()
    }

    override fun onDestroy() {
        super.onDestroy()

        // Signing out of the Google client when the screen is destroyed means a later Google login
        // starts a fresh sign-in.
        googleSignInClient?.signOut()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onEventMainThread(data: BolleyEventAppOverdueSession?) {
        // Ignored on this screen
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(info: BolleyEventYandexLoginInfo?) {
        if (info != null) {
            // A null event does nothing; ack 0 logs in with provider code 8 when a token is
            // present, and ack 2 or any other value only shows a toast.
            when (info.ack) {
                0 -> {
                    if (TextUtils.isEmpty(info.access_token)) {
                        FontUtils.showToast("Login onError", Toast.LENGTH_SHORT)
                    } else {
                        loginWithToken(info.access_token, 8)
                    }
                }
                2 -> {
                    FontUtils.showToast(if (!TextUtils.isEmpty(info.access_token)) info.access_denied else "Login onError", Toast.LENGTH_SHORT)
                }
                else -> {
                    FontUtils.showToast("Login onError", Toast.LENGTH_SHORT)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so no socket connection stays open while this screen is in front.
        BolleyApplication.getApplicationInstance().disconnectSocket()
    }

    /**
     * Only these three types pass through onLoginTypeSelected; Yandex has no entry because its
     * button bypasses that method.
     */
    companion object LoginTypes {
        enum class LoginType {
            QuickLogin,
            FacebookLogin,
            GoogleLogin
        }
    }
}
