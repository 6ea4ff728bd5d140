/*
 * Passes two String entries of the data map to the repository's fetchMenu.
 */
package app.usecase.menu

import app.menu.repository.MenuRepository
import app.usecase.base.SingleUseCase
import io.reactivex.Single

class FetchMenuUseCase(
    private val menuRepository: MenuRepository
): SingleUseCase<Unit>() {

    override fun build(data: Map<String, Any?>): Single<Unit> {
        // The outletCode value becomes fetchMenu's menuKey; a missing or non-String entry throws
        // here.
        val outletCode = data["outletCode"] as String
        val menuVersion = data["menuVersion"] as String
        return menuRepository.fetchMenu(outletCode, menuVersion)
    }
}
