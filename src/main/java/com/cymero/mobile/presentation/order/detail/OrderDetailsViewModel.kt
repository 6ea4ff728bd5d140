/*
 * Backs an order details screen: storeOrderId loads one order and bindOrderDetail splits it into
 * LiveData streams for status, items, vouchers, rewards, totals, driver, the action button, the
 * payment card and a payment countdown. Two MediatorLiveData build on those streams: one resolves
 * a download link for catering orders that have a transfer proof, the other picks a notice from
 * the order and the card, and dataReady turns that notice into a flag. The other public calls
 * start Rx requests for a payment status check, rebuy, cancellation and saving items to the cart,
 * and each request is added to the view model's disposables. rebuy stores the unavailable item
 * codes from its error, and a later addOrderItemsToCart leaves those items out. The countdown
 * timer is replaced on each bind and cancelled in onCleared.
 */
package com.cymero.mobile.presentation.order.detail

import android.net.Uri
import android.os.CountDownTimer

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope

import com.cymero.mobile.R
import com.cymero.mobile.data.common.LogStatus
import com.cymero.mobile.data.common.exceptions.KFCDeliveryTypeException
import com.cymero.mobile.data.common.exceptions.KFCHttpException
import com.cymero.mobile.data.common.exceptions.KFCMenuUnavailableException
import com.cymero.mobile.data.order.entity.RebuyRequest
import com.cymero.mobile.data.payment.entity.GetMidtransOrderStatusRequest
import com.cymero.mobile.data.register.entity.CateringCustomerService
import com.cymero.mobile.data.register.entity.RefundServiceConfig
import com.cymero.mobile.data.voucher.entity.UserVoucherDetailData
import com.cymero.mobile.domain.common.ExceptionStatus
import com.cymero.mobile.domain.common.usecase.DownloadUrlUseCase
import com.cymero.mobile.domain.menu.entity.MenuEntity
import com.cymero.mobile.domain.menu.entity.MenuSetItem
import com.cymero.mobile.domain.menu.entity.ShoppingCartEntity
import com.cymero.mobile.domain.order.entity.OrderDetailEntity
import com.cymero.mobile.domain.order.entity.OrderVoucherEntity
import com.cymero.mobile.domain.order.entity.RewardMenuEntity
import com.cymero.mobile.domain.payment.entity.ChargeGoPayAccountEntity
import com.cymero.mobile.domain.payment.entity.MidtransOrderStatusEntity
import com.cymero.mobile.extension.ConsumerAdapter
import com.cymero.mobile.extension.buildOrderCode
import com.cymero.mobile.extension.appendPtsUnit
import com.cymero.mobile.extension.getOrderActionStringRes
import com.cymero.mobile.extension.formatPriceWithPrefix
import com.cymero.mobile.extension.logNetworkEvent
import com.cymero.mobile.presentation.common.SingleEventLiveData
import com.cymero.mobile.presentation.common.base.BaseViewModel
import com.cymero.mobile.presentation.order.entity.OrderDetailActionEntity
import com.cymero.mobile.utils.CountDownTimerHelper
import com.cymero.mobile.utils.TimeUtils
import com.cymero.mobile.utils.DeviceIdentifier
import com.cymero.mobile.utils.OrderPayment
import com.cymero.mobile.utils.resolveOrderLimit
import com.cymero.mobile.utils.isNetworkAvailable
import com.cymero.mobile.utils.isNonBlank

import app.network.TokenStore

import app.account.action.GetUserIdUseCase

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import order.usecase.RebuyUseCase
import order.usecase.UploadOrderUseCase
import order.usecase.SetShoppingCartMenusUseCase
import order.usecase.GetOrderDetailsUseCase
import order.usecase.ValidateOrderUseCase
import app.preferences.AppPreferences
import app.common.result.Resource
import app.error.handleException
import app.rx.ErrorConsumer
import logging.AppLogger
import payment.GetMidtransOrderStatusUseCase
import app.order2.UnavailableMenuDialogEvent
import notice.OrderNotice
import order.DriverInfo
import order.PaymentStatus
import order.OrderSummary
import order.OrderDetail

/**
 * All collaborators come in through the constructor. sharedPrefs supplies the language, payment
 * interval, order limits, points visibility and service configs. securitySource supplies a
 * merchant id for two payment codes.
 */
