/*
 * Lets the user pick reward menu items and quantities, keeping state in a view model scoped to
 * this dialog. Rewards from the arguments bundle go into the view model. Adapter taps change
 * quantities there, and its rewards and totalQuantity LiveData drive the list and the confirm
 * button. Confirming dismisses the sheet and hands the view model's current rewards to the host
 * activity when it implements RewardSelectionListener.
 */
package com.cymero.mobile.presentation.common.bottomdialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.binding.SelectMenuRewardDialogBinding
import com.cymero.mobile.domain.order.entity.RewardMenuEntity
import com.cymero.mobile.extension.getSelectedVoucherRewardMenu
import com.cymero.mobile.extension.getVoucherRewardMenu
import com.cymero.mobile.extension.requireAppCompatActivity
import com.cymero.mobile.extension.showFullScreenImage
import com.cymero.mobile.extension.verticalLayoutManager

/**
 * Bottom sheet dialog for selecting reward menu items with quantity controls.
 * Uses its own ViewModel, scoped to this dialog.
 * Confirmed rewards are passed back to the host via RewardSelectionListener.
 */
class RewardMenuDialog: HiltBottomDialogFragmentH<SelectMenuRewardDialogBinding>() {

    /**
     * Scoped to this fragment, so quantities survive configuration changes but not dismissal.
     */
    private val viewModel: SelectMenuRewardViewModel by viewModels()
    private lateinit var menuRewardAdapter: RewardMenuAdapter
    private var listener: RewardSelectionListener? = null

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) =
        SelectMenuRewardDialogBinding.inflate(inflater, container, false)

    /**
     * The adapter must exist before the observers run, and the observers before loadRewards, or
     * the first emission would reach an uninitialized adapter.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupListeners()
        observeViewModel()
        loadRewards()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The context is the host; if it doesn't implement the interface this stays null and
        // confirm delivers nothing.
        listener = context as? RewardSelectionListener
    }

    private fun setupListeners() {
        setupRecyclerView()
        binding.buttonClose.setOnClickListener { dismiss() }
        binding.buttonConfirm.setOnClickListener {
            dismiss()
            // If rewards has no value yet, an empty list is delivered.
            val selectedRewards = viewModel.rewards.value ?: listOf()
            listener?.onRewardsConfirmed(selectedRewards)
        }
    }

    private fun setupRecyclerView() {
        // Read once, so later changes to maxQuantity don't reach this adapter.
        val maxQuantity = viewModel.maxQuantity
        menuRewardAdapter = RewardMenuAdapter(
            onIncreaseMenuQuantity = { item -> viewModel.increaseQuantity(item) },
            onDecreaseMenuQuantity = { item -> viewModel.decreaseQuantity(item) },
            onThumbnailClick = { item -> requireAppCompatActivity().showFullScreenImage(item.imageURL)},
            maxTotalQuantity = maxQuantity,
        )
        binding.recyclerViewMenuReward.apply {
            layoutManager = verticalLayoutManager()
            adapter = menuRewardAdapter
            itemAnimator = null
        }
    }

    private fun observeViewModel() {
        viewModel.rewards.observe(viewLifecycleOwner) { rewards ->
            menuRewardAdapter.submitList(rewards.toList()) {
                // Rebinds every row once the diff is applied, including rows whose items compare
                // equal.
                menuRewardAdapter.notifyDataSetChanged()
            }
        }

        viewModel.totalQuantity.observe(viewLifecycleOwner) { total ->
            binding.buttonConfirm.isEnabled = total > 0
        }
    }

    private fun loadRewards() {
        val existingSelection = arguments?.getSelectedVoucherRewardMenu()

        // An existing selection takes precedence over the full menu; null or empty falls through.
        if (!existingSelection.isNullOrEmpty()) {
            viewModel.setRewards(existingSelection)
            return
        }

        val voucherRewardMenu = arguments?.getVoucherRewardMenu()

        when {
            !voucherRewardMenu.isNullOrEmpty() -> {
                viewModel.setRewards(voucherRewardMenu)
            }

            else -> {
                // Still sets a value so the observers run even when neither argument holds items.
                viewModel.setRewards(emptyList())
            }
        }
    }

    interface RewardSelectionListener {
        fun onRewardsConfirmed(rewards: List<RewardMenuEntity>)
    }

}
