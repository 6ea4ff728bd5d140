/*
 * Bottom sheet that tells the user PnP is unavailable and reports back to its host when closed.
 * The host context is expected to implement DialogActionListener. The listener is captured in
 * onAttach and called both when the OK button is tapped and when the sheet is cancelled, so the
 * host hears about the dialog closing either way.
 */
package com.cymero.mobile.presentation.common.bottomdialog

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.button.MaterialButton
import com.cymero.mobile.R
import com.cymero.mobile.data.common.LogStatus
import com.cymero.mobile.extension.debounceClick
import com.cymero.mobile.extension.logNetworkEvent
import app.ids.ViewIds

/**
 * Dialog saat PnP tidak tersedia
 */
class PnpUnavailableDialog : BottomSheetDialogFragment(), View.OnClickListener {

    interface DialogActionListener {
        fun onDialogAction()
    }

    private var listener: DialogActionListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)

        try {
            // If the host does not implement the interface, the cast throws and the error message
            // is logged. The listener then stays null, so later callbacks are skipped.
            listener = context as DialogActionListener
        } catch (e: ClassCastException) {
            e.message?.let { logNetworkEvent(it, LogStatus.ERROR, TAG) }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_pnp_unavailable, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<MaterialButton>(ViewIds.btnOK).setOnClickListener(this)
    }

    /**
     * Cancelling with the back button or by tapping outside triggers the same host action as the
     * OK button.
     */
    override fun onCancel(dialog: DialogInterface) {
        listener?.onDialogAction()
        super.onCancel(dialog)
    }

    override fun onClick(view: View?) {
        view.debounceClick()
        when (view?.id) {
            R.id.btnOK -> {
                listener?.onDialogAction()
                dismiss()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        val TAG: String = PnpUnavailableDialog::class.java.simpleName
    }
}
