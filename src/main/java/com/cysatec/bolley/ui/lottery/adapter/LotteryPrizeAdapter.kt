/*
 * Feeds a RecyclerView of lottery prize cells laid out three per row, each a square whose side is
 * a third of the grid width minus 28dp. updatePrizes replaces the list and rebinds.
 * getItemViewType sends TYPE_LOCAL_START entries to StartViewHolder and all others to
 * PrizeViewHolder. Both holders read the adapter's shared prizeItems, itemWidth, itemSpacing and
 * startText. A prize click rebinds every row, so each background follows selectedPosition(), and
 * then passes the position and item to onItemClickListener; the start cell calls onStartClick
 * instead.
 */
package com.cysatec.bolley.ui.lottery.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.binding.LotteryPrizeItemBinding
import app.ui.binding.LotteryPrizeStartItemBinding
import com.cysatec.bolley.R
import com.cysatec.bolley.data.LotteryPrizeItem
import com.cysatec.util.DrawableUtils
import image.ImageLoader
import recycler.BaseRecyclerAdapter
import recycler.BaseViewHolder

class LotteryPrizeAdapter(private val context: Context, private val gridWidth: Int)
    : BaseRecyclerAdapter() {

    // ======= 内部字段
    private val prizeItems: ArrayList<LotteryPrizeItem> = ArrayList()

    /**
     * View type id for ordinary prize cells, empty placeholders included; onCreateViewHolder
     * compares against it.
     */
    private var normalViewType = 1

    /**
     * View type id for the TYPE_LOCAL_START cell.
     */
    private var startViewType = 2

    /**
     * Starting value only; init replaces it with a third of the usable grid width.
     */
    private var itemWidth = dpToPx(96f)

    /**
     * Left gap given to every cell outside the first column of a row.
     */
    private var itemSpacing = dpToPx(1f)

    /**
     * Label shown on the start cell; init reads it from resources and setStartText can replace it.
     */
    private var startText: String

    /**
     * Runs when the start cell's image is tapped. It is read at click time, so a lambda assigned
     * later still takes effect.
     */
    var onStartClick: () -> Unit = {}

    init {
        // Grid width minus 28dp, split into three square cells. If gridWidth is 1080 and
        // dpToPx(28f) is 84, each cell is (1080 - 84) / 3 = 332px.
        itemWidth = ((gridWidth - dpToPx(28f)) / 3f).toInt()
        startText = context.getString(R.string.bolley_string_lottery_start)
    }

    // ======= 内部方法
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        holder.bind(position)
    }

    override fun getItemCount(): Int {
        return prizeItems.size
    }

    override fun getItemViewType(position: Int): Int {
        // Only TYPE_LOCAL_START entries get the start layout; empty placeholders and all prizes
        // share the prize layout.
        if (prizeItems[position].type == LotteryPrizeItem.TYPE_LOCAL_START) {
            return startViewType
        }
        return normalViewType
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val holder: BaseViewHolder = if (viewType == startViewType) {
            val binding = LotteryPrizeStartItemBinding.inflate(LayoutInflater.from(context), parent, false)
            StartViewHolder(binding)
        } else {
            val binding = LotteryPrizeItemBinding.inflate(LayoutInflater.from(context), parent, false)
            PrizeViewHolder(binding)
        }
        return holder
    }

    // ======= 外部调用
    fun getSelectedItem(): LotteryPrizeItem? {
        // Any index above -1 counts as a selection; -1 or less yields null.
        if (selectedPosition() > -1) {
            return prizeItems[selectedPosition()]
        }
        return null
    }

    fun updatePrizes(list: List<LotteryPrizeItem>?) {
        // A null list leaves the adapter empty rather than keeping the old items.
        prizeItems.clear()
        if (list != null) {
            prizeItems.addAll(list)
        }
        notifyDataSetChanged()
    }

    fun setStartText(text: String) {
        // Every row is rebound because the start cell's position is not tracked.
        startText = text
        notifyDataSetChanged()
    }

    // ======= ViewHolder
    inner class PrizeViewHolder(private val binding: LotteryPrizeItemBinding)
        : BaseViewHolder(binding.root), View.OnClickListener {

        /**
         * Kept from the latest bind, so onClick reports the row this recycled holder currently
         * shows.
         */
        private var position = 0
        lateinit var item: LotteryPrizeItem

        init {
            setItemListener(this)
            // Sized once per holder, since itemWidth no longer changes after the adapter's init.
            DrawableUtils.setViewSize(binding.lotteryPrizeItemRoot, itemWidth, itemWidth)
        }

        override fun bind(position: Int) {
            this.position = position
            item = prizeItems[position]

            binding.lotteryPrizeItemName.text = item.title
            // Rows hold three cells. Position 4 gives 4 % 3 = 1 and gets the left gap; position 6
            // gives 0 and gets none. The else branch clears padding that a recycled holder may
            // still carry.
            if (position % 3 > 0) {
                binding.root.setPadding(itemSpacing, 0, 0, 0)
            } else {
                binding.root.setPadding(0, 0, 0, 0)
            }

            // Each branch sets all three visibilities because holders are reused across item
            // types.
            when (item.type) {
                LotteryPrizeItem.TYPE_LOCAL_EMPTY -> {
                    // 空白占位
                    binding.lotteryPrizeItemName.visibility = View.GONE
                    binding.lotteryPrizeItemFreeCall.visibility = View.GONE
                    binding.lotteryPrizeItemImage.visibility = View.GONE
                }
                LotteryPrizeItem.TYPE_PRIZE_FREE_CALL -> {
                    // 优惠通话
                    binding.lotteryPrizeItemName.visibility = View.VISIBLE
                    binding.lotteryPrizeItemFreeCall.visibility = View.VISIBLE
                    binding.lotteryPrizeItemImage.visibility = View.GONE
                    ImageLoader.load(item.img_url, binding.lotteryPrizeItemFreeCallImage, dpToPx(48f), dpToPx(48f))
                    binding.lotteryPrizeItemFreeCallContentText.text = item.desc

                    // Only a quantity of exactly 5 picks the selected phone background; any other
                    // value gets the normal one.
                    if (item.quantity == 5) {
                        binding.lotteryPrizeItemFreeCallContentLayout.setBackgroundResource(R.drawable.bolley_drawable_lottery_prize_phone_bg_selected)
                    } else {
                        binding.lotteryPrizeItemFreeCallContentLayout.setBackgroundResource(R.drawable.bolley_drawable_lottery_prize_phone_bg_normle)
                    }
                }
                else -> {
                    // 其他奖品
                    binding.lotteryPrizeItemName.visibility = View.VISIBLE
                    binding.lotteryPrizeItemFreeCall.visibility = View.GONE
                    binding.lotteryPrizeItemImage.visibility = View.VISIBLE
                    ImageLoader.load(item.img_url, binding.lotteryPrizeItemImage, dpToPx(56f), dpToPx(56f))
                }
            }


            // 背景设置
            if (selectedPosition() == position) {
                binding.lotteryPrizeItemRoot.setBackgroundResource(R.drawable.bolley_drawable_lottery_prize_item_bg_selected)
            } else {
                binding.lotteryPrizeItemRoot.setBackgroundResource(R.drawable.bolley_drawable_lottery_prize_item_bg)
            }
        }

        override fun onClick(view: View) {
            // Schedules a rebind of every row, so all backgrounds are redrawn against
            // selectedPosition().
            notifyDataSetChanged()
            onItemClickListener?.onItemClicked(position, item)
        }
    }

    inner class StartViewHolder(private val binding: LotteryPrizeStartItemBinding)
        : BaseViewHolder(binding.root), View.OnClickListener {
        init {
            DrawableUtils.setViewSize(binding.startRoot, itemWidth, itemWidth)
        }

        fun setItem(item: LotteryPrizeItem) {
        }

        private fun onStartButtonClick(view: View) {
            onStartClick()
        }

        override fun bind(position: Int) {
            // Same three-per-row padding rule as PrizeViewHolder.
            if (position % 3 > 0) {
                binding.root.setPadding(itemSpacing, 0, 0, 0)
            } else {
                binding.root.setPadding(0, 0, 0, 0)
            }
            setItem(prizeItems[position])
            binding.startText.text = startText
            // Set again on each bind; it calls onStartClick, not onItemClickListener.
            binding.startImage.setOnClickListener { view -> onStartButtonClick(view) }
        }

        override fun onClick(view: View?) {
        }
    }

}
