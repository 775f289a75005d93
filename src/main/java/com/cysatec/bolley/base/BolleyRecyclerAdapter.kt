/*
 * Leaves all binding to the view holders: onBindViewHolder only passes the position on to
 * BolleyViewHolder.bind.
 */
package com.cysatec.bolley.base

import android.content.Context
import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import utils.DimenUtil

/**
 * An adapter whose rows bind themselves; a row click reaches itemListener with its position and item.
 */
abstract class BolleyRecyclerAdapter(val context: Context) : RecyclerView.Adapter<BolleyViewHolder>() {
    val inflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * The default does nothing, so rows may call it before any listener is set.
     */
    var itemListener: (Int, Any?) -> Unit = { _, _ -> }

    fun dpToPx(dp: Float): Int = DimenUtil.dp2px(context, dp)

    override fun onBindViewHolder(holder: BolleyViewHolder, position: Int) {
        holder.bind(position)
    }
}
