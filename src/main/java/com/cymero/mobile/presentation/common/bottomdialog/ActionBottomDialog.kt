/*
 * Shows a bottom sheet whose title and message come from the fragment arguments and whose single
 * action button sends a payload string to the hosting context. In onViewCreated the payload is
 * read from the same arguments. A tap passes it to ConfirmListener.onConfirm and then dismisses
 * the sheet. The listener is looked up once in onAttach, so it is only set when the attaching
 * Context implements the interface.
 */
package com.cymero.mobile.presentation.common.bottomdialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cymero.mobile.extension.getOrderId
import com.cymero.mobile.extension.getPnMsg
import com.cymero.mobile.extension.getPnTitle
import com.cymero.mobile.presentation.common.base.BaseBottomSheetFragment
import app.binding.DialogOrderCancelledBinding

class ActionBottomDialog : BaseBottomSheetFragment<DialogOrderCancelledBinding>() {

    private var payload = ""
    private var listener: ConfirmListener? = null

    companion object {
        private val TAG = ActionBottomDialog::class.java.simpleName
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The as? cast yields null when the Context does not implement ConfirmListener; the button
        // then only dismisses the sheet.
        listener = context as? ConfirmListener?
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without arguments the payload keeps its initial value and neither text view is set here.
        arguments?.let { bundle ->
            payload = bundle.getOrderId()
            binding.textTitle.text = bundle.getPnTitle()
            binding.textMessage.text = bundle.getPnMsg()
        }

        binding.buttonAction.setOnClickListener {
            onConfirmClicked(it)
        }
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): DialogOrderCancelledBinding =
        DialogOrderCancelledBinding.inflate(inflater, container, false)

    interface ConfirmListener {
        fun onConfirm(payload: String)
    }

    private fun onConfirmClicked(view: View) {
        // The listener is called before dismiss().
        listener?.onConfirm(payload)
        dismiss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
