/*
 * Gson target for the store response envelope: a code, a message and one store record.
 */
package com.cymero.mobile.data.store.entity

import androidx.annotation.Keep

@Keep
class StoreResponse(
    var code: String,
    var message: String,
    var data: StoreDataResult,
)
