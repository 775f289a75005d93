/*
 * Shows profile visitors as cards with an avatar, chat price, nickname, online status and country.
 * Only the first card is shown fully to a non-VIP; later cards lose the info and profile button
 * and load a resized avatar URL. setVisitors replaces the list, and addVisitors appends for
 * paging. The holder keeps the bound user so that a card click and the profile button both act on
 * it.
 */
package com.cysatec.bolley.ui.profile.adapter

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import databinding.ItemUserVisitorBinding
import com.cysatec.bolley.BolleyApplication
import com.cysatec.bolley.Navigator
import com.cysatec.bolley.R
import com.cysatec.bolley.base.BolleyRecyclerAdapter
import com.cysatec.bolley.base.BolleyViewHolder
import com.cysatec.bolley.data.OnlineStatus
import com.cysatec.bolley.data.User
import com.cysatec.bolley.data.UserVisitor
import image.ImageLoader
import screen.ScreenUtils

class UserVisitorAdapter(context: Context) : BolleyRecyclerAdapter(context) {
    private val visitors = ArrayList<UserVisitor>()
    override fun onBindViewHolder(holder: BolleyViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        holder.bind(position)
    }

    override fun getItemCount(): Int {
        return visitors.size
    }


    /**
     * Appends for paging. A null or empty page changes nothing and skips the redraw.
     */
    fun addVisitors(visitors: List<UserVisitor>?) {
        if (visitors != null && !visitors.isEmpty()) {
            this.visitors.addAll(visitors)
            notifyDataSetChanged()
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BolleyViewHolder {
        val binding = ItemUserVisitorBinding.inflate(inflater, parent, false)
        return UserVisitorViewHolder(binding)
    }

    fun setVisitors(visitors: List<UserVisitor>?) {
        this.visitors.clear()
        if (visitors != null && !visitors.isEmpty()) {
            this.visitors.addAll(visitors)
        }
        notifyDataSetChanged()
    }

    inner class UserVisitorViewHolder(val binding: ItemUserVisitorBinding) : BolleyViewHolder(binding.root), View.OnClickListener {
        var bindPosition = 0
            private set
        /**
         * Half the screen width after 24dp, worked out once per holder. For example, a 1080px
         * screen with dpToPx(24f) giving 72 yields 504px.
         */
        private val avatarSize = (ScreenUtils.screenWidth() - dpToPx(24f)) / 2
        private var user: User? = null

        init {
            setItemListener(this)
        }

        override fun bind(position: Int) {
            this.bindPosition = position
            val info = visitors[position].user
            user = info
            if (info != null){
                val vipFlag = BolleyApplication.getApplicationInstance().user.isVip
                // Here position.equals(0) is a plain Int comparison, so row 0 is always shown
                // fully.
                if(vipFlag || position.equals(0) ){

                    binding.infoLayout.visibility = View.VISIBLE
                    ImageLoader.load(info.avatar_url, binding.avatarImage, avatarSize, dpToPx(233f))

                    binding.profileButton.visibility = View.VISIBLE
                }else {
                    binding.profileButton.visibility = View.GONE
                    binding.infoLayout.visibility = View.GONE
                    val coverUrl: String = info.avatar_url
                    ImageLoader.load(ImageLoader.resizeUrl(coverUrl, avatarSize, dpToPx(233f)), binding.avatarImage, avatarSize, dpToPx(233f))
                }
                binding.priceText.setText(info.getChatPrice().toString())
                binding.priceLayout.visibility = View.VISIBLE
                binding.priceUnitIcon.setImageResource(R.drawable.bolley_drawable_app_unit_icon)


                binding.nickNameText.setText(info.nick_name)

                // The application's status cache comes first. If it has none, the user's extend
                // status is stored on the user and shown. If neither exists, the icon is left
                // unchanged.
                val onlineStatus = BolleyApplication.getApplicationInstance().getOnlineStatus(
                    info.uid
                )
                if (onlineStatus == null) {
                    val status = info.extend.online_status
                    if (status != null) {
                        info.setOnlineStatus(status)
                        setOnlineStatusIcon(binding.onlineView, status)
                    }
                }
                onlineStatus?.let { setOnlineStatusIcon(binding.onlineView, it) }
                // Hidden first so a recycled card without a country does not show the previous
                // one.
                binding.countryLayout.visibility = View.GONE
                val country = info.country
                if (country != null) {
                    binding.countryLayout.visibility = View.VISIBLE
                    ImageLoader.load(country.icon, binding.countryIconImage, dpToPx(16f), dpToPx(16f))
                    binding.countryNameText.text = country.name
                }
                // The listener is replaced on each bind, so it always opens the currently bound
                // user.
                binding.profileButton.setOnClickListener { v -> openUserProfile(info, v) }
            }

        }

        private fun openUserProfile(user: User, view: View?) {
            // context is cast to Activity, so the adapter must be built with an Activity for this
            // click to work.
            Navigator.openUserProfile(context as Activity, user.uid)

        }

        override fun onClick(view: View) {
            // user is null while the bound row has no user, so clicks on such rows report
            // nothing.
            user?.let {
                itemListener.invoke(bindPosition,it)
            }

        }
    }

    /**
     * Busy wins over online, and anything else shows the offline icon.
     */
    private fun setOnlineStatusIcon(view: ImageView, status: OnlineStatus) {
        if (status.isBusy) {
            view.setImageResource(R.drawable.bolley_drawable_adapter_busy_icon)
        } else if (status.isOnline) {
            view.setImageResource(R.drawable.bolley_drawable_adapter_online_icon)
        } else {
            view.setImageResource(R.drawable.bolley_drawable_adapter_offline_icon)
        }
    }
}
