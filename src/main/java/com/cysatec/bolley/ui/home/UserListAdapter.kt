/*
 * Shows a list of users in a RecyclerView, backed by a local ArrayList that addUsers appends to
 * and replaceUsers clears and refills, each followed by a full redraw. Each row's UserViewHolder
 * binds the user at its position: avatar, name, price, optional country, age and gender badge, and
 * online status. On the last row a "more" view appears only when the app's current user is not
 * VIP. Clicking that view redraws the list and passes the holder's stored position and user to the
 * base adapter's item listener; the action icon opens the user's profile.
 */
package com.cysatec.bolley.ui.home

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.binding.UserItemBinding
import com.cysatec.bolley.BolleyApplication
import com.cysatec.bolley.Navigator
import com.cysatec.bolley.R
import com.cysatec.bolley.base.BolleyViewHolder as BaseViewHolder
import com.cysatec.bolley.base.BolleyRecyclerAdapter
import com.cysatec.bolley.data.User
import image.ImageLoader

class UserListAdapter(activity: Activity) : BolleyRecyclerAdapter(activity) {

    /**
     * The only data source; getItemCount and bind both read it, so changes should go through
     * addUsers or replaceUsers, which redraw afterwards.
     */
    private var users = ArrayList<User>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val binding = UserItemBinding.inflate(LayoutInflater.from(context), parent, false)
        return UserViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return users.size
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        // bind indexes users directly, so position must be below getItemCount.
        holder.bind(position)
    }

    /**
     * A null list leaves the content as it is but still redraws; duplicates are not filtered, so
     * adding the same page twice shows those users twice.
     */
    fun addUsers(users: List<User>?) {
        users?.let {
            this.users.addAll(it)
        }
        notifyDataSetChanged()
    }

    /**
     * Null or empty input leaves the list empty, so replaceUsers(null) makes getItemCount return
     * 0.
     */
    fun replaceUsers(users: List<User>?) {
        this.users.clear()
        users?.let {
            this.users.addAll(it)
        }
        notifyDataSetChanged()
    }

    inner class UserViewHolder(val binding: UserItemBinding) :
        BaseViewHolder(binding.root), View.OnClickListener {

        /**
         * Saved at bind time; onClick reports this value rather than asking the holder for its
         * current position.
         */
        private var position = 0
        /**
         * Assigned in bind; reading it before the first bind throws
         * UninitializedPropertyAccessException.
         */
        lateinit var user: User

        init {
            // Hands this holder, as a View.OnClickListener, to the base class's setItemListener.
            setItemListener(this)
        }

        override fun bind(position: Int) {
            this.position = position
            user = users[position]

            ImageLoader.load(user.avatar_url, binding.avatarImage, dpToPx(100f), dpToPx(100f))
            binding.nameText.text = user.nick_name
            binding.priceText.text = user.chatPrice.toString()

            // country; hidden first, so a reused holder does not keep the previous user's country
            binding.countryLayout.visibility = View.GONE
            user.country?.let {
                binding.countryLayout.visibility = View.VISIBLE
                ImageLoader.load(it.icon, binding.countryIcon, dpToPx(16f), dpToPx(16f))
                binding.countryText.text = it.name
            }

            // age & gender
            binding.genderAgeView.setAgeText(user.age.toString())
            if (user.isMale) {
                binding.genderAgeView.setBackgroundResource(R.drawable.bolley_dra_gradient_gender_male)
                binding.genderAgeView.setGenderIcon(R.drawable.bolley_drawable_ic_gender_male_white)
            } else {
                binding.genderAgeView.setBackgroundResource(R.drawable.bolley_dra_gradient_gender_female)
                binding.genderAgeView.setGenderIcon(R.drawable.bolley_drawable_ic_gender_female_white)
            }

            // Hidden first for reused holders. With 20 users and a non-VIP current user, only
            // position 19 shows it.
            binding.moreView.visibility = View.GONE
            if (position == itemCount - 1 && !BolleyApplication.getApplicationInstance().user.isVip) {
                binding.moreView.visibility = View.VISIBLE
            }
            binding.moreView.setOnClickListener(this)
            // The lambda reads user when clicked, so it opens the holder's most recently bound
            // user.
            binding.actionIcon.setOnClickListener {
                Navigator.openUserProfile(
                    context as Activity?,
                    user.uid
                )
            }

            // online status; cleared first, so a reused holder does not keep the previous user's icon
            binding.statusIcon.setImageDrawable(null)
            user.onlineStatus?.let {
                // Busy wins over online, so a status with both flags set shows the busy icon;
                // anything else shows offline.
                if (it.isOn_call) {
                    binding.statusIcon.setImageResource(R.drawable.bolley_drawable_adapter_busy_icon)
                } else if (it.isOnline) {
                    binding.statusIcon.setImageResource(R.drawable.bolley_drawable_adapter_online_icon)
                } else {
                    binding.statusIcon.setImageResource(R.drawable.bolley_drawable_adapter_offline_icon)
                }
            }
        }

        override fun onClick(v: View) {
            // Redraws every row before the listener gets the stored position and user.
            notifyDataSetChanged()
            itemListener.invoke(position, user)
        }

    }

}
