/*
 * Returns the repository's menu count as a Single; the data map is not read.
 */
package app.usecase.menu

import app.menu.repository.MenuRepository
import app.usecase.base.SingleUseCase
import io.reactivex.Single

class GetMenuCountUseCase(
    private val menuRepository: MenuRepository
): SingleUseCase<Int>() {

    override fun build(data: Map<String, Any?>): Single<Int> =
        menuRepository.getMenuCount()
}
