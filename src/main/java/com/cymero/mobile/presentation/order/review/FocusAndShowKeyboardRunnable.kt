/*
 * Runnable that focuses the given EditText and then calls the activity's showKeyboard, in that
 * order.
 */
package com.cymero.mobile.presentation.order.review

import android.widget.EditText
import com.cymero.mobile.extension.showKeyboard

internal class FocusAndShowKeyboardRunnable(
    private val text: EditText,
    private val activity: ReviewOrderActivity,
) : Runnable {
    override fun run() {
        text.requestFocus()
        activity.showKeyboard()
    }
}
