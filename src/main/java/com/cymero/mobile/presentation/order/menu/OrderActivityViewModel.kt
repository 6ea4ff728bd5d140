package com.cymero.mobile.presentation.order.menu

import androidx.core.os.bundleOf
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.common.result.Resource
import app.error.handleException
import app.preferences.AppPreferences
import app.register.AccessTokenUseCase
import app.rx.ErrorConsumer
import app.usecase.menu.ClearMenuUseCase
import app.usecase.menu.FetchMenuUseCase
import app.usecase.menu.GetMenuByOutletUseCase
import app.usecase.menu.GetMenuCountUseCase
import app.usecase.menu.GetMenuKeyUseCase
import app.usecase.menu.GetStoreMenuEntityUseCase
import app.usecase.menu.GetStoreMenuResponseUseCase
import app.usecase.menu.SaveStoreMenuUseCase
import com.google.firebase.analytics.FirebaseAnalytics
import com.cymero.mobile.data.common.exceptions.KFCHttpException
import com.cymero.mobile.data.menu.entity.GetMenuData
import com.cymero.mobile.data.menu.entity.GetMenuRequest
import com.cymero.mobile.data.menu.entity.StoreMenuDB
import com.cymero.mobile.data.menu.entity.StoreMenuResponse
import com.cymero.mobile.data.order.entity.PromoSchemaRequest
import com.cymero.mobile.domain.menu.entity.MenuEntity
import com.cymero.mobile.domain.menu.entity.MenuGroupEntity
import com.cymero.mobile.domain.menu.entity.OpenCustomizeMenuEvent
import com.cymero.mobile.domain.menu.entity.ShoppingCartEntity
import com.cymero.mobile.domain.menu.entity.StoreMenuEntity
import com.cymero.mobile.domain.order.entity.GetPromoInfoEntity
import com.cymero.mobile.domain.order.entity.PromoSchemaEntity
import com.cymero.mobile.domain.order.entity.RewardMenuEntity
import com.cymero.mobile.domain.store.entity.StoreEntity
import com.cymero.mobile.extension.ConsumerAdapter
import com.cymero.mobile.extension.NoOpRunnable
import com.cymero.mobile.extension.formatPriceWithPrefix
import com.cymero.mobile.extension.toMap
import com.cymero.mobile.presentation.common.SingleEventLiveData
import com.cymero.mobile.presentation.common.base.BaseViewModel
import com.cymero.mobile.presentation.ordertype.OrderType
import com.cymero.mobile.utils.AnalyticsTracker
import com.cymero.mobile.utils.MenuSetUtils
import com.cymero.mobile.utils.resolveOrderLimit
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import kotlin.jvm.internal.Ref
import menu.mapper.StoreMenuMapper
import order.usecase.ClearCartUseCase
import order.usecase.GetCartItemIdUseCase
import order.usecase.GetCartMenuUseCase
import order.usecase.GetPromoInfoUseCase
import order.usecase.GetPromoSchemaUseCase
import order.usecase.GetShoppingCartUseCase
import order.usecase.SetShoppingCartMenusUseCase
import util.codec.Language

/**
 * The menu screen: the outlet's menu (kept in the local menu store by version), the search over
 * it, and the cart that the screen edits. The cart is held here and written whole to the cart store
 * after every change; the customize screen edits one stored row and hands back its id.
 */
