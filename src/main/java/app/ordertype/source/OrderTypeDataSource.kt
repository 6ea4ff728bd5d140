/*
 * Contract for loading order types with a token and string query parameters, emitted once as a
 * Single list.
 */
package app.ordertype.source

import com.cymero.mobile.domain.ordertype.entity.OrderTypeEntity
import io.reactivex.Single

interface OrderTypeDataSource {
    fun fetchOrderTypes(token: String, params: Map<String, String>): Single<List<OrderTypeEntity>>
}
