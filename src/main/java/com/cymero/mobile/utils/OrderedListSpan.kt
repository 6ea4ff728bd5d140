/*
 * Reserves a fixed leading margin, 40 pixels unless another width is given, on every line of its
 * paragraph. The label is drawn only on the line where the span starts, at the margin's x and the
 * line's baseline. The text is cast to Spanned.
 */
package com.cymero.mobile.utils

import android.graphics.Canvas
import android.graphics.Paint
import android.text.Layout
import android.text.Spanned
import android.text.style.LeadingMarginSpan

data class OrderedListSpan(
    private val leadingText: String,
    private val width: Int = 40
): LeadingMarginSpan {
    override fun getLeadingMargin(first: Boolean): Int {
        return width
    }

    override fun drawLeadingMargin(
        c: Canvas?,
        paint: Paint?,
        x: Int,
        dir: Int,
        top: Int,
        baseline: Int,
        bottom: Int,
        text: CharSequence?,
        start: Int,
        end: Int,
        first: Boolean,
        layout: Layout?
    ) {
        val spanned = text as Spanned
        val spanStart = spanned.getSpanStart(this)
        if (spanStart == start && c != null && paint != null)
            c.drawText(leadingText, x.toFloat(), baseline.toFloat(), paint)
    }
}
