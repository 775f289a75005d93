package com.cysatec.bolley.base.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.TextView

/**
 * A small button that shows a label (and the icon set as its compound drawable).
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
}
