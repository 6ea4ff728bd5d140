package com.cymero.mobile.presentation.profile

import androidx.lifecycle.MutableLiveData
import com.cymero.mobile.data.common.exceptions.KFCHttpException
import com.cymero.mobile.data.payment.entity.GetGoPayAccountRequest
import com.cymero.mobile.domain.common.ExceptionStatus
import com.cymero.mobile.domain.order.entity.PaymentMethodEntity
import com.cymero.mobile.domain.payment.entity.GetGoPayAccountEntity
import com.cymero.mobile.extension.ConsumerAdapter
import com.cymero.mobile.extension.formatRupiah
import com.cymero.mobile.extension.toDoubleOrDefault
import com.cymero.mobile.presentation.common.Status
import com.cymero.mobile.presentation.common.base.BaseViewModel
import com.cymero.mobile.utils.NetworkUtils
import app.account.action.CheckEmailStatusUseCase
import app.account.action.GetPaymentMethodsUseCase
import app.account.action.GetUserIdUseCase
import app.common.result.Resource
import app.error.handleException
import id.dana.lib.initialization.DanaApiKit
import io.reactivex.disposables.Disposable
import app.rx.ErrorConsumer
import payment.GoPayAccountUseCase

/**
 * Holds the profile's payment methods and emits the list only after every loaded wallet has
 * reported its balance.
 */
