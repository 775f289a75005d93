package com.cysatec.bolley.base.view

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import com.cysatec.bolley.R
import com.cysatec.bolley.data.OnlineStatus

/**
 * A user's online status: a coloured dot and the word (busy, online or offline).
 */
class OnlineStatusView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : TextView(context, attrs) {

    fun setStatus(status: OnlineStatus) {
        val icon: Int
        val label: Int
        if (status.isBusy) {
            icon = R.drawable.bolley_drawable_adapter_busy_icon
            label = R.string.bolley_string_busy
        } else if (status.isOnline) {
            icon = R.drawable.bolley_drawable_adapter_online_icon
            label = R.string.bolley_string_online
        } else {
            icon = R.drawable.bolley_drawable_adapter_offline_icon
            label = R.string.bolley_string_off_line
        }
        setCompoundDrawablesRelativeWithIntrinsicBounds(icon, 0, 0, 0)
        compoundDrawablePadding = 8
        setText(label)
    }
}
