/*
 * Loads the user's vouchers on creation and again on each loadVouchers call. The vouchers are
 * exposed as display models through getVouchersLiveData, a progress flag through loading, and
 * failures through the inherited errors LiveData. A request starts only when the network check
 * passes. Results are mapped using the stored app language, and failures are translated into
 * ExceptionStatus resources.
 */
package com.cymero.mobile.presentation.voucher

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.common.result.Resource
import app.error.handleException
import app.mapper.VoucherMapper
import app.preferences.AppPreferences
import app.rx.ErrorConsumer
import voucher.VoucherListFetcher
import com.cymero.mobile.data.common.exceptions.KFCHttpException
import com.cymero.mobile.data.common.exceptions.KFCNetWorkException
import com.cymero.mobile.data.common.exceptions.KFCServerException
import com.cymero.mobile.domain.common.ExceptionStatus
import com.cymero.mobile.domain.voucher.entity.UserVoucherEntity
import com.cymero.mobile.domain.voucher.entity.VoucherModel
import com.cymero.mobile.extension.ConsumerAdapter
import com.cymero.mobile.presentation.common.base.BaseViewModel
import com.cymero.mobile.utils.NetworkUtils

class KFCVoucherFragmentViewModel(
    private val sharedPrefs: AppPreferences,
    private val getUserVouchersUseCase: VoucherListFetcher
) : BaseViewModel() {
    private val loadingLiveData = MutableLiveData<Boolean>()
    private val vouchersLiveData = MutableLiveData<List<VoucherModel>>()

    init {
        loadVouchers()
    }

    override val loading: LiveData<Boolean>
        get() = loadingLiveData

    fun loadVouchers() {
        // With no network the method reports NO_CONNECTION and returns before the loading flag is
        // raised, so loading is not left true.
        if (!NetworkUtils.isNetworkAvailable()) {
            errors.value = Resource(ExceptionStatus.NO_CONNECTION)
            return
        }

        loadingLiveData.value = true

        addDisposable(
            getUserVouchersUseCase.execute().subscribe(
                ConsumerAdapter {
                    val vouchers = it as ArrayList<UserVoucherEntity>
                    // postValue is applied later on the main thread, while the value assignment
                    // below takes effect at once. Observers may therefore receive the voucher list
                    // before loading turns false.
                    loadingLiveData.postValue(false)
                    // Models are built in the stored app language, so a language change only shows
                    // after the next load.
                    vouchersLiveData.value = VoucherMapper.toVoucherModels(
                        vouchers,
                        sharedPrefs.appLanguage
                    )
                },
                object : ErrorConsumer() {
                    override fun onError(it: KFCHttpException) {
                        // The flag is cleared before branching, so every error path leaves loading
                        // false.
                        loadingLiveData.postValue(false)

                        val errorId = it.errorId

                        // Network failures map to NO_CONNECTION. A server error with errorId 0
                        // carries its message under SERVER_CONNECTION, and any other id, say 42,
                        // is sent under SERVER_CONNECTION_RES. All remaining exceptions are
                        // converted by handleException and published to errors.
                        if (it is KFCNetWorkException) {
                            errors.value = Resource(ExceptionStatus.NO_CONNECTION)
                        } else if (it is KFCServerException) {
                            errors.value = if (errorId == 0)
                                Resource(
                                    ExceptionStatus.SERVER_CONNECTION,
                                    it.errorMessage
                                )
                            else
                                Resource(
                                    ExceptionStatus.SERVER_CONNECTION_RES,
                                    errorId
                                )
                        } else {
                            it.handleException<Resource<Any>>({ res ->
                                errors.value = res
                            })
                        }
                    }
                }
            )
        )
    }

    /**
     * Returns the mutable LiveData itself, so callers can also write to it.
     */
    fun getVouchersLiveData() = vouchersLiveData
}
