/*
 * Lets the user pick instant reward menu items, up to a quantity limit, from a bottom sheet and
 * hands the picks to the host. The arguments carry either rewards that were already selected,
 * which are loaded straight into SelectInstantRewardViewModel, or the promotion and cart details
 * the view model uses to fetch the promo schema. The view model owns the reward list, the loading
 * flag and the total quantity as LiveData. The dialog observes them to toggle a skeleton, refresh
 * the adapter and enable the confirm button. On confirm, the current reward list goes to the host
 * through RewardSelectionListener.
 */
package com.cymero.mobile.presentation.common.bottomdialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.faltenreich.skeletonlayout.applySkeleton
import app.binding.DialogSelectInstantRewardBinding
import com.cymero.mobile.R
import com.cymero.mobile.domain.order.entity.RewardMenuEntity
import com.cymero.mobile.extension.createSkeleton
import com.cymero.mobile.extension.getOutletCode
import com.cymero.mobile.extension.getPromotionId
import com.cymero.mobile.extension.getRewardValue
import com.cymero.mobile.extension.getSelectedInstantRewardMenu
import com.cymero.mobile.extension.getSelectedItems
import com.cymero.mobile.extension.getSubTotal
import com.cymero.mobile.extension.verticalLayoutManager
import com.cymero.mobile.extension.requireAppCompatActivity
import com.cymero.mobile.extension.showFullScreenImage

class SelectInstantRewardDialog :
    HiltBottomDialogFragmentF<DialogSelectInstantRewardBinding>() {

    private val viewModel by viewModels<SelectInstantRewardViewModel>()

    private lateinit var instantRewardAdapter: RewardMenuAdapter

    private var listener: RewardSelectionListener? = null

    /**
     * Created on first use, it shows two placeholder rows in place of the list while loading.
     */
    private val skeleton by lazy {
        binding.recyclerViewInstantReward.applySkeleton(
            R.layout.skeleton_item_order_menu,
            2,
            requireContext().createSkeleton()
        )
    }

    // region Lifecycle

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Because this uses as?, a host without RewardSelectionListener leaves listener null, and
        // confirming then only closes the sheet.
        listener = context as? RewardSelectionListener
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // bindArguments must run before setupListeners, because the description text and the
        // adapter both read viewModel.maxQuantity, which bindArguments sets.
        bindArguments()
        setupListeners()
        observeViewModel()
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = DialogSelectInstantRewardBinding.inflate(inflater, container, false)

    override fun onDestroyView() {
        super.onDestroyView()
    }

    // endregion

    // region Setup

    private fun bindArguments() {
        val existingRewards =
            arguments?.getSelectedInstantRewardMenu()
                .orEmpty()

        // A non-empty previous selection is reused instead of fetching the promo schema again.
        if (existingRewards.isNotEmpty()) {
            viewModel.setRewardMenu(existingRewards)
        } else {
            arguments?.let {
                viewModel.getPromoSchema(
                    transactionTotal = it.getPromotionId(),
                    outletCode = it.getOutletCode(),
                    transactionAmount = it.getSubTotal(),
                    selectedItems = it.getSelectedItems()
                )
            }
        }

        // Without arguments or a stored value, the limit is 0.
        viewModel.maxQuantity =
            arguments?.getRewardValue() ?: 0
    }

    private fun setupListeners() {
        bindDescription()
        setupRecyclerView()

        binding.buttonClose.setOnClickListener {
            dismiss()
        }

        binding.buttonConfirm.setOnClickListener {
            dismiss()
            // An empty list is passed if the view model holds no rewards.
            listener?.onRewardSelectionConfirmed(
                viewModel.rewards.value.orEmpty()
            )
        }
    }

    private fun bindDescription() {
        binding.textViewSubtitleInstantReward.text =
            getString(
                R.string.instant_reward_description,
                viewModel.maxQuantity.toString()
            )
    }

    private fun setupRecyclerView() {
        // The limit is read once here, so the adapter keeps the value that bindArguments set.
        val maxQuantity = viewModel.maxQuantity

        instantRewardAdapter = RewardMenuAdapter(
            onIncreaseMenuQuantity = { reward -> viewModel.increaseQuantity(reward) },
            onDecreaseMenuQuantity = { reward -> viewModel.decreaseQuantity(reward) },
            onThumbnailClick = { reward ->
                requireAppCompatActivity().showFullScreenImage(reward.imageURL)
            },
            maxTotalQuantity = maxQuantity
        )

        binding.recyclerViewInstantReward.apply {
            layoutManager = verticalLayoutManager()
            adapter = instantRewardAdapter
            itemAnimator = null
        }
    }

    // endregion

    // region Observers

    private fun observeViewModel() {
        observeLoading()
        observeData()
        observeUiState()
    }

    private fun observeLoading() {
        viewModel.isLoading.observe(viewLifecycleOwner) { isLoading ->
            if (isLoading) skeleton.showSkeleton()
            else skeleton.showOriginal()
        }
    }

    private fun observeData() {
        viewModel.rewards.observe(viewLifecycleOwner) {
            // toList hands the adapter a new list object each time. The commit callback then
            // rebinds every row, so quantity changes show even when the diff finds no item
            // changes.
            instantRewardAdapter.submitList(it.toList()) {
                instantRewardAdapter.notifyDataSetChanged()
            }
        }
    }

    private fun observeUiState() {
        viewModel.totalQuantity.observe(viewLifecycleOwner) {
            // Confirm is enabled only while the total selected quantity is above zero.
            binding.buttonConfirm.isEnabled = it > 0
        }
    }

    // endregion

    // region Callback

    interface RewardSelectionListener {
        fun onRewardSelectionConfirmed(rewards: List<RewardMenuEntity>)
    }

    // endregion
}
