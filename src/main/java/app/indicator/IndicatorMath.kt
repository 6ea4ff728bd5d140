/*
 * Holds small geometry helpers for a page indicator: a slider offset built from slot width plus
 * gap, a dp-to-pixel conversion, and halving a length.
 */
package app.indicator

import android.content.res.Resources
import com.zhpan.indicator.option.IndicatorOptions

object IndicatorMath {
    fun calculateOffset(indicatorOptions: IndicatorOptions, count: Float, position: Int): Float {
        val offset = count
        // Example: count 10, normalSliderWidth 8, sliderGap 4, position 2 gives 10/2 + 2*12 = 29.
        val extent = position * (indicatorOptions.normalSliderWidth + indicatorOptions.sliderGap)
        return offset/2 + extent
    }

    /**
     * Adding 0.5 before truncating rounds to nearest, so 3 dp at density 2.5 gives 7.5 + 0.5 = 8
     * px.
     */
    @JvmStatic
    fun dpToPx(dp: Float): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

    fun half(extent: Float): Float = extent / 2

}
