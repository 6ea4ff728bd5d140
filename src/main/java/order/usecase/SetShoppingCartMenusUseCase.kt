/*
 * The ShoppingCartEntity under "SHOPPING_CART_MENUS" goes to OrderApi.validateCart, whose Boolean
 * Single is returned; a missing or wrongly typed entry makes build throw.
 */
package order.usecase

import app.order.OrderApi
import app.usecase.base.SingleUseCase
import com.cymero.mobile.domain.menu.entity.ShoppingCartEntity
import io.reactivex.Single

class SetShoppingCartMenusUseCase(private val repository: OrderApi) : SingleUseCase<Boolean>() {

    override fun build(data: Map<String, Any?>): Single<Boolean> {
        val shoppingCartEntity = data["SHOPPING_CART_MENUS"] as ShoppingCartEntity
        return repository.validateCart(shoppingCartEntity)
    }
}
