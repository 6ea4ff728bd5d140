/*
 * Keeps a menu entry's quantity in step with its customMenuSetItems, which holds one list of set
 * items per ordered unit, and derives the entry's total price from the modifiers chosen in those
 * sets. The quantity-changing methods check a limit or lower bound, then add sets cloned from the
 * first set (reset to default codes) or drop sets from the end, and only then assign quantity and
 * call onChanged followed by onQuantity, or onLimit or onZero instead. The flatten and repeat
 * helpers merge equal items into one line with summed quantity, and expandByQuantity splits such
 * lines back into single units. The companion functions resize the same way but return
 * menu.copy(...), after changing the passed entry's list in place where they add or remove sets.
 */
package com.cymero.mobile.utils

import com.cymero.mobile.domain.menu.entity.MenuEntity
import com.cymero.mobile.domain.menu.entity.MenuSetItem
import com.cymero.mobile.domain.menu.entity.Modifier
import kotlin.math.abs

/**
 * Has no fields, so every result depends only on the arguments passed in.
 */
class MenuSetUtils {

    /**
     * Carries menuSetItemCode over as modifierItemCode, the same key updateMenuTotal uses to find
     * which modifier an item has selected.
     */
    fun toModifier(menuSetItem: MenuSetItem) : Modifier {
        return Modifier(
            name = menuSetItem.name,
            description = menuSetItem.description,
            modifierItemCode = menuSetItem.menuSetItemCode
        )
    }

    /**
     * The price comes from the selected modifier of every item in every custom set, so it already
     * covers all units. Example: price 10, quantity 2, two sets each holding one item whose code
     * matches the modifier at index 1, priced 1.5 and not isCd, give contents 3.0, isCustomActive
     * true and a total of 23.0.
     */
    fun updateMenuTotal (menu: MenuEntity, onTotal: ((Double) -> Unit)? = null ) {
        var modifiersTotalPrice = 0.0
        var changedCount = 0
        if (menu.customMenuSetItems.isEmpty().not()) {
            for (customSet in menu.customMenuSetItems) {
                for (item in customSet) {
                    // Index 0 is the fallback when no modifier code matches, and it also counts as
                    // the unchanged choice, so a match at index 0 is not counted as a change.
                    var chosenModifierId = 0
                    val modifier = item.modifiers!!.indexOfFirst { modifier ->
                        modifier.modifierItemCode == item.menuSetItemCode
                    }
                    if (modifier != -1) {
                        chosenModifierId = modifier
                    }
                    // Modifiers flagged isCd add nothing to the contents price.
                    if (item.modifiers!![chosenModifierId].isCd.not()) {
                        modifiersTotalPrice += item.modifiers!![chosenModifierId].price //получаем цену за содержимое (модификаторы + ими заменяемые ДП) вне зависимости от типа набора
                    }
                    if (chosenModifierId != 0) { // меняем флаг только в том случае, когда выбран :не ДП: и при этом выбранныое изменение хотя бы одно
                        changedCount++
                    }
                }
            }
            // The active flag is true only when at least one item across all sets selected a
            // modifier other than the first.
            menu.isCustomActive = changedCount != 0
            menu.menuSetItemsTotalPrice = modifiersTotalPrice //обновим цену за содержимое набора
        }
        else {
            // With no custom sets the flag is cleared only if reBuyMenuSetItems is also empty,
            // otherwise it keeps its value; the contents price falls back to the stored original.
            if (menu.reBuyMenuSetItems.isEmpty()) {
                menu.isCustomActive = false
            }
            menu.menuSetItemsTotalPrice = menu.originalMenuSetItemsTotalPrice
        }
        // The contents price is added once and not multiplied by quantity, because the custom
        // branch has already summed every set.
        val total = menu.price * menu.quantity + menu.menuSetItemsTotalPrice // получаем полную цену набора
        onTotal?.invoke(total)
    }



