package com.cymero.mobile.presentation.order.review

import com.cymero.mobile.data.payment.entity.LinkGoPayAccountRequest
import com.cymero.mobile.domain.payment.entity.LinkGoPayAccountEntity
import com.cymero.mobile.extension.stripIndonesiaCountryCode
import gf.y_2

class LinkGoPayAccountFunction(
    private val model: ReviewOrderViewModel,
    private val merchantId: String
) : (String) -> y_2<out LinkGoPayAccountEntity> {

    override fun invoke(token: String): y_2<out LinkGoPayAccountEntity> {
        // The stored phone number is sent with its Indonesia country code stripped, and "62" goes
        // as a separate field.
        return model.linkGoPayUseCase.linkAccount(
            token,
            LinkGoPayAccountRequest(
                merchantId,
                stripIndonesiaCountryCode(model.sharedPrefsValue.getPhoneNumber()),
                "62"
            )
        )
    }
}
