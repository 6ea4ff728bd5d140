package app.usecase.menu

import app.menu.repository.MenuRepository
import app.usecase.base.SingleUseCase
import com.cymero.mobile.domain.menu.entity.StoreMenuEntity
import gf.u_2

class GetStoreMenuEntityUseCase(
    private val menuRepository: MenuRepository
): SingleUseCase<StoreMenuEntity>() {

    /**
     * No keys are checked here; the repository receives the map unchanged.
     */
    override fun buildSingle(data: Map<String, Any>): u_2<StoreMenuEntity> =
        menuRepository.getStoreMenuEntity(data)
}
