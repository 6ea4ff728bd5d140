/*
 * Backs the order history screen: it submits and schedules feedback, restores a notification order
 * saved as JSON in preferences, and rebuys past orders. A rebuy first fetches the user id, then
 * calls the rebuy use case. On success, saveOrderToCart turns the returned order lines into a
 * shopping cart and fires orderDetailEvent once the cart is saved. When a rebuy is refused because
 * menu items are unavailable, their codes are kept in menuItemCodes so a later saveOrderToCart
 * drops those lines. Failures reach the inherited errors LiveData through the small handler
 * classes, and loading4 is the one busy flag shared by feedback and rebuy.
 */
package com.cymero.mobile.presentation.order.history

import androidx.lifecycle.MutableLiveData

import com.google.gson.GsonBuilder
import com.cymero.mobile.data.common.LogStatus
import com.cymero.mobile.data.common.exceptions.KFCDeliveryTypeException
import com.cymero.mobile.data.common.exceptions.KFCHttpException
import com.cymero.mobile.data.common.exceptions.KFCMenuUnavailableException
import com.cymero.mobile.data.order.entity.FeedbackRequest
import com.cymero.mobile.data.order.entity.RebuyRequest
import com.cymero.mobile.domain.common.ExceptionStatus
import com.cymero.mobile.domain.menu.entity.MenuEntity
import com.cymero.mobile.domain.menu.entity.MenuSetItem
import com.cymero.mobile.domain.menu.entity.ShoppingCartEntity
import com.cymero.mobile.domain.order.entity.CheckFeedbackEntity
import com.cymero.mobile.domain.order.entity.FeedbackEntity
import com.cymero.mobile.domain.order.entity.NotificationOrder
import com.cymero.mobile.domain.order.entity.OrderDetailEntity
import com.cymero.mobile.domain.order.entity.OrderHistoryDetailEntity
import com.cymero.mobile.domain.order.entity.RebuyEntity
import com.cymero.mobile.extension.ConsumerAdapter
import com.cymero.mobile.extension.logNetworkEvent
import com.cymero.mobile.extension.toMap
import com.cymero.mobile.presentation.common.SingleEventLiveData
import com.cymero.mobile.presentation.common.base.BaseViewModel
import com.cymero.mobile.utils.NetworkUtils
import com.cymero.mobile.utils.isNonBlank
import com.cymero.mobile.utils.resolveOrderLimit

import app.rx.ErrorConsumer
import app.order2.UnavailableMenuDialogEvent
import app.error.handleException
import logging.Logger
import order.usecase.CheckFeedbackUseCase
import order.usecase.GetOrderHistoryUseCase
import order.usecase.RebuyUseCase
import order.usecase.SendFeedbackUseCase
import order.usecase.SetShoppingCartMenusUseCase
import app.preferences.AppPreferences
import app.common.result.Resource
import app.account.action.GetUserIdUseCase

