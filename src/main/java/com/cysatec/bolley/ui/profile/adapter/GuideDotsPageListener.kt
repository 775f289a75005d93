/*
 * Keeps a row of page-indicator dots in step with a ViewPager. On each page selection it gives the
 * dot for that page the selected drawable and every other dot the normal one. Scroll callbacks do
 * nothing.
 */
package com.cysatec.bolley.ui.profile.adapter

import android.widget.LinearLayout
import androidx.viewpager.widget.ViewPager
import com.cysatec.bolley.R

class GuideDotsPageListener(private val dotsLayout: LinearLayout) : ViewPager.OnPageChangeListener {

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

    }

    override fun onPageSelected(position: Int) {
        val groupCount = dotsLayout.childCount
        if (groupCount > 0) {
            for (i in 0 until groupCount) {
                // The position is taken modulo the dot count, so more pages than dots wraps
                // around: with 3 dots, page 4 lights dot 1.
                if (position % groupCount == i) {
                    dotsLayout.getChildAt(i).setBackgroundResource(R.drawable.bolley_drawable_vip_dot_white_seleted)
                } else {
                    dotsLayout.getChildAt(i).setBackgroundResource(R.drawable.bolley_drawable_vip_dot_normal)
                }
            }
        }


    }

    override fun onPageScrollStateChanged(state: Int) {

    }

}
