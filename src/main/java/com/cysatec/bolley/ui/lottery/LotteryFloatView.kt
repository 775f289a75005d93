package com.cysatec.bolley.ui.lottery

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * The lottery's floating entry on the main screen.
 */
class LotteryFloatView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs)
