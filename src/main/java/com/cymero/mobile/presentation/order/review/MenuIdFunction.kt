/*
 * Ignores its Boolean input and asks shoppingCartMenuIdUseCaseValue for the cart item id of the
 * stored item and group codes, returned as a MaybeSource.
 */
package com.cymero.mobile.presentation.order.review

import io.reactivex.MaybeSource

class MenuIdFunction(
    private val model: ReviewOrderViewModel,
    private val menuItemCode: String,
    private val menuGroupCode: String
) : (Boolean) -> MaybeSource<out Long> {

    override fun invoke(value: Boolean): MaybeSource<out Long> {
        return model.shoppingCartMenuIdUseCaseValue.getCartItemId(
            menuItemCode,
            menuGroupCode
        )
    }
}
