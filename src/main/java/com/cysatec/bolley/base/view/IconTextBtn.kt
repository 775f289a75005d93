package com.cysatec.bolley.base.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

/**
 * A small badge: an icon followed by a short text (e.g. gender and age).
 */
class IconTextBtn(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    private val icon = ImageView(context)
    private val text = TextView(context)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        addView(icon)
        addView(text)
    }

    fun setAgeText(age: String) {
        text.text = age
    }

    fun setGenderIcon(resId: Int) {
        icon.setImageResource(resId)
    }
}
