/*
 * Text view that draws its text rotated. onMeasure caches the paint and text bounds that onDraw
 * relies on, so nothing is drawn until a measure pass has run.
 */
package com.cymero.mobile.presentation.common

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.text.TextPaint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class VerticalTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatTextView(context, attrs, defStyleAttr) {
    private val textBounds = Rect()
    /**
     * Null until the first onMeasure; onDraw draws nothing while it is null.
     */
    private var paint: TextPaint? = null

    override fun onDraw(canvas: Canvas) {
        // Draws the text rotated a quarter turn counter-clockwise
        paint?.let {
            it.color = currentTextColor
            canvas.rotate(-90f, textBounds.width().toFloat(), 0F)
            canvas.drawText(
                text as String,
                0f,
                -textBounds.width().toFloat() + textBounds.height(),
                it,
            )
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        paint = getPaint()
        paint?.getTextBounds(text as String, 0, text.length, textBounds)
        // Width and height of the text bounds are swapped because the text is drawn rotated
        val desiredWidth = textBounds.height().toFloat() + (paint?.descent() ?: 0F)
        val desiredHeight: Int = textBounds.width()
        setMeasuredDimension(desiredWidth.toInt(), desiredHeight)
    }
}
