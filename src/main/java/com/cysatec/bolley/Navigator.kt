package com.cysatec.bolley

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import com.cysatec.bolley.base.H5PageAc
import com.cysatec.bolley.data.User
import com.cysatec.bolley.ui.login.BolleyFillProfileActivity
import com.cysatec.bolley.ui.profile.BolleyProfileDetailActivity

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

    /** A user's profile page. */
    @JvmStatic
    fun openUserProfile(context: Context?, uid: Long) {
        context?.let { BolleyProfileDetailActivity.start(it, uid) }
    }

    @JvmStatic
    fun openUser(activity: Activity?, user: User, from: Int) {
        openUserProfile(activity, user.uid)
    }

    @JvmStatic
    fun startActivity(context: Context, intent: Intent) {
        context.startActivity(intent)
    }
}
