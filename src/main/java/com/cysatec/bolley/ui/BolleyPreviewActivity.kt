/*
 * Gets a list of media beans and a start index through intent extras, which start sets, and shows
 * each item as a full-screen page in a horizontal RecyclerView. Each page is built in code as an
 * image view under a centered label on a dark, translucent background. Binding picks the cover for
 * a video or the path for an image, shows the label only for a locked item, and then sets or
 * clears the page's click.
 */
package com.cysatec.bolley.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cysatec.bolley.R
import com.cysatec.bolley.base.BolleyActivity
import com.cysatec.bolley.ui.media.video.VideoPreViewActivity
import image.ImageLoader
import me.nereo.multi_image_selector.bean.MIMediaBean

/**
 * Full-screen preview of a user's photos and videos, opened at the tapped one. A locked item
 * (MIMediaBean.n) shows only its cover under a lock; a tap on an unlocked video plays it.
 */
class BolleyPreviewActivity : BolleyActivity() {
    lateinit var list: RecyclerView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.bolley_layout_activity_preview)
        findViewById<View>(R.id.preview_back).setOnClickListener { finish() }
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        val items = intent.getSerializableExtra("medias") as? ArrayList<MIMediaBean> ?: ArrayList()
        list = findViewById(R.id.preview_list)
        list.layoutManager = LinearLayoutManager(this).apply { orientation = LinearLayoutManager.HORIZONTAL }
        list.adapter = PreviewAdapter(items)
        // Without a position extra, the pager opens at the first page.
        list.scrollToPosition(intent.getIntExtra("position", 0))
    }

    private inner class PreviewAdapter(val items: List<MIMediaBean>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount(): Int = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val page = FrameLayout(parent.context)
            // Each page fills the whole list, so one item shows at a time.
            page.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            // onBindViewHolder reaches the children by index, with 0 as the image and 1 as the
            // lock label, so this addView order must stay.
            page.addView(ImageView(parent.context), FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            val lock = TextView(parent.context)
            lock.setText(R.string.bolley_string_preview_locked)
            lock.setTextColor(getColor(R.color.white))
            // This is black at alpha 0xCC, roughly 80% opaque, and the padding below is in pixels.
            lock.setBackgroundColor(0xCC000000.toInt())
            lock.setPadding(24, 12, 24, 12)
            page.addView(lock, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
            return object : RecyclerView.ViewHolder(page) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val item = items[position]
            val page = holder.itemView as FrameLayout
            // The lock doesn't change what loads, so a locked item still loads its picture beneath
            // the label.
            ImageLoader.load(if (item.isVideo) item.coverUrl else item.path, page.getChildAt(0) as ImageView)
            page.getChildAt(1).visibility = if (item.n) View.VISIBLE else View.GONE
            // An unlocked video plays in the video preview.
            page.setOnClickListener(if (item.isVideo && !item.n) View.OnClickListener {
                // A page rebound to an image or a locked item gets a null listener, so a recycled
                // page never plays the video it showed before.
                VideoPreViewActivity.start(this@BolleyPreviewActivity, item.path)
            } else null)
        }
    }

    companion object {
        fun start(activity: Activity, position: Int, medias: ArrayList<MIMediaBean>) {
            val intent = Intent(activity, BolleyPreviewActivity::class.java)
            // These keys must match the ones onCreate reads.
            intent.putExtra("position", position)
            intent.putExtra("medias", medias)
            activity.startActivity(intent)
        }
    }
}
