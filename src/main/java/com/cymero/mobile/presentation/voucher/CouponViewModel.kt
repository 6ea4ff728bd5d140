/*
 * Redeems a voucher for the user and publishes the outcome through LiveData. Without a connection
 * it only raises a no-connection error event; otherwise it sets both loading flags, fetches a user
 * token, passes it to the redeem call, and on success or HTTP error clears the flags and posts a
 * RedeemVoucherEntity.
 */
package com.cymero.mobile.presentation.voucher

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import base.BaseViewModel
import com.cymero.mobile.data.common.exceptions.KFCHttpException
import com.cymero.mobile.data.voucher.entity.RedeemVoucherRequestData
import com.cymero.mobile.domain.voucher.entity.RedeemVoucherEntity
import com.cymero.mobile.utils.ConnectionUtils
import errors.ConnectionError
import errors.ErrorCallback
import event.Event
import user.UserTokenUseCase
import voucher.PostBuyVouchersUseCase

class CouponViewModel(
  private val postBuyVouchersUseCase: PostBuyVouchersUseCase,
  private val getUserTokenUseCase: UserTokenUseCase
) : BaseViewModel() {

  private val loading = MutableLiveData<Boolean>()
  val isLoading: LiveData<Boolean> = loading

  private val mutableRedeemResult = MutableLiveData<RedeemVoucherEntity>()
  val redeemResult: LiveData<RedeemVoucherEntity> = mutableRedeemResult

  fun postRedeemVoucher(voucherId: String) {
    if (!ConnectionUtils.isConnected()) {
      errorEvent().value = Event(ConnectionError.NO_CONNECTION)
      return
    }
    // The local flag is set synchronously, so it already reads true before the request starts.
    loading.value = true
    loadingState().postValue(true)
    // flatMap runs the redeem call only after the token arrives, so a token error ends the chain
    // without any redeem call.
    val disposable = getUserTokenUseCase.execute()
      .flatMap { token ->
        postBuyVouchersUseCase.redeem(token, RedeemVoucherRequestData(voucherId))
      }
      .subscribe(
        { redeemVoucherEntity ->
          loading.postValue(false)
          mutableRedeemResult.postValue(redeemVoucherEntity)
          loadingState().postValue(false)
        },
        object : ErrorCallback {
          override fun onError(it: KFCHttpException) {
            loading.postValue(false)
            loadingState().postValue(false)
            // Failures also go to redeemResult, with a null message or code posted as an empty
            // string.
            mutableRedeemResult.postValue(
              RedeemVoucherEntity(
                message = it.errorMessage() ?: "",
                code = it.errorCode() ?: ""
              )
            )
          }
        }
      )
    addDisposable(disposable)
  }
}
