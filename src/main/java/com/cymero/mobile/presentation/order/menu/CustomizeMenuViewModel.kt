/*
 * Holds one menu entity being customised for an order, applies quantity changes and per-unit
 * set-item choices to it, and publishes the results through LiveData and one-shot events. The
 * entity lives in selectedMenu. Most operations read it, change it in place or through
 * MenuSetUtils, and write it back. totalQuantity keeps a running count that is checked against an
 * order limit resolved from preferences and orderType. initMenu seeds that count and builds one
 * row of set items per unit, either by fetching set items or by adjusting the existing rows.
 * Remote calls toggle blocking and register their disposables with the base class.
 */
package com.cymero.mobile.presentation.order.menu

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import order.usecase.GetCartMenuUseCase
import order.usecase.UpdateShoppingCartUseCase
import com.cymero.mobile.data.common.exceptions.KFCHttpException
import com.cymero.mobile.domain.menu.entity.MenuEntity
import com.cymero.mobile.domain.menu.entity.MenuSetItem
import com.cymero.mobile.domain.menu.entity.Modifier
import com.cymero.mobile.extension.ConsumerAdapter
import com.cymero.mobile.presentation.common.SingleEventLiveData
import com.cymero.mobile.presentation.common.base.BaseViewModel
import com.cymero.mobile.presentation.order.menu.CustomizeMenuActivity.Extras.ChangeQuantityType
import com.cymero.mobile.presentation.ordertype.OrderType
import com.cymero.mobile.utils.DeviceIdentifier
import com.cymero.mobile.utils.MenuSetUtils
import com.cymero.mobile.utils.resolveOrderLimit
import customize.CustomizeMenuItem
import app.error.handleException
import app.common.result.Resource
import logging.Logger
import app.usecase.menu.GetMenuSetItemsUseCase
import app.preferences.AppPreferences
import app.rx.ErrorConsumer

