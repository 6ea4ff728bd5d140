package app.usecase.menu

import app.menu.repository.MenuRepository
import app.usecase.base.SingleUseCase
import com.cymero.mobile.domain.menu.entity.MenuSetItem
import gf.u_2

class GetMenuSetItemsUseCase(
    private val menuRepository: MenuRepository
): SingleUseCase<List<MenuSetItem>>() {

    /**
     * No keys are checked here; the repository receives the map unchanged.
     */
    override fun buildSingle(data: Map<String, Any>): u_2<List<MenuSetItem>> =
        menuRepository.getMenuSetItems(data)
}
