package app.menu

import com.cymero.mobile.domain.menu.entity.MenuSetItem
import gf.u_2

interface MenuSetSource {
    /**
     * FirebaseMenuSetSource sends this map unchanged as the request data.
     */
    fun fetchMenuSetItems(data: Map<String, Any>): u_2<List<MenuSetItem>>
}
