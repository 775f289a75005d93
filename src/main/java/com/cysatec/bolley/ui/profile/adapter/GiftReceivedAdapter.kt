/*
 * Shows received gifts as cells with an icon and an "x" count, backed by a list that setGifts
 * replaces wholesale. onCreateViewHolder wraps a GiftItemBinding in a GiftViewHolder. Its bind
 * loads the icon and count for its position. Its onClick updates the base adapter's selection,
 * redraws all rows and passes the cached position and gift to onItemClickListener.
 */
package com.cysatec.bolley.ui.profile.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cysatec.bolley.data.ProfileGift
import app.ui.binding.GiftItemBinding
import image.ImageLoader
import recycler.BaseRecyclerAdapter
import recycler.BaseViewHolder

class GiftReceivedAdapter(private val context: Context) : BaseRecyclerAdapter() {
    private val gifts: ArrayList<ProfileGift>

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        holder.bind(position)
    }

    override fun getItemCount(): Int {
        return gifts.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val binding = GiftItemBinding.inflate(LayoutInflater.from(context), parent, false)
        return GiftViewHolder(binding)
    }

    /**
     * There is no append method; null or empty input clears the list, and the notification is
     * always sent.
     */
    fun setGifts(list: List<ProfileGift>?) {
        gifts.clear()
        list?.let {
            if (it.isNotEmpty()) {
                gifts.addAll(it)
            }
        }
        notifyDataSetChanged()
    }

    inner class GiftViewHolder(binding: GiftItemBinding) : BaseViewHolder(binding.root), View.OnClickListener {
        private var position = 0
        private val binding: GiftItemBinding
        lateinit var gift: ProfileGift

        override fun bind(position: Int) {
            this.position = position
            // Caching the gift here lets onClick report the same object that was drawn.
            gift = gifts[position]!!
            ImageLoader.load(gift.icon, binding.giftIcon, dpToPx(48f), dpToPx(48f))
            // e.g. a total_count of 3 is shown as "x3".
            binding.countText.text = "x" + gift.total_count
        }

        override fun onClick(v: View) {
            setSelectedPosition(adapterPosition)
            notifyDataSetChanged()
            onItemClickListener?.onItemClicked(position, gift)
        }

        init {
            this.binding = binding
            setItemListener(this)
        }
    }

    init {
        gifts = ArrayList()
    }
}
