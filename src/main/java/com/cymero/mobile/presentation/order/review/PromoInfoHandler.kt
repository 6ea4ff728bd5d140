/*
 * Applies fetched promotion info. It ends promo loading, publishes the info, and then either goes
 * straight to order calculation or, for a real promotion, stores its id and fetches its schema for
 * the captured outlet.
 */
package com.cymero.mobile.presentation.order.review

import com.cymero.mobile.domain.order.entity.GetPromoInfoEntity

internal class PromoInfoHandler(
    private val viewModel: ReviewOrderViewModel,
    private val outletCode: String
) : (Any) -> Unit {
    override fun invoke(result: Any) {
        val getPromoInfoResult = result as GetPromoInfoEntity
        viewModel.apply {
            promoLoadingLive.value = false
            when (val id = getPromoInfoResult.id) {
                // no promotion available
                0 -> {
                    promoInfoResult.value = getPromoInfoResult
                    requestCalculateOrderFromCart()
                }
                else -> {
                    promoSchemaId = id
                    // The app language is written onto the entity before it is published, so
                    // observers see it already set.
                    getPromoInfoResult.language = sharedPrefsValue.appLanguage
                    promoInfoResult.value = getPromoInfoResult
                    fetchPromoSchemaFor(id, outletCode, goPayAmountValue, rewardMenuCodes)
                }
            }
        }
    }
}
