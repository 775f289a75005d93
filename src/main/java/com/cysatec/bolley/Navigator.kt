/*
 * Collects the intents and requests that open screens, so callers need not know activity classes
 * or extra keys. Most methods start an activity directly. openChat by user and startCall first
 * fetch data and open the screen only when the reply arrives on the main thread; a failed request
 * opens nothing. None of these methods finish the calling screen.
 */
package com.cysatec.bolley

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import androidx.fragment.app.Fragment
import com.cysatec.bolley.base.H5PageAc
import com.cysatec.bolley.data.ChatBox
import com.cysatec.bolley.data.Snap
import com.cysatec.bolley.data.User
import com.cysatec.bolley.socket.ChatSocketApi
import com.cysatec.bolley.socket.SnapStorage
import com.cysatec.bolley.ui.call.BolleyPhoneCallActivity
import com.cysatec.bolley.ui.chat.BolleyPrivateChatActivity
import com.google.gson.Gson
import store.ChatBoxStore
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
        // A gender of 0 or below, or an empty or null birthday, sends the user to fill in the
        // profile; for example, gender 1 with no birthday does.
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
        // Starting an activity from a context that is not an activity needs a new task.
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
        // A null context opens nothing.
        context?.let { BolleyProfileDetailActivity.start(it, uid) }
    }

    /** The private chat of a chat box kept in the local database. */
    @JvmStatic
    fun openChat(activity: Activity, chatboxId: Long) {
        // The id travels in the get_chatbox_key extra.
        activity.startActivity(Intent(activity, BolleyPrivateChatActivity::class.java).putExtra("get_chatbox_key", chatboxId))
    }

    /** The private chat with a user: the server gives the chat box (made on first use), kept locally, then opened. */
    @JvmStatic
    fun openChat(activity: Activity, user: User, from: Int) {
        // No subscribeOn is set, so the map below runs on whatever thread getUserChatBox emits on,
        // and the storage writes finish there before the switch to the main thread. The chat opens
        // only if the calling screen is not finishing.
        ChatSocketApi.getUserChatBox(user.uid)
            .map { rsp ->
                val gson = Gson()
                val box = gson.fromJson(rsp.body.get("chatbox"), ChatBox::class.java)
                ChatBoxStore.getInstance().save(box)
                // The snaps array may be absent; then only the chat box is stored.
                rsp.body.getAsJsonArray("snaps")?.forEach { SnapStorage.save(gson.fromJson(it, Snap::class.java)) }
                box.id
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ id -> if (!activity.isFinishing) openChat(activity, id) }, { })
    }

    /** A video call to the user, once the user's profile is read. */
    @JvmStatic
    fun startCall(activity: Activity, uid: Long) {
        // Nothing starts when the reply has no user or the request fails.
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
        // The result, with the given requestCode, reaches this fragment's onActivityResult.
        fragment.startActivityForResult(Intent(fragment.activity, BolleyMediaCaptureActivity::class.java), requestCode)
    }

    @JvmStatic
    fun openActivityCamera(activity: Activity, requestCode: Int) {
        activity.startActivityForResult(Intent(activity, BolleyMediaCaptureActivity::class.java), requestCode)
    }
}