class CustomizeMenuViewModel(
    private val sharedPrefs: AppPreferences,
    private val getMenuSetItemUseCase: GetMenuSetItemsUseCase,
    private val getShoppingCartMenuByMenuIdUseCase: GetCartMenuUseCase,
    private val updateShoppingCartMenuUseCase: UpdateShoppingCartUseCase
) : BaseViewModel() {

    /**
     * Must be assigned before initMenu or any method that resolves the order limit, since those
     * read orderType.orderType. Reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var orderType: OrderType

    /**
     * Running unit count compared with the order limit. initMenu seeds it from its quantity
     * argument, and each later quantity change overwrites it with the resulting menu quantity or
     * the value MenuSetUtils hands back.
     */
    private var totalQuantity: Int = 0

    /**
     * Several methods mutate the held object in place, so observers of menu see a change only once
     * the value is set again or re-posted.
     */
    private val selectedMenu = MutableLiveData<MenuEntity?>()
    val menu: LiveData<MenuEntity?> = selectedMenu

    private val priceData = MutableLiveData<Double?>()
    val price: LiveData<Double?> = priceData

    val addMenuEvent = SingleEventLiveData<MenuEntity>()
    val snackbarEvent = SingleEventLiveData<SingleEventLiveData.Singleton>()

    val removeMenuEvent = SingleEventLiveData<MenuEntity>()

    val maxQuantityEvent = SingleEventLiveData<SingleEventLiveData.Singleton>()
    /**
     * Read from preferences on every access, so a changed setting applies at once.
     * validateCustomMenu compares the menu quantity with it.
     */
    val maxQuantity get() = sharedPrefs.minCateringQuantity

    val clearEvent = SingleEventLiveData<SingleEventLiveData.Singleton>()

    fun getShoppingCartMenu(menuItemCode: Long) {
        // The loaded entity reaches the screen through addMenuEvent, whose initMenu sets the
        // selected menu.
        val disposable = getShoppingCartMenuByMenuIdUseCase.getCartMenu(menuItemCode)
            .doOnSubscribe { blocking.setValue(true) }
            .doOnSuccess {
                blocking.value = false
                selectedMenu.value = it
                addMenuEvent.setValueSafely(it)
            }
            .doOnError {
                Logger.log(it)
                blocking.value = false
                // A failed load leaves observers with null rather than a stale menu.
                selectedMenu.value = null
            }
            .doFinally {
                blocking.value = false
            }
            .subscribe({}, {})
        addDisposable(disposable)
    }

    fun openCustomizeMenu() {
        selectedMenu.value?.let {
            // Adds one unit under the resolved limit. The lambdas let MenuSetUtils publish the new
            // entity, store the new total, or signal that the limit was hit.
            MenuSetUtils().addQuantityLimited(
                totalQuantity,
                it,
                resolveOrderLimit(sharedPrefs, orderType.orderType),
                1,
                { menuEntity -> selectedMenu.setValue(menuEntity) },
                { quantity -> totalQuantity = quantity },
                { maxQuantityEvent.setValueSafely() }
            )
        }
    }

    fun clearCustomMenu() {
        selectedMenu.value?.let {
            // Resets the held object without setting selectedMenu, so menu observers are not
            // notified and only removeMenuEvent reports the cleared entity.
            it.quantity = 0
            it.isCustomActive = false
            it.isFirstMenuCatering = false
            it.customMenuSetItems.clear()

            removeMenuEvent.setValueSafely(it)

        }
    }

    fun validateCustomMenu() {
        selectedMenu.value?.let { customMenu ->
            if (customMenu.isFirstMenuCatering && customMenu.quantity == maxQuantity) {
                // A first catering menu already at maxQuantity is not reduced; clearEvent fires
                // instead.
                clearEvent.setValueSafely()
            } else {
                // Removes one unit. The callbacks re-post the same object, store the new total,
                // or, in the last one, drop its custom rows and emit removeMenuEvent.
                MenuSetUtils().reduceQuantityBy(totalQuantity, customMenu, 1, false,
                    {
                        selectedMenu.value = customMenu
                    },
                    { quantity -> totalQuantity = quantity },
                    {
                        customMenu.customMenuSetItems.clear()
                        removeMenuEvent.setValueSafely(customMenu)

                    })
            }
        }
    }

    fun changeQuantity(quantity: Int, itemQuantity: Int, cateringQuantity: Int) {
        val orderLimit = resolveOrderLimit(sharedPrefs, orderType.orderType)
        // Only the part of itemQuantity above cateringQuantity counts. With a limit of 10,
        // quantity 6, itemQuantity 7 and cateringQuantity 2, the sum is 6 + 5 = 11, so the change
        // is rejected.
        if (quantity.plus((itemQuantity - cateringQuantity).coerceAtLeast(0)) > orderLimit) {
            maxQuantityEvent.setValueSafely()
            return
        }
        selectedMenu.value?.let {
            val menuEntity = MenuSetUtils.expandMenu(quantity, it)
            val expanded = MenuSetUtils.copyCustomItems(menuEntity)
            // The copy replaces the held entity, and a result of zero units goes to
            // removeMenuEvent instead of being published.
            totalQuantity = expanded.quantity
            if (expanded.quantity == 0) {
                removeMenuEvent.setValueSafely(expanded)
            } else {
                selectedMenu.value = expanded
            }
        }
    }

    fun decreaseQuantity() {
        selectedMenu.value?.let {
            val expanded =
                MenuSetUtils.copyCustomItems(MenuSetUtils.removeOneCustomSet(it))
            // Same publish rule as changeQuantity: the copy replaces the held entity unless it has
            // no units left.
            totalQuantity = expanded.quantity
            if (expanded.quantity == 0) {
                removeMenuEvent.setValueSafely(expanded)
            } else {
                selectedMenu.value = expanded
            }
        }
    }

    fun increaseQuantity() {
        val limit = resolveOrderLimit(sharedPrefs, orderType.orderType)
        // This compares the total before adding one, and a total already at the limit is
        // rejected.
        if (totalQuantity >= limit) {

            maxQuantityEvent.setValueSafely()
            return
        }
        selectedMenu.value?.let {
            val menuEntity = MenuSetUtils.addOneCustomSet(it)
            val expanded = MenuSetUtils.copyCustomItems(menuEntity)
            // No zero check is needed here, because adding a set cannot bring the quantity to
            // zero.
            totalQuantity = expanded.quantity
            selectedMenu.value = expanded
        }
    }

    fun replaceMenuSetItem(
        customize: CustomizeMenuItem,
        selectedMenuSetItem: MenuSetItem,
        selectedModifier: Modifier,
        pos: Int
    ) {
        val menuEntity = selectedMenu.value ?: return
        // customize.index is one-based, so index 1 addresses row 0 of customMenuSetItems, and pos
        // addresses the item within that row.
        val index = customize.index
        // The row is copied before editing, because rows built in initMenu can share one list
        // object. Editing in place would change every sharing row.
        val customMenuSetItems = customize.items.toMutableList()
        try {
            // initMenu puts the item's own modifier at position 0, which is why a match at 0
            // counts as the default.
            val move = selectedMenuSetItem.modifiers.indexOfFirst {
                selectedModifier.modifierItemCode == it.modifierItemCode
            }

            // no match or the first modifier means the default menu set item
            val defaultItemCode = if (move == -1 || move == 0) {
                ""
            } else {
                selectedMenuSetItem.getDefaultMenuSetItemCode()
            }

            val itemCode = if (move == -1 || move == 0) {
                selectedMenuSetItem.getDefaultMenuSetItemCode()
            } else {
                selectedModifier.modifierItemCode
            }

            // With modifiers [item itself, A, B], picking B gives move 2, so menuSetItemCode
            // becomes B's code and originalItemCode the default code. Picking position 0 keeps the
            // default code and gives originalItemCode no code.
            val replace = selectedMenuSetItem.copy(
                menuSetItemCode = itemCode,
                originalItemCode = defaultItemCode
            )
            customMenuSetItems[pos] = replace
            menuEntity.customMenuSetItems[index - 1] = customMenuSetItems
        } catch (exception: Exception) {
            Logger.log(exception)
        }
        selectedMenu.value = menuEntity
    }

    fun updateShoppingCartMenu(menuEntity: MenuEntity) {

        val disposable = updateShoppingCartMenuUseCase.updateShoppingCart(menuEntity)
            .doOnSubscribe { blocking.setValue(true) }
            .subscribe({
                blocking.value = false
                snackbarEvent.setValueSafely()
            }, {
                blocking.value = false
                Logger.log(it)
            })
        addDisposable(disposable)
    }

    fun calculatePrice() {
        val menu = menu.value ?: return
        // updateMenuTotal delivers the total through the callback rather than returning it.
        MenuSetUtils().updateMenuTotal(menu) {
            priceData.value = it
        }
    }

    fun refreshMenu() {
        // Re-emits the same object so observers redraw after in-place edits. postValue may be
        // called off the main thread and delivers on it.
        selectedMenu.postValue(selectedMenu.value)
    }

    fun checkAndChangeQuantity(quantity: Int, itemQuantity: Int, cateringQuantity: Int) {
        val orderLimit = resolveOrderLimit(sharedPrefs, orderType.orderType)
        // Unlike changeQuantity, the difference is not clamped. With itemQuantity 2 and
        // cateringQuantity 5 it adds −3, so quantity 12 against a limit of 10 passes as 9.
        if (quantity.plus(if (itemQuantity == 0) 0 else itemQuantity - cateringQuantity) > orderLimit) {
            maxQuantityEvent.setValueSafely()
        } else {
            selectedMenu.value?.let { customMenu ->
                MenuSetUtils().setQuantityWithinLimit(customMenu,
                    { menuEntity -> selectedMenu.setValue(menuEntity) },
                    { q -> totalQuantity = q },
                    {

                        maxQuantityEvent.setValueSafely()
                    },
                    {
                        customMenu.customMenuSetItems.clear()
                        removeMenuEvent.setValueSafely(customMenu)
                    },
                    orderLimit,
                    quantity
                )
            }
        }
    }

    fun initMenu(
        menu: MenuEntity,
        outletCode: String,
        quantity: Int,
        cateringQuantity: Int,
        changeQuantityType: ChangeQuantityType,
        isRebuy: Boolean,
        isResetMenuSetItems: Boolean
    ) {

        // Both the entity and the running total move together below. Increase with quantity 3
        // gives totalQuantity 4 and adds one to menu.quantity.
        totalQuantity = quantity

        if (changeQuantityType is ChangeQuantityType.Increase) {
            menu.quantity += 1
            totalQuantity++
        } else if (changeQuantityType is ChangeQuantityType.Decrease) {
            menu.quantity -= 1
            totalQuantity--
        } else if (changeQuantityType is ChangeQuantityType.Reset) {
            // Reset replaces the menu quantity but adds to the total. With quantity 3 and
            // cateringQuantity 5, menu.quantity becomes 5 and totalQuantity 8.
            menu.quantity = cateringQuantity
            totalQuantity += cateringQuantity
        } else if (changeQuantityType is ChangeQuantityType.Custom) {
            // the quantity stays as it is
        }

        // Clearing the rows forces the fetch branch below.
        if (isResetMenuSetItems) {
            menu.customMenuSetItems.clear()
        }

        // Empty rows mean the set items must be fetched. Otherwise the rows are adjusted locally
        // without a request.
        if (menu.customMenuSetItems.isEmpty()) {
            val parameters: MutableMap<String, Any?> = HashMap()
            parameters["outletCode"] = outletCode
            parameters["menuItemCode"] = menu.menuItemCode
            parameters["orderType"] = orderType.orderType
            parameters["requestId"] = DeviceIdentifier().generateDeviceId()
            // Set before subscribing so blocking covers the whole request. Both the success and
            // error callbacks clear it.
            blocking.value = true
            val disposable =
                getMenuSetItemUseCase.execute(parameters).subscribe(ConsumerAdapter { result: List<MenuSetItem> ->
                    blocking.value = false
                    // Cleared first so a repeated fetch does not append to the previous originals.
                    menu.originalMenuSetItems.clear()
                    if (isRebuy) {
                        menu.originalMenuSetItemsTotalPrice = 0.0
                    }
                    for (childMenuSet in result) {
                        if (childMenuSet.modifiers.isNotEmpty()) {
                            // Either way the item itself becomes modifier 0. For a group whose
                            // first modifier is isCd, it is built by hand with menu.cdPrice as its
                            // price; otherwise it comes from toModifier.
                            if (childMenuSet.modifiers[0].isCd) {
                                val defaultModifiers = childMenuSet.modifiers
                                val modifier = Modifier()
                                modifier.name = childMenuSet.name
                                modifier.description = childMenuSet.description
                                modifier.modifierItemCode = childMenuSet.menuSetItemCode
                                modifier.isCd = true
                                modifier.price = menu.cdPrice
                                defaultModifiers.add(0, modifier)
                            } else {
                                childMenuSet.modifiers.add(0, MenuSetUtils().toModifier(childMenuSet))
                            }
                        } else {
                            // With no modifiers, the appended entry also lands at position 0.
                            childMenuSet.modifiers.add(MenuSetUtils().toModifier(childMenuSet))
                        }
                        menu.originalMenuSetItems.add(childMenuSet)
                        if (isRebuy) {
                            // The total is only added to here. It is reset before the loop.
                            menu.originalMenuSetItemsTotalPrice += childMenuSet.price
                        }
                    }

                    val expandedMenuSetItems = MenuSetUtils().expandByQuantity(result)
                    val customMenuSetItems: MutableList<MutableList<MenuSetItem>> =
                        ArrayList<MutableList<MenuSetItem>>()

                    // one list of menu set items for each unit of the menu quantity
                    if (isResetMenuSetItems) {
                        // Every row added here is the same list object, so rows share items until
                        // replaceMenuSetItem swaps a copy into one of them.
                        for (i in 0 until menu.quantity) {
                            customMenuSetItems.add(expandedMenuSetItems)
                        }
                    } else {
                        // Earlier rebuy choices are spread over menu.quantity rows by
                        // distributeRebuyItems. Each returned row is copied into its own mutable
                        // list.
                        if (isRebuy && menu.reBuyMenuSetItems.isNotEmpty()) {
                            customMenuSetItems.addAll(
                                MenuSetUtils.distributeRebuyItems(
                                    menu.quantity,
                                    expandedMenuSetItems,
                                    menu.reBuyMenuSetItems
                                ).map { it.toMutableList() }
                            )
                        } else {
                            // As in the reset branch, every row references the one expanded list.
                            repeat(menu.quantity) {
                                customMenuSetItems.add(expandedMenuSetItems)

                            }
                        }
                    }
                    menu.customMenuSetItems = customMenuSetItems
                    selectedMenu.value = menu
                }, object : ErrorConsumer() {
                    override fun onError(error: KFCHttpException) {
                        blocking.value = false
                        Logger.log(error)
                        // The handler's callback forwards its value to the base class's errors
                        // LiveData with postValue.
                        error.handleException<Resource<Any>>({
                            errors.postValue(it)
                        })
                    }
                })
            addDisposable(disposable)
        } else {
            // The else branch guarantees at least one row, so [0] exists. Increase and Reset
            // append a single row built from the first. Decrease removes the last row.
            if (changeQuantityType is ChangeQuantityType.Increase) {
                val items = menu.customMenuSetItems[0]
                menu.customMenuSetItems.add(MenuSetUtils().copyMenuSetItems(items).toMutableList())
            } else if (changeQuantityType is ChangeQuantityType.Decrease) {
                menu.customMenuSetItems.removeAt(menu.customMenuSetItems.size - 1)
            } else if (changeQuantityType is ChangeQuantityType.Reset) {
                val items = menu.customMenuSetItems[0]
                menu.customMenuSetItems.add(MenuSetUtils().copyMenuSetItems(items).toMutableList())
            }
            // The local branch publishes at once, with no request and no blocking toggle.
            selectedMenu.value = menu
        }
    }

    companion object
}
