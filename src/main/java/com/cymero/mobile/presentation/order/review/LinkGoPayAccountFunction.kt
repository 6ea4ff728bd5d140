/*
 * Turns a token into a single-value account-link call whose request holds the stored merchantId,
 * the saved phone number after stripIndonesiaCountryCode, and the literal "62".
 */
package com.cymero.mobile.presentation.order.review

import com.cymero.mobile.data.payment.entity.LinkGoPayAccountRequest
import com.cymero.mobile.domain.payment.entity.LinkGoPayAccountEntity
import com.cymero.mobile.extension.stripIndonesiaCountryCode
import io.reactivex.SingleSource

class LinkGoPayAccountFunction(
    private val model: ReviewOrderViewModel,
    private val merchantId: String
) : (String) -> SingleSource<out LinkGoPayAccountEntity> {

    override fun invoke(token: String): SingleSource<out LinkGoPayAccountEntity> {
        return model.linkGoPayUseCase.linkAccount(
            token,
            LinkGoPayAccountRequest(
                merchantId,
                model.sharedPrefsValue.userPhoneNumber.stripIndonesiaCountryCode(),
                "62"
            )
        )
    }
}
