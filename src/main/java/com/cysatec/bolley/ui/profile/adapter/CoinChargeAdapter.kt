/*
 * Shows coin charge offers in a list, picking one of four row layouts from two inputs: whether an
 * item's value is exactly 999999f, and whether the adapter's style is 200. setItems replaces the
 * shared backing list, and every holder reads its row from that list in bind, so the list must
 * hold the item before a row is bound. Price text comes from a BillingHelper query when the item
 * has a Google product id, falling back to convertPrice when the query returns null, and uses
 * convertPrice directly otherwise. Clicking any row passes the bound position and item to
 * itemListener.
 */
package com.cysatec.bolley.ui.profile.adapter

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup

import databinding.CoinChargeCompactBinding
import databinding.CoinChargeItemBinding
import databinding.CoinPriceCompactBinding
import app.ui.binding.VipSuperItemBinding

import com.cysatec.bolley.base.BolleyRecyclerAdapter
import com.cysatec.bolley.base.BolleyViewHolder
import com.cysatec.bolley.data.CoinChargeData

import billing.BillingHelper

/**
 * A style of 200 selects the compact layouts for both view types; any other value selects the full
 * layouts.
 */
class CoinChargeAdapter(context: Context, private val style: Int) : BolleyRecyclerAdapter(context) {

    private val items = mutableListOf<CoinChargeData>()

    /**
     * Replaces the list contents; a null argument leaves the list empty.
     */
    fun setItems(items: List<CoinChargeData>?) {
        this.items.clear()
        // Inside run the receiver is the argument, so the qualified this is needed to reach the
        // adapter's own list, whose name the parameter shadows.
        items?.run { this@CoinChargeAdapter.items.addAll(this) }
        // The range runs from 0 to the new item count.
        notifyItemRangeChanged(0,this.items.size)
    }

    companion object {
        const val TYPE_PRICE = 1
        const val TYPE_VALUE = 2
    }

