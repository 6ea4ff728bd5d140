/*
 * Shows a bottom sheet with one close button and reports its closing through an optional callback
 * passed to the constructor.
 */
package com.cymero.mobile.presentation.common.bottomdialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.cymero.mobile.R
import com.cymero.mobile.extension.debounceClick
import kotlinx.android.synthetic.main.dialog_feedback_submitted.*

class FeedbackSubmittedDialog(
    private val onCloseCallback: (() -> Unit)? = null
) : BottomSheetDialogFragment(), View.OnClickListener {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        inflater.inflate(R.layout.dialog_feedback_submitted, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        btnClose.setOnClickListener(this@FeedbackSubmittedDialog)
    }

    // Runs on back press or a tap outside the sheet. The close button path calls dismiss(), which
    // does not go through onCancel, so the callback runs once for each way of closing.
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        onCloseCallback?.invoke()
    }

    override fun onClick(v: View?) {
        v.debounceClick()
        when (v?.id) {
            R.id.btnClose -> {
                // The callback runs before dismiss().
                onCloseCallback?.invoke()
                dismiss()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object Factory

}