class OrderDetailsViewModel constructor(
    private val sharedPrefs: AppPreferences,
    private val getUserTokenUseCase: GetUserIdUseCase,
    private val getOrderDetailUseCase: GetOrderDetailsUseCase,
    private val cancelOrderUseCase: ValidateOrderUseCase,
    private val securitySource: TokenStore,
    private val saveMenuToShoppingCartUseCase: SetShoppingCartMenusUseCase,
    private val regenerateOttopaySecurePageSchemaUseCase: UploadOrderUseCase,
    private val getDownloadUrlUseCase: DownloadUrlUseCase,
    private val getMidtransOrderStatusUseCase: GetMidtransOrderStatusUseCase,
    private val rebuyUseCase: RebuyUseCase,
) : BaseViewModel() {

    /**
     * Holds the running payment countdown, if any. bindOrderDetail cancels the previous timer
     * before creating a new one, and onCleared cancels it when the view model goes away.
     */
    private var countDownTimer: CountDownTimer? = null

    private val _orderDetail = MutableLiveData<OrderDetailEntity>()
    val orderDetailLiveData: LiveData<OrderDetailEntity>
        get() = _orderDetail
    /**
     * Feeds countdownLiveData. It is set true while a payment countdown runs. It is set false when
     * no countdown applies, or by the second callback passed to CountDownTimerHelper.create.
     */
    private val _loading = MutableLiveData<Boolean>()
    val countdownLiveData: LiveData<Boolean>
        get() = _loading
    /**
     * Feeds countdownTextLiveData. The only writer is the first callback passed to
     * CountDownTimerHelper.create, so it carries countdown text rather than an id.
     */
    private val _orderId = MutableLiveData<String>()
    val countdownTextLiveData: LiveData<String>
        get() = _orderId

    private val _orderStatus = MutableLiveData<OrderDetail>()
    val orderStatusLiveData: LiveData<OrderDetail>
        get() = _orderStatus

    private val _deliveryInfo = MutableLiveData<DriverInfo>()
    val driverInfoLiveData: LiveData<DriverInfo>
        get() = _deliveryInfo
    private val _orderLines = MutableLiveData<List<OrderDetailEntity.OrderItem>>()
    val orderItemsLiveData: LiveData<List<OrderDetailEntity.OrderItem>>
        get() = _orderLines
    private val _orderVoucher = MutableLiveData<OrderVoucherEntity>()
    val orderVoucherLiveData: LiveData<OrderVoucherEntity>
        get() = _orderVoucher
    private val _voucherRewardMenus = MutableLiveData<List<UserVoucherDetailData.RewardMenu>>()
    val voucherRewardMenus: LiveData<List<UserVoucherDetailData.RewardMenu>>
        get() = _voucherRewardMenus
    private val _rewardMenus = MutableLiveData<List<RewardMenuEntity>>()
    val rewardMenuLiveData: LiveData<List<RewardMenuEntity>>
        get() = _rewardMenus

    /**
     * Exposed as paymentStatusLiveData. It is also read by refreshOrderCard and by the notice
     * mediator, so both see the card from the latest bind.
     */
    private val _orderCard = MutableLiveData<PaymentStatus>()
    val paymentStatusLiveData: LiveData<PaymentStatus>
        get() = _orderCard

    /**
     * Fires only through refreshOrderCard, when the screen is being left, with the card last bound.
     */
    val orderCardLiveData = SingleEventLiveData<PaymentStatus?>()

    /**
     * Re-emits the last bound card as a single event. It emits null if no order has been bound
     * yet.
     */
    fun refreshOrderCard() {
        orderCardLiveData.setValueSafely(_orderCard.value)
    }

    private val _calculations = MutableLiveData<OrderSummary>()
    val calculationLiveData: LiveData<OrderSummary>
        get() = _calculations

    /**
     * Written only by bindOrderDetail. It holds the button label resource, the action code, the
     * enabled flag and the style for the order's main action.
     */
    private val _action = MutableLiveData<OrderDetailActionEntity>()

    val actionLiveData: LiveData<OrderDetailActionEntity> = _action

    private val _downloadUri = MutableLiveData<Uri?>()

    /**
     * The sources are only observed while this mediator has an active observer, so the proof fetch
     * starts only once the screen watches the link. Values from fetchDownloadUri arrive through
     * _downloadUri.
     */
    val downloadUriLiveData: LiveData<Uri?> = MediatorLiveData<Uri?>().apply {
        addSource(_downloadUri) { uri -> postValue(uri) }
        // Catering orders with an uploaded transfer proof resolve its download link
        addSource(orderDetailLiveData) { entity ->
            if (entity.orderTypes == "CAT" && !entity.bankTransferProof.isNullOrBlank()) {
                // The non-null assertion holds because isNullOrBlank was just checked. Returning
                // skips the null post, so the link stays unchanged until the fetch answers.
                fetchDownloadUri(entity.bankTransferProof!!)
                return@addSource
            }
            postValue(null)
        }
    }

    private val _midtransStatus = MutableLiveData<MidtransOrderStatusEntity>()

    val midtransStatusLiveData: LiveData<MidtransOrderStatusEntity> = _midtransStatus

    /**
     * The notice is recomputed when either the order or the card changes, pairing the new value
     * with the current value of the other stream. The first pass after a bind may still see the
     * card from an earlier bind, or none.
     */
    val actionItemsLiveData: LiveData<OrderNotice?> = MediatorLiveData<OrderNotice?>().apply {
        // The catering notice takes priority. A catering order in INIT, WAITING_PAYMENT or EXPIRED
        // gives CateringPayment even when the card's refundStatus is FAIL. Otherwise FAIL gives
        // RefundFailed and anything else gives null.
        fun noticeOf(order: OrderDetailEntity?, card: PaymentStatus?): OrderNotice? =
            if (order != null && order.orderTypes == "CAT"
                && (order.orderStatus == "INIT"
                        || order.orderStatus == "WAITING_PAYMENT"
                        || order.orderStatus == "EXPIRED")
            ) OrderNotice.CateringPayment
            else if (card?.refundStatus == "FAIL") OrderNotice.RefundFailed
            else null

        addSource(orderDetailLiveData, Observer<OrderDetailEntity?> { order ->
            value = noticeOf(order, paymentStatusLiveData.value)
        })
        addSource(paymentStatusLiveData, Observer<PaymentStatus?> { card ->
            value = noticeOf(orderDetailLiveData.value, card)
        })
    }

    /**
     * False whenever the notice is null. It has no value at all until the notice mediator has
     * emitted once.
     */
    val dataReady: LiveData<Boolean> = actionItemsLiveData.map { it != null }

    private val _orderDetailEvent = SingleEventLiveData<OrderDetailEntity>()
    val reBuyLiveData: SingleEventLiveData<OrderDetailEntity>
        get() = _orderDetailEvent
    /**
     * Raised by rebuy when the server reports unavailable menu items. It carries the message and
     * order detail taken from that error.
     */
    private val _orderErrorEvent = SingleEventLiveData<UnavailableMenuDialogEvent>()
    internal val unavailableMenuEvent: SingleEventLiveData<UnavailableMenuDialogEvent>
        get() = _orderErrorEvent

    /**
     * Written by updateCanPayState from the last bound status entity.
     */
    private val _canPay = MutableLiveData<Boolean>()
    val canPayLiveData: MutableLiveData<Boolean>
        get() = _canPay

    private val _verificationLinkEvent = SingleEventLiveData<ChargeGoPayAccountEntity.VerificationLink>()
    private val _pointsCancelEvent = SingleEventLiveData<SingleEventLiveData.Singleton>()
    private val _cancelEvent = SingleEventLiveData<SingleEventLiveData.Singleton>()
    val cancelEvent: SingleEventLiveData<SingleEventLiveData.Singleton>
        get() = _cancelEvent
    private val _paymentLabel = MutableLiveData<String>()
    /**
     * Receives the errorId of a delivery-type error raised during rebuy, through the pointsVisible
     * getter.
     */
    private val _pointsVisible = MutableLiveData<Int>()
    val pointsVisible: MutableLiveData<Int>
        get() = _pointsVisible
    /**
     * Feeds customerServiceMessageLiveData. It holds the formatted value of the order calculation
     * whose key matches OrderPayment.totalAmount.
     */
    private val _totalAmount = MutableLiveData<String>()
    val customerServiceMessageLiveData: LiveData<String> = _totalAmount
    private val _label = MutableLiveData<String>()
    val label: MutableLiveData<String>
        get() = _label
    private val _pointsVisibleLiveData = MutableLiveData<Boolean>(false)

    private val _voucher = MutableLiveData<Resource<OrderDetailActionEntity>>()

    private val _pointsStatusEvent = MutableLiveData<OrderPointsDetailStatus>(OrderPointsDetailStatus.HIDE)
    private val _pointsVisibleEvent = MutableLiveData<Boolean>(false)
    /**
     * Last status computed by updatePointsStatus; it starts as HIDE.
     */
    private var pointsStatus = OrderPointsDetailStatus.HIDE

    /**
     * Filled only by a rebuy error that lists unavailable item codes, and read by
     * addOrderItemsToCart to drop those lines. It is replaced on each such error and is not
     * cleared after a successful rebuy.
     */
    private val unavailableMenuItemCodes = ArrayList<String>()

    /**
     * Only completed orders with a non-blank blocked reason can show a limit. Daily or Monthly
     * picks the full limit when no loyalty points were earned and the partial limit otherwise. For
     * example, COMPLETED, Monthly and 0 points give MONTHLY_LIMIT, while 120 points give
     * PARTIAL_MONTHLY_LIMIT. Any other reason hides it. The visible flag is set inside each
     * branch.
     */
    private fun updatePointsStatus(it: OrderDetailEntity) {
        pointsStatus = if (it.orderStatus == "COMPLETED" && it.pointBlockedReason.isNonBlank()) {
            _pointsVisibleEvent.value = true
            when (it.pointBlockedReason) {
                "Daily" -> {
                    if (it.loyaltyPoints == 0L) OrderPointsDetailStatus.DAILY_LIMIT
                    else OrderPointsDetailStatus.PARTIAL_DAILY_LIMIT
                }
                "Monthly" -> {
                    if (it.loyaltyPoints == 0L) OrderPointsDetailStatus.MONTHLY_LIMIT
                    else OrderPointsDetailStatus.PARTIAL_MONTHLY_LIMIT
                }
                else -> {
                    _pointsVisibleEvent.value = false
                    OrderPointsDetailStatus.HIDE
                }
            }
        } else {
            _pointsVisibleEvent.value = false
            OrderPointsDetailStatus.HIDE
        }
    }

    /**
     * Turns one loaded order into every display stream, then restarts or clears the payment
     * countdown. The order stream is posted before the card, and the notice mediator reads both.
     */
    private fun bindOrderDetail(it: OrderDetailEntity) {
        progress.postValue(false)
        _orderDetail.postValue(it)
        _orderLines.postValue(it.orderLines)
        _voucherRewardMenus.postValue(it.voucherLines)
        _rewardMenus.postValue(mapRewardLines(it.rewardLines))
        // The voucher stream is only posted when the order has a voucher, so an order without one
        // leaves any earlier voucher value in place.
        if (it.hasVoucher) {
            _orderVoucher.postValue(
                OrderVoucherEntity(
                    if (sharedPrefs.appLanguage == "in") it.voucherNameID else it.voucherNameEN,
                    it.voucherQty,
                    true,
                    it.voucherImage,
                    it.voucherType)
            )
        }

        // An order with no payments is treated as cash (CSH). Otherwise only the first payment's
        // method code is used.
        val paymentMethodCode = if (it.payments.isEmpty()) "CSH"
        else it.payments[0].paymentMethodCode

        // A PNP order in PREPARED is shown as CONFIRMED. The entity is mutated in place, and it is
        // the same instance already posted to _orderDetail, so later reads in this method and its
        // observers see CONFIRMED.
        val orderStatus = if (it.orderTypes == "PNP" && it.orderStatus == "PREPARED") {
            it.orderStatus = "CONFIRMED"
            it.orderStatus
        } else it.orderStatus

        // Driver info is only posted when the order has delivery info. It is active for
        // TRANSFERRED with OUT_FOR_PICKUP, for any COMPLETED order, or whenever the delivery is
        // OUT_FOR_DELIVERY. For example, CONFIRMED with OUT_FOR_DELIVERY is active.
        it.deliveryInfo?.let { info ->
            _deliveryInfo.postValue(
                DriverInfo(
                    driverName = info.driverName,
                    driverPhoto = info.driverPhoto,
                    phoneNumber = info.phoneNumber,
                    deliveryType = it.deliveryType,
                    active = (it.orderStatus == "TRANSFERRED" && it.deliveryStatus == "OUT_FOR_PICKUP")
                            || (it.orderStatus == "COMPLETED"
                            || it.deliveryStatus == "OUT_FOR_DELIVERY"),
                )
            )
        }
        // The label resource is resolved from status, type, delivery, payment code, transfer and
        // delivery status, and whether there is a plate number or table service. A result of 0
        // means no action.
        val actionValue = getOrderActionStringRes(
            true, it.orderStatus, it.orderTypes, it.deliveryType, paymentMethodCode,
            it.transferStatus, it.deliveryStatus,
            it.deliveryAddress?.plateNumber?.isNotEmpty() == true || it.isTableService
        )
        _action.postValue(
            OrderDetailActionEntity().apply {
                orderId = it.orderId
                checkoutURL = it.checkoutUrl
                merchantId = it.merchantId
                // For these two payment codes the merchant id comes from the token store,
                // replacing the order's value set just above.
                if (paymentMethodCode in listOf("DNA", "DANA"))
                    merchantId = securitySource.merchantId
                // timestamp receives the order amount truncated toward zero, so 25000.75 becomes
                // 25000.
                timestamp = it.orderAmount.toLong()
                accountId = it.accountId
                // An HMD order still in INIT with a non-cash payment always gets an enabled PAY
                // button, whatever label was resolved. style keeps its default in this branch.
                if (it.orderStatus == "INIT" && it.orderTypes == "HMD" && paymentMethodCode != "CSH") {
                    enabled = true
                    quantity = R.string.order_history_in_progress_buttonpay
                    action = "PAY"
                } else {
                    // enabled is false exactly when no label was resolved. A label not listed
                    // below gets an empty action code.
                    enabled = actionValue != 0
                    quantity = actionValue
                    action = when (actionValue) {
                        R.string.order_history_in_progress_buttonpay -> "PAY"
                        R.string.order_history_in_progress_buttontrack -> "TRACK"
                        R.string.order_history_completed_rebuy -> "RE_BUY"
                        R.string.order_history_in_progress_buttonsee -> "SEE"
                        R.string.action_confirm_your_payment -> "ACTION_CONFIRM_PAYMENT"
                        R.string.action_request_cancellation -> "REQUEST_CANCELLATION"
                        else -> ""
                    }
                    // Only cancellation requests are drawn outlined; every other action, including
                    // the empty one, uses the primary style.
                    style =
                        if (action == "REQUEST_CANCELLATION") OrderDetailActionEntity.Style.OUTLINED else OrderDetailActionEntity.Style.PRIMARY
                }
            })
        val orderStatusEntity = OrderDetail()
        orderStatusEntity.orderId = it.orderId
        orderStatusEntity.orderType = it.orderTypes
        // The order code uses only the last four characters of the id, so A1234567 passes 4567 to
        // buildOrderCode. Ids shorter than four characters give an empty code.
        val formatOrderId =
            if (it.orderId.length >= 4) it.orderId.substring(it.orderId.length - 4, it.orderId.length)
                .buildOrderCode(orderStatusEntity.orderType, paymentMethodCode) else ""
        orderStatusEntity.formatOrderId = formatOrderId
        orderStatusEntity.serveType = it.serveType
        orderStatusEntity.paymentType = paymentMethodCode
        orderStatusEntity.orderStatus = orderStatus
        orderStatusEntity.deliveryStatus = it.deliveryStatus
        orderStatusEntity.transferStatus = it.transferStatus
        orderStatusEntity.orderStatusHistory = it.orderStatusHistory
        orderStatusEntity.plateNumber = it.deliveryAddress?.plateNumber ?: ""
        // The created time comes from the first history entry, formatted as day, short month, year
        // and 24-hour time. It is left unset when the history is empty.
        it.orderStatusHistory.firstOrNull()?.let { order ->
            orderStatusEntity.createdTime =
                TimeUtils.formatUnixTime(order.createdAt, "dd MMM yyyy, HH:mm")
        }
        it.deliveryAddress?.let { delivery ->
            orderStatusEntity.deliveryNote = delivery.notes
            orderStatusEntity.deliveryAddress = delivery.address
            orderStatusEntity.deliveryAddressName = delivery.name
        }
        it.orderStoreDestination?.let { outlet ->
            orderStatusEntity.storeName = outlet.storeName
            orderStatusEntity.storeAddress = outlet.storeAddress
        }
        orderStatusEntity.deliveryType = it.deliveryType
        _orderStatus.postValue(orderStatusEntity)

        val orderCalcEntity = OrderSummary()
        orderCalcEntity.orderCalculations = it.orderCalculation
        // Only entries whose key equals OrderPayment.totalAmount as a string are posted. If
        // several match, each is posted in turn; if none match, the stream keeps its earlier
        // value.
        orderCalcEntity.orderCalculations.forEach { order ->
            if (order.key == OrderPayment.totalAmount.toString())
                _totalAmount.postValue(order.value.formatPriceWithPrefix())
        }
        orderCalcEntity.orderStatus = it.orderStatus
        // Loyalty points are formatted with a plus prefix and then given the points unit.
        orderCalcEntity.kfcPoints = appendPtsUnit(it.loyaltyPoints.toDouble().formatPriceWithPrefix("+"))
        // The key match here ignores case. A missing entry gives 0.
        orderCalcEntity.storePercentage = it.orderCalculation.firstOrNull { calc ->
            calc.key.equals(OrderPayment.storePercentage.toString(), true)
        }?.value ?: 0
        _calculations.postValue(orderCalcEntity)

        updatePointsStatus(it)

        val pointsDetailEntity = PaymentStatus()
        pointsDetailEntity.paymentType = paymentMethodCode
        pointsDetailEntity.orderStatus = orderStatus
        pointsDetailEntity.cancelStatus = it.cancelStatus
        pointsDetailEntity.refundStatus = it.refundStatus
        // For the GoSend delivery type the card is enabled only once the delivery is DELIVERED;
        // every other delivery type is always enabled.
        pointsDetailEntity.enabled =
            when {
                it.deliveryType == "GoSend" -> it.deliveryStatus == "DELIVERED"
                else -> true
            }
        _orderCard.postValue(pointsDetailEntity)

        // A countdown runs for non-cash orders still in INIT, and for catering orders in
        // WAITING_PAYMENT that have a catering tier. For example, a tier with paymentTimeout 2
        // gives 7200 to computeDelay.
        val checkInit = orderStatus == "INIT" && paymentMethodCode != "CSH"
        val isCATCls = it.orderTypes == "CAT"
        val checkCat = if (isCATCls) orderStatus == "WAITING_PAYMENT"
                && (it.cateringTier != null) else false
        if (checkInit || checkCat) {
            _loading.postValue(true)
            // Catering countdowns start from the WAITING_PAYMENT history entry, or from 0 if there
            // is none. Other orders start from the order's creation time.
            val timeOrigin = if (isCATCls) it.orderStatusHistory.firstOrNull { info ->
                info.status == "WAITING_PAYMENT"
            }?.createdAt ?: 0L else it.createdTime
            val durationCls = TimeUtils
            // computeDelay receives the start time, the server time and a timeout. Catering tiers
            // give their timeout times 3600; otherwise the stored payment interval is passed
            // unchanged.
            val durationInMillis = durationCls.computeDelay(
                timeOrigin, it.serverTime,
                if (isCATCls) (it.cateringTier!!.paymentTimeout * 3600).toLong()
                else sharedPrefs.paymentTimeInterval
            )
            // The previous timer is cancelled first, so two countdowns never post to the same
            // streams.
            cancelCountDown()
            countDownTimer = CountDownTimerHelper.create(
                durationInMillis,
                { item -> _orderId.postValue(item) },
                { _loading.postValue(false) }
            )
        } else _loading.postValue(false)
    }

    /**
     * Maps reward lines one to one, converting quantity to Int and fixing viewType at 3 for every
     * reward.
     */
    private fun mapRewardLines(rewards: List<OrderDetailEntity.OrderItem>) =
        rewards.map {
            RewardMenuEntity(
                code = it.menuItemCode,
                menuGroupCode = it.menuGroupCode,
                name = it.name,
                quantity = it.quantity.toInt(),
                imageURL = it.imageURL,
                description = it.description,
                viewType = 3
            )
        }

    /**
     * Rebuilds cart menus from an order's lines. It skips codes recorded by the last
     * unavailable-items error, saves the cart, and only then fires reBuyLiveData.
     */
    fun addOrderItemsToCart(order: OrderDetailEntity) {
        val menus = order.orderLines.filter {
            !unavailableMenuItemCodes.contains(it.menuItemCode)
        }.map { om ->
            MenuEntity(
                menuGroupCode = om.menuGroupCode,
                menuItemCode = om.menuItemCode,
                quantity = om.quantity.toInt(),
                price = om.itemPrice,
                imageURL = om.imageURL,
                thumbnailURL = om.imageURL,
                name = om.name,
                description = om.description,
                isMenuSet = om.setItems.isNotEmpty(),
                isCustomActive = om.isCustomized
            ).apply {
                // Only the first set item flagged isCd counts. Its price is stored as cdPrice and
                // added to the menu price, so 30000 plus a flagged 5000 gives 35000.
                val cd = om.setItems.firstOrNull { it.isCd }
                if (cd != null) {
                    cdPrice = cd.price.toDouble()
                    price = price.plus(cdPrice)
                }
                // Clearing first makes the list hold exactly this line's set items, the flagged
                // one included.
                reBuyMenuSetItems.clear()
                reBuyMenuSetItems.addAll(om.setItems.map {
                    MenuSetItem(
                        menuSetItemCode = it.menuSetItemCode,
                        modifierGroupCode = it.modifierGroupCode,
                        quantity = it.quantity.toInt(),
                        originalItemCode = it.originalItemCode,
                        price = it.price.toDouble()
                    )
                })
            }
        }
        // When every line was filtered out, nothing is saved and no rebuy event fires; only
        // progress is turned off.
        if (menus.isEmpty()) {
            progress.value = false
        } else {
            // Missing address or store fields default to empty strings and a 0.0 charge. Missing
            // coordinates fall back to the fixed pair shown.
            val cart = ShoppingCartEntity(
                outletCode = order.orderStoreDestination?.outletCode ?: "",
                orderType = order.orderTypes,
                latitude = order.deliveryAddress?.lat ?: -6.210179,
                longitude = order.deliveryAddress?.long ?: 106.849806,
                deliveryAddress = order.deliveryAddress?.address ?: "",
                deliveryAddressName = order.deliveryAddress?.name ?: "",
                deliveryType = order.deliveryType,
                deliveryTypes = order.supportDeliveryTypes,
                note = order.deliveryAddress?.notes ?: "",
                storeAddress = order.orderStoreDestination?.storeAddress ?: "",
                storeName = order.orderStoreDestination?.storeName ?: "",
                storeDistance = order.deliveryAddress?.distance ?: "",
                storeAreaName = order.deliveryAddress?.areaName ?: "",
                cityName = order.deliveryAddress?.cityName?:"",
                stateName = order.deliveryAddress?.stateName?:"",
                zipCode = order.deliveryAddress?.zipCode ?:"",
                maxOrderCapacity = resolveOrderLimit(sharedPrefs, order.orderTypes),
                deliveryCharge = order.orderStoreDestination?.deliveryCharge ?: 0.0
            )
            cart.shoppingCartMenus = menus
            // The save use case reads the cart under the key SHOPPING_CART_MENUS.
            val map = mapOf("SHOPPING_CART_MENUS" to cart)
            addDisposable(saveMenuToShoppingCartUseCase.execute(map)
                .subscribe(ConsumerAdapter {
                    progress.postValue(false)
                    // The event carries the order as passed in, not the filtered menus.
                    _orderDetailEvent.setValueSafely(order)
                }, object : ErrorConsumer() {
                    // A save failure only turns progress off and logs the message. Nothing is
                    // written to errors.
                    override fun onError(it: KFCHttpException) {
                        progress.postValue(false)
                        it.errorMessage?.logNetworkEvent(LogStatus.ERROR, "SAVE_MENU_TO_SHOPPING_CART")
                    }
                })
            )
        }
    }

    /**
     * Resolves a storage path into a download link. A failure posts null, so the screen clears the
     * link rather than showing a stale one.
     */
    fun fetchDownloadUri(path: String) {
        val map = mapOf("PATH" to path)
        val disposable = getDownloadUrlUseCase.execute(map)
            .subscribe(ConsumerAdapter { downloadUri -> _downloadUri.postValue(downloadUri) },
                object : ErrorConsumer() {
                    override fun onError(it: KFCHttpException) {
                        AppLogger.d(it)
                        _downloadUri.postValue(null)
                    }
                })
        addDisposable(disposable)
    }

    /**
     * The coroutine only starts the request, which is an Rx subscription tied to the view model's
     * disposables. progress is set with value on viewModelScope's main dispatcher.
     */
    fun storeOrderId(orderId: String): Job = viewModelScope.launch {
        progress.value = true
        // The use case reads the id under the key order_id. On success, bindOrderDetail does all
        // binding and turns progress off.
        val map = mapOf("order_id" to orderId)
        addDisposable(
            getOrderDetailUseCase.execute(map)
                .subscribe(ConsumerAdapter { bindOrderDetail(it) },
                    object : ErrorConsumer() {
                        override fun onError(it: KFCHttpException) {
                            progress.postValue(false)
                            // Failures turn progress off and pass the mapped error resource to
                            // errors.
                            it.handleException<Resource<Any>>({ errors.value = it })
                        }
                    })
        )
    }

    /**
     * Gets the user id first, then passes it with the order id to the status use case. progress
     * turns on at subscription and off on either outcome.
     */
    fun getMidtransOrderStatus(orderId: String) {
        addDisposable(
            getUserTokenUseCase.execute()
                .doOnSubscribe { progress.postValue(true) }
                .flatMap { getMidtransOrderStatusUseCase.fetch(it, GetMidtransOrderStatusRequest(orderId)) }
                .subscribe(
                    ConsumerAdapter {
                        progress.postValue(false)
                        _midtransStatus.postValue(it)
                    },
                    object : ErrorConsumer() {
                        override fun onError(it: KFCHttpException) {
                            progress.postValue(false)
                            it.handleException<Resource<Any>>({ errors.postValue(it) })
                        }
                    }
                ))
    }

    /**
     * Reads the last bound status entity, so it gives false before any order is bound. BAD,
     * EXPIRED, FAIL_CREATE_ORDER and CANCELLED give true. COMPLETED gives true except for the
     * GoSend delivery type, which needs REJECTED or DELIVERED, so OUT_FOR_DELIVERY gives false.
     */
    fun updateCanPayState() {
        _canPay.value =
            _orderStatus.value?.run {
                when (this.orderStatus) {
                    "BAD",
                    "EXPIRED", "FAIL_CREATE_ORDER", "CANCELLED" -> true
                    "COMPLETED" -> {
                        if (this.deliveryType == "GoSend")
                            listOf("REJECTED", "DELIVERED").contains(this.deliveryStatus)
                        else true

                    }
                    else -> false
                }
            } ?: false
    }

    /**
     * On success with an order, hands it to addOrderItemsToCart, which turns progress off later.
     * Without an order, only progress is turned off.
     */
    fun rebuy(orderId: String) {
        addDisposable(getUserTokenUseCase.execute()
            .doOnSubscribe { progress.postValue(true) }
            .flatMap { rebuyUseCase.rebuy(it, RebuyRequest(orderId)) }
            .subscribe(
                ConsumerAdapter {
                    if (it.order != null) {
                        addOrderItemsToCart(it.order)
                    } else {
                        progress.postValue(false)
                    }
                },
                object : ErrorConsumer() {
                    override fun onError(it: KFCHttpException) {
                        progress.postValue(false)
                        // A delivery-type error passes its errorId into pointsVisible instead of
                        // errors.
                        if (it is KFCDeliveryTypeException)
                            pointsVisible.value = it.errorId
                        else if (it is KFCMenuUnavailableException) {
                            val menuItemCodes = it.unavailableResponse.menuItemCodes
                            // Stored codes are replaced only when the error lists some. The dialog
                            // then carries the error's message and order detail, both asserted
                            // non-null.
                            if (menuItemCodes != null) {
                                unavailableMenuItemCodes.clear()
                                unavailableMenuItemCodes.addAll(menuItemCodes)
                            }
                            _orderErrorEvent.setValueSafely(
                                UnavailableMenuDialogEvent(
                                    it.unavailableResponse.message!!,
                                    it.unavailableResponse.orderDetail!!
                                )
                            )
                        } else {
                            // Any other failure is mapped and written to errors.
                            it.handleException<Resource<Any>>({ errors.value = it })
                        }
                    }
                })
        )
    }

    fun requestCancelOrder(orderId: String, reason: String? = null) {
        // Without a network, NO_CONNECTION is reported and no request is sent.
        if (!isNetworkAvailable()) {
            errors.value = Resource(ExceptionStatus.NO_CONNECTION)
            return
        }
        // The request carries a freshly generated request id, the case CUSTOMER_CANCEL, and a
        // fixed default reason when the caller gives none.
        val orderInput = mapOf(
            Pair("orderId", orderId),
            Pair("requestId", DeviceIdentifier().generateDeviceId()),
            Pair("case", "CUSTOMER_CANCEL"),
            Pair(
                "reason",
                reason ?: "GoSend Driver not found"
            ),
        )
        addDisposable(
            cancelOrderUseCase.execute(orderInput)
                .doOnSubscribe { progress.postValue(true) }
                .subscribe(
                    ConsumerAdapter {
                        progress.postValue(false)
                        // cancelEvent fires once per successful cancellation.
                        _cancelEvent.setValueSafely(SingleEventLiveData.Singleton)
                    },
                    object : ErrorConsumer() {
                        override fun onError(it: KFCHttpException) {
                            progress.postValue(false)
                            it.handleException<Resource<Any>>({ errors.value = it })
                        }
                    }
                ))
    }

    /**
     * Both getters return the stored configs as they are, and either may be null.
     */
    fun getCateringCustomerService(): CateringCustomerService? = sharedPrefs.cateringCustomerService
    fun getRefundServiceConfig(): RefundServiceConfig? = sharedPrefs.refundServiceConfig

    /**
     * Does nothing when no timer exists. The reference is kept after cancelling, so a second call
     * cancels the same timer again.
     */
    fun cancelCountDown() {
        countDownTimer?.cancel()
    }

    override fun onCleared() {
        super.onCleared()
        // Stops the countdown so its callbacks stop posting once the view model is cleared.
        cancelCountDown()
    }

    /**
     * Copies the stored isShowPoint flag into the private points visibility stream each time it is
     * called.
     */
    fun refreshPointsVisibility() {
        _pointsVisibleLiveData.value = sharedPrefs.isShowPoint
    }

    companion object
}
