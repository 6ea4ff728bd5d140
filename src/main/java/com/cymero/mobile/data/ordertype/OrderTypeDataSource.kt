/*
 * Declares the data-layer contract for loading order types as a single RxJava result.
 */
package com.cymero.mobile.data.ordertype

import com.cymero.mobile.domain.ordertype.entity.OrderTypeEntity
import io.reactivex.Single

interface OrderTypeDataSource {
    fun fetchOrderTypes(token: String, body: Map<String, String>): Single<List<OrderTypeEntity>>
}
