/*
 * A bottom sheet that lists payment methods and passes the user's actions to the hosting context.
 * The initial list comes from the fragment arguments and is filtered by order type before it
 * reaches the adapter. Clicking a method that is already bound stores a selected copy in the view
 * model, and its observer pushes that copy back into the adapter. Confirming forwards the stored
 * selection to the listener and dismisses the sheet. Cancelling and closing both report
 * onSheetClosed.
 */
package com.cymero.mobile.presentation.common.bottomdialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.cymero.mobile.domain.order.entity.PaymentMethodEntity
import com.cymero.mobile.extension.getSelectedPaymentMethods
import com.cymero.mobile.extension.getType
import com.cymero.mobile.extension.verticalLayoutManager
import com.cymero.mobile.presentation.common.base.BaseBottomSheetFragment
import app.binding.SelectPaymentMethodDialogBinding

class PaymentMethodBottomSheet :
    BaseBottomSheetFragment<SelectPaymentMethodDialogBinding>() {

    private val viewModel: SelectPaymentMethodViewModel by viewModels()
    /**
     * This is null when the attaching context does not implement PaymentMethodListener. Every
     * callback uses a safe call, so in that case the sheet's actions reach no one.
     */
    private var listener: PaymentMethodListener? = null

    /**
     * The adapter is lazy, so setupRecyclerView and updatePaymentMethods reattach the same
     * instance. Bind clicks report a selection and refresh clicks report a removal to the host.
     * Only a click on an already bound method stays local and updates the view model.
     */
    private val adapter by lazy {
        PaymentMethodAdapter(
            onGopayBindClick = {
                listener?.onPaymentMethodSelected(it)
            },
            onDanaBindClick = {
                listener?.onPaymentMethodSelected(it)
            },
            onGopayRefreshClick = {
                listener?.onPaymentMethodRemoved(it)
            },
            onDanaRefreshClick = {
                listener?.onPaymentMethodRemoved(it)
            },
            onBindedClick = {
                viewModel.paymentMethod.value = it.copy(isSelect = true)
            }
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.listener = context as? PaymentMethodListener
    }

    override fun onCancel(dialog: DialogInterface) {
        listener?.onSheetClosed()
        super.onCancel(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupListeners()
        observeViewModel()
        // If the arguments or the stored list are missing, the sheet falls back to an empty list.
        applyPaymentMethods(arguments?.getSelectedPaymentMethods() ?: emptyList())
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): SelectPaymentMethodDialogBinding {
        return SelectPaymentMethodDialogBinding.inflate(inflater, container, false)
    }

    private fun observeViewModel() = with(viewModel) {
        paymentMethod.observe(viewLifecycleOwner) { paymentMethod ->
            adapter.selectPaymentMethod(paymentMethod)
        }
    }

    /**
     * For example, type "GoSend" with codes [CSH, X] submits only [X]. A null or any other type
     * passes the list through unchanged.
     */
    private fun applyPaymentMethods(paymentMethods: List<PaymentMethodEntity>) {
        // GoSend orders hide the cash payment method
        val filteredPaymentMethods = when (arguments?.getType()) {
            "GoSend" -> paymentMethods.filter { it.code != "CSH" }
            else -> paymentMethods
        }
        adapter.submitList(filteredPaymentMethods)
    }

    private fun setupListeners() = with(binding) {
        setupRecyclerView()
        buttonCancel.setOnClickListener(::onCloseClicked)
        buttonSave.setOnClickListener(::onConfirmClicked)
    }

    private fun onCloseClicked(view: View) {
        listener?.onSheetClosed()
        dismiss()
    }

    private fun onConfirmClicked(view: View) {
        // Until a bound method has been clicked, the value is null. The button then does nothing
        // and the sheet stays open.
        viewModel.paymentMethod.value?.copy()?.let {
            listener?.onPaymentMethodConfirmed(it)
            dismiss()
        }
    }

    private fun setupRecyclerView() = with(binding.recyclerViewPaymentMethod) {
        layoutManager = verticalLayoutManager()
        adapter = this@PaymentMethodBottomSheet.adapter
    }

    fun updatePaymentMethods(paymentMethods: List<PaymentMethodEntity>? = null) = with(binding) {
        // Detaching and reattaching the adapter makes the RecyclerView rebind every row. A null or
        // empty list keeps the current items instead of clearing them.
        recyclerViewPaymentMethod.adapter = null
        recyclerViewPaymentMethod.adapter = adapter
        if (!paymentMethods.isNullOrEmpty()) {
            applyPaymentMethods(paymentMethods)
        }
    }

    fun showProgress(isShow: Boolean) {
        binding.containerProgress.visibility = if (isShow) View.VISIBLE else View.GONE
        // While the progress view is visible, back presses and outside taps cannot cancel the
        // sheet.
        isCancelable = !isShow
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The sheet opens fully expanded, and skipCollapsed lets a downward drag dismiss it
        // without stopping at the peek height.
        if (dialog is BottomSheetDialog) {
            with(dialog.behavior) {
                state = BottomSheetBehavior.STATE_EXPANDED
                skipCollapsed = true
            }
            return dialog
        }
        return super.onCreateDialog(savedInstanceState)
    }

    /**
     * The host activity implements these callbacks, since onAttach reads the listener from the
     * context.
     */
    interface PaymentMethodListener {
        fun onPaymentMethodSelected(paymentMethod: PaymentMethodEntity)
        fun onPaymentMethodConfirmed(paymentMethod: PaymentMethodEntity)
        fun onPaymentMethodRemoved(paymentMethod: PaymentMethodEntity)
        fun onSheetClosed()
    }

    companion object

}
