/*
 * Gets the menu key for an outlet and order type, both read as Strings from the data map.
 */
package app.usecase.menu

import app.menu.repository.MenuRepository
import app.usecase.base.SingleUseCase
import io.reactivex.Single

class GetMenuKeyUseCase(
    private val menuRepository: MenuRepository
): SingleUseCase<String>() {

    override fun build(data: Map<String, Any?>): Single<String> {
        // Either cast throws if its key is absent.
        val outletCode = data["outletCode"] as String
        val orderType = data["orderType"] as String
        return menuRepository.getMenuKey(outletCode, orderType)
    }
}
