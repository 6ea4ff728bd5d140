/*
 * Converts dp to pixels using the system display density and drops any fraction.
 */
package app.display

import android.content.res.Resources

object DpConverter {
    fun dpToPx(dp: Int): Int {
        val displayMetrics = Resources.getSystem().displayMetrics
        // For example, at density 1.5, 3 dp gives 4.5, which becomes 4.
        return (dp * displayMetrics.density).toInt()
    }
}
