/*
 * Shows the user's vouchers in a list fed by the view model's LiveData, with the swipe-refresh
 * spinner tied to the view model's loading flag. A pull asks the view model to load again. Each
 * delivered list switches between the list and the empty view. Each error either shows the
 * no-connection view or goes to the base fragment's error handler. The host is reached only
 * through the Reloadable it may implement, which is held between attach and detach.
 */
package com.cymero.mobile.presentation.voucher

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.binding.FragmentVoucherBinding
import app.voucher.ui.VoucherAdapter
import com.cymero.mobile.R
import com.cymero.mobile.domain.common.ExceptionStatus
import com.cymero.mobile.domain.voucher.entity.VoucherModel
import com.cymero.mobile.extension.putVoucherUserId
import com.cymero.mobile.extension.verticalLayoutManager
import com.cymero.mobile.presentation.common.Reloadable
import com.cymero.mobile.presentation.common.base.BaseFragment
import com.cymero.mobile.presentation.common.base.NonNullObserver
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/**
 * The voucher tab of the home screen: the user's vouchers, refreshed by a pull. A voucher opens its
 * detail; the empty state's order button sends the host back to its home tab.
 */
class KFCVoucherFragment : BaseFragment<FragmentVoucherBinding>(), GeneratedComponentManager<Any> {

    /**
     * Lazy, so the fragment component is built on the first generatedComponent call rather than at
     * construction.
     */
    private val componentManager by lazy { FragmentComponentManager(this) }
    /**
     * Created on first access through getDefaultViewModelProviderFactory below, and kept for the
     * fragment's lifetime.
     */
    private val viewModel: KFCVoucherFragmentViewModel by viewModels()
    /**
     * Null when the host does not implement Reloadable or after detach; the safe call on the order
     * button then does nothing.
     */
    private var callbacks: Reloadable? = null
    /**
     * Set in onViewCreated before the observers are registered; touching it earlier throws.
     */
    private lateinit var voucherAdapter: VoucherAdapter

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    /**
     * The view model comes from the component's factory, like the other tabs' view models.
     */
    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory =
        DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory())

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup?): FragmentVoucherBinding =
        FragmentVoucherBinding.inflate(inflater, parent, false)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The safe cast gives null rather than throwing when the host activity is not Reloadable.
        callbacks = context as? Reloadable
    }

    override fun onDetach() {
        super.onDetach()
        // Cleared so the detached fragment keeps no reference to its former host.
        callbacks = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.textTitle.setText(R.string.general_voucher_list_headernav)
        // Rebuilt on each view creation because the RecyclerView is new each time; a tapped
        // voucher goes to openVoucherDetail.
        voucherAdapter = VoucherAdapter { voucher -> openVoucherDetail(voucher) }
        binding.recyclerVoucher.apply {
            layoutManager = verticalLayoutManager()
            adapter = voucherAdapter
        }
        // The spinner is stopped by the loading observer, not here.
        binding.swipeRefresh.setOnRefreshListener { viewModel.loadVouchers() }
        binding.noVoucher.orderNowButton.setOnClickListener { callbacks?.reload() }
        observeViewModel()
    }

    private fun observeViewModel() {
        // Bound to viewLifecycleOwner, so the observers stop with the view and are registered
        // again on the next onViewCreated without stacking up.
        viewModel.loading.observe(viewLifecycleOwner, NonNullObserver { loading ->
            binding.swipeRefresh.isRefreshing = loading
        })
        viewModel.getVouchersLiveData().observe(viewLifecycleOwner, NonNullObserver { vouchers ->
            binding.noConnection.root.isVisible = false
            // Exactly one of the empty view and the list is visible: for example, zero vouchers
            // shows the empty view and hides the list.
            binding.noVoucher.root.isVisible = vouchers.isEmpty()
            binding.recyclerVoucher.isVisible = vouchers.isNotEmpty()
            voucherAdapter.submitList(vouchers)
        })
        viewModel.errors.observe(viewLifecycleOwner, NonNullObserver { resource ->
            binding.swipeRefresh.isRefreshing = false
            // Offline, the tab shows its own no-connection view; other errors go to the shared
            // error dialogs.
            if (resource.status == ExceptionStatus.NO_CONNECTION) {
                // The list and the empty view keep whatever visibility the last delivered list
                // gave them.
                binding.noConnection.root.isVisible = true
            } else {
                getErrorHandler().handleError(resource)
            }
        })
    }

    private fun openVoucherDetail(voucher: VoucherModel) {
        // The detail screen receives only the voucher's voucherUserId, put into the intent by the
        // putVoucherUserId extension.
        startActivity(Intent(requireContext(), VoucherDetailActivity::class.java).apply {
            putVoucherUserId(voucher.voucherUserId)
        })
    }
}
