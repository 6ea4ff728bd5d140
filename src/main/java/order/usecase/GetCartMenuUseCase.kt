package order.usecase

import app.order.OrderApi
import app.rx.FlowableSchedulerTransformer
import com.cymero.mobile.domain.menu.entity.MenuEntity
import io.reactivex.Maybe

/**
 * Use case for getting menu item information from the shopping cart
 */
class GetCartMenuUseCase(private val repository: OrderApi) {

    /**
     * Looks up by a Long cart key, the type GetCartItemIdUseCase produces.
     */
    fun getCartMenu(data: Long): Maybe<MenuEntity> =
        repository.getMenuById(data).compose(FlowableSchedulerTransformer())
}
