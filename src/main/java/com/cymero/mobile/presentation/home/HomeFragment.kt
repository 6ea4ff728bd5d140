/*
 * Builds the home screen, which has a toolbar for the current order type or last outlet, a
 * promotion banner carousel, an "order again" row, order-type cards, promotion cards and a guest
 * footer. Data comes from two fragment-scoped view models: HomeFragmentViewModel feeds the home
 * sections and OrderHistoryListViewModel runs reorders. onViewCreated first wires adapters and
 * click listeners, then subscribes to every LiveData, and only then may trigger loading, so each
 * observer finds its adapter and views ready. Each section has a loading LiveData that swaps its
 * views for a skeleton placeholder. A data LiveData then fills the section and sets which views
 * are visible.
 */
package com.cymero.mobile.presentation.home

import app.ui.adapters.OrderHistoryAdapter
import app.ui.adapters.PromotionAdapter
import app.ui.adapters.PromotionBannerAdapter
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.SnapHelper
import androidx.recyclerview.widget.PagerSnapHelper
import com.faltenreich.skeletonlayout.Skeleton
import com.faltenreich.skeletonlayout.applySkeleton
import com.faltenreich.skeletonlayout.createSkeleton
import com.cymero.mobile.R
import com.cymero.mobile.domain.order.entity.OrderDetailEntity
import com.cymero.mobile.domain.order.entity.OrderHistoryDetailEntity
import com.cymero.mobile.domain.ordertype.entity.OrderTypeEntity
import com.cymero.mobile.extension.addSpacingDecoration
import com.cymero.mobile.extension.horizontalLayoutManager
import com.cymero.mobile.extension.isActivityActive
import com.cymero.mobile.extension.hasLocationPermission
import com.cymero.mobile.extension.isSignedIn
import com.cymero.mobile.extension.openLogin
import com.cymero.mobile.extension.openNearbyOutlet
import com.cymero.mobile.extension.openPromotionDetail
import com.cymero.mobile.extension.openSearchAddress
import com.cymero.mobile.extension.openSearchAddressFromCatering
import com.cymero.mobile.extension.putOpenFrom
import com.cymero.mobile.extension.putOrderId
import com.cymero.mobile.extension.putOrderType
import com.cymero.mobile.extension.requireAppCompatActivity
import com.cymero.mobile.extension.showMessageAlert
import com.cymero.mobile.extension.showOkDialog
import com.cymero.mobile.extension.showPromoDialog
import com.cymero.mobile.extension.showRebuyMenuUnavailableDialog
import com.cymero.mobile.presentation.common.ProgressView
import com.cymero.mobile.presentation.common.OperationResult
import com.cymero.mobile.presentation.common.base.NonNullObserver
import com.cymero.mobile.presentation.home.changeordertype.ChangeOrderTypeFragment
import com.cymero.mobile.presentation.home.changeordertype.ChangeOrderTypeState
import com.cymero.mobile.presentation.order.history.OrderHistoryListViewModel
import com.cymero.mobile.presentation.order.review.ReviewOrderActivity
import com.cymero.mobile.presentation.ordertype.OrderType
import com.cymero.mobile.presentation.ordertype.OrderTypeAdapter
import com.cymero.mobile.presentation.promotion.PromotionActivity
import com.cymero.mobile.utils.AnalyticsTracker
import com.cymero.mobile.utils.LocationHelper
import com.cymero.mobile.utils.isNotNullOrBlank
import contract.OrderTypeContract
import app.binding.FragmentHomeBinding

/**
 * Also acts as the OrderTypeBottomSheet selection listener, answering every selection through
 * canSelectOrderType.
 */
class HomeFragment : HomeFragmentBase<FragmentHomeBinding>(), OrderTypeBottomSheet.OrderTypeSelectionListener {

