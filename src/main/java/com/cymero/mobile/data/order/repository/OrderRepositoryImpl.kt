/*
 * Connects a remote order service to a local shopping-cart store: network requests go straight to
 * `api`, and cart methods read and write rows through `shoppingCartDao`. A saved cart is one cart
 * row, menu rows linked by cartId, and for each menu three kinds of set-item rows (custom,
 * original, rebuy), plus modifier rows keyed by modifier group code. validateCart wipes the store
 * through clearCart and then writes the whole cart. addToCart updates a menu that is already
 * stored and rewrites its set items. getShoppingCart and getMenuById rebuild MenuEntity objects by
 * reading the rows back and regrouping the custom items by quantity. Order type "CAT" changes both
 * sides: only the first custom group is written, and on reading that group is repeated once per
 * quantity.
 */
package com.cymero.mobile.data.order.repository

import android.net.Uri
import app.order.OrderApi
import com.cymero.mobile.data.order.entity.GetCateringDeliveryTimeRequest
import com.cymero.mobile.data.order.entity.OrderUploadSuccessResponse
import com.cymero.mobile.data.order.entity.RebuyRequest
import com.cymero.mobile.data.order.entity.ReviewOrderRequestData
import com.cymero.mobile.data.order.entity.ShoppingCartCustomMenuSetItemTable
import com.cymero.mobile.data.order.entity.ShoppingCartMenuSetItemModifierTable
import com.cymero.mobile.data.order.entity.ShoppingCartMenuTable
import com.cymero.mobile.data.order.entity.ShoppingCartOriginalMenuSetItemTable
import com.cymero.mobile.data.order.entity.ShoppingCartRebuyMenuSetItemTable
import com.cymero.mobile.data.order.entity.ShoppingCartTable
import com.cymero.mobile.domain.menu.entity.CalculateOrderEntity
import com.cymero.mobile.domain.menu.entity.MenuEntity
import com.cymero.mobile.domain.menu.entity.MenuSetItem
import com.cymero.mobile.domain.menu.entity.Modifier
import com.cymero.mobile.domain.menu.entity.ShoppingCartEntity
import com.cymero.mobile.domain.order.entity.BankAccountInformationEntity
import com.cymero.mobile.domain.order.entity.CateringDeliveryTimeEntity
import com.cymero.mobile.domain.order.entity.CateringTierEntity
import com.cymero.mobile.domain.order.entity.CheckFeedbackEntity
import com.cymero.mobile.domain.order.entity.FeedbackEntity
import com.cymero.mobile.domain.order.entity.GetPromoInfoEntity
import com.cymero.mobile.domain.order.entity.OrderDetailEntity
import com.cymero.mobile.domain.order.entity.OrderHistoryEntity
import com.cymero.mobile.domain.order.entity.OrderResultEntity
import com.cymero.mobile.domain.order.entity.PaymentMethodEntity
import com.cymero.mobile.domain.order.entity.PromoSchemaEntity
import com.cymero.mobile.domain.order.entity.RebuyEntity
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import com.cymero.mobile.data.order.OrderRepository
import shoppingcart.dao.OrderDao

/**
 * Holds no state beyond the remote `api` and the cart DAO. Each OrderApi method either delegates
 * to one of them or chains DAO calls into a single Rx result.
 */
