/*
 * Runs the menu ordering screen: a filter list of menu groups beside a scrolling list of menus,
 * with search, quantity changes, menu customization, promo details and checkout. Setup in
 * showLoadingAnimation reads the order type, voucher reward menu and shopping cart from the intent
 * and hands them to the view model. observeViewModel then reacts to LiveData: a store triggers
 * menu and promo loading, groups and menus fill the adapters, and totals fill the cart summary
 * bar. The store observer fills the shared fields orderType and outletCode, which refresh,
 * quantity checks, tracking and dialogs later read. Customization results return through
 * customizeLauncher, and review results arrive in onActivityResult under request code 22.
 */
package com.cymero.mobile.presentation.order.menu

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Build
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.app.ActivityCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.faltenreich.skeletonlayout.applySkeleton
import com.cymero.mobile.R
import com.cymero.mobile.domain.menu.entity.MenuEntity
import com.cymero.mobile.domain.menu.entity.MenuGroupEntity
import com.cymero.mobile.domain.menu.entity.OpenCustomizeMenuEvent
import com.cymero.mobile.domain.menu.entity.ShoppingCartEntity
import com.cymero.mobile.domain.order.entity.GetPromoInfoEntity
import com.cymero.mobile.extension.bindToLiveData
import com.cymero.mobile.extension.getCartItemCountText
import com.cymero.mobile.extension.getOpenFrom
import com.cymero.mobile.extension.getOrderType
import com.cymero.mobile.extension.getShoppingCart
import com.cymero.mobile.extension.getVoucherRewardMenu
import com.cymero.mobile.extension.hasAllPermissions
import com.cymero.mobile.extension.hasPermission
import com.cymero.mobile.extension.hideKeyboard
import com.cymero.mobile.extension.loadUrlWithPlaceholder
import com.cymero.mobile.extension.openAppSettings
import com.cymero.mobile.extension.putOpenFrom
import com.cymero.mobile.extension.putOrderType
import com.cymero.mobile.extension.requestPhoneStatePermission
import com.cymero.mobile.extension.setClickableLinks
import com.cymero.mobile.extension.showConfirmBottomSheet
import com.cymero.mobile.extension.showDismissableDialog
import com.cymero.mobile.extension.showInfoBottomSheet
import com.cymero.mobile.extension.showInfoDialog
import com.cymero.mobile.extension.showLanguageBottomSheet
import com.cymero.mobile.extension.showMaxItemsDialog
import com.cymero.mobile.extension.showMaxPnpItemsDialog
import com.cymero.mobile.extension.showCautionDialog
import com.cymero.mobile.extension.showShortToast
import com.cymero.mobile.extension.createSkeleton
import com.cymero.mobile.extension.verticalLayoutManager
import com.cymero.mobile.presentation.common.OperationResult
import com.cymero.mobile.extension.FunctionObserver
import com.cymero.mobile.presentation.common.base.NonNullObserver
import com.cymero.mobile.presentation.order.catering.CateringOrderViewModel
import com.cymero.mobile.presentation.order.review.ReviewOrderActivity
import com.cymero.mobile.utils.AnalyticsTracker
import com.cymero.mobile.utils.NetworkUtils
import com.cymero.mobile.utils.resolveOrderLimit
import contract.CustomizeMenuContract
import util.codec.Language
import timber.log.Timber
import java.io.File
import javax.inject.Inject

/**
 * Supplies the base class with its layout id, view model and observers through the overrides
 * below, and holds the screen state that those observers and the list handlers share.
 */
class OrderActivity : HiltOrderActivity<OrderActivityViewModel>() {

    @Inject
    lateinit var trackUtils: AnalyticsTracker

    /**
     * Copy of the view model's total cart quantity. handleQuantityChange uses it to project the
     * new total, and launchCustomizeMenu passes it to the customize screen.
     */
    private var totalQuantity = 0
    /**
     * Turns the scroll-driven filter highlighting on. It is cleared when a new store arrives, and
     * set again when a menu or search list is submitted or when scrolling comes to rest.
     */
    private var isLoadingMore = false
    /**
     * While true, onScrolled does not move the filter highlight. The scroll listener clears it
     * each time the list goes idle.
     */
    var isFilterSyncing = false
    private var promoId: Int = 0

    // Group code of the menu group currently highlighted in the filter list
    var currentGroupCode = ""
    /**
     * Empty until the store observer copies it from the store. onRefreshRequested treats a blank
     * value as meaning no store has been loaded yet.
     */
    private var orderType = ""
    private var outletCode = ""
    /**
     * Starts as a default entity, so showPromoDetails shows its empty fields until the promo
     * observer has delivered a real one.
     */
    private var promoInfo: GetPromoInfoEntity = GetPromoInfoEntity()
    /**
     * Last non-empty group list received. An empty list shows the empty state and leaves this
     * field unchanged, so the scroll sync keeps working from the previous groups.
     */
    private var menuGroups: List<MenuGroupEntity> = emptyList()

