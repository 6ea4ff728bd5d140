/*
 * Draws a vertical dashed stroke, centred horizontally, from the top of the view to its bottom.
 * The paint is built once and reused on every draw.
 */
package com.cymero.mobile.presentation.component

import android.content.Context
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.cymero.mobile.R
import com.cymero.mobile.extension.getViewColor

/**
 * A dashed line down the middle of the view, joining the steps of a timeline.
 */
class VerticalDash @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = getViewColor(R.color.gray_4d4d4d)
        strokeWidth = resources.displayMetrics.density * 2
        // Dashes and gaps are each 4dp long, scaled by display density. At density 2.5 each is
        // 10px, so the pattern repeats every 20px, starting with a dash at the top.
        pathEffect = DashPathEffect(floatArrayOf(resources.displayMetrics.density * 4, resources.displayMetrics.density * 4), 0f)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val x = width / 2f
        canvas.drawLine(x, 0f, x, height.toFloat(), paint)
    }
}
