/*
 * Lists users on the follow list screen, where a mode from BolleyFollowListActivity decides
 * whether each row shows a follow toggle or a chat button. setUsers replaces the list, addUsers
 * appends and removeUser deletes, each followed by a full redraw. The follow button either calls
 * the follow API directly or, for a user who is already a buddy, opens a confirmation dialog whose
 * confirm action runs the unfollow call. Both calls show loading and register their subscription
 * with the host activity. On a success code of 0 with data, they update the user's follow field,
 * redraw the list and post event bus events, and they hide loading when the request ends. A single
 * CancelDialog is created lazily and reused.
 */
package com.cysatec.bolley.ui.profile.adapter

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.cysatec.base.BaseApplication
import com.cysatec.bolley.BolleyApplication
import com.cysatec.bolley.Navigator
import com.cysatec.bolley.R
import com.cysatec.bolley.base.BolleyActivity
import com.cysatec.bolley.data.FollowResp
import com.cysatec.bolley.data.User
import com.cysatec.bolley.data.event.BolleyEventChatDisplayNameChanged
import com.cysatec.bolley.data.event.BolleyEventProfileFollowedChanged
import com.cysatec.bolley.ui.profile.BolleyFollowListActivity
import com.cysatec.http.rsp.CommonRsp
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import com.cysatec.util.DrawableUtils

import databinding.UserFollowItemBinding

import callback.ApiCallback
import dialog.CancelDialog
import image.ImageLoader
import recycler.BaseRecyclerAdapter
import recycler.BaseViewHolder
import utils.DimenUtil
import utils.ToastUtils

/**
 * The mode is compared against MODE_FOLLOWS and MODE_FANS when each row is bound.
 */
class UserFollowAdapter(private val activity: BolleyActivity, private val mode: Int) : BaseRecyclerAdapter() {

    private val users = mutableListOf<User>()
    /**
     * Created on the first unfollow request, then reused; unfollowUser dismisses it when its
     * request ends.
     */
    private var dialog: CancelDialog? = null

    /**
     * A null or empty argument just clears the list.
     */
    fun setUsers(users: List<User>?) {
        this.users.clear()
        if (!users.isNullOrEmpty()) {
            this.users.addAll(users)
        }
        notifyDataSetChanged()
    }

    /**
     * A null or empty page returns without triggering a redraw.
     */
    fun addUsers(users: List<User>?) {
        if (users.isNullOrEmpty()) return
        this.users.addAll(users)
        notifyDataSetChanged()
    }