    /**
     * Scoped to this fragment through viewModels(), so flags kept here, such as isPopupShown,
     * isStoredFlag and rebuyDeliveryType, survive a view re-creation while the fragment's
     * ViewModelStore lives.
     */
    private val viewModel: HomeFragmentViewModel by viewModels()
    /**
     * Handles the rebuy flow only: loading state, errors, unavailable menus and the order detail
     * that opens review.
     */
    private val orderHistoryViewModel: OrderHistoryListViewModel by viewModels()
    /**
     * Declared lateinit, so it must be assigned before any click handler or callback that logs
     * runs, or the access throws UninitializedPropertyAccessException.
     */
    lateinit var trackUtils: AnalyticsTracker
    /**
     * Created in setupViews. The observers in observeViewModels submit lists into these adapters,
     * so setupViews must run first.
     */
    private lateinit var promotionsAndRewardsAdapter: PromotionAdapter
    private lateinit var orderTypeAdapter: OrderTypeAdapter
    private lateinit var promotionBannerAdapter: PromotionBannerAdapter
    private lateinit var orderAgainAdapter: OrderHistoryAdapter
    /**
     * Null when the host activity is not a HomeActivity, and then "view all order history" does
     * nothing.
     */
    private var homeActivity: HomeActivity? = null
    /**
     * Registered in a field initializer so the registration happens before the fragment is
     * started, as the Activity Result API requires. Each result is routed to onOrderTypeResult.
     */
    private val orderTypeLauncher: ActivityResultLauncher<OrderTypeContract.Input> =
        registerForActivityResult(OrderTypeContract()) { result ->
            onOrderTypeResult(result)
        }
    /**
     * Taken from the host activity in onAttach. Stays null when the host does not implement
     * ProgressView, and then every showLoading call is skipped.
     */
    private var progressView: ProgressView? = null
    /**
     * Each skeleton field holds only the most recent Skeleton made by its show method. The
     * matching hide method restores that one and does nothing while the field is still null.
     */
    private var sectionOrderSkeleton: Skeleton? = null
    private var promotionBannerSkeleton: Skeleton? = null
    private var orderAgainSkeleton: Skeleton? = null
    private var orderTypeSkeleton: Skeleton? = null
    private var promotionsAndRewardsSkeleton: Skeleton? = null

    //region Lifecycle
    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentHomeBinding = FragmentHomeBinding.inflate(inflater, container, false)

    /**
     * Both casts are safe casts, so a host that is neither a ProgressView nor a HomeActivity
     * leaves the fields null instead of throwing.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        progressView = context as? ProgressView
        homeActivity = context as? HomeActivity
    }

    /**
     * The order matters: views and adapters first, then observers, then the optional load, so no
     * emitted value arrives before its target exists.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupViews()
        observeViewModels()

        // The first view creation for this view-model instance loads everything, including the
        // popup promos. Later re-creations reuse the view model's cached LiveData values and do
        // not fetch again unless the user swipes to refresh.
        if (!viewModel.isPopupShown) {
            refreshHome()
            viewModel.isPopupShown = true
        }
    }
    //endregion


    //region Setup Methods
    private fun setupViews() {
        // Clears any loading overlay the host may still show before the home sections draw their
        // own skeletons.
        progressView?.showLoading(false)

        setupSwipeRefresh()
        setupOrderSection()
        setupChangeOutlet()
        setupPromotionBanner()
        setupOrderAgain()
        setupOrderTypes()
        setupPromotionsAndRewards()
        setupFooter()
    }

    /**
     * Order history is fetched exactly once per call on each path. With permission, it waits for
     * LocationHelper to report success or fall back; without permission, it fetches at once.
     */
    private fun checkLocationAndLoad() {
        if (requireActivity().hasLocationPermission()) {
            // The fetched location is also saved to shared preferences.
            LocationHelper.fetchLocation(
                saveToSharedPref = true,
                success = {
                    viewModel.fetchOrderHistory()
                },
                fallback = {
                    viewModel.fetchOrderHistory()
                }
            )
        } else {
            viewModel.fetchOrderHistory()
        }
    }

    /**
     * Swipe-to-refresh reruns the same load path as the first view creation.
     */
    private fun setupSwipeRefresh() {
        binding.swipeRefresh.setColorSchemeResources(R.color.red_e4002b)
        binding.swipeRefresh.setOnRefreshListener {
            refreshHome()
            // The spinner is stopped right after the fetches are started, not when they finish;
            // the section skeletons show progress instead.
            binding.swipeRefresh.isRefreshing = false
        }
    }


