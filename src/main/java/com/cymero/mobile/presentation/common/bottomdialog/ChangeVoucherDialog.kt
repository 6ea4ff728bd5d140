/*
 * Presents a two-button bottom sheet about changing a voucher, whose wording depends on one flag
 * chosen at creation. newInstance stores the flag and both callbacks directly on the fragment
 * instance rather than in arguments. setupViews runs from onViewCreated, picks the title and
 * subtitle strings from the flag and wires each button to its callback. Either button runs its
 * callback, if one is set, and then dismisses the sheet.
 */
package com.cymero.mobile.presentation.common.bottomdialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cymero.mobile.R
import app.binding.DialogChangeVoucherSelectionBinding

class ChangeVoucherDialog :
    HiltBottomDialogFragmentC<DialogChangeVoucherSelectionBinding>() {

    /**
     * Defaults to false, so an instance created without newInstance shows the plain change-voucher
     * wording and has no callbacks.
     */
    private var isCombineVoucher: Boolean = false
    private var onContinue: (() -> Unit)? = null
    private var onCancel: (() -> Unit)? = null

    companion object {

        fun newInstance(
            combineVoucher: Boolean,
            onContinue: () -> Unit,
            onCancel: () -> Unit
        ): ChangeVoucherDialog =
            ChangeVoucherDialog().apply {
                isCombineVoucher = combineVoucher
                this.onContinue = onContinue
                this.onCancel = onCancel
            }
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogChangeVoucherSelectionBinding =
        DialogChangeVoucherSelectionBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    private fun setupViews() {
        with(binding) {
            // Example: with combineVoucher true the title is title_were_sorry and the subtitle the
            // combine-voucher text; with false both use the change-voucher strings.
            textViewTitle.setText(if (isCombineVoucher) R.string.title_were_sorry else R.string.title_dialog_change_voucher)
            textViewSubtitle.setText(if (isCombineVoucher) R.string.subtitle_dialog_change_combine_voucher else R.string.subtitle_dialog_change_voucher)
            buttonCancel.setOnClickListener { onCancelClicked() }
            buttonContinue.setOnClickListener { onContinueClicked() }
        }
    }

    private fun onCancelClicked() {
        // The callback runs before dismiss(), for both buttons.
        onCancel?.invoke()
        dismiss()
    }

    private fun onContinueClicked() {
        // A null callback is skipped, and the sheet still dismisses.
        onContinue?.invoke()
        dismiss()
    }

}
