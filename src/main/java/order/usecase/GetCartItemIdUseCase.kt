package order.usecase

import app.order.OrderApi
import app.rx.FlowableSchedulerTransformer
import io.reactivex.Maybe

/**
 * Use case for getting menu item id in cart related to menu item info [MenuEntity]
 */
class GetCartItemIdUseCase(private val repository: OrderApi) {

    /**
     * The lookup needs the item code together with the group code.
     */
    fun getCartItemId(menuItemCode: String, menuGroupCode: String): Maybe<Long> =
        repository.getOrderNumber(menuItemCode, menuGroupCode).compose(FlowableSchedulerTransformer())
}
