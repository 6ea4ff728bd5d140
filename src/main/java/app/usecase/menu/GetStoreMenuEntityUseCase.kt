/*
 * Passes the data map unchanged to getStoreMenuEntity; through execute, the resulting
 * StoreMenuEntity arrives on the main thread.
 */
package app.usecase.menu

import app.menu.repository.MenuRepository
import app.usecase.base.SingleUseCase
import com.cymero.mobile.domain.menu.entity.StoreMenuEntity
import io.reactivex.Single

class GetStoreMenuEntityUseCase(
    private val menuRepository: MenuRepository
): SingleUseCase<StoreMenuEntity>() {

    override fun build(data: Map<String, Any?>): Single<StoreMenuEntity> =
        menuRepository.getStoreMenuEntity(data)
}
