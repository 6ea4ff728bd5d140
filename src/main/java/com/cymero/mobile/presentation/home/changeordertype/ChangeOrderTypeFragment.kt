/*
 * Shows the customer's current order-type choice in a bottom sheet and lets them switch it. The
 * initial ChangeOrderTypeState comes from the arguments and is placed in the ViewModel's LiveData,
 * and each value it emits redraws the title, icon, name and address. The edit button launches
 * ChooseOrderTypeScreenContract for the state's outlet with catering hidden. A successful result
 * opens address search for delivery or nearby outlets for pickup. Both buttons ignore repeat taps
 * that come within one second.
 */
package com.cymero.mobile.presentation.home.changeordertype

import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.cymero.mobile.R
import com.cymero.mobile.domain.ordertype.entity.OrderTypeEntity
import com.cymero.mobile.extension.openNearbyOutlet
import com.cymero.mobile.extension.openSearchAddress
import com.cymero.mobile.presentation.common.OperationResult
import com.cymero.mobile.presentation.ordertype.OrderType
import contract.ChooseOrderTypeScreenContract
import app.binding.DialogChangeOrderTypeBinding

class ChangeOrderTypeFragment : ChangeOrderTypeBottomSheetBase() {

    private val viewModel: ChangeOrderTypeViewModel by viewModels()

    /**
     * Registered as a property initializer so it exists before the fragment is created, as the
     * Activity Result API requires. Any result other than Success is ignored, and Success data
     * that is not an OrderTypeEntity throws ClassCastException.
     */
    private val editOrderTypeLauncher = registerForActivityResult(ChooseOrderTypeScreenContract()) { result ->
        if (result is OperationResult.Success<*>) {
            openOrderTypeScreen(result.data as OrderTypeEntity)
        }
    }

    private fun openOrderTypeScreen(orderType: OrderTypeEntity) {
        // Catering and any other type lead nowhere here.
        when (orderType.type) {
            is OrderType.DeliveryOrderType -> activity?.openSearchAddress()
            is OrderType.PickUpOrderType -> activity?.openNearbyOutlet(orderType.type)
            else -> Unit
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observer is attached before the state is seeded; LiveData delivers the seeded value
        // once the fragment's lifecycle is at least started.
        observeState()
        initializeState()
        setupClickListeners()
    }

    private fun initializeState() {
        loadInitialState()
    }

    private fun loadInitialState() {
        // Replaces the ViewModel state with the argument every time the view is created.
        // requireNotNull throws IllegalArgumentException if the argument is missing or of another
        // type.
        viewModel.orderTypeState.value =
            requireNotNull(arguments?.getSerializable(ARGS_INITIAL_STATE) as? ChangeOrderTypeState)
    }

    private fun setupClickListeners() {
        binding.buttonEditOrderType.setOnClickListener(DebouncedEditClickListener(1000, this))
        binding.buttonCancel.setOnClickListener(DebouncedCancelClickListener(1000, this))
    }

    private class DebouncedEditClickListener(
        private val debounceInterval: Long,
        private val fragment: ChangeOrderTypeFragment
    ) : View.OnClickListener {
        private var lastClickTime: Long = 0

        override fun onClick(v: View) {
            // With the 1000 ms interval, a tap at 5000 ms runs, a tap at 5600 ms is dropped (600 <
            // 1000), and a tap at 6100 ms runs again. lastClickTime starts at 0, so the first tap
            // passes.
            if (SystemClock.elapsedRealtime() - lastClickTime < debounceInterval) {
                return
            }

            fragment.launchEditOrderType()
            // The timestamp is taken after the action, so the blocking window starts from when the
            // launch call returns.
            lastClickTime = SystemClock.elapsedRealtime()
        }
    }

    private fun launchEditOrderType() {
        // checkNotNull throws IllegalStateException if no state has been set yet.
        val outletCode = checkNotNull(viewModel.orderTypeState.value).outletCode
        editOrderTypeLauncher.launch(ChooseOrderTypeScreenContract.Input(outletCode, showCatering = false))
    }

    private class DebouncedCancelClickListener(
        private val debounceInterval: Long,
        private val fragment: ChangeOrderTypeFragment
    ) : View.OnClickListener {
        /**
         * Each button gets its own listener instance, so edit and cancel taps are throttled
         * independently.
         */
        private var lastClickTime: Long = 0

        override fun onClick(v: View) {
            if (SystemClock.elapsedRealtime() - lastClickTime < debounceInterval) {
                return
            }

            fragment.dismiss()
            lastClickTime = SystemClock.elapsedRealtime()
        }
    }

    private fun observeState() {
        viewModel.orderTypeState.observe(this) {
            applyOrderType(it)
            renderState(it)
        }
    }

    private fun applyOrderType(newState: ChangeOrderTypeState) {
        binding.chosenOrderType.orderType = newState.orderType
    }

    private fun renderState(newState: ChangeOrderTypeState) {
        // Only pickup switches to the outlet title and logo; delivery and every other type get the
        // address title and the delivery icon.
        val isPickUp = when (newState.orderType) {
            is OrderType.DeliveryOrderType -> false
            is OrderType.PickUpOrderType -> true
            else -> false
        }

        binding.run {
            textViewTitleChosen.setText(if (isPickUp) R.string.title_your_chosen_outlet else R.string.title_your_chosen_address)
            imageViewChosen.setImageResource(if (isPickUp) R.drawable.ic_logo_kfc else R.drawable.ic_delivery_address_location_grey)
            textViewOutletName.text = newState.name
            textViewOutletAddress.text = newState.address
        }
    }

    private var _binding: DialogChangeOrderTypeBinding? = null
    /**
     * Set in onCreateView and cleared in onDestroyView; reading it outside that span throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = DialogChangeOrderTypeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    companion object {
        private const val ARGS_INITIAL_STATE = "initialState"

        fun newInstance(initialState: ChangeOrderTypeState) = ChangeOrderTypeFragment().apply {
            arguments = bundleOf(
                ARGS_INITIAL_STATE to initialState
            )
        }
    }
}
