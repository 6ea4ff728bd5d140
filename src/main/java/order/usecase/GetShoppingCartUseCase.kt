/*
 * Loads the shopping cart from OrderApi.getShoppingCart as a Single; the argument map is ignored,
 * so an empty map suffices.
 */
package order.usecase

import app.order.OrderApi
import app.usecase.base.SingleUseCase
import com.cymero.mobile.domain.menu.entity.ShoppingCartEntity
import io.reactivex.Single

class GetShoppingCartUseCase(private val repository: OrderApi) : SingleUseCase<ShoppingCartEntity>() {

    override fun build(data: Map<String, Any?>): Single<ShoppingCartEntity> = repository.getShoppingCart()
}
