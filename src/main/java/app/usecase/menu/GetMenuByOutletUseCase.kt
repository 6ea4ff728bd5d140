package app.usecase.menu

import app.menu.repository.MenuRepository
import app.usecase.base.SingleUseCase
import gf.u_2

class GetMenuByOutletUseCase(
        private val menuRepository: MenuRepository
): SingleUseCase<Unit>() {

    /**
     * A missing or non-String "outletCode" throws from execute, not through the Single.
     */
    override fun buildSingle(data: Map<String, Any>): u_2<Unit> {
        val outletCode = data["outletCode"] as String
        return menuRepository.getStoreMenu(outletCode)
    }
}