    inner class UserViewHolder(private val binding: UserFollowItemBinding) : BaseViewHolder(binding.root), View.OnClickListener {

        /**
         * Captured at bind time and handed to the item listener on click.
         */
        private var position = 0
        lateinit var user: User

        init {
            setItemListener(this)
        }

        override fun bind(position: Int) {
            this.position = position
            user = users[position]
            // The avatar is requested at 48dp in both dimensions, converted to pixels.
            ImageLoader.load(user.avatar_url,binding.avatar,dpToPx(48f),dpToPx(48f))
            binding.nickName.text = ToastUtils.formatName(user.nick_name)
            // A gender of 1 gets the male icon with a blue gradient; any other value gets the
            // female icon with a pink gradient. Both gradients use a 10dp corner radius.
            if (user.gender == 1){
                binding.genderIcon.setImageResource(R.drawable.bolley_drawable_ic_gender_male_white)
                binding.genderBackground.background = DrawableUtils.gradient(GradientDrawable.Orientation.BL_TR,intArrayOf(R.color.bolley_color_3AEBFF,R.color.bolley_color_00CCFF), DimenUtil.dp2px(BaseApplication.getContext(),10f))
            }else{
                binding.genderIcon.setImageResource(R.drawable.bolley_drawable_ic_gender_female_white)
                binding.genderBackground.background = DrawableUtils.gradient(GradientDrawable.Orientation.BL_TR,intArrayOf(R.color.bolley_color_FF53B4,R.color.bolley_color_FF4D4D), DimenUtil.dp2px(BaseApplication.getContext(),10f))
            }
            // If extend or profile is null, the age is left empty.
            binding.age.text = user.extend?.profile?.age?.toString() ?: ""
            // All three action views start hidden because holders are recycled. The mode check
            // below then shows at most one of them. Any other mode leaves all three hidden.
            binding.vipBadge.visibility = View.GONE
            binding.followButton.visibility = View.GONE
            binding.chat.visibility = View.GONE
            // MODE_FOLLOWS shows the follow button, MODE_FANS the chat button
            if (mode == BolleyFollowListActivity.MODE_FOLLOWS) {
                binding.followButton.visibility = View.VISIBLE
                // The lambda reads the holder's user property when clicked, so it acts on
                // whichever user was bound most recently.
                binding.followButton.setOnClickListener{
                    onFollowClick(user)
                }
                // A non-buddy gets a white Follow label on the gradient background; a buddy gets a
                // grey Followed label on a light background.
                if (!user.isBuddyOfMe){
                    binding.followButton.setLabel(activity.getString(R.string.bolley_string_follow))
                    binding.followButton.setLabelColor(Color.parseColor("#FFFFFF"))
                    binding.followButton.setBackgroundResource(R.drawable.bolley_dra_corners24dp_graditen_7a5ada_5a5da)
                }else{
                    binding.followButton.setLabel(activity.getString(R.string.bolley_string_followed))
                    binding.followButton.setLabelColor(Color.parseColor("#999999"))
                    binding.followButton.setBackgroundResource(R.drawable.bolley_dra_corners24dp_f6f6fa)
                }

            }else if (mode == BolleyFollowListActivity.MODE_FANS){
                binding.chat.visibility = View.VISIBLE
                binding.chat.setOnClickListener{
                    openChat(user)
                }
            }


        }

        /**
         * Records the adapter position as selected and redraws every row so the selection can
         * show, then reports the position stored at bind.
         */
        override fun onClick(v: View?) {
            selectedPosition = adapterPosition
            notifyDataSetChanged()
            onItemClickListener?.onItemClicked(position, user)
        }
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside the list.
     */
    fun getUser(position: Int): User {
        return users[position]
    }

    fun removeUser(position: Int) {
        users.removeAt(position)
        notifyDataSetChanged()
    }

    /**
     * Following is immediate, but unfollowing goes through a confirmation dialog first.
     */
    fun onFollowClick(user: User){
        if (user.isBuddyOfMe){
            showUnfollowDialog(user)
        }else{
            activity.showLoading()
            // The request is subscribed on the io scheduler and observed on the main thread, so
            // the callbacks can touch the adapter and views.
            activity.addSubscription(BolleyApplication.getApplicationInstance().api
                .followUser(user.uid)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(object : ApiCallback<CommonRsp<FollowResp>>() {
                    override fun onSuccess(resp: CommonRsp<FollowResp>) {
                        // Any other code, or a null body, leaves the user and the list unchanged.
                        if (resp.code == 0 && resp.data != null){
                            user.follow = resp.data.follow
                            notifyDataSetChanged()
                            BolleyApplication.getEventBus().post(
                                BolleyEventChatDisplayNameChanged(user.follow,user.uid))
                            // This prompt is shown only after a successful follow, not after an
                            // unfollow.
                            activity.showNotificationPrompt("cne_follow")
                        }
                    }

                    // Failures are ignored here; loading is still hidden in onEnd.
                    override fun onFailure(msg: String) {
                    }

                    override fun onEnd() {
                        super.onEnd()
                        activity.hideLoading()
                    }
                }))
        }
    }


    /**
     * Opens the chat screen for this user from the host activity, passing 1 as the third argument.
     */
    private fun openChat(user: User){
        Navigator.openChat(activity,user, 1)
    }
    /**
     * Unlike the follow call, a success here also posts BolleyEventProfileFollowedChanged before
     * the display-name event.
     */
    private fun unfollowUser(user: User){
        activity.showLoading()
        activity.addSubscription(BolleyApplication.getApplicationInstance().api
            .unfollowUser(user.uid)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribeWith(object : ApiCallback<CommonRsp<FollowResp>>(){
                override fun onSuccess(resp: CommonRsp<FollowResp>) {
                    if (resp.code == 0 && resp.data != null){
                        user.follow = resp.data.follow
                        notifyDataSetChanged()
                        BolleyApplication.getEventBus().post(BolleyEventProfileFollowedChanged())
                        BolleyApplication.getEventBus().post(
                            BolleyEventChatDisplayNameChanged(user.follow,user.uid))
                    }
                }
                override fun onFailure(msg: String) {

                }

                // Besides hiding loading, onEnd dismisses the confirmation dialog, whether the
                // response succeeded or not.
                override fun onEnd() {
                    super.onEnd()
                    activity.hideLoading()
                    dialog?.dismiss()
                }
            }))
    }
    /**
     * The message, confirm text and listener are set again on every call, so the reused dialog
     * always unfollows the user passed in last.
     */
    private fun showUnfollowDialog(user:User){
        if (dialog == null){
            dialog = CancelDialog(activity)
        }
        dialog?.setMessage(activity.getString(R.string.bolley_string_confirm_unfollow))
        dialog?.setConfirmText(activity.getString(R.string.bolley_string_ok))
        dialog?.setOnConfirmListener{
            unfollowUser(user)
        }
        dialog?.show()
    }


    override fun getItemCount() = users.size

    /**
     * Every row uses the same layout, inflated with the activity as context, so the view type is
     * not checked.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val binding = UserFollowItemBinding.inflate(LayoutInflater.from(activity), parent, false)
        return UserViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        // The base adapter's binding runs before the holder fills its views.
        super.onBindViewHolder(holder, position)
        holder.bind(position)
    }

}
