/*
 * Draws the indicator as a rounded rectangle using the base drawer's rect and paint.
 */
package indicator

import android.graphics.Canvas
import options.IndicatorOptions

class RoundRectIndicatorDrawer(indicatorOptions: IndicatorOptions) : IndicatorDrawer(indicatorOptions) {

    override fun drawIndicator(canvas: Canvas, x: Float, y: Float) {
        // x and y are passed as the corner radii.
        canvas.drawRoundRect(getRectF(), x, y, getPaint())
    }
}
