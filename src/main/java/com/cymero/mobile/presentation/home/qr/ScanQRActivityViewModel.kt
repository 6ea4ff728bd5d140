/*
 * Turns QR content into screen state, and then into store lookups, voucher redemptions or a
 * personal QR bitmap. decodeQr passes the decoded text to processScanResult, which sorts it into a
 * QrResult on screenState; the screen then drives proceedStoreInfo, processTableService,
 * processQrVoucher or processDeeplink. Each network path checks connectivity first and raises the
 * inherited progress flag. It then posts either a success value or a mapped error, and registers
 * its Rx disposable through addDisposable from BaseViewModel. The UI reads every result through
 * the getters.
 */
package com.cymero.mobile.presentation.home.qr

import android.graphics.Bitmap
import android.net.Uri
import androidx.core.net.toUri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.firebase.auth.FirebaseAuth
import com.cymero.mobile.data.common.exceptions.KFCClosedOrMaintenanceExceptionPNP
import com.cymero.mobile.data.common.exceptions.KFCHttpException
import com.cymero.mobile.data.common.exceptions.KFCNetWorkException
import com.cymero.mobile.data.common.exceptions.KFCNotServingDeliveryException
import com.cymero.mobile.data.common.exceptions.KFCReviewOrderOperationalHoursException
import com.cymero.mobile.data.common.exceptions.KFCServerException
import com.cymero.mobile.data.store.entity.GetStoreData
import com.cymero.mobile.data.store.entity.GetStoreRequest
import com.cymero.mobile.domain.common.ExceptionStatus
import com.cymero.mobile.domain.store.entity.OutletEntity
import com.cymero.mobile.extension.parseStoreInfo
import com.cymero.mobile.presentation.common.AppDeepLink
import com.cymero.mobile.presentation.common.base.BaseViewModel
import com.cymero.mobile.utils.ConnectivityValidation
import com.cymero.mobile.utils.NetworkUtils
import com.cymero.mobile.utils.NonBlankChecker
import com.cymero.mobile.utils.QrCodeGenerator
import com.cymero.mobile.utils.ScanQRValidation
import app.dorlaza.DorlaZaResult
import app.common.result.Resource
import app.error.handleException
import app.outlet.fetch.StoreDetailFetcher
import app.preferences.AppPreferences
import app.qrcode.QrDecoder
import app.register.AccessTokenUseCase
import app.rx.ErrorConsumer
import voucher.VoucherInfoFetcher
import kotlinx.coroutines.launch

