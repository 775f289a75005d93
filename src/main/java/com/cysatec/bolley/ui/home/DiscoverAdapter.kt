/*
 * Backs the discover and following grids with a list of DiscoverData rows. setData replaces the
 * rows, and addData appends them without deduplicating, which suits paged loading. CardHolder
 * fills a user card and reads the online status from the application at bind time. A status change
 * therefore shows only when the row is bound again.
 */
package com.cysatec.bolley.ui.home

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.binding.UserItemBinding
import com.cysatec.bolley.BolleyApplication
import com.cysatec.bolley.R
import com.cysatec.bolley.base.BolleyViewHolder
import com.cysatec.bolley.data.DiscoverData
import image.ImageLoader
import androidx.recyclerview.widget.RecyclerView

/**
 * The discover and following grids: one user card a row, with the user's online status as the
 * socket last pushed it. A click reports the row's user.
 */
class DiscoverAdapter(private val activity: Activity) : RecyclerView.Adapter<BolleyViewHolder>() {
    private val data = ArrayList<DiscoverData>()
    private var onItemClick: (Int, Any) -> Unit = { _, _ -> }

    fun setOnItemClick(listener: (Int, Any) -> Unit) {
        onItemClick = listener
    }

    fun getData(): List<DiscoverData> = data

    fun isEmpty(): Boolean = data.isEmpty()

    fun setData(list: List<DiscoverData>) {
        data.clear()
        data.addAll(list)
        notifyDataSetChanged()
    }

    fun addData(list: List<DiscoverData>) {
        data.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = data.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BolleyViewHolder =
        CardHolder(UserItemBinding.inflate(LayoutInflater.from(activity), parent, false))

    override fun onBindViewHolder(holder: BolleyViewHolder, position: Int) {
        holder.bind(position)
    }

    inner class CardHolder(val binding: UserItemBinding) : BolleyViewHolder(binding.root) {
        override fun bind(position: Int) {
            // A row without a user binds nothing, so the holder keeps whatever it showed before.
            val user = data[position].user ?: return
            ImageLoader.load(user.avatar_url, binding.avatarImage)
            binding.nameText.text = user.nick_name
            binding.priceText.text = user.chatPrice.toString()
            // The country part is always hidden in these cards.
            binding.countryLayout.visibility = View.GONE
            val status = BolleyApplication.getApplicationInstance().getOnlineStatus(user.uid)
            binding.statusIcon.setImageResource(
                when {
                    // An unknown status counts as offline. An online user shows busy when busy and
                    // online otherwise.
                    status == null || !status.isOnline -> R.drawable.bolley_drawable_adapter_offline_icon
                    status.isBusy -> R.drawable.bolley_drawable_adapter_busy_icon
                    else -> R.drawable.bolley_drawable_adapter_online_icon
                }
            )
            // The click reports the user object, not the DiscoverData row.
            setItemListener { onItemClick(position, user) }
        }
    }
}
