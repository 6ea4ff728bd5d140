/*
 * Use case that loads the order type list by taking a token and an optional body from its input
 * map and passing them to the data source.
 */
package app.ordertype2

import app.ordertype.source.OrderTypeDataSource
import app.usecase.base.SingleUseCase
import com.cymero.mobile.domain.ordertype.entity.OrderTypeEntity
import io.reactivex.Single

class OrderTypeListLoader(
    private val repository: OrderTypeDataSource
) : SingleUseCase<List<OrderTypeEntity>>() {

    override fun build(data: Map<String, Any?>): Single<List<OrderTypeEntity>> {
        // Throws if REQUEST_TOKEN is missing or not a String; a missing or non-map body becomes an
        // empty map.
        val requestToken = data["REQUEST_TOKEN"] as String
        val requestBody = data["REQUEST_BODY"] as? Map<String, String> ?: emptyMap()
        return repository.fetchOrderTypes(requestToken, requestBody)
    }
}