    /**
     * Tapping a group is passed straight to the view model's selectMenuGroup.
     */
    private val categoryAdapter by lazy {
        MenuGroupAdapter { group ->
            viewModel.selectMenuGroup(group)
        }
    }

    private val filterAdapter by lazy {
        // The adapter receives the value currentGroupCode has on first access. Later highlight
        // changes reach it only through setGroups.
        FilterGroupAdapter(currentGroupCode, CategoryTabClickHandler(this))
    }

    /**
     * Each handler is given this activity, and every item callback goes through one of them.
     */
    val menuAdapter by lazy {
        MenuListAdapter(
            MenuSelectHandler(this),
            MenuActionHandler(this),
            MenuPositionHandler(this),
            CustomizeMenuHandler(this),
            MenuImageHandler(this)
        )
    }

    /**
     * Registered as a property initializer so it exists before the activity starts. Any result
     * other than Success is dropped.
     */
    private val customizeLauncher = registerForActivityResult(CustomizeMenuContract()) {
        if (it is OperationResult.Success) viewModel.onMenuCustomized(it.data)
    }

    /**
     * When the user grants the permission, checkPhonePermission runs again and now takes the
     * checkout path. A denial only shows a toast.
     */
    private val phonePermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        if (isGranted) {
            checkPhonePermission()
        } else {
            showShortToast(R.string.message_permission_phone_denied)
        }
    }

    /**
     * Activity-scoped view model. Its tiers listener is registered in onResume and removed in
     * onPause.
     */
    private val catering by viewModels<CateringOrderViewModel>()

    /**
     * Lazy so findViewById runs only after the layout is set. It overlays six placeholder rows on
     * the menu list, and the isLoading observer toggles them.
     */
    private val menuSkeleton by lazy {
        findViewById<RecyclerView>(R.id.recycler_view_menu).applySkeleton(
            R.layout.skeleton_item_order_menu,
            6,
            createSkeleton()
        )
    }

    /**
     * Same approach for the filter list, with five placeholder rows.
     */
    private val filterSkeleton by lazy {
        findViewById<RecyclerView>(R.id.recycler_filter_menu).applySkeleton(
            R.layout.skeleton_item_filter_menu,
            5,
            createSkeleton()
        )
    }

    override fun getLayoutId(): Int = R.layout.activity_order

    /**
     * Setup runs here. requireNotNull throws if the intent carries no order type, so this screen
     * must always be started with one.
     */
    override fun showLoadingAnimation() {
        super.showLoadingAnimation()

        viewModel.setOrderType(requireNotNull(intent.getOrderType()))

        setupHeader()
        setupSearch()
        setupCartSummaryButton()

        /* Layout Menu */
        setupFilterRecycler()
        setupMenuRecycler()

        findViewById<SwipeRefreshLayout>(R.id.srlRefreshContainer).apply {
            isEnabled = true
            setOnRefreshListener { onRefreshRequested() }
        }

        // When offline, the cart is not seeded, so nothing loads. A later pull to refresh takes
        // the branch in onRefreshRequested that seeds the cart from the intent again.
        if (!NetworkUtils.isConnected()) {
            findViewById<View>(R.id.viewNoConnection).visibility = View.VISIBLE
            findViewById<View>(R.id.flContainer).visibility = View.GONE
        } else {
            viewModel.setVoucherRewardMenu(intent.getVoucherRewardMenu())
            viewModel.setShoppingCart(intent.getShoppingCart())
        }
    }

    /**
     * Attaches the adapter and a new vertical layout manager each time it is called. Clearing the
     * search and toggleFilterVisibility both call it again.
     */
    private fun setupFilterRecycler() {
        findViewById<RecyclerView>(R.id.recycler_filter_menu).apply {
            adapter = filterAdapter
            layoutManager = verticalLayoutManager()
        }
    }

    private fun setupMenuRecycler() {
        findViewById<RecyclerView>(R.id.recycler_view_menu).apply {
            adapter = menuAdapter
            // Keeps the highlighted filter in step with the group of the first visible menu while
            // the user scrolls.
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // Scrolling has stopped, so sync is turned on again, including after a
                    // programmatic scroll that had set isFilterSyncing.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        isLoadingMore = true
                        isFilterSyncing = false
                    }
                }

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)

                    if (isLoadingMore && !isFilterSyncing) {

                        /* Highlight the filter of the group that the first visible menu belongs to */
                        (recyclerView.layoutManager as? LinearLayoutManager)?.apply {
                            val firstVisibleItemPosition = findFirstVisibleItemPosition()

                            // -1 means no item is visible, as with an empty list.
                            if (firstVisibleItemPosition == -1) return

                            // The adapter position is used as an index into the list the
                            // adapter is currently showing.
                            val menu = menuAdapter.currentList.getOrNull(firstVisibleItemPosition)
                                ?: return

                            // The group is already highlighted, so the filter list is neither
                            // rebuilt nor scrolled.
                            if (menu.menuGroupCode == currentGroupCode) return

                            // The highlight changes only if the group exists in the view model's
                            // current group list.
                            val group = viewModel.menuGroups.value
                                ?.find { it.groupCode == menu.menuGroupCode }
                                ?: return

                            // Example: with groups A, B and C and the first visible menu in B, the
                            // copies get isSelect true only for B. The cached field is used here,
                            // not the LiveData value.
                            menuGroups.map { filter ->
                                filter.copy(isSelect = menu.menuGroupCode == filter.groupCode)
                            }.run { filterAdapter.setGroups(this) }

                            scrollToGroup(group)

                            // Recorded last so that the check above skips further onScrolled calls
                            // within the same group.
                            currentGroupCode = menu.menuGroupCode
                        }
                    }
                }
            })
        }
    }

    /**
     * Three cases. If a store was loaded with type "HMD", the promo and the menu reload. With
     * "CAT", only the menu reloads. With no store and no initial cart, as after an offline start,
     * the intent data is seeded again. Otherwise the existing cart is reloaded.
     */
    private fun onRefreshRequested() {
        val cart = viewModel.initialShoppingCart.value ?: ShoppingCartEntity()
        if (this.orderType.isNotBlank()) {
            if (this.orderType != "CAT") {
                viewModel.loadPromoInfo(this.orderType, this.outletCode)
            }
            viewModel.refreshMenu(this.orderType, this.outletCode)
        } else if (viewModel.initialShoppingCart.value == null) {
            viewModel.setVoucherRewardMenu(intent.getVoucherRewardMenu())
            viewModel.setShoppingCart(intent.getShoppingCart())
        } else {
            viewModel.loadShoppingCart(cart)
        }
    }

    @SuppressLint("CheckResult")
    override fun observeViewModel() {
        super.observeViewModel()

        // Each initial cart the view model publishes is loaded into the working cart.
        viewModel.initialShoppingCart.observe(this, NonNullObserver {
            viewModel.loadShoppingCart(it)
        })

        // The clear button appears only for non-blank text in a focusable field. Pull to refresh
        // is disabled while a query is present.
        viewModel.searchQuery.run {
            observe(this@OrderActivity, FunctionObserver { text ->
                findViewById<View>(R.id.button_clear_search).apply {
                    visibility = if (!text.isNullOrBlank() &&
                        this@OrderActivity.findViewById<EditText>(R.id.edit_text_search).isFocusable
                    ) View.VISIBLE else View.GONE
                }
                findViewById<SwipeRefreshLayout>(R.id.srlRefreshContainer).apply {
                    isEnabled = text.isNullOrBlank()
                }
            })
        }

        // INVISIBLE rather than GONE keeps the menu list's layout space while the empty-result
        // view is shown.
        viewModel.isSearchResultEmpty.run {
            observe(this@OrderActivity, FunctionObserver { isNoResult ->
                findViewById<View>(R.id.recycler_view_menu).apply {
                    visibility = if (isNoResult) View.INVISIBLE else View.VISIBLE
                }
                findViewById<View>(R.id.layout_empty_search_result).apply {
                    visibility = if (isNoResult) View.VISIBLE else View.GONE
                }
            })
        }

        // Every emission also stops the refresh spinner, which ends a pull-to-refresh started in
        // onRefreshRequested.
        viewModel.isRefreshEnabled.observe(this@OrderActivity, NonNullObserver { enabled ->
            findViewById<SwipeRefreshLayout>(R.id.srlRefreshContainer).apply {
                isEnabled = enabled
                isRefreshing = false
            }
        })

        // While loading, search is disabled and loses focus, and both lists show skeletons. The
        // first emission is also where the lazy skeletons get created.
        viewModel.isLoading.run {
            observe(this@OrderActivity, FunctionObserver { isLoading ->
                findViewById<FrameLayout>(R.id.container_search).apply { isEnabled = !isLoading }
                if (isLoading) {
                    findViewById<EditText>(R.id.edit_text_search).clearFocus()
                }

                menuSkeleton.apply {
                    if (isLoading) {
                        showSkeleton()
                    } else {
                        showOriginal()
                    }
                }
                filterSkeleton.apply {
                    if (isLoading) {
                        showSkeleton()
                    } else {
                        showOriginal()
                    }
                }
            })
        }

        // The order-type label is taken from the initial cart, not the store, and the checks run
        // in order. A "CAT" cart whose note contains "DINE_IN" shows catering. When nothing
        // matches, the label stays as it was.
        viewModel.store.observe(this@OrderActivity, NonNullObserver { store ->
            val cart = viewModel.initialShoppingCart.value ?: ShoppingCartEntity()

            val orderTypeRes = when {
                cart.orderType == "HMD" -> R.string.order_type_delivery_order
                cart.orderType == "CAT" -> R.string.order_type_catering
                cart.note.contains("DINE_IN") -> R.string.order_type_dine_in_no_dash
                cart.note.contains("DRIVE_THRU") -> R.string.order_type_drive_thru_no_dash
                cart.note.contains("TAKE_AWAY") -> R.string.order_type_take_away
                else -> 0
            }

            findViewById<TextView>(R.id.text_view_outlet_name).apply {
                text = store.name
            }

            if (orderTypeRes != 0) {
                findViewById<TextView>(R.id.text_view_order_type).apply {
                    setText(orderTypeRes)
                }
            }

            // A null store field becomes "". A blank order type later sends refresh down its
            // no-store branch.
            outletCode = store.outletCode ?: ""
            orderType = store.orderType ?: ""

            // Filter sync stays off until the menus for this store arrive and the menus observer
            // turns it back on.
            isLoadingMore = false

            viewModel.loadMenu(outletCode, orderType)
            // Catering stores get no promo info. The same rule holds in onRefreshRequested.
            if (this.orderType != "CAT") {
                viewModel.loadPromoInfo(this.orderType, this.outletCode)
            }

            // Reads viewModel.store.value, which by this point is the store just received.
            updateCartSummaryInfo()
        })

        viewModel.promoInfo.observe(this@OrderActivity, NonNullObserver { promo ->
            this@OrderActivity.promoId = promo.id
            this@OrderActivity.promoInfo = promo
        })

        // An empty group list reuses the no-connection view as the empty state. A non-empty list
        // hides that view and feeds both adapters.
        viewModel.menuGroups.observe(this@OrderActivity, NonNullObserver { menuGroups ->
            if (menuGroups.isEmpty()) {
                showEmptyState()
            } else {
                findViewById<View>(R.id.viewNoConnection).visibility = View.GONE
                findViewById<View>(R.id.flContainer).visibility = View.VISIBLE

                categoryAdapter.submitGroups(menuGroups)
                filterAdapter.setGroups(menuGroups)

                this.menuGroups = menuGroups
            }
        })

        viewModel.menus.observe(this@OrderActivity, NonNullObserver { menus ->
            menuAdapter.submitList(menus.toList(), NotifyAdapterRunnable(this@OrderActivity))

            isLoadingMore = true

            // Clear the open source unless the screen was opened for re-buying
            if (intent.getOpenFrom() != "OPEN_FROM_RE_BUY") {
                intent.putOpenFrom("")
            }
        })

        viewModel.searchResultMenus.observe(this@OrderActivity, NonNullObserver { menus ->
            menuAdapter.submitList(menus.toList(), RefreshAdapterRunnable(this@OrderActivity))
            isLoadingMore = true
        })

        // Negative positions are ignored. TopSnapScroller brings the target item to the top of the
        // list rather than just into view.
        viewModel.menuScrollPosition.observe(this@OrderActivity, NonNullObserver { position ->
            if (position >= 0) {
                (findViewById<RecyclerView>(R.id.recycler_view_menu)
                    .layoutManager)?.startSmoothScroll(TopSnapScroller(this@OrderActivity).apply {
                        targetPosition = position
                    })
            }
        })

        // Mirrored into totalQuantity for the limit check in handleQuantityChange.
        viewModel.totalQuantity.observe(this@OrderActivity, NonNullObserver {
            this@OrderActivity.totalQuantity = it
            findViewById<TextView>(R.id.text_view_summary_quantity).text =
                getCartItemCountText(it)
        })

        viewModel.totalPrice.observe(this@OrderActivity, NonNullObserver {
            findViewById<TextView>(R.id.text_view_summary_price).text = it
        })

        viewModel.rewardMenu.observe(this@OrderActivity, NonNullObserver {
            viewModel.addRewardMenu(it)
        })

        viewModel.isMaxQuantityReached.observe(this@OrderActivity, NonNullObserver { isMaxQuantity ->
            if (isMaxQuantity) showMaxQuantityDialog()
        })

        // The cart summary bar is shown only while the cart has at least one item.
        viewModel.cartItems.observe(this@OrderActivity, NonNullObserver { carts ->
            findViewById<View>(R.id.layout_order_cart_summary).apply {
                visibility = if (carts.isNotEmpty()) View.VISIBLE else View.GONE
            }
        })

        viewModel.openReviewOrder.observe(this@OrderActivity, FunctionObserver {
            this@OrderActivity.finishOrReview()
        })

        // Calls super.onBackPressed directly. The override below would send the press back to
        // handleBackPressed, which can publish this event again.
        viewModel.closeScreen.observe(this@OrderActivity, NonNullObserver { isClosing ->
            if (isClosing) {
                findViewById<EditText>(R.id.edit_text_search).clearFocus()
                super.onBackPressed()
            }
        })

        viewModel.isLanguageChanged.observe(this@OrderActivity, NonNullObserver {
            // Saving the language in the sheet refreshes the menu for it.
            if (it) showLanguageBottomSheet(viewModel.getLanguage()) { onRefreshRequested() }
        })

        // The first catering menu at quantity 0 opens customization at the catering minimum
        // instead of adding one. With a minimum of 20, it sends CustomQuantity(20), which
        // launchCustomizeMenu maps to Reset.
        viewModel.increaseMenu.observe(this@OrderActivity, NonNullObserver { menu ->
            if (menu.isFirstMenuCatering && menu.quantity == 0) {
                viewModel.openCustomizeMenu(
                    menu,
                    OpenCustomizeMenuEvent.CustomQuantity(quantity = viewModel.getMinCateringQuantity())
                )
            } else {
                viewModel.openCustomizeMenu(menu, OpenCustomizeMenuEvent.IncreaseQuantity())
            }
        })

        // Not eligible goes straight on to review. Eligible shows a dialog built with the promo
        // id, which may be null. Any other status does nothing.
        viewModel.promoEligibility.observe(this@OrderActivity, NonNullObserver { eligibility ->
            when (eligibility.status) {
                PromoSchemaStatus.NOT_ELIGIBLE -> finishOrReview()
                PromoSchemaStatus.ELIGIBLE -> {
                    showDismissableDialog(supportFragmentManager, RewardHandler(eligibility.data?.id, this@OrderActivity))
                }

                else -> Unit
            }
        })

        viewModel.isCartSummaryInfoVisible.observe(this@OrderActivity, FunctionObserver { display ->
            findViewById<View>(R.id.container_cart_summary_info).apply {
                visibility = if (display) View.VISIBLE else View.GONE
            }
        })

        viewModel.showResetMenu.observe(this@OrderActivity, FunctionObserver {
            this@OrderActivity.showResetDialog()
        })

        viewModel.openCustomizeMenuEvent.observe(this@OrderActivity, FunctionObserver { openCustomizeMenuEvent ->
            launchCustomizeMenu(openCustomizeMenuEvent)
        })
    }

    /**
     * Proceeds to checkout once the phone state permission is available (or not needed below Android R),
     * otherwise asks for it or points the user to the app settings.
     */
    fun checkPhonePermission() {
        // The permission is required only on Android 11 (API 30) and above. Below that, checkout
        // proceeds directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && !hasPermission(Manifest.permission.READ_PHONE_STATE)) {
            // A true rationale means the user has denied before, so the user is sent to the app
            // settings instead of being asked again.
            if (ActivityCompat.shouldShowRequestPermissionRationale(
                    this,
                    Manifest.permission.READ_PHONE_STATE
                )
            ) {
                showShortToast(R.string.message_permission_phone_denied)
                openAppSettings()
            } else {
                phonePermissionLauncher.launch(Manifest.permission.READ_PHONE_STATE)
            }
        } else {
            // Checkout path: the click and the cart view are tracked, then checkout starts.
            // requireNotNull throws if the intent has no order type.
            trackMenuClick("click cart button")
            trackUtils.trackViewCart(viewModel.getCartTotalPrice(), requireNotNull(intent.getOrderType()))
            viewModel.checkout()
        }
    }

    private fun setupCartSummaryButton() {
        // Taps less than 3000 ms after the last accepted one are dropped. Example: taps at 10.0 s
        // and 11.5 s give one checkout, and a tap at 13.1 s is accepted.
        findViewById<View>(R.id.button_cart_summary).setOnClickListener(DebouncedClickListener(3000L, this))
    }

    private fun setupSearch() {
        findViewById<EditText>(R.id.edit_text_search).apply {
            bindToLiveData(this@OrderActivity, viewModel.searchQuery)
            // Returning false leaves the action unconsumed, so the default IME handling still runs
            // after focus is dropped.
            setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    findViewById<EditText>(R.id.edit_text_search).clearFocus()
                }
                false
            }
            setOnFocusChangeListener { _, hasFocus ->
                // Show the filter menu again once the search field is left empty
                toggleFilterVisibility(
                    !hasFocus && findViewById<EditText>(R.id.edit_text_search).text.toString().isEmpty()
                )
            }
        }

        // Clearing empties the query, hides the keyboard, drops focus and shows the filter list
        // again with a freshly attached adapter.
        findViewById<ImageButton>(R.id.button_clear_search).apply {
            setOnClickListener {
                this@OrderActivity.findViewById<EditText>(R.id.edit_text_search).setText("")
                hideKeyboard()
                this@OrderActivity.findViewById<EditText>(R.id.edit_text_search).clearFocus()
                this@OrderActivity.findViewById<RecyclerView>(R.id.recycler_filter_menu).apply {
                    visibility = View.VISIBLE
                    setupFilterRecycler()
                }
            }
        }
    }

    /**
     * Shows the order-location header in place of the standard navigation header.
     */
    private fun setupHeader() {
        findViewById<View>(R.id.flHeaderNav).visibility = View.VISIBLE
        findViewById<View>(R.id.header_nav).visibility = View.GONE
        findViewById<View>(R.id.header_order_location).visibility = View.VISIBLE

        findViewById<ImageButton>(R.id.button_back_header_order).setOnClickListener {
            onBackPressed()
        }
    }

    /**
     * Reuses the no-connection container, swapping in the no-menu icon and texts.
     */
    private fun showEmptyState() {
        findViewById<View>(R.id.viewNoConnection).visibility = View.VISIBLE
        findViewById<View>(R.id.flContainer).visibility = View.GONE
        findViewById<ImageView>(R.id.ivIcon).setImageResource(R.drawable.ic_no_menuitem)
        findViewById<TextView>(R.id.tvTitle).text =
            resources.getString(R.string.ordermenu_emptystate_nomenu_title)
        findViewById<TextView>(R.id.tvMessage).text =
            resources.getString(R.string.ordermenu_emptystate_nomenu_message)
    }

    // Handle different quantity input from text watcher (binding)
    fun handleQuantityChange(menu: MenuEntity, newQuantity: Int) {
        // The limit is resolved from the view model's order limits for the current order type.
        val maxQuantity = resolveOrderLimit(viewModel.getOrderLimits(), orderType)
        val originalQuantity = menu.quantity

        when {
            // The first catering menu may not go below the minimum quantity
            menu.isFirstMenuCatering && newQuantity < viewModel.getMinCateringQuantity() -> showResetDialog()

            // Example: a total of 8, this menu at 2 and a new value of 5 give 8 - 2 + 5 = 11. With
            // a limit of 10, the max dialog appears and nothing changes. An unchanged quantity
            // matches no branch and does nothing.
            newQuantity > originalQuantity -> {
                // Run check if the total quantity is within the range
                val finalQuantity =
                    totalQuantity - (menu.quantity) + newQuantity

                // Show a notice if the limit is reached
                if (finalQuantity > maxQuantity) {
                    showMaxQuantityDialog()
                } else if (menu.isMenuSet) {
                    showCautionDialog(
                        onProceed = {
                            viewModel.openCustomizeMenu(
                                menu,
                                OpenCustomizeMenuEvent.CustomQuantity(quantity = newQuantity)
                            )
                        }
                    )
                } else {
                    viewModel.addMenuQuantity(menu, newQuantity)
                }
            }

            // A decrease needs no limit check, because the total can only go down. Menu sets again
            // go through confirmation and customization.
            newQuantity < originalQuantity -> {
                if (menu.isMenuSet) {
                    showCautionDialog(
                        onProceed = {
                            viewModel.openCustomizeMenu(
                                menu,
                                OpenCustomizeMenuEvent.CustomQuantity(quantity = newQuantity)
                            )
                        }
                    )
                } else {
                    viewModel.changeMenuQuantity(menu, quantity = newQuantity)
                }
            }
        }
    }

    fun handleCustomClick(menu: MenuEntity) {
        // An active customization asks before being reset. Tracking runs on both paths.
        if (menu.isCustomActive) {
            showConfirmBottomSheet {
                viewModel.resetCustomMenu(menu, true)
            }
        } else {
            viewModel.updateMenuQuantity(menu)
        }

        // Send analytics tracking
        trackUtils.trackCustomizeMenu(menu.price, requireNotNull(intent.getOrderType()))
    }

    /**
     * Unlike checkPhonePermission, this check applies on every Android version. Without the
     * permission, nothing is added and the permission is requested instead.
     */
    fun handleAddToCart(menu: MenuEntity) {
        if (hasAllPermissions(arrayOf(Manifest.permission.READ_PHONE_STATE))) {
            // Menu sets are tracked as "modifier", all other menus as "success".
            val status = if (menu.isMenuSet) "modifier" else "success"
            trackMenuClick("click add button", status)
            // The !! throws if the intent has no order type.
            trackUtils.trackAddToCart(menu.price, intent.getOrderType()!!)
            viewModel.addToCart(menu)
        } else {
            requestPhoneStatePermission()
        }
    }

    /**
     * Converts a customization event into extras for the customize screen. The result returns
     * through customizeLauncher.
     */
    private fun launchCustomizeMenu(openCustomizeMenuEvent: OpenCustomizeMenuEvent) {
        // Prepare extra from "OpenCustomizeMenuEvent"
        val menuId = openCustomizeMenuEvent.menuId
        val outletCode = this@OrderActivity.outletCode
        val orderType = requireNotNull(intent.getOrderType())
        // An exhaustive when expression, so every event type must map to a change type. Note the
        // mapping: CustomQuantity becomes Reset, and Unchanged becomes Custom.
        val changeQuantityType = when (openCustomizeMenuEvent) {
            is OpenCustomizeMenuEvent.Unchanged -> CustomizeMenuActivity.Extras.ChangeQuantityType.Custom
            is OpenCustomizeMenuEvent.IncreaseQuantity -> CustomizeMenuActivity.Extras.ChangeQuantityType.Increase
            is OpenCustomizeMenuEvent.DecreaseQuantity -> CustomizeMenuActivity.Extras.ChangeQuantityType.Decrease
            is OpenCustomizeMenuEvent.CustomQuantity -> CustomizeMenuActivity.Extras.ChangeQuantityType.Reset
        }
        // Only CustomQuantity carries a quantity. Every other event sends 0.
        val newQuantity = (openCustomizeMenuEvent as? OpenCustomizeMenuEvent.CustomQuantity)?.quantity ?: 0
        val totalQuantity = totalQuantity
        // Re-buy mode is passed on so the customize screen knows the order came from a re-buy.
        val isReorderItems = intent.getOpenFrom() == "OPEN_FROM_RE_BUY"
        val isResetMenuSetSubItems = openCustomizeMenuEvent.isResetMenuSetItems

        customizeLauncher.launch(
            CustomizeMenuActivity.Extras(
                outletCode = outletCode,
                orderType = orderType,
                changeQuantityType = changeQuantityType,
                customQuantity = newQuantity,
                totalQuantity = totalQuantity,
                menuId = menuId,
                isFromRebuy = isReorderItems,
                isResetMenuSetItems = isResetMenuSetSubItems,
            )
        )
    }

    /**
     * Starts the background cache check, then shows a full-screen dialog that closes when its view
     * is tapped. A null url leaves the image view empty.
     */
    fun showFullScreenImage(url: String?) {
        loadFullScreenImage(url)
        Dialog(this, R.style.FullScreenDialogStyle).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            val dialogView = layoutInflater.inflate(R.layout.dialog_fullscreen_img, null, false)
            setContentView(dialogView)
            window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            setCancelable(true)

            val ivImage = dialogView.findViewById<View>(R.id.ivImage) as ImageView

            // Dismiss the dialog when the image is clicked
            dialogView.setOnClickListener { dismiss() }
            if (url != null) ivImage.loadUrlWithPlaceholder(
                url,
                R.drawable.ic_placeholder
            )
        }.show()
    }

    // Checks on a background thread whether the image is already in Glide's cache
    private fun loadFullScreenImage(url: String?) {
        if (url != null) {
            Thread {
                // submit().get() blocks the worker thread. With onlyRetrieveFromCache, a url that
                // is not cached fails, the exception is caught and logged, and the result becomes
                // null.
                val file: File? = try {
                    Glide.with(this)
                        .asFile()
                        .load(url)
                        .apply(RequestOptions().onlyRetrieveFromCache(true))
                        .submit()
                        .get()
                } catch (e: Exception) {
                    Timber.d(e)
                    null
                }
                // The view model is told false whenever the file is null, whether the image was
                // not cached or loading failed.
                viewModel.setFullScreenImageCached(file != null)
            }.start()
        }
    }

    fun trackMenuClick(action: String, section: String = "") {
        // Only "PNP" gets PNP labels. Every other type, including "CAT" and a blank type before
        // the store loads, is tracked as HMD.
        val trackClickCategory = if (orderType == "PNP") {
            "clickpnp"
        } else {
            "clickhmd"
        }

        val trackClickName = if (orderType == "PNP") {
            "PNP - Menu order"
        } else {
            "HMD - Menu order"
        }

        trackUtils.trackClick(
            trackClickCategory,
            trackClickName,
            action,
            section
        )
    }

    private fun showMaxQuantityDialog() {
        // The pending menu is reset for every order type, even an unlisted one that shows no
        // dialog.
        viewModel.resetPendingMenu()
        // "PNP" and "DRT" share one dialog, "HMD" has its own, and "CAT" uses an info bottom
        // sheet.
        when (this.orderType) {
            "PNP" -> showMaxPnpItemsDialog(supportFragmentManager)
            "HMD" -> showMaxItemsDialog(supportFragmentManager)
            "DRT" -> showMaxPnpItemsDialog(supportFragmentManager)
            "CAT" -> showInfoBottomSheet()
        }
    }

    private fun showResetDialog() {
        // Confirming the sheet resets the menus in the view model. Dismissing it changes nothing.
        showConfirmBottomSheet {
            viewModel.resetMenus()
        }
    }

    fun finishOrReview() {
        // In re-buy mode, the screen returns RESULT_OK with its own intent to the caller.
        // Otherwise it opens review under request code 22, which onActivityResult handles.
        if (intent.getOpenFrom() == "OPEN_FROM_RE_BUY") {
            setResult(Activity.RESULT_OK, intent)
            finish()
        } else {
            val intent = Intent(this@OrderActivity, ReviewOrderActivity::class.java).apply {
                putOrderType(this@OrderActivity.intent.getOrderType())
            }
            startActivityForResult(intent, 22)
        }
    }

    /**
     * Showing the list also reattaches its adapter and layout manager through setupFilterRecycler.
     */
    private fun toggleFilterVisibility(visible: Boolean) {
        findViewById<RecyclerView>(R.id.recycler_filter_menu).apply {
            if (visible) {
                visibility = View.VISIBLE
                setupFilterRecycler()
            } else {
                visibility = View.GONE
            }
        }
    }

    /**
     * Scrolls the filter list so that the given menu group is snapped to the top.
     */
    private fun scrollToGroup(menuGroup: MenuGroupEntity) {
        // Uses the view model's current group list rather than the cached field, and does nothing
        // before any list exists.
        val menuGroups = viewModel.menuGroups.value ?: return

        val targetPosition = menuGroups.indexOfFirst { it.groupCode == menuGroup.groupCode }

        // Stop execution if the group is not in the list
        if (targetPosition == -1) return

        (findViewById<RecyclerView>(R.id.recycler_filter_menu).layoutManager)?.startSmoothScroll(
            TopSnapScroller(this@OrderActivity).apply {
                this.targetPosition = targetPosition
            }
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result from review is handled. Listed menu ids are removed first, then the
        // cart is reloaded. With no extra, only the reload happens.
        if (resultCode == Activity.RESULT_OK && requestCode == 22) {
            data?.getStringArrayListExtra("EXTRAS_MENU_TO_BE_DELETED")?.let { menuRewardId ->
                viewModel.removeMenus(menuRewardId)
            }

            viewModel.reloadCart()
        }
    }

    override fun onBackPressed() {
        // In re-buy mode, back closes the screen directly. Otherwise the view model decides, and
        // it may later close the screen through closeScreen.
        if (intent.getOpenFrom() == "OPEN_FROM_RE_BUY") {
            super.onBackPressed()
        } else {
            viewModel.handleBackPressed()
        }
    }

    override fun onResume() {
        super.onResume()
        catering.registerTiersListener()
    }

    override fun onPause() {
        super.onPause()
        catering.removeTiersListener()
    }

    private fun updateCartSummaryInfo() {
        // Reads the order type from the store, not the field. Catering gets a fixed text, and
        // other types get a clickable "more details" link.
        val orderType = viewModel.store.value?.orderType

        if (orderType == "CAT")
            findViewById<TextView>(R.id.text_view_cart_summary_info)
                .setText(R.string.description_cart_summary_info_catering)
        else
            findViewById<TextView>(R.id.text_view_cart_summary_info).setClickableLinks(
                getString(R.string.clickable_span_more_details) to View.OnClickListener {
                    showPromoDetails()
                }
            )
    }

    /**
     * The promo info has an English and a local description;
     * the one matching the current language is shown in the dialog.
     */
    private fun showPromoDetails() {
        // This is a when expression with no else, so a new Language value will not compile
        // until it has a branch here.
        val description: String? = when (viewModel.getLanguage()) {
            Language.English -> promoInfo.descriptionEng
            Language.Indonesian -> promoInfo.description
        }

        // A null description is shown as an empty string. The promo used is whichever one was last
        // received when the user taps.
        showInfoDialog(
            supportFragmentManager,
            promoInfo.name,
            description.orEmpty()
        )
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // On a press outside the focused EditText, focus and the keyboard go away, and the filter
        // list returns if the search is empty. The press always continues to super, so it still
        // reaches the view under it.
        if (ev.action == MotionEvent.ACTION_DOWN) {
            val currentFocus = currentFocus
            if (currentFocus is EditText) {
                val outRect = Rect()
                currentFocus.getGlobalVisibleRect(outRect)

                // If click was made to be outside the editText
                if (!outRect.contains(ev.rawX.toInt(), ev.rawY.toInt())) {
                    currentFocus.clearFocus()

                    (getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager)
                        .hideSoftInputFromWindow(currentFocus.windowToken, 0)

                    // Return to HMD filter
                    toggleFilterVisibility(findViewById<EditText>(R.id.edit_text_search).text.toString().isEmpty())
                }
            }
        }

        return super.dispatchTouchEvent(ev)
    }

    override fun createViewModel(): OrderActivityViewModel {
        // The viewModels delegate resolves the activity-scoped instance, so each call returns the
        // same view model.
        val orderViewModel: OrderActivityViewModel by viewModels()
        return orderViewModel
    }

    /**
     * SNAP_TO_START aligns the target item with the start of the list. Both the menu list and the
     * filter list use it for programmatic scrolls.
     */
    class TopSnapScroller(context: Context) : LinearSmoothScroller(context) {
        override fun getVerticalSnapPreference() = SNAP_TO_START
        override fun getHorizontalSnapPreference() = SNAP_TO_START
    }
}
