/*
 * Shows a list of User rows, each with avatar, formatted nickname, a gender-styled age badge and
 * an optional country. One ArrayList backs the list: setUsers replaces it, addUsers appends to it
 * and removeUser shrinks it, and each change is followed by a full notifyDataSetChanged.
 * onCreateViewHolder wraps a BlockUserItemBinding in a UserViewHolder, and onBindViewHolder hands
 * the position to its bind, which reads users at that index. Taps on itemLayout go through
 * dispatchClick to the ItemClickListener from setListener, while the holder's own onClick reports
 * to the base adapter's onItemClickListener.
 */
package com.cysatec.bolley.ui.profile.adapter

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cysatec.base.BaseApplication
import com.cysatec.bolley.R
import com.cysatec.bolley.data.User
import com.cysatec.util.DrawableUtils
import app.ui.binding.BlockUserItemBinding
import image.ImageLoader
import recycler.BaseRecyclerAdapter
import recycler.BaseViewHolder
import utils.DimenUtil
import utils.ToastUtils

class BlockListUserAdapter(private val context: Context) : BaseRecyclerAdapter() {
    /**
     * Holds the rows in display order; getItemCount and every bind read it, so change it only
     * through the methods below, which send the notification.
     */
    private val users: ArrayList<User> = ArrayList()
    /**
     * Stays null until setListener is called; dispatchClick skips the callback while it is null.
     */
    private var listener: ItemClickListener? = null

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        // The base adapter's binding runs first, then the holder fills its views from users.
        super.onBindViewHolder(holder, position)
        holder.bind(position)
    }

    override fun getItemCount(): Int = users.size

    /**
     * Appends after the current rows; null or empty input leaves the data untouched and sends no
     * notification.
     */
    fun addUsers(list: List<User>?) {
        list?.let {
            if (it.isNotEmpty()) {
                users.addAll(it)
                notifyDataSetChanged()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val binding = BlockUserItemBinding.inflate(LayoutInflater.from(context), parent, false)
        return UserViewHolder(binding)
    }

    /**
     * An index outside 0 until users.size makes removeAt throw before any notification is sent.
     */
    fun removeUser(position: Int) {
        users.removeAt(position)
        notifyDataSetChanged()
    }

    /**
     * Replaces all rows; null or empty input leaves the list empty, and the notification is sent
     * in every case so old rows disappear.
     */
    fun setUsers(list: List<User>?) {
        users.clear()
        list?.let {
            if (it.isNotEmpty()) {
                users.addAll(it)
            }
        }
        notifyDataSetChanged()
    }

    fun setListener(listener: ItemClickListener) {
        this.listener = listener
    }

    interface ItemClickListener {
        fun onItemClick(position: Int, user: User?)
    }

    /**
     * Each holder caches the position and user from its last bind, and both click paths report
     * those cached values.
     */
    inner class UserViewHolder(binding: BlockUserItemBinding) : BaseViewHolder(binding.root), View.OnClickListener {
        private var position = 0
        val binding: BlockUserItemBinding
        lateinit var user: User

        override fun bind(position: Int) {
            this.position = position
            user = users[position]
            ImageLoader.load(user.avatar_url, binding.avatarImage, dpToPx(48f), dpToPx(48f))
            binding.nickNameText.text = ToastUtils.formatName(user.nick_name)
            // The lambda captures the position passed to this bind call, so the listener receives
            // the index the row was bound with.
            binding.itemLayout.setOnClickListener { v -> dispatchClick(position, this, v) }

            // Only gender 1 takes the male icon and the first colour pair; every other value,
            // including 0 or unknown codes, takes the female branch.
            if (user.gender == 1) {
                binding.genderIcon.setImageResource(R.drawable.bolley_drawable_ic_gender_male_white)
                // The size argument is 10 dp converted to pixels through the application context
                // rather than the adapter's context.
                binding.ageBackground.background = DrawableUtils.gradient(GradientDrawable.Orientation.BL_TR, intArrayOf(R.color.bolley_color_3AEBFF, R.color.bolley_color_00CCFF), DimenUtil.dp2px(BaseApplication.getContext(), 10f))
            } else {
                binding.genderIcon.setImageResource(R.drawable.bolley_drawable_ic_gender_female_white)
                binding.ageBackground.background = DrawableUtils.gradient(GradientDrawable.Orientation.BL_TR, intArrayOf(R.color.bolley_color_FF53B4, R.color.bolley_color_FF4D4D), DimenUtil.dp2px(BaseApplication.getContext(), 10f))
            }
            // age is shown as a bare number with no label.
            binding.ageText.text = user.extend.profile.age.toString()

            // The country icon and name are cleared first, then set only when country_region is
            // non-null.
            ImageLoader.load(null, binding.countryIcon)
            binding.countryNameText.text = ""
            user.extend.profile.country_region?.let {
                ImageLoader.load(it.icon, binding.countryIcon, dpToPx(48f), dpToPx(48f))
                binding.countryNameText.text = it.name
            }
        }

        override fun onClick(v: View) {
            // Marks the adapter position as selected and redraws every row, then reports the
            // position and user cached at bind time.
            setSelectedPosition(adapterPosition)
            notifyDataSetChanged()
            onItemClickListener?.onItemClicked(position, user)
        }

        init {
            this.binding = binding
            setItemListener(this)
        }

        private fun dispatchClick(position: Int, holder: UserViewHolder, view: View) {
            if (listener != null) {
                listener!!.onItemClick(position, holder.user)
            }
        }
    }
}
