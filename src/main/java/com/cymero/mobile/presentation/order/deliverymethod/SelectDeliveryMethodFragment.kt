/*
 * Shows the delivery channels passed in through the arguments, lets the user pick one, and reports
 * the pick with its price through a callback. The channels and the current selection live in the
 * view model as LiveData. Observers rebuild the rows, mark the selected row and apply three price
 * streams to the matching rows. Each row is tagged with its DeliveryMethod so that later updates
 * can find it with findViewWithTag. The factory must set both the arguments and onSelect.
 */
package com.cymero.mobile.presentation.order.deliverymethod

import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.LinearLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import app.binding.DialogSelectDeliveryMethodBinding
import app.preferences.Resource
import com.cymero.mobile.R
import com.cymero.mobile.data.common.exceptions.KFCDeliveryException
import com.cymero.mobile.data.common.exceptions.KFCDeliveryOverQuantityException
import com.cymero.mobile.data.deliveryMethod.entity.DeliveryOverQuantityResponse
import com.cymero.mobile.domain.deliveryMethod.entity.DeliveryMethodChannelEntity
import com.cymero.mobile.domain.deliveryMethod.entity.DeliveryPriceEntity
import com.cymero.mobile.presentation.component.ItemDeliveryMethod
import com.cymero.mobile.type.DeliveryMethod
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SelectDeliveryMethodFragment :
    HiltSelectDeliveryMethodFragment<DialogSelectDeliveryMethodBinding>() {

    /**
     * Scoped to this fragment, so the channels, the selection and the prices outlive configuration
     * changes together with it.
     */
    private val viewModel by viewModels<SelectDeliveryMethodViewModel>()

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) =
        DialogSelectDeliveryMethodBinding.inflate(inflater, container, false)

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // The observers are registered first, so the values that initState sets are rendered by
        // the same code paths as later updates.
        observeViewModel()
        initState()
        setupButtons()
    }

    private fun observeViewModel() {
        viewModel.channels.observe(viewLifecycleOwner) { channels ->
            renderChannelList(channels)
        }

        viewModel.deliveryMethod.observe(viewLifecycleOwner) { deliveryMethod ->
            highlightSelectedMethod(deliveryMethod)
            // Select stays disabled until a method is chosen, including when the arguments carry
            // no selection.
            binding.buttonSelect.isEnabled = deliveryMethod != null
        }

        viewModel.goSendPrice.observe(viewLifecycleOwner) { resource ->
            handlePriceResult(resource, DeliveryMethod.GoSend)
        }

        viewModel.grabBikePrice.observe(viewLifecycleOwner) { resource ->
            handlePriceResult(resource, DeliveryMethod.GrabExpressBike)
        }

        viewModel.grabCarPrice.observe(viewLifecycleOwner) { resource ->
            handlePriceResult(resource, DeliveryMethod.GrabExpressCar)
        }
    }

    private fun renderChannelList(channels: List<DeliveryMethodChannelEntity>) {
        // Clears the old rows so that a new channel list never stacks on the previous one. Rows
        // are then added again in list order.
        binding.containerListDeliveryMethod.removeAllViews()

        channels.forEachIndexed { index, channel ->
            addMethodView(index, channel)
        }
    }


    // Thêm view cho một delivery method
    private fun addMethodView(position: Int, item: DeliveryMethodChannelEntity) {
        // Only rows after the first (position > 0) get a top margin of space_8, so there is no gap
        // above the first item.
        val layoutParams = LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT).apply {
            if (position > 0) { // Margin top cho các item trừ item đầu tiên
                val marginBottom = resources.getDimensionPixelSize(R.dimen.space_8)
                setMargins(leftMargin, marginBottom, rightMargin, bottomMargin)
            }
        }

        val deliveryMethod = ItemDeliveryMethod(requireContext())
        deliveryMethod.deliveryMethod = item.method
        // The tag is the DeliveryMethod value itself. Row lookups in highlightSelectedMethod,
        // handlePriceResult and showPrice all match on this value.
        deliveryMethod.tag = deliveryMethod.deliveryMethod

        deliveryMethod.setOnClickListener {
            // Writing the LiveData triggers the deliveryMethod observer, which highlights this row
            // and enables Select.
            viewModel.deliveryMethod.value = deliveryMethod.deliveryMethod
        }

        binding.containerListDeliveryMethod.addView(deliveryMethod, position, layoutParams)
    }

    private fun highlightSelectedMethod(deliveryMethod: DeliveryMethod?) {
        // Walks the channel list rather than the view children, and skips any row not found by
        // tag. Only the row whose method equals the selection is marked selected. A null selection
        // clears every row.
        viewModel.channels.value?.forEach { channelInfo ->
            val tag = channelInfo.method
            val deliveryMethodView =
                binding.containerListDeliveryMethod.findViewWithTag<ItemDeliveryMethod>(
                    tag
                )
            deliveryMethodView?.isSelected = deliveryMethodView?.deliveryMethod == deliveryMethod
        }
    }


    private fun handlePriceResult(
        result: Resource<DeliveryPriceEntity>,
        deliveryMethod: DeliveryMethod
    ) {
        // This is the row for deliveryMethod whatever the result state, not only on failure.
        val failedMethod = binding.containerListDeliveryMethod.findViewWithTag<ItemDeliveryMethod>(
            deliveryMethod
        )

        // Loading shows the skeleton and disables the row. Failure shows the error and disables
        // the row. Success enables the row with neither the skeleton nor the error.
        failedMethod?.run {
            isEnabled = result is Resource.Success
            setError(result is Resource.Failure)
            showSkeleton = result is Resource.Loading
        }

        if (result is Resource.Success) {
            showPrice(deliveryMethod, result.data)
        }

        if (result is Resource.Failure) {
            failedMethod?.run {
                // The message depends on the exception type: the errorId string, a quantity
                // message with maxQuantity filled into messageRes, or the generic unavailable
                // text. In the quantity case, notes becomes null when getErrorResponseData returns
                // null.
                notes =
                    if (result.throwable is KFCDeliveryException) {
                        getString(result.throwable.errorId)
                    } else if (result.throwable is KFCDeliveryOverQuantityException) {
                        result.throwable.getErrorResponseData<Any>()?.run {
                            return@run getString(
                                messageRes,
                                (data as DeliveryOverQuantityResponse).maxQuantity
                            )
                        }
                    } else {
                        getString(R.string.message_error_delivery_service_not_available)
                    }
            }

        }
    }

    private fun showPrice(method: DeliveryMethod, result: DeliveryPriceEntity) {
        // Throws IllegalStateException if the channels are unset or have no entry for this method,
        // or if the cart is null.
        val channel = checkNotNull(viewModel.channels.value?.firstOrNull { it.method == method })
        val charge = checkNotNull(viewModel.cart.value).deliveryCharge

        val itemDeliveryMethod =
            binding.containerListDeliveryMethod.findViewWithTag<ItemDeliveryMethod>(method)
        itemDeliveryMethod?.run {
            bindPrices(channel, result, charge)
            // Notes hold the formatted ETA only when its total is positive; otherwise they become
            // an empty string after trim.
            notes = buildString {
                if (result.eta.total > 0) {
                    appendLine(formatEta(result.eta))
                }
            }.trim()
        }
    }

    /**
     * Joins the hour and minute plurals with one space and wraps the result in
     * template_delivery_eta. Example: hours 1 and minutes 30 give both phrases separated by a
     * space, while hours 0 and minutes 45 give only the minute phrase.
     */
    private fun formatEta(eta: DeliveryPriceEntity.Eta): String {
        return buildString {
            if (eta.hours > 0) {
                append(resources.getQuantityString(R.plurals.template_hours, eta.hours, eta.hours))
            }
            if (eta.hours > 0 && eta.minutes > 0) {
                append(" ")
            }
            if (eta.minutes > 0) {
                append(
                    resources.getQuantityString(
                        R.plurals.template_minutes,
                        eta.minutes,
                        eta.minutes
                    )
                )
            }
        }.run {
            getString(R.string.template_delivery_eta, this)
        }
    }

    private fun initState() {
        // Missing arguments give an empty list. Channels are shown in ascending order of their
        // order field, not in the order they were passed in.
        val sortedChannels = arguments?.getParcelableArrayList<DeliveryMethodChannelEntity>(
            "DELIVERY_METHOD_CHANNELS"
        )?.sortedBy { it.order } ?: listOf()

        viewModel.channels.value = sortedChannels
        // May be null, which leaves nothing highlighted and Select disabled.
        viewModel.deliveryMethod.value =
            arguments?.getParcelable(
                "SELECTED_DELIVERY_METHOD"
            )
    }

    private fun setupButtons() {
        // Each button gets its own listener instance, so each keeps a separate last-click time.
        binding.buttonCancel.setOnClickListener(DebouncedCancelClickListener(this))
        binding.buttonSelect.setOnClickListener(DebouncedSelectClickListener(this))
    }

    companion object Factory {
        fun newInstance(
            channels: List<DeliveryMethodChannelEntity>,
            method: DeliveryMethod?,
            onSelect: (DeliveryMethodChannelEntity, DeliveryPriceEntity) -> Unit
        ) = SelectDeliveryMethodFragment().apply {
            this.arguments = bundleOf(
                "DELIVERY_METHOD_CHANNELS" to channels,
                "SELECTED_DELIVERY_METHOD" to method
            )
            // onSelect lives in a field rather than in the arguments bundle, so only instances
            // built by this factory have it set.
            this.onSelect = onSelect
        }
    }

    /**
     * Receives the chosen channel and the view model's currentPrice when Select is tapped.
     */
    private var onSelect: ((DeliveryMethodChannelEntity, DeliveryPriceEntity) -> Unit)? = null

    /**
     * Debounced OnClickListener implementation to prevent rapid duplicate clicks
     */
    private class DebouncedSelectClickListener(
        private val fragment: SelectDeliveryMethodFragment,
        private val minClickInterval: Long = 1000 // milliseconds
    ) : View.OnClickListener {
        /**
         * Starts at 0, so the first click is compared against the full elapsedRealtime value,
         * which counts from boot.
         */
        private var lastClickTime: Long = 0

        override fun onClick(v: View) {
            val currentTime = SystemClock.elapsedRealtime()

            // Prevent clicks that occur too close together
            if (currentTime - lastClickTime < minClickInterval) {
                return
            }

            // The dialog is dismissed before the selection is read; the view model is still
            // reached through the fragment reference.
            fragment.dismiss()

            val selectedMethod = fragment.viewModel.deliveryMethod.value
            // onSelect runs only when a method is selected, its channel is in the list and
            // currentPrice is non-null. Otherwise the dialog just closes without a callback.
            if (selectedMethod != null) {
                // Get the complete channel info and call onSelect
                val channelInfo =
                    fragment.viewModel.channels.value?.find { it.method == selectedMethod }
                if (channelInfo != null) {
                    val priceInfo = fragment.viewModel.currentPrice

                    if (priceInfo != null) {
                        fragment.onSelect?.invoke(channelInfo, priceInfo)
                    }
                }
            }

            // The time is recorded after the work, so the 1000 ms window starts at the end of a
            // handled click.
            lastClickTime = SystemClock.elapsedRealtime()
        }
    }

    /**
     * Debounced OnClickListener implementation for cancel button
     */
    private class DebouncedCancelClickListener(
        private val fragment: SelectDeliveryMethodFragment,
        private val minClickInterval: Long = 1000 // milliseconds
    ) : View.OnClickListener {
        private var lastClickTime: Long = 0

        override fun onClick(v: View) {
            val currentTime = SystemClock.elapsedRealtime()

            // Prevent clicks that occur too close together
            if (currentTime - lastClickTime < minClickInterval) {
                return
            }

            // Closes without calling onSelect, so the caller gets no signal on cancel.
            fragment.dismiss()
            lastClickTime = SystemClock.elapsedRealtime()
        }
    }
}
