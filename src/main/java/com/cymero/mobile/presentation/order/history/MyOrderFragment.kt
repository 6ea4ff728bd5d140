/*
 * Shows a paginated, filterable list of past orders and routes card actions to the detail,
 * driver-search, tracking, reorder and review screens. Views and observers for three view models
 * are set up in onViewCreated, and only when the network is available. A filter change,
 * pull-to-refresh, a realtime history event or reaching the end of the list all call loadOrders.
 * Each orderHistory emission updates the adapter and then asks for the feedback schedule, which
 * can open the app rating dialog. reorder sets the shared deliveryType before calling rebuy so
 * that a later error message can name the delivery option.
 */
package com.cymero.mobile.presentation.order.history

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.core.view.updatePadding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.LayoutLoadMoreBinding
import app.binding.MyOrderBinding
import com.faltenreich.skeletonlayout.Skeleton
import com.faltenreich.skeletonlayout.applySkeleton
import com.cymero.mobile.R
import com.cymero.mobile.domain.common.ExceptionStatus
import com.cymero.mobile.domain.common.entity.FilterEntity
import com.cymero.mobile.domain.order.entity.NotificationOrder
import com.cymero.mobile.domain.order.entity.OrderDetailEntity
import com.cymero.mobile.domain.order.entity.OrderHistoryDetailEntity
import com.cymero.mobile.extension.getOrderId
import com.cymero.mobile.extension.isActivityAlive
import com.cymero.mobile.extension.verticalLayoutManager
import com.cymero.mobile.extension.addSpacingDecoration
import com.cymero.mobile.extension.openPlayStoreListing
import com.cymero.mobile.extension.putOpenFrom
import com.cymero.mobile.extension.putOrderType
import com.cymero.mobile.extension.putRebuyOrderId
import com.cymero.mobile.extension.putOrderId
import com.cymero.mobile.extension.requireAppCompatActivity
import com.cymero.mobile.extension.createSkeleton
import com.cymero.mobile.extension.showFilterBottomSheet
import com.cymero.mobile.extension.showMessageAlert
import com.cymero.mobile.extension.showNoConnectionDialog
import com.cymero.mobile.extension.showPermissionDialog
import com.cymero.mobile.extension.showOkDialog
import com.cymero.mobile.extension.showRebuyMenuUnavailableDialog
import com.cymero.mobile.presentation.common.base.NonNullObserver
import com.cymero.mobile.presentation.common.ProgressView
import com.cymero.mobile.presentation.common.Reloadable
import com.cymero.mobile.presentation.common.ViewBindingAdapter
import com.cymero.mobile.presentation.common.bottomdialog.AppRatingDialog
import com.cymero.mobile.presentation.common.bottomdialog.FeedbackSubmittedDialog
import com.cymero.mobile.presentation.order.detail.OrderDetailsActivity
import com.cymero.mobile.presentation.order.finddriver.FindingDriverActivity
import com.cymero.mobile.presentation.order.finddriver.OrderCancelledActivity
import com.cymero.mobile.presentation.order.finddriver.TrackingDriverActivity
import com.cymero.mobile.presentation.order.review.ReviewOrderActivity
import com.cymero.mobile.presentation.ordertype.OrderType
import com.cymero.mobile.utils.AnalyticsTracker
import com.cymero.mobile.utils.NetworkUtils
import com.cymero.mobile.utils.NonBlankChecker

/**
 * Purpose: Displays a filterable order history stream and handles post-order actions.
 * Parameters: Accepts host callbacks for reload and progress handling when attached.
 * Returns: A fragment view with order list interactions and follow-up action screens.
 * Responsibilities:
 *  - Load and paginate order history based on the selected filter.
 *  - Trigger rebuy, tracking, and review flows from order card actions.
 *  - Coordinate realtime history updates, rating prompts, and in-app feedback modals.
 */
class MyOrderFragment : MyOrderFragmentBase<MyOrderBinding>() {