class ProfileLinkAccountViewModel (
    private val getUserTokenUseCase: GetUserIdUseCase,
    private val unbindUseCase: CheckEmailStatusUseCase,
    private val getPaymentAccountsUseCase: GetPaymentMethodsUseCase,
    private val getGoPayAccountUseCase: GoPayAccountUseCase,
) : BaseViewModel() {

    /* ------------------------------ Events & Data ------------------------------ */

    /** Result of the unbind request. */
    val status = MutableLiveData<Resource<Any>>()

    /** Payment methods and the wallets whose balances must be fetched. */
    val paymentMethodsLiveData = MutableLiveData<List<PaymentMethodEntity>>()
    /**
     * Receives the DNA item once per load so its balance can be fetched; updateDanaBalance then
     * completes its slot in the gate.
     */
    val danaLiveData = MutableLiveData<PaymentMethodEntity>()
    /**
     * Receives the GPY item once per load; passing it to getGoPayAccount ends in
     * updateGoPayBalance, which completes the GPY slot.
     */
    val gopayLiveData = MutableLiveData<PaymentMethodEntity>()

    /** Merge gate: track which sources have completed balance refresh. */
    private val balanceUpdatedTypes = mutableMapOf<String, Boolean>()

    /** Payment methods loaded for the profile. */
    private val items = mutableListOf<PaymentMethodEntity>()

    /** Mutate a single item in-place. Emission is gated by the caller. */
    private fun updatePaymentEntityBalance(type: String, balance: String) {
        items.firstOrNull { it.code == type }?.apply {
            this.balance = balance
        }
    }

    /** Merges the GoPay balance and checks the gate. */
    fun updateGoPayBalance(paymentMethodEntity: PaymentMethodEntity) {
        // Mark the slot before notifyUpdate, otherwise this update would not count toward opening
        // the gate.
        balanceUpdatedTypes[paymentMethodEntity.code] = true
        // Only the first GPY item is updated; nothing changes if the list has none.
        updatePaymentEntityBalance("GPY", paymentMethodEntity.balance)
        notifyUpdate()
    }

    /** Set to true when a request fails. */
    override val loading = MutableLiveData(false)

    /* ------------------------------ User actions ------------------------------ */

    /** Load accounts first, then compute balances. */
    fun loadPaymentAccounts() {
        progress.value = true

        val d: Disposable = getPaymentAccountsUseCase.execute().subscribe(
            ConsumerAdapter<List<PaymentMethodEntity>> { newItems ->
                items.clear()
                items += newItems
                // Reset so codes from an earlier load cannot hold the gate shut.
                balanceUpdatedTypes.clear()

                // With no items there are no balances to wait for, so emit right away and stop the
                // spinner.
                if (items.isEmpty()) {
                    progress.value = false
                    paymentMethodsLiveData.value = items
                    return@ConsumerAdapter
                }

                // Publish each wallet so its balance gets fetched; the gate emits once all are updated.
                for (item in items) {
                    // Every loaded wallet code starts as pending; the list is emitted only once all
                    // are true.
                    if (item.code == "GPY" || item.code == "DNA") balanceUpdatedTypes[item.code] = false
                    when (item.code) {
                        "GPY" -> gopayLiveData.value = item
                        "DNA" -> danaLiveData.value = item
                        else -> Unit
                    }
                }
                // With no wallets there are no balances to wait for, so emit right away.
                if (balanceUpdatedTypes.isEmpty()) notifyUpdate()
            },
            object : ErrorConsumer() {
                override fun onError(it: KFCHttpException) {
                    progress.value = false
                    loading.value = true
                    it.handleException(this@ProfileLinkAccountViewModel::onError, true)
                }
            },
        )
        addDisposable(d)
    }

    /** Fetch the GoPay account, then merge its result into the local model. */
    fun getGoPayAccount(payment: PaymentMethodEntity) {
        // The user token is fetched first; the account request runs only after it succeeds.
        val d: Disposable =
            getUserTokenUseCase.execute()
                .flatMap { token ->
                    getGoPayAccountUseCase.getAccount(
                        token,
                        GetGoPayAccountRequest(payment.merchantID),
                    )
                }
                .subscribe(
                    ConsumerAdapter<GetGoPayAccountEntity> { accountEntity ->
                        val methods = (accountEntity.metadata?.paymentOptions
                            ?.filter { it.name == "GOPAY_WALLET" })
                        // With no GOPAY_WALLET option, payment is left unchanged but still marks
                        // its slot below.
                        methods?.firstOrNull()?.let { data ->
                            payment.accountId = accountEntity.accountId
                            // amount keeps the parsed number; balance holds the same value
                            // formatted as rupiah text.
                            payment.amount = data.balance.value.toDoubleOrDefault()
                            payment.balance = data.balance.value.toDoubleOrDefault().formatRupiah()
                            payment.paymentToken = data.token
                            payment.bindStatus = "binded"
                        }
                        // Called on success even without wallet data, so the GPY slot never stays
                        // pending.
                        updateGoPayBalance(payment)
                    },
                    BindErrorHandler(payment, this),
                )
        addDisposable(d)
    }

    /** Clear the Dana cache and remove the DNA entry, then emit. */
    fun unlinkDana() {
        progress.value = true
        DanaApiKit.clearCache()

        items.firstOrNull { it.code == "DNA" }?.let { items.remove(it) }
        // This emits the same mutable list instance without going through the gate.
        paymentMethodsLiveData.value = items
        progress.value = false
    }

    /** Unbind account; progress is shown during the request. */
    fun unbindAccount() {
        if (!NetworkUtils.isConnected()) {
            errors.value = Resource(ExceptionStatus.NO_CONNECTION)
            return
        }
        progress.value = true

        val d: Disposable =
            unbindUseCase.execute().subscribe(
                ConsumerAdapter<Boolean> {
                    progress.value = false
                    status.value = Resource(Status.SUCCESS)
                },
                object : ErrorConsumer() {
                    override fun onError(it: KFCHttpException) {
                        progress.value = false
                        loading.value = true
                        it.handleException(this@ProfileLinkAccountViewModel::onError, true)
                    }
                },
            )
        addDisposable(d)
    }

    /** Update the DNA entry's bind status and balance. */
    fun updateDanaStatus(payment: PaymentMethodEntity) {
        items.firstOrNull { it.code == "DNA" }?.let { entity ->
            entity.bindStatus = payment.bindStatus
            entity.balance = payment.balance
            // Emits only when a DNA entry exists; progress is cleared either way.
            paymentMethodsLiveData.value = items
        }
        progress.value = false
    }

    /** Merges the Dana balance and checks the gate. */
    fun updateDanaBalance(paymentMethodEntity: PaymentMethodEntity) {
        balanceUpdatedTypes[paymentMethodEntity.code] = true
        updatePaymentEntityBalance("DNA", paymentMethodEntity.balance)
        notifyUpdate()
    }

    /* ------------------------------ Emit helpers ------------------------------ */

    /** Determine merge completion and emit. */
    private fun notifyUpdate() {
        if (isDataSetChanged()) {
            progress.value = false
            paymentMethodsLiveData.value = items
            // An empty map passes the check, so a later single balance update emits at once.
            balanceUpdatedTypes.clear()
        }
    }

    /** True when every expected source has finished its balance update. */
    private fun isDataSetChanged(): Boolean {
        // all() is true on an empty map. For example, {GPY: true, DNA: false} waits, while {GPY:
        // true, DNA: true} emits.
        return balanceUpdatedTypes.entries.all { it.value }
    }

    /* ------------------------------ Error handlers ------------------------------ */

    /** Marks the GoPay entry for refresh when fetching its account fails. */
    class BindErrorHandler(
        private val item: PaymentMethodEntity,
        private val model: ProfileLinkAccountViewModel,
    ) : ErrorConsumer() {
        override fun onError(it: KFCHttpException) {
            // postValue lets the error be published from any thread.
            it.handleException({ resource: Resource<Any> -> model.errors.postValue(resource) })
            // On failure the item is flagged need_refresh and still completes the GPY slot, so the
            // gate can open.
            item.bindStatus = "need_refresh"
            model.updateGoPayBalance(item)
        }
    }

    /** Publish the error resource. */
    private fun onError(errorResource: Resource<Any>) {
        errors.value = errorResource
    }

}
