/*
 * Sends a store menu request through the repository, taking the token and the request body from
 * the data map.
 */
package app.usecase.menu

import app.menu.repository.MenuRepository
import app.usecase.base.SingleUseCase
import com.cymero.mobile.data.menu.entity.GetMenuRequest
import com.cymero.mobile.data.menu.entity.StoreMenuResponse
import io.reactivex.Single

class GetStoreMenuResponseUseCase(
        private val menuRepository: MenuRepository
): SingleUseCase<StoreMenuResponse>() {

    override fun build(data: Map<String, Any?>): Single<StoreMenuResponse> {
        // Keys are upper-case REQUEST_TOKEN and REQUEST_BODY; a missing entry or a wrong type
        // makes the cast throw in build.
        val requestToken = data["REQUEST_TOKEN"] as String
        val getMenuRequest = data["REQUEST_BODY"] as GetMenuRequest
        return menuRepository.requestStoreMenu(requestToken, getMenuRequest)
    }
}
