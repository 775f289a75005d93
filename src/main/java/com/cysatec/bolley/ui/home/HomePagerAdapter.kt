/*
 * Supplies two fixed home pages, both DiscoverFragment: position 0 is created with 100 and
 * position 1 with 102.
 */
package com.cysatec.bolley.ui.home

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.cysatec.bolley.ui.home.fragment.DiscoverFragment

/**
 * The home tab's two pages: discover (region list with banners) and following.
 */
class HomePagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
    override fun getItemCount(): Int = 2

    override fun createFragment(position: Int): Fragment =
        DiscoverFragment.newInstance(if (position == 0) 100 else 102)
}
