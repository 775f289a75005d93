/*
 * Shows one user's profile, identified by the "profile_user_id" extra, and lets the viewer follow,
 * unfollow, block, unblock, report, chat with or call that user. onCreate reads the id, starts the
 * detail request, then builds the media strip. Every later step works on the shared userId and
 * user fields. A successful load replaces user and rebinds the header image, info rows, gifts,
 * follow badge and media adapter. Follow, block and report requests update user in place, and
 * event-bus handlers reload the detail or refresh the online status and media list.
 */
package com.cysatec.bolley.ui.profile

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.cysatec.base.dlg.FcRCDlg
import com.cysatec.bolley.BolleyApplication
import com.cysatec.bolley.Navigator
import com.cysatec.bolley.R
import com.cysatec.bolley.base.BolleyActivity
import com.cysatec.bolley.base.DateUtils
import com.cysatec.bolley.data.FollowResp
import com.cysatec.bolley.data.OnlineStatus
import com.cysatec.bolley.data.User
import com.cysatec.bolley.data.UserDiscoverResp
import com.cysatec.bolley.data.UserGift
import com.cysatec.bolley.data.UserMedia
import com.cysatec.bolley.data.event.BolleyEventBlockSync
import com.cysatec.bolley.data.event.BolleyEventGetVipRecharge
import com.cysatec.bolley.data.event.BolleyEventOnlineStatusSync
import com.cysatec.bolley.data.event.BolleyEventProfileFollowedChanged
import com.cysatec.bolley.data.event.BolleyEventProfileUserInfoChanged
import com.cysatec.bolley.socket.SocketManager
import com.cysatec.bolley.ui.BolleyPreviewActivity
import com.cysatec.bolley.ui.profile.adapter.UserMediaAdapter
import com.cysatec.http.rsp.CommonRsp
import app.ui.binding.ItemGiftBinding
import app.ui.binding.ProfileDetailBinding
import callback.ApiCallback
import dialog.CancelDialog
import image.ImageLoader
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import screen.ScreenUtils
import actionsheet.ActionSheetDialog
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class BolleyProfileDetailActivity : BolleyActivity() {
  private lateinit var binding: ProfileDetailBinding

  private lateinit var photoManager: LinearLayoutManager

  private var dialog: CancelDialog? = null

  fun isViewerVip(): Boolean {
    return BolleyApplication.getApplicationInstance().user.isVip
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // setupClickListeners must run before setupPhotos because it assigns userId, which the adapter
    // and the own-profile check read. It also starts loadUserDetail before mPhotosAdapter exists.
    // This works because observeOn(mainThread) delivers the result on the main thread, so it
    // cannot arrive until onCreate has returned.
    binding = ProfileDetailBinding.inflate(layoutInflater)
    setContentView(binding.root)
    setupClickListeners()
    setupPhotos()
  }

  override fun onDestroy() {
    super.onDestroy()
    // Cancels the reused block-confirm dialog so it is not left attached to a destroyed window.
    dialog?.cancel()
    dialog = null
  }

  private fun setupClickListeners() {
    // A missing extra leaves 0, which loadUserDetail and the call button treat as "no user" and
    // ignore.
    userId = intent.getLongExtra("profile_user_id", 0L)
    loadUserDetail()

    binding.root.findViewById<View>(R.id.call_view).setOnClickListener {
      if (userId > 0) {
        Navigator.startCall(this, userId)
      }
    }

    binding.chatView.setOnClickListener {
      user?.let { Navigator.openChat(this, it, 2) }
    }

    binding.toolbarBack.setOnClickListener { finish() }

    binding.toolbarEdit.setOnClickListener {
      // One button with two roles: on one's own profile it opens the editor, on anyone else's it
      // opens the block/report sheet.
      if (userId == BolleyApplication.getApplicationInstance().currentUserId()) {
        BolleyEditProfileActivity.start(this)
      } else {
        showMoreMenu()
      }
    }

    binding.giftLayout.setOnClickListener {
      BolleyGiftReceivedActivity.start(this, userId)
    }
  }

  private fun toggleBlock(user: User) {
    // Unblocking runs at once with no prompt, while blocking first goes through the confirm
    // dialog.
    if (user.isBuddyBlocked) {
      unblockUser(user.uid)
    } else {
      showBlockConfirm(user.uid)
    }
  }

  private fun blockUser(targetId: Long) {
    addSubscription(
      BolleyApplication.getApplicationInstance().api.addToBlackList(targetId)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeOn(Schedulers.io())
        .subscribeWith(object : ApiCallback<CommonRsp<Map<String, Int>>?>() {
          override fun onSuccess(resp: CommonRsp<Map<String, Int>>?) {
            // Only an accepted block posts the sync event and closes this screen; a rejected one
            // toasts its message and leaves the screen open.
            if (!isError(resp)) {
              // The local user is marked blocked and unfollowed before the sync event is posted,
              // so the cleared follow state is already set when the event goes out.
              user?.blockManualy(true)
              user?.setFollow(0)
              BolleyApplication.getEventBus().post(BolleyEventBlockSync())
              finish()
            }
          }

          override fun onEnd() {
            super.onEnd()
          }

          override fun onFailure(msg: String) {
            super.onFailure(msg)
          }
        })
    )
  }

  private fun toggleFollow(user: User) {
    // Unfollowing asks for confirmation first, while following sends the request straight away
    // with a loading indicator.
    if (user.isFollowed) {
      showUnfollowConfirm(user)
    } else {
      showLoading()
      addSubscription(
        BolleyApplication.getApplicationInstance().api.followUser(user.uid)
          .observeOn(AndroidSchedulers.mainThread())
          .subscribeOn(Schedulers.io())
          .subscribeWith(object : ApiCallback<CommonRsp<FollowResp>?>() {
            override fun onSuccess(resp: CommonRsp<FollowResp>?) {
              // The new follow state is taken from the server's FollowResp rather than flipped
              // locally; the app's own profile is then refetched and a notification prompt is
              // shown under the key "cne_follow".
              if (resp!!.code == 0 && resp.data != null) {
                // The qualifier is needed: inside toggleFollow a plain `user` would resolve to the
                // non-null parameter, not the activity field that the views read.
                this@BolleyProfileDetailActivity.user?.setFollowed(resp.data.follow)
                updateFollowViews()
                BolleyApplication.getApplicationInstance().fetchUserProfile()
                this@BolleyProfileDetailActivity.showNotificationPrompt("cne_follow")
              }
            }

            override fun onEnd() {
              super.onEnd()
              // The loading indicator is hidden in onEnd rather than onSuccess, so a rejected
              // response that skips the success branch still clears it.
              hideLoading()
            }

            override fun onFailure(msg: String) {
            }
          })
      )
    }
  }

  private fun setupPhotos() {
    binding.followLayout.setOnClickListener { user?.let { toggleFollow(it) } }

    photoManager = LinearLayoutManager(this).apply { orientation = LinearLayoutManager.HORIZONTAL }
    binding.photosGroup.layoutManager = photoManager
    // With a cache size of 0, RecyclerView keeps no off-screen item views in its cache, so items
    // scrolled back into view are rebound by the adapter.
    binding.photosGroup.setItemViewCacheSize(0)
    // The adapter receives the userId that setupClickListeners has already read from the intent.
    mPhotosAdapter = UserMediaAdapter(this, userId)
    binding.photosGroup.adapter = mPhotosAdapter

    mPhotosAdapter.itemListener = { position, clickedItem ->
      openPhotoPreview(position, clickedItem)
    }

    if (userId == BolleyApplication.getApplicationInstance().currentUserId()) {
      binding.bottomLayout.visibility = View.GONE
    }
  }

  private fun openPhotoPreview(position: Int, item: Any?) {
    // The preview is built from the adapter's whole media list and opens at the tapped position;
    // if that list is empty, no preview opens.
    val medias = mPhotosAdapter.buildPreviewItems()
    if (medias.isNotEmpty()) {
      BolleyPreviewActivity.start(this@BolleyProfileDetailActivity, position, medias)
    }
  }

  private fun reportUser(targetId: Long, type: Int, reason: String) {
    addSubscription(
      BolleyApplication.getApplicationInstance().api
        .reportSpam(targetId, DateUtils.reportType(type), reason)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeWith(object : ApiCallback<CommonRsp<*>?>() {
          override fun onSuccess(commonRsp: CommonRsp<*>?) {
          }

          // Reporting always ends in blockUser, which finishes the activity once the block is
          // accepted, so any report closes the profile unless that block fails.
          override fun onEnd() {
            super.onEnd()
            // A reported user is blocked afterwards, whatever the report result.
            user?.let { u -> blockUser(u.uid) }
          }
        })
    )
  }

  private fun loadUserDetail() {
    // Skips the request for a missing or non-positive id, so the screen keeps its layout defaults.
    if (userId <= 0) return
    addSubscription(
      BolleyApplication.getApplicationInstance().api.getDiscoverDetail(userId)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeOn(Schedulers.io())
        .subscribeWith(object : ApiCallback<CommonRsp<UserDiscoverResp?>?>() {
          override fun onSuccess(resp: CommonRsp<UserDiscoverResp?>?) {
            // A non-zero code or a missing discover_detail leaves the current screen untouched.
            if (resp!!.code != 0) {
              return
            }
            val detail = resp.data?.discover_detail ?: return
            // The whole user object is replaced, so local flags set by earlier follow or block
            // calls give way to the server's values.
            user = detail.user
            bindUserInfo()
            val medias = detail.pic_video_list
            // With a null or empty media list, neither the header nor the adapter is touched, so
            // after a reload the previously shown media remain.
            if (medias != null && medias.isNotEmpty()) {
              showHeaderMedia(medias[0])
              mPhotosAdapter.setMedias(medias)
            }
          }
        })
    )
  }

  private fun showBlockConfirm(targetId: Long) {
    // One dialog is reused for every block prompt, and its confirm listener is reset on each call
    // so it always captures the current targetId.
    if (dialog == null) {
      dialog = CancelDialog(this)
    }
    dialog!!.setMessage(getString(R.string.bolley_string_block_confirm))
    dialog!!.setConfirmText(getString(R.string.bolley_string_ok))
    dialog!!.setOnConfirmListener {
      // The dialog is closed before the request starts; on success blockUser then finishes the
      // activity.
      dialog!!.dismiss()
      blockUser(targetId)
    }
    dialog!!.show()
  }

  private fun showMoreMenu() {
    val items = ArrayList<String>()
    // Handlers are keyed by their item's position as it is added: block/unblock at 0 and report at
    // 1. With no user loaded, the sheet has only Cancel and no index finds a handler.
    val menuClickHandler: MutableMap<Int, View.OnClickListener> = HashMap()
    user?.let { realUser ->
      items.add(
        getString(if (realUser.isBuddyBlocked) R.string.bolley_string_move_out_black_list else R.string.bolley_string_block)
      )
      menuClickHandler[items.size - 1] = View.OnClickListener { toggleBlock(realUser) }
      items.add(getString(R.string.bolley_string_report))
      menuClickHandler[items.size - 1] = View.OnClickListener { showReportMenu(realUser.uid) }
    }
    ActionSheetDialog(
      null,
      null,
      getString(R.string.bolley_string_cancel),
      items.toTypedArray(),
      null,
      this,
      ActionSheetDialog.ActionSheetStyle.ActionSheet
    ) { _, which: Int ->
      val listener = menuClickHandler[which]
      // Each handler ignores its view argument, so passing null is enough to run it.
      listener?.onClick(null)
    }.show()
  }

  private fun showReportMenu(targetId: Long) {
    ActionSheetDialog(
      null,
      null,
      getString(R.string.bolley_string_cancel),
      arrayOf(
        getString(R.string.bolley_string_report_saorao),
        getString(R.string.bolley_string_report_cheat),
        getString(R.string.bolley_string_report_sex),
        getString(R.string.bolley_string_report_iligal),
        getString(R.string.bolley_string_report_other)
      ),
      null,
      this,
      ActionSheetDialog.ActionSheetStyle.ActionSheet
    ) { _, which: Int ->
      if (which in 0..3) {
        reportUser(targetId, which, "")
      } else if (which == 4) {
        showOtherReportDialog(targetId)
      }
    }.show()
  }

  private fun showOtherReportDialog(targetId: Long) {
    val reasonDialog = FcRCDlg(this)
    reasonDialog.setTitleText(getString(R.string.bolley_string_report_reason))
    reasonDialog.setInputEnabled(true)
    reasonDialog.setPositiveButton(getString(R.string.bolley_string_submit)) { view: View? ->
      val reason = reasonDialog.getInput()
      // An empty reason keeps the dialog open and sends nothing, so the "other" report always
      // carries text.
      if (!TextUtils.isEmpty(reason)) {
        reasonDialog.dismiss()
        reportUser(targetId, 4, reason.toString())
      }
    }
    reasonDialog.show()
  }

  private fun showUnfollowConfirm(user: User) {
    val confirmDialog = CancelDialog(this)
    confirmDialog.setMessage(getString(R.string.bolley_string_confirm_unfollow))
    confirmDialog.setConfirmText(getString(R.string.bolley_string_ok))
    // The dialog is handed to unfollowUser, which dismisses it in onEnd, so it stays visible while
    // the request runs.
    confirmDialog.setOnConfirmListener { unfollowUser(user, confirmDialog) }
    confirmDialog.show()
  }

  private fun unblockUser(targetId: Long) {
    showLoading()
    addSubscription(
      BolleyApplication.getApplicationInstance().api.removeFromBlackListResult(targetId)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeOn(Schedulers.io())
        .subscribeWith(object : ApiCallback<CommonRsp<Map<String, Int>>?>() {
          override fun onSuccess(resp: CommonRsp<Map<String, Int>>?) {
            // Unblocking only clears the local flag, posts no event and keeps the screen open. The
            // next showMoreMenu reads isBuddyBlocked again and shows the block label.
            if (resp!!.code == 0) {
              user?.blockManualy(false)
            }
          }

          override fun onEnd() {
            super.onEnd()
            hideLoading()
          }

          override fun onFailure(msg: String) {
          }
        })
    )
  }

  private fun unfollowUser(targetUser: User, confirmDialog: CancelDialog) {
    showLoading()
    addSubscription(
      BolleyApplication.getApplicationInstance().api.unfollowUser(targetUser.uid)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeOn(Schedulers.io())
        .subscribeWith(object : ApiCallback<CommonRsp<FollowResp>?>() {
          override fun onSuccess(resp: CommonRsp<FollowResp>?) {
            if (resp!!.code == 0 && resp.data != null) {
              user?.setFollowed(resp.data.follow)
              updateFollowViews()
              BolleyApplication.getApplicationInstance().fetchUserProfile()
            }
          }

          override fun onEnd() {
            super.onEnd()
            hideLoading()
            confirmDialog.dismiss()
          }

          override fun onFailure(msg: String) {
          }
        })
    )
  }

  private fun showHeaderMedia(userMedia: UserMedia) {
    if (userMedia.isImage) {
      val imageMedia = userMedia.image
      ImageLoader.load(
        imageMedia?.img_url,
        binding.headView, ScreenUtils.screenWidth(),
        toPixels(343.0f)
      )
    }
    // showHeaderMedia is only called when the media list is non-empty, so VIP viewers lose
    // gift_title only on profiles that have media.
    if (isViewerVip()) {
      binding.root.findViewById<View>(R.id.gift_title).visibility = View.GONE
    }
  }

  private fun updateFollowViews() {
    if (user != null) {
      if (user!!.isFollowed) {
        binding.followView.setImageResource(R.drawable.bolley_drawable_profile_followed_icon)
      } else {
        binding.followView.setImageResource(R.drawable.bolley_drawable_profile_follow_icon)
      }
      // The counter is shown only when positive; a count of 0 hides it instead of showing "0".
      if (user!!.folloedCount > 0) {
        binding.followCount.visibility = View.VISIBLE
        binding.followCount.text = user!!.folloedCount.toString()
      } else {
        binding.followCount.visibility = View.GONE
      }
    }
  }

  private fun showGifts(gifts: List<UserGift>) {
    // Existing gift views are removed first, so a reload replaces them instead of appending
    // duplicates.
    binding.giftGroup.removeAllViews()
    // At most four gifts are shown. If the screen is 1080 px wide and toPixels(56f) returns 168,
    // each item is (1080 - 168) / 4 = 228 px wide, and all items share this single params object.
    val showCount = if (gifts.size > 4) 4 else gifts.size
    val itemSize = (ScreenUtils.screenWidth() - toPixels(56.0f)) / 4
    val params = LinearLayout.LayoutParams(itemSize, toPixels(105.0f))
    params.marginEnd = toPixels(8.0f)
    var i = 0
    while (i < showCount) {
      val giftBinding = ItemGiftBinding.inflate(layoutInflater, binding.giftGroup, false)
      val gift = gifts[i]
      ImageLoader.load(
        gift.icon,
        giftBinding.icon,
        toPixels(56.0f), toPixels(56.0f)
      )
      giftBinding.countText.text =
        getString(R.string.bolley_string_x_count, gift.total_count)
      giftBinding.root.layoutParams = params
      binding.giftGroup.addView(giftBinding.root)
      i++
    }
  }

  private fun bindUserInfo() {
    // Without a loaded user nothing is bound, and the layout keeps its defaults.
    val u = user ?: return
    binding.toolbarTitle.text = u.nick_name
    u.onlineStatus?.let { status -> updateOnlineStatus(status) }
    // Both height and weight must be non-zero; if either is 0, the line is hidden.
    if (u.height != 0 && u.weight != 0) {
      binding.heightWeightView.visibility = View.VISIBLE
      binding.heightWeightView.text =
        getString(R.string.bolley_string_height_weight_plus, u.height, u.weight)
    } else {
      binding.heightWeightView.visibility = View.GONE
    }
    binding.ucodeView.text = getString(R.string.bolley_string_ucode_str, u.ucode)
    u.onlineStatus?.let { status -> binding.onlineView.setStatus(status) }
    // The country row is hidden first and shown only when a country exists, so a reload without
    // one clears a previously shown country.
    binding.countryLayout.visibility = View.GONE
    val country = u.country
    if (country != null) {
      binding.countryLayout.visibility = View.VISIBLE
      ImageLoader.load(
        country.icon,
        binding.countryView, toPixels(16.0f), toPixels(16.0f)
      )
      binding.countryText.text = country.name
    }
    if (TextUtils.isEmpty(u.signature)) {
      binding.signatureView.visibility = View.GONE
    } else {
      binding.signatureView.visibility = View.VISIBLE
      binding.signatureView.text = u.signature
    }

    val gifts = u.gifts
    if (gifts?.isNotEmpty() == true) {
      binding.giftLayout.visibility = View.VISIBLE
      showGifts(gifts)
    } else {
      binding.giftLayout.visibility = View.GONE
    }
    // The follow icon and counter are refreshed from the same newly loaded user.
    updateFollowViews()
    binding.price.text = u.chatPrice.toString()
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onEventMainThread(event: BolleyEventGetVipRecharge?) {
    // After a VIP recharge, every media item is rebound, so anything that depends on VIP status is
    // redrawn.
    mPhotosAdapter.notifyDataSetChanged()
  }

  override fun onResume() {
    super.onResume()
    // Each time the screen returns to the foreground, this user's status is requested over the
    // socket. The BolleyEventOnlineStatusSync handler below reads the status back from the
    // application.
    SocketManager.requestOnlineStatus(userId)
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onEventMainThread(event: BolleyEventProfileUserInfoChanged?) {
    // Any profile-info change reloads the whole detail rather than patching single fields.
    loadUserDetail()
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onEventMainThread(event: BolleyEventProfileFollowedChanged?) {
    loadUserDetail()
  }

  private fun updateOnlineStatus(status: OnlineStatus) {
    // The status is stored on user as well as shown, so user keeps the latest value for code that
    // reads it later.
    user?.onlineStatus = status
    binding.onlineView.setStatus(status)
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onEventMainThread(event: BolleyEventOnlineStatusSync?) {
    // Events arriving while the activity is finishing are ignored. A null status from the
    // application leaves the shown status unchanged.
    if (isFinishing()) return
    val status = BolleyApplication.getApplicationInstance().getOnlineStatus(userId)
    if (status != null) {
      updateOnlineStatus(status)
    }
  }

  companion object {
    fun start(context: Context, userId: Long) {
      val intent = Intent(context, BolleyProfileDetailActivity::class.java)
      // The extra key must match the one read in setupClickListeners, or the screen opens with
      // userId 0 and loads nothing.
      intent.putExtra("profile_user_id", userId)
      context.startActivity(intent)
      if (context is Activity) {
        // Passing 0 for both animations turns off the open transition when the caller is an
        // Activity.
        context.overridePendingTransition(0, 0)
      }
    }
  }

  /**
   * Assigned in setupPhotos during onCreate. Every later use, including the event handlers and the
   * load callback, depends on that having run.
   */
  private lateinit var mPhotosAdapter: UserMediaAdapter

  /**
   * Stays 0 until onCreate reads the intent; the call button, own-profile checks and detail load
   * all compare against it.
   */
  private var userId: Long = 0

  /**
   * Stays null until the first successful load. Until then, handlers wrapped in user?.let (chat,
   * follow, menu actions) do nothing.
   */
  private var user: User? = null
}
