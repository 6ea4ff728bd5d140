/*
 * Checks feedback by handing the whole argument map unchanged to OrderApi.checkFeedback; no keys
 * are read or validated here.
 */
package order.usecase

import app.order.OrderApi
import app.usecase.base.SingleUseCase
import com.cymero.mobile.domain.order.entity.CheckFeedbackEntity
import io.reactivex.Single

/**
 * Use case for checking feedback
 */
class CheckFeedbackUseCase(private val repository: OrderApi) : SingleUseCase<CheckFeedbackEntity>() {

    override fun build(data: Map<String, Any?>): Single<CheckFeedbackEntity> = repository.checkFeedback(data)
}
