/*
 * Shows a bottom sheet built from DialogCheckoutInvalidPlateNumberBinding and runs a
 * caller-supplied callback when its OK button is tapped.
 */
package com.cymero.mobile.presentation.order.review

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.DialogCheckoutInvalidPlateNumberBinding
import com.cymero.mobile.presentation.common.base.BaseBottomSheetFragment

/**
 * Because the only parameter has a default, Kotlin also emits a no-argument constructor, so a
 * fragment the framework rebuilds gets the empty callback.
 */
class ConfirmDialogFragment(private val onOkClick: () -> Unit = {}) :
    BaseBottomSheetFragment<DialogCheckoutInvalidPlateNumberBinding>() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each tap calls dismiss() first and only then onOkClick.
        binding.buttonOk.setOnClickListener {
            dismiss()
            onOkClick.invoke()
        }
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): DialogCheckoutInvalidPlateNumberBinding {
        return DialogCheckoutInvalidPlateNumberBinding.inflate(inflater, parent, false)
    }

}
