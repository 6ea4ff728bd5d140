/*
 * Builds a delivery-price request from the captured cart and runs it with the token given at
 * invocation time, turning the use case result into a Maybe.
 */
package com.cymero.mobile.presentation.order.review

import com.cymero.mobile.domain.deliveryMethod.entity.DeliveryPriceEntity
import com.cymero.mobile.domain.menu.entity.ShoppingCartEntity
import com.cymero.mobile.utils.DeliveryPriceMapper
import io.reactivex.MaybeSource

internal class DeliveryPriceRequestFunction(
        val shoppingCart: ShoppingCartEntity,
        private val viewModel: ReviewOrderViewModel
) : (String) -> MaybeSource<out DeliveryPriceEntity> {
    override fun invoke(token: String) = with(viewModel) {
        // The use case receives the token and the body in one map under these two keys, and the
        // cart's own delivery type goes to the mapper alongside the cart.
        deliveryPriceUseCaseValue.execute(
                mapOf(
                        "REQUEST_TOKEN" to token,
                        "REQUEST_BODY" to DeliveryPriceMapper.toDeliveryPriceRequest(
                                shoppingCart.deliveryType, shoppingCart
                        )
                )
        ).toMaybe()
    }
}
