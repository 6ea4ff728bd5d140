/*
 * Shows a bottom sheet whose continue button passes a string to the hosting context and then
 * closes. onAttach takes the host as Callback, onViewCreated reads the string from the fragment's
 * arguments with getOrderId(), and onClick passes it to the host before dismissing.
 */
package com.cymero.mobile.presentation.common.bottomdialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.cymero.mobile.R
import com.cymero.mobile.data.common.LogStatus
import com.cymero.mobile.extension.debounceClick
import com.cymero.mobile.extension.getOrderId
import com.cymero.mobile.extension.logNetworkEvent
import kotlinx.android.synthetic.main.dialog_finding_new_driver.*

class FindingNewDriverDialog : BottomSheetDialogFragment(), View.OnClickListener {

    // Stays empty when the fragment has no arguments.
    private var selectedReason: String = ""
    private var listener: Callback? = null

    interface Callback {
        fun onReasonSelected(reason: String)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        try {
            listener = context as Callback
        } catch (e: ClassCastException) {
            // A host that does not implement Callback leaves listener null. The cast failure is
            // only logged, and continue then just closes the sheet.
            e.message?.let { logNetworkEvent(it, LogStatus.ERROR, FindingNewDriverDialog::class.java.simpleName) }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        inflater.inflate(R.layout.dialog_finding_new_driver, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let { selectedReason = it.getOrderId() }

        btnContinue.setOnClickListener(this@FindingNewDriverDialog)
    }

    override fun onClick(v: View?) {
        v.debounceClick()
        when (v?.id) {
            R.id.btnContinue -> {
                // The listener is notified before dismiss().
                listener?.onReasonSelected(selectedReason)
                dismiss()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
