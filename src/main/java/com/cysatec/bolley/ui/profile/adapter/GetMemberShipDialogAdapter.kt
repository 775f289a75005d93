/*
 * Feeds a ViewPager with four pre-built membership feature views that repeat endlessly. getCount
 * reports Int.MAX_VALUE, and every position maps to pages[position % 4]. buildPages runs once from
 * init, so the four views exist before any paging call. instantiateItem re-attaches a cached view
 * and destroyItem detaches it, and isViewFromObject matches by identity because the page view
 * itself is the key. GuideDotsPageListener highlights one child of a dot container for the
 * selected page, using the same modulo mapping.
 */
package com.cysatec.bolley.ui.profile.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.cysatec.bolley.R
import databinding.VipItemBinding

class GetMemberShipDialogAdapter(private val context: Context) : PagerAdapter() {
    /**
     * Filled once by buildPages; its size, 4, is the divisor in every position lookup.
     */
    private val pages: ArrayList<View>

    // Builds the four membership feature pages
    private fun buildPages() {
        var i = 0
        while (i < 4) {
            // Inflated without a parent; the view is added to the pager later in instantiateItem.
            val binding = VipItemBinding.inflate(LayoutInflater.from(context))
            // The loop only produces 0 to 3, and each has a when branch, so every page takes its
            // icon and strings from that branch and not from these defaults.
            var iconRes = R.drawable.bolley_drawable_mb_msg_icon
            var title = context.getString(R.string.bolley_string_mb_msg)
            var description = context.getString(R.string.bolley_string_mb_msg_desc)
            when (i) {
                0 -> {
                    iconRes = R.drawable.bolley_drawable_vip_icon1
                    title = context.getString(R.string.bolley_string_vip_logo)
                    description = context.getString(R.string.bolley_string_vip_logo_desc)
                }
                1 -> {
                    iconRes = R.drawable.bolley_drawable_vip_icon2
                    title = context.getString(R.string.bolley_string_mb_matched)
                    description = context.getString(R.string.bolley_string_mb_matched_desc)
                }
                2 -> {
                    iconRes = R.drawable.bolley_drawable_vip_icon3
                    // Same strings as the defaults, but with its own icon.
                    title = context.getString(R.string.bolley_string_mb_msg)
                    description = context.getString(R.string.bolley_string_mb_msg_desc)
                }
                3 -> {
                    iconRes = R.drawable.bolley_drawable_vip_icon4
                    title = context.getString(R.string.bolley_string_mb_region)
                    description = context.getString(R.string.bolley_string_mb_region_desc)
                }
            }
            binding.icon.setImageResource(iconRes)
            binding.title.text = title
            binding.description.text = description
            pages.add(binding.root)
            i++
        }
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any)
    {
        // Uses the same modulo as instantiateItem, so it removes the view that this position
        // attached.
        container.removeView(pages[position % pages.size])
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any
    {
        // e.g. position 1000 gives 1000 % 4 = 0, the first page, so far-apart positions share the
        // same four View objects.
        val page: View = pages[position % pages.size]
        // Pages are reused, so detach from the previous parent first
        if (page.parent != null) {
            (page.parent as ViewGroup).removeView(page)
        }
        // Inserted at index 0 of the container; the returned view is the key that isViewFromObject
        // later compares.
        container.addView(page, 0)
        return page
    }

    override fun getCount(): Int
    {
        // Every position from 0 to Int.MAX_VALUE - 1 is folded onto the four cached pages by
        // modulo.
        return Int.MAX_VALUE // 无限多项
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean
    {
        return view === obj
    }

    /**
     * Reads the dot count from the container's own childCount, so it works with any number of dots
     * and not just four.
     */
    class GuideDotsPageListener(private val guideGroup: LinearLayout) : ViewPager.OnPageChangeListener {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int)
        {
        }

        override fun onPageSelected(position: Int)
        {
            val childCount: Int = guideGroup.getChildCount()
            // An empty container skips the loop, which also avoids a modulo by zero.
            if (childCount > 0)
            {
                for (i in 0 until childCount)
                {
                    // e.g. with 4 dots, selecting position 6 highlights dot 2 and resets the other
                    // three to the normal drawable.
                    if (position % childCount === i)
                    {
                        guideGroup.getChildAt(i).setBackgroundResource(R.drawable.bolley_drawable_vip_dot_white_seleted)
                    }
                    else
                    {
                        guideGroup.getChildAt(i).setBackgroundResource(R.drawable.bolley_drawable_vip_dot_normal)
                    }
                }
            }
        }

        override fun onPageScrollStateChanged(state: Int)
        {
        }
    }

    /**
     * pages must exist before buildPages adds to it, so the assignment comes before the call.
     */
    init {
        pages = ArrayList<View>()
        buildPages()
    }
}
