package com.cysatec.bolley.base.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

/**
 * A small button of an icon and a label: the gender and age badge, the follow button.
 */
class IconTextBtn(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    private val iconView = ImageView(context)
    private val labelView = TextView(context)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        addView(iconView)
        addView(labelView)
        iconView.visibility = GONE
    }

    fun setLabel(text: String) {
        labelView.text = text
    }

    fun setLabelColor(color: Int) {
        labelView.setTextColor(color)
    }

    fun setAgeText(age: String) {
        setLabel(age)
    }

    fun setGenderIcon(resId: Int) {
        iconView.setImageResource(resId)
        iconView.visibility = VISIBLE
    }
}
