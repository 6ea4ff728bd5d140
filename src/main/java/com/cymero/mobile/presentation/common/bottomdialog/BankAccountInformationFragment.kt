/*
 * Shows a bottom dialog that lists bank accounts and lets the user copy an account number by
 * tapping its row. On view creation it wires the OK button and builds the list adapter, then
 * observes the view model and asks it to fetch the bank list. While loading is true, a skeleton
 * placeholder covers the list; each emitted account list is handed to the adapter. The adapter
 * must exist before the observers are attached, because the account observer writes into it.
 */
package com.cymero.mobile.presentation.common.bottomdialog

import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.faltenreich.skeletonlayout.applySkeleton
import com.cymero.mobile.R
import com.cymero.mobile.extension.createSkeleton
import com.cymero.mobile.extension.addSpacingDecoration
import com.cymero.mobile.extension.copyToClipboard
import com.cymero.mobile.extension.showToastRes
import com.cymero.mobile.extension.verticalLayoutManager
import app.binding.BankAccountInfoBinding

class BankAccountInformationFragment : HiltBottomDialogBaseTertiary<BankAccountInfoBinding>() {

    private val viewModel: BankAccountInformationViewModel by viewModels()

    private lateinit var bankAdapter: BankAccountAdapter

    // Ignores clicks that arrive within [delay] ms of the last handled one.
    private class DebouncedOkClickListener(
        private val delay: Long,
        private val fragment: BankAccountInformationFragment
    ) : View.OnClickListener {
        /**
         * Starts at zero, so the first click is measured against the elapsed time since boot.
         */
        private var lastClickTime: Long = 0

        override fun onClick(v: View) {
            // With a delay of 1000, a last handled click at 5000 and a new click at 5600, the gap
            // is 600, so the click is dropped.
            if (SystemClock.elapsedRealtime() - lastClickTime < delay) return
            fragment.dismiss()
            // Stamped after dismissing, so the window runs from when the handled click finished.
            lastClickTime = SystemClock.elapsedRealtime()
        }
    }

    /**
     * Built lazily on the first loading emission because it reads the binding, which exists only
     * once the view is created; it shows three placeholder rows.
     */
    private val skeletonLayout by lazy {
        binding.recyclerViewBank.applySkeleton(
            R.layout.skeleton_item_bank_account_information,
            3,
            requireContext().createSkeleton()
        )
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): BankAccountInfoBinding {
        return BankAccountInfoBinding.inflate(inflater, container, false)
    }

    private fun setupObservers() {
        viewModel.isLoading.observe(viewLifecycleOwner) { isLoading ->
            if (isLoading) skeletonLayout.showSkeleton() else skeletonLayout.showOriginal()
        }
        viewModel.bankAccounts.observe(viewLifecycleOwner) { accounts ->
            bankAdapter.submitList(accounts)
        }
    }

    private fun setupButtons() {
        // Also creates the adapter, which the account observer depends on.
        binding.buttonOk.setOnClickListener(DebouncedOkClickListener(1000L, this))
        setupRecyclerView()
    }

    private fun setupRecyclerView() {
        // The row callback copies the number and shows a toast; both steps do nothing while the
        // fragment has no activity.
        bankAdapter = BankAccountAdapter { accountNumber ->
            activity?.copyToClipboard(accountNumber)
            activity?.showToastRes(R.string.message_account_number_copied)
        }
        binding.recyclerViewBank.apply {
            layoutManager = verticalLayoutManager()
            adapter = bankAdapter
            addSpacingDecoration(R.dimen.space_16)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupButtons()
        setupObservers()
        // Runs last so the loading and account results reach observers that are already attached.
        viewModel.fetchBankList()
    }

    companion object {
        fun newInstance(): BankAccountInformationFragment {
            return BankAccountInformationFragment()
        }
    }
}
