/*
 * Loads a paged order history and exposes it to a screen as LiveData, together with flags for
 * empty, refreshing, loading more and more-available. requestOrders either restarts at page 1 and
 * clears the list, or advances the page counter for a load-more. It then builds a request map with
 * the page, the size and an optional status filter, and runs the use case. The success handler
 * merges or replaces the list, and the error handler resets the progress flags. The page counter
 * is kept between calls, so each load-more depends on the page reached by earlier calls.
 */
package com.cymero.mobile.presentation.order.history

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations.distinctUntilChanged
import com.cymero.mobile.data.common.exceptions.KFCHttpException
import com.cymero.mobile.domain.common.ExceptionStatus
import com.cymero.mobile.domain.common.entity.FilterEntity
import com.cymero.mobile.domain.order.entity.OrderHistoryDetailEntity
import com.cymero.mobile.domain.order.entity.OrderHistoryEntity
import com.cymero.mobile.presentation.common.base.BaseViewModel
import com.cymero.mobile.utils.DeviceIdentifier
import com.cymero.mobile.utils.NetworkUtils
import com.cymero.mobile.utils.TimeUtils
import app.error.handleException
import logging.AppLogger
import app.preferences.AppPreferences
import app.common.result.Resource
import app.rx.ErrorConsumer
import order.usecase.GetOrderHistoryUseCase

class MyOrderViewModel constructor(
    private val sharedPrefs: AppPreferences,
    private val orderHistoryUseCase: GetOrderHistoryUseCase
) : BaseViewModel() {

    /**
     * Serves both as the requested page size and as the threshold for paging: a response with
     * fewer than 10 items marks the list as complete.
     */
    private val pageSize = 10

    fun getPage(): Int {
        return page
    }

    /**
     * 1-based number of the page last requested: reset to 1 on refresh, incremented before each
     * load-more and decremented again when that load-more fails.
     */
    private var page: Int = 1

    /**
     * Its data is read as the default orderStatus of requestOrders, so a screen sets the filter
     * through getFilterStateMutable and then calls requestOrders.
     */
    private val filterState: MutableLiveData<FilterEntity<String>> = MutableLiveData()
    private val _showNoOrderState: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Observers see only changes, so posting the same flag value twice in a row emits once.
     */
    val showNoOrder: LiveData<Boolean> = distinctUntilChanged(_showNoOrderState)

    private val _isRefreshingOrderHistory: MutableLiveData<Boolean> = MutableLiveData()
    val refreshing: LiveData<Boolean> = distinctUntilChanged(_isRefreshingOrderHistory)

    private val _isFetchingLoadMore: MutableLiveData<Boolean> = MutableLiveData()
    val fetchingLoadMore: LiveData<Boolean> = distinctUntilChanged(_isFetchingLoadMore)

    private val _canLoadMore: MutableLiveData<Boolean> = MutableLiveData()
    val canLoadMore: LiveData<Boolean> = distinctUntilChanged(_canLoadMore)

    private val orderHistoryMutable: MutableLiveData<List<OrderHistoryDetailEntity>> = MutableLiveData()
    val orderHistory: LiveData<List<OrderHistoryDetailEntity>> = orderHistoryMutable

    init {
        // Runs while filterState is still empty, so this first request carries no orderStatus key.
        requestOrders()
    }

    fun getFilterStateMutable(): MutableLiveData<FilterEntity<String>> = filterState

    /**
     * The default is evaluated at each call; a null or blank filter leaves orderStatus out of the
     * payload.
     */
    fun requestOrders(orderStatus: String = filterState.value?.data ?: "", isLoadMore: Boolean = false) {
        // When offline, a load-more reports NO_CONNECTION through errors, and a refresh only shows
        // the empty state; neither changes the page or the list.
        if (!NetworkUtils.isConnected()) {
            if (isLoadMore) {
                errors.value = Resource(ExceptionStatus.NO_CONNECTION)
            } else {
                _showNoOrderState.value = true
            }
        } else {
            _showNoOrderState.value = false

            // While a request runs, exactly one of refreshing and fetchingLoadMore is true.
            val isRefreshing = !isLoadMore
            _isRefreshingOrderHistory.value = isRefreshing

            _isFetchingLoadMore.value = isLoadMore

            if (isLoadMore) {
                page++
            } else {
                // Example: after pages 1 to 3 are loaded, a refresh empties the list and sets page
                // back to 1 before the new first page arrives.
                orderHistoryMutable.postValue(emptyList())
                page = 1
            }

            // Every request gets a requestId from a newly constructed DeviceIdentifier.
            val payload = mutableMapOf<String, String>(
                "requestId" to DeviceIdentifier().generateDeviceId(),
                "page" to page.toString(),
                "size" to pageSize.toString()
            )

            if (orderStatus.isNotBlank()) {
                payload["orderStatus"] = orderStatus
            }

            orderHistoryUseCase
                .execute(payload)
                .subscribe(
                    { entity: OrderHistoryEntity ->
                        entity.orderHistoryItems.forEach {
                            // Only orders in INIT status get a payment countdown, computed from
                            // their creation time, the server time and the stored payment
                            // interval.
                            if (it.orderStatus == "INIT") {
                                it.paymentMillisCountDown = TimeUtils.computeDelay(
                                    it.createdTime,
                                    it.serverTime,
                                    sharedPrefs.paymentTimeInterval
                                )
                            }
                        }

                        _isRefreshingOrderHistory.postValue(false)
                        _isFetchingLoadMore.postValue(false)

                        if (isLoadMore) {
                            _showNoOrderState.postValue(false)

                            // An empty load-more page turns off paging but leaves the page
                            // incremented and the list unchanged.
                            if (entity.orderHistoryItems.isEmpty()) {
                                _canLoadMore.postValue(false)
                            } else {
                                // Existing orders stay first, and distinctBy keeps the first entry
                                // per orderId, so an order that moved between pages is not listed
                                // twice.
                                val currentOrders = orderHistory.value.orEmpty()
                                val accumulatedList = (currentOrders + entity.orderHistoryItems)
                                    .distinctBy { it.orderId }
                                    .toList()

                                // Example: with pageSize 10, a page of 10 items keeps load-more
                                // enabled and a page of 7 disables it.
                                _canLoadMore.postValue(entity.orderHistoryItems.size >= pageSize)
                                orderHistoryMutable.postValue(accumulatedList)
                            }
                        } else {
                            // A refresh replaces the whole list, and the empty state is shown
                            // exactly when the first page has no items.
                            val items = entity.orderHistoryItems.toList()
                            _showNoOrderState.postValue(items.isEmpty())
                            _canLoadMore.postValue(items.size >= pageSize)
                            orderHistoryMutable.postValue(items)
                        }
                    },
                    object : ErrorConsumer() {
                        override fun onError(it: KFCHttpException) {
                            _isRefreshingOrderHistory.postValue(false)
                            _isFetchingLoadMore.postValue(false)

                            // The empty state appears only when nothing is loaded, so a failed
                            // load-more keeps the items already shown.
                            if (orderHistory.value.isNullOrEmpty()) {
                                _showNoOrderState.postValue(true)
                            }

                            // A failed load-more gives its page back so the next load-more asks
                            // for the same page again.
                            if (isLoadMore && page.toString() == payload["page"]) page--

                            AppLogger.d(it)

                            // The Resource built by handleException is posted to the shared errors
                            // LiveData.
                            it.handleException<Resource<Any>>({ res ->
                                this@MyOrderViewModel.errors.postValue(res)
                            })
                        }
                    }
                )
                .let(::addDisposable)
        }
    }
}
