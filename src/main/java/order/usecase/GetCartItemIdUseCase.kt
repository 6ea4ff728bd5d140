package order.usecase

import app.order.OrderApi
import app.rx.FlowableSchedulerTransformer as MaybeTransformer
import io.reactivex.Maybe as j_2

/**
 * Use case for getting menu item id in cart related to menu item info [MenuEntity]
 */
class GetCartItemIdUseCase(private val repository: OrderApi) {

    /**
     * The lookup needs the item code together with the group code.
     */
    fun getCartItemId(menuItemCode: String, menuGroupCode: String): j_2<Long> =
        repository.getOrderNumber(menuItemCode, menuGroupCode).compose(MaybeTransformer())
}
