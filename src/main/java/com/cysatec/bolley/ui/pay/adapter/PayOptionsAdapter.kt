/*
 * Holds one package's pay methods in order, together with the index of the selected row. Update
 * replaces the list and resets that index to the first row; a row tap moves the index and rebinds
 * every row, so only the row at that index shows as selected. getSelectedPrice reads the index
 * back.
 */
package com.cysatec.bolley.ui.pay.adapter

import android.content.Context
import android.view.ViewGroup
import app.ui.binding.PayOptionsItemDialogBinding
import com.cysatec.bolley.base.BolleyRecyclerAdapter
import com.cysatec.bolley.base.BolleyViewHolder
import com.cysatec.bolley.data.PayModePrice
import image.ImageLoader

/**
 * The pay methods of one package, one row each; the tapped row is the selected one (the first at
 * the start).
 */
class PayOptionsAdapter(context: Context) : BolleyRecyclerAdapter(context) {
    private val prices = ArrayList<PayModePrice>()
    private var selected = 0

    fun update(list: List<PayModePrice>?, googleProdId: String?) {
        prices.clear()
        list?.let { prices.addAll(it) }
        selected = 0
        notifyDataSetChanged()
    }

    /**
     * Returns null when the list is empty, since index 0 is then out of range.
     */
    fun getSelectedPrice(): PayModePrice? = prices.getOrNull(selected)

    override fun getItemCount(): Int = prices.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BolleyViewHolder {
        val binding = PayOptionsItemDialogBinding.inflate(inflater, parent, false)
        return object : BolleyViewHolder(binding.root) {
            override fun bind(position: Int) {
                val price = prices[position]
                ImageLoader.load(price.icon, binding.logoView)
                binding.nameText.text = price.name
                binding.priceText.text = price.convertPrice
                binding.mainLayout.isSelected = position == selected
                binding.mainLayout.setOnClickListener {
                    // Uses the position captured at bind time, which stays correct because every
                    // change calls notifyDataSetChanged and rebinds all rows.
                    selected = position
                    notifyDataSetChanged()
                }
            }
        }
    }
}
