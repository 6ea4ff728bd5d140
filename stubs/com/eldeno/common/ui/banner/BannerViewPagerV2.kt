// Stand-in for the banner fork's BannerViewPagerV2 (zhpan BannerViewPager under com.eldeno, not served): a
// ViewPager2 over a BaseBannerAdapter with a row of indicator dots at the bottom. Pages turn by swipe or
// setCurrentItem; auto-play, looping and indicator gravity are left out (the app turns the first two off).
package com.eldeno.common.ui.banner

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2
import com.zhpan.indicator.option.IndicatorOptions

class BannerViewPagerV2 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    private val viewPager = ViewPager2(context)
    private val indicatorOptions = IndicatorOptions()
    private val indicator = IndicatorView(context)
    private var adapter: BaseBannerAdapter<*, *>? = null

    init {
        addView(viewPager, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(indicator, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL))
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                indicator.invalidate()
            }
        })
    }

    /**
     * The argument is ignored here, whereas in zhpan's BannerViewPager a true value makes the
     * pages turn by themselves on a timer.
     */
    fun setAutoPlay(autoPlay: Boolean): BannerViewPagerV2 = this

    /**
     * The argument is ignored here, whereas in zhpan's BannerViewPager a true value lets paging
     * wrap from the last page to the first.
     */
    fun setCanLoop(canLoop: Boolean): BannerViewPagerV2 = this

    /**
     * The gravity is ignored here, so the dots always sit at the bottom centre, whereas zhpan's
     * BannerViewPager moves them to the start, centre or end.
     */
    fun setIndicatorGravity(gravity: Int): BannerViewPagerV2 = this

    fun setIndicatorSliderRadius(radius: Int): BannerViewPagerV2 {
        indicatorOptions.normalSliderWidth = radius * 2f
        indicator.requestLayout()
        return this
    }

    fun setIndicatorSliderColor(normalColor: Int, checkedColor: Int): BannerViewPagerV2 {
        indicatorOptions.normalSliderColor = normalColor
        indicatorOptions.checkedSliderColor = checkedColor
        indicator.invalidate()
        return this
    }

    fun setIndicatorMargin(left: Int, top: Int, right: Int, bottom: Int): BannerViewPagerV2 {
        (indicator.layoutParams as LayoutParams).setMargins(left, top, right, bottom)
        indicator.requestLayout()
        return this
    }

    fun setIndicatorSliderGap(gap: Int): BannerViewPagerV2 {
        indicatorOptions.sliderGap = gap.toFloat()
        indicator.requestLayout()
        return this
    }

    fun setIndicatorVisibility(visibility: Int): BannerViewPagerV2 {
        indicator.visibility = visibility
        return this
    }

    fun registerOnPageChangeCallback(callback: ViewPager2.OnPageChangeCallback): BannerViewPagerV2 {
        viewPager.registerOnPageChangeCallback(callback)
        return this
    }

    fun setAdapter(adapter: BaseBannerAdapter<*, *>): BannerViewPagerV2 {
        this.adapter = adapter
        return this
    }

    /** Hands the pages to the adapter set before and shows them from the first. */
    @Suppress("UNCHECKED_CAST")
    fun create(data: List<*>) {
        val bannerAdapter = adapter as BaseBannerAdapter<Any?, *>
        bannerAdapter.setData(data)
        viewPager.adapter = bannerAdapter
        indicator.requestLayout()
    }

    fun setCurrentItem(item: Int) {
        viewPager.currentItem = item
    }

    private inner class IndicatorView(context: Context) : View(context) {
        private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        private val pageCount get() = adapter?.itemCount ?: 0

        override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
            val size = indicatorOptions.normalSliderWidth
            val width = pageCount * size + (pageCount - 1).coerceAtLeast(0) * indicatorOptions.sliderGap
            setMeasuredDimension(width.toInt(), size.toInt())
        }

        override fun onDraw(canvas: Canvas) {
            val radius = indicatorOptions.normalSliderWidth / 2
            for (page in 0 until pageCount) {
                paint.color = if (page == viewPager.currentItem) indicatorOptions.checkedSliderColor else indicatorOptions.normalSliderColor
                canvas.drawCircle(radius + page * (indicatorOptions.normalSliderWidth + indicatorOptions.sliderGap), radius, radius, paint)
            }
        }
    }
}
