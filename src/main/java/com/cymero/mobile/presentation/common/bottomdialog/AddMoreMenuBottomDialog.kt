/*
 * Shows the minimum catering quantity sheet through a view binding and closes it when its add-more
 * button is tapped, with taps throttled to at most one per second. The base class inflates the
 * binding through inflateBinding before onViewCreated wires the button. The listener keeps a
 * reference to the dialog so it can dismiss it.
 */
package com.cymero.mobile.presentation.common.bottomdialog

import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.MinCateringQuantityDialogBinding
import com.cymero.mobile.presentation.common.base.BaseBottomSheetFragment

class AddMoreMenuBottomDialog : BaseBottomSheetFragment<MinCateringQuantityDialogBinding>(){

    companion object{
        fun create(): AddMoreMenuBottomDialog = AddMoreMenuBottomDialog()
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): MinCateringQuantityDialogBinding {
        return MinCateringQuantityDialogBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupAddMoreButton()
    }
    private fun setupAddMoreButton() {
        binding.addMoreButton.setOnClickListener(ThrottledClickListener(1000, this))
    }

    // Ignores clicks that come within the interval of the last handled one
    private class ThrottledClickListener(private val interval: Long, private val dialog: AddMoreMenuBottomDialog) :
        View.OnClickListener {
        /**
         * This starts at zero, and elapsedRealtime counts from boot, so the first tap normally
         * passes; with 1000 ms, taps at 5000, 5600 and 6100 are handled, ignored and handled.
         */
        private var lastClickTime: Long = 0

        override fun onClick(v: View) {
            val currentClickTime = SystemClock.elapsedRealtime()
            if ((currentClickTime - lastClickTime) < interval) return
            dialog.dismiss()
            lastClickTime= SystemClock.elapsedRealtime()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