class OrderActivityViewModel(
    private val trackUtils: AnalyticsTracker,
    private val setShoppingCartMenusUseCase: SetShoppingCartMenusUseCase,
    private val getShoppingCartUseCase: GetShoppingCartUseCase,
    private val getCartItemIdUseCase: GetCartItemIdUseCase,
    private val getStoreMenuResponseUseCase: GetStoreMenuResponseUseCase,
    private val getMenuKeyUseCase: GetMenuKeyUseCase,
    private val getStoreMenuEntityUseCase: GetStoreMenuEntityUseCase,
    private val saveStoreMenuUseCase: SaveStoreMenuUseCase,
    private val fetchMenuUseCase: FetchMenuUseCase,
    private val getMenuByOutletUseCase: GetMenuByOutletUseCase,
    private val clearMenuUseCase: ClearMenuUseCase,
    // The component's raw analytics; this screen's events go through trackUtils, which wraps it.
    firebaseAnalytics: FirebaseAnalytics,
    private val sharedPrefs: AppPreferences,
    private val accessTokenUseCase: AccessTokenUseCase,
    private val getPromoInfoUseCase: GetPromoInfoUseCase,
    private val getPromoSchemaUseCase: GetPromoSchemaUseCase,
    private val getMenuCountUseCase: GetMenuCountUseCase,
    private val clearCartUseCase: ClearCartUseCase,
    private val getCartMenuUseCase: GetCartMenuUseCase
) : BaseViewModel() {

    private var orderType: OrderType = OrderType.DeliveryOrderType

    // The cart as last written; null until the first cart is loaded
    private var currentCart: ShoppingCartEntity? = null

    // Cart writes run one after another, each after the one before has finished
    private var cartSaving: Completable = Completable.complete()

    // The outlet's whole menu, group headers included, as the server or the menu store gave it
    private var storeMenus: List<MenuEntity> = emptyList()

    // Version of the menu kept in the menu store for the outlet being loaded ("" when none)
    private var menuVersion: String = ""
    private var menuDisposable: Disposable? = null
    private var menuLanguage: Language? = null

    private var rewardMenus: List<RewardMenuEntity>? = null

    val initialShoppingCart = MutableLiveData<ShoppingCartEntity>()
    val store = MutableLiveData<StoreEntity?>()
    val promoInfo = MutableLiveData<GetPromoInfoEntity?>()
    val menuGroups = MutableLiveData<List<MenuGroupEntity>>()
    val menus = MutableLiveData<List<MenuEntity>?>()

    val searchQuery = MutableLiveData<String>()
    val isSearchResultEmpty = MutableLiveData<Boolean>()
    val searchResultMenus = MediatorLiveData<List<MenuEntity>>().apply {
        addSource(searchQuery) { applySearch() }
    }

    val isLoading = MutableLiveData<Boolean>()
    val isRefreshEnabled = MutableLiveData<Boolean>()
    val menuScrollPosition = SingleEventLiveData<Int>()

    val cartItems = MutableLiveData<List<MenuEntity>>()
    val totalQuantity = MutableLiveData<Int>()
    val totalPrice = MutableLiveData<String>()

    val rewardMenu = MutableLiveData<List<RewardMenuEntity>>()
    val isMaxQuantityReached = SingleEventLiveData<Boolean>()
    val increaseMenu = SingleEventLiveData<MenuEntity>()
    val openCustomizeMenuEvent = SingleEventLiveData<OpenCustomizeMenuEvent>()
    val showResetMenu = SingleEventLiveData<SingleEventLiveData.Singleton>()
    val promoEligibility = SingleEventLiveData<Resource<PromoSchemaEntity>>()
    val openReviewOrder = SingleEventLiveData<SingleEventLiveData.Singleton>()
    val closeScreen = SingleEventLiveData<Boolean>()
    val isLanguageChanged = SingleEventLiveData<Boolean>()

    /**
     * The cart summary's info line shows while a promo is available, or for catering once the menu
     * has a first catering menu.
     */
    val isCartSummaryInfoVisible = MediatorLiveData<Boolean>().apply {
        val onStore = CateringPromoFlagOne(promoInfo, menus, this)
        val onPromo = CateringPromoFlagTwo(store, menus, this)
        val onMenus = CateringPromoFlagThree(store, promoInfo, this)
        addSource(store) { onStore(it) }
        addSource(promoInfo) { onPromo(it) }
        addSource(menus) { onMenus(it) }
    }

    fun setOrderType(orderType: OrderType) {
        this.orderType = orderType
    }

    fun setVoucherRewardMenu(menus: List<RewardMenuEntity>) {
        if (menus.isNotEmpty()) rewardMenu.value = menus
    }

    /**
     * A cart handed over by the caller starts the screen; without one, the stored cart does.
     */
    fun setShoppingCart(cart: ShoppingCartEntity?) {
        if (cart != null) {
            initialShoppingCart.value = cart
            return
        }
        addDisposable(
            getShoppingCartUseCase.execute()
                .subscribe(ConsumerAdapter { initialShoppingCart.value = it }, EmptyErrorHandler())
        )
    }

    /**
     * Joins the given cart (its outlet and order type) with the stored one. The stored menus stay
     * only when they were chosen at the same outlet for the same order type.
     */
    fun loadShoppingCart(cart: ShoppingCartEntity) {
        addDisposable(
            getShoppingCartUseCase.execute()
                .onErrorReturn { ShoppingCartEntity(orderType = cart.orderType, outletCode = "") }
                .subscribe(ConsumerAdapter { stored ->
                    val base = if (cart.outletCode.isBlank()) stored else cart
                    val isSameStore =
                        stored.outletCode == base.outletCode && stored.orderType == base.orderType
                    val joined = base.copy(
                        shoppingCartMenus = if (isSameStore) stored.shoppingCartMenus.filter { it.quantity > 0 } else emptyList(),
                        voucherLines = rewardMenus ?: if (isSameStore) stored.voucherLines else base.voucherLines
                    )
                    saveCart(joined)
                    store.value = joined.toStore()
                }, errorConsumer())
        )
    }

    /**
     * Reads the stored cart again, after another screen may have changed it.
     */
    fun reloadCart() {
        if (menuLanguage != null && menuLanguage != sharedPrefs.language) {
            isLanguageChanged.value = true
        }
        addDisposable(
            cartSaving.onErrorComplete()
                .andThen(getShoppingCartUseCase.execute())
                .onErrorReturn {
                    (currentCart ?: ShoppingCartEntity()).copy(
                        shoppingCartMenus = emptyList(),
                        voucherLines = emptyList()
                    )
                }
                .subscribe(ConsumerAdapter { cart ->
                    currentCart = cart
                    publishCart(cart)
                }, EmptyErrorHandler())
        )
    }

    fun loadPromoInfo(orderType: String, outletCode: String) {
        addDisposable(
            getPromoInfoUseCase.execute(mapOf("orderType" to orderType, "outletCode" to outletCode))
                .subscribe(ConsumerAdapter { promoInfo.value = it }, PromotionErrorHandler())
        )
    }

    /**
     * Asks the server for the outlet's menu, sending the version kept in the menu store. A reply
     * without groups means that version is still current, and the stored menu is shown; a reply
     * with groups is stored under its version and shown.
     */
    fun loadMenu(outletCode: String, orderType: String) {
        menuDisposable?.dispose()
        isLoading.value = true
        menuLanguage = sharedPrefs.language
        val disposable = getMenuKeyUseCase.execute(mapOf("outletCode" to outletCode, "orderType" to orderType))
            .onErrorReturnItem("")
            .flatMap { version ->
                menuVersion = version
                accessTokenUseCase.execute()
            }
            .flatMap { token ->
                getStoreMenuResponseUseCase.execute(
                    mapOf(
                        "REQUEST_TOKEN" to token,
                        "REQUEST_BODY" to GetMenuRequest(GetMenuData(outletCode, menuVersion, orderType))
                    )
                )
            }
            .flatMap { response ->
                val data = response.data
                if (data.menuGroup.isNullOrEmpty() && menuVersion.isNotBlank()) {
                    fetchStoreMenu(outletCode, orderType, data.serverTime ?: "")
                } else {
                    data.version?.let { version -> saveStoreMenu(orderType, outletCode, version, response) }
                    Single.just(StoreMenuMapper.map(response))
                }
            }
            .subscribe(ConsumerAdapter { handleStoreMenu(it) }, object : ErrorConsumer() {
                override fun onError(exception: KFCHttpException) {
                    isLoading.value = false
                    isRefreshEnabled.value = searchQuery.value.isNullOrBlank()
                    exception.handleException<Resource<Any>>({ errors.value = it })
                }
            })
        menuDisposable = disposable
        addDisposable(disposable)
    }

    /**
     * Drops the outlet's stored menus first, so the whole menu comes again from the server.
     */
    fun refreshMenu(orderType: String, outletCode: String) {
        addDisposable(
            getMenuByOutletUseCase.execute(mapOf("outletCode" to outletCode))
                .subscribe(ConsumerAdapter { loadMenu(outletCode, orderType) }, object : ErrorConsumer() {
                    override fun onError(exception: KFCHttpException) {
                        loadMenu(outletCode, orderType)
                    }
                })
        )
    }

    private fun fetchStoreMenu(outletCode: String, orderType: String, serverTime: String): Single<StoreMenuEntity> =
        getStoreMenuEntityUseCase.execute(
            mapOf(
                "outletCode" to outletCode,
                "orderType" to orderType,
                "menuVersion" to menuVersion,
                "SERVER_TIME" to serverTime
            )
        )

    /**
     * Replaces the outlet's stored menu by the new version. The store keeps a bounded number of
     * menus: at the bound the oldest is dropped.
     */
    private fun saveStoreMenu(orderType: String, outletCode: String, version: String, response: StoreMenuResponse) {
        val staleVersion = menuVersion
        addDisposable(
            fetchMenuUseCase.execute(mapOf("outletCode" to outletCode, "menuVersion" to staleVersion))
                .onErrorReturnItem(Unit)
                .flatMap { getMenuCountUseCase.execute() }
                .subscribe(ConsumerAdapter { count ->
                    if (count >= MAX_STORED_MENUS) {
                        addDisposable(clearMenuUseCase.execute().subscribe(NoOpRunnable, DeleteOldestMenuErrorHandler()))
                    }
                    addDisposable(
                        saveStoreMenuUseCase.execute(
                            mapOf(
                                "SAVE_STORE_MENU" to StoreMenuDB(
                                    data = response,
                                    orderType = orderType,
                                    outletCode = outletCode,
                                    version = version
                                )
                            )
                        ).subscribe(ConsumerAdapter { }, StoreMenuSaveErrorHandler())
                    )
                }, MenuQuantityErrorHandler())
        )
    }

    private fun handleStoreMenu(storeMenu: StoreMenuEntity) {
        storeMenus = storeMenu.menus
        isLoading.value = false
        isRefreshEnabled.value = searchQuery.value.isNullOrBlank()
        menuGroups.value = storeMenu.menuGroup
        showMenus()
    }

    fun selectMenuGroup(groupCode: String) {
        val position = menus.value.orEmpty().indexOfFirst {
            it.viewType == MenuEntity.VIEW_TYPE_GROUP_NAME && it.menuGroupCode == groupCode
        }
        menuScrollPosition.value = position
    }

    /**
     * One more of the menu. A menu set goes through the customize screen; the first catering menu
     * starts at the catering minimum.
     */
    fun addToCart(menu: MenuEntity) {
        if (menu.isMenuSet) {
            increaseMenu.value = menu
            return
        }
        val cartMenu = cartMenuOf(menu)
        val quantity = if (cartMenu.isFirstMenuCatering && cartMenu.quantity == 0) {
            getMinCateringQuantity()
        } else {
            cartMenu.quantity + 1
        }
        if (cartQuantity() - cartMenu.quantity + quantity > orderLimit()) {
            isMaxQuantityReached.value = true
            return
        }
        cartMenu.quantity = quantity
        putInCart(cartMenu)
    }

    fun addMenuQuantity(menu: MenuEntity, quantity: Int) {
        val cartMenu = cartMenuOf(menu)
        cartMenu.quantity = quantity
        putInCart(cartMenu)
    }

    fun changeMenuQuantity(menu: MenuEntity, quantity: Int) {
        val cartMenu = cartMenuOf(menu)
        cartMenu.quantity = quantity.coerceAtLeast(0)
        putInCart(cartMenu)
    }

    /**
     * One fewer of the menu. The first catering menu may not go below the catering minimum: the
     * user is asked to reset the menus instead.
     */
    fun updateMenuQuantity(menu: MenuEntity) {
        val cartMenu = cartMenuOf(menu)
        if (cartMenu.isFirstMenuCatering && cartMenu.quantity - 1 < getMinCateringQuantity()) {
            showResetMenu.setValueSafely(SingleEventLiveData.Singleton)
            return
        }
        reduceByOne(cartMenu, false)
    }

    /**
     * One fewer of a customized menu set; with reset, the sets left return to their default items.
     */
    fun resetCustomMenu(menu: MenuEntity, reset: Boolean) {
        reduceByOne(cartMenuOf(menu), reset)
    }

    /**
     * A change the user did not go on with: the rows show the cart's quantities again in place of
     * what they may show meanwhile.
     */
    fun resetPendingMenu() {
        showMenus()
    }

    /**
     * Empties the cart of its menus; the outlet and order type stay.
     */
    fun resetMenus() {
        val cart = currentCart ?: return
        saveCart(cart.copy(shoppingCartMenus = emptyList()))
    }

    /**
     * Removes the listed menus (by item code) and voucher reward menus (by code) from the stored
     * cart, which another screen (the review) may have changed since; reloadCart reads it after.
     */
    fun removeMenus(menuIds: List<String>) {
        rewardMenus = rewardMenus?.filterNot { it.code in menuIds }
        if (menuIds.isEmpty()) return
        cartSaving = cartSaving.onErrorComplete().andThen(getShoppingCartUseCase.execute()).flatMap { cart ->
            setShoppingCartMenusUseCase.execute(mapOf("SHOPPING_CART_MENUS" to cart.copy(
                shoppingCartMenus = cart.shoppingCartMenus.filterNot { it.menuItemCode in menuIds },
                voucherLines = cart.voucherLines.filterNot { it.code in menuIds }
            )))
        }.ignoreElement().cache()
        addDisposable(cartSaving.subscribe(NoOpRunnable, errorConsumer()))
    }

    /**
     * The voucher's reward menus go in the cart as its voucher lines.
     */
    fun addRewardMenu(menus: List<RewardMenuEntity>) {
        rewardMenus = menus
        val cart = currentCart ?: return
        saveCart(cart.copy(voucherLines = menus))
    }

    /**
     * The customize screen works on the cart's own row, so the menu is put in the cart first (at
     * its current quantity); the event then carries the row's id.
     */
    fun openCustomizeMenu(menu: MenuEntity, event: OpenCustomizeMenuEvent) {
        val cart = currentCart ?: return
        if (cart.shoppingCartMenus.none(MenuKeyMatcher(menu))) {
            saveCart(cart.copy(shoppingCartMenus = cart.shoppingCartMenus + cartMenuOf(menu)))
        }
        addDisposable(
            cartSaving.onErrorComplete()
                .andThen(getCartItemIdUseCase.getCartItemId(menu.menuItemCode, menu.menuGroupCode))
                .subscribe(ConsumerAdapter { menuId ->
                    openCustomizeMenuEvent.value = event.copy(menuId = menuId)
                }, errorConsumer())
        )
    }

    /**
     * The customize screen saved the row with this id: its menu replaces the cart's copy.
     */
    fun onMenuCustomized(menuId: Long) {
        addDisposable(
            getCartMenuUseCase.getCartMenu(menuId)
                .subscribe(ConsumerAdapter { menu -> putInCart(menu) }, EmptyErrorHandler())
        )
    }

    /**
     * Goes on to review. With a promo available (not for catering), the cart is first checked
     * against the promo's schema; a cart the schema turns down goes on as not eligible.
     */
    fun checkout() {
        val cart = currentCart ?: return
        val items = cart.shoppingCartMenus.filter { it.quantity > 0 }
        if (items.isEmpty()) return
        if (items.size != cart.shoppingCartMenus.size) saveCart(cart.copy(shoppingCartMenus = items))
        val promo = promoInfo.value
        if (cart.orderType == "CAT" || promo == null || !promo.isPromoAvailable) {
            addDisposable(cartSaving.onErrorComplete().subscribe {
                openReviewOrder.setValueSafely(SingleEventLiveData.Singleton)
            })
            return
        }
        val request = PromoSchemaRequest(promo.id, cart.outletCode, getCartTotalPrice(), items.map { it.menuItemCode })
        addDisposable(
            cartSaving.onErrorComplete()
                .andThen(getPromoSchemaUseCase.execute(toMap(request)))
                .subscribe(ConsumerAdapter { schema ->
                    val status = if (schema.isEligible) PromoSchemaStatus.ELIGIBLE else PromoSchemaStatus.NOT_ELIGIBLE
                    promoEligibility.value = Resource(status, schema)
                }, object : ErrorConsumer() {
                    override fun onError(exception: KFCHttpException) {
                        promoEligibility.value = Resource(PromoSchemaStatus.NOT_ELIGIBLE)
                    }
                })
        )
    }

    /**
     * Back first clears a search. Leaving with no menu in the cart drops the cart.
     */
    fun handleBackPressed() {
        if (!searchQuery.value.isNullOrBlank()) {
            searchQuery.value = ""
            return
        }
        val cart = currentCart
        if (cart != null && cart.shoppingCartMenus.none { it.quantity > 0 }) {
            // Not tied to this view model, which is cleared when the screen closes.
            cartSaving.onErrorComplete().andThen(clearCartUseCase.execute())
                .subscribe(NoOpRunnable, EmptyErrorHandler())
        }
        closeScreen.value = true
    }

    fun getCartTotalPrice(): Double = cartTotalOf(currentCart?.shoppingCartMenus.orEmpty().filter { it.quantity > 0 })

    fun getOrderLimits(): AppPreferences = sharedPrefs

    fun getMinCateringQuantity(): Int = sharedPrefs.minCateringQuantity

    fun getLanguage(): Language = sharedPrefs.language

    /**
     * Runs on the screen's image thread.
     */
    fun setFullScreenImageCached(isCached: Boolean) {
        trackUtils.logEvent("view_full_screen_image", bundleOf("cached" to isCached))
    }

    private fun orderLimit(): Int = resolveOrderLimit(sharedPrefs, currentCart?.orderType ?: orderType.orderType)

    private fun cartQuantity(): Int = currentCart?.shoppingCartMenus.orEmpty().sumOf { it.quantity }

    /**
     * A copy of the cart's row for the menu, or of the menu itself when it is not in the cart yet.
     */
    private fun cartMenuOf(menu: MenuEntity): MenuEntity {
        val source = currentCart?.shoppingCartMenus?.find(MenuKeyMatcher(menu)) ?: menu
        return source.copy(customMenuSetItems = source.customMenuSetItems.map { it.toMutableList() }.toMutableList())
    }

    private fun reduceByOne(cartMenu: MenuEntity, reset: Boolean) {
        MenuSetUtils().reduceQuantityBy(
            cartQuantity(), cartMenu, 1, reset,
            onChanged = { putInCart(it) },
            onZero = { putInCart(it) }
        )
    }

    /**
     * Writes the menu into the cart in place of its row (or as a new row); a quantity of 0 removes
     * the row.
     */
    private fun putInCart(menu: MenuEntity) {
        val cart = currentCart ?: return
        val others = cart.shoppingCartMenus.filterNot(MenuKeyMatcher(menu))
        val index = cart.shoppingCartMenus.indexOfFirst(MenuKeyMatcher(menu))
        val updated = if (menu.quantity <= 0) {
            others
        } else {
            others.toMutableList().apply { add(if (index == -1) size else index, menu) }
        }
        saveCart(cart.copy(shoppingCartMenus = updated))
    }

    private fun saveCart(cart: ShoppingCartEntity) {
        currentCart = cart
        publishCart(cart)
        val save = setShoppingCartMenusUseCase.execute(mapOf("SHOPPING_CART_MENUS" to cart)).ignoreElement()
        cartSaving = cartSaving.onErrorComplete().andThen(save).cache()
        addDisposable(cartSaving.subscribe(NoOpRunnable, errorConsumer()))
    }

    private fun publishCart(cart: ShoppingCartEntity) {
        val items = cart.shoppingCartMenus.filter { it.quantity > 0 }
        cartItems.value = items
        totalQuantity.value = items.sumOf { it.quantity }
        totalPrice.value = cartTotalOf(items).formatPriceWithPrefix()
        if (storeMenus.isNotEmpty()) showMenus()
    }

    private fun cartTotalOf(items: List<MenuEntity>): Double {
        val total = Ref.DoubleRef()
        items.forEach { MenuSetUtils().updateMenuTotal(it, TotalPriceAccumulator(total)) }
        return total.element
    }

    /**
     * The outlet's menu with the cart's quantities and choices. For catering with an empty cart,
     * any menu may be the first catering menu.
     */
    private fun showMenus() {
        val cartMenus = currentCart?.shoppingCartMenus.orEmpty().filter { it.quantity > 0 }
        val isFirstCatering = currentCart?.orderType == "CAT" && cartMenus.isEmpty()
        menus.value = storeMenus.map { menu ->
            if (menu.viewType == MenuEntity.VIEW_TYPE_GROUP_NAME) {
                menu
            } else {
                cartMenus.find(MenuKeyMatcher(menu))?.let { cartMenu ->
                    menu.copy(
                        quantity = cartMenu.quantity,
                        isCustomActive = cartMenu.isCustomActive,
                        customMenuSetItems = cartMenu.customMenuSetItems,
                        menuSetItemsTotalPrice = cartMenu.menuSetItemsTotalPrice,
                        isFirstMenuCatering = cartMenu.isFirstMenuCatering
                    )
                } ?: menu.copy(
                    quantity = 0,
                    isCustomActive = false,
                    customMenuSetItems = mutableListOf(),
                    isFirstMenuCatering = isFirstCatering
                )
            }
        }
        applySearch()
    }

    /**
     * A blank query shows the whole menu again; otherwise the menus whose name or description
     * holds the query.
     */
    private fun applySearch() {
        val query = searchQuery.value.orEmpty().trim()
        val all = menus.value.orEmpty()
        if (query.isEmpty()) {
            isSearchResultEmpty.value = false
            searchResultMenus.value = all
        } else {
            val found = all.filter {
                it.viewType == MenuEntity.VIEW_TYPE_MENU &&
                    (it.name.contains(query, ignoreCase = true) || it.description.contains(query, ignoreCase = true))
            }
            isSearchResultEmpty.value = found.isEmpty()
            searchResultMenus.value = found
        }
    }

    private fun errorConsumer() = object : ErrorConsumer() {
        override fun onError(exception: KFCHttpException) {
            exception.handleException<Resource<Any>>({ errors.value = it })
        }
    }

    private fun ShoppingCartEntity.toStore() = StoreEntity(
        address = storeAddress,
        zipCode = zipCode,
        deliveryCharge = deliveryCharge,
        name = storeName,
        areaName = storeAreaName,
        cityName = cityName,
        countryName = countryName,
        stateName = stateName,
        outletCode = outletCode,
        orderType = orderType,
        tableNo = tableId
    )

    companion object {
        // Menus kept in the menu store across outlets and order types
        private const val MAX_STORED_MENUS = 10
    }
}
