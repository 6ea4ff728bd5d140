package com.cymero.mobile.presentation.common.bottomdialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.CancelOrderReasonDialogBinding
import com.cymero.mobile.R
import com.cymero.mobile.extension.addSpacingDecoration
import com.cymero.mobile.extension.verticalLayoutManager

/**
 * Bottom sheet dialog for selecting a reason from a list.
 *
 * The selected reason is passed to the callback and the dialog is dismissed.
 */
class ReasonPickerDialog : HiltBottomDialogFragmentA<CancelOrderReasonDialogBinding>() {

    private lateinit var reasonAdapter: ReasonAdapter
    private var reasons: List<String> = emptyList()
    private var onReasonSelected: (String) -> Unit = {}

    companion object {
        /**
         * Reasons and callback live only in fields, not in arguments. A dialog built by the no-arg
         * constructor shows no reasons and ignores selection; one recreated by the system is dismissed.
         */
        fun newInstance(
            listReason: List<String>,
            onReasonSelected: (String) -> Unit
        ): ReasonPickerDialog {
            return ReasonPickerDialog().apply {
                this.reasons = listReason
                this.onReasonSelected = onReasonSelected
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (savedInstanceState != null) {
            dismiss()
            return
        }
        setupViews()
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ) = CancelOrderReasonDialogBinding.inflate(inflater, container, false)

    private fun setupViews() {
        setupReasonList()
    }


    private fun setupReasonList() {
        reasonAdapter = ReasonAdapter { reason ->
            onReasonSelected(reason)
            dismiss()
        }
        binding.reasonRecyclerView.apply {
            layoutManager = verticalLayoutManager()
            adapter = reasonAdapter
            addSpacingDecoration(spacingRes = R.dimen.space_8)
        }
        // The list is passed after the adapter is attached to the RecyclerView.
        reasonAdapter.reasons = reasons
    }
}
