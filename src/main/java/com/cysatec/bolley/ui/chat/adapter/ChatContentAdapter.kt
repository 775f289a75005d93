/*
 * Backs a chat screen with an optional header snap and a list of message snaps. dataList joins the
 * two, so every position used by getItemCount, getItemViewType and onBindViewHolder counts the
 * header first. The mutators (setSnaps, addSnap, removeSnap, updateSnap, onSnapSent, applySync)
 * match messages by id, and each one redraws the whole list. getItemViewType turns a snap type
 * into a view type, onCreateViewHolder picks the binding for it, and onBindViewHolder fills that
 * binding and aligns the row through place.
 */
package com.cysatec.bolley.ui.chat.adapter

import android.app.Activity
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.ui.binding.ChatOpposeCardBinding
import app.ui.binding.ChatStickerItemBinding
import app.ui.binding.ChatTextItemBinding
import app.ui.binding.ChatWeakMsgBinding
import app.ui.binding.UnknownChatContentItemBinding
import app.ui.binding.VideoChatContentItemBinding
import app.ui.binding.VoiceChatContentItemBinding
import com.cysatec.bolley.BolleyApplication
import com.cysatec.bolley.R
import com.cysatec.bolley.data.ChatJsonMessage
import com.cysatec.bolley.data.Snap
import common.JsonUtils
import image.ImageLoader

/**
 * The messages of a chat, oldest first, under the partner card (the header snap, type -100). Rows
 * on the chat item bindings: text, pictures (one sticker item each), video, voice, weak message (a
 * gift), unknown. A failed message shows its error mark; own messages sit on the right in their own colour.
 */
class ChatContentAdapter(val activity: Activity, val mode: Int) : RecyclerView.Adapter<ChatContentAdapter.Holder>() {
    /**
     * Kept apart from snaps, so setSnaps, clearSnaps and applySync never remove it. Once set, it
     * is never set back to null.
     */
    private var headerSnap: Snap? = null
    private val snaps = ArrayList<Snap>()
    private var onScrollToLatest: () -> Unit = {}
    private var onSnapClick: (Snap) -> Unit = {}
    private var onSnapLongClick: (Snap) -> Unit = {}

    /**
     * Built anew on every call. With a header and 3 messages it has 4 entries: position 0 is the
     * header and position 1 is snaps[0].
     */
    val dataList: List<Snap>
        get() = listOfNotNull(headerSnap) + snaps