    /**
     * Three outcomes: above maxQuantity only onLimit runs and nothing changes; from 1 up to
     * maxQuantity inclusive the sets are rebuilt; zero or below clears the entry and calls onZero.
     */
    fun setQuantityWithinLimit(menu: MenuEntity, onChanged: ((MenuEntity) -> Unit)?, onQuantity: ((Int) -> Unit)?, onLimit: (() -> Unit)?, onZero: ((MenuEntity) -> Unit)?, maxQuantity: Int, newQuantity: Int) {
        if (newQuantity > maxQuantity) {
            onLimit?.invoke()
        } else if (newQuantity > 0) {
            if (menu.customMenuSetItems.isEmpty().not()) {
                // Every set is replaced by a copy of the first one with default codes, so choices
                // made in any set are dropped. Each set gets its own list from toMutableList, but
                // the item objects inside are shared between all rebuilt sets.
                val oneSet = copyMenuSetItems(menu.customMenuSetItems[0])
                menu.customMenuSetItems.clear()
                repeat(newQuantity) {
                    menu.customMenuSetItems.add(oneSet.toMutableList())
                }
            }
            menu.quantity = newQuantity
            onChanged?.invoke(menu)
            onQuantity?.invoke(newQuantity)
        } else {
            menu.run {
                quantity = 0
                isCustomActive = false
                customMenuSetItems.clear()
            }
            onZero?.invoke(menu)
        }
    }

    /**
     * Builds fresh items with quantity 1, the default code and an empty originalItemCode; name is
     * not passed, and the modifiers list reference is reused, not copied.
     */
    fun copyMenuSetItems(menuSetItems: List<MenuSetItem>) : List<MenuSetItem> {
          val items = menuSetItems.map { menuSetItem ->
              MenuSetItem(
                  quantity = 1,
                  price = menuSetItem.price,
                  menuSetItemCode = menuSetItem.getDefaultMenuSetItemCode(),
                  description = menuSetItem.description,
                  modifierGroupCode = menuSetItem.modifierGroupCode,
                  isCd = menuSetItem.isCd,
                  modifiers = menuSetItem.modifiers,
                  originalItemCode = ""
              )
          }
        return items
    }

    /**
     * situationQuantity already includes this entry's current quantity, so total swaps the old
     * share for the new one. Example: situationQuantity 5, menu.quantity 2, quantity 4 gives total
     * 7; with maxQuantity 7 two sets are appended and onQuantity gets 7. No lower bound is checked
     * on quantity.
     */
    fun setQuantityLimited(situationQuantity: Int, menu: MenuEntity, onChanged: ((MenuEntity) -> Unit)? = null, onQuantity: ((Int) -> Unit)? = null, onLimit: (() -> Unit)? = null, maxQuantity: Int,quantity: Int) {
        val total = situationQuantity - menu.quantity + quantity
        if (total <= maxQuantity) {
            if (menu.customMenuSetItems.isEmpty().not()) {
                val oneSet = copyMenuSetItems(menu.customMenuSetItems[0])
                val difference = abs(menu.quantity - quantity)
                repeat(difference) {
                    // menu.quantity still holds the old value here because it is assigned only
                    // after the loop; equal values give difference 0 and no change.
                    if (quantity > menu.quantity) {
                        menu.customMenuSetItems.add(oneSet.toMutableList())
                    } else {
                        menu.customMenuSetItems.removeLast()
                    }
                }
            }
            menu.quantity = quantity
            onChanged?.invoke(menu)
            onQuantity?.invoke(total)
        } else {
            onLimit?.invoke()
        }
    }

    fun addQuantityLimited(total: Int, menu: MenuEntity, maxQuantity: Int, amount: Int = 1, onChanged: ((MenuEntity) -> Unit)? = null, onQuantity: ((Int) -> Unit)? = null, onLimit: (() -> Unit)? = null) {
        // total is the count before adding, so the limit check adds amount to it and the callback
        // gets total plus amount.
        if (total + amount <= maxQuantity) {
            // Appended sets are cloned from the first set as it is now, with default codes, not
            // from any customised later set.
            if (menu.customMenuSetItems.isEmpty().not()) {
                val oneSet = copyMenuSetItems(menu.customMenuSetItems[0])
                repeat(amount) {
                    menu.customMenuSetItems.add(oneSet.toMutableList())
                }
            }
            // The increment happens after the sets are appended, so onChanged sees both changes
            // together.
            menu.quantity += amount
            onChanged?.invoke(menu)
            onQuantity?.invoke(total + amount)
        } else {
            onLimit?.invoke()
        }
    }

