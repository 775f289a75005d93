/*
 * Holds app-wide state: the signed-in user loaded from AppPreferences, the latest server config
 * and a private EventBus that the companion object hands out. On start it stores itself as the
 * singleton, installs a Rx error handler that does nothing and loads the user. If a session is
 * stored, it then connects the socket and reloads the config. Network calls go through http, whose
 * session and secret are read from AppPreferences each time it is used.
 */
package com.cysatec.bolley

import android.content.Intent
import android.content.SharedPreferences
import android.text.TextUtils
import api.ApiService
import api.SystemChatApi
import api.UserApi
import com.cysatec.base.BaseApplication
import com.cysatec.base.model.ClientInfo
import com.cysatec.bolley.base.AppPreferences
import com.cysatec.bolley.base.EventTracker
import com.cysatec.bolley.data.ConfigRsp
import com.cysatec.bolley.data.User
import com.cysatec.bolley.data.event.BolleyEventProfileUserInfoChanged
import com.cysatec.bolley.data.OnlineStatus
import com.cysatec.bolley.socket.SocketManager
import com.cysatec.bolley.ui.media.video.VideoProxyManager
import com.cysatec.bolley.ui.login.BolleyLoginActivity
import com.cysatec.http.HttpManager
import com.cysatec.http.model.CommonLoginData
import com.cysatec.http.rsp.CommonRsp
import common.AppConfig
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus

/**
 * The application: holds the signed-in user, the HTTP client keyed with the stored session and
 * secret, the event bus and the socket.
 */
class BolleyApplication : BaseApplication() {
    var user: User = User()
    var configRsp: ConfigRsp? = null
    /**
     * Built by its own builder, so it is not EventBus.getDefault(); subscribers and posters must
     * both use getEventBus() to reach each other.
     */
    private val eventBus: EventBus = EventBus.builder().build()

    /** The HTTP client signs every request with the stored session and secret. */
    val http: HttpManager
        get() = HttpManager.getInstance(AppPreferences.getUserSession(), AppPreferences.getSecretKey(), AppConfig.apiBaseUrl(), null)

    val api: ApiService
        get() = http.apiService

    val userApi: UserApi
        get() = http.getService(UserApi::class.java)

    fun systemChatApi(): SystemChatApi = http.getService(SystemChatApi::class.java)

    override fun onCreate() {
        super.onCreate()
        // Set before anything else runs, because the companion's getters read this lateinit field
        // and throw if it is still unset.
        instance = this
        VideoProxyManager.getInstance().init(this, "Bolley")
        // A request whose caller gave no error handler (a lost socket line, say) must not end the app.
        RxJavaPlugins.setErrorHandler { }
        // The user must be loaded before getUserPrefs or currentUserId are used, since both read
        // user.uid.
        loadUserInfo()
        if (isLoggedIn()) {
            refreshLogin()
        }
    }

    fun getAppPrefs(): SharedPreferences = getSharedPreferences("bolley_app_prefs", MODE_PRIVATE)

    /** Preferences of the signed-in user; each account keeps its own file. */
    fun getUserPrefs(): SharedPreferences = getSharedPreferences("bolley_user_prefs_" + user.uid, MODE_PRIVATE)

    fun isLoggedIn(): Boolean = !TextUtils.isEmpty(AppPreferences.getUserSession())

    fun currentUserId(): Long = user.uid

    fun loadUserInfo() {
        user = AppPreferences.getUserInfo()
    }

    /** After a login: connects the socket with the new session and reloads the server config. */
    fun refreshLogin() {
        SocketManager.connect(AppPreferences.getUserSession())
        // A failed request or a non-zero code leaves configRsp as it was.
        api.getConfig(buildClientInfo().toJson())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ rsp -> if (rsp.code == 0) configRsp = rsp.data }, { })
    }

    /** Reloads the signed-in user's profile from the server and tells the screens. */
    fun fetchUserProfile() {
        if (!isLoggedIn()) {
            return
        }
        userApi.getUserInfo(currentUserId())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ rsp: CommonRsp<CommonLoginData> ->
                if (rsp.code == 0 && rsp.data?.user != null) {
                    // The profile is saved first and then reloaded, so user and the stored copy
                    // agree before the screens are told.
                    AppPreferences.saveUserInfo(User(rsp.data.user))
                    loadUserInfo()
                    getEventBus().post(BolleyEventProfileUserInfoChanged())
                }
            }, { })
    }

    /** Forgets the session and the user and returns to the login screen. */
    fun logout() {
        // Reloading after the clear sets user to whatever AppPreferences now returns, so
        // currentUserId and getUserPrefs no longer point at the old account.
        AppPreferences.clearUserInfo()
        loadUserInfo()
        configRsp = null
        disconnectSocket()
        // The application is not an activity, so NEW_TASK is required. CLEAR_TASK removes the old
        // screens so Back cannot return to them.
        startActivity(Intent(this, BolleyLoginActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
    }

    /** A screen came to the front: a signed-in app whose socket dropped connects it again. */
    fun onAppResume() {
        if (isLoggedIn() && !SocketManager.isConnected()) {
            SocketManager.connect(AppPreferences.getUserSession())
        }
    }

    fun disconnectSocket() {
        SocketManager.disconnect()
    }

    fun buildClientInfo(): ClientInfo = ClientInfo(this)

    /** Counts a user action for the app's statistics. */
    fun logEvent(name: String, value: Int) {
        EventTracker.trackEvent(name, value.toString())
    }

    /** The signed-in user's ID (ucode) as a number; 0 when it is not numeric. */
    fun getUcodeInt(): Long = user.ucode?.toLongOrNull() ?: 0L

    fun getOnlineStatus(uid: Long): OnlineStatus? = SocketManager.getOnlineStatus(uid)

    /** True while a notification screen sits on top and limits which screens may open. */
    fun isNotificationOnTop(): Boolean = false

    companion object {
        private lateinit var instance: BolleyApplication

        @JvmStatic
        var appTag: String? = null

        @JvmStatic
        fun getApplicationInstance(): BolleyApplication = instance

        @JvmStatic
        fun getEventBus(): EventBus = instance.eventBus

        @JvmStatic
        fun getSocketManager(): SocketManager = SocketManager
    }
}