    class Holder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)

    /** A picture message (types 2, 8, 9): every picture beside the failed mark. */
    class PicturesItemBinding(private val root: RelativeLayout) : ViewBinding {
        val errorImage: View = root.findViewById(R.id.chat_pictures_error_image)
        val pictures: LinearLayout = root.findViewById(R.id.chat_pictures)
        override fun getRoot(): RelativeLayout = root
    }

    /**
     * Reads the first stored message. That is the oldest only while snaps is in time order, and
     * only applySync sorts; it returns null when there are no messages.
     */
    fun getOldestSnapTime(): Long? = snaps.firstOrNull()?.create_time

    fun setSnaps(list: List<Snap>) {
        snaps.clear()
        // Header-type snaps are dropped here, so the partner card can only come from
        // setHeaderSnap.
        snaps.addAll(list.filter { it.type != -100 })
        notifyDataSetChanged()
    }

    fun setHeaderSnap(snap: Snap, show: Boolean) {
        // With show false, an existing header is still replaced, but none is created. For example,
        // show false with no header does nothing.
        if (show || headerSnap != null) {
            headerSnap = snap
            notifyDataSetChanged()
        }
    }

    fun clearSnaps() {
        snaps.clear()
        notifyDataSetChanged()
    }

    fun addSnap(snap: Snap) {
        // Messages are deduplicated by id and appended at the end without sorting.
        if (snaps.none { it.id == snap.id }) {
            snaps.add(snap)
            notifyDataSetChanged()
        }
    }

    fun removeSnap(snap: Snap) {
        snaps.removeAll { it.id == snap.id }
        notifyDataSetChanged()
    }

    /** The message shown under its local id got the server's id. */
    fun onSnapSent(localId: Long, snapId: Long) {
        // The server id replaces the local id, so later lookups by id find this message. Status 0
        // hides the failed mark, which shows only for status 2. A snapId of 0 or below changes
        // nothing, but the list is still redrawn.
        snaps.find { it.id == localId }?.let {
            if (snapId > 0) {
                it.id = snapId
                it.snap_send_status = 0
            }
        }
        notifyDataSetChanged()
    }

    fun refreshSnap(localId: Long) {
        notifyDataSetChanged()
    }

    fun updateSnap(snap: Snap) {
        // An id that is not present replaces nothing, but the list is still redrawn.
        val index = snaps.indexOfFirst { it.id == snap.id }
        if (index >= 0) {
            snaps[index] = snap
        }
        notifyDataSetChanged()
    }

    fun setOnScrollToLatest(listener: () -> Unit) {
        onScrollToLatest = listener
    }

    fun setOnSnapClick(listener: (Snap) -> Unit) {
        onSnapClick = listener
    }

    fun setOnSnapLongClick(listener: (Snap) -> Unit) {
        onSnapLongClick = listener
    }

    /** Applies what the socket synced: new messages are appended and the list moves to them. */
    fun applySync(added: List<Snap>, updated: List<Snap>, deletedIds: Set<Long>, profileReloaded: Boolean) {
        // The order matters: deletions first, then in-place updates, then additions not already
        // present, then a sort by create_time. Because deletions come first, an id that is both
        // deleted and added ends up present.
        snaps.removeAll { it.id in deletedIds }
        for (snap in updated) {
            val index = snaps.indexOfFirst { it.id == snap.id }
            if (index >= 0) snaps[index] = snap
        }
        val fresh = added.filter { snap -> snaps.none { it.id == snap.id } }
        snaps.addAll(fresh)
        // sortBy is stable, so messages with equal create_time keep their relative order.
        snaps.sortBy { it.create_time }
        notifyDataSetChanged()
        // The list scrolls only when something was appended; updates and deletions alone never
        // scroll it.
        if (fresh.isNotEmpty()) {
            onScrollToLatest()
        }
    }

    override fun getItemCount(): Int = dataList.size

    /**
     * Types -100, 0, 1, 2, 5, 8 and 9 are their own view type. Type 6 counts only as a gift, and
     * anything else becomes UNKNOWN. For example, type 6 with an empty json_content gives UNKNOWN.
     */
    override fun getItemViewType(position: Int): Int {
        val snap = dataList[position]
        return when (snap.type) {
            -100, 0, 1, 2, 5, 8, 9 -> snap.type
            6 -> if (isGift(snap)) 6 else UNKNOWN
            else -> UNKNOWN
        }
    }

    /**
     * The JSON is parsed again every time a position's view type is asked for. A null parse result
     * counts as not a gift.
     */
    private fun isGift(snap: Snap): Boolean =
        !TextUtils.isEmpty(snap.json_content) && JsonUtils.fromJson(snap.json_content, ChatJsonMessage::class.java)?.category == 8

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val inflater = activity.layoutInflater
        return Holder(when (viewType) {
            -100 -> ChatOpposeCardBinding.inflate(inflater, parent, false)
            1 -> ChatTextItemBinding.inflate(inflater, parent, false)
            // The pictures row has no generated binding, so its inflated root is cast to
            // RelativeLayout and wrapped by hand.
            2, 8, 9 -> PicturesItemBinding(inflater.inflate(R.layout.bolley_layout_list_item_chat_content_pictures, parent, false) as RelativeLayout)
            0 -> VideoChatContentItemBinding.inflate(inflater, parent, false)
            5 -> VoiceChatContentItemBinding.inflate(inflater, parent, false)
            6 -> ChatWeakMsgBinding.inflate(inflater, parent, false)
            else -> UnknownChatContentItemBinding.inflate(inflater, parent, false)
        })
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val snap = dataList[position]
        // Only status 2 shows the failed mark. The header, gift and unknown rows ignore it.
        val failed = if (snap.snap_send_status == 2) View.VISIBLE else View.GONE
        when (val binding = holder.binding) {
            is ChatOpposeCardBinding -> {
                val user = snap.oppizeUser
                binding.name.text = user?.displayNameOrNickName
                binding.signature.text = user?.signature
                ImageLoader.load(user?.avatar_url, binding.cardHead)
            }
            is ChatTextItemBinding -> {
                binding.text.text = snap.text_content
                binding.errorImage.visibility = failed
                place(binding.root, binding.text, snap)
            }
            is PicturesItemBinding -> {
                // Type 8 shows every multi_images entry; types 2 and 9 show only img_original_url.
                val urls = if (snap.type == 8) snap.multi_images.map { it.img_url } else listOf(snap.img_original_url)
                // One sticker item a picture; the shown ones are kept, so a redraw does not blank them.
                while (binding.pictures.childCount > urls.size) binding.pictures.removeViewAt(0)
                // A recycled row is trimmed from the front or grown at the end to match the URL
                // count. Going from 3 pictures to 1 removes children 0 and 1 and reuses the last
                // one.
                while (binding.pictures.childCount < urls.size) ChatStickerItemBinding.inflate(activity.layoutInflater, binding.pictures, true)
                // Each child is cast to ImageView, so the sticker item's root view must be an
                // ImageView.
                urls.forEachIndexed { i, url ->
                    val image = binding.pictures.getChildAt(i) as ImageView
                    image.tag = url
                    ImageLoader.load(url, image)
                }
                binding.errorImage.visibility = failed
                place(binding.root, null, snap)
            }
            is VideoChatContentItemBinding -> {
                ImageLoader.load(snap.cover_url, binding.coverImage)
                binding.errorImage.visibility = failed
                place(binding.root, null, snap)
            }
            is VoiceChatContentItemBinding -> {
                binding.timeLengthText.text = snap.voice_duration.toString()
                binding.errorImage.visibility = failed
                place(binding.root, binding.voiceLayout, snap)
            }
            is ChatWeakMsgBinding -> {
                binding.chatWeakMsg.setText(R.string.bolley_string_chat_gift)
            }
        }
        // Set on every bind, so a recycled holder reports the snap it currently shows.
        holder.itemView.setOnClickListener { onSnapClick(snap) }
        holder.itemView.setOnLongClickListener {
            onSnapLongClick(snap)
            // Returning true consumes the long press, so no click follows it.
            true
        }
    }

    /** Own messages on the right in their colour, the partner's on the left in theirs. */
    private fun place(row: RelativeLayout, bubble: View?, snap: Snap) {
        // Ownership is decided by comparing ownerId with the signed-in user's id. Pictures and
        // video pass no bubble, so only their alignment changes.
        val mine = snap.ownerId == BolleyApplication.getApplicationInstance().currentUserId()
        row.gravity = if (mine) Gravity.END else Gravity.START
        bubble?.setBackgroundColor(activity.getColor(if (mine) R.color.bolley_color_CCE5FF else R.color.bolley_color_EEEEEE))
    }

    companion object {
        /**
         * Lies outside the snap types handled above.
         */
        private const val UNKNOWN = -1
    }
}
