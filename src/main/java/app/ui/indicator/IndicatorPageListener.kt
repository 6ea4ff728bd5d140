/*
 * A ViewPager page change listener that also accepts indicator options and refresh requests.
 */
package app.ui.indicator

import androidx.viewpager.widget.ViewPager
import com.zhpan.indicator.option.IndicatorOptions

internal interface IndicatorPageListener : ViewPager.OnPageChangeListener {

    fun setIndicatorOptions(options: IndicatorOptions)
    fun refresh()

}