    private fun setupChangeOutlet() {
        binding.sectionToolbar.lastOrderOutletSection.buttonChangeOutlet.setOnClickListener(
            object : View.OnClickListener {
                // Each debounced listener keeps its own lastClickTime, so the 1000 ms window
                // applies per button, not across buttons.
                private var lastClickTime: Long = 0
                override fun onClick(v: View) {
                    // prevent double click trigerred for this click callback
                    if (SystemClock.elapsedRealtime() - lastClickTime < 1000L) {
                        return
                    }
                    showChangeOrderTypeSheet()
                    // The time is stamped after the action runs, so the 1000 ms window starts once
                    // showChangeOrderTypeSheet returns, even when it showed nothing.
                    lastClickTime = SystemClock.elapsedRealtime()
                }
            }
        )
    }

    private fun setupOrderSection() {
        // This first visibility choice holds only until lastOrderDetailLive emits, because that
        // observer sets the same toolbar's visibility again.
        val orderTypeSection = binding.sectionToolbar
        // The order-type toolbar is hidden only for a signed-in user while isStoredFlag is true;
        // guests always see it.
        orderTypeSection.orderToolbar.root.visibility =
            if (isSignedIn() && !viewModel.isStoredFlag) View.GONE else View.VISIBLE
        orderTypeSection.orderToolbar.buttonToolbarOrder.setOnClickListener(object : View.OnClickListener {
            private var lastClickTime: Long = 0
            override fun onClick(v: View) {
                // prevent double click trigerred for this click callback
                if (SystemClock.elapsedRealtime() - lastClickTime < 1000L) {
                    return
                }
                showOrderTypeSheet()
                lastClickTime = SystemClock.elapsedRealtime()
            }
        })
    }

    private fun setupPromotionsAndRewards() {
        binding.sectionPromotionsAndRewards.buttonViewAllPromosAndRewards.setOnClickListener(object : View.OnClickListener {
            private var lastClickTime: Long = 0
            override fun onClick(v: View) {
                if (SystemClock.elapsedRealtime() - lastClickTime < 1000L) {
                    return
                }
               // Logged only for accepted taps, after the debounce check.
               trackUtils.logEvent("viewAllPromotion")
                openPromotions()
                lastClickTime = SystemClock.elapsedRealtime()
            }
        })

        // Both callbacks find the promotion's position with indexOf on the adapter's current list,
        // so it is -1 if the item is no longer in that list. A null name is logged as an empty
        // string in logPromotionClick but passed as is in the event bundle.
        promotionsAndRewardsAdapter = PromotionAdapter(
            onViewDetailClick = { promotion ->
                val position = promotionsAndRewardsAdapter.currentList.indexOf(promotion)
                trackUtils.logPromotionClick(position, promotion.name ?: "")
                trackUtils.logEvent("view_promotion", bundleOf("promotion_id" to promotion.id, "promotion_name" to promotion.name))
                openPromotionDetail(promotion.id) },
            onStartOrderClick = { promotion ->
                val position = promotionsAndRewardsAdapter.currentList.indexOf(promotion)
                trackUtils.logPromotionClick(position, promotion.name ?: "")
            trackUtils.logEvent("select_promotion", bundleOf("promotion_id" to promotion.id, "promotion_name" to promotion.name))
                launchOrderTypeSelection()
        }
        )
        // Horizontal strip with 32 dp spacing between cards, per the space_32 dimension.
        binding.sectionPromotionsAndRewards.recyclerViewPromosAndRewards.apply {
            layoutManager = horizontalLayoutManager()
            adapter = promotionsAndRewardsAdapter
            addSpacingDecoration(R.dimen.space_32)
        }

    }