    override fun getItemCount() = items.size
    /**
     * For example, an item with value 999999f gets TYPE_VALUE, and one with value 120f gets
     * TYPE_PRICE; the comparison is exact float equality.
     */
    override fun getItemViewType(position: Int): Int {
        return if (items[position].value == 999999f) TYPE_VALUE else TYPE_PRICE
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BolleyViewHolder {
        // TYPE_VALUE rows get a price-only holder, compact when style is 200; all other rows get a
        // full charge holder, compact when style is 200.
        return if (viewType == TYPE_VALUE){
            if (style == 200) PriceOnlyCompactViewHolder(CoinPriceCompactBinding.inflate(inflater,parent,false))
            else PriceOnlyViewHolder(VipSuperItemBinding.inflate(inflater, parent, false))
        }else{
            if (style == 200) CompactChargeViewHolder(CoinChargeCompactBinding.inflate(inflater,parent,false))
            else PriceChargeViewHolder(CoinChargeItemBinding.inflate(inflater,parent,false))
        }
    }

    override fun onBindViewHolder(holder: BolleyViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        // Each holder fills itself from items by position, so binding needs only the index.
        holder.bind(position)
    }

    /**
     * view holder of {@link TYPE_PRICE}
     */
    inner class PriceChargeViewHolder(val binding: CoinChargeItemBinding) : BolleyViewHolder(binding.root), View.OnClickListener {
        /**
         * Kept from the last bind so onClick reports the row this holder currently shows.
         */
        private var position = 0
        lateinit var data: CoinChargeData

        init {
            setItemListener(this)
        }

        override fun bind(position: Int) {
            this.position = position
            this.data = items[position]

            binding.convertHead.text = data.convertHead
            binding.convertUnit.text = data.convertUnit

            // INVISIBLE rather than GONE keeps the tips slot's space when there is no tip.
            binding.tips.visibility = if (TextUtils.isEmpty(data.tips)) View.INVISIBLE else View.VISIBLE
            binding.tips.text = data.tips

            // A best-offer flag takes precedence over a discount. When neither applies, the badge
            // is removed from the layout.
            if (data.isBestOffer) {
                binding.badgeLayout.visibility = View.VISIBLE
                binding.badgeTitle.text = "Best"
                binding.badgeSubtitle.text = "Offer"
            } else if (data.showDiscount()) {
                val discountText = data.discountStr
                binding.badgeLayout.visibility = View.VISIBLE
                binding.badgeTitle.text = discountText
                binding.badgeSubtitle.text = "off"
            } else {
                binding.badgeLayout.visibility = View.GONE
            }

            if (!TextUtils.isEmpty(data.google_prod_id)) {
                // The callback gets the billing details or null; null falls back to the price text
                // stored on the item.
                BillingHelper.querySkuDetails(data.google_prod_id) {
                    if (it == null) binding.price.text = data.convertPrice
                    else binding.price.text = it.price
                }
            } else {
                binding.price.text = data.convertPrice
            }

        }

        override fun onClick(v: View?) {
            itemListener.invoke(position, data)
        }
    }


    /**
     * Binds the same fields and badge rules as PriceChargeViewHolder, on the compact binding.
     */
    inner class CompactChargeViewHolder(val binding: CoinChargeCompactBinding) : BolleyViewHolder(binding.root), View.OnClickListener {
        private var position = 0
        lateinit var data: CoinChargeData

        init {
            setItemListener(this)
        }

        override fun bind(position: Int) {
            this.position = position
            this.data = items[position]

            binding.convertHead.text = data.convertHead
            binding.convertUnit.text = data.convertUnit

            binding.tips.visibility = if (TextUtils.isEmpty(data.tips)) View.INVISIBLE else View.VISIBLE
            binding.tips.text = data.tips

            if (data.isBestOffer) {
                binding.badgeLayout.visibility = View.VISIBLE
                binding.badgeTitle.text = "Best"
                binding.badgeSubtitle.text = "Offer"
            } else if (data.showDiscount()) {
                val discountText = data.discountStr
                binding.badgeLayout.visibility = View.VISIBLE
                binding.badgeTitle.text = discountText
                binding.badgeSubtitle.text = "off"
            } else {
                binding.badgeLayout.visibility = View.GONE
            }

            if (!TextUtils.isEmpty(data.google_prod_id)) {
                BillingHelper.querySkuDetails(data.google_prod_id) {
                    if (it == null) binding.price.text = data.convertPrice
                    else binding.price.text = it.price
                }
            } else {
                binding.price.text = data.convertPrice
            }

        }

        override fun onClick(v: View?) {
            itemListener.invoke(position, data)
        }
    }

    /**
     * view holder of {@link TYPE_VALUE}
     */
    inner class PriceOnlyViewHolder(val binding: VipSuperItemBinding) : BolleyViewHolder(binding.root), View.OnClickListener {
        private var position = 0
        lateinit var data: CoinChargeData

        init {
            setItemListener(this)
        }

        override fun bind(position: Int) {
            this.position = position
            this.data = items[position]
            if (!TextUtils.isEmpty(data.google_prod_id)) {
                BillingHelper.querySkuDetails(data.google_prod_id) {
                    if (it == null) binding.price.text = data.convertPrice
                    else binding.price.text = it.price
                }
            } else {
                binding.price.text = data.convertPrice
            }
        }

        override fun onClick(v: View?) {
            itemListener.invoke(position, data)
        }
    }


    /**
     * Compact counterpart of PriceOnlyViewHolder, with the same price lookup.
     */
    inner class PriceOnlyCompactViewHolder(val binding: CoinPriceCompactBinding) : BolleyViewHolder(binding.root), View.OnClickListener {
        private var position = 0
        lateinit var data: CoinChargeData

        init {
            setItemListener(this)
        }

        override fun bind(position: Int) {
            this.position = position
            this.data = items[position]
            if (!TextUtils.isEmpty(data.google_prod_id)) {
                BillingHelper.querySkuDetails(data.google_prod_id) {
                    if (it == null) binding.price.text = data.convertPrice
                    else binding.price.text = it.price
                }
            } else {
                binding.price.text = data.convertPrice
            }
        }

        override fun onClick(v: View?) {
            itemListener.invoke(position, data)
        }
    }

}
