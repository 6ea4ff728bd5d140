/*
 * Shows a bottom sheet with a single close button. It returns no result and has no callback, so
 * closing it only dismisses the sheet.
 */
package com.cymero.mobile.presentation.common.bottomdialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.cymero.mobile.R
import com.cymero.mobile.extension.debounceClick
import kotlinx.android.synthetic.main.dialog_payment_not_selected.*

class PaymentNotSelectedDialog : BottomSheetDialogFragment(), View.OnClickListener {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        inflater.inflate(R.layout.dialog_payment_not_selected, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        btnClose.setOnClickListener(this@PaymentNotSelectedDialog)
    }

    // The listener is set only on btnClose; a view with any other id falls through the when and
    // nothing happens.
    override fun onClick(v: View?) {
        v.debounceClick()
        when (v?.id) {
            R.id.btnClose -> {
                dismiss()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object Factory
}
