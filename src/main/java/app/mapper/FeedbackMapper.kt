/*
 * Maps a feedback response to an entity whose isRedirect flag comes from the response data.
 */
package app.mapper

import com.cymero.mobile.data.order.entity.FeedbackResponse
import com.cymero.mobile.domain.order.entity.FeedbackEntity
import request.RequestMapper

object FeedbackMapper : RequestMapper<FeedbackResponse, FeedbackEntity>() {
    override fun doMap(oldItem: FeedbackResponse): FeedbackEntity {
        val newItem = FeedbackEntity()
        // Null data leaves the entity's default isRedirect untouched, while a null isRedirect
        // inside data is stored as false.
        oldItem.data?.let {
            newItem.isRedirect = it.isRedirect ?: false
        }
        return newItem
    }
}
