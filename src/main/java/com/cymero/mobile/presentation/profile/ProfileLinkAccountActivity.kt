/*
 * Shows the user's linked payment accounts as a list and lets them top up, unlink or refresh each
 * entry by its code, "DNA" or "GPY". When the loading animation starts and a network is available,
 * the list gets its adapter and the view model is asked for the accounts; otherwise only the
 * no-connection view appears. Results come back through LiveData observers: the account list fills
 * the adapter, "DNA" entries get a balance lookup through DanaAccount, and "GPY" entries go back
 * to the view model. Any successful status triggers a fresh load, so unlinking redraws the list.
 */
package com.cymero.mobile.presentation.profile

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import com.cymero.mobile.R
import com.cymero.mobile.domain.order.entity.PaymentMethodEntity
import com.cymero.mobile.extension.applyTitleStyle
import com.cymero.mobile.extension.formatRupiah
import com.cymero.mobile.extension.setPaymentMethodCode
import com.cymero.mobile.extension.showConfirmationDialog
import com.cymero.mobile.extension.showMessageAlert
import com.cymero.mobile.presentation.common.Status
import com.cymero.mobile.presentation.common.base.NonNullObserver
import com.cymero.mobile.presentation.common.bottomdialog.AccountActionsDialog
import com.cymero.mobile.utils.DanaAccount
import com.cymero.mobile.utils.NetworkUtils

class ProfileLinkAccountActivity : ProfileLinkAccountBaseActivity<ProfileLinkAccountViewModel>() {

    override fun createViewModel(): ProfileLinkAccountViewModel {
        // The viewModels delegate scopes the instance to this activity, so later calls return the
        // same view model.
        val viewModel: ProfileLinkAccountViewModel by viewModels()
        return viewModel
    }

    /**
     * The first callback opens the actions sheet for an account code and the second handles
     * tapping an entry. Being lazy, the adapter is built on first use, when the activity and its
     * fragment manager already exist.
     */
    private val adapter by lazy {
        PaymentMethodAdapter(
            { code ->
                AccountActionsDialog(
                    onTopUpClick = {
                        showLoading(true)
                        DanaAccount().openTopUp {
                            // Once the top-up flow ends, a new "DNA" entry marked "need_refresh"
                            // is queried with fromTopUp true, so the result goes to
                            // updateDanaStatus instead of updateDanaBalance.
                            bindPayment(
                                PaymentMethodEntity(
                                    code = "DNA",
                                    methodType = "DANA",
                                    logo = R.drawable.ic_dana_logo_typography_2,
                                    bindStatus = "need_refresh"
                                ),
                                true
                            )
                        }
                    },
                    onUnlinkClick = {
                        showConfirmationDialog(
                            title = getString(R.string.generic_dialogconfirmation_header),
                            message = getString(R.string.general_profile_linkedaccount_prompt_message),
                            leftButtonText = getString(R.string.generic_dialogbutton_cancel),
                            onRight = {
                                if(code == "DNA"){
                                    // Confirming for any code other than "DNA" or "GPY" does
                                    // nothing.
                                    viewModel.unlinkDana()
                                }else if(code == "GPY"){
                                    viewModel.unbindAccount()
                                }

                            }
                        )
                    }
                ).apply {
                    // The sheet receives its code through fragment arguments.
                    arguments = Bundle().apply {
                        setPaymentMethodCode(code)
                    }
                    setStyle(0, R.style.BaseBottomSheetDialogTheme)
                    show(supportFragmentManager, AccountActionsDialog::class.java.simpleName)
                }
            },
            { selected ->
                when(selected.code) {
                    "DNA" -> {
                        bindPayment(selected, false)
                    }
                    "GPY" -> {
                        selectPaymentMethod(selected)
                    }
                }
            }
        )
    }

    private fun setupHeader() {
        findViewById<View>(R.id.ivNavBack).setOnClickListener(this)
        findViewById<AppCompatTextView>(R.id.tvHeaderNav).run {
            text = getString(R.string.general_profile_linkedaccount_idle_headernav)
            applyTitleStyle()
        }
    }

    override fun showLoadingAnimation() {
        super.showLoadingAnimation()
        setupHeader()
        // The container stays hidden until the account list arrives or the loading flag changes.
        findViewById<View>(R.id.flContainer).isVisible = false

        // Without a network, no adapter is attached and nothing is loaded.
        if(NetworkUtils.isNetworkAvailable()) {
            val dividerItemDecoration =
                DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
                ContextCompat.getDrawable(this, R.drawable.bg_divider_transfer)
                    ?.let { dividerItemDecoration.setDrawable(it) }

            (findViewById<RecyclerView>(R.id.rvProfileLink)).run {
                addItemDecoration(dividerItemDecoration)
                adapter = this@ProfileLinkAccountActivity.adapter
            }

            viewModel.loadPaymentAccounts()
        }else {
            findViewById<View>(R.id.viewNoConnection).isVisible = true
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()

        viewModel.paymentMethodsLiveData.observe(this, NonNullObserver {
            adapter.updatePayments(it)
            findViewById<View>(R.id.flContainer).isVisible = true
        })
        viewModel.danaLiveData.observe(this, NonNullObserver {
            bindPayment(it, false)
        })
        viewModel.gopayLiveData.observe(this, NonNullObserver {
            selectPaymentMethod(it)
        })
        viewModel.status.observe(this, NonNullObserver {
            // Reloading after each success keeps the list in step with bind or unbind changes.
            if(it.status == Status.SUCCESS) viewModel.loadPaymentAccounts()
        })
        viewModel.loading.observe(this, NonNullObserver {
            // The container's visibility simply follows the loading value: true shows it, false
            // hides it.
            findViewById<View>(R.id.flContainer).isVisible = it
        })
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        // Only the back arrow is handled here. Any other click goes only to the base class.
        when(v?.id){
            R.id.ivNavBack ->{
                onBackPressed()
            }
        }
    }

    // Queries the DANA balance and stores the resulting bind status
    private fun bindPayment(payment: PaymentMethodEntity, fromTopUp: Boolean = false) {
        // On success, the entry takes the formatted balance and the status "binded". On failure,
        // it is marked "need_refresh" and the error is shown. Both paths pick updateDanaStatus or
        // updateDanaBalance by fromTopUp.
        DanaAccount().queryBalance({
            payment.run {
                // A null amount falls back to "0", so the balance shown is "0" passed through
                // formatRupiah.
                balance = (it.balance.amount ?: "0").formatRupiah()
                bindStatus = "binded"
            }
            if(fromTopUp){
                viewModel.updateDanaStatus(payment)
            }else{
                viewModel.updateDanaBalance(payment)
            }
        }, { error ->
            payment.run {
                bindStatus = "need_refresh"
            }
            if(fromTopUp){
                viewModel.updateDanaStatus(payment)
            }else{
                viewModel.updateDanaBalance(payment)
            }
            showMessageAlert(error)
        })
    }

    private fun selectPaymentMethod(selected: PaymentMethodEntity) {
        // The resulting account arrives through gopayLiveData, which calls back into this method.
        viewModel.getGoPayAccount(selected)
    }

    override fun getLayoutId(): Int = R.layout.activity_profile_link_account

}
