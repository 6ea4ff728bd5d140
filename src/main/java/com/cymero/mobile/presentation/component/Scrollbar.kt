/*
 * Draws a horizontal scrollbar for a RecyclerView: a rounded track across the whole view with a
 * rounded thumb whose width and offset follow the list's horizontal scroll extent, range and
 * offset. attachTo only stores the RecyclerView and schedules a visibility check; scroll and data
 * updates arrive only if the caller registers recyclerViewScrollListener and
 * recyclerViewDataObserver on it. Scroll events move the thumb, while adapter changes post a
 * delayed HideRunnable that shows or hides the view and, when shown, recomputes both thumb width
 * and position. Colors come from styled attributes, with fallbacks when unset.
 */
package com.cymero.mobile.presentation.component

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ids.StyleableIds
import com.cymero.mobile.extension.isHorizontallyScrollable
import com.cymero.mobile.extension.isVerticallyScrollable

class Scrollbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val trackColor: Int
    private val thumbColor: Int
    private val trackPaint: Paint
    private val thumbPaint: Paint

    private var recyclerView: RecyclerView? = null
    /**
     * Thumb geometry is kept in this view's own pixels and read by drawThumb on the next draw.
     */
    private var thumbX = 0F
    private var thumbY = 0F
    private var thumbWidth = 0F

    private val scrollListener: RecyclerView.OnScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            updateThumbPosition()
        }
    }

    /**
     * Re-checks the scrollbar appearance shortly after any adapter data change.
     */
    private val dataObserver: RecyclerView.AdapterDataObserver = object : RecyclerView.AdapterDataObserver() {
        override fun onChanged() {
            super.onChanged()
            // Every change notification posts its own runnable, so a burst of changes leads to
            // several visibility checks, each run after the delay.
            recyclerView?.postDelayed(HideRunnable(this@Scrollbar), 256)
        }

        override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
            super.onItemRangeChanged(positionStart, itemCount)
            recyclerView?.postDelayed(HideRunnable(this@Scrollbar), 256)
        }

        override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {
            super.onItemRangeChanged(positionStart, itemCount, payload)
            recyclerView?.postDelayed(HideRunnable(this@Scrollbar), 256)
        }

        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            super.onItemRangeInserted(positionStart, itemCount)
            recyclerView?.postDelayed(HideRunnable(this@Scrollbar), 256)
        }

        override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
            super.onItemRangeMoved(fromPosition, toPosition, itemCount)
            recyclerView?.postDelayed(HideRunnable(this@Scrollbar), 256)
        }

        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
            super.onItemRangeRemoved(positionStart, itemCount)
            recyclerView?.postDelayed(HideRunnable(this@Scrollbar), 256)
        }
    }

    init {
        val array = context.theme.obtainStyledAttributes(
            attrs,
            StyleableIds.Scrollbar,
            defStyleAttr,
            0
        )

        try {
            trackColor = array.getColor(
                1,
                Color.parseColor("#dddddd")
            )
            thumbColor = array.getColor(
                0,
                Color.parseColor("#e4002b")
            )

            trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                color = trackColor
            }
            thumbPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                color = thumbColor
            }
        } finally {
            array.recycle()
        }
    }

    private fun updateThumbPosition() {
        // The thumb slides over the space the track leaves free: with width 200, thumbWidth 50 and
        // hScrollPercent 0.5, thumbX is 75.
        thumbX = (width - thumbWidth) * hScrollPercent
        thumbY = 0F
        invalidate()
    }

    private fun updateThumbWidth() {
        // The thumb shows the visible share of the content: extent 300 of range 1200 in a
        // 200-pixel view gives a thumb 50 pixels wide.
        thumbWidth = (hScrollExtentF / hScrollRangeF) * width
        invalidate()
    }

    private fun drawTrack(canvas: Canvas) {
        val rect = RectF(0F, 0F, width.toFloat(), height.toFloat())
        // Both corner radii are set to the view's height, for round ends on the track; drawThumb
        // uses the same radii.
        canvas.drawRoundRect(rect, height.toFloat(), height.toFloat(), trackPaint)
    }

    private fun drawThumb(canvas: Canvas) {
        val rect = RectF(thumbX, thumbY, thumbX + thumbWidth, thumbY + height)
        canvas.drawRoundRect(rect, height.toFloat(), height.toFloat(), thumbPaint)
    }

    /**
     * Hide the scrollbar view if it can't be scrolled.
     */
    private fun updateVisibility() {
        // The view stays visible when the list scrolls only vertically, although the thumb is
        // still computed from horizontal scroll values.
        visibility = if (canScrollHorizontally || canScrollVertically) View.VISIBLE else View.GONE
        if (visibility == View.VISIBLE) {
            updateThumbWidth()
            updateThumbPosition()
        }
    }

    fun attachTo(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
        // Only an initial visibility check is scheduled here; the scroll listener and data
        // observer are not added to the RecyclerView by this method.
        this.recyclerView?.postDelayed(HideRunnable(this@Scrollbar), 256)
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        // The override takes a nullable Canvas, so nothing is drawn when none is given.
        if (canvas == null) return

        drawTrack(canvas)
        drawThumb(canvas)
    }

    private val canScrollHorizontally: Boolean get() {
        return recyclerView?.isHorizontallyScrollable ?: false
    }

    private val canScrollVertically: Boolean get() {
        return recyclerView?.isVerticallyScrollable ?: false
    }

    private val hScrollOffsetF: Float get() {
        // These getters give 0 when no RecyclerView has been attached.
        return recyclerView?.computeHorizontalScrollOffset()?.toFloat() ?: 0F
    }

    private val hScrollRangeF: Float get() {
        return recyclerView?.computeHorizontalScrollRange()?.toFloat() ?: 0F
    }

    private val hScrollExtentF: Float get() {
        return recyclerView?.computeHorizontalScrollExtent()?.toFloat() ?: 0F
    }

    private val hScrollPercent: Float get() {
        val scrollableRange = hScrollRangeF - hScrollExtentF
        // The fraction scrolled so far: range 1200, extent 300 and offset 450 give 450 / 900 =
        // 0.5; when the content fits (range not above extent), it is 0 and the thumb stays at the
        // start.
        return if (scrollableRange > 0F) hScrollOffsetF / scrollableRange else 0F
    }

    val recyclerViewScrollListener: RecyclerView.OnScrollListener get() = scrollListener
    val recyclerViewDataObserver: RecyclerView.AdapterDataObserver get() = dataObserver

    /**
     * Wraps updateVisibility so it can be posted to run later through the RecyclerView's
     * postDelayed.
     */
    private class HideRunnable(val scrollbar: Scrollbar) : Runnable {
        override fun run() {
            scrollbar.updateVisibility()
        }
    }
}
