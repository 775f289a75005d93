package com.cysatec.bolley.base

import android.content.Context
import androidx.recyclerview.widget.RecyclerView

/**
 * An adapter whose rows bind themselves; a row click reaches itemListener with its position and item.
 */
abstract class BolleyRecyclerAdapter(val context: Context) : RecyclerView.Adapter<BolleyViewHolder>() {
    var itemListener: (Int, Any?) -> Unit = { _, _ -> }

    override fun onBindViewHolder(holder: BolleyViewHolder, position: Int) {
        holder.bind(position)
    }
}