    private fun setupOrderTypes() {

        binding.sectionOrderType.apply {
            // Padding starts at the space_16 size. The orderHistoryLive observer later sets it to
            // zero whenever the order-again section is visible.
            setSectionOrderTypePadding(true)
            // Tapping a card logs the type and then goes to address search for delivery, nearby
            // outlets (given the tapped type) for pick-up, or catering address search for
            // catering. Any other type is logged and ignored.
            orderTypeAdapter = OrderTypeAdapter.create { orderType ->
                trackUtils.logOrderType(orderType.type)
                when (orderType.type) {
                    is OrderType.DeliveryOrderType -> {
                        activity?.openSearchAddress()
                    }

                    is OrderType.PickUpOrderType -> {
                        activity?.openNearbyOutlet(orderType.type)
                    }

                    is OrderType.CateringOrderType -> {
                        activity?.openSearchAddressFromCatering()
                    }

                    else -> {}
                }
            }

            recyclerViewOrderType.apply {
                layoutManager = horizontalLayoutManager()
                adapter = orderTypeAdapter
                // The custom scrollbar needs both the scroll listener and the data observer so
                // that its thumb follows scrolling and list size changes.
                addOnScrollListener(scrollbarOrderType.recyclerViewScrollListener)
            }
            scrollbarOrderType.attachTo(recyclerViewOrderType)
            orderTypeAdapter.registerAdapterDataObserver(scrollbarOrderType.recyclerViewDataObserver)
        }
    }

    private fun setupPromotionBanner() {

        binding.sectionPromotionBanner.apply {
            promotionBannerAdapter = PromotionBannerAdapter()
            recyclerViewPromotionBanner.apply {
                layoutManager = horizontalLayoutManager()
                adapter = promotionBannerAdapter
            }

            // PagerSnapHelper stops the carousel on one banner per fling. The indicator gets the
            // same snap helper so its highlighted dot matches the snapped page.
            val snapHelper: SnapHelper = PagerSnapHelper()
            snapHelper.attachToRecyclerView(recyclerViewPromotionBanner)
            indicatorPromotionBanner.attachToRecyclerView(recyclerViewPromotionBanner, snapHelper)

            // The indicator recounts its dots when the banner list is submitted or changed.
            promotionBannerAdapter.registerAdapterDataObserver(indicatorPromotionBanner.adapterDataObserver)
        }
    }

    private fun setupOrderAgain() {
        binding.sectionOrderAgain.apply {
            // A tap on an order-again card goes through requestReorder, so it does not start the
            // rebuy directly.
            orderAgainAdapter = OrderHistoryAdapter {
                requestReorder(it)
            }
            recyclerViewOrderAgain.apply {
                layoutManager = horizontalLayoutManager()
                adapter = orderAgainAdapter
                // Horizontal strip with space_16 spacing between order cards.
                addSpacingDecoration(R.dimen.space_16)
            }
            buttonViewAllOrderHistory.setOnClickListener(object : View.OnClickListener {
                private var lastClickTime: Long = 0
                override fun onClick(v: View) {
                    if (SystemClock.elapsedRealtime() - lastClickTime < 1000L) {
                        return
                    }
                    openOrderHistory()
                    lastClickTime = SystemClock.elapsedRealtime()
                }
            })
        }
    }

    private fun setupFooter() {
        // Guest footer and spacer are exclusive: a guest sees the sign-up footer, while a
        // signed-in user gets the empty spacer. Both are chosen once per view creation.
        binding.sectionFooterGuest.apply {
            container.visibility =
                if (isSignedIn()) View.GONE else View.VISIBLE
            binding.emptySpaceFooter.visibility =
                if (isSignedIn()) View.VISIBLE else View.GONE
            buttonSignMeUp.setOnClickListener(object : View.OnClickListener {
                private var lastClickTime: Long = 0
                override fun onClick(v: View) {
                    if (SystemClock.elapsedRealtime() - lastClickTime < 1000L) {
                        return
                    }
                    requireActivity().openLogin()
                    lastClickTime = SystemClock.elapsedRealtime()
                }
            })
        }

    }
    //endregion

