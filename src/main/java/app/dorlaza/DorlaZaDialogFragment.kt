/*
 * Shows a bottom sheet for one DorlaZaResult and hands that result to the host when the sheet
 * closes. newInstance puts the result into the arguments. onViewCreated reads it back and binds
 * its image and texts. onAttach keeps the host as Listener when it implements that interface, and
 * onDismiss reports to it, so the result must be loaded before any dismissal.
 */
package app.dorlaza

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import app.binding.DorlaZaResultDialogBinding
import com.cymero.mobile.presentation.common.base.BaseBottomSheetFragment
import kotlin.properties.Delegates

class DorlaZaDialogFragment : BaseBottomSheetFragment<DorlaZaResultDialogBinding>() {

    private var listener: Listener? = null
    /**
     * Delegates.notNull makes any read before loadArguments throw IllegalStateException instead of
     * returning a default.
     */
    private var dorlaZaResult: DorlaZaResult by Delegates.notNull()

    interface Listener {
        fun onVoucherDismissed(result: DorlaZaResult)
    }

    companion object Factory {
        private const val ARG_CLAIM_VOUCHER_RESULT = "dorlaZaResult"

        fun newInstance(result: DorlaZaResult): DorlaZaDialogFragment {
            return DorlaZaDialogFragment().apply {
                arguments = bundleOf(ARG_CLAIM_VOUCHER_RESULT to result)
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that does not implement Listener leaves this null, and onDismiss then notifies
        // nobody.
        listener = context as? Listener
    }

    override fun onDismiss(dialog: DialogInterface) {
        // It reads dorlaZaResult, so a dismiss before the view exists would throw.
        listener?.onVoucherDismissed(dorlaZaResult)
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before bindContent, which reads dorlaZaResult.
        loadArguments()
        bindContent()
    }

    private fun loadArguments() {
        // Throws if the arguments are missing or hold anything other than a DorlaZaResult.
        dorlaZaResult = requireNotNull(
            arguments?.getSerializable(ARG_CLAIM_VOUCHER_RESULT) as? DorlaZaResult
        )
    }

    private fun bindContent() {
        binding.apply {
            imageViewVector.setImageResource(dorlaZaResult.image)
            textViewTitle.setText(dorlaZaResult.title)
            textViewDescription.setText(dorlaZaResult.description)
            buttonOk.setOnClickListener(::onContinueClicked)
        }
    }

    /**
     * Dismissing here goes through onDismiss, so the OK button also notifies the listener.
     */
    private fun onContinueClicked(view: View) = dismiss()

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DorlaZaResultDialogBinding {
        return DorlaZaResultDialogBinding.inflate(inflater, container, false)
    }

}
