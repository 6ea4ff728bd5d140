/*
 * Runs the repository's clearMenu Completable; the data map is ignored, so execute() needs no
 * arguments.
 */
package app.usecase.menu

import app.menu.repository.MenuRepository
import app.usecase.base.CompletableUseCase
import io.reactivex.Completable

class ClearMenuUseCase(
        private val menuRepository: MenuRepository
): CompletableUseCase() {

    override fun build(data: Map<String, Any?>): Completable =
            menuRepository.clearMenu()
}
