/*
 * Stacks an icon, centred text and a button vertically, centred in the view, with the button
 * starting GONE. setIcon and setText return the view for chaining, and setButton shows the button
 * only when it gets text.
 */
package com.cysatec.bolley.base.view

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

/**
 * Shown in place of an empty list: an icon, a line of text and an optional button.
 */
class CommonEmptyView(context: Context) : LinearLayout(context) {
    val iconView = ImageView(context)
    val textView = TextView(context)
    val button = Button(context)

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        addView(iconView)
        addView(textView)
        textView.gravity = Gravity.CENTER
        addView(button)
        button.visibility = GONE
    }

    fun setIcon(iconResId: Int): CommonEmptyView {
        iconView.setImageResource(iconResId)
        return this
    }

    fun setText(text: CharSequence?): CommonEmptyView {
        textView.text = text
        return this
    }

    /**
     * Returns the view typed as View, so a chain ends here. A null text hides the button again,
     * while an empty string still shows it.
     */
    fun setButton(text: String?, click: OnClickListener?): View {
        button.text = text
        button.setOnClickListener(click)
        button.visibility = if (text == null) GONE else VISIBLE
        return this
    }
}
