/*
 * Contract for asynchronously loading menu set items from request parameters.
 */
package app.menu

import com.cymero.mobile.domain.menu.entity.MenuSetItem
import io.reactivex.Single

interface MenuSetSource {
    fun fetchMenuSetItems(data: Map<String, Any?>): Single<List<MenuSetItem>>
}
