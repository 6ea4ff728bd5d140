/*
 * Turns the raw payment result string from the activity into an OttoPayResultEntity and publishes
 * it through resultLiveData, which the activity observes. regenerateLiveData is exposed for the
 * activity's regenerate observer.
 */
package com.cymero.mobile.presentation.common.ottopay

import androidx.lifecycle.MutableLiveData
import app.common.result.Resource
import app.payresult.OttoPayResultEntity
import com.cymero.mobile.R
import com.cymero.mobile.presentation.common.base.BaseViewModel
import order.usecase.UploadOrderUseCase

class OttoPayPaymentResultViewModel(
    private val regenerateOttopaySecurePageSchemaUseCase: UploadOrderUseCase
) : BaseViewModel() {
    val resultLiveData = MutableLiveData<OttoPayResultEntity>()
    val regenerateLiveData = MutableLiveData<Resource<String>>()

    /**
     * Matching is exact and case-sensitive. "success" and "failed" each carry their own icon and
     * message with an OK button, and "merchant" carries only the string. Anything else, such as
     * "SUCCESS", yields the default entity. It assigns value, so it must be called on the main
     * thread.
     */
    fun processResult(result: String) {
        when (result) {
            "success" -> {
                resultLiveData.value = OttoPayResultEntity(
                    result = result,
                    imageResource = R.drawable.ic_payment_success,
                    descriptionResource = R.string.ottopay_payment_success,
                    buttonResource = R.string.ok
                )
            }

            "failed" -> {
                resultLiveData.value = OttoPayResultEntity(
                    result = result,
                    imageResource = R.drawable.ic_payment_failed,
                    descriptionResource = R.string.ottopay_payment_failed,
                    buttonResource = R.string.ok
                )
            }

            "merchant" -> {
                resultLiveData.value = OttoPayResultEntity(
                    result = result
                )
            }

            else -> {
                resultLiveData.value = OttoPayResultEntity()
            }
        }
    }
}
