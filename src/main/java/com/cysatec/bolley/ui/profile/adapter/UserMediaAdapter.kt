/*
 * Shows a user's images and videos as cover tiles and builds a parallel preview list for a media
 * viewer. Whether a tile or preview item is locked depends on three things: its index, whether the
 * current user is VIP, and whether the current user is the anchor. A tile click moves
 * selectedPosition, redraws every row and passes the media to the base itemListener. anchorUid is
 * set only through the secondary constructor and otherwise stays 0.
 */
package com.cysatec.bolley.ui.profile.adapter

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import databinding.ItemUserMediaBinding
import com.cysatec.bolley.BolleyApplication
import com.cysatec.bolley.R
import com.cysatec.bolley.base.BolleyRecyclerAdapter
import com.cysatec.bolley.base.BolleyViewHolder
import com.cysatec.bolley.data.UserMedia
import image.ImageLoader
import me.nereo.multi_image_selector.bean.MIMediaBean

class UserMediaAdapter(context: Activity) : BolleyRecyclerAdapter(context) {
    private val medias = ArrayList<UserMedia>()
    private val previewItems = ArrayList<MIMediaBean>()
    /**
     * Starts at 0, so the first tile is framed before any click; setMedias does not reset it.
     */
    var selectedPosition: Int = 0
        private set
    private var anchorUid: Long = 0


    override fun onBindViewHolder(holder: BolleyViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        holder.bind(position)
    }

    override fun getItemCount(): Int {
        return medias.size
    }

    /**
     * Rebuilds and returns the same previewItems instance on every call, so an earlier result is
     * overwritten. Media that are neither image nor video, or that lack their payload, are
     * skipped, so a preview index can differ from the adapter position.
     */
    fun buildPreviewItems(): ArrayList<MIMediaBean> {
        previewItems.clear()
        if (medias.isEmpty()) {
            return previewItems
        }
        val vipFlag = BolleyApplication.getApplicationInstance().user.isVip
        for ((pos, media) in medias.withIndex()) {
            val isImage = media.isImage
            if (isImage) {
                val image = media.image
                if (image != null) {
                    val mediaBean = MIMediaBean()
                    mediaBean.path = image.img_url
                    mediaBean.id = media.id
                    // Every item after the first is flagged when the viewer is neither VIP nor the
                    // anchor. For a non-VIP viewing someone else's three items, item 0 is free and
                    // items 1 and 2 are flagged, and their path comes from resizeUrl.
                    val needPay: Boolean = if (pos > 0 && !vipFlag && BolleyApplication.getApplicationInstance().user.uid != anchorUid) true else false
                    mediaBean.n = needPay
                    if(needPay) {
                        mediaBean.path = ImageLoader.resizeUrl(image.img_url, image.width, image.height)
                    }

                    mediaBean.width = image.width
                    mediaBean.height = image.height
                    previewItems.add(mediaBean)
                }
            } else if (media.isVideo) {
                val video = media.video
                if (video != null) {
                    val mediaBean = MIMediaBean()
                    mediaBean.path = video.video_url
                    mediaBean.coverUrl = video.cover_url
                    mediaBean.isVideo = true
                    mediaBean.id = media.id
                    val needPay: Boolean = if (pos > 0 && !vipFlag && BolleyApplication.getApplicationInstance().user.uid != anchorUid) true else false
                    mediaBean.n = needPay
                    if(needPay) {
                        // For flagged videos only the cover URL is replaced; the video path stays
                        // as given.
                        mediaBean.coverUrl = ImageLoader.resizeUrl(video.cover_url, video.width, video.height)
                    }
                    mediaBean.width = video.width
                    mediaBean.height = video.height
                    previewItems.add(mediaBean)
                }
            }
        }
        return previewItems
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BolleyViewHolder {
        val binding = ItemUserMediaBinding.inflate(inflater, parent, false)
        return MediaViewHolder(binding)
    }

    /**
     * Null clears the list; the redraw runs either way.
     */
    fun setMedias(medias: List<UserMedia>?) {
        this.medias.clear()
        if (medias != null) {
            this.medias.addAll(medias)
        }

        notifyDataSetChanged()
    }

    inner class MediaViewHolder(val binding: ItemUserMediaBinding) : BolleyViewHolder(binding.root), View.OnClickListener {
        private var position = 0
        lateinit var media: UserMedia


        init {
            setItemListener(this)
        }

        override fun bind(position: Int) {
            this.position = position
            media = medias[position]

            // selfFlag and vipFlag are read from the current user on each bind, so a VIP change
            // shows after the next redraw.
            val selfFlag: Boolean = BolleyApplication.getApplicationInstance().user.uid == anchorUid
            val vipFlag = BolleyApplication.getApplicationInstance().user.isVip
            var coverUrl:String? = null
            if(media.isImage) {
                val image = media.image
                if (image != null) {
                    coverUrl = image.img_url
                }
            } else {
                val video = media.video
                if (video!= null) {
                    coverUrl = video.cover_url
                }
            }

            // Reset first so a recycled locked row does not keep the play overlay when this row
            // takes another branch.
            binding.lockedPlayIcon.visibility = View.GONE
            if (coverUrl != null) {
                // Same lock rule as buildPreviewItems: tile 0 is never locked, and a locked tile
                // loads a resized 120dp cover URL. Only locked videos get the play overlay.
                if(position != 0 && !vipFlag && !selfFlag) {
                    ImageLoader.load(ImageLoader.resizeUrl(coverUrl, dpToPx(120f), dpToPx(120f)), binding.coverImage, dpToPx(120f), dpToPx(120f))
                    binding.lockIcon.visibility = View.VISIBLE
                    binding.lockedPlayIcon.visibility = if(media.isImage) View.GONE else View.VISIBLE
                } else {
                    ImageLoader.load(coverUrl, binding.coverImage, dpToPx(120f), dpToPx(120f))
                    binding.lockIcon.visibility = View.GONE
                    binding.lockedPlayIcon.visibility =   View.GONE
                }
            } else {
                // No cover: a recycled row drops the old cover and lock icon.
                ImageLoader.load(null, binding.coverImage)
                binding.lockIcon.visibility = View.GONE
            }


            if (media.isVideo) {
                binding.videoIcon.visibility = View.VISIBLE
            } else {
                binding.videoIcon.visibility = View.GONE
            }

            // Only the tile at selectedPosition gets the white rounded frame; every other tile's
            // frame is cleared to transparent.
            if (selectedPosition == this.position) {
                binding.selectionFrame.setBackgroundResource(R.drawable.bolley_dra_corners8dp_white80p)
            } else {
                binding.selectionFrame.setBackgroundColor(Color.TRANSPARENT)
            }

        }

        override fun onClick(view: View) {
            selectedPosition = position
            // Redraws every row so the frame leaves the previous tile.
            notifyDataSetChanged()
            itemListener.invoke(position, media)
        }

    }
    /**
     * The only way to set anchorUid, which decides which tiles count as the viewer's own.
     */
    constructor(context:Activity, anchorUid: Long): this(context){
        this.anchorUid = anchorUid
    }
}
