/*
 * Lists regions for the home tab's region popup, one padded TextView per region built in code.
 * setSelectedRegion stores the choice and redraws every row, so only the matching region keeps the
 * full white colour. A tap reports the row's position and region.
 */
package com.cysatec.bolley.ui.home

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cysatec.bolley.R
import com.cysatec.bolley.base.BolleyViewHolder
import com.cysatec.bolley.data.RegionVO

/**
 * The home tab's region popup: one line per region, the selected one highlighted.
 */
class HostDiscoverRegionAdapter(private val context: Context) : RecyclerView.Adapter<BolleyViewHolder>() {
    private val regions = ArrayList<RegionVO>()
    private var selected: RegionVO? = null
    private var listener: (Int, Any?) -> Unit = { _, _ -> }

    fun setOnItemClickListener(listener: (Int, Any?) -> Unit) {
        this.listener = listener
    }

    fun setData(list: ArrayList<RegionVO>) {
        regions.clear()
        regions.addAll(list)
        notifyDataSetChanged()
    }

    fun setSelectedRegion(region: RegionVO) {
        selected = region
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = regions.size

    override fun onBindViewHolder(holder: BolleyViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BolleyViewHolder {
        val text = TextView(context)
        text.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        text.setPadding(32, 24, 32, 24)
        return object : BolleyViewHolder(text) {
            override fun bind(position: Int) {
                val region = regions[position]
                text.text = region.name
                // The match uses RegionVO's equals. With nothing selected, every row uses the
                // dimmed colour.
                text.setTextColor(context.getColor(if (region == selected) R.color.white else R.color.white_40p))
                // Set on every bind, so a recycled row reports its current region.
                setItemListener { listener(position, region) }
            }
        }
    }
}
