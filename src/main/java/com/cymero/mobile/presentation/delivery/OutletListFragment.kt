/*
 * A bottom sheet that lists the outlets passed in its arguments. newInstance stores the list in
 * the arguments bundle and the click callback in a field. onViewCreated builds the adapter, then
 * submits the list. Tapping a row dismisses the sheet before handing the outlet to the callback.
 */
package com.cymero.mobile.presentation.delivery

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import app.binding.DeliveryOutletDialogBinding
import com.cymero.mobile.domain.store.entity.OutletEntity
import com.cymero.mobile.extension.verticalLayoutManager
import com.cymero.mobile.presentation.common.base.BaseBottomSheetFragment

class OutletListFragment : BaseBottomSheetFragment<DeliveryOutletDialogBinding>() {

    /**
     * Set only by newInstance, so the sheet must be created through it before any row is tapped.
     */
    private lateinit var onOutletClick: (OutletEntity) -> Unit
    private lateinit var deliveryOutletAdapter: OutletAdapter

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): DeliveryOutletDialogBinding {
        return DeliveryOutletDialogBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        // Must come after setupViews, which creates the adapter that loadOutlets fills.
        loadOutlets()
    }

    private fun setupViews() {
        setupRecyclerView()
    }

    private fun setupRecyclerView() {
        deliveryOutletAdapter = OutletAdapter { outlet ->
            dismiss()
            onOutletClick(outlet)
        }

        binding.recyclerViewOutlet.apply {
            layoutManager = verticalLayoutManager()
            adapter = deliveryOutletAdapter
        }
    }

    private fun loadOutlets() {
        // Missing arguments or a missing list give an empty list instead of failing.
        val outlets = arguments?.getParcelableArrayList<OutletEntity>(ARG_LIST_OUTLET) ?: emptyList()
        deliveryOutletAdapter.submitList(outlets)
    }

    companion object {
        private const val ARG_LIST_OUTLET = "LIST_OUTLET"

        fun newInstance(outlet: List<OutletEntity>, onOutletClick: (OutletEntity) -> Unit) =
            OutletListFragment().apply {
                arguments = bundleOf(ARG_LIST_OUTLET to outlet)
                this.onOutletClick = onOutletClick
            }
    }
}
