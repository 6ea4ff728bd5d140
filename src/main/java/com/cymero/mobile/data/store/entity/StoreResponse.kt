package com.cymero.mobile.data.store.entity

import androidx.annotation.Keep as Keep2

/**
 * Gson can leave data null, despite its type, when the payload omits it.
 */
@Keep2
class StoreResponse(
    var code: String,
    var message: String,
    var data: StoreDataResult,
)
