package usecase

import android.net.Uri
import app.usecase.base.SingleUseCase
import io.reactivex.Single
import payment.PaymentApi

class FetchPrivacyPolicyUseCase(private val repository: PaymentApi) : SingleUseCase<Uri>() {
    /**
     * Passes the map unchanged; "IS_TERMS" picks the terms page (true) or the privacy policy.
     */
    override fun build(data: Map<String, Any?>): Single<Uri> = repository.buildUri(data)
}
