package com.cymero.mobile.presentation.order.review

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.account.action.GetLocalUserUseCase
import app.account.action.GetUserIdUseCase
import app.common.result.Resource
import app.delivery.usecase.GetDeliveryMethodChannelUseCase
import app.delivery.usecase.GetDeliveryPriceUseCase
import app.network.TokenStore
import app.preferences.AppPreferences
import app.register.AccessTokenUseCase
import app.rx.ErrorConsumer
import com.cymero.mobile.data.common.exceptions.KFCHttpException
import com.cymero.mobile.data.order.entity.CalculatePriceData
import com.cymero.mobile.data.order.entity.PromoSchemaRequest
import com.cymero.mobile.data.order.entity.ReviewOrderRequestData
import com.cymero.mobile.domain.account.entity.LocalUserEntity
import com.cymero.mobile.domain.common.MidtransTransactionStatus
import com.cymero.mobile.domain.deliveryMethod.entity.DeliveryMethodChannelEntity
import com.cymero.mobile.domain.deliveryMethod.entity.DeliveryPriceEntity
import com.cymero.mobile.domain.menu.entity.CalculateOrderEntity
import com.cymero.mobile.domain.menu.entity.MenuEntity
import com.cymero.mobile.domain.menu.entity.OpenCustomizeMenuEvent
import com.cymero.mobile.domain.menu.entity.ShoppingCartEntity
import com.cymero.mobile.domain.menu.entity.UnavailableMenuEntity
import com.cymero.mobile.domain.order.entity.GetPromoInfoEntity
import com.cymero.mobile.domain.order.entity.OrderResultEntity
import com.cymero.mobile.domain.order.entity.OrderSummaryEntity
import com.cymero.mobile.domain.order.entity.PaymentMethodEntity
import com.cymero.mobile.domain.order.entity.RewardMenuEntity
import com.cymero.mobile.domain.payment.entity.ChargeGoPayAccountEntity
import com.cymero.mobile.domain.payment.entity.GetGoPayAccountEntity
import com.cymero.mobile.domain.payment.entity.LinkGoPayAccountEntity
import com.cymero.mobile.domain.setting.entity.TickerEntity
import com.cymero.mobile.domain.voucher.entity.UserVoucherEntity
import com.cymero.mobile.extension.ConsumerAdapter
import com.cymero.mobile.extension.toMap
import com.cymero.mobile.presentation.common.SingleEventLiveData
import com.cymero.mobile.presentation.common.base.BaseViewModel
import com.cymero.mobile.presentation.order.review.status.SubmitOrderStatus
import com.cymero.mobile.utils.AnalyticsTracker
import com.cymero.mobile.utils.DeliveryPriceMapper
import com.cymero.mobile.utils.DeviceIdentifier
import com.cymero.mobile.utils.ReviewOrderMapper
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.auth.FirebaseAuth
import io.reactivex.Single
import order.usecase.CalculateOrderUseCase
import order.usecase.ClearCartUseCase
import order.usecase.ConsultOrderUseCase
import order.usecase.GetCartItemIdUseCase
import order.usecase.GetCartMenuUseCase
import order.usecase.GetCateringDeliveryTimeUseCase
import order.usecase.GetOrderDetailsUseCase
import order.usecase.GetPaymentMethodsUseCase
import order.usecase.GetPromoInfoUseCase
import order.usecase.GetPromoSchemaUseCase
import order.usecase.GetShoppingCartUseCase
import order.usecase.SetShoppingCartMenusUseCase
import order.usecase.UpdateShoppingCartUseCase
import payment.ChargeGoPayAccountUseCase
import payment.GoPayAccountUseCase
import payment.LinkGoPayAccountUseCase
import setting.usecase.GetTickerUseCase
import voucher.VoucherListFetcher
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID
import app.preferences.Resource as RequestResource

