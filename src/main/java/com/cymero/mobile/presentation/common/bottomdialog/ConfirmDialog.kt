/*
 * Shows a bottom sheet built from the invalid catering delivery time layout and wires its OK
 * button to dismiss the sheet. The button's listener is created once in onViewCreated and
 * throttles taps using elapsed realtime, so repeated taps close the sheet only once.
 */
package com.cymero.mobile.presentation.common.bottomdialog

import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.DialogInvalidCateringDeliveryTimeBinding
import com.cymero.mobile.presentation.common.base.BaseBottomSheetFragment

class ConfirmDialog : BaseBottomSheetFragment<DialogInvalidCateringDeliveryTimeBinding>() {

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ) = DialogInvalidCateringDeliveryTimeBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupOkButton()
    }

    private fun setupOkButton() {
        binding.buttonOk.setOnClickListener(DebouncedClickListener(dialog = this))
    }

    // Ignores clicks that arrive within the interval after the last handled one
    class DebouncedClickListener(
        private val interval: Long = 1000L,
        private val dialog: ConfirmDialog,
    ) : View.OnClickListener {
        /**
         * Starts at 0, so the first tap is handled unless less than interval milliseconds have
         * passed since boot.
         */
        private var lastClickTime: Long = 0

        override fun onClick(v: View) {
            // With interval 1000 and the last handled tap at 5000 ms, a tap at 5600 is dropped
            // (600 < 1000) and a tap at 6000 is handled.
            if (SystemClock.elapsedRealtime() - lastClickTime < interval) {
                return
            }
            dialog.dismiss()
            // Stamped only for handled taps, so dropped taps never extend the quiet window.
            lastClickTime = SystemClock.elapsedRealtime()
        }
    }

    companion object {
        /**
         * Sets no arguments on the new dialog.
         */
        fun newInstance(): ConfirmDialog {
            return ConfirmDialog()
        }
    }
}
