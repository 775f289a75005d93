package com.cysatec.bolley

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import androidx.fragment.app.Fragment
import com.cysatec.bolley.base.H5PageAc
import com.cysatec.bolley.data.User
import com.cysatec.bolley.ui.call.BolleyPhoneCallActivity
import com.cysatec.bolley.ui.login.BolleyFillProfileActivity
import com.cysatec.bolley.ui.media.BolleyMediaCaptureActivity
import com.cysatec.bolley.ui.profile.BolleyProfileDetailActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Opens the app's screens.
 */
object Navigator {

    /** The main screen; a user without gender or birthday fills the profile first. */
    @JvmStatic
    fun navigateToMain(activity: Activity) {
        val user = BolleyApplication.getApplicationInstance().user
        val target = if (user.gender <= 0 || TextUtils.isEmpty(user.birthday)) BolleyFillProfileActivity::class.java else BolleyMainActivity::class.java
        activity.startActivity(Intent(activity, target))
    }

    @JvmStatic
    fun navigateToClass(activity: Activity, cls: Class<out Activity>) {
        activity.startActivity(Intent(activity, cls))
    }

    /** The in-app web page. */
    @JvmStatic
    fun openWebPage(context: Context, url: String) {
        val intent = Intent(context, H5PageAc::class.java)
        intent.putExtra("webview_url_common_key", url)
        intent.putExtra("webview_url_common_from", 0)
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }

    @JvmStatic
    fun startActivity(context: Context, intent: Intent) {
        context.startActivity(intent)
    }

    /** A user's profile. */
    @JvmStatic
    fun openUserProfile(context: Context?, uid: Long) {
        context?.let { BolleyProfileDetailActivity.start(it, uid) }
    }

    @JvmStatic
    fun openUserPage(activity: Activity?, uid: Long) {
        openUserProfile(activity, uid)
    }

    @JvmStatic
    fun openUserPage(activity: Activity?, user: User, from: Int) {
        openUserProfile(activity, user.uid)
    }

    @JvmStatic
    fun openUser(activity: Activity?, user: User, from: Int) {
        openUserProfile(activity, user.uid)
    }

    /** The private chat with a user. */
    @JvmStatic
    fun openChat(activity: Activity, user: User, from: Int) {
        val intent = Intent().setClassName(activity, "com.cysatec.bolley.ui.chat.BolleyPrivateChatActivity")
        intent.putExtra("user", user)
        intent.putExtra("from", from)
        activity.startActivity(intent)
    }

    /** A video call to the user, once the user's profile is read. */
    @JvmStatic
    fun startCall(activity: Activity, uid: Long) {
        BolleyApplication.getApplicationInstance().userApi.getUserInfo(uid)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ rsp ->
                rsp.data?.user?.let { BolleyPhoneCallActivity.startCall(activity, BolleyPhoneCallActivity.CallParam(User(it), true)) }
            }, { })
    }

    /** The camera screen; the photo's file uri comes back as the result's data. */
    @JvmStatic
    fun openFragmentCamera(fragment: Fragment, requestCode: Int) {
        fragment.startActivityForResult(Intent(fragment.activity, BolleyMediaCaptureActivity::class.java), requestCode)
    }

    @JvmStatic
    fun openActivityCamera(activity: Activity, requestCode: Int) {
        activity.startActivityForResult(Intent(activity, BolleyMediaCaptureActivity::class.java), requestCode)
    }
}