class OrderRepositoryImpl(
    private val api: OrderRepository,
    private val shoppingCartDao: OrderDao
) : OrderApi {

    /**
     * Writes the custom, original and rebuy set-item rows for one stored menu id, in that order.
     * Each step subscribes only after the previous step's Single succeeds, so an error stops the
     * chain and leaves any rows already written in place. Modifier rows are inserted for original
     * and rebuy items only; custom items get no modifier rows here.
     */
    private fun insertAllMenuSetItems(shoppingcartMenuId: Long, menu: MenuEntity): Completable {
        // Flattening merges every custom group into one list, so the grouping is lost in storage.
        // For example, two groups of three items become six rows, and populateShoppingCartMenu
        // rebuilds the groups from the menu quantity.
        val shoppingCartCustomMenuItemSets = menu.customMenuSetItems.flatten().map { menuItem ->
            ShoppingCartCustomMenuSetItemTable(
                menuId = shoppingcartMenuId,
                quantity = menuItem.quantity,
                name = menuItem.name,
                price = menuItem.price,
                menuSetItemCode = menuItem.menuSetItemCode,
                description = menuItem.description,
                modifierGroupCode = menuItem.modifierGroupCode,
                isCd = menuItem.isCd,
                originalItemCode = menuItem.originalItemCode
            )
        }

        // The value emitted by the insert is not used. Each flatMap only orders the next insert
        // after this one.
        return shoppingCartDao.insertCustomMenuSetItems(shoppingCartCustomMenuItemSets)
            .flatMap {
                val shoppingCartOriginalMenuItemSets =
                    menu.originalMenuSetItems.map { menuItem ->
                        ShoppingCartOriginalMenuSetItemTable(
                            menuId = shoppingcartMenuId,
                            quantity = menuItem.quantity,
                            name = menuItem.name,
                            price = menuItem.price,
                            menuSetItemCode = menuItem.menuSetItemCode,
                            description = menuItem.description,
                            modifierGroupCode = menuItem.modifierGroupCode,
                            isCd = menuItem.isCd,
                            originalItemCode = menuItem.originalItemCode
                        )
                    }
                shoppingCartDao.insertOriginalMenuSetItems(shoppingCartOriginalMenuItemSets)
                    .flatMap {
                        // Issues one modifier insert per original item, each mapped with that
                        // item's group code; an item with no modifiers passes an empty list.
                        // toList waits until all of them finish before the rebuy step begins.
                        Flowable.fromIterable(menu.originalMenuSetItems)
                            .flatMapSingle { item ->
                                shoppingCartDao.insertMenuSetItemModifiers(
                                    item.modifiers.map { modifier ->
                                        ShoppingCartMenuSetItemModifierTable.fromEntity(item.modifierGroupCode, modifier)
                                    }
                                )
                            }
                            .toList()
                    }
            }
            .flatMap {
                // Runs only after the original rows and their modifier inserts have all succeeded.
                val shoppingCartRebuyMenuItemSets = menu.reBuyMenuSetItems.map { menuItem ->
                    ShoppingCartRebuyMenuSetItemTable(
                        menuId = shoppingcartMenuId,
                        quantity = menuItem.quantity,
                        name = menuItem.name,
                        price = menuItem.price,
                        menuSetItemCode = menuItem.menuSetItemCode,
                        description = menuItem.description,
                        modifierGroupCode = menuItem.modifierGroupCode,
                        isCd = menuItem.isCd,
                        originalItemCode = menuItem.originalItemCode
                    )
                }
                // Rebuy modifiers go into the same modifier table as the original ones, keyed by
                // group code alone.
                shoppingCartDao.insertRebuyMenuSetItems(shoppingCartRebuyMenuItemSets)
                    .flatMap {
                        Flowable.fromIterable(menu.reBuyMenuSetItems)
                            .flatMapSingle { item ->
                                shoppingCartDao.insertMenuSetItemModifiers(
                                    item.modifiers.map { modifier ->
                                        ShoppingCartMenuSetItemModifierTable.fromEntity(item.modifierGroupCode, modifier)
                                    }
                                )
                            }
                            .toList()
                    }
            }
            .ignoreElement()
    }

    // Keeps only the first custom menu set item group.
    private fun keepFirstCustomGroup(entity: MenuEntity): MenuEntity {
        // An empty custom list becomes a list holding one empty group. For example, [] gives [[]],
        // which insertAllMenuSetItems flattens to no rows, and [[a,b],[c,d]] gives [[a,b]].
        val selectedMenuSet = (entity.customMenuSetItems.firstOrNull() ?: arrayListOf())
        return entity.copy(
            customMenuSetItems = mutableListOf(selectedMenuSet)
        )
    }

    private fun updateAllMenuSetItems(shoppingcartMenuId: Long, menu: MenuEntity): Completable {
        return with(shoppingCartDao) {
            // If no menu row has this id, the Maybe is empty and nothing is deleted or inserted.
            // The custom, original and rebuy rows are removed before the full insert runs again.
            // Modifier rows are keyed by group code alone, so they are not removed here.
            getMenuById(shoppingcartMenuId)
                .flatMapSingleElement { deleteCustomMenuSetItemsByMenuId(shoppingcartMenuId) }
                .flatMapSingleElement { deleteOriginalMenuSetItemsByMenuId(shoppingcartMenuId) }
                .flatMapSingleElement { deleteRebuyMenuSetItemsByMenuId(shoppingcartMenuId) }
                .flatMapCompletable { insertAllMenuSetItems(shoppingcartMenuId, menu) }
        }
    }

    // Moves the modifier matching the original (or else the selected) item code to the front.
    private fun prioritizeModifier(
        selectedCode: String,
        originalCode: String,
        modifiers: List<Modifier>
    ): List<Modifier> {
        // Works on a copy, so the caller's list keeps its order.
        val mutableModifiers = modifiers.toMutableList()

        // A blank original code falls back to the selected code. For example, original "" and
        // selected "X1" searches for a modifier whose modifierItemCode is "X1".
        val code = when {
            (originalCode.isBlank()) -> selectedCode
            else -> originalCode
        }

        // Only the first match moves. For example, [A,B,C] with C matching becomes [C,A,B]; with
        // no match, the copy keeps its original order.
        val primaryModifier = mutableModifiers.firstOrNull {
            code == it.modifierItemCode
        }

        primaryModifier?.let {
            mutableModifiers.remove(it)
            mutableModifiers.add(0, it)
        }
        return mutableModifiers;
    }

    /**
     * Builds three independent Singles for the custom, original and rebuy rows of this menu,
     * resolves each row's modifiers, and zips the results with the menu row's own fields into one
     * MenuEntity.
     */
    private fun populateShoppingCartMenu(shoppingCartMenu: ShoppingCartMenuTable): Single<MenuEntity> {
        // Custom rows come back as one flat list and are regrouped below by order type and
        // quantity. If the order-type lookup finds nothing, the custom groups default to an empty
        // list through toSingle.
        val customItems = shoppingCartDao.getCustomMenuSetItemsByMenuId(
            shoppingCartMenu.id
        )
            .flattenAsFlowable { it }
            .flatMapSingle { menuSetItem ->
                val isFreeFlow = menuSetItem.modifierGroupCode.isBlank()
                // A blank modifier group code marks the item as free flow. Its modifiers are then
                // looked up by the item's own code rather than by group.
                val getModifiers = if (isFreeFlow) {
                    shoppingCartDao.getModifierByItemCode(menuSetItem.menuSetItemCode)
                } else {
                    shoppingCartDao.getModifiersByGroupCode(menuSetItem.modifierGroupCode)
                }

                // Stored modifier rows become domain Modifiers, and the one matching the original
                // or selected code is moved to the front.
                getModifiers
                    .flattenAsFlowable { it }
                    .map { Modifier.fromTable(it) }
                    .toList()
                    .map {
                        prioritizeModifier(menuSetItem.menuSetItemCode, menuSetItem.originalItemCode, it)
                    }
                    .map {
                        MenuSetItem(
                            quantity = menuSetItem.quantity,
                            name = menuSetItem.name,
                            price = menuSetItem.price,
                            menuSetItemCode = menuSetItem.menuSetItemCode,
                            description = menuSetItem.description,
                            modifierGroupCode = menuSetItem.modifierGroupCode,
                            isCd = menuSetItem.isCd,
                            modifiers = it.toMutableList(),
                            originalItemCode = menuSetItem.originalItemCode
                        )
                    }
            }
            .toList()
            .flatMapMaybe { menuSetItems ->
                shoppingCartDao.getOrderTypeByMenuId(shoppingCartMenu.id)
                    .map { orderType ->
                        // Catering repeats the whole set per quantity; other orders split the items evenly per quantity.
                        if (menuSetItems.isEmpty()) {
                            // With no custom rows, the result is an empty list of groups, whatever
                            // the order type.
                            arrayListOf<MutableList<MenuSetItem>>()
                        } else if (orderType == "CAT") {
                            // The capacity passed to buildList is only a size hint. The loop below
                            // decides the contents.
                            buildList<MutableList<MenuSetItem>>(shoppingCartMenu.quantity) {
                                // Every item's quantity is reset to 1 inside the repeated group.
                                // For example, quantity 3 with four stored rows gives three groups
                                // of those four items, each with quantity 1.
                                val items = menuSetItems.map { it.copy(quantity = 1) }.toMutableList()
                                repeat(shoppingCartMenu.quantity) { add(items) }
                            }.toMutableList()
                        } else {
                            // The chunk size is row count divided by quantity, using integer
                            // division. For example, 6 rows with quantity 2 gives chunks of 3, so
                            // two groups. 7 rows with quantity 2 gives groups of 3, 3 and 1.
                            // Quantity must be above zero and no larger than the row count,
                            // otherwise the division or chunked throws and the Single fails.
                            menuSetItems.chunked(menuSetItems.size / shoppingCartMenu.quantity)
                                .map { it.toMutableList() }
                                .toMutableList()
                        }
                    }
            }
            .toSingle(arrayListOf())

        // Original items always look up modifiers by group code; unlike the custom items, there is
        // no free-flow branch here.
        val originalItems = shoppingCartDao.getOriginalMenuSetItemsByMenuId(
            shoppingCartMenu.id
        )
            .flattenAsFlowable { it }
            .flatMapSingle { menuSetItem ->
                shoppingCartDao.getModifiersByGroupCode(
                    menuSetItem.modifierGroupCode
                )
                    .flattenAsFlowable { it }
                    .map { Modifier.fromTable(it) }
                    .toList()
                    .map {
                        prioritizeModifier(menuSetItem.menuSetItemCode, menuSetItem.originalItemCode, it)
                    }
                    .map {
                        MenuSetItem(
                            quantity = menuSetItem.quantity,
                            name = menuSetItem.name,
                            price = menuSetItem.price,
                            menuSetItemCode = menuSetItem.menuSetItemCode,
                            description = menuSetItem.description,
                            modifierGroupCode = menuSetItem.modifierGroupCode,
                            isCd = menuSetItem.isCd,
                            modifiers = it.toMutableList(),
                            originalItemCode = menuSetItem.originalItemCode
                        )
                    }
            }
            .toList()

        // Same per-row modifier lookup and reordering as the original items, applied to the rebuy
        // rows.
        val rebuyItems = shoppingCartDao.getRebuyMenuSetItemsByMenuId(
            shoppingCartMenu.id
        )
            .flattenAsFlowable { it }
            .flatMapSingle { menuSetItem ->
                shoppingCartDao.getModifiersByGroupCode(
                    menuSetItem.modifierGroupCode
                )
                    .flattenAsFlowable { it }
                    .map { Modifier.fromTable(it) }
                    .toList()
                    .map {
                        prioritizeModifier(menuSetItem.menuSetItemCode, menuSetItem.originalItemCode, it)
                    }
                    .map {
                        MenuSetItem(
                            quantity = menuSetItem.quantity,
                            name = menuSetItem.name,
                            price = menuSetItem.price,
                            menuSetItemCode = menuSetItem.menuSetItemCode,
                            description = menuSetItem.description,
                            modifierGroupCode = menuSetItem.modifierGroupCode,
                            isCd = menuSetItem.isCd,
                            modifiers = it.toMutableList(),
                            originalItemCode = menuSetItem.originalItemCode
                        )
                    }
            }
            .toList()

        // Emits only when all three lookups succeed. An error in any one of them fails the whole
        // menu.
        return Single.zip(customItems, originalItems, rebuyItems, {
                customMenuSetItems, orginalMenuSetItems, rebuyMenuSetItems ->
            MenuEntity(
                price = shoppingCartMenu.price,
                imageURL = shoppingCartMenu.imageURL,
                thumbnailURL = shoppingCartMenu.thumbnailURL,
                name = shoppingCartMenu.name,
                description = shoppingCartMenu.description,
                menuItemCode = shoppingCartMenu.menuItemCode,
                menuGroupCode = shoppingCartMenu.menuGroupCode,
                isMenuSet = shoppingCartMenu.isMenuSet,
                customMenuSetItems = customMenuSetItems,
                originalMenuSetItems = orginalMenuSetItems,
                reBuyMenuSetItems = rebuyMenuSetItems,
                quantity = shoppingCartMenu.quantity,
                isCustomActive = shoppingCartMenu.isCustomActive,

                originalMenuSetItemsTotalPrice = shoppingCartMenu.originalMenuSetItemsTotalPrice,
                menuSetItemsTotalPrice = shoppingCartMenu.menuSetItemsTotalPrice,
                cdPrice = shoppingCartMenu.cdPrice,
                viewType = shoppingCartMenu.viewType,
                isMenuVoucher = shoppingCartMenu.isMenuVoucher,
                isFirstMenuCatering = shoppingCartMenu.isFirstMenuCatering
            )
        })
    }

    /**
     * Delegates to the remote api unchanged, with no access to the local cart.
     */
    override fun calculateOrder(
        token: String,
        body: ReviewOrderRequestData
    ): Single<CalculateOrderEntity> {
        return api.calculateOrder(token, body)
    }

    /**
     * Delegates to the remote api with no arguments.
     */
    override fun getCateringTiers(): Observable<List<CateringTierEntity>> {
        return api.getCateringTiers()
    }

    /**
     * Delegates to the remote api. The local cart is not touched here.
     */
    override fun rebuyOrder(token: String, body: RebuyRequest): Single<RebuyEntity> {
        return api.rebuyOrder(token, body)
    }

    /**
     * Delegates submission to the remote api and does not clear the local cart.
     */
    override fun submitOrder(
        token: String,
        request: ReviewOrderRequestData
    ): Single<OrderResultEntity> {
        return api.submitOrder(token, request)
    }

    /**
     * The cart row comes from getItem, a Maybe. If no cart row exists, flatMapSingle fails the
     * Single with NoSuchElementException rather than returning an empty cart.
     */
    override fun getShoppingCart(): Single<ShoppingCartEntity> {
        return shoppingCartDao.getItem()
            .flatMapSingle { shoppingCart ->
                shoppingCartDao.getMenuByCartId(
                    shoppingCart.id
                )
                    .flattenAsFlowable { it }
                    .flatMapSingle { menu ->
                        populateShoppingCartMenu(menu)
                    }
                    .toList()
                    .map {
                        // Cart-level fields are copied from the cart row. The menus are the
                        // MenuEntity values rebuilt from that cart's menu rows.
                        ShoppingCartEntity(
                            orderType = shoppingCart.orderType,
                            shoppingCartMenus = it,
                            latitude = shoppingCart.latitude,
                            longitude = shoppingCart.longitude,
                            deliveryAddress = shoppingCart.deliveryAddress,
                            deliveryAddressName = shoppingCart.deliveryAddressName,
                            deliveryType = shoppingCart.deliveryType,
                            deliveryTypes = shoppingCart.deliveryTypes,
                            deliveryPlateNumber = shoppingCart.deliveryPlateNumber,
                            deliveryCharge = shoppingCart.deliveryCharge,
                            note = shoppingCart.note,

                            storeAddress = shoppingCart.storeAddress,
                            storeName = shoppingCart.storeName,
                            storeDistance = shoppingCart.storeDistance,
                            storeAreaName = shoppingCart.storeAreaName,
                            cityName = shoppingCart.cityName,
                            countryName = shoppingCart.countryName,
                            stateName = shoppingCart.stateName,
                            outletCode = shoppingCart.outletCode,
                            zipCode = shoppingCart.zipCode,
                            maxOrderCapacity = shoppingCart.maxOrderCapacity,
                            voucherId = shoppingCart.voucherId,
                            voucherUserId = shoppingCart.voucherUserId,
                            voucherLines = shoppingCart.voucherLines,
                            tableId = shoppingCart.tableId
                        )
                    }
            }
    }

    /**
     * Passes the DAO's id lookup for the item and group code pair straight through as a Maybe.
     */
    override fun getOrderNumber(menuItemCode: String, menuGroupCode: String): Maybe<Long> {
        return shoppingCartDao.getMenuIdByCodes(menuItemCode, menuGroupCode)
    }

    /**
     * Delegates to the remote api with the caller's map passed as is.
     */
    override fun getOrderHistory(data: Map<String, Any?>): Single<OrderHistoryEntity> {
        return api.getOrderHistory(data)
    }

    /**
     * Deletes in a fixed order: menus, original, rebuy and custom items, modifiers, then carts.
     * Each delete starts only after the previous one succeeds, and none of them is filtered, so
     * rows of every cart are removed. A failure leaves the later tables untouched.
     */
    override fun clearCart(): Completable {
        return with(shoppingCartDao) {
            deleteAllMenus()
                .flatMap { deleteAllOriginalMenuSetItems() }
                .flatMap { deleteAllRebuyMenuSetItems() }
                .flatMap { deleteAllCustomMenuSetItems() }
                .flatMap { deleteAllMenuSetItemModifiers() }
                .flatMap { deleteAllCarts() }
                .ignoreElement()
        }
    }

    /**
     * Only updates a menu already stored under both codes. When no row matches, or no order type
     * is found, the Completable finishes without writing anything.
     */
    override fun addToCart(menu: MenuEntity): Completable {
        return shoppingCartDao.getMenuByCodes(menu.menuItemCode, menu.menuGroupCode)
            .map { shoppingCartMenu ->
                shoppingCartMenu.copyFromEntity(menu)
            }
            .flatMapCompletable { menuTable ->
                with(shoppingCartDao) {
                    // The order type is read before the update, so that a "CAT" menu is rewritten
                    // with only its first custom group, matching how populateShoppingCartMenu
                    // repeats that group on read.
                    getOrderTypeByMenuId(menuTable.id).flatMapCompletable { orderType ->
                        updateMenu(menuTable).flatMapCompletable {
                            // The menu row is updated first. The set items are then deleted and
                            // re-inserted under the same id.
                            updateAllMenuSetItems(
                                menuTable.id,
                                if (orderType == "CAT") keepFirstCustomGroup(menu) else menu
                            )
                        }
                    }
                }
            }
    }

    /**
     * Empty when no menu row has this id. Otherwise the menu is rebuilt from its stored rows.
     */
    override fun getMenuById(menuId: Long): Maybe<MenuEntity> {
        return shoppingCartDao.getMenuById(menuId)
            .flatMapSingle { menu ->
                populateShoppingCartMenu(menu)
            }
            .toMaybe()
    }

    /**
     * Replaces the whole local cart. clearCart runs first, then the cart row is inserted, and its
     * generated id links every menu row. Success always yields true; any DAO error reaches the
     * caller as an error, not as false.
     */
    override fun validateCart(data: ShoppingCartEntity): Single<Boolean> {
        return clearCart()
            .andThen(
                shoppingCartDao.insertCart(
                    ShoppingCartTable(
                        orderType = data.orderType,
                        latitude = data.latitude,
                        longitude = data.longitude,
                        deliveryAddress = data.deliveryAddress,
                        deliveryAddressName = data.deliveryAddressName,
                        deliveryType = data.deliveryType,
                        deliveryTypes = data.deliveryTypes,
                        deliveryPlateNumber = data.deliveryPlateNumber,
                        deliveryCharge = data.deliveryCharge,
                        note = data.note,

                        storeAddress = data.storeAddress,
                        storeName = data.storeName,
                        storeDistance = data.storeDistance,
                        storeAreaName = data.storeAreaName,
                        cityName = data.cityName,
                        countryName = data.countryName,
                        stateName = data.stateName,
                        outletCode = data.outletCode,
                        zipCode = data.zipCode,
                        maxOrderCapacity = data.maxOrderCapacity,
                        voucherId = data.voucherId,
                        voucherUserId = data.voucherUserId,
                        voucherLines = data.voucherLines,
                        tableId = data.tableId
                    )
                )
            )
            .flatMapCompletable { cartId ->
                Flowable.fromIterable(data.shoppingCartMenus)
                    .flatMapCompletable { menu ->
                        shoppingCartDao.insertMenu(
                            ShoppingCartMenuTable(
                                cartId = cartId,
                                price = menu.price,
                                imageURL = menu.imageURL,
                                thumbnailURL = menu.thumbnailURL,
                                name = menu.name,
                                description = menu.description,
                                menuItemCode = menu.menuItemCode,
                                menuGroupCode = menu.menuGroupCode,
                                isMenuSet = menu.isMenuSet,
                                quantity = menu.quantity,
                                isCustomActive = menu.isCustomActive,

                                originalMenuSetItemsTotalPrice = menu.originalMenuSetItemsTotalPrice,
                                menuSetItemsTotalPrice = menu.menuSetItemsTotalPrice,
                                cdPrice = menu.cdPrice,
                                viewType = menu.viewType,
                                isMenuVoucher = menu.isMenuVoucher,
                                isFirstMenuCatering = menu.isFirstMenuCatering
                            )
                        )
                            .flatMapCompletable { menuId ->
                                val entity = if (data.orderType == "CAT") {
                                        // A catering cart stores only the first custom group,
                                        // because reading it back repeats that one group per
                                        // quantity.
                                        keepFirstCustomGroup(menu)
                                } else menu

                                // Set-item rows use the id generated for this menu row.
                                insertAllMenuSetItems(menuId, entity)
                            }
                    }
            }
            .toSingleDefault(true)

    }

    /**
     * Delegates to the api's getPaymentToken with the same arguments.
     */
    override fun getPaymentUrl(orderId: String, isPaid: Boolean): Observable<String> {
        return api.getPaymentToken(orderId, isPaid)
    }

    /**
     * Delegates to the api's checkOrderStatus with the caller's map.
     */
    override fun isPaymentValid(data: Map<String, Any?>): Single<Boolean> {
        return api.checkOrderStatus(data)
    }

    /**
     * Delegates to the remote api with the caller's map.
     */
    override fun getPaymentMethods(data: Map<String, Any?>): Single<List<PaymentMethodEntity>> {
        return api.getPaymentMethods(data)
    }

    /**
     * Delegates to the remote api with the caller's map passed unchanged.
     */
    override fun checkFeedback(data: Map<String, Any?>): Single<CheckFeedbackEntity> {
        return api.checkFeedback(data)
    }

    /**
     * Delegates to the api's isCateringAvailable, passing the flag through unchanged.
     */
    override fun isOrderingEnabled(isPewPew: Boolean): Observable<Boolean> {
        return api.isCateringAvailable(isPewPew)
    }

    /**
     * Delegates to the remote api with the caller's token.
     */
    override fun getBankAccounts(token: String): Single<List<BankAccountInformationEntity>> {
        return api.getBankAccounts(token)
    }

    /**
     * Delegates to the api's getRecentOrderHistory with the caller's map.
     */
    override fun getRecentOrders(data: Map<String, Any?>): Single<OrderHistoryEntity> {
        return api.getRecentOrderHistory(data)
    }

    /**
     * Delegates to the remote api. The local cart store is not cleared here.
     */
    override fun clearOrderCache(): Completable {
        return api.clearOrderCache()
    }

    /**
     * Delegates to the remote api with the caller's map.
     */
    override fun getOrderDetail(data: Map<String, Any?>): Single<OrderDetailEntity> {
        return api.getOrderDetail(data)
    }

    /**
     * Delegates to the api's getOrderDetailSummary, returning the same entity type as
     * getOrderDetail.
     */
    override fun getOrderReceipt(data: Map<String, Any?>): Single<OrderDetailEntity> {
        return api.getOrderDetailSummary(data)
    }

    /**
     * Delegates to the remote api with the caller's map.
     */
    override fun getPromoSchema(data: Map<String, Any?>): Single<PromoSchemaEntity> {
        return api.getPromoSchema(data)
    }

    /**
     * Delegates to the api's getFeedback with the caller's map.
     */
    override fun submitFeedback(data: Map<String, Any?>): Single<FeedbackEntity> {
        return api.getFeedback(data)
    }

    /**
     * Delegates to the api's uploadOrder with the caller's map.
     */
    override fun uploadOrderResult(data: Map<String, Any?>): Single<OrderUploadSuccessResponse> {
        return api.uploadOrder(data)
    }

    /**
     * Delegates to the remote api with the caller's token and request body.
     */
    override fun getCateringDeliveryTime(token: String, body: GetCateringDeliveryTimeRequest): Single<CateringDeliveryTimeEntity> {
        return api.getCateringDeliveryTime(token, body)
    }

    /**
     * Passes the order id and image Uri to the api's uploadOrderImage and returns the String it
     * emits.
     */
    override fun uploadReceipt(orderId: String, imageUri: Uri): Single<String> {
        return api.uploadOrderImage(orderId, imageUri)
    }

    /**
     * Delegates to the remote api with the caller's map.
     */
    override fun getPromoInfo(data: Map<String, Any?>): Single<GetPromoInfoEntity> {
        return api.getPromoInfo(data)
    }

    /**
     * Delegates to the api's cacheOrder. The Completable carries no result value.
     */
    override fun applyPromoCode(data: Map<String, Any?>): Completable {
        return api.cacheOrder(data)
    }

    /**
     * Delegates to the api's checkCateringSlot with both arguments unchanged.
     */
    override fun isOrderEligible(orderId: String, isPaid: Boolean): Observable<Boolean> =
        api.checkCateringSlot(orderId, isPaid)
}
