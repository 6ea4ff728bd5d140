/*
 * Saves a StoreMenuDB taken from the data map's SAVE_STORE_MENU entry and emits the repository's
 * Boolean result.
 */
package app.usecase.menu

import app.menu.repository.MenuRepository
import app.usecase.base.SingleUseCase
import com.cymero.mobile.data.menu.entity.StoreMenuDB
import io.reactivex.Single

class SaveStoreMenuUseCase(
    private val repository: MenuRepository
): SingleUseCase<Boolean>() {

    override fun build(data: Map<String, Any?>): Single<Boolean> {
        // The cast throws if the entry is absent or of another type.
        val storeMenuDB = data["SAVE_STORE_MENU"] as StoreMenuDB
        return repository.saveStoreMenu(storeMenuDB)
    }
}
