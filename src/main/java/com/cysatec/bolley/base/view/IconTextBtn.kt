/*
 * A centred TextView whose label and leading icon are set through small wrappers. setAgeText is
 * setLabel under another name.
 */
package com.cysatec.bolley.base.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.TextView

/**
 * A small button that shows a label and an icon (its compound drawable): the gender and age
 * badge, the follow button.
 */
class IconTextBtn @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : TextView(context, attrs) {
    init {
        gravity = Gravity.CENTER
    }

    fun setLabel(label: String) {
        text = label
    }

    fun setLabelColor(color: Int) {
        setTextColor(color)
    }

    fun setAgeText(age: String) {
        setLabel(age)
    }

    fun setGenderIcon(resId: Int) {
        // The relative form puts the icon on the start side, so it moves to the right in
        // right-to-left layouts. The other three sides are cleared.
        setCompoundDrawablesRelativeWithIntrinsicBounds(resId, 0, 0, 0)
    }
}
