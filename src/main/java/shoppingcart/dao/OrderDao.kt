/*
 * Declares the reactive access to the locally stored shopping cart. The cart row is read without a
 * key, menus are found by cart id, by menu id or by item and group codes, and the custom, original
 * and rebuy set item lists each hang off a menu id. Modifiers are reached only by group code or
 * item code. Lookups that may find nothing return Maybe, which completes without a value; list
 * lookups return Single of a list.
 */
package shoppingcart.dao

import com.cymero.mobile.data.order.entity.ShoppingCartCustomMenuSetItemTable
import com.cymero.mobile.data.order.entity.ShoppingCartMenuSetItemModifierTable
import com.cymero.mobile.data.order.entity.ShoppingCartMenuTable
import com.cymero.mobile.data.order.entity.ShoppingCartOriginalMenuSetItemTable
import com.cymero.mobile.data.order.entity.ShoppingCartRebuyMenuSetItemTable
import com.cymero.mobile.data.order.entity.ShoppingCartTable
import io.reactivex.Maybe
import io.reactivex.Single

/**
 * Shopping cart tables: the cart row, its menus, the custom, original and rebuy set items of each
 * menu, and the set item modifiers. ShoppingCartDaoImpl runs the statements.
 */
interface OrderDao {

    /**
     * Takes no id, so it reads the one cart row. When none is stored the Maybe completes empty.
     */
    fun getItem(): Maybe<ShoppingCartTable>

    fun insertCart(cart: ShoppingCartTable): Single<Long>

    fun deleteAllCarts(): Single<Int>

    fun getMenuByCartId(cartId: Long): Single<List<ShoppingCartMenuTable>>

    fun getMenuById(id: Long): Maybe<ShoppingCartMenuTable>

    fun getMenuByCodes(menuItemCode: String, menuGroupCode: String): Maybe<ShoppingCartMenuTable>

    /**
     * Uses the same key as getMenuByCodes but emits only the id, which the set item queries below
     * take.
     */
    fun getMenuIdByCodes(menuItemCode: String, menuGroupCode: String): Maybe<Long>

    fun getOrderTypeByMenuId(menuId: Long): Maybe<String>

    fun insertMenu(menu: ShoppingCartMenuTable): Single<Long>

    fun updateMenu(menu: ShoppingCartMenuTable): Single<Int>

    fun deleteAllMenus(): Single<Int>

    fun getCustomMenuSetItemsByMenuId(menuId: Long): Single<List<ShoppingCartCustomMenuSetItemTable>>

    /**
     * Set items have no update method. To change a menu's items, a caller deletes them by menu id
     * and then inserts the new list.
     */
    fun insertCustomMenuSetItems(items: List<ShoppingCartCustomMenuSetItemTable>): Single<LongArray>

    fun deleteCustomMenuSetItemsByMenuId(menuId: Long): Single<Int>

    fun deleteAllCustomMenuSetItems(): Single<Int>

    fun getOriginalMenuSetItemsByMenuId(menuId: Long): Single<List<ShoppingCartOriginalMenuSetItemTable>>

    fun insertOriginalMenuSetItems(items: List<ShoppingCartOriginalMenuSetItemTable>): Single<LongArray>

    fun deleteOriginalMenuSetItemsByMenuId(menuId: Long): Single<Int>

    fun deleteAllOriginalMenuSetItems(): Single<Int>

    fun getRebuyMenuSetItemsByMenuId(menuId: Long): Single<List<ShoppingCartRebuyMenuSetItemTable>>

    fun insertRebuyMenuSetItems(items: List<ShoppingCartRebuyMenuSetItemTable>): Single<LongArray>

    fun deleteRebuyMenuSetItemsByMenuId(menuId: Long): Single<Int>

    fun deleteAllRebuyMenuSetItems(): Single<Int>

    fun getModifiersByGroupCode(modifierGroupCode: String): Single<List<ShoppingCartMenuSetItemModifierTable>>

    /**
     * At most one modifier: the first stored for the item code.
     */
    fun getModifierByItemCode(modifierItemCode: String): Single<List<ShoppingCartMenuSetItemModifierTable>>

    fun insertMenuSetItemModifiers(items: List<ShoppingCartMenuSetItemModifierTable>): Single<LongArray>

    fun deleteAllMenuSetItemModifiers(): Single<Int>
}
