/*
 * Adds spacing between items of a staggered grid, splitting the horizontal gap between neighbors
 * and putting the full gap below each item.
 */
package com.cysatec.bolley.ui.home.view

import android.content.Context
import android.graphics.Rect
import android.util.TypedValue
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

class SpacingItemDecoration(private var context: Context?, private var spacing: Float, private var spanCount: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // The cast throws if the RecyclerView does not use a StaggeredGridLayoutManager.
        val layoutParams = view.layoutParams as StaggeredGridLayoutManager.LayoutParams
        val spanIndex = layoutParams.spanIndex

        val px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, spacing, context!!.resources.displayMetrics).toInt()

        // With 8 dp at density 2, px is 16. Span index 0 gets right 8, every other span gets left
        // 8, and all items get bottom 16.
        if (spanIndex % spanCount == 0) {
            outRect.right = px / 2
        } else {
            outRect.left = px / 2
        }
        outRect.bottom = px
    }
}