    //region Observe Methods
    private fun observeViewModels() {
        // Every observer is bound to viewLifecycleOwner, so updates stop when the view is
        // destroyed and never touch a stale binding.
        with(viewModel) {
            // Show errors
            errors.observe(
                viewLifecycleOwner,
                NonNullObserver { resource ->
                    getErrorHandler().handleError(resource)
                }
            )

            // Only the first popup promo in the list is shown. An empty list returns early and
            // shows no dialog.
            popupPromosLive.observe(viewLifecycleOwner, NonNullObserver { popupList ->
                val popup = popupList.getOrNull(0) ?: return@NonNullObserver
                activity?.showPromoDialog(
                    imagePopupUrl = popup.ImagePopUp.toString(),
                    redirectUrl = popup.redirectUrl.toString()
                ) { shouldOpen ->
                    isStoredFlag = false
                    // The popup's id is recorded through addPromoId whatever the user chooses.
                    // Only a positive choice also opens the promotion detail.
                    addPromoId(popup.id.toString())
                    if (shouldOpen) openPromotionDetail(popup.id.toString())
                }
            })

            lastOrderLoadingLive.observe(viewLifecycleOwner, NonNullObserver { loading ->
                if (loading) showSectionOrderSkeleton() else hideSectionOrderSkeleton()
            })

            lastOrderDetailLive.observe(viewLifecycleOwner, NonNullObserver { lastOrder ->
                val hasOrder = !lastOrder?.orderId.isNullOrEmpty()
                val isPickupOrDelivery = lastOrder?.orderTypes == "PNP" ||
                        lastOrder?.orderTypes == "DRT"

                // The two toolbar rows are exclusive. Example: an "HMD" order with an id hides the
                // order-type toolbar and shows the last-outlet row. A "PNP" order, or no order,
                // shows the toolbar and hides the row.
                binding.sectionToolbar.orderToolbar.root.visibility =
                    if (hasOrder && !isPickupOrDelivery) View.GONE else View.VISIBLE
                binding.sectionToolbar.lastOrderOutletSection.root.visibility =
                    if (!hasOrder || isPickupOrDelivery) View.GONE else View.VISIBLE

                // Update text views only when there's valid data
                lastOrder?.let { order ->
                    with(binding.sectionToolbar.lastOrderOutletSection)
                    {
                        // Both pick-up codes map to the same pick-up label. An unknown code yields
                        // an empty label.
                        textViewLastOrderType.text =
                            when (order.orderTypes) {
                                "HMD" -> getString(R.string.untranslatable_order_type_delivery)
                                "DRT" -> getString(R.string.untranslatable_order_type_pick_up)
                                "PNP" -> getString(R.string.untranslatable_order_type_pick_up)
                                "CAT" -> getString(R.string.order_type_catering)
                                else -> ""
                            }
                        // Delivery and catering show the delivery address, while pick-up codes
                        // show the store name. A missing address or store yields an empty string.
                        textViewLastOrderOutletName.text =
                            when (order.orderTypes) {
                                "HMD", "CAT" -> order.deliveryAddress?.address ?: ""
                                "PNP", "DRT" -> order.orderStoreDestination?.storeName ?: ""
                                else -> ""
                            }
                    }
                }
            })

            promotionNewsLoadingLive.observe(viewLifecycleOwner, NonNullObserver { loading ->
                if (loading) showPromotionBannerSkeleton() else hidePromotionBannerSkeleton()
            })

            // Banner and empty state are exclusive on list emptiness.
            newsPromotionsLive.observe(viewLifecycleOwner, NonNullObserver { promotions ->
                binding.sectionPromotionBanner.apply {
                    // Show empty state if there are no promotions
                    containerEmptyPromotionBanner.visibility =
                        if (promotions.isEmpty()) View.VISIBLE else View.GONE
                    containerPromotionBanner.visibility =
                        if (promotions.isEmpty()) View.GONE else View.VISIBLE

                    // Only submit the list if there are promotions
                    if (promotions.isNotEmpty()) {
                        // An empty list is not submitted, so the adapter keeps its previous items
                        // behind the hidden container until a non-empty list arrives.
                        promotionBannerAdapter.submitList(promotions)
                    }
                }

            })

            orderHistoryLoadingLive.observe(viewLifecycleOwner, NonNullObserver { loading ->
                if (loading) showOrderAgainSkeleton() else hideOrderAgainSkeleton()
            })

            orderHistoryLive.observe(viewLifecycleOwner, NonNullObserver { orderHistory ->
                binding.sectionOrderAgain.apply {
                    // totalCount, not the size of the submitted items, drives visibility. Example:
                    // totalCount 3 shows the section without "view all", and totalCount 6 also
                    // shows "view all" (more than 5).
                    container.visibility =
                        if (orderHistory.totalCount > 0) View.VISIBLE else View.GONE
                    buttonViewAllOrderHistory.visibility =
                        if (orderHistory.totalCount > 5) View.VISIBLE else View.GONE
                    orderAgainAdapter.submitList(orderHistory.orderHistoryItems)

                    // Order-type padding is the inverse of this section's visibility: space_16
                    // when order-again is hidden, 0 when it is shown.
                    setSectionOrderTypePadding(container.visibility != View.VISIBLE)
                }

            })

            orderTypesLoadingLive.observe(viewLifecycleOwner, NonNullObserver { loading ->
                if (loading) showOrderTypeSkeleton() else hideOrderTypeSkeleton()
            })

            orderTypesLive.observe(viewLifecycleOwner, NonNullObserver { list ->
                submitOrderTypes(list)
            })

            promotionsLoadingLive.observe(viewLifecycleOwner, NonNullObserver { loading ->
                if (loading) showPromotionsAndRewardsSkeleton() else hidePromotionsAndRewardsSkeleton()
            })

            // All three views follow the same emptiness test, so an empty list shows only the
            // empty state, with no strip and no "view all" button.
            regularPromotionsLive.observe(viewLifecycleOwner, NonNullObserver { promotions ->
                binding.sectionPromotionsAndRewards.apply {
                    // Show empty state if there are no promotions
                    containerEmptyPromotionsAndReward.visibility =
                        if (promotions.isEmpty()) View.VISIBLE else View.GONE

                    // Show/hide RecyclerView if there are promotions
                    recyclerViewPromosAndRewards.visibility =
                        if (promotions.isEmpty()) View.GONE else View.VISIBLE

                    // Show/hide View all button if there are promotions
                    buttonViewAllPromosAndRewards.visibility =
                        if (promotions.isEmpty()) View.GONE else View.VISIBLE

                    // Only submit the list if there are promotions
                    if (promotions.isNotEmpty()) {
                        // As with the banner, an empty list leaves the previous items in the
                        // adapter, hidden.
                        promotionsAndRewardsAdapter.submitList(promotions)
                    }
                }
            })

            // order again
            with(orderHistoryViewModel) {
                errors.observe(
                    viewLifecycleOwner,
                    NonNullObserver { resource ->
                        getErrorHandler().handleError(resource)
                    }
                )

                // Rebuy loading uses the host's full-screen progress view rather than a section
                // skeleton.
                loadingLiveData.observe(viewLifecycleOwner, NonNullObserver { loading ->
                    progressView?.showLoading(loading, true)
                })

                // When some menus cannot be rebought, the dialog lists them, and its callback
                // saves the remaining order detail to the cart.
                rebuyErrorEvent.observe(
                    viewLifecycleOwner,
                    NonNullObserver { data ->
                        requireActivity().showRebuyMenuUnavailableDialog(data.unavailableMenus) {
                            orderHistoryViewModel.saveOrderToCart(data.orderDetail)
                        }

                    }
                )

                // An alert appears only for a non-zero string resource id and a non-blank
                // rebuyDeliveryType. reorder sets that value to blank for every non-"HMD" order,
                // so those orders raise no alert here.
                errorIdLiveData.observe(
                    viewLifecycleOwner,
                    NonNullObserver { errorId ->
                        if (errorId != 0 && isNotNullOrBlank(viewModel.rebuyDeliveryType)) {
                            // "GoSend" picks its own delivery name and any other value picks the
                            // other name. The name fills the format argument of the errorId
                            // string.
                            val ordeType = if (viewModel.rebuyDeliveryType == "GoSend") {
                                resources.getString(R.string.checkout_hmd_deliverynamegosend)
                            } else {
                                resources.getString(R.string.checkout_hmd_deliverynamekfc)
                            }
                            requireActivity().showMessageAlert(
                                resources.getString(errorId, ordeType)
                            )
                        }
                    }
                )

                orderDetailEvent.observe(
                    viewLifecycleOwner,
                    NonNullObserver { data ->
                        if (requireActivity().isActivityActive()) {
                            openReviewOrder(data)
                        }
                    }
                )
            }
        }
    }
    //endregion