    /**
     * Ignores taps that come less than debounceInterval ms after the last accepted tap, then asks
     * the host to reload. For example, with 1000 ms, taps at 5000 and 5600 give a gap of 600, so
     * the second is dropped; a tap at 6100 gives 1100 and goes through.
     */
    private class DebouncedOrderNowClickListener(
        private val debounceInterval: Long,
        private val fragment: MyOrderFragment,
    ) : View.OnClickListener {
        /**
         * Starts at 0, so the first tap passes whenever the device has been up longer than the
         * interval, because elapsedRealtime counts from boot.
         */
        private var lastClickTime: Long = 0

        override fun onClick(v: View) {
            val currentTime = SystemClock.elapsedRealtime()
            // elapsedRealtime is monotonic, so changing the wall clock cannot unblock or lock this
            // check.
            if (currentTime - lastClickTime < debounceInterval) return

            // callbacks is null when the host activity does not implement Reloadable, and the tap
            // then does nothing.
            fragment.callbacks?.reload()
            // The time is read again after the action, so the quiet period runs from when the
            // reload request returned rather than from the tap.
            lastClickTime = SystemClock.elapsedRealtime()
        }
    }

    /**
     * Uses the same debounce as the order-now listener, but opens the filter bottom sheet, so a
     * quick double tap cannot stack two sheets.
     */
    private class DebouncedFilterClickListener(
        private val debounceInterval: Long,
        private val fragment: MyOrderFragment,
    ) : View.OnClickListener {
        private var lastClickTime: Long = 0

        override fun onClick(v: View) {
            val currentTime = SystemClock.elapsedRealtime()
            if (currentTime - lastClickTime < debounceInterval) return

            fragment.showFilterSelection()
            lastClickTime = SystemClock.elapsedRealtime()
        }
    }

    companion object {
        /**
         * Pairs startActivityForResult in openFindingDriver with the check in onActivityResult.
         */
        private const val REQUEST_CODE_FIND_DRIVER = 2002
        /**
         * Sent as the open-from tag when the cancelled screen is reached from driver search.
         */
        private const val OPEN_FROM_FIND_DRIVER = "OPEN_FROM_FIND_DRIVER"
        /**
         * Sent as the open-from tag on the review screen that orderDetailEvent opens.
         */
        private const val OPEN_FROM_RE_BUY = "OPEN_FROM_RE_BUY"
        /**
         * Debounce window in milliseconds, shared by both click listeners.
         */
        private const val DEFAULT_DEBOUNCE_INTERVAL = 1000L
        /**
         * Number of placeholder rows the skeleton draws while refreshing.
         */
        private const val DEFAULT_SKELETON_COUNT = 3
        /**
         * Order type compared in the click analytics and in reorder; any other type is logged as
         * PNP.
         */
        private const val HMD = "HMD"
        private const val PNP = "PNP"
        /**
         * Compared with deliveryType to choose which delivery name is put into the errorIdLiveData
         * message.
         */
        private const val HMD_GOSEND_TEXT = "GoSend"
    }

    /**
     * Owns the filter state, paging flags, the order list and its errors.
     */
    private val myOrderViewModelDelegate by viewModels<MyOrderViewModel>()
    /**
     * Set in onAttach by a safe cast, so it stays null unless the host implements Reloadable.
     */
    private var callbacks: Reloadable? = null
    private var loadingListener: ProgressView? = null
    /**
     * Emits historyUpdateEvent for realtime changes, and is subscribed or called with true from
     * onResume and onPause.
     */
    private val orderListenerViewModelDelegate by viewModels<OrderListenerViewModel>()
    /**
     * Handles notification orders, rebuy, feedback and the rating schedule.
     */
    private val orderHistoryListViewModel by viewModels<OrderHistoryListViewModel>()

    private lateinit var skeletonDelegate: Skeleton

