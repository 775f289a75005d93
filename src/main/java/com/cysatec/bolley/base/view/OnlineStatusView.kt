/*
 * Shows a status as a word with an icon at its left, picking one of three fixed string and
 * drawable pairs.
 */
package com.cysatec.bolley.base.view

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import com.cysatec.bolley.R
import com.cysatec.bolley.data.OnlineStatus

/**
 * A user's online status: busy, online or offline, as an icon and a word.
 */
class OnlineStatusView(context: Context, attrs: AttributeSet?) : TextView(context, attrs) {

    fun setStatus(status: OnlineStatus) {
        // Busy is checked first, so a status that is both busy and online shows as busy. Anything
        // neither busy nor online shows as offline.
        if (status.isBusy) {
            setText(R.string.bolley_string_busy)
            setCompoundDrawablesWithIntrinsicBounds(R.drawable.bolley_drawable_ic_chat_detail_status_busy, 0, 0, 0)
        } else if (status.isOnline) {
            setText(R.string.bolley_string_online)
            setCompoundDrawablesWithIntrinsicBounds(R.drawable.bolley_drawable_ic_chat_detail_status_online, 0, 0, 0)
        } else {
            setText(R.string.bolley_string_off_line)
            setCompoundDrawablesWithIntrinsicBounds(R.drawable.bolley_drawable_ic_chat_detail_status_offline, 0, 0, 0)
        }
    }
}