class OrderHistoryListViewModel(
  private val getUserTokenUseCase: GetUserIdUseCase,
  private val orderHistoryUseCase: GetOrderHistoryUseCase,
  private val sharedPrefs: AppPreferences,
  private val saveMenuToShoppingCartUseCase: SetShoppingCartMenusUseCase,
  private val saveUserFeedback: SendFeedbackUseCase,
  private val checkUserFeedbackScheduleUseCase: CheckFeedbackUseCase,
  private val rebuyUseCase: RebuyUseCase
) : BaseViewModel() {

  private val pageSize = "10"
  private val orderHistory = MutableLiveData<List<OrderHistoryDetailEntity>>()
  val initialLoading = MutableLiveData<Boolean>(true)
  private val emptyState = MutableLiveData<Boolean>(false)
  /**
   * Busy flag shared by feedback submission, rebuy and cart saving; it is written with postValue
   * in the feedback paths and with setValue in the rebuy and cart paths.
   */
  private val loading4 = MutableLiveData<Boolean>(false)
  private val feedback = MutableLiveData<FeedbackEntity>()
  private val checkFeedback = MutableLiveData<CheckFeedbackEntity>()
  /**
   * Receives the error id carried by a delivery-type exception during rebuy.
   */
  private val errorId = MutableLiveData<Int>()
  private val notificationOrder = MutableLiveData<NotificationOrder>()
  private val rebuyError = SingleEventLiveData<UnavailableMenuDialogEvent>()
  val orderDetailEvent = SingleEventLiveData<OrderDetailEntity>()

  /**
   * Item codes reported unavailable by the last rebuy. saveOrderToCart skips lines with these
   * codes. The list is replaced when an unavailable response carries codes and cleared when a
   * rebuy succeeds.
   */
  private val menuItemCodes = mutableListOf<String>()

  private var lastOrderId = ""

  private var page = 1


  /**
   * JvmName fixes the getter names seen from Java; for example, Java callers call
   * getCheckFeedbackLiveData() instead of the default getter name.
   */
  @get:JvmName("getCheckFeedbackLiveData")
  val checkFeedbackLiveData get() = checkFeedback

  @get:JvmName("getErrorIdLiveData")
  val errorIdLiveData get() = errorId

  @get:JvmName("getNotificationOrderLiveData")
  val notificationOrderLiveData get() = notificationOrder

  @get:JvmName("getLoadingLiveData")
  val loadingLiveData get() = loading4

  @get:JvmName("getFeedbackLiveData") val feedbackLiveData get() = feedback

  internal val rebuyErrorEvent get() = rebuyError

  /**
   * With no connection it clears the busy flag and posts NO_CONNECTION without calling the use
   * case. Otherwise the request is flattened to a map, success goes through FeedbackSuccessHandler
   * with the given flag, and an HTTP error clears the busy flag before being routed to errors.
   */
  fun submitFeedback(feedbackRequest: FeedbackRequest = FeedbackRequest(), isSubmitRating: Boolean = true) {
    if (!NetworkUtils.isConnected()) {
      loading4.postValue(false)
      errors.postValue(Resource(ExceptionStatus.NO_CONNECTION))
      return
    }
    loading4.postValue(true)

    val param = toMap(feedbackRequest)
    addDisposable(
      saveUserFeedback.execute(param).subscribe(
        ConsumerAdapter(FeedbackSuccessHandler(isSubmitRating, this)),
        object : ErrorConsumer() {
          override fun onError(it: KFCHttpException) {
            loading4.postValue(false)
            Logger.d(it)
            it.handleException(SetFeedbackResultHandler(this@OrderHistoryListViewModel))
          }
        }
      )
    )
  }

  /**
   * Nothing is posted when the stored string is blank; a parsed order is published only if it is
   * non-null, allows the pop-up, and has a non-blank orderId.
   */
  fun loadNotificationOrder() {
    if (sharedPrefs.notification.isNonBlank()) {
      val order: NotificationOrder? = sharedPrefs.notification.let {
        GsonBuilder()
          .setLenient()
          .create()
          .fromJson<NotificationOrder>(it, NotificationOrderTypeToken().type)
      }
      if (order != null && order.allowedToShowPopUpNotification() && order.orderId.isNonBlank())
        this.notificationOrder.postValue(order)
    }
  }

  /**
   * Success sets checkFeedback with setValue, and errors go through PostResultHandler, which also
   * uses setValue, so both callbacks must be delivered on the main thread.
   */
  fun checkFeedbackSchedule() {
    val param = mapOf("data" to "")
    addDisposable(
      checkUserFeedbackScheduleUseCase.execute(param).subscribe(
        ConsumerAdapter { entity: CheckFeedbackEntity ->
          checkFeedback.value = entity
        },
        object : ErrorConsumer() {
          override fun onError(it: KFCHttpException) {
            Logger.d(it)
            it.handleException(PostResultHandler(this@OrderHistoryListViewModel))
          }
        }
      )
    )
  }

  /**
   * Each order line becomes a MenuEntity unless its code is in menuItemCodes. If a line has
   * itemPrice 30000.0 and a set item with isCd true and price 5000, then cdPrice is 5000.0 and
   * price becomes 35000.0. Only the first such set item is counted.
   */
  fun saveOrderToCart(order: OrderDetailEntity) {
    val menuList = mutableListOf<MenuEntity>()
    order.orderLines.forEach loop@{ line ->
      // Skip items reported as unavailable by the last rebuy attempt
      if (line.menuItemCode in menuItemCodes) return@loop
      val menu = MenuEntity().apply {
        this.menuGroupCode = line.menuGroupCode
        menuItemCode = line.menuItemCode
        quantity = line.quantity.toInt()
        price = line.itemPrice
        imageURL = line.imageURL
        thumbnailURL = line.imageURL
        name = line.name
        description = line.description
        isMenuSet = line.setItems.isNotEmpty()
        isCustomActive = line.isCustomized
        line.setItems.find {
          it.isCd == true
        }?.let {
          cdPrice = it.price.toDouble()
          price = price + cdPrice
        }
        // Cleared first so the list holds exactly this line's set items.
        reBuyMenuSetItems.clear()
        line.setItems.forEach {
          reBuyMenuSetItems.add(
            MenuSetItem(
              menuSetItemCode = it.menuSetItemCode,
              modifierGroupCode = it.modifierGroupCode,
              quantity = it.quantity.toInt(),
              originalItemCode = it.originalItemCode,
              price = it.price.toDouble()
            )
          )
        }
      }
      menuList.add(menu)
    }
    // When no line remains, because the order is empty or every line was unavailable, the busy
    // flag is cleared and neither the cart write nor orderDetailEvent happens.
    if (menuList.isEmpty()) {
      loading4.value = false
      return
    }
    // The use case receives a single-entry map. Store fields come from orderStoreDestination and
    // address fields come from deliveryAddress, and each missing string becomes empty.
    mapOf(
      "SHOPPING_CART_MENUS" to ShoppingCartEntity().apply {
        val from = order.orderStoreDestination
        val orderAddress = order.deliveryAddress
        outletCode = from?.outletCode.orEmpty()
        orderType = order.orderTypes
        shoppingCartMenus = menuList
        // Fixed fallback coordinates are used when the order has no delivery address.
        latitude = orderAddress?.lat ?: -6.210179
        longitude = orderAddress?.long ?: 106.849806
        deliveryAddress = orderAddress?.address.orEmpty()
        deliveryAddressName = orderAddress?.name.orEmpty()
        deliveryType = order.deliveryType
        deliveryTypes = order.supportDeliveryTypes
        note = orderAddress?.notes.orEmpty()
        storeAddress = from?.storeAddress.orEmpty()
        storeName = from?.storeName.orEmpty()
        storeDistance = orderAddress?.distance.orEmpty()
        storeAreaName = orderAddress?.areaName.orEmpty()
        cityName = orderAddress?.cityName.orEmpty()
        stateName = orderAddress?.stateName.orEmpty()
        zipCode = orderAddress?.zipCode.orEmpty()
        // This reads orderType, so it must stay after the orderType assignment above.
        maxOrderCapacity = resolveOrderLimit(sharedPrefs, orderType)
        deliveryCharge = order.orderStoreDestination?.deliveryCharge ?: 0.0
      }
    ).run {
      addDisposable(
        saveMenuToShoppingCartUseCase.execute(this).subscribe(
          ConsumerAdapter { _: Boolean ->
            loading4.value = false
            // The event fires only after the cart write succeeds, so observers see the order once
            // the cart holds its menus.
            orderDetailEvent.setValueSafely(order)
          },
          object : ErrorConsumer() {
            override fun onError(it: KFCHttpException) {
              loading4.value = false
              val msg = it.errorMessage
              // Cart write failures are only logged, and only when a message exists; errors gets
              // nothing, so the UI sees just the busy flag cleared.
              if (msg != null) logNetworkEvent(msg, LogStatus.ERROR, "SAVE_MENU_TO_SHOPPING_CART")
            }
          }
        )
      )
    }

  }

  /**
   * doOnSubscribe raises the busy flag when the chain is subscribed, and the user id feeds the
   * rebuy request through flatMap. On success, stale unavailable codes are cleared before
   * saveOrderToCart so no line is filtered; a null order only clears the flag.
   */
  fun rebuy(orderId: String) {
    addDisposable(
      getUserTokenUseCase.execute()
        .doOnSubscribe {
          loading4.value = true
        }
        .flatMap {
          rebuyUseCase.rebuy(it, RebuyRequest(orderId))
        }
        .subscribe(
          ConsumerAdapter { reBuyEntity: RebuyEntity ->
            val order = reBuyEntity.order
            menuItemCodes.clear()
            if (order == null) loading4.setValue(false)
            else {
              saveOrderToCart(order)
            }
          },
          object : ErrorConsumer() {
            override fun onError(it: KFCHttpException) {
              loading4.value = false
              // Delivery-type errors post their error id. Menu-unavailable errors replace
              // menuItemCodes only when the response carries codes, otherwise earlier codes stay.
              // They then emit the dialog event, whose !! assertions throw if message or
              // orderDetail is null. All other errors go to errors.
              when (it) {
                is KFCDeliveryTypeException -> {
                  errorId.postValue(it.errorId)
                }
                is KFCMenuUnavailableException -> {
                  lastOrderId = orderId
                  it.unavailableResponse.menuItemCodes?.let {
                    menuItemCodes.clear()
                    menuItemCodes.addAll(it)
                  }
                  rebuyError.setValueSafely(
                    UnavailableMenuDialogEvent(
                      it.unavailableResponse.message!!,
                      it.unavailableResponse.orderDetail!!,
                    )
                  )
                }
                else -> {
                  it.handleException(SetResultHandler(this@OrderHistoryListViewModel))
                }
              }

            }
          }
        )
    )

  }

}
