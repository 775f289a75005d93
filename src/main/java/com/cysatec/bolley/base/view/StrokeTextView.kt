/*
 * Changes the shared text paint for one outline pass, then restores style and colour before the
 * TextView's own draw fills the text on top.
 */
package com.cysatec.bolley.base.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.widget.TextView

/**
 * Text with an outline: the text's layout is drawn once with a black stroke, then the text over it.
 */
class StrokeTextView(context: Context, attrs: AttributeSet?) : TextView(context, attrs) {
    private val strokeWidth = 2 * resources.displayMetrics.density

    override fun onDraw(canvas: Canvas) {
        val textLayout = layout
        // layout is null before the first measure, and then only the plain text is drawn.
        if (textLayout != null) {
            val textColor = paint.color
            paint.style = Paint.Style.STROKE
            paint.strokeWidth = strokeWidth
            paint.color = Color.BLACK
            canvas.save()
            // The translation puts the layout where TextView itself draws it, past the compound
            // drawable and the padding.
            canvas.translate(compoundPaddingLeft.toFloat(), extendedPaddingTop.toFloat())
            textLayout.draw(canvas)
            canvas.restore()
            paint.style = Paint.Style.FILL
            paint.color = textColor
        }
        super.onDraw(canvas)
    }
}
