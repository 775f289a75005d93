package com.cysatec.bolley.ui.lottery

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * The first-charge offer panel's view.
 */
class FirstChargeView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs)