class ScanQRActivityViewModel(
    private val sharedPrefs: AppPreferences,
    private val auth: FirebaseAuth,
    private val dynamicLinks: com.google.firebase.dynamiclinks.FirebaseDynamicLinks,
    private val getOAuthTokenUseCase: AccessTokenUseCase,
    private val getStoreUserCase: StoreDetailFetcher,
    private val processQrVoucherUseCase: VoucherInfoFetcher,
    private val decodeQrUseCase: QrDecoder
) : BaseViewModel() {

    private val loading2 = MutableLiveData<Boolean>()
    /**
     * Holds the latest classification of a scan. proceedStoreInfo reads it back, so it must
     * already hold a StoreInfo when that method is called.
     */
    private val screenState = MutableLiveData<QrResult>()
    private val bitmapState = MutableLiveData<Bitmap>()
    private val bitmapLiveData: LiveData<Bitmap> get() = bitmapState
    private val connectivityState = MutableLiveData<ConnectivityValidation>()
    private val connectivityLiveData: LiveData<ConnectivityValidation> get() = connectivityState
    private val outletState = MutableLiveData<OutletEntity>()
    private val outletLiveData: LiveData<OutletEntity> get() = outletState
    private val resultState = MutableLiveData<DorlaZaResult>()
    private val resultLiveData: LiveData<DorlaZaResult> get() = resultState
    /**
     * Carries a Resource pairing a validation or exception status with an error id or message.
     * Failures that have neither go to the inherited errors through handleException instead.
     */
    private val errorState = MutableLiveData<Resource<Any>>()

    fun getResult(): LiveData<DorlaZaResult> = resultLiveData

    fun getConnectivityValidation(): LiveData<ConnectivityValidation> = connectivityLiveData

    fun getLoading2(): MutableLiveData<Boolean> = loading2

    fun getBitmap(): LiveData<Bitmap> = bitmapLiveData

    fun getOutlet(): LiveData<OutletEntity> = outletLiveData

    /**
     * Returns the mutable object itself, so callers can write to it too, as processDeeplink does
     * through this getter.
     */
    fun getScreenState(): MutableLiveData<QrResult> = screenState

    fun getErrorState(): MutableLiveData<Resource<Any>> = errorState

    /**
     * Reads its outlet code and table from the StoreInfo in screenState. If the state is anything
     * else, such as Link or Empty, it returns without posting anything.
     */
    fun proceedStoreInfo() {
        val storeInfo = getScreenState().value as? QrResult.StoreInfo ?: return

        // Runs before progress is raised, so an offline call posts only INTERNET_INACTIVE and
        // never shows loading. LiveData.value must be set on the main thread, so this method must
        // be called from it.
        if (!NetworkUtils.isConnected()) {
            connectivityState.value = ConnectivityValidation.INTERNET_INACTIVE
            return
        }

        // Set synchronously here; the Rx callbacks use postValue instead, which may be called from
        // any thread.
        progress.value = true

        // The token fetch runs first and flatMap feeds its token into the store request. A failure
        // in either stage reaches the same ErrorConsumer below.
        val disposable = getOAuthTokenUseCase.execute()
            .flatMap { token ->
                val params = mapOf(
                    "REQUEST_TOKEN" to token,
                    "REQUEST_BODY" to GetStoreRequest(
                        GetStoreData(
                            outletCode = storeInfo.outletCode,
                            orderType = "PNP"
                        )
                    )
                )
                getStoreUserCase.build(params)
            }
            .subscribe({ outlet ->
                progress.postValue(false)
                // The scanned table goes with the outlet, as in processTableService.
                outletState.postValue(outlet.copy(tableId = storeInfo.tableNo ?: ""))
            }, object : ErrorConsumer() {
                // The when branches are tested top to bottom, so an exception that matches more
                // than one type is handled by the first match.
                override fun onError(it: KFCHttpException) {
                    progress.postValue(false)
                    // An errorId of 0 is treated as "no id" in the server branch and in the
                    // fallback branch.
                    val errorId = it.errorId
                    when (it) {
                        is KFCClosedOrMaintenanceExceptionPNP -> {
                            errorState.postValue(Resource(ScanQRValidation.CLOSED_OR_MAINTENANCE_1158, errorId))
                        }
                        is KFCReviewOrderOperationalHoursException -> {
                            errorState.postValue(
                                Resource(
                                    ScanQRValidation.OPERATIONAL_HOURS_NOT_MATCH_1149,
                                    errorId
                                )
                            )
                        }
                        is KFCNotServingDeliveryException -> {
                            errorState.postValue(Resource(ScanQRValidation.ERROR, errorId))
                        }
                        is KFCNetWorkException -> {
                            // Only the status is posted; the errorId is dropped for network
                            // failures.
                            errorState.postValue(Resource(ExceptionStatus.NO_CONNECTION))
                        }
                        is KFCServerException -> {
                            // The cast to Any is needed because one branch yields the message text
                            // and the other the numeric id. For example, errorId 42 gives payload
                            // 42, while errorId 0 gives the message text.
                            val errorMessage = (if (errorId == 0) it.errorMessage else errorId) as Any
                            errorState.postValue(Resource(ExceptionStatus.SERVER_CONNECTION, errorMessage))
                        }
                        else -> {
                            // Falls back in order: a non-zero id, then a non-blank message, and
                            // otherwise the generic handler, which posts to the inherited errors
                            // rather than to errorState.
                            if (errorId != 0) {
                                errorState.postValue(Resource(ScanQRValidation.ERROR, errorId))
                            } else if (NonBlankChecker.isNonBlank(it.errorMessage)) {
                                errorState.postValue(Resource(ScanQRValidation.ERROR, it.errorMessage))
                            } else {
                                it.handleException<Resource<Any>>({ res -> errors.postValue(res) })
                            }
                        }
                    }
                }
            })
        // Registers the subscription with BaseViewModel.
        addDisposable(disposable)
    }

    /**
     * Resolves the link with Firebase Dynamic Links. Only a VoucherQrInternal result continues,
     * into processQrVoucher with its value. Any other link, a failure or a cancellation posts
     * Empty. Each listener clears progress, and processQrVoucher raises it again.
     */
    fun processDeeplink(deeplink: Uri) {
        progress.value = true
        val task = dynamicLinks.getDynamicLink(deeplink)
        task.addOnSuccessListener {
            progress.postValue(false)
            val initialDeepLink = AppDeepLink.parseDeepLink(AppDeepLink.extractLinkUri(it.link))
            if (initialDeepLink is AppDeepLink.VoucherQrInternal) {
                // Task listeners registered without an executor run on the main thread, so the
                // main-thread value writes inside processQrVoucher are valid here.
                processQrVoucher(initialDeepLink.value)
            } else {
                getScreenState().postValue(QrResult.Empty)
            }
        }.addOnFailureListener { cause ->
            timber.log.Timber.e(cause)
            progress.postValue(false)
            screenState.postValue(QrResult.Empty)
        }.addOnCanceledListener {
            timber.log.Timber.w("getDynamicLink task is canceled")
            progress.postValue(false)
            screenState.postValue(QrResult.Empty)
        }
    }

    /**
     * Works like proceedStoreInfo but takes the ids directly instead of reading screenState. It
     * also sends the table id as plateNumber in the request.
     */
    fun processTableService(tableId: String, storeId: String) {
        if (!NetworkUtils.isConnected()) {
            connectivityState.value = ConnectivityValidation.INTERNET_INACTIVE
            return
        }

        progress.value = true

        val disposable = getOAuthTokenUseCase.execute()
            .flatMap { token ->
                val params = mapOf(
                    "REQUEST_TOKEN" to token,
                    "REQUEST_BODY" to GetStoreRequest(
                        GetStoreData(
                            outletCode = storeId,
                            orderType = "PNP",
                            plateNumber = tableId
                        )
                    )
                )
                getStoreUserCase.build(params)
            }
            .subscribe({ outlet ->
                progress.postValue(false)
                // Attaches the table id to the returned outlet, so observers of getOutlet receive
                // the store and the table together.
                val result = outlet.copy(tableId = tableId)
                outletState.postValue(result)
            }, object : ErrorConsumer() {
                // Maps errors the same way as proceedStoreInfo, with the same branch order and the
                // same errorId 0 handling.
                override fun onError(it: KFCHttpException) {
                    progress.postValue(false)
                    val errorId = it.errorId
                    when (it) {
                        is KFCClosedOrMaintenanceExceptionPNP -> {
                            errorState.postValue(Resource(ScanQRValidation.CLOSED_OR_MAINTENANCE_1158, errorId))
                        }
                        is KFCReviewOrderOperationalHoursException -> {
                            errorState.postValue(
                                Resource(
                                    ScanQRValidation.OPERATIONAL_HOURS_NOT_MATCH_1149,
                                    errorId
                                )
                            )
                        }
                        is KFCNotServingDeliveryException -> {
                            errorState.postValue(Resource(ScanQRValidation.ERROR, errorId))
                        }
                        is KFCNetWorkException -> {
                            errorState.postValue(Resource(ExceptionStatus.NO_CONNECTION))
                        }
                        is KFCServerException -> {
                            val errorMessage = (if (errorId == 0) it.errorMessage else errorId) as Any
                            errorState.postValue(Resource(ExceptionStatus.SERVER_CONNECTION, errorMessage))
                        }
                        else -> {
                            if (errorId != 0) {
                                errorState.postValue(Resource(ScanQRValidation.ERROR, errorId))
                            } else if (NonBlankChecker.isNonBlank(it.errorMessage)) {
                                errorState.postValue(Resource(ScanQRValidation.ERROR, it.errorMessage))
                            } else {
                                it.handleException<Resource<Any>>({ res -> errors.postValue(res) })
                            }
                        }
                    }
                }
            })
        addDisposable(disposable)
    }

    /**
     * Posts nothing unless the session, the Firebase uid and the phone hash are all non-empty, so
     * observers of getBitmap see no update in that case. For example, uid "u1", session "s9" and
     * hash "h" give the content "u1|s9|h". The optional bitmap is passed unchanged to
     * createQrCode.
     */
    fun generateQrCode(width: Int, height: Int, bitmap: Bitmap?) {
        val storeId = sharedPrefs.session
        // A signed-out user yields "", which fails the check below.
        val firebaseUserId = auth.currentUser?.uid ?: ""
        val phoneNumberHash = sharedPrefs.userPhoneNumber

        if (storeId.isNotEmpty() && firebaseUserId.isNotEmpty() && phoneNumberHash.isNotEmpty()) {
            // The QR payload joins the three values with '|'
            val content = "$firebaseUserId|$storeId|$phoneNumberHash"
            val qrBitmap = QrCodeGenerator().createQrCode(content, width, height, bitmap)
            bitmapState.postValue(qrBitmap)
        }
    }

    /**
     * Decoded text goes to processScanResult. A decode failure is logged and reported on
     * resultState as InvalidQrResult, not on errorState.
     */
    fun decodeQr(bitmap: Bitmap) {
        val disposable = decodeQrUseCase.decode(bitmap)
            .subscribe({
                processScanResult(it)
            }, object : ErrorConsumer() {
                override fun onError(it: KFCHttpException) {
                    timber.log.Timber.e(it)
                    resultState.postValue(DorlaZaResult.InvalidQrResult)
                }
            })
        addDisposable(disposable)
    }

    /**
     * Sends the raw voucher text under "qr_data". Success posts SuccessResult, and the error codes
     * listed below become specific results on resultState.
     */
    fun processQrVoucher(value: String) {
        if (!NetworkUtils.isConnected()) {
            connectivityState.value = ConnectivityValidation.INTERNET_INACTIVE
            return
        }

        // Like the store lookups, the connectivity check comes first, so an offline call never
        // raises progress.
        progress.value = true

        val params = mapOf("qr_data" to value)
        val disposable = processQrVoucherUseCase.build(params)
            .subscribe({
                progress.postValue(false)
                resultState.postValue(DorlaZaResult.SuccessResult)
            }, object : ErrorConsumer() {
                override fun onError(it: KFCHttpException) {
                    progress.postValue(false)
                    // Codes are compared as strings. Any code not listed, including a missing one,
                    // goes to the generic handler and then to the inherited errors.
                    when (it.errorCode) {
                        "7001" -> resultState.postValue(DorlaZaResult.ExpiredResult)
                        "7002" -> resultState.postValue(DorlaZaResult.AlreadyScannedResult)
                        "7003" -> resultState.postValue(DorlaZaResult.InvalidQrResult)
                        "7004" -> resultState.postValue(DorlaZaResult.SetupNotFoundResult)
                        else -> it.handleException<Resource<Any>>({ res -> errors.value = res })
                    }
                }
            })

        addDisposable(disposable)
    }

    /**
     * Runs in viewModelScope, whose dispatcher is the main thread, so the direct value writes are
     * valid. The checks run in order: store info parsing first, then the link markers, and any
     * text matching none of them is treated as a voucher.
     */
    fun processScanResult(value: String) = viewModelScope.launch {
        val outletResult = parseStoreInfo(value)

        when {
            // For example, a parse result of ["A12", "5"] gives StoreInfo("A12", "5"). A
            // one-element result leaves tableNo null, and getOrElse never needs its default
            // because the list is non-empty.
            outletResult.isNotEmpty() -> {
                screenState.value = QrResult.StoreInfo(
                    outletCode = outletResult.getOrElse(0) { "" },
                    tableNo = outletResult.getOrNull(1)
                )
            }
            value.contains("onelink.to") -> {
                screenState.value = QrResult.Link(value)
            }
            value.contains("orders.page.example") -> {
                // The text is parsed into a Uri, which VoucherQrInternal carries as is.
                val uri = value.toUri()
                screenState.value = QrResult.VoucherQrInternal(uri)
            }
            value.contains("orders.example") -> {
                // Short links are resolved first; the result carries the store (sid) and table (tid) ids
                progress.value = true
                // Progress stays raised while the short link resolves, and both branches below
                // clear it.
                val resolved = AppDeepLink.resolveShortLink(value)
                val sid = AppDeepLink.getQueryParam(resolved, "sid")
                val tid = AppDeepLink.getQueryParam(resolved, "tid")

                // Both ids are required; if either query parameter is empty, the result is Empty
                // rather than a partial PnpInfo.
                if (sid.isNotEmpty() && tid.isNotEmpty()) {
                    progress.value = false
                    screenState.value = QrResult.PnpInfo(sid, tid)
                } else {
                    progress.value = false
                    screenState.value = QrResult.Empty
                }
            }
            else -> {
                // Any text matching no earlier check, including arbitrary text, lands here as a
                // Voucher.
                screenState.value = QrResult.Voucher(value)
            }
        }
    }
}
