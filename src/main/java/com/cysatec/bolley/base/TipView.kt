/*
 * Builds a dark horizontal bar with an icon and white text and keeps it up for three seconds. The
 * view never adds itself to a parent. When it has none, showTip hands it and top-margin params to
 * the attach listener, and the delayed hide hands it to the detach listener. Each showTip restarts
 * the three-second timer, so tips that come quickly one after another keep the bar up.
 */
package com.cysatec.bolley.base

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import image.ImageLoader

/**
 * In-app banner shown at the top of the screen for a few seconds. The screen attaches and
 * detaches it through the two listeners.
 */
class TipView(context: Context) : LinearLayout(context) {
    private var attachListener: ((View, ViewGroup.MarginLayoutParams) -> Unit)? = null
    private var detachListener: ((View) -> Unit)? = null
    private val iconView = ImageView(context)
    private val textView = TextView(context)
    private val hideTip = Runnable { hide() }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        setBackgroundColor(Color.parseColor("#E6222222"))
        // 12dp of padding in pixels. The icon is three times that, 36dp square.
        val padding = (12 * resources.displayMetrics.density).toInt()
        setPadding(padding, padding, padding, padding)
        addView(iconView, LayoutParams(padding * 3, padding * 3))
        textView.setTextColor(Color.WHITE)
        textView.setPadding(padding, 0, 0, 0)
        addView(textView)
    }

    fun setAttachListener(listener: (View, ViewGroup.MarginLayoutParams) -> Unit) {
        attachListener = listener
    }

    fun setDetachListener(listener: (View) -> Unit) {
        detachListener = listener
    }

    fun showTip(iconUrl: String?, msg: String?) {
        textView.text = msg
        ImageLoader.load(iconUrl, iconView)
        // Only a detached view asks to be attached. A tip shown while one is visible just swaps
        // the text and icon.
        if (parent == null) {
            val params = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            params.topMargin = (24 * resources.displayMetrics.density).toInt()
            attachListener?.invoke(this, params)
        }
        removeCallbacks(hideTip)
        postDelayed(hideTip, 3000)
    }

    private fun hide() {
        if (parent != null) {
            detachListener?.invoke(this)
        }
    }
}