    /**
     * Собираем один сет из нескольких: split sets ---> one set
     */
    fun flattenCustomItems(customMenuSetItems: List<List<MenuSetItem>>) : List<MenuSetItem> {
        // Example: two sets each holding A and B with quantity 1 become one list of A with
        // quantity 2 and B with quantity 2.
        val flattenMenuSetItems: MutableList<MenuSetItem> = mutableListOf()
        customMenuSetItems.forEach { singleSet ->
            flattenMenuSetItems.addAll(singleSet)
        }
        // The merge works on copies, so the items in the passed sets keep their own quantities.
        return mergeDuplicateItems(flattenMenuSetItems)
    }

    /**
     * A times of zero or below yields an empty list; for example, one item of quantity 1 repeated
     * 3 times becomes one item of quantity 3.
     */
    fun repeatMenuSetItems(menuSetItems: List<MenuSetItem>, times: Int) : List<MenuSetItem> {
        val list = mutableListOf<MenuSetItem>()
       if (times > 0) {
           repeat(times) {
               list.addAll(menuSetItems)
           }
       }
        return mergeDuplicateItems(list)
    }


    fun reduceQuantity(
        total: Int,
        menu: MenuEntity,
        onChanged: ((MenuEntity) -> Unit)? = null,
        onQuantity: ((Int) -> Unit)? = null,
        onZero: ((MenuEntity) -> Unit)? = null,
        reset: Boolean = false,
        quantity: Int
    ) {
        // Computed the same way as in setQuantityLimited, as the running total with this entry's
        // old quantity swapped for the new one.
        val shrinkedTotal = total - menu.quantity + quantity
        // The guard looks only at the current quantity: at 1 or below the entry is cleared
        // whatever quantity is requested.
        if (menu.quantity > 1) {
            if (menu.customMenuSetItems.isEmpty().not()) {
                // Sets are removed from the end, so the earliest sets and their customisations
                // survive.
                val difference = abs(menu.quantity - quantity)
                repeat(difference) {
                    menu.customMenuSetItems.removeLast()
                }
            }
            if(reset) {
                // Reset rewrites the remaining items in place, restoring each default code and
                // clearing originalItemCode.
                menu.customMenuSetItems.forEach { menuSetList ->
                    menuSetList.forEach { menuSetItem ->
                        menuSetItem.apply {
                            menuSetItemCode = getDefaultMenuSetItemCode()
                            originalItemCode = ""
                        }
                    }
                }
            }
            menu.quantity = quantity
            onChanged?.invoke(menu)
            onQuantity?.invoke(shrinkedTotal)
        } else {
            // onZero runs after quantity, the active flag and the sets are cleared, so the
            // callback sees the emptied entry.
            menu.run {
                this.quantity = 0
                isCustomActive = false
                customMenuSetItems.clear()
                onZero?.invoke(this)
            }
        }
    }

    fun reduceQuantityBy(total: Int, menu: MenuEntity, amount: Int = 1, reset: Boolean = false, onChanged: ((MenuEntity) -> Unit)? = null, onQuantity: ((Int) -> Unit)? = null, onZero: ((MenuEntity) -> Unit)? = null) {
        // Needs more units than amount; with quantity 3 and amount 1 the result is 2 and
        // onQuantity gets total - 1, while quantity 1 and amount 1 clears the entry.
        if (menu.quantity > amount) {
            if (menu.customMenuSetItems.isEmpty().not()) {
                repeat(amount) {
                    menu.customMenuSetItems.removeLast()
                }
            }
            if(reset) {
                menu.customMenuSetItems.forEach { menuSetList ->
                    menuSetList.forEach { menuSetItem ->
                        menuSetItem.apply {
                            menuSetItemCode = getDefaultMenuSetItemCode()
                            originalItemCode = ""
                        }
                    }
                }
            }
            menu.quantity -= amount
            onChanged?.invoke(menu)
            onQuantity?.invoke(total - amount)
        } else {
            menu.run {
                quantity = 0
                isCustomActive = false
                customMenuSetItems.clear()
                onZero?.invoke(this)
            }
        }
    }



