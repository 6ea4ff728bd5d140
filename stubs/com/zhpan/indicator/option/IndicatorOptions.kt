// Stand-in for the page indicator's IndicatorOptions (zhpan ViewPagerIndicator, in a vendor fork the registry
// does not serve): the slider size, gap and colours the banner's indicator is drawn with.
package com.zhpan.indicator.option

class IndicatorOptions {
    var normalSliderWidth: Float = 0f
    var sliderGap: Float = 0f
    var normalSliderColor: Int = 0
    var checkedSliderColor: Int = 0
}
