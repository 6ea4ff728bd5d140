/*
 * Hands the whole data map to the repository's getMenuSetItems, so the keys it needs are read
 * there, not here.
 */
package app.usecase.menu

import app.menu.repository.MenuRepository
import app.usecase.base.SingleUseCase
import com.cymero.mobile.domain.menu.entity.MenuSetItem
import io.reactivex.Single

class GetMenuSetItemsUseCase(
    private val menuRepository: MenuRepository
): SingleUseCase<List<MenuSetItem>>() {

    override fun build(data: Map<String, Any?>): Single<List<MenuSetItem>> =
        menuRepository.getMenuSetItems(data)
}
