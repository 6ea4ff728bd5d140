/*
 * Converts each unavailable-menu response into an UnavailableMenuEntity, copying the item code,
 * name and type one to one and keeping the list order.
 */
package menu.mapper

import com.cymero.mobile.data.order.entity.UnavailableMenuResponse
import com.cymero.mobile.domain.menu.entity.UnavailableMenuEntity
import request.RequestMapper

object UnavailableMenuMapper : RequestMapper<List<UnavailableMenuResponse>, List<UnavailableMenuEntity>>() {
    override fun doMap(oldItem: List<UnavailableMenuResponse>): List<UnavailableMenuEntity> {
        return oldItem.map {
            UnavailableMenuEntity(menuItemCode = it.menuItemCode, menuItemName = it.menuItemName,
                            type = it.type)
        }
    }
}
