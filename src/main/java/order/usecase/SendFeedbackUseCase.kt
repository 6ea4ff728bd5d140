/*
 * Submits feedback by forwarding the whole argument map to OrderApi.submitFeedback;
 * CheckFeedbackUseCase has the same pass-through shape with checkFeedback.
 */
package order.usecase

import app.order.OrderApi
import app.usecase.base.SingleUseCase
import com.cymero.mobile.domain.order.entity.FeedbackEntity
import io.reactivex.Single

/**
 * Use case for sending feedback
 */
class SendFeedbackUseCase(private val repository: OrderApi) : SingleUseCase<FeedbackEntity>() {

    override fun build(data: Map<String, Any?>): Single<FeedbackEntity> = repository.submitFeedback(data)
}