    /**
     * Убираем одинаковые продукты из списка продуктов при помощи увеличение количества одного продукта
     */
    private fun mergeDuplicateItems(flattenMenuSetItems: List<MenuSetItem>) : List<MenuSetItem> {
        // The key is the pair of menuSetItemCode and originalItemCode, and the output keeps the
        // order in which each key first appears.
        val mergedMenuSetItems = mutableListOf<MenuSetItem>()
        flattenMenuSetItems.forEach { item ->
            if (mergedMenuSetItems.isEmpty()) {
                //состояние, когда список пуст изначально (когда только начинаем)
                mergedMenuSetItems.add(
                    copyMenuSetItem(item)
                )
            } else {
                var lineIsNew = true
                mergedMenuSetItems.forEach {
                    // Only new keys are ever appended, so at most one merged line matches; its
                    // copy, not the input item, receives the added quantity.
                    if (it.menuSetItemCode == item.menuSetItemCode && it.originalItemCode == item.originalItemCode ) {
                       it.quantity += item.quantity  // не добавляем строку, если продукт в списке уже есть, просто подсчитываем кол-во
                        lineIsNew = false
                    }
                }
                if (lineIsNew) {
                    mergedMenuSetItems.add(
                        copyMenuSetItem(item)
                    )
                }
            }
        }

        return mergedMenuSetItems
    }


    /**
     * Unlike copyMenuSetItems, this copy keeps name, the current code, originalItemCode and
     * quantity; only the modifiers reference is shared.
     */
    private fun copyMenuSetItem(item: MenuSetItem) : MenuSetItem {
        return MenuSetItem().apply {
            this.quantity = item.quantity
            this.name = item.name
            this.price = item.price
            this.menuSetItemCode = item.menuSetItemCode
            this.originalItemCode = item.originalItemCode
            this.description = item.description
            this.modifierGroupCode = item.modifierGroupCode
            this.isCd = item.isCd
            this.modifiers = item.modifiers
        }
    }

    /**
     * Раскрываем количество: one set with quantity -----> several sets
     */
    fun expandByQuantity(menuSetItems: List<MenuSetItem>): MutableList<MenuSetItem> {
        // Example: A with quantity 3 becomes three A items of quantity 1; a quantity of zero or
        // below produces none. The current code is kept but originalItemCode is cleared and name
        // is not set.
        val expandedMenuSetItems = mutableListOf<MenuSetItem>()
        menuSetItems.forEach { item ->
            val iterate = item.quantity.let { it }
            repeat(iterate) {
                val expandedItem = MenuSetItem().apply {
                    this.originalItemCode = ""
                    this.quantity = 1
                    this.price = item.price
                    this.menuSetItemCode = item.menuSetItemCode
                    this.description = item.description
                    this.modifierGroupCode = item.modifierGroupCode
                    this.isCd = item.isCd
                    this.modifiers = item.modifiers
                }
                expandedMenuSetItems.add(expandedItem)
            }
        }
        return expandedMenuSetItems
    }

