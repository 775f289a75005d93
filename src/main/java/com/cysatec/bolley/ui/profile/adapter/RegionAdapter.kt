/*
 * Shows a list of ProfileRegion rows with a name, icon and code, and finds the first row for a
 * section letter. setRegions replaces the whole list and redraws. Each RegionViewHolder keeps its
 * bound position and region so that a click can report both to the base adapter's
 * onItemClickListener.
 */
package com.cysatec.bolley.ui.profile.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import databinding.ItemProfileRegionBinding
import recycler.BaseRecyclerAdapter
import recycler.BaseViewHolder
import com.cysatec.bolley.data.ProfileRegion
import image.ImageLoader
import utils.ToastUtils
import java.util.Locale

class RegionAdapter(private val context: Context) : BaseRecyclerAdapter() {
    private val regions = ArrayList<ProfileRegion>()

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        holder.bind(position)
    }
    override fun getItemCount(): Int {
        return regions.size
    }

    /**
     * Scans rows in order and returns the first index whose letter, uppercased in the default
     * locale, equals section exactly, or -1 when none match or the list is empty. section must
     * already be uppercase to match, and every region needs a non-null letter or the !! throws.
     */
    fun getPositionForSection(section: String): Int {
        val count = itemCount
        if (count > 0) {
            for (i in 0 until count) {

                val letter:String = regions[i].letter!!.uppercase(Locale.getDefault())
                if (letter == section) {
                    return i
                }
            }
        }
        return -1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val binding = ItemProfileRegionBinding.inflate(LayoutInflater.from(context), parent, false)
        return RegionViewHolder(binding)
    }

    /**
     * A null or empty list leaves the adapter empty; the redraw runs in every case.
     */
    fun setRegions(nations: List<ProfileRegion>?) {
        regions.clear()
        if (nations != null && !nations.isEmpty()) {
            regions.addAll(nations)
        }


        notifyDataSetChanged()
    }

    inner class RegionViewHolder(private val binding: ItemProfileRegionBinding) : BaseViewHolder(binding.root), View.OnClickListener {
        private var position = 0
        lateinit var region:ProfileRegion
        /**
         * Captured from the inflated layout before any bind changes it, so non-popular rows can
         * undo the white set on a recycled popular row.
         */
        private val nameColors = binding.nameText.textColors

        init {
            setItemListener(this)
        }

        override fun bind(position: Int) {
            this.position = position
            region = regions[position]
            binding.nameText.text = ToastUtils.formatName(region.name)
            // Popular regions get white name text; the others get the layout's colour back.
            if(region.popular) {
                binding.nameText.setTextColor(Color.parseColor("#FFFFFF"))
            } else {
                binding.nameText.setTextColor(nameColors)
            }

            ImageLoader.load(region.icon, binding.iconImage, dpToPx(36f), dpToPx(36f))
            binding.codeText.text = region.code
        }

        override fun onClick(view: View) {
            // Selection uses the holder's current adapterPosition, but the callback below reports
            // the position stored at the last bind.
            setSelectedPosition(adapterPosition)
            notifyDataSetChanged()
            if (onItemClickListener != null) {
                onItemClickListener.onItemClicked(position, region)
            }
        }
    }
}