    //region Navigation Methods
    private fun showChangeOrderTypeSheet() {
        // Does nothing until a last order has been loaded. The change sheet is built from that
        // order's state.
        viewModel.lastOrderDetailLive.value?.let { orderDetail ->
            val state = ChangeOrderTypeState.fromEntity(orderDetail)
            ChangeOrderTypeFragment.newInstance(state).apply {
                setStyle(DialogFragment.STYLE_NORMAL, R.style.BaseBottomSheetDialogTheme)
            }.show(childFragmentManager, ChangeOrderTypeFragment::class.java.simpleName)
        }
    }

    private fun showOrderTypeSheet() {
        // Before order types load, the sheet gets an empty array rather than waiting.
        val orderType = viewModel.orderTypesLive.value?.toTypedArray() ?: emptyArray()
        OrderTypeBottomSheet.newInstance(orderType).apply {
            setStyle(DialogFragment.STYLE_NORMAL, R.style.BaseBottomSheetDialogTheme)
        }.show(childFragmentManager, OrderTypeBottomSheet::class.java.simpleName)
    }

    private fun refreshHome() {
        // Location work and the order history (fetched once, after it) are limited to logged-in
        // users, so a guest's order-again section keeps its layout default. Home data loads for
        // everyone.
        if (isSignedIn()) { checkLocationAndLoad() }
        loadHomeData()
    }

