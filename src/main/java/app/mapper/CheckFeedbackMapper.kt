/*
 * Builds a feedback-check entity from the response, setting askFeedback only when data is present.
 */
package app.mapper

import com.cymero.mobile.data.order.entity.CheckFeedbackResponse
import com.cymero.mobile.domain.order.entity.CheckFeedbackEntity
import request.RequestMapper

object CheckFeedbackMapper : RequestMapper<CheckFeedbackResponse, CheckFeedbackEntity>() {
    override fun doMap(oldItem: CheckFeedbackResponse): CheckFeedbackEntity {
        val newItem = CheckFeedbackEntity()
        // When data is null the entity keeps its constructor default; a null askFeedback becomes
        // false.
        oldItem.data?.let {
            newItem.askFeedback = it.askFeedback ?: false
        }
        return newItem
    }
}
