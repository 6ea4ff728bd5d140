/*
 * Drives a voucher detail screen: it loads one user voucher by id, then asks for its
 * terms-and-conditions and how-to-use file names, and separately loads the available order types.
 * Each remote call first gets a token from a use case, then passes it as REQUEST_TOKEN with a
 * REQUEST_BODY to a fetcher. Every subscription is registered through addDisposable. Loading flags
 * from both flows feed buttonStartOrderEnabled, and failures go through handleException into
 * errors.
 */
package com.cymero.mobile.presentation.voucher

import app.account.action.GetUserIdUseCase
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import util.codec.Language
import com.cymero.mobile.data.common.exceptions.KFCHttpException
import com.cymero.mobile.data.voucher.entity.UserVoucherDetailData
import com.cymero.mobile.data.voucher.entity.UserVoucherRequest
import com.cymero.mobile.data.voucher.entity.UserVoucherRequestData
import com.cymero.mobile.domain.common.ExceptionStatus
import com.cymero.mobile.domain.ordertype.entity.OrderTypeEntity
import com.cymero.mobile.extension.ConsumerAdapter
import com.cymero.mobile.presentation.common.base.BaseViewModel
import com.cymero.mobile.utils.NetworkUtils
import app.error.handleException
import kotlinx.coroutines.flow.combine
import app.ordertype2.OrderTypeListLoader
import app.preferences.AppPreferences
import app.register.AccessTokenUseCase
import app.common.result.Resource
import app.rx.ErrorConsumer
import voucher.VoucherDetailFetcher
import voucher.VoucherFileFetcher
import voucher.VoucherFileNameFetcher

