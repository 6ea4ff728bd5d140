/*
 * Contract for fetching promotions by type: it takes a token and a request body and emits the
 * domain entities as one RxJava Single.
 */
package com.cymero.mobile.data.promotion

import com.cymero.mobile.data.promotion.entity.PromotionByTypeRequest
import com.cymero.mobile.domain.promotion.entity.PromotionByTypeEntity
import io.reactivex.Single

interface PromotionRemoteSource {
    fun fetchPromotionsByType(
        token: String,
        body: PromotionByTypeRequest
    ): Single<List<PromotionByTypeEntity>>
}
