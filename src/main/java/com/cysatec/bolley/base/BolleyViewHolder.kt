/*
 * Subclasses override bind to fill the row; the base bind does nothing.
 */
package com.cysatec.bolley.base

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A list row that binds itself by position; clicks on the row go to the listener it registers.
 */
open class BolleyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    open fun bind(position: Int) {}

    fun setItemListener(listener: View.OnClickListener) {
        // The row keeps one click listener, so a later call replaces the earlier one.
        itemView.setOnClickListener(listener)
    }

    fun dpToPx(dp: Float): Int = Math.round(dp * itemView.resources.displayMetrics.density)
}
