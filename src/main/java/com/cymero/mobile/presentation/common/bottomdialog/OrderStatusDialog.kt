/*
 * Shows an order's status history as a list in a bottom sheet. The history goes into the fragment
 * arguments through newInstance. Once the view exists, the dialog builds its RecyclerView adapter,
 * then reads the list back out of those arguments and submits it. Because the data lives in the
 * arguments Bundle, it is read again if the fragment is recreated.
 */
package com.cymero.mobile.presentation.common.bottomdialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.DialogDetailOrderStatusBinding
import com.cymero.mobile.domain.order.entity.OrderDetailEntity
import com.cymero.mobile.extension.getOrderStatusHistory
import com.cymero.mobile.extension.setOrderStatusHistory
import com.cymero.mobile.extension.verticalLayoutManager
import com.cymero.mobile.presentation.common.base.BaseBottomSheetFragment
import com.cymero.mobile.presentation.order.detail.OrderStatusHistoryAdapter

/**
 * Dialog untuk menampilkan riwayat status pesanan
 */
class OrderStatusDialog : BaseBottomSheetFragment<DialogDetailOrderStatusBinding>() {

    private lateinit var orderStatusAdapter: OrderStatusHistoryAdapter

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = DialogDetailOrderStatusBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // setupViews must run first, because loadOrderStatuses uses the lateinit adapter that
        // setupRecyclerView assigns.
        setupViews()
        loadOrderStatuses()
    }

    private fun setupViews() {
        setupRecyclerView()
    }

    private fun setupRecyclerView() {
        orderStatusAdapter = OrderStatusHistoryAdapter()
        binding.recyclerViewStatus.apply {
            layoutManager = verticalLayoutManager()
            adapter = orderStatusAdapter
            // With no item animator, list changes appear without animation.
            itemAnimator = null
        }
    }

    private fun loadOrderStatuses() {
        // With no arguments or no stored history this gives an empty list, so the sheet shows no
        // rows.
        val statuses = arguments?.getOrderStatusHistory().orEmpty()
        orderStatusAdapter.submitList(statuses)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        fun newInstance(
            history: List<OrderDetailEntity.OrderStatusHistory>
        ): OrderStatusDialog {
            return OrderStatusDialog().apply {
                arguments = Bundle().apply {
                    setOrderStatusHistory(history)
                }
            }
        }
    }
}