    // Runs the reorder through the shared guard for this fragment
    private fun requestReorder(order: OrderHistoryDetailEntity) {
        // The reorder is passed as the dialog callback, so the tracking and rebuy run only from
        // that callback, not on the card tap itself.
        requireAppCompatActivity().showOkDialog {
            reorder(order)
        }
    }

    private fun reorder(it: OrderHistoryDetailEntity) {

        trackUtils.logEvent("reorder_activity", bundleOf("order_id" to it.orderId))
        // Stored so the errorIdLiveData observer can name the delivery provider. It is the order's
        // deliveryType only for "HMD" orders, and empty otherwise.
        viewModel.rebuyDeliveryType = if (it.orderType == "HMD") it.deliveryType else ""
        // Results come back asynchronously through rebuyErrorEvent, errorIdLiveData and
        // orderDetailEvent.
        orderHistoryViewModel.rebuy(it.orderId)
    }

    private fun loadHomeData() {
        // Five independent fetches, each driving its own loading and data LiveData. Their
        // completion order is not relied on.
        viewModel.fetchPopupPromos()
        viewModel.fetchPromotionNews()
        viewModel.fetchAvailableOrderTypes()
        viewModel.fetchLastOrder()
        viewModel.fetchRegularPromotions()
    }

    /**
     * Logs the chosen type and returns false for every entity, whatever its type.
     */
    override fun canSelectOrderType(orderType: OrderTypeEntity): Boolean {
        trackUtils.logOrderType(orderType.type)
        return false
    }

    private fun openReviewOrder(it: OrderDetailEntity) {
        val intent = Intent(
            requireContext(),
            ReviewOrderActivity::class.java
        )
        // The order type is rebuilt from the serve type together with the order-type code of the
        // rebought order.
        intent.putOrderType(OrderType.fromServeTypeAndCode(it.serveType, it.orderTypes))
        intent.putOrderId(orderId = it.orderId)
        // Marks the review screen as opened from the rebuy flow.
        intent.putOpenFrom("OPEN_FROM_RE_BUY")
        startActivity(intent)
    }

    private fun openOrderHistory() {
        homeActivity?.openOrderTab()
    }

    private fun openPromotions() {
        startActivity(Intent(requireContext(), PromotionActivity::class.java))
    }

    private fun openPromotionDetail(promotionId: String) {
        requireActivity().openPromotionDetail(promotionId)
    }

    /**
     * true applies the space_16 top padding and false removes it; only the top edge is changed.
     */
    private fun setSectionOrderTypePadding(padding: Boolean) {
        binding.sectionOrderType.container.apply {
            val paddingSize = if (padding) {
                resources.getDimensionPixelSize(R.dimen.space_16)
            } else {
                0
            }
            updatePadding(top = paddingSize)
        }
    }

    private fun submitOrderTypes(list: List<OrderTypeEntity>) {
        // The order-type scrollbar hears this through the data observer registered in
        // setupOrderTypes.
        orderTypeAdapter.submitList(list)
    }

