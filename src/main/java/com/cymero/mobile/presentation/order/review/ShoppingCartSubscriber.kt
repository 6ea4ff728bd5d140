/*
 * On a Boolean result, publishes the cart entity given at construction to shoppingCartUpdate; the
 * cast throws for null or non-Boolean values.
 */
package com.cymero.mobile.presentation.order.review

import com.cymero.mobile.domain.menu.entity.ShoppingCartEntity
import io.reactivex.functions.Consumer

class ShoppingCartSubscriber(
    private val model: ReviewOrderViewModel,
    private val shoppingCartEntity: ShoppingCartEntity
) : Consumer<Any?> {

    override fun accept(value: Any?) {
        value as Boolean
        model.shoppingCartUpdate.value = shoppingCartEntity
    }
}
