package app.usecase.menu

import app.menu.repository.MenuRepository
import app.usecase.base.SingleUseCase
import gf.u_2

class FetchMenuUseCase(
    private val menuRepository: MenuRepository
): SingleUseCase<Unit>() {

    /**
     * "outletCode" and "menuVersion" must both hold Strings; a missing key throws when execute is
     * called.
     */
    override fun buildSingle(data: Map<String, Any>): u_2<Unit> {
        val outletCode = data["outletCode"] as String
        val menuVersion = data["menuVersion"] as String
        return menuRepository.fetchMenu(outletCode, menuVersion)
    }
}
