/*
 * Shows a bottom sheet that lists the order types passed in through its arguments as a horizontal
 * list, and reacts when one is tapped. onAttach picks a selection listener from the parent
 * fragment or else from the host. onViewCreated reads the argument array, builds the adapter and
 * then submits the list to it. A tap always dismisses the sheet. The listener can take over the
 * choice by returning true; otherwise the sheet opens the address search, nearby-outlet or
 * catering address screen itself.
 */
package com.cymero.mobile.presentation.home

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.cymero.mobile.R
import com.cymero.mobile.domain.ordertype.entity.OrderTypeEntity
import com.cymero.mobile.extension.addSpacingDecoration
import com.cymero.mobile.extension.horizontalLayoutManager
import com.cymero.mobile.extension.openNearbyOutlet
import com.cymero.mobile.extension.openSearchAddress
import com.cymero.mobile.extension.openSearchAddressFromCatering
import com.cymero.mobile.presentation.ordertype.OrderType
import com.cymero.mobile.presentation.ordertype.OrderTypeAdapter
import app.binding.DialogOrderTypeAllBinding
import kotlinx.android.synthetic.main.dialog_order_type_all.buttonCancel

class OrderTypeBottomSheet : BottomSheetDialogFragment() {

    private var _binding: DialogOrderTypeAllBinding? = null
    /**
     * Non-null only between onCreateView and onDestroyView, so reading it outside that window
     * throws a NullPointerException.
     */
    private val binding get() = _binding!!

    private lateinit var orderTypeAdapter: OrderTypeAdapter
    private var orderTypes: List<OrderTypeEntity> = emptyList()
    private var listener: OrderTypeSelectionListener? = null

    private fun loadOrderTypes() {
        // A missing argument, or a value that is not an OrderTypeEntity array, gives an empty
        // list, so the sheet shows no items instead of failing.
        orderTypes = listOf(
            *(arguments?.getSerializable(ARGS_AVAILABLE_ORDER_TYPE) as? Array<OrderTypeEntity> ?: emptyArray())
        )
    }

    private fun setupListeners() {
        setupRecyclerView()
        buttonCancel.setOnClickListener { dismiss() }
    }

    private fun setupRecyclerView() {
        // The sheet is dismissed before the listener is consulted, so it closes whether or not any
        // navigation follows.
        orderTypeAdapter = OrderTypeAdapter { orderTypeItem ->
            dismiss()
            // Default navigation runs only when no listener is attached or the listener returns false
            if (listener == null || listener?.canSelectOrderType(orderTypeItem) == false) {
                val activity = activity
                when (orderTypeItem.type) {
                    is OrderType.DeliveryOrderType -> activity?.openSearchAddress()
                    is OrderType.PickUpOrderType -> activity?.openNearbyOutlet(orderTypeItem.type)
                    is OrderType.CateringOrderType -> activity?.openSearchAddressFromCatering()
                    else -> Unit
                }
            }
        }
        binding.recyclerOrderType.apply {
            layoutManager = horizontalLayoutManager()
            adapter = orderTypeAdapter
            addSpacingDecoration(R.dimen.space_8)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The parent fragment takes priority over the host context. If neither implements the
        // interface, listener stays null and every tap uses the default navigation.
        listener = parentFragment as? OrderTypeSelectionListener
            ?: context as? OrderTypeSelectionListener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogOrderTypeAllBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadOrderTypes()
        // setupListeners creates the lateinit adapter, so it must run before submitOrderTypes, or
        // that call throws UninitializedPropertyAccessException. loadOrderTypes must also run
        // first so the list is filled before it is submitted.
        setupListeners()
        submitOrderTypes()
    }

    private fun submitOrderTypes() {
        orderTypeAdapter.submitList(orderTypes)
    }

    companion object {
        private const val ARGS_AVAILABLE_ORDER_TYPE = "AVAILABLE_ORDER_TYPE"

        /**
         * The array is kept in the fragment's arguments, so the list is still there when the sheet
         * is recreated.
         */
        fun newInstance(availableOrderType: Array<OrderTypeEntity>) = OrderTypeBottomSheet().apply {
            arguments = bundleOf(
                ARGS_AVAILABLE_ORDER_TYPE to availableOrderType
            )
        }
    }

    interface OrderTypeSelectionListener {
        fun canSelectOrderType(orderType: OrderTypeEntity): Boolean
    }
}
