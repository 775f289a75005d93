/*
 * Backs the chat list with its own copy of chat boxes, where a box is identified by its type and
 * id together. addItems and removeItem match on that pair. Holder.bind fills one row from the box
 * at its position: type 5 gets a fixed title and icon, and any other type gets the other user's
 * name and avatar. Click and long-press forward the position and box to listeners that may be
 * unset, in which case nothing happens.
 */
package com.cysatec.bolley.ui.chat.adapter

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.cysatec.bolley.BolleyApplication
import com.cysatec.bolley.R
import com.cysatec.bolley.data.ChatBox
import image.ImageLoader
import recycler.BaseRecyclerAdapter
import recycler.BaseViewHolder

/**
 * The chat list: one row a chat box (the system notice entry first), with the partner's name and
 * avatar, the last message and the unread count. Click opens, long press offers delete.
 */
class DialogueAdapter(val activity: Activity) : BaseRecyclerAdapter() {
    private var items: MutableList<ChatBox> = ArrayList()
    private var itemClickListener: BaseViewHolder.ChatBoxItemListener<ChatBox>? = null
    private var longClickListener: LongClickListener? = null

    interface LongClickListener {
        fun onItemLongClick(position: Int, itemData: ChatBox, itemView: View)
    }

    fun setOnItemClickListener(listener: BaseViewHolder.ChatBoxItemListener<ChatBox>) {
        itemClickListener = listener
    }

    fun setOnItemLongClickListener(listener: LongClickListener) {
        longClickListener = listener
    }

    fun setItems(list: List<ChatBox>) {
        // Copied, so later changes to the caller's list do not reach the rows.
        items = ArrayList(list)
        notifyDataSetChanged()
    }

    fun addItems(list: List<ChatBox>) {
        // Boxes are appended only when no stored box has the same type and id. A box with the same
        // id but a different type is still added.
        items.addAll(list.filter { box -> items.none { it.type == box.type && it.id == box.id } })
        notifyDataSetChanged()
    }

    /**
     * Returns the internal list itself, typed read-only. It is never null despite the nullable
     * type.
     */
    fun getItems(): List<ChatBox>? = items

    fun removeItem(box: ChatBox) {
        items.removeAll { it.type == box.type && it.id == box.id }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder =
        Holder(activity.layoutInflater.inflate(R.layout.bolley_layout_list_item_dialogue, parent, false))

    inner class Holder(view: View) : BaseViewHolder(view) {
        private val avatar: ImageView = view.findViewById(R.id.dialogue_avatar)
        private val name: TextView = view.findViewById(R.id.dialogue_name)
        private val lastInfo: TextView = view.findViewById(R.id.dialogue_last_info)
        private val unread: TextView = view.findViewById(R.id.dialogue_unread)

        override fun bind(position: Int) {
            val box = items[position]
            if (box.type == 5) {
                name.setText(R.string.bolley_string_system_notification)
                avatar.setImageResource(R.drawable.bolley_drawable_app_unit_icon)
            } else {
                // The row shows the user the box returns for the signed-in user's id. A null user
                // leaves the name blank.
                val user = box.getSingleUser(BolleyApplication.getApplicationInstance().currentUserId())
                name.text = user?.displayNameOrNickName
                ImageLoader.load(user?.avatar_url, avatar)
            }
            lastInfo.text = box.additional_info
            unread.text = box.unread_count.toString()
            // The badge hides at zero or below, though its text is still set.
            unread.visibility = if (box.unread_count > 0) View.VISIBLE else View.GONE
            itemView.setOnClickListener { itemClickListener?.onItemClick(position, box) }
            itemView.setOnLongClickListener {
                longClickListener?.onItemLongClick(position, box, itemView)
                // Returning true consumes the long press, so the click listener does not also
                // fire.
                true
            }
        }
    }
}
