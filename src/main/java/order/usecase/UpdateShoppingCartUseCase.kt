package order.usecase

import app.order.OrderApi
import app.rx.SchedulerCompletableTransformer
import com.cymero.mobile.domain.menu.entity.MenuEntity
import io.reactivex.Completable

class UpdateShoppingCartUseCase(private val repository: OrderApi) {

    /**
     * The repository result is wrapped with SchedulerCompletableTransformer; no argument map is involved.
     */
    fun updateShoppingCart(menu: MenuEntity): Completable =
        repository.addToCart(menu).compose(SchedulerCompletableTransformer())
}
