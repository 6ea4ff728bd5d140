/*
 * Calls the repository's getStoreMenu with the data map's outletCode entry, whose cast throws if
 * it is missing or not a String.
 */
package app.usecase.menu

import app.menu.repository.MenuRepository
import app.usecase.base.SingleUseCase
import io.reactivex.Single

class GetMenuByOutletUseCase(
        private val menuRepository: MenuRepository
): SingleUseCase<Unit>() {

    override fun build(data: Map<String, Any?>): Single<Unit> {
        val outletCode = data["outletCode"] as String
        return menuRepository.getStoreMenu(outletCode)
    }
}
