/*
 * Validation callback for a plate-number field: it hides the keyboard, finds the error label
 * inside the order-type section, and shows that label only when the entered text fails
 * isValidPlateNumber.
 */
package com.cymero.mobile.presentation.order.review

import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.view.isVisible
import app.ids.ViewIds
import com.cymero.mobile.extension.hideKeyboard
import com.cymero.mobile.extension.isValidPlateNumber

internal class PlateNumberValidationAction(
    private val text: EditText,
    private val activity: ReviewOrderActivity
) : Function0<Unit> {
    override fun invoke() {
        text.hideKeyboard()
        val plateNumberError = (activity.findCachedViewById(ViewIds.frame_section_order_type) as FrameLayout)
            .findViewById<TextView>(ViewIds.text_view_error_plate_number)
        // Visibility is worked out again on every call, so a corrected value hides the label
        // again.
        plateNumberError.isVisible = !isValidPlateNumber(text.text.toString())
    }
}