    private fun launchOrderTypeSelection() {
        // Opened with an empty first argument, not from the cart, and with a cancel button.
        orderTypeLauncher.launch(OrderTypeContract.Input("", isFromCart = false, showCancelButton = true))
    }

    private fun handleOrderTypeSelected(orderType: OrderTypeEntity) {
        // Only delivery and pick-up lead somewhere. Pick-up always opens nearby outlets with the
        // PickUpOrderType object, not the entity's own type value.
        when (orderType.type) {
            is OrderType.DeliveryOrderType -> {
                activity?.openSearchAddress()
            }

            is OrderType.PickUpOrderType -> {
                activity?.openNearbyOutlet(OrderType.PickUpOrderType)
            }

            else -> {
            }
        }
    }

    /**
     * Only a Success result is handled, by casting its data to OrderTypeEntity. Every other result
     * is ignored.
     */
    private fun onOrderTypeResult(result: OperationResult<OrderTypeEntity>) {
        when (result) {
            is OperationResult.Success<*> -> {
                val orderType = result.data as OrderTypeEntity
                handleOrderTypeSelected(orderType)
            }

            else -> {
            }
        }
    }
    //endregion

    //region skeleton
    private fun showSectionOrderSkeleton() {
        // The skeleton covers whichever toolbar row is visible at that moment, with the order-type
        // toolbar used when neither is visible.
        val container = binding.sectionToolbar.run {
            when {
                orderToolbar.root.isVisible -> orderToolbar.root
                lastOrderOutletSection.root.isVisible -> lastOrderOutletSection.root
                else -> orderToolbar.root //fallback
            }
        }
        // A new skeleton is made on every loading start and replaces the field, so hide restores
        // only the latest one.
        sectionOrderSkeleton = container.createSkeleton()
        sectionOrderSkeleton?.showSkeleton()
    }

    private fun hideSectionOrderSkeleton() {
        sectionOrderSkeleton?.showOriginal()
    }

    private fun showPromotionBannerSkeleton() {
        val promotionBanner = binding.sectionPromotionBanner.recyclerViewPromotionBanner
        // One banner-sized placeholder, matching the one-page carousel.
        promotionBannerSkeleton =
            promotionBanner.applySkeleton(
                R.layout.item_promotion_banner,
                1
            )
        promotionBannerSkeleton?.showSkeleton()
    }

    private fun hidePromotionBannerSkeleton() {
        promotionBannerSkeleton?.showOriginal()
    }

    private fun showOrderAgainSkeleton() {
        val orderAgain = binding.sectionOrderAgain.recyclerViewOrderAgain
        // Three order-again placeholders fill the strip while history loads.
        orderAgainSkeleton = orderAgain.applySkeleton(
            R.layout.skeleton_item_order_again,
            3
        )
        orderAgainSkeleton?.showSkeleton()
    }

    private fun hideOrderAgainSkeleton() {
        orderAgainSkeleton?.showOriginal()
    }

    private fun showOrderTypeSkeleton() {
        val orderType = binding.sectionOrderType.recyclerViewOrderType
        // Six order-type card placeholders stand in for the real cards.
        orderTypeSkeleton = orderType.applySkeleton(
            R.layout.skeleton_layout_component_card_order_type,
            6
        )
        orderTypeSkeleton?.showSkeleton()
    }

    private fun hideOrderTypeSkeleton() {
        orderTypeSkeleton?.showOriginal()
    }

    private fun showPromotionsAndRewardsSkeleton() {
        val promotionsAndRewards = binding.sectionPromotionsAndRewards.recyclerViewPromosAndRewards
        // Three promotion placeholders, in the promotion skeleton layout.
        promotionsAndRewardsSkeleton =
            promotionsAndRewards.applySkeleton(
                R.layout.skeleton_item_promotions_and_rewards,
                3
            )
        promotionsAndRewardsSkeleton?.showSkeleton()
    }

    private fun hidePromotionsAndRewardsSkeleton() {
        // Restores the real promotion list only if a skeleton was made earlier, so a false loading
        // value before any true one does nothing.
        promotionsAndRewardsSkeleton?.showOriginal()
    }
    //endregion

}