    companion object {

        /**
         * Same mapping as copyMenuSetItems, placed here so it can be called without an instance.
         */
        fun copyAsNewItems(menuSetItems: List<MenuSetItem>) : List<MenuSetItem> {
            return menuSetItems.map { menuSetItem ->
                MenuSetItem(
                    quantity = 1,
                    price = menuSetItem.price,
                    menuSetItemCode = menuSetItem.getDefaultMenuSetItemCode(),
                    description = menuSetItem.description,
                    modifierGroupCode = menuSetItem.modifierGroupCode,
                    isCd = menuSetItem.isCd,
                    modifiers = menuSetItem.modifiers,
                    originalItemCode = ""
                )
            }
        }

        /**
         * Each added set gets its own item objects from a second copyAsNewItems call. The returned
         * copy's quantity grows by times even when there are no custom sets to clone.
         */
        fun addManyCustomSets(menu: MenuEntity, times: Int) : MenuEntity {
            if (menu.customMenuSetItems.isEmpty().not()) {
                val oneCustomSet = copyAsNewItems(menu.customMenuSetItems[0]).toMutableList()
                repeat(times) {
                    menu.customMenuSetItems.add(copyAsNewItems(oneCustomSet).toMutableList())
                }
            }
            return menu.copy(quantity = times + menu.quantity)
        }

        fun addOneCustomSet(menu: MenuEntity): MenuEntity {
            if (menu.customMenuSetItems.isEmpty().not()) {
                val oneCustomSet = copyAsNewItems(menu.customMenuSetItems[0]).toMutableList()
                menu.customMenuSetItems.add(oneCustomSet)
            }
            return menu.copy(quantity = menu.quantity + 1)
        }

        /**
         * Example: quantityOfSets 2, separated [S with code a, group g], rebuy [R with
         * originalItemCode a, group g, code b, quantity 1] gives [[S with code b, originalItemCode
         * a], [S unchanged]].
         */
        fun distributeRebuyItems(
            quantityOfSets: Int,
            separatedMenuSetItems: List<MenuSetItem>,
            rebuyMenuSetItems: List<MenuSetItem>
        ): List<List<MenuSetItem>> {
            //1. разворачиваем rebuy items так, чтобы у каждого был 1 quantity
            val tempList = rebuyMenuSetItems.flatMap { menuSetItem ->
                buildList {
                    // Splitting into single units lets each unit replace exactly one slot.
                    repeat(menuSetItem.quantity) {
                        add(menuSetItem.copy(quantity = 1))
                    }
                }
            }.toMutableList()

            //2. размещаем вперемешку
            val tempSetItems = buildList {
                repeat(quantityOfSets) {
                    addAll(separatedMenuSetItems)
                }
            }
            val result = tempSetItems.map { originalItem ->
                val findItem = tempList.firstOrNull { item -> (item.originalItemCode == originalItem.menuSetItemCode && item.modifierGroupCode == originalItem.modifierGroupCode) }
                val newItem: MenuSetItem
                if (findItem != null) {
                    newItem = originalItem.copy(
                        menuSetItemCode = findItem.menuSetItemCode,
                        originalItemCode = findItem.originalItemCode,
                        modifierGroupCode = findItem.modifierGroupCode
                    )
                    // Removing the used unit keeps it from being applied to a later set as well.
                    tempList.remove(findItem)
                }else{
                    newItem = originalItem.copy()

                }
                newItem
            }

            //3. создаём список списков MenuSetItem, отнарезаем separatedMenuSetItems # количество раз
            return result.chunked(separatedMenuSetItems.size).map { sets ->
                sets.toMutableList()
            }.toMutableList()
        }

        /**
         * The passed entry keeps its lists; the returned copy gets fresh sets reset to default
         * codes, so its customisations are lost.
         */
        fun copyCustomItems(menu: MenuEntity): MenuEntity {
            val newCustomItems = menu.customMenuSetItems.map {
                copyAsNewItems(it).toMutableList()
            }.toMutableList()
            return menu.copy(customMenuSetItems = newCustomItems)
        }

        /**
         * For a positive quantity the passed entry's sets are replaced in place with that many
         * default copies of the first set; zero or below returns a cleared copy and leaves the
         * passed entry as it was.
         */
        fun expandMenu (quantity: Int, menu: MenuEntity): MenuEntity {
            return if (quantity > 0) {
                if (menu.customMenuSetItems.isEmpty().not()) {
                    val oneCustomSet = copyAsNewItems(menu.customMenuSetItems[0]).toMutableList()
                    val customSets = buildList(quantity) {
                        repeat(quantity) {
                            add(copyAsNewItems(oneCustomSet).toMutableList())
                        }
                    }
                    menu.customMenuSetItems = customSets.toMutableList()
                }
                menu.copy(quantity = quantity)
            } else {
                menu.copy(quantity = 0, isCustomActive = false, customMenuSetItems = mutableListOf())

            }
        }

        /**
         * The last set is removed from the passed entry's list in place; a quantity of 1 or below
         * returns a cleared copy instead.
         */
        fun removeOneCustomSet(menu: MenuEntity) : MenuEntity {
            return if (menu.quantity > 1) {
                if (menu.customMenuSetItems.isEmpty().not()) {
                    menu.customMenuSetItems.removeAt(menu.customMenuSetItems.lastIndex)
                }
                menu.copy(quantity = menu.quantity - 1)
            } else {
                menu.copy(quantity = 0, isCustomActive = false, customMenuSetItems = mutableListOf())
            }
        }
    }

}