    /**
     * Filled by setupFilters and passed as-is to the filter bottom sheet.
     */
    private var filters: List<FilterEntity<String>> = emptyList()
    private lateinit var concatMyOrderAdapter: ConcatAdapter
    private lateinit var loadMoreAdapter: ViewBindingAdapter<LayoutLoadMoreBinding>
    private lateinit var myOrderAdapter: OrderHistoryAdapter
    /**
     * Read by the card click and by reorder, so it must be assigned before either runs, or Kotlin
     * throws UninitializedPropertyAccessException.
     */
    lateinit var trackUtils: AnalyticsTracker
    private lateinit var appRatingBottomDialog: AppRatingDialog
    /**
     * Empty except between a non-HMD or HMD reorder and its error message; see reorder.
     */
    private var deliveryType = ""

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): MyOrderBinding =
        MyOrderBinding.inflate(inflater, container, false)

    /**
     * Reacts only to an OK result from the driver-search screen, and only when that result carries
     * a non-empty order id.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE_FIND_DRIVER && resultCode == Activity.RESULT_OK) {
            // A null data Intent gives a null id here, so no screen is opened.
            val orderId: String? = data?.getOrderId()
            if (!orderId.isNullOrEmpty()) {
                val intent = Intent(requireContext(), OrderCancelledActivity::class.java)
                intent.putOrderId(orderId)
                intent.putOpenFrom(OPEN_FROM_FIND_DRIVER)
                startActivity(intent)
            }
        }
    }

    /**
     * The safe casts leave the fields null for hosts without these interfaces, and every use goes
     * through ?. so nothing throws.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        callbacks = context as? Reloadable
        loadingListener = context as? ProgressView
    }

    /**
     * Passes true while paused. onResume makes the same call without an argument, so the two form
     * a pair around the visible period.
     */
    override fun onPause() {
        super.onPause()
        orderListenerViewModelDelegate.subscribeOrderHistoryStatus(true)
    }

    /**
     * Notification orders are reloaded on every resume, so a pending notification can be shown
     * again each time the screen returns.
     */
    override fun onResume() {
        super.onResume()
        orderHistoryListViewModel.loadNotificationOrder()

        orderListenerViewModelDelegate.subscribeOrderHistoryStatus()
    }

    /**
     * Stops the adapter's timers while the fragment is not visible.
     */
    override fun onStop() {
        super.onStop()
        // setupViews is skipped when offline, which leaves myOrderAdapter uninitialised, so this
        // check avoids an exception.
        if (::myOrderAdapter.isInitialized) {
            myOrderAdapter.cancelAllTimers()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Network is checked only once, here. Offline, no views or observers are wired, so the
        // screen stays on the no-connection layout until it is recreated.
        if (NetworkUtils.isNetworkAvailable()) {
            setupViews()
            observeViewModels()
        } else {
            binding.noConnectionLayout.root.visibility = View.VISIBLE
        }
    }

    /**
     * Order matters: setupRecyclerViewMyOrder creates skeletonDelegate and the adapters that the
     * observers in observeViewModels use, so this must run before that method.
     */
    private fun setupViews() {
        setupRatingDialog()
        setupRefresh()
        setupFilters()
        setupRecyclerViewMyOrder()
        setupOrderNowButton()
    }

    /**
     * Built once and reused by showAppRatingDialog. Submit forwards the user's feedback, and "not
     * now" records a non-rating submission.
     */
    private fun setupRatingDialog() {
        appRatingBottomDialog =
            AppRatingDialog(onSubmit = { feedbackRequest ->
                orderHistoryListViewModel.submitFeedback(feedbackRequest)
            }, onNotNow = {
                orderHistoryListViewModel.submitFeedback(isSubmitRating = false)
            }).also {
                // Style must be set before the dialog is shown to take effect.
                it.setStyle(
                    DialogFragment.STYLE_NORMAL,
                    R.style.BaseBottomSheetDialogTheme,
                )
            }
    }

    /**
     * Only the empty-state button reloads through the host; the list itself reloads through
     * loadOrders.
     */
    private fun setupOrderNowButton() {
        binding.noOrderLayout.orderNowButton.setOnClickListener(
            DebouncedOrderNowClickListener(DEFAULT_DEBOUNCE_INTERVAL, this)
        )
    }

    /**
     * Labels come from resources, so this must run after the fragment is attached. The "ALL" id is
     * checked again in the filter observer and in updateEmptyState.
     */
    private fun setupFilters() {
        filters = listOf(
            FilterEntity(
                id = "ALL",
                label = getString(R.string.label_all),
                value = ""
            ),
            FilterEntity(
                id = "AWAITING_PAYMENT",
                label = getString(R.string.myorder_filter_awaitingpayment),
                value = "AWAITING_PAYMENT"
            ),
            FilterEntity(
                id = "INPROGRESS",
                label = getString(R.string.myorder_filter_inprogress),
                value = "INPROGRESS"
            ),
            FilterEntity(
                id = "COMPLETED",
                label = getString(R.string.myorder_filter_completed),
                value = "COMPLETED"
            ),
            FilterEntity(
                id = "CANCELLED",
                label = getString(R.string.myorder_filter_cancelled),
                value = "CANCELLED"
            ),
            FilterEntity(
                id = "REJECTED",
                label = getString(R.string.myorder_filter_rejected),
                value = "REJECTED"
            )
        )

        // The whole filter container is the tap target.
        binding.filterContainer.setOnClickListener(
            DebouncedFilterClickListener(DEFAULT_DEBOUNCE_INTERVAL, this)
        )
    }

    /**
     * Pull-to-refresh always starts again from the first page because loadOrders defaults
     * isLoadMore to false.
     */
    private fun setupRefresh() {
        binding.refreshLayout.setOnRefreshListener {
            loadOrders()
            // The swipe indicator is cleared at once instead of waiting for the request; loading
            // is shown by the skeleton from the refreshing observer.
            binding.refreshLayout.isRefreshing = false
        }
    }

    /**
     * Builds one ConcatAdapter that always holds the order adapter and can also hold the load-more
     * row. It also adds end-of-list paging and a skeleton over the list.
     */
    private fun setupRecyclerViewMyOrder() {
        concatMyOrderAdapter = ConcatAdapter()
        myOrderAdapter = OrderHistoryAdapter(
            onClick = {
                trackUtils.logEvent(
                    "clickorderhistory",
                    "Order History",
                    "click items",
                    if (it.orderType != HMD) PNP else HMD,
                )
                openOrderDetails(it.orderId)
            },
            onButtonActionClick = { buttonType, orderHistory ->
                when (buttonType) {
                    OrderHistoryAdapter.ButtonAction.ReorderAction -> {
                        confirmReorder(orderHistory)
                    }

                    OrderHistoryAdapter.ButtonAction.SeeAction -> {
                        openFindingDriver(orderHistory.orderId)
                    }

                    OrderHistoryAdapter.ButtonAction.TrackAction -> {
                        openTrackingDriver(orderHistory.orderId)
                    }
                }
            },
        )

        // Created here but added to the concat adapter only while fetchingLoadMore is true.
        loadMoreAdapter = ViewBindingAdapter<LayoutLoadMoreBinding>(
            { inflater, parent -> LayoutLoadMoreBinding.inflate(inflater, parent, false) },
        )

        // Only the order adapter is added up front, so at first the list has no load-more row.
        concatMyOrderAdapter.addAdapter(myOrderAdapter)
        binding.orderRecyclerView.adapter = concatMyOrderAdapter
        binding.orderRecyclerView.apply {
            layoutManager = verticalLayoutManager()
            // With no item animator, list submissions and load-more row changes are not animated.
            itemAnimator = null
            addSpacingDecoration(R.dimen.space_8)
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    // itemCount comes from the ConcatAdapter, so it includes the load-more row
                    // while that row is attached.
                    val adjLayoutManager = recyclerView.layoutManager ?: return
                    val itemCount = adjLayoutManager.itemCount
                    // The cast assumes verticalLayoutManager returns a LinearLayoutManager.
                    val lastVisibleItemPosition =
                        (adjLayoutManager as LinearLayoutManager).findLastVisibleItemPosition()
                    val childCount = adjLayoutManager.childCount

                    // Checked only when scrolling settles, so a fling that reaches the end loads
                    // once after it stops. childCount > 0 rules out an empty list, where itemCount
                    // - 1 and the last visible position are both -1 and would otherwise match.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE &&
                        lastVisibleItemPosition == itemCount - 1 && childCount > 0
                    ) {
                        // Load more orders
                        val canLoadMore =
                            myOrderViewModelDelegate.canLoadMore.value ?: false
                        // canLoadMore may hold null before the first page arrives, and null
                        // counts as "no more pages".
                        if (canLoadMore) {
                            loadOrders(isLoadMore = true)
                        }
                    }
                }
            })
        }
        // Applied after the adapter is attached. It draws DEFAULT_SKELETON_COUNT rows of the
        // skeleton item layout until showOriginal is called.
        skeletonDelegate = binding.orderRecyclerView.applySkeleton(
            R.layout.skeleton_item_my_order,
            DEFAULT_SKELETON_COUNT,
            requireContext().createSkeleton(),
        )
    }

    private fun observeViewModels() {
        // Observe selected filter
        myOrderViewModelDelegate.getFilterStateMutable().observe(viewLifecycleOwner) { filter ->
            binding.filterStatusText.text = if (filter.id == "ALL")
                // The "ALL" filter gets a wider title; every other filter shows its own label.
                getString(R.string.label_all_orders) else filter.label
            // LiveData replays its current value to a new observer, so when a filter is already
            // set this also requests the first page.
            loadOrders(isLoadMore = false)
        }

        // Observe refreshing state
        myOrderViewModelDelegate.refreshing.observe(viewLifecycleOwner) { isRefreshing ->
            if (isRefreshing) {
                // The skeleton covers the list while a page-one load is running, according to the
                // refreshing flag.
                skeletonDelegate.showSkeleton()
            } else {
                skeletonDelegate.showOriginal()
            }
            // White behind the skeleton while loading, and the gray list background otherwise.
            applyListBackground(isRefreshing)
        }

        // Observe pagination requirement
        myOrderViewModelDelegate.canLoadMore.observe(viewLifecycleOwner, NonNullObserver { canLoadMore ->
            applyListPadding(canLoadMore)
        })

        // Observe loading more
        myOrderViewModelDelegate.fetchingLoadMore.observe(viewLifecycleOwner, NonNullObserver { isFetchingMore ->
            setLoadMoreVisible(isFetchingMore)
        })

        // Observe empty state
        myOrderViewModelDelegate.showNoOrder.observe(viewLifecycleOwner) { showNoOrder ->
            binding.orderRecyclerView.visibility = if (showNoOrder) View.GONE else View.VISIBLE
            binding.noOrderLayout.root.visibility = if (showNoOrder) View.VISIBLE else View.GONE
            // Runs on every empty-state change so the subtitle matches the filter that is active
            // now.
            updateEmptyState()
        }

        // Observe orders list
        myOrderViewModelDelegate.orderHistory.observe(viewLifecycleOwner, NonNullObserver { orders ->
            myOrderAdapter.submitList(orders) {
                // This commit callback runs after the diff is applied. A first-page result jumps
                // to the top, and appended pages keep the scroll position.
                if (myOrderViewModelDelegate.getPage() == 1) {
                    // Posting delays the scroll until after the next layout pass, when the new
                    // items have positions.
                    binding.orderRecyclerView.post {
                        binding.orderRecyclerView.scrollToPosition(0)
                    }
                }
            }
            // Each list emission asks for the feedback schedule. That can lead to
            // checkFeedbackLiveData and the rating dialog, which showAppRatingDialog keeps from
            // stacking.
            reloadList()
        })

        // Observe errors
        myOrderViewModelDelegate.errors.observe(viewLifecycleOwner, NonNullObserver { error ->
            when (error.status) {
                // The payload is shown as text; a payload that is not a String becomes null in the
                // safe cast.
                ExceptionStatus.DISPLAY_ERROR -> {
                    error.data?.let {
                        requireActivity().showMessageAlert(it as? String)
                    }
                }
                // Connection errors show the shared dialog and ignore any payload.
                ExceptionStatus.NO_CONNECTION -> {
                    requireActivity().showNoConnectionDialog()
                }
                // These statuses carry a string resource id. A payload that is not an Int is
                // dropped without a message.
                ExceptionStatus.ERROR_STYLE2_RES, ExceptionStatus.SERVER_CONNECTION_RES -> {
                    (error.data as? Int)?.let {
                        requireActivity().showMessageAlert(resources.getString(it))
                    }
                }
                else -> {
                    // Other statuses accept either a resource id or text; any other payload type
                    // reaches showMessageAlert as null.
                    error.data?.let {
                        when (it) {
                            is Int -> requireActivity().showMessageAlert(resources.getString(it))
                            else -> requireActivity().showMessageAlert((it as? String))
                        }
                    }
                }
            }
        })

        // ============ ORDER LISTENER ============
        // Observe history order update event
        orderListenerViewModelDelegate.historyUpdateEvent.observe(viewLifecycleOwner) {
            // A realtime change always reloads from the first page under the current filter.
            loadOrders(isLoadMore = false)
        }

        // ============ ORDER HISTORY ============
        // Observe loading state
        orderHistoryListViewModel.loadingLiveData.observe(viewLifecycleOwner, NonNullObserver { isLoading ->
            loadingListener?.showLoading(isLoading, true)
        })

        // Observe notification order
        orderHistoryListViewModel.notificationOrderLiveData.observe(viewLifecycleOwner, NonNullObserver { notificationOrder ->
            notificationOrder?.let { showNotification(it, true) }
        })

        // Observe errors
        orderHistoryListViewModel.errors.observe(viewLifecycleOwner, NonNullObserver { error ->
            when (error.status) {
                // Same status-to-message mapping as the order list errors above, for the order
                // history view model.
                ExceptionStatus.DISPLAY_ERROR -> {
                    error.data?.let {
                        requireActivity().showMessageAlert(it as? String)
                    }
                }
                ExceptionStatus.NO_CONNECTION -> {
                    requireActivity().showNoConnectionDialog()
                }
                ExceptionStatus.ERROR_STYLE2_RES, ExceptionStatus.SERVER_CONNECTION_RES -> {
                    (error.data as? Int)?.let {
                        requireActivity().showMessageAlert(resources.getString(it))
                    }
                }
                else -> {
                    error.data?.let {
                        when (it) {
                            is Int -> requireActivity().showMessageAlert(resources.getString(it))
                            else -> requireActivity().showMessageAlert((it as? String))
                        }
                    }
                }
            }
        })

        // Observe order detail event for review
        orderHistoryListViewModel.orderDetailEvent.observe(viewLifecycleOwner) { orderDetail ->
            if (isActivityAlive(requireActivity())) {
                // The activity is checked before launching, so an event that arrives as the
                // activity finishes opens nothing.
                openReviewOrder(orderDetail)
            }
        }

        // Observe rebuy error event
        orderHistoryListViewModel.rebuyErrorEvent.observe(viewLifecycleOwner) { unavailableMenuEvent ->
            requireActivity().showRebuyMenuUnavailableDialog(
                unavailableMenuEvent.unavailableMenus,
            ) {
                // Runs only when the user confirms the unavailable-menu dialog; the order detail
                // from the event goes to the cart.
                orderHistoryListViewModel.saveOrderToCart(unavailableMenuEvent.orderDetail)
            }
        }

        // Observe error messages
        orderHistoryListViewModel.errorIdLiveData.observe(viewLifecycleOwner, NonNullObserver { messageId ->
            if (messageId != 0 && NonBlankChecker.isNonBlank(deliveryType)) {
                // Reached only for a non-zero message id and a non-blank deliveryType, which
                // reorder sets only for HMD orders. The resource is expected to hold one format
                // argument for the delivery name.
                val shownDeliveryType: String =
                    if (deliveryType == HMD_GOSEND_TEXT) getString(R.string.checkout_hmd_deliverynamegosend)
                    else getString(R.string.checkout_hmd_deliverynamekfc)
                requireActivity().showMessageAlert(
                    String.format(resources.getString(messageId), shownDeliveryType),
                )
            }
        })

        // Observe feedback submission result
        orderHistoryListViewModel.feedbackLiveData.observe(viewLifecycleOwner, NonNullObserver { feedbackEntity ->
            if (feedbackEntity.isSubmitRating) {
                // The dialog is shown only for a real rating submission, and not for the "not now"
                // path, which submits with isSubmitRating false.
                activity?.let { activity ->
                    FeedbackSubmittedDialog {
                        // The redirect flag is read when the dialog's button is pressed.
                        if (feedbackEntity.isRedirect) {
                            // The activity is looked up again at press time, so a detached
                            // fragment leaves this as a no-op.
                            this@MyOrderFragment.activity?.openPlayStoreListing()
                        }
                    }.also { bottomSheet ->
                        bottomSheet.setStyle(
                            DialogFragment.STYLE_NORMAL,
                            R.style.BaseBottomSheetDialogTheme,
                        )
                        bottomSheet.show(
                            activity.supportFragmentManager,
                            "FeedbackSubmittedBottomDialog",
                        )
                    }
                }
            }
        })

        // Observe check feedback to show rating dialog
        orderHistoryListViewModel.checkFeedbackLiveData.observe(viewLifecycleOwner, NonNullObserver { checkFeedbackEntity ->
            if (checkFeedbackEntity.askFeedback) {
                // Opens the rating dialog only when the schedule answer asks for feedback.
                showAppRatingDialog()
            }
        })
    }

    // ============ UI HELPERS ============
    private fun loadOrders(isLoadMore: Boolean = false) {
        // The load-more flag is passed as isLoadMore. A filter change, pull-to-refresh or realtime
        // update therefore sends isLoadMore = false, and reaching the end of the list sends
        // isLoadMore = true.
        myOrderViewModelDelegate.requestOrders(
            isLoadMore = isLoadMore,
        )
    }

    /**
     * When more pages exist, the list gets larger bottom padding, which leaves room at the end of
     * the list.
     */
    private fun applyListPadding(canLoadMore: Boolean) {
        val resId = if (canLoadMore) R.dimen.space_170 else R.dimen.space_106
        binding.orderRecyclerView.updatePadding(
            bottom = resources.getDimensionPixelSize(resId),
        )
    }

    /**
     * The empty-state body depends on the filter: "ALL" uses the text with an announcement, and
     * any other filter uses the plain empty body.
     */
    private fun updateEmptyState() {
        val currentFilter = myOrderViewModelDelegate.getFilterStateMutable().value
        // A null filter also counts as not "ALL", so it gets the plain body.
        val showLoyalty = currentFilter?.id != "ALL"
        binding.noOrderLayout.subtitleText.setText(
            if (showLoyalty) R.string.general_emptystate_orderempty_body
            else R.string.general_emptystate_orderempty_body_with_anouncement,
        )
    }

    /**
     * The list itself is rebuilt by submitList; this only starts the feedback check.
     */
    private fun reloadList() {
        orderHistoryListViewModel.checkFeedbackSchedule()
    }

    /**
     * The load-more row is added and removed as a whole adapter, which appends or drops a single
     * footer after the orders.
     */
    private fun setLoadMoreVisible(visible: Boolean) {
        if (visible) {
            concatMyOrderAdapter.addAdapter(loadMoreAdapter)
        } else {
            concatMyOrderAdapter.removeAdapter(loadMoreAdapter)
        }
    }

    /**
     * isLoading here is the refreshing flag from the view model.
     */
    private fun applyListBackground(isLoading: Boolean) {
        binding.orderRecyclerView.setBackgroundResource(
            if (isLoading) R.color.white else R.color.gray_f8f7f5,
        )
    }

    /**
     * A chosen filter is written into the view model's filter LiveData. The filter observer then
     * updates the title and reloads page one.
     */
    private fun showFilterSelection() {
        requireAppCompatActivity().showFilterBottomSheet(
            filters,
        ) { selectedFilter ->
            myOrderViewModelDelegate.getFilterStateMutable().value = selectedFilter
        }
    }

    /**
     * justCreatedOrder is forwarded as clearMessage, and the only caller passes true.
     */
    private fun showNotification(notificationOrder: NotificationOrder, justCreatedOrder: Boolean) {
        // Orders without an id produce no dialog.
        if (notificationOrder.orderId != null) {
            activity?.let {
                // getOrderIdAccordingToOrderStatus picks the id to pass. It may differ from
                // orderId, which is only checked for null here.
                it.showPermissionDialog(
                    notificationOrder.title,
                    notificationOrder.message,
                    notificationOrder.getOrderIdAccordingToOrderStatus(),
                    clearMessage = justCreatedOrder,
                )
            }
        }
    }

    private fun showAppRatingDialog() {
        // checkFeedbackSchedule runs on every list emission, so this guard keeps a second rating
        // dialog from opening on top of a visible one. showNow shows it at once, so an answer
        // arriving right behind the first already finds it showing.
        if (!appRatingBottomDialog.isDialogShowing()) {
            appRatingBottomDialog.showNow(childFragmentManager, "AppRatingBottomDialog")
        }
    }

    /**
     * Plain launch; the detail screen gets only the order id.
     */
    private fun openOrderDetails(orderId: String) {
        val intent = Intent(requireContext(), OrderDetailsActivity::class.java)
        intent.putOrderId(orderId)
        startActivity(intent)
    }

    /**
     * Started for a result so that an OK result carrying an order id sends the user to the
     * cancelled-order screen from onActivityResult.
     */
    private fun openFindingDriver(orderId: String) {
        val intent = Intent(activity, FindingDriverActivity::class.java)
        intent.putOrderId(orderId)
        startActivityForResult(intent, REQUEST_CODE_FIND_DRIVER)
    }

    /**
     * Plain launch with no result expected, unlike driver search.
     */
    private fun openTrackingDriver(orderId: String) {
        val intent = Intent(activity, TrackingDriverActivity::class.java)
        intent.putOrderId(orderId)
        startActivity(intent)
    }

    /**
     * The order type for the review screen is rebuilt from the detail's serve type and type codes.
     * The order's id goes in as the rebuy id, together with the re-buy open-from tag.
     */
    private fun openReviewOrder(order: OrderDetailEntity) {
        val intent = Intent(requireContext(), ReviewOrderActivity::class.java)
        // fromServeTypeAndCode maps the two fields to an OrderType, and the result is stored on
        // the Intent.
        intent.putOrderType(OrderType.fromServeTypeAndCode(order.serveType, order.orderTypes))
        intent.putRebuyOrderId(order.orderId)
        intent.putOpenFrom(OPEN_FROM_RE_BUY)
        startActivity(intent)
    }

    /**
     * Reorder runs only after the user confirms the OK dialog; dismissing it does nothing.
     */
    private fun confirmReorder(orderHistory: OrderHistoryDetailEntity) {
        // requireAppCompatActivity needs the fragment to be attached to an AppCompatActivity host.
        requireAppCompatActivity().showOkDialog {
            reorder(orderHistory)
        }
    }

    /**
     * Runs only from the confirmed dialog. It logs the event, records the delivery type for
     * errors, then starts the rebuy.
     */
    private fun reorder(orderHistory: OrderHistoryDetailEntity) {
        // The event is logged before rebuy, so it is recorded whatever the rebuy outcome.
        trackUtils.logFirebaseEvent(
            "reorder",
            bundleOf(
                "order_id" to orderHistory.orderId,
            ),
        )
        // This is set before rebuy so that errorIdLiveData formats its message with this order's
        // delivery type. Non-HMD orders clear it, which suppresses that message.
        deliveryType = if (orderHistory.orderType == HMD) orderHistory.deliveryType else ""
        // Follow-ups come back through the observers in observeViewModels. An unavailable-menu
        // event offers saving to the cart, an error id formats with deliveryType, and an order
        // detail event opens the review screen.
        orderHistoryListViewModel.rebuy(orderHistory.orderId)
    }
}
