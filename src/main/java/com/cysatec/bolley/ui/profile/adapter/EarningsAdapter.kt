/*
 * Lists UserAccountTrans records as rows showing the info text, an optional gift icon, a signed
 * amount, the creation time and, when positive, a formatted duration. setTransactions replaces the
 * transactions list and addTransactions appends to it. onBindViewHolder passes each position to
 * AccountTransViewHolder.bind, which reads that index. The holder's onClick updates the base
 * adapter's selection, redraws all rows and reports the cached position and record to
 * onItemClickListener.
 */
package com.cysatec.bolley.ui.profile.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cysatec.bolley.R
import com.cysatec.bolley.data.UserAccountTrans
import app.ui.binding.AccountTransItemBinding
import image.ImageLoader
import recycler.BaseRecyclerAdapter
import recycler.BaseViewHolder
import utils.DimenUtil
import java.text.SimpleDateFormat
import java.util.Locale

class EarningsAdapter(private val context: Context) : BaseRecyclerAdapter() {
    /**
     * Assigned in the class init block; getItemCount and bind both read it.
     */
    private val transactions: ArrayList<UserAccountTrans>

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        holder.bind(position)
    }

    override fun getItemCount(): Int {
        return transactions.size
    }

    /**
     * Null or empty input changes nothing and skips the notification.
     */
    fun addTransactions(list: List<UserAccountTrans>?) {
        list?.let {
            if (it.isNotEmpty()) {
                transactions.addAll(it)
                notifyDataSetChanged()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val binding = AccountTransItemBinding.inflate(LayoutInflater.from(context), parent, false)
        return AccountTransViewHolder(binding)
    }

    /**
     * The notification is always sent, so passing null or an empty list clears the screen.
     */
    fun setTransactions(list: List<UserAccountTrans>?) {
        transactions.clear()
        list?.let {
            if (it.isNotEmpty()) {
                transactions.addAll(it)
            }
        }
        notifyDataSetChanged()
    }

    inner class AccountTransViewHolder(binding: AccountTransItemBinding) : BaseViewHolder(binding.root), View.OnClickListener {
        private var position = 0
        private val binding: AccountTransItemBinding
        lateinit var accountTrans: UserAccountTrans

        override fun bind(position: Int) {
            this.position = position
            accountTrans = transactions[position]!!
            binding.titleText.text = accountTrans.info
            val giftIcon = accountTrans.extend.gift_icon
            // A null or empty gift_icon hides the view with GONE so the row closes the gap; the
            // VISIBLE branch has to reset it because holders are reused across rows.
            if (giftIcon != null && giftIcon.isNotEmpty()) {
                binding.giftIcon.visibility = View.VISIBLE
                ImageLoader.load(giftIcon, binding.giftIcon, DimenUtil.dp2px(context, 22f), DimenUtil.dp2px(context, 22f))
            } else {
                binding.giftIcon.visibility = View.GONE
            }

            // Negative amounts already get a minus sign from the formatter, so only the other
            // branch adds "+ "; e.g. -3.5 shows as -3.50 in white and 12 as + 12.00, and zero
            // takes the plus branch. String.format uses the default locale, so the decimal
            // separator can be a comma.
            if (accountTrans.amount < 0) {
                binding.priceText.setTextColor(context.getColor(R.color.white))
                binding.priceText.text = String.format("%.2f", accountTrans.amount)
            } else {
                binding.priceText.setTextColor(context.getColor(R.color.bolley_color_5A5ADA))
                binding.priceText.text = "+ " + String.format("%.2f", accountTrans.amount)
            }

            // A new formatter is built on each bind; format accepts a Date or a Number of epoch
            // milliseconds for create_time.
            val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
            val date = accountTrans.create_time
            val dateStr = simpleDateFormat.format(date)
            binding.transTimeText.text = dateStr

            // Zero or negative durations hide the text entirely.
            if (accountTrans.extend.duration > 0) {
                binding.videoTimeText.visibility = View.VISIBLE
                // Split the duration in seconds into hours, minutes and seconds
                val hours = accountTrans.extend.duration / 3600
                // Worked example: 3725 seconds gives hours 1, minutes (3725 - 3600) / 60 = 2 and
                // seconds 3725 - 3600 - 120 = 5, shown as 01:02:05.
                val minutes = (accountTrans.extend.duration - hours * 3600) / 60
                val seconds = accountTrans.extend.duration - hours * 3600 - minutes * 60
                val format = context.getString(R.string.bolley_string_duration)
                // %02d pads to at least two digits but sets no limit, so 100 hours prints as 100.
                val hoursStr = String.format("%02d", hours)
                val minuteStr = String.format("%02d", minutes)
                val secondStr = String.format("%02d", seconds)
                // The label from bolley_string_duration comes first, followed by one space and the
                // time.
                binding.videoTimeText.text = "$format $hoursStr:$minuteStr:$secondStr"
            } else {
                binding.videoTimeText.visibility = View.GONE
            }
        }

        /**
         * Reports the position and record cached by the last bind, after the selection update and
         * a redraw of every row.
         */
        override fun onClick(v: View) {
            setSelectedPosition(adapterPosition)
            notifyDataSetChanged()
            onItemClickListener?.onItemClicked(position, accountTrans)
        }

        init {
            this.binding = binding
            setItemListener(this)
        }
    }

    init {
        transactions = ArrayList<UserAccountTrans>()
    }
}