/**
 * Order review and checkout: the cart, its price, the delivery method or catering time, promotion,
 * voucher and instant rewards, the payment method, and the submitted order. The constructor takes
 * its arguments in the order the app component passes them.
 *
 * Several flags keep the names the handlers in this package use for them: promoInfoLive is true
 * while payment methods or the GoPay account load, userVouchersLive while the cart is saved,
 * deliveryMethodState while vouchers load, goPayLoadingFlag while delivery channels load,
 * cateringFlagRegular while a delivery price loads, goPayRefreshEvent while the catering time loads,
 * voucherLiveLoading while the order is priced and tickerLive while the ticker loads.
 */
class ReviewOrderViewModel(
    val sharedPrefsValue: AppPreferences,
    val trackUtilsValue: AnalyticsTracker,
    val calculateOrderUseCase: CalculateOrderUseCase,
    private val firebaseAuth: FirebaseAuth,
    private val getPromoInfoUseCase: GetPromoInfoUseCase,
    private val getShoppingCartUseCase: GetShoppingCartUseCase,
    private val saveShoppingCartUseCase: SetShoppingCartMenusUseCase,
    private val firebaseAnalytics: FirebaseAnalytics,
    private val getLocalUserUseCase: GetLocalUserUseCase,
    val cateringDeliveryTimeUseCaseValue: GetCateringDeliveryTimeUseCase,
    val uploadOrderUseCaseValue: ConsultOrderUseCase,
    private val getOrderDetailsUseCase: GetOrderDetailsUseCase,
    val shoppingCartMenuIdUseCaseValue: GetCartItemIdUseCase,
    val appSettingsValue: TokenStore,
    private val getUserVouchersUseCase: VoucherListFetcher,
    val tickerInfoUseCaseValue: GetTickerUseCase,
    private val getOAuthTokenUseCase: AccessTokenUseCase,
    private val updateShoppingCartUseCase: UpdateShoppingCartUseCase,
    private val getPromoSchemaUseCase: GetPromoSchemaUseCase,
    private val getUserTokenUseCase: GetUserIdUseCase,
    val deliveryMethodChannelUseCaseValue: GetDeliveryMethodChannelUseCase,
    val deliveryPriceUseCaseValue: GetDeliveryPriceUseCase,
    private val getPaymentMethodsUseCase: GetPaymentMethodsUseCase,
    private val clearCartUseCase: ClearCartUseCase,
    private val getCartMenuUseCase: GetCartMenuUseCase,
    val chargeGoPayUseCase: ChargeGoPayAccountUseCase,
    val goPayAccountUseCaseValue: GoPayAccountUseCase,
    val linkGoPayUseCase: LinkGoPayAccountUseCase,
) : BaseViewModel() {

    /**
     * The delivery method chosen for a delivery order. isNeedToRecalculate stays true until a
     * fresh price for the current cart has arrived.
     */
    data class DeliveryMethodState(
        val channel: DeliveryMethodChannelEntity,
        val price: DeliveryPriceEntity? = null,
        val isNeedToRecalculate: Boolean = true
    )

    //<editor-fold desc="cart">
    val shoppingCartLive = MutableLiveData<ShoppingCartEntity>()

    /** The order type code of the loaded cart, e.g. "HMD", "PNP" or "CAT". */
    val statusMessage = MutableLiveData<String>()
    val statusLive: LiveData<String> = statusMessage
    var menuListValue: List<MenuEntity> = emptyList()
    var outletCodeValue = ""
    val userVouchersLive = MutableLiveData<Boolean>()
    val shoppingCartUpdate = MutableLiveData<ShoppingCartEntity>()
    val openCustomizeEventLive = SingleEventLiveData<OpenCustomizeMenuEvent>()

    /** Fires once the cart has no menus left. */
    val emptyCartEvent = SingleEventLiveData<Boolean>()
    //</editor-fold>

    //<editor-fold desc="promotion and instant rewards">
    val promoLoadingLive = MutableLiveData<Boolean>()
    val promoInfoResult = MutableLiveData<GetPromoInfoEntity>()
    val promoSchemaEvent = SingleEventLiveData<Resource<Int>>()
    var promoSchemaId = 0

    /** Id of the eligible promotion schema; it is sent with the order as schemaId. */
    var pointsToUse = 0

    /** Subtotal of the cart menus, which the promotion schema is asked for. */
    var goPayAmountValue = 0.0
    var rewardMenuCodes: List<String> = emptyList()
    val selectedRewards = MutableLiveData<List<RewardMenuEntity>>(emptyList())
    //</editor-fold>

    //<editor-fold desc="price">
    val voucherLiveLoading = MutableLiveData<Boolean>()
    val voucherLiveResult = MutableLiveData<CalculateOrderEntity>()
    val orderSummary = MutableLiveData<List<OrderSummaryEntity>>()
    var grandTotal = 0.0
    val unavailableMenuEvent = SingleEventLiveData<List<UnavailableMenuEntity>>()
    val messageNotifEvent = SingleEventLiveData<CalculatePriceData.MessageNotif>()
    val unavailableMenuCodes = arrayListOf<String>()
    val orderResultEvent = SingleEventLiveData<Resource<Any>>()
    val orderErrorEvent = SingleEventLiveData<Resource<Any>>()
    val deliveryErrorEvent = SingleEventLiveData<Int>()
    val paymentErrorEventLive = SingleEventLiveData<Resource<Any>>()

    /** Delivery-method errors of a submit, with a DeliveryMethodErrorStatus. */
    val paymentErrorEvent = SingleEventLiveData<Resource<Any>>()

    /** Catering submit failures: invalid delivery time, over quantity, under quantity, failed. */
    val instantRewardEventLive = SingleEventLiveData<Unit>()
    val goPayLinkEvent = SingleEventLiveData<Unit>()
    val goPayChargeEvent = SingleEventLiveData<Unit>()
    val rewardEventLive = SingleEventLiveData<Unit>()
    //</editor-fold>

    //<editor-fold desc="delivery">
    val goPayLoadingFlag = MutableLiveData<Boolean>()
    val deliveryChannels = MutableLiveData<List<DeliveryMethodChannelEntity>>()
    val deliveryMethodStateLive = MutableLiveData<DeliveryMethodState?>()
    val cateringFlagRegular = MutableLiveData<Boolean>()
    val goPayRefreshEvent = MutableLiveData<Boolean>()

    /** The earliest catering delivery time the outlet accepts. */
    val selectedVoucherLive = MutableLiveData<Date>()

    /** The catering delivery time the user chose. */
    val deliveryDateLive = MutableLiveData<Date?>()
    //</editor-fold>

    //<editor-fold desc="vouchers">
    val deliveryMethodState = MutableLiveData<Boolean>()
    val userVouchersResult: LiveData<ArrayList<UserVoucherEntity>> = MutableLiveData()

    /** voucherUserID of the voucher to select once the vouchers have loaded. */
    var orderNote: String? = null
    val selectedVoucher = MutableLiveData<UserVoucherEntity?>()
    //</editor-fold>

    //<editor-fold desc="payment">
    val promoInfoLive = MutableLiveData<Boolean>()
    val paymentMethodsList = arrayListOf<PaymentMethodEntity>()
    val paymentMethods = MutableLiveData<List<PaymentMethodEntity>>()
    val selectedPaymentMethod = MutableLiveData<PaymentMethodEntity?>()

    /** Merchant id of the DANA method, set once the user has a DANA session. */
    val orderTypeLive = MutableLiveData<String>()
    val goPayAccountResult = MutableLiveData<GetGoPayAccountEntity>()
    val postResult = SingleEventLiveData<Resource<Any>>()
    val linkGoPayResult = MutableLiveData<RequestResource<LinkGoPayAccountEntity>>()
    var goPayMerchantId = ""
    var goPayAccountId = ""

    /** Id of the placed order that is still to be charged to GoPay. */
    var pendingMerchantId = ""

    /** Amount to charge GoPay for the placed order. */
    var goPayBalance = 0.0
    val goPayChargeResult = SingleEventLiveData<ChargeGoPayAccountEntity>()
    //</editor-fold>

    //<editor-fold desc="ticker">
    val tickerLive = MutableLiveData<Boolean>()
    val tickerLiveData = MutableLiveData<TickerEntity>()
    //</editor-fold>

    private var localUser: LocalUserEntity? = null

    /**
     * The cart last loaded. shoppingCartLive is posted, so right after a load it may still hold
     * the previous cart; this one is set at once.
     */
    private var loadedCart: ShoppingCartEntity? = null
    private val currentCart: ShoppingCartEntity?
        get() = loadedCart ?: shoppingCartLive.value

    /**
     * Starts the screen. A cart handed over by the caller is saved first; otherwise the saved cart
     * is loaded. The voucher with voucherUserId is selected once the vouchers arrive.
     */
    fun start(cart: ShoppingCartEntity?, voucherUserId: String?) {
        orderNote = voucherUserId?.takeIf { it.isNotEmpty() }
        addDisposable(getLocalUserUseCase.execute().subscribe(ConsumerAdapter { localUser = it }, EmptyErrorHandler()))
        if (cart != null) persistShoppingCart(cart) else loadShoppingCart()
        fetchTicker()
        fetchUserVouchers()
    }

    //<editor-fold desc="cart">
    fun loadShoppingCart() {
        addDisposable(
            getShoppingCartUseCase.execute()
                .doOnSubscribe(ShowLoadingOnSubscribe(this))
                .subscribe(ConsumerAdapter(OnCartLoaded(this)), OnCartError(this))
        )
    }

    /**
     * Runs after every loaded cart: keeps the cart and the subtotal and reward codes for the
     * promotion, reports an empty cart, and loads the delivery channels of a delivery order once.
     */
    fun onRefreshCart(entity: ShoppingCartEntity) {
        loadedCart = entity
        // A changed cart changes the delivery price, so the chosen method is priced again.
        deliveryMethodStateLive.value?.let { deliveryMethodStateLive.value = it.copy(isNeedToRecalculate = true) }
        goPayAmountValue = entity.shoppingCartMenus.sumOf { it.price * it.quantity }
        rewardMenuCodes = entity.shoppingCartMenus.map { it.menuItemCode }
        if (entity.shoppingCartMenus.isEmpty()) emptyCartEvent.setValueSafely(true)
        if (entity.orderType == "HMD" && deliveryChannels.value == null) fetchDeliveryChannels(entity.outletCode)
    }

    /**
     * Saves the cart as a whole, then publishes it and prices it again.
     */
    fun persistShoppingCart(cart: ShoppingCartEntity? = currentCart) {
        cart ?: return
        addDisposable(
            saveShoppingCartUseCase.execute(mapOf("SHOPPING_CART_MENUS" to cart))
                .doOnSubscribe(ShowPaymentLoadingStartAction(this))
                .doOnSuccess(ShoppingCartSubscriber(this, cart))
                .subscribe(ConsumerAdapter<Boolean> {
                    userVouchersLive.value = false
                    loadShoppingCart()
                }, ShoppingCartLoadErrorHandler(this))
        )
    }

    fun updateMenuItem(entity: MenuEntity) {
        addDisposable(
            updateShoppingCartUseCase.updateShoppingCart(entity)
                .doOnSubscribe(ShowLoading(this))
                .subscribe({
                    userVouchersLive.value = false
                    loadShoppingCart()
                }, ConsumerAdapter(OnLoadError(this)))
        )
    }

    fun removeMenu(entity: MenuEntity) {
        val cart = currentCart ?: return
        cart.shoppingCartMenus = cart.shoppingCartMenus.filterNot(MatchesMenu(entity))
        persistShoppingCart(cart)
    }

    /**
     * Empties the cart; the screen then reports it empty.
     */
    fun clearCart() {
        addDisposable(
            clearCartUseCase.execute()
                .subscribe({
                    currentCart?.let { it.shoppingCartMenus = emptyList() }
                    emptyCartEvent.setValueSafely(true)
                }, OnErrorHandled(this))
        )
    }

    fun increaseQuantity(menuItemCode: String, menuGroupCode: String, quantity: Int) {
        changeQuantity(menuItemCode, menuGroupCode) { it + quantity }
    }

    /**
     * A zero or negative quantity is taken as the amount to remove, so decreaseQuantity(a, b, -1)
     * and decreaseQuantity(a, b, 1) both take one away.
     */
    fun decreaseQuantity(menuItemCode: String, menuGroupCode: String, quantity: Int) {
        val amount = if (quantity < 0) -quantity else quantity
        changeQuantity(menuItemCode, menuGroupCode) { it - amount }
    }

    fun setQuantity(menuItemCode: String, menuGroupCode: String, quantity: Int) {
        changeQuantity(menuItemCode, menuGroupCode) { quantity }
    }

    private fun changeQuantity(menuItemCode: String, menuGroupCode: String, newQuantity: (Int) -> Int) {
        val menu = currentCart?.shoppingCartMenus
            ?.firstOrNull { it.menuItemCode == menuItemCode && it.menuGroupCode == menuGroupCode }
            ?: return
        OnMenuItemSelected(this).invoke(menu.copy(quantity = newQuantity(menu.quantity)))
    }

    /**
     * Looks up the cart row of a menu and hands the event to the screen with its id.
     */
    fun openCustomizeMenu(menuItemCode: String, menuGroupCode: String, event: OpenCustomizeMenuEvent) {
        addDisposable(
            Single.just(true)
                .flatMapMaybe(MenuIdFunction(this, menuItemCode, menuGroupCode))
                .doOnSubscribe(ShowMainLoadingAction(this))
                .subscribe(ConsumerAdapter(OpenCustomizeMenuAction(this, event)), ConsumerAdapter(LogErrorAction(this)))
        )
    }
    //</editor-fold>

    //<editor-fold desc="promotion">
    fun fetchPromoInfoFor(orderType: String, outletCode: String) {
        val params = mapOf<String, Any?>("outletCode" to outletCode, "orderType" to orderType)
        addDisposable(
            getPromoInfoUseCase.execute(params)
                .doOnSubscribe(PromoLoadingStartHandler(this))
                .subscribe(ConsumerAdapter(PromoInfoHandler(this, outletCode)), PromoErrorHandler(this))
        )
    }

    fun fetchPromoSchemaFor(promotionId: Int, outletCode: String, subTotal: Double, selectedItems: List<String>) {
        addDisposable(
            getPromoSchemaUseCase.execute(toMap(PromoSchemaRequest(promotionId, outletCode, subTotal, selectedItems)))
                .doOnSubscribe(PromoLoadingStartHandler(this))
                .subscribe(ConsumerAdapter(PromoSchemaHandler(this)), MenuVersionErrorHandler(this))
        )
    }

    /**
     * The instant rewards picked in the reward dialog go with the order as reward lines.
     */
    fun applyInstantReward(rewards: List<RewardMenuEntity>) {
        selectedRewards.value = rewards.filter { it.quantity > 0 }
        requestCalculateOrderFromCart()
    }
    //</editor-fold>

    //<editor-fold desc="price">
    /**
     * Prices the current cart. A delivery order whose chosen method has no fresh price gets the
     * price first; the order is priced once it arrives.
     */
    fun requestCalculateOrderFromCart() {
        val cart = currentCart ?: return
        if (cart.shoppingCartMenus.isEmpty()) return
        val request = buildRequest(cart)
        val deliveryState = deliveryMethodStateLive.value
        if (deliveryState != null && deliveryState.isNeedToRecalculate) {
            addDisposable(
                getUserTokenUseCase.execute()
                    .flatMapMaybe(DeliveryPriceRequestFunction(cart.copy(deliveryType = deliveryState.channel.deliveryType), this))
                    .doOnSubscribe(PriceLoadingStartHandler(this))
                    .subscribe(ConsumerAdapter(DeliveryPriceHandler(this, request)), ConsumerAdapter(ReviewOrderRetryOnError(this, request)))
            )
        } else {
            onRequestCalculateOrder(request)
        }
    }

    fun onRequestCalculateOrder(request: ReviewOrderRequestData) {
        request.isActual = deliveryMethodStateLive.value?.channel?.isActual ?: false
        request.actualPrice = deliveryMethodStateLive.value?.price?.priceAfterDiscount ?: 0.0
        addDisposable(
            getUserTokenUseCase.execute()
                .flatMap(CalculateOrderRequestFunction(this, request))
                .doOnSubscribe(LoadingStartHandler(this))
                .subscribe(ConsumerAdapter(CalculateOrderHandler(this)), SubmitErrorHandler(this))
        )
    }

    fun updateOrderSummary() {
        orderSummary.value = voucherLiveResult.value?.orderPrices.orEmpty().map {
            OrderSummaryEntity(label = it.key, value = it.value, isTax = it.tax.isNotEmpty(), tax = it.tax)
        }
    }

    fun onMessageNotif(messageNotif: CalculatePriceData.MessageNotif?) {
        messageNotifEvent.setValueSafely(messageNotif ?: return)
    }
    //</editor-fold>

    //<editor-fold desc="delivery">
    fun fetchDeliveryChannels(outletCode: String) {
        addDisposable(
            getUserTokenUseCase.execute()
                .flatMap(DeliveryMethodChannelWithTokenFunction(outletCode, this))
                .doOnSubscribe { goPayLoadingFlag.value = true }
                .subscribe(ConsumerAdapter(ResultListHandler(this)), VoucherLoadingErrorCallback(this))
        )
    }

    /**
     * The method chosen in the picker comes with its price, so the order is priced at once.
     */
    fun selectDeliveryMethod(channel: DeliveryMethodChannelEntity, price: DeliveryPriceEntity) {
        deliveryMethodStateLive.value = DeliveryMethodState(channel, price, isNeedToRecalculate = false)
        currentCart?.let {
            it.deliveryType = channel.deliveryType
            it.deliveryCharge = price.priceAfterDiscount
        }
        requestCalculateOrderFromCart()
    }

    fun onFetchCateringDeliveryTime() {
        val totalQuantity = currentCart?.shoppingCartMenus.orEmpty().sumOf { it.quantity }
        addDisposable(
            getUserTokenUseCase.execute()
                .flatMap(CateringDeliveryTimeWithTokenFunction(totalQuantity, this))
                .doOnSubscribe(ShowVoucherLoadingOnSubscribe(this))
                .subscribe(ConsumerAdapter(DeliveryTimeHandler(this)), LoadingHideErrorCallback(this))
        )
    }

    fun selectDeliveryDate(date: Date) {
        deliveryDateLive.value = date
    }
    //</editor-fold>

    //<editor-fold desc="vouchers">
    fun fetchUserVouchers() {
        addDisposable(
            getUserVouchersUseCase.execute()
                .doOnSubscribe(LoadingStartAction(this))
                .subscribe(ConsumerAdapter(UserVouchersLoadedHandler(this)), CateringDeliveryTimeErrorCallback(this))
        )
    }

    /**
     * The voucher's reward menus go into the cart, which is saved and priced again. A null voucher
     * removes the voucher from the cart.
     */
    fun selectUserVoucher(voucher: UserVoucherEntity?) {
        selectedVoucher.value = voucher
        val cart = currentCart ?: return
        if (cart.voucherUserId == voucher?.voucherUserID) return
        cart.voucherUserId = voucher?.voucherUserID
        cart.voucherLines = voucher?.rewardMenu.orEmpty()
        persistShoppingCart(cart)
    }
    //</editor-fold>

    //<editor-fold desc="payment">
    fun fetchPaymentMethodsFor(orderType: String?, outletCode: String?, deliveryType: String?, amount: Number) {
        val params = mapOf<String, Any?>(
            "orderType" to orderType,
            "outletCode" to outletCode,
            "deliveryType" to deliveryType,
            "amount" to amount
        )
        addDisposable(
            getPaymentMethodsUseCase.execute(params)
                .doOnSubscribe(ShowGoPayLoadingAction(this))
                .subscribe(ConsumerAdapter(OnPaymentMethodsLoaded(this)), OnPaymentError(this))
        )
    }

    fun refreshPaymentMethods() {
        paymentMethods.value = paymentMethodsList.toList()
    }

    fun selectPaymentMethod(method: PaymentMethodEntity) {
        paymentMethodsList.forEach { it.isSelect = it.code == method.code }
        selectedPaymentMethod.value = method
    }

    fun fetchGoPayAccount(merchantId: String) {
        addDisposable(
            getUserTokenUseCase.execute()
                .flatMap(GetGoPayAccountFunction(this, merchantId))
                .doOnSubscribe(GoPayLinkStartAction(this))
                .subscribe(ConsumerAdapter(GoPayAccountResultAction(this, merchantId)), GoPayErrorHandler(this))
        )
    }

    fun onUpdateGoPayRefreshing(isRefreshing: Boolean) {
        paymentMethodsList.firstOrNull { it.code == "GPY" }?.isRefreshingBalance = isRefreshing
        refreshPaymentMethods()
    }

    /**
     * Replaces the GoPay entry of the list with the account as it stands now.
     */
    fun onUpdateGoPayAccount(method: PaymentMethodEntity) {
        val index = paymentMethodsList.indexOfFirst { it.code == method.code }
        if (index >= 0) {
            paymentMethodsList[index] = paymentMethodsList[index].copy(
                accountId = method.accountId,
                bindStatus = method.bindStatus,
                paymentToken = method.paymentToken,
                amount = method.amount,
                balance = method.balance,
                merchantID = method.merchantID
            )
        }
        goPayMerchantId = method.merchantID
        goPayAccountId = method.accountId
        refreshPaymentMethods()
    }

    fun linkGoPayAccount(merchantId: String) {
        addDisposable(
            getUserTokenUseCase.execute()
                .flatMap(LinkGoPayAccountFunction(this, merchantId))
                .doOnSubscribe(ShowPaymentLoadingAction(this))
                .subscribe(ConsumerAdapter(LinkGoPayAccountHandler(this, merchantId)), UserVoucherErrorCallback(this))
        )
    }

    /**
     * The linking page has closed; the account is read again either way.
     */
    fun onGoPayLinkFinished(merchantId: String, isLinked: Boolean) {
        LinkGoPayResultHandler(this, merchantId).invoke(isLinked)
    }
    //</editor-fold>

    //<editor-fold desc="submit">
    /**
     * Places the order with the chosen payment method. A GoPay order placed before whose charge
     * did not finish is looked up first and charged again while it still waits for payment.
     */
    fun processPayment(
        orderType: String,
        paymentType: String,
        paymentMethodCode: String,
        paymentMethodToken: String,
        voucherUserId: String
    ) {
        val cart = currentCart ?: return
        if (paymentMethodCode == "GPY" && pendingMerchantId.isNotEmpty()) {
            addDisposable(
                getUserTokenUseCase.execute()
                    .flatMap { token ->
                        getOrderDetailsUseCase.execute(mapOf("REQUEST_TOKEN" to token, "order_id" to pendingMerchantId))
                    }
                    .doOnSubscribe(ShowLoadingOnSubscribeAlt(this))
                    .subscribe(
                        ConsumerAdapter(OrderDetailHandler(this, paymentMethodToken, orderType, paymentType, paymentMethodCode, voucherUserId)),
                        ErrorDialogHandler(this)
                    )
            )
            return
        }
        // A catering order goes without a payment method; it is paid after the outlet confirms it.
        val payment = if (paymentMethodCode.isEmpty()) emptyList() else listOf(
            ReviewOrderRequestData.Payment(
                paymentMethodCode = paymentMethodCode,
                paymentAmount = grandTotal,
                paymentUsed = grandTotal
            )
        )
        val request = buildRequest(cart.copy(orderType = orderType, voucherUserId = voucherUserId.ifEmpty { null }), payment)
        firebaseAnalytics.logEvent("begin_checkout", null)
        addDisposable(
            getUserTokenUseCase.execute()
                .flatMap(SubmitOrderWithTokenFunction(this, request))
                .doOnSubscribe(ShowSubmitLoadingOnSubscribe(this))
                .subscribe(ConsumerAdapter(SubmitOrderResultHandler(this, paymentMethodCode, paymentMethodToken)), SubmitOrderErrorHandler(this))
        )
    }

    fun chargeGoPayAccount(merchantId: String, accountId: String, paymentOptionToken: String?, orderId: String, grossAmount: Int) {
        addDisposable(
            getUserTokenUseCase.execute()
                .flatMap(GoPayAccountChargeFunction(this, merchantId, accountId, paymentOptionToken.orEmpty(), orderId, grossAmount))
                .doOnSubscribe(ShowMainLoadingAction(this))
                .subscribe(ConsumerAdapter(OnGoPayCharged(this)), ErrorDialogHandler(this))
        )
    }

    /**
     * A settled charge completes the order. A pending one hands its verification page to the
     * screen; the order stays pending so that a retry charges it again.
     */
    fun onChargeResult(entity: ChargeGoPayAccountEntity) {
        if (entity.transactionStatus is MidtransTransactionStatus.Settlement) {
            onChargeVerified()
        } else {
            goPayChargeResult.setValueSafely(entity)
        }
    }

    /**
     * The GoPay charge of the pending order went through.
     */
    fun onChargeVerified() {
        val orderId = pendingMerchantId.ifEmpty { return }
        pendingMerchantId = ""
        orderErrorEvent.setValue(Resource(SubmitOrderStatus.SUCCESS, OrderResultEntity(orderId = orderId, orderAmount = goPayBalance)))
    }

    /**
     * The order is placed: the cart is emptied and the purchase recorded.
     */
    fun onOrderPlaced(result: OrderResultEntity) {
        trackUtilsValue.purchaseSuccess(
            firebaseAuth.currentUser?.uid.orEmpty(),
            result.orderId,
            result.orderAmount.toDouble(),
            selectedPaymentMethod.value?.code.orEmpty()
        )
        addDisposable(clearCartUseCase.execute().subscribe({}, ConsumerAdapter(OnLoadError(this))))
    }
    //</editor-fold>

    //<editor-fold desc="ticker">
    fun fetchTicker() {
        addDisposable(
            getOAuthTokenUseCase.execute()
                .doOnSubscribe(ShowTickerOnSubscribe(this))
                .subscribe(RequestTokenConsumer(this), object : ErrorConsumer() {
                    override fun onError(exception: KFCHttpException) {
                        tickerLive.value = false
                    }
                })
        )
    }

    fun dismissTicker() {
        sharedPrefsValue.isTickerReview = true
        tickerLiveData.value?.let {
            it.active = false
            tickerLiveData.value = it
        }
    }
    //</editor-fold>

    /**
     * The request for pricing and placing the order, from the cart, the chosen delivery method,
     * catering time, rewards and the user.
     */
    private fun buildRequest(
        cart: ShoppingCartEntity,
        payment: List<ReviewOrderRequestData.Payment> = emptyList()
    ): ReviewOrderRequestData {
        val deliveryType = deliveryMethodStateLive.value?.channel?.deliveryType ?: cart.deliveryType
        val lines = DeliveryPriceMapper.toDeliveryPriceRequest(deliveryType, cart).data
        return ReviewOrderRequestData(
            requestId = UUID.randomUUID().toString(),
            payment = payment,
            destinationStore = ReviewOrderRequestData.DestinationStore(cart.outletCode),
            orderType = cart.orderType,
            user = ReviewOrderRequestData.User(
                id = firebaseAuth.currentUser?.uid.orEmpty(),
                name = localUser?.name ?: sharedPrefsValue.fullName,
                phoneNo = localUser?.phone ?: sharedPrefsValue.userPhoneNumber,
                orderLat = sharedPrefsValue.deviceLatitude.toString(),
                orderLon = sharedPrefsValue.deviceLongitude.toString(),
                deviceId = DeviceIdentifier().generateDeviceId(),
                deviceRoot = "false",
                merchantId = appSettingsValue.merchantId
            ),
            orderLines = lines.orderLines,
            rewardLines = ReviewOrderMapper.toOrderLines(selectedRewards.value.orEmpty()),
            envInfo = ReviewOrderRequestData.EnvInfo(
                clientIp = sharedPrefsValue.publicIp,
                tokenId = appSettingsValue.danaTokenId
            ),
            deliveryAddress = lines.deliveryAddress,
            deliveryType = deliveryType,
            schemaId = pointsToUse.takeIf { it != 0 },
            voucherUserId = cart.voucherUserId,
            voucherLines = lines.voucherLines,
            deliveryTime = deliveryDateLive.value?.let {
                SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX", Locale.US).format(it)
            }.orEmpty()
        )
    }
}
