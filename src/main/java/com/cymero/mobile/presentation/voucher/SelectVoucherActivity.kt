/*
 * Shows the user's vouchers as a selectable list and returns the chosen one to the caller. The
 * promotion id, the vouchers and any instant rewards already chosen come from the launching
 * intent. The list and the selection are pushed into SelectVoucherViewModel and reach the views
 * through its LiveData observers. Tapping a row either selects the voucher at once or asks for
 * confirmation first, and the use button finishes the screen with a Result.
 */
package com.cymero.mobile.presentation.voucher

import app.voucher.ui.UserVoucherAdapter
import android.content.Intent
import androidx.activity.viewModels
import androidx.core.view.isVisible
import com.cymero.mobile.R
import com.cymero.mobile.domain.order.entity.RewardMenuEntity
import com.cymero.mobile.domain.voucher.entity.UserVoucherEntity
import com.cymero.mobile.extension.addSpacingDecoration
import com.cymero.mobile.extension.applyTitleStyle
import com.cymero.mobile.extension.getPromotionId
import com.cymero.mobile.extension.getSelectedInstantRewardMenu
import com.cymero.mobile.extension.getUserVouchers
import com.cymero.mobile.extension.showConfirmDialog
import com.cymero.mobile.extension.verticalLayoutManager
import kotlinx.android.synthetic.main.activity_select_voucher.*
import java.io.Serializable

class SelectVoucherActivity : BaseVoucherActivity<SelectVoucherViewModel>() {

    private val promotionId: Int by lazy { intent.getPromotionId() }

    private val selectedRewards: List<RewardMenuEntity> by lazy { intent.getSelectedInstantRewardMenu() }

    private val voucherAdapter: UserVoucherAdapter by lazy {
        // Rows are drawn as selectable, and each tap goes through the conflict rules below before
        // the selection changes.
        UserVoucherAdapter(
            selectable = true,
            onClick = { voucher ->
                val hasInstantReward = selectedRewards.isNotEmpty()
                val isSameVoucher = viewModel.selectedVoucher?.voucherUserID == voucher.voucherUserID
                val isCombinable = voucher.isCombine && voucher.promotionId.contains(promotionId)
                // Select directly when nothing conflicts, otherwise ask for confirmation first
                if (!hasInstantReward && viewModel.selectedVoucher == null || hasInstantReward && isCombinable) {
                    viewModel.postSelectedVoucher(voucher)
                } else {
                    // For example, with rewards chosen, a voucher whose isCombine is true and
                    // whose promotionId list holds this screen's promotionId is selected directly.
                    // If isCombine is false, this dialog opens with true as its first argument.
                    // With no rewards and a voucher already preselected, it opens with false.
                    // Cancel leaves the selection as it was.
                    showConfirmDialog(
                        hasInstantReward && !isCombinable,
                        onContinue = {
                            viewModel.postSelectedVoucher(voucher)
                        },
                        onCancel = { }
                    )
                }
            }
        )
    }

    override fun createViewModel(): SelectVoucherViewModel {
        // The viewModels delegate is resolved when read and gives the activity-scoped instance,
        // which survives configuration changes.
        val selectVoucherViewModel: SelectVoucherViewModel by viewModels()
        return selectVoucherViewModel
    }

    override fun getLayoutId(): Int = R.layout.activity_select_voucher

    /**
     * Views and the starting data are set up only after the base animation starts, so setup runs
     * whenever the base class calls this.
     */
    override fun showLoadingAnimation() {
        super.showLoadingAnimation()
        setupViews()
        initSelectedVoucher()
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.isConnected.observe(this) {
            viewNoConnection.isVisible = !it
        }

        viewModel.vouchersLive.observe(this) {
            voucherAdapter.submitList(it)
        }

        viewModel.selectedVoucherLive.observe(this) {
            // A null selection hides the use-voucher container, so the button can't be pressed
            // without a voucher.
            container_use_voucher.isVisible = it != null
            voucherAdapter.selectVoucher(it)
        }
    }

    private fun initSelectedVoucher() {
        val vouchers = intent.getUserVouchers()
        viewModel.postVouchers(vouchers)
        // The first voucher flagged isSelect becomes the starting selection. If none is flagged,
        // it stays null and the button stays hidden. The click handler compares against this
        // field, and later posts do not change it.
        viewModel.selectedVoucher = vouchers.firstOrNull { it.isSelect }
        viewModel.postSelectedVoucher(viewModel.selectedVoucher)
    }

    private fun setupViews() {
        setupHeader()
        setupRecyclerView()
        button_use_voucher.setOnClickListener { confirmSelection() }
    }

    private fun setupRecyclerView() {
        recycler_view_voucher.apply {
            layoutManager = verticalLayoutManager()
            adapter = voucherAdapter
            // With no item animator, rows rebound on a selection change are redrawn without
            // animation.
            itemAnimator = null
            addSpacingDecoration(R.dimen.space_24)
        }
    }

    private fun setupHeader() {
        tvHeaderNav.setText(R.string.general_voucher_list_headernav)
        tvHeaderNav.applyTitleStyle()
        ivNavBack.setOnClickListener { onBackPressed() }
    }

    private fun confirmSelection() {
        // Does nothing when no voucher is selected. Otherwise it returns the voucher in a Result
        // whose flags keep their defaults, then closes the screen.
        viewModel.selectedVoucherLive.value?.let {
            setResult(
                RESULT_OK,
                Intent().apply {
                    putExtra(
                        "SELECT_VOUCHER_CONTRACT_RESULT",
                        Result(
                            voucher = it
                        )
                    )
                }
            )
            finish()
        }
    }

    /**
     * Serializable so that it can travel as an Intent extra.
     */
    data class ContractInput(
        val promotionId: Int,
        val vouchers: List<UserVoucherEntity>,
        val selectedInstantReward: List<RewardMenuEntity>
    ) : Serializable

    /**
     * Sent back under SELECT_VOUCHER_CONTRACT_RESULT. Both request flags default to true, and
     * confirmSelection never overrides them.
     */
    data class Result(
        val voucher: UserVoucherEntity,
        val requestCalculate: Boolean = true,
        val requestResetReward: Boolean = true
    ) : Serializable
}
