package app.ordertype3

import com.cymero.mobile.data.ordertype.OrderTypeDataSource
import com.cymero.mobile.domain.ordertype.entity.OrderTypeEntity
import io.reactivex.Single
import app.ordertype.source.OrderTypeDataSource as OrderTypeRepository

/**
 * Implementation of the repository for order type management.
 *
 * Delegates order type requests to the API.
 */
class OrderTypeRepositoryImpl(
    private val api: OrderTypeDataSource
) : OrderTypeRepository {

    /**
     * Retrieves available order types from the API, passing the
     * authentication token and the request body.
     */
    override fun fetchOrderTypes(
        token: String,
        body: Map<String, String>
    ): Single<List<OrderTypeEntity>> {
        // Passes token and body through unchanged; errors and emissions come straight from the
        // data source.
        return api.fetchOrderTypes(token, body)
    }

}
