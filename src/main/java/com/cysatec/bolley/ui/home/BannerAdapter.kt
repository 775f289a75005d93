/*
 * Pages banner images for a ViewPager, one page per banner. instantiateItem builds a page's view
 * and adds it to the container itself, and the view doubles as the page's key object. destroyItem
 * removes that same view, and isViewFromObject matches by identity.
 */
package com.cysatec.bolley.ui.home

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import app.ui.binding.BannerLayoutBinding
import com.cysatec.bolley.Navigator
import com.cysatec.bolley.data.BannerDetailData
import image.ImageLoader

/**
 * The discover page's banners (BANNER_LIST): each shows its image and opens its page.
 */
class BannerAdapter(private val activity: Activity, private val banners: List<BannerDetailData>) : PagerAdapter() {
    override fun getCount(): Int = banners.size

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // The page is inflated detached and added below, because PagerAdapter expects
        // instantiateItem to add the view to the container.
        val binding = BannerLayoutBinding.inflate(activity.layoutInflater, container, false)
        val banner = banners[position]
        ImageLoader.load(banner.img_url, binding.imageView)
        binding.root.setOnClickListener {
            // A banner without link_url does nothing when tapped.
            banner.link_url?.let { Navigator.openWebPage(activity, it) }
        }
        container.addView(binding.root)
        return binding.root
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean = view === `object`
}
