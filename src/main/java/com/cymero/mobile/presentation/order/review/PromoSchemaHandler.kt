/*
 * Applies a promotion schema result by publishing eligibility as an event, with the reward value
 * converted to an Int. In both outcomes the order is then recalculated from the cart.
 */
package com.cymero.mobile.presentation.order.review

import com.cymero.mobile.domain.order.entity.PromoSchemaEntity
import com.cymero.mobile.presentation.order.menu.PromoSchemaStatus
import app.common.result.Resource

internal class PromoSchemaHandler(val viewModel: ReviewOrderViewModel) : (Any) -> Unit {
    override fun invoke(result: Any) {
        val promoSchemaResult = result as PromoSchemaEntity
        viewModel.apply {
            promoLoadingLive.value = false
            if (promoSchemaResult.isEligible) {
                // pointsToUse takes the schema id, not the reward value.
                pointsToUse = promoSchemaResult.id
                promoSchemaEvent.setValue(
                        Resource(
                                status = PromoSchemaStatus.ELIGIBLE,
                                data = promoSchemaResult.rewardValue.toInt()
                        )
                )
            } else {
                promoSchemaEvent.setValue(Resource(status = PromoSchemaStatus.NOT_ELIGIBLE))
            }
            requestCalculateOrderFromCart()
        }
    }
}
