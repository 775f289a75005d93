/*
 * Lists coin charge items given through setData, one row per item. The highest-priced item or
 * items get the compact layout, unless the user's region code is "ME", in which case they keep the
 * regular layout under a separate view type. Both view holders fill their rows the same way: tips,
 * a best-offer or discount badge, the name, and a price. The price comes from BillingHelper's
 * product details when a google_prod_id is present and from convertPrice otherwise. A click passes
 * the bound position and item to the base class's itemListener.
 */
package com.cysatec.bolley.ui.profile.adapter

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import app.ui.binding.BalanceCompactItemBinding
import app.ui.binding.BalanceItemBinding
import billing.BillingHelper
import com.cysatec.bolley.BolleyApplication
import com.cysatec.bolley.base.BolleyRecyclerAdapter
import com.cysatec.bolley.base.BolleyViewHolder
import com.cysatec.bolley.data.CoinChargeData

class BalanceAdapter(context: Context) : BolleyRecyclerAdapter(context) {
    companion object {
        private const val TYPE_COMMON = 0
        private const val TYPE_COMPACT = 1

        // highest-priced item in the "ME" region, shown with the common layout
        private const val TYPE_REGION_ME = 2
    }

    /**
     * Backing list, replaced as a whole by setData; view holders read from it by position at bind
     * time.
     */
    private val items: MutableList<CoinChargeData> = ArrayList()

    /**
     * Returns 0 for an empty list. It scans the whole list on each call, so each view type lookup
     * takes time linear in the list size and always reflects the current items.
     */
    private fun findMaxPrice(): Float {
        return if (items.isEmpty()) 0f else items.maxOf { it.price }
    }

    override fun onBindViewHolder(holder: BolleyViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        holder.bind(position)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Example: for prices 0.99, 4.99 and 9.99, the 9.99 item gets TYPE_COMPACT (TYPE_REGION_ME in
     * region "ME") and the rest get TYPE_COMMON. Items tied at the maximum all get that type.
     * Exact float equality holds because max is one of the list's own values.
     */
    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        val max = findMaxPrice()
        return when {
            item.price == max -> if (BolleyApplication.getApplicationInstance().user.regionCode == "ME") TYPE_REGION_ME else TYPE_COMPACT
            else -> TYPE_COMMON
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BolleyViewHolder {
        // TYPE_COMMON and TYPE_REGION_ME both get the regular layout; their distinct view types
        // only keep them in separate recycling pools.
        if (viewType == TYPE_COMPACT) {
            return CompactItemViewHolder(BalanceCompactItemBinding.inflate(inflater, parent, false))
        }

        return ItemViewHolder(BalanceItemBinding.inflate(inflater, parent, false))
    }

    /**
     * A null list leaves the adapter empty; the full notify also makes RecyclerView recompute
     * every view type.
     */
    fun setData(list: List<CoinChargeData>?) {
        items.clear()
        if (list != null) {
            items.addAll(list)
        }
        notifyDataSetChanged()
    }

    inner class ItemViewHolder(val binding: BalanceItemBinding) :
        BolleyViewHolder(binding.getRoot()), View.OnClickListener {
        /**
         * Set on each bind so onClick reports the index of the item this holder last showed.
         */
        private var position = 0
        lateinit var data: CoinChargeData

        init {
            setItemListener(this)
        }

        override fun bind(position: Int) {
            this.position = position
            data = items[position]
            if (TextUtils.isEmpty(data.tips)) {
                binding.tipsText.visibility = View.GONE
            } else {
                binding.tipsText.visibility = View.VISIBLE
                binding.tipsText.text = data.tips
            }
            // Best offer takes precedence over a discount; a discount shows discountStr next to
            // the label "off".
            if (data.isBestOffer()) {
                binding.discountLayout.visibility = View.VISIBLE
                binding.discountText.text = "Best"
                binding.discountLabel.text = "Offer"
            } else if (data.showDiscount()) {
                val discountStr = data.discountStr

                binding.discountLayout.visibility = View.VISIBLE
                binding.discountText.text = discountStr
                binding.discountLabel.text = "off"
            } else {
                binding.discountLayout.visibility = View.GONE
            }
            binding.nameText.text = data.name

            if (!TextUtils.isEmpty(data.google_prod_id)) {
                // The price stays hidden until the product query callback runs; a null result
                // there falls back to convertPrice.
                binding.priceText.visibility = View.GONE
                BillingHelper.querySkuDetails(data.google_prod_id) {
                    binding.priceText.visibility = View.VISIBLE
                    if (it == null) {
                        binding.priceText.text = data.convertPrice
                    } else {
                        binding.priceText.text = it.price
                    }
                }
            } else {
                binding.priceText.visibility = View.VISIBLE
                binding.priceText.text = data.convertPrice
            }
        }

        override fun onClick(v: View) {
            itemListener.invoke(position, data)
        }
    }

    inner class CompactItemViewHolder(val binding: BalanceCompactItemBinding) :
        BolleyViewHolder(binding.getRoot()), View.OnClickListener {
        lateinit var data: CoinChargeData
        private var position = 0

        init {
            setItemListener(this)
        }

        /**
         * Follows the same steps as ItemViewHolder.bind, writing into the compact layout's views.
         */
        override fun bind(position: Int) {
            this.position = position
            data = items[position]
            if (TextUtils.isEmpty(data.tips)) {
                binding.tipsText.visibility = View.GONE
            } else {
                binding.tipsText.visibility = View.VISIBLE
                binding.tipsText.text = data.tips
            }
            if (data.isBestOffer()) {
                binding.discountLayout.visibility = View.VISIBLE
                binding.discountText.text = "Best"
                binding.discountLabel.text = "Offer"
            } else if (data.showDiscount()) {
                val discountStr = data.discountStr

                binding.discountLayout.visibility = View.VISIBLE
                binding.discountText.text = discountStr
                binding.discountLabel.text = "off"
            } else {
                binding.discountLayout.visibility = View.GONE
            }
            binding.nameText.text = data.name

            if (!TextUtils.isEmpty(data.google_prod_id)) {
                binding.priceText.visibility = View.GONE
                BillingHelper.querySkuDetails(data.google_prod_id) {
                    binding.priceText.visibility = View.VISIBLE
                    if (it == null) {
                        binding.priceText.text = data.convertPrice
                    } else {
                        binding.priceText.text = it.price
                    }
                }
            } else {
                binding.priceText.visibility = View.VISIBLE
                binding.priceText.text = data.convertPrice
            }
        }

        override fun onClick(v: View) {
            // Sends the position and item from the last bind, not a fresh lookup.
            itemListener.invoke(position, data)
        }
    }
}