class VoucherDetailActivityViewModel(
    private val sharedPrefs: AppPreferences,
    private val getOAuthTokenUseCase: AccessTokenUseCase,
    private val getUserVoucherDetailUseCase: VoucherDetailFetcher,
    private val voucherTermsConditionsUseCase: VoucherFileFetcher,
    private val voucherHowToUseUseCase: VoucherFileNameFetcher,
    private val getUserTokenUseCase: GetUserIdUseCase,
    private val getAvailableOrderTypeUseCase: OrderTypeListLoader
) : BaseViewModel() {

    var flagLiveData = MutableLiveData<Boolean>()
        private set

    /**
     * combine emits nothing until both loading LiveData hold a value, so buttonStartOrderEnabled
     * stays unset until loadVoucherDetail (when online) and loadOrderTypes have both set their
     * flags.
     */
    private val voucherLoading = MutableLiveData<Boolean>()
    val loadingLiveData: LiveData<Boolean> = voucherLoading

    private val voucherDetail = MutableLiveData<UserVoucherDetailData>()

    private val orderTypesLoading = MutableLiveData<Boolean>()
    val orderTypesLoadingData: LiveData<Boolean> = orderTypesLoading

    private val orderTypes = MutableLiveData<List<OrderTypeEntity>>()
    val orderTypesData: LiveData<List<OrderTypeEntity>> = orderTypes

    // Enabled only while neither the voucher detail nor the order types are loading
    val buttonStartOrderEnabled = combine(loadingLiveData.asFlow(), orderTypesLoadingData.asFlow(), { loading1, loading2 ->
        !loading1 && !loading2
    }).asLiveData()

    /**
     * The fetched file name is not stored. On success and on error alike, it clears progress and
     * republishes the same voucher, so observers get the detail once more.
     */
    private fun loadHowToUse(data: UserVoucherDetailData) {
        addDisposable(voucherHowToUseUseCase.build(
            mapOf("getVoucherFileName" to data.howToUseID))
            .subscribe(ConsumerAdapter<String?> {
                progress.value = false
                publishVoucherDetail(data)
            }, object : ErrorConsumer() {

                override fun onError(it: KFCHttpException) {
                    progress.value = false
                    publishVoucherDetail(data)
                }

            }))
    }

    /**
     * Same as loadHowToUse but keyed by termConditionID. The fileName result is not kept, and
     * either outcome republishes the voucher.
     */
    private fun loadTermsConditions(data: UserVoucherDetailData) {
        addDisposable(voucherTermsConditionsUseCase.build(
            mapOf("getVoucherFileName" to data.termConditionID))
            .subscribe(ConsumerAdapter<String?> { fileName ->
                progress.value = false
                publishVoucherDetail(data)
            }, object : ErrorConsumer() {

                override fun onError(it: KFCHttpException) {
                    progress.value = false
                    publishVoucherDetail(data)
                }

            }))
    }

    /**
     * With no network, it sets a NO_CONNECTION error and returns before voucherLoading is ever
     * set. buttonStartOrderEnabled then stays unemitted for this flow. Otherwise, the user token
     * is flatMapped into the detail request, so the fetch starts only after the token arrives.
     */
    fun loadVoucherDetail(voucherId: String) {
        if (!NetworkUtils.isNetworkAvailable()) {
            errors.value = Resource(ExceptionStatus.NO_CONNECTION)
            return
        }
        voucherLoading.value = true
        val tokenSingle = getUserTokenUseCase.execute()
        val fetchSingle = tokenSingle
            .flatMap { token ->
                getUserVoucherDetailUseCase.build(mapOf("REQUEST_TOKEN" to token,
                    "REQUEST_BODY" to UserVoucherRequest(UserVoucherRequestData(voucherId))))
            }
        // On success, voucherDetail receives the data both via postValue and synchronously via
        // publishVoucherDetail. The two file-name fetches then republish it again, so observers
        // can see the same voucher several times.
        addDisposable(fetchSingle
            .subscribe(ConsumerAdapter { voucherDetailData: UserVoucherDetailData ->
                voucherLoading.postValue(false)
                voucherDetail.postValue(voucherDetailData)
                publishVoucherDetail(voucherDetailData)
                loadTermsConditions(voucherDetailData)
                loadHowToUse(voucherDetailData)
            }, object : ErrorConsumer() {

                // errors is set with setValue here, unlike the postValue calls beside it, so this
                // callback must run on the main thread.
                override fun onError(it: KFCHttpException) {
                    voucherLoading.postValue(false)
                    it.handleException<Resource<Any>>({ errors.value = it })
                }
            }))
    }

    private fun publishVoucherDetail(data: UserVoucherDetailData) {
        voucherDetail.value = data
    }

    /**
     * Exposes the mutable backing LiveData itself, so callers can also write the voucher detail.
     */
    val publicVoucherDetail: MutableLiveData<UserVoucherDetailData>
        get() = voucherDetail

    fun getAppSettings(): Language {
        return sharedPrefs.language
    }

    /**
     * orderTypesLoading is set with setValue, so this must be called on the main thread. The
     * order-type fetch is subscribed inside the token's success callback rather than chained. Its
     * disposable is therefore added only once a token arrives.
     */
    fun loadOrderTypes() {
        orderTypesLoading.value = true
        val orderTypeSingle =
            getOAuthTokenUseCase.execute().subscribe({ token ->
                val orderTypeParams = mapOf(
                    "REQUEST_TOKEN" to token,
                    "REQUEST_BODY" to emptyMap<String, Any>()
                )
                val orderTypeListData = getAvailableOrderTypeUseCase.build(orderTypeParams)
                addDisposable(
                    orderTypeListData.subscribe(ConsumerAdapter { data: List<OrderTypeEntity> ->
                        orderTypesLoading.postValue(false)
                        orderTypes.postValue(data)
                    }, object : ErrorConsumer() {
                        // Both error paths clear orderTypesLoading and post the handled error. A
                        // failure of either the token or the list fetch re-enables the start-order
                        // button.
                        override fun onError(it: KFCHttpException) {
                            orderTypesLoading.postValue(false)
                            it.handleException<Resource<Any>>(
                                { errors.postValue(it) }
                            )
                        }
                    })
                )
            }, object : ErrorConsumer() {
                override fun onError(it: KFCHttpException) {
                    orderTypesLoading.postValue(false)
                    it.handleException<Resource<Any>>(
                        { errors.postValue(it) }
                    )
                }
            })
        // Only the outer token subscription is added here. The inner list subscription is added
        // separately inside the callback.
        addDisposable(orderTypeSingle)
    }
}
