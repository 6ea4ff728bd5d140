/*
 * Bottom sheet whose OK button dismisses the sheet and then runs the callback passed to the
 * constructor, ignoring repeat taps that come within CLICK_TIMEOUT milliseconds of the last
 * accepted one. The layout comes from the base class through inflateBinding, and the button's
 * listener is set in onViewCreated. viewCache is emptied each time the view is destroyed.
 */
package com.cymero.mobile.presentation.order.review

import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.DialogRequiredCateringDeliveryNotesBinding
import com.cymero.mobile.presentation.common.base.BaseBottomSheetFragment

class DebouncedOkFragment(
    private val onOkClick: () -> Unit = {}
) : BaseBottomSheetFragment<DialogRequiredCateringDeliveryNotesBinding>() {

    val viewCache: MutableMap<Int, View> = LinkedHashMap()

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = DialogRequiredCateringDeliveryNotesBinding.inflate(inflater, container, false)

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        binding.okButton.setOnClickListener(DebouncedClickListener(CLICK_TIMEOUT, this))
    }

    private class DebouncedClickListener(
        private val delay: Long,
        private val fragment: DebouncedOkFragment
    ) : View.OnClickListener {

        private var lastClickTime = 0L

        override fun onClick(v: View) {
            // A tap is dropped if less than delay ms have passed since the last accepted one. For
            // example, with a tap accepted at 5000 ms, a tap at 5600 ms is ignored and one at 6000
            // ms goes through.
            if (SystemClock.elapsedRealtime() - lastClickTime < delay) return
            fragment.dismiss()
            fragment.onOkClick()
            // The time is recorded after the callback returns, so the quiet window starts when
            // onOkClick finishes.
            lastClickTime = SystemClock.elapsedRealtime()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    fun clearViewCache() {
        viewCache.clear()
    }

    private companion object {
        private const val CLICK_TIMEOUT = 1000L
    }
}
