package com.cymero.mobile.presentation.order.review

import gf.l_2

class MenuIdFunction(
    private val model: ReviewOrderViewModel,
    private val menuItemCode: String,
    private val menuGroupCode: String
) : (Boolean) -> l_2<out Long> {

    /**
     * Ignores the Boolean input; the lookup depends only on the codes given at construction.
     */
    override fun invoke(value: Boolean): l_2<out Long> {
        return model.shoppingCartMenuIdUseCaseValue.getMenuId(
            menuItemCode,
            menuGroupCode
        )
    }
}
