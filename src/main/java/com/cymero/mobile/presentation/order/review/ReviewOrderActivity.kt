/*
 * Runs the order review and checkout screen: it shows the cart, the price, the promotion, the
 * voucher, delivery and payment choices, and then places the order. onCreate wires the views and
 * then starts the view model with the cart and voucher user id from the intent. observeViewModel
 * binds the view model's LiveData to the views. User actions either call into the view model or
 * launch other screens, whose results flow back into the view model through the activity-result
 * launchers. checkout checks the inputs each order type needs before calling processPayment, and
 * outcomes return as events handled by onSubmitResult and onDeliveryMethodError. Several loading
 * flags are combined by refreshLoading, which also decides whether the order button is enabled.
 */
package com.cymero.mobile.presentation.order.review

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.annotation.IdRes
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.result.Resource
import app.order.webview.GoPayWebViewContract
import app.voucher3.SelectVoucherContract
import com.cymero.mobile.R
import com.cymero.mobile.domain.menu.entity.CalculateOrderEntity
import com.cymero.mobile.domain.menu.entity.OpenCustomizeMenuEvent
import com.cymero.mobile.domain.menu.entity.ShoppingCartEntity
import com.cymero.mobile.domain.order.entity.GetPromoInfoEntity
import com.cymero.mobile.domain.order.entity.OrderResultEntity
import com.cymero.mobile.domain.order.entity.PaymentMethodEntity
import com.cymero.mobile.domain.order.entity.RewardMenuEntity
import com.cymero.mobile.extension.formatRupiah
import com.cymero.mobile.extension.getOpenFrom
import com.cymero.mobile.extension.getOrderType
import com.cymero.mobile.extension.getShoppingCart
import com.cymero.mobile.extension.getVoucherUserId
import com.cymero.mobile.extension.openOrderDetails
import com.cymero.mobile.extension.openOttoPayWebView
import com.cymero.mobile.extension.setSelectPaymentMethods
import com.cymero.mobile.extension.setType
import com.cymero.mobile.extension.showConfirmationBottomSheet
import com.cymero.mobile.extension.showDeliveryDateTimeBottomSheet
import com.cymero.mobile.extension.showDeliveryMethodPicker
import com.cymero.mobile.extension.showInfoBottomSheet
import com.cymero.mobile.extension.showMessageAlert
import com.cymero.mobile.extension.showOptionsBottomSheet
import com.cymero.mobile.extension.showRewardMenuDialog
import com.cymero.mobile.presentation.common.OperationResult
import com.cymero.mobile.presentation.common.base.NonNullObserver
import com.cymero.mobile.presentation.common.bottomdialog.PaymentMethodBottomSheet
import com.cymero.mobile.presentation.common.bottomdialog.SelectInstantRewardDialog
import com.cymero.mobile.presentation.order.menu.CustomizeMenuActivity
import com.cymero.mobile.presentation.order.menu.PromoSchemaStatus
import com.cymero.mobile.presentation.order.review.adapter.OrderReviewAdapter
import com.cymero.mobile.presentation.order.review.adapter.OrderSummaryAdapter
import com.cymero.mobile.presentation.order.review.status.DeliveryMethodErrorStatus
import com.cymero.mobile.presentation.order.review.status.SubmitOrderStatus
import com.cymero.mobile.presentation.order.webview.GoPayWebViewActivity
import com.cymero.mobile.presentation.order.webview.entity.GoPayWebViewResult
import com.cymero.mobile.presentation.order.webview.entity.GoPayWebViewType
import com.cymero.mobile.presentation.ordertype.OrderType
import com.cymero.mobile.presentation.voucher.SelectVoucherActivity
import com.cymero.mobile.utils.AnalyticsTracker
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.Locale
import javax.inject.Inject

/**
 * Order review and checkout. Started with the order type, and optionally the cart, the voucher
 * user id and where it was opened from. Going back returns RESULT_OK with the menu codes found
 * unavailable under EXTRAS_MENU_TO_BE_DELETED, so the menu screen can drop them and reload.
 */
@AndroidEntryPoint
class ReviewOrderActivity : HiltReviewOrderActivity<ReviewOrderViewModel>(),
    PaymentMethodBottomSheet.PaymentMethodListener,
    SelectInstantRewardDialog.RewardSelectionListener {

    /**
     * Injected by Hilt and read only in bindPrice, which sends the view-cart event.
     */
    @Inject
    lateinit var analyticsTracker: AnalyticsTracker

    /** The promotion of the outlet, shown by the instant reward details. */
    var promoInfo = GetPromoInfoEntity()

    /**
     * Lazy, so the adapter is built on first use with callbacks that capture this activity. For a
     * menu set with customisation active, quantity changes go through the customise screen; all
     * other items change quantity directly. A decrease on a set with quantity 1 skips the
     * customise screen and goes to QuantityUpdateAction(-1).
     */
    val orderDetailAdapter by lazy {
        OrderReviewAdapter(
            menuMode = 0,
            onCustomMenuClick = { openCustomizeMenu(it, OpenCustomizeMenuEvent.Unchanged()) },
            onIncreaseMenuClick = {
                if (it.isMenuSet && it.isCustomActive) openCustomizeMenu(it, OpenCustomizeMenuEvent.IncreaseQuantity())
                else QuantityUpdateAction(1, this, it).invoke()
            },
            onDecreaseMenuClick = {
                if (it.isMenuSet && it.isCustomActive && it.quantity > 1) openCustomizeMenu(it, OpenCustomizeMenuEvent.DecreaseQuantity())
                else QuantityUpdateAction(-1, this, it).invoke()
            },
            onCustomQuantity = { item, quantity ->
                if (item.isMenuSet && item.isCustomActive && quantity > 0) {
                    // Only a positive typed quantity on a customisable set opens the customise
                    // screen. A typed 0, or any quantity on a plain item, goes straight to
                    // setQuantity.
                    openCustomizeMenu(item, OpenCustomizeMenuEvent.CustomQuantity(quantity = quantity))
                } else {
                    viewModel.setQuantity(item.menuItemCode, item.menuGroupCode, quantity)
                }
            },
            onReachMaxLimit = { ShowOrderLimitMessageAction(this).invoke() }
        )
    }

    /**
     * Filled from the orderSummary LiveData; it is not recreated, because it is a plain property
     * set up with the activity.
     */
    private val orderSummaryAdapter = OrderSummaryAdapter()
    /**
     * Non-null only between openPaymentMethodSheet and either a confirm or onSheetClosed. The
     * payment-list and GoPay-link observers hand it to their consumers, which therefore get null
     * when no sheet is open.
     */
    private var paymentSheet: PaymentMethodBottomSheet? = null
    /**
     * The reward value from the last promo schema result, or 0 when that result carries no data.
     * It is passed to the reward dialog.
     */
    private var rewardValue = 0

    /**
     * Only a successful result changes the voucher; a cancelled or failed pick leaves the current
     * selection as it is.
     */
    private val selectVoucherLauncher = registerForActivityResult(SelectVoucherContract()) { result ->
        if (result is OperationResult.Success) viewModel.selectUserVoucher(result.data.voucher)
    }

    /**
     * The same launcher serves both GoPay charge verification and account linking. A verified
     * charge calls onChargeVerified. Otherwise, and only while pendingMerchantId is empty, the
     * result ends a linking attempt for goPayMerchantId. A cancelled page gives null data, so that
     * attempt is reported as not linked.
     */
    private val goPayLauncher = registerForActivityResult(GoPayWebViewContract()) { result: OperationResult<GoPayWebViewResult> ->
        val data = (result as? OperationResult.Success)?.data
        when {
            data is GoPayWebViewResult.ChargeVerificationSuccess -> viewModel.onChargeVerified()
            viewModel.pendingMerchantId.isEmpty() -> viewModel.onGoPayLinkFinished(viewModel.goPayMerchantId, data is GoPayWebViewResult.LinkingSuccess)
        }
    }

    /**
     * The cart is reloaded only when the customise screen returns RESULT_OK; any other result
     * keeps the current cart.
     */
    private val customizeLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) viewModel.loadShoppingCart()
    }

    override fun getLayoutId(): Int = R.layout.activity_review_order

    /**
     * The viewModels delegate is read at once, so the view model is scoped to this activity.
     */
    override fun createViewModel(): ReviewOrderViewModel = viewModels<ReviewOrderViewModel>().value

    /**
     * The views and their listeners are set up before start runs, so the first data the view model
     * pushes has views to land in.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupViews()
        viewModel.start(intent.getShoppingCart(), intent.getVoucherUserId())
    }

    /**
     * Looks the view up with findViewById on every call; nothing is stored.
     */
    fun findCachedViewById(@IdRes id: Int): View? = findViewById(id)

    fun showOkMessage(message: String) {
        showMessageAlert(message)
    }

    /**
     * Closing an error alert retries the order calculation through CalculateOrderRetryAction.
     */
    fun handleErrorDismissed() {
        CalculateOrderRetryAction(this).invoke()
    }

    /**
     * Passing null clears the selected voucher.
     */
    fun onCouponReset() {
        viewModel.selectUserVoucher(null)
    }

    /**
     * The result is always RESULT_OK. The list is a copy of unavailableMenuCodes, so it is empty
     * when no menu was found unavailable.
     */
    override fun onBackPressed() {
        setResult(Activity.RESULT_OK, Intent().putStringArrayListExtra("EXTRAS_MENU_TO_BE_DELETED", ArrayList(viewModel.unavailableMenuCodes)))
        super.onBackPressed()
    }

    /**
     * The terms, promo-info and remove-voucher clicks use listener classes that take
     * CLICK_INTERVAL; the other clicks call straight into this activity.
     */
    private fun setupViews() {
        findViewById<TextView>(R.id.tvHeaderNav).setText(R.string.review_order_title)
        findViewById<View>(R.id.ivNavBack).setOnClickListener { BackNavigationAction(this).invoke() }
        findViewById<View>(R.id.icPointTickerClose).setOnClickListener { viewModel.dismissTicker() }
        findViewById<RecyclerView>(R.id.recycler_view_order_detail).apply {
            layoutManager = LinearLayoutManager(this@ReviewOrderActivity)
            adapter = orderDetailAdapter
        }
        findViewById<RecyclerView>(R.id.recycler_view_order_summary).apply {
            layoutManager = LinearLayoutManager(this@ReviewOrderActivity)
            adapter = orderSummaryAdapter
        }
        // The plate number is checked when the field loses focus, and checkout checks it again
        // before ordering.
        val plateNumber = findViewById<EditText>(R.id.edit_text_plate_number)
        plateNumber.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) PlateNumberValidationAction(plateNumber, this).invoke()
        }
        findViewById<View>(R.id.container_select_delivery_method).setOnClickListener { openDeliveryMethodPicker() }
        findViewById<View>(R.id.container_select_delivery_date_time).setOnClickListener { openDeliveryTimePicker() }
        findViewById<View>(R.id.container_read_delivery_time_terms).setOnClickListener(TermsClickListener(CLICK_INTERVAL, this))
        findViewById<View>(R.id.text_view_more_details_instant_reward).setOnClickListener(PromoInfoClickListener(CLICK_INTERVAL, this))
        findViewById<View>(R.id.container_choose_instant_reward).setOnClickListener { openInstantRewardPicker() }
        findViewById<View>(R.id.container_select_voucher).setOnClickListener { openVoucherPicker() }
        findViewById<View>(R.id.image_button_remove_voucher).setOnClickListener(CouponResetClickListener(CLICK_INTERVAL, this))
        findViewById<View>(R.id.container_select_payment_method).setOnClickListener { openPaymentMethodSheet() }
        findViewById<View>(R.id.button_order_now).setOnClickListener { checkout() }
    }

    /**
     * Every observer is registered with this activity as owner, so the observers stop with its
     * lifecycle.
     */
    override fun observeViewModel() {
        super.observeViewModel()
        with(viewModel) {
            shoppingCartLive.observe(this@ReviewOrderActivity, NonNullObserver { bindCart(it) })
            voucherLiveResult.observe(this@ReviewOrderActivity, NonNullObserver { bindPrice(it) })
            orderSummary.observe(this@ReviewOrderActivity, NonNullObserver { orderSummaryAdapter.submitList(it) })
            // Each of these seven flags triggers refreshLoading, which re-reads all seven. The
            // result therefore does not depend on the order in which the flags change.
            listOf(voucherLiveLoading, promoLoadingLive, cateringFlagRegular, goPayRefreshEvent,
                userVouchersLive, deliveryMethodState, goPayLoadingFlag).forEach { flag ->
                flag.observe(this@ReviewOrderActivity, NonNullObserver { refreshLoading() })
            }
            promoInfoResult.observe(this@ReviewOrderActivity, NonNullObserver { bindPromoInfo(it) })
            promoSchemaEvent.observe(this@ReviewOrderActivity, NonNullObserver { bindPromoSchema(it) })
            selectedRewards.observe(this@ReviewOrderActivity, NonNullObserver { bindInstantRewards(it) })
            // Observed without NonNullObserver because null means no delivery method is chosen,
            // and bindDeliveryMethod then shows the placeholder.
            deliveryMethodStateLive.observe(this@ReviewOrderActivity) { bindDeliveryMethod(it) }
            // Shown as the weekday name, day, short month, year and hour.minute, in the device
            // locale.
            deliveryDateLive.observe(this@ReviewOrderActivity, NonNullObserver {
                findViewById<TextView>(R.id.text_view_delivery_date_time).text =
                    SimpleDateFormat("EEEE, d MMM yyyy HH.mm", Locale.getDefault()).format(it)
            })
            // A null voucher shows the "select voucher" title and hides the remove button.
            selectedVoucher.observe(this@ReviewOrderActivity) {
                findViewById<TextView>(R.id.text_view_voucher_name).text = it?.name ?: getString(R.string.review_order_title_select_voucher)
                findViewById<View>(R.id.image_button_remove_voucher).isVisible = it != null
            }
            paymentMethods.observe(this@ReviewOrderActivity, NonNullObserver {
                PaymentMethodsSheetConsumer(ArrayList(it)).invoke(paymentSheet)
            })
            selectedPaymentMethod.observe(this@ReviewOrderActivity) { bindPaymentMethod(it) }
            // Progress is pushed into the open payment sheet, if there is one. On success the web
            // activation URL is preferred over the deeplink, and when neither is present nothing
            // is launched.
            linkGoPayResult.observe(this@ReviewOrderActivity, NonNullObserver { result ->
                ShowProgressConsumer(result).invoke(paymentSheet)
                if (result is app.preferences.Resource.Success) {
                    val url = result.data.activationLinkUrl?.url ?: result.data.activationLinkDeeplink?.url
                    url?.let { goPayLauncher.launch(GoPayWebViewActivity.ContractInput(GoPayWebViewType.LinkAccount, it)) }
                }
            })
            // When the charge has a verification URL (web first, then app), the web view is opened
            // with the order id. Without one, the order needs no verification, so the order
            // details open and this screen closes.
            goPayChargeResult.observe(this@ReviewOrderActivity, NonNullObserver { charge ->
                val url = charge.verificationLinkUrl?.url ?: charge.verificationLinkApp?.url
                if (url != null) {
                    goPayLauncher.launch(GoPayWebViewActivity.ContractInput(GoPayWebViewType.ChargeVerification, url, charge.orderId))
                } else {
                    openOrderDetails(charge.orderId, OPEN_FROM)
                    finish()
                }
            })
            orderErrorEvent.observe(this@ReviewOrderActivity, NonNullObserver { onSubmitResult(it) })
            paymentErrorEvent.observe(this@ReviewOrderActivity, NonNullObserver { onDeliveryMethodError(it) })
            deliveryErrorEvent.observe(this@ReviewOrderActivity, NonNullObserver { ShowErrorResIdAction(this@ReviewOrderActivity, it).invoke() })
            // These three events all feed the same errors LiveData.
            listOf(orderResultEvent, paymentErrorEventLive, postResult).forEach { event ->
                event.observe(this@ReviewOrderActivity, NonNullObserver { errors.value = it })
            }
            instantRewardEventLive.observe(this@ReviewOrderActivity, NonNullObserver {
                ShowResIdAction(this@ReviewOrderActivity, R.string.review_order_message_invalid_delivery_time).invoke()
            })
            goPayLinkEvent.observe(this@ReviewOrderActivity, NonNullObserver { showInfoBottomSheet() })
            goPayChargeEvent.observe(this@ReviewOrderActivity, NonNullObserver { showOptionsBottomSheet() })
            rewardEventLive.observe(this@ReviewOrderActivity, NonNullObserver { showConfirmationBottomSheet() })
            // The codes are added to unavailableMenuCodes, which onBackPressed returns. The menu
            // names are joined with joinToString's default ", " separator into one message.
            unavailableMenuEvent.observe(this@ReviewOrderActivity, NonNullObserver { menus ->
                viewModel.unavailableMenuCodes.addAll(menus.map { it.menuItemCode })
                ShowErrorTextAction(
                    this@ReviewOrderActivity,
                    getString(R.string.template_message_rebuy_menu_unavailable, menus.joinToString { it.menuItemName })
                ).invoke()
            })
            // The app language "in" picks the Indonesian text and any other language picks
            // English. When the picked text is null, the plain message is shown.
            messageNotifEvent.observe(this@ReviewOrderActivity, NonNullObserver {
                val isIndonesian = sharedPrefsValue.appLanguage == "in"
                showMessageAlert((if (isIndonesian) it.messageID else it.messageEN) ?: it.message)
            })
            // The alert cannot be cancelled, and dismissing it runs the back navigation, so an
            // empty cart always leaves the screen.
            emptyCartEvent.observe(this@ReviewOrderActivity, NonNullObserver {
                showMessageAlert(getString(R.string.review_order_message_cart_empty), BackNavigationAction(this@ReviewOrderActivity), cancelable = false)
            })
            openCustomizeEventLive.observe(this@ReviewOrderActivity, NonNullObserver { launchCustomizeMenu(it) })
            // The ticker is shown or hidden by its active flag, and its title and content follow
            // the same "in" language rule as the message alerts.
            tickerLiveData.observe(this@ReviewOrderActivity, NonNullObserver {
                val isIndonesian = sharedPrefsValue.appLanguage == "in"
                findViewById<View>(R.id.clTicker).isVisible = it.active
                findViewById<TextView>(R.id.tvPointTicker).text = if (isIndonesian) it.titleID else it.titleEN
                findViewById<TextView>(R.id.tvPointTickerMessage).text = if (isIndonesian) it.contentID else it.contentEN
            })
        }
    }

    /**
     * Loading is true when any flag is true; for example, if only goPayLoadingFlag is true, the
     * loader shows and the order button is disabled.
     */
    private fun refreshLoading() {
        val isLoading = with(viewModel) {
            listOf(voucherLiveLoading, promoLoadingLive, cateringFlagRegular, goPayRefreshEvent,
                userVouchersLive, deliveryMethodState, goPayLoadingFlag).any { it.value == true }
        }
        // A blocking load (the cart, the order being placed) keeps its covering loader.
        if (viewModel.blocking.value != true) showLoading(isLoading, false)
        // The order button also needs a price result, so it stays disabled until the first
        // calculation arrives, even when nothing is loading.
        findViewById<View>(R.id.button_order_now).isEnabled = !isLoading && viewModel.voucherLiveResult.value != null
    }

    /**
     * The order type from the intent wins over the cart's code. For "HMD" the address and
     * delivery-method sections show. For "CAT" the address and date-time sections show and the
     * payment section is hidden.
     */
    private fun bindCart(cart: ShoppingCartEntity) {
        val orderType = intent.getOrderType() ?: OrderType.fromCode(cart.orderType)
        findViewById<TextView>(R.id.text_view_order_type).setText(orderType.textRes)
        findViewById<TextView>(R.id.text_view_outlet_name).text = cart.storeName
        findViewById<TextView>(R.id.text_view_outlet_address).text = cart.storeAddress
        findViewById<TextView>(R.id.text_view_delivery_address).apply {
            isVisible = cart.orderType == "HMD" || cart.orderType == "CAT"
            text = cart.deliveryAddress
        }
        findViewById<View>(R.id.edit_text_plate_number).isVisible = orderType is OrderType.PickUpOrderType.DriveThruOrderType
        findViewById<View>(R.id.frame_section_delivery_method).isVisible = cart.orderType == "HMD"
        findViewById<View>(R.id.frame_section_delivery_date_time).isVisible = cart.orderType == "CAT"
        findViewById<View>(R.id.frame_section_payment_method).isVisible = cart.orderType != "CAT"
        // maxQuantity is set first; the posted runnable then refreshes the adapter after the
        // current layout pass, so the new limit is applied.
        orderDetailAdapter.maxQuantity = cart.maxOrderCapacity
        findViewById<View>(R.id.recycler_view_order_detail).post(RefreshAdapterRunnable(this))
    }

    /**
     * The view-cart event is sent only while the adapter holds no lines, which is normally the
     * first price result.
     */
    private fun bindPrice(result: CalculateOrderEntity) {
        if (orderDetailAdapter.currentList.isEmpty()) {
            analyticsTracker.trackViewCart(result.totalSales.toDouble(), intent.getOrderType())
        }
        // The order lines are copied with toList before being submitted.
        orderDetailAdapter.submitList(result.orderLines.toList())
        findViewById<TextView>(R.id.text_view_total_payment).text =
            getString(R.string.review_order_template_total, result.totalSales.formatRupiah())
        // Called here because the order button depends on voucherLiveResult, which this result has
        // just set.
        refreshLoading()
    }

    /**
     * The promotion is kept for the promo-info click and the voucher picker. An id of 0 hides the
     * instant reward section.
     */
    private fun bindPromoInfo(info: GetPromoInfoEntity) {
        promoInfo = info
        findViewById<View>(R.id.frame_section_instant_reward).isVisible = info.id != 0
        findViewById<TextView>(R.id.text_view_title_instant_reward).text = info.name
    }

    /**
     * The reward value is stored even when the cart is not eligible; the choose button shows only
     * for ELIGIBLE.
     */
    private fun bindPromoSchema(result: Resource<Int>) {
        val isEligible = result.status == PromoSchemaStatus.ELIGIBLE
        rewardValue = result.data ?: 0
        findViewById<View>(R.id.container_choose_instant_reward).isVisible = isEligible
    }

    /**
     * The subtitle counts item quantities, not lines: rewards with quantities 1 and 2 show 3
     * selected.
     */
    private fun bindInstantRewards(rewards: List<RewardMenuEntity>) {
        val quantity = rewards.sumOf { it.quantity }
        findViewById<TextView>(R.id.text_view_subtitle_instant_reward).text =
            if (quantity > 0) getString(R.string.review_order_template_instant_reward_selected, quantity)
            else getString(R.string.review_order_title_choose_instant_reward)
    }

    /**
     * The template shows the channel name and the discounted price, with an empty price text when
     * there is no price.
     */
    private fun bindDeliveryMethod(state: ReviewOrderViewModel.DeliveryMethodState?) {
        findViewById<TextView>(R.id.text_view_title_select_delivery_method).text = state?.let {
            getString(R.string.review_order_template_delivery_method, it.channel.name, it.price?.priceAfterDiscount?.formatRupiah().orEmpty())
        } ?: getString(R.string.review_order_title_select_delivery_method)
    }

    /**
     * A nameRes of 0 means no string resource, so the raw methodType is shown instead; a null
     * balance shows an empty text.
     */
    private fun bindPaymentMethod(method: PaymentMethodEntity?) {
        findViewById<TextView>(R.id.text_view_payment_method_name).text = when {
            method == null -> getString(R.string.review_order_title_select_payment_method)
            method.nameRes != 0 -> getString(method.nameRes)
            else -> method.methodType
        }
        findViewById<TextView>(R.id.text_view_payment_method_balance).text = method?.balance.orEmpty()
    }

    /**
     * Does nothing until delivery channels are loaded. The current method is passed along so the
     * picker can mark it.
     */
    private fun openDeliveryMethodPicker() {
        val channels = viewModel.deliveryChannels.value.orEmpty()
        if (channels.isEmpty()) return
        showDeliveryMethodPicker(channels, viewModel.deliveryMethodStateLive.value?.channel?.method) { channel, price ->
            viewModel.selectDeliveryMethod(channel, price)
        }
    }

    private fun openDeliveryTimePicker() {
        showDeliveryDateTimeBottomSheet(viewModel.deliveryDateLive.value, viewModel.selectedVoucherLive.value) {
            viewModel.selectDeliveryDate(it)
        }
    }

    /**
     * Needs a loaded cart for the outlet code; it returns silently before that.
     */
    private fun openInstantRewardPicker() {
        val cart = viewModel.shoppingCartLive.value ?: return
        showRewardMenuDialog(
            rewardValue,
            viewModel.promoSchemaId,
            cart.outletCode,
            viewModel.goPayAmountValue,
            viewModel.selectedRewards.value.orEmpty(),
            viewModel.rewardMenuCodes
        )
    }

    override fun onRewardSelectionConfirmed(rewards: List<RewardMenuEntity>) {
        viewModel.applyInstantReward(rewards)
    }

    /**
     * Needs the user's vouchers to be loaded. The promotion id and the chosen rewards go along
     * with them.
     */
    private fun openVoucherPicker() {
        val vouchers = viewModel.userVouchersResult.value ?: return
        selectVoucherLauncher.launch(
            SelectVoucherActivity.ContractInput(promoInfo.id, vouchers, viewModel.selectedRewards.value.orEmpty())
        )
    }

    /**
     * No sheet opens while the payment list is empty. The sheet is kept in paymentSheet so that
     * later list and GoPay updates can reach it. Its type is the chosen delivery method as a
     * string, or empty when none is chosen.
     */
    private fun openPaymentMethodSheet() {
        if (viewModel.paymentMethodsList.isEmpty()) return
        paymentSheet = PaymentMethodBottomSheet().apply {
            arguments = Bundle().apply {
                setSelectPaymentMethods(viewModel.paymentMethodsList)
                setType(viewModel.deliveryMethodStateLive.value?.channel?.method?.toString().orEmpty())
            }
            setStyle(DialogFragment.STYLE_NORMAL, R.style.BaseBottomSheetDialogTheme)
            show(supportFragmentManager, PaymentMethodBottomSheet::class.java.simpleName)
        }
    }

    override fun onPaymentMethodSelected(paymentMethod: PaymentMethodEntity) {
        // The bind action of an unlinked wallet; GoPay is linked through its web page.
        if (paymentMethod.code == "GPY") viewModel.linkGoPayAccount(paymentMethod.merchantID)
    }

    /**
     * The reference is cleared before the method is selected, so no later update targets this
     * sheet.
     */
    override fun onPaymentMethodConfirmed(paymentMethod: PaymentMethodEntity) {
        paymentSheet = null
        viewModel.selectPaymentMethod(paymentMethod)
    }

    override fun onPaymentMethodRemoved(paymentMethod: PaymentMethodEntity) {
        // The refresh action of a linked wallet reads its balance again.
        if (paymentMethod.code == "GPY") viewModel.fetchGoPayAccount(paymentMethod.merchantID)
    }

    override fun onSheetClosed() {
        paymentSheet = null
    }

    /**
     * The request goes through the view model, which answers on openCustomizeEventLive, and that
     * in turn calls launchCustomizeMenu.
     */
    private fun openCustomizeMenu(item: CalculateOrderEntity.OrderItem, event: OpenCustomizeMenuEvent) {
        viewModel.openCustomizeMenu(item.menuItemCode, item.menuGroupCode, event)
    }

    /**
     * Needs a loaded cart. Each open event maps to one quantity change type, and a typed quantity
     * goes through as Reset with that quantity.
     */
    private fun launchCustomizeMenu(event: OpenCustomizeMenuEvent) {
        val cart = viewModel.shoppingCartLive.value ?: return
        val changeQuantityType = when (event) {
            is OpenCustomizeMenuEvent.Unchanged -> CustomizeMenuActivity.Extras.ChangeQuantityType.Custom
            is OpenCustomizeMenuEvent.IncreaseQuantity -> CustomizeMenuActivity.Extras.ChangeQuantityType.Increase
            is OpenCustomizeMenuEvent.DecreaseQuantity -> CustomizeMenuActivity.Extras.ChangeQuantityType.Decrease
            is OpenCustomizeMenuEvent.CustomQuantity -> CustomizeMenuActivity.Extras.ChangeQuantityType.Reset
        }
        // customQuantity is 0 unless the event is CustomQuantity. totalQuantity sums all cart
        // lines, so quantities 2 and 3 give 5.
        val extras = CustomizeMenuActivity.Extras(
            outletCode = cart.outletCode,
            orderType = intent.getOrderType() ?: OrderType.fromCode(cart.orderType),
            changeQuantityType = changeQuantityType,
            customQuantity = (event as? OpenCustomizeMenuEvent.CustomQuantity)?.quantity ?: 0,
            totalQuantity = cart.shoppingCartMenus.sumOf { it.quantity },
            menuId = event.menuId,
            isFromRebuy = intent.getOpenFrom() == "OPEN_FROM_RE_BUY",
            isResetMenuSetItems = event.isResetMenuSetItems
        )
        // The result returns through customizeLauncher, which reloads the cart on RESULT_OK.
        customizeLauncher.launch(Intent(this, CustomizeMenuActivity::class.java).putExtra("extras", extras))
    }

    /**
     * Checks what the order type needs before the order is placed: a payment method, a valid plate
     * number at a drive-thru, a delivery method for delivery, and a time and notes for catering.
     */
    private fun checkout() {
        // Nothing happens until the cart is loaded.
        val cart = viewModel.shoppingCartLive.value ?: return
        val plateNumberText = findViewById<EditText>(R.id.edit_text_plate_number)
        // The plate field is visible only for drive-thru orders, so only those orders check it.
        if (plateNumberText.isVisible) {
            val plateNumber = plateNumberText.text.toString().trim()
            // A blank plate opens a sheet; on dismiss, the field is focused and the keyboard is
            // shown after the current frame.
            if (plateNumber.isEmpty()) {
                showSheet(OkFragment { plateNumberText.post(FocusAndShowKeyboardRunnable(plateNumberText, this)) })
                return
            }
            // An invalid plate is first marked on the field, and then the sheet is shown.
            if (!com.cymero.mobile.extension.isValidPlateNumber(plateNumber)) {
                PlateNumberValidationAction(plateNumberText, this).invoke()
                showSheet(ConfirmDialogFragment { plateNumberText.post(FocusAndShowKeyboardRunnable(plateNumberText, this)) })
                return
            }
            // The trimmed plate is written onto the cart entity held in shoppingCartLive.
            cart.deliveryPlateNumber = plateNumber
        }
        if (cart.orderType == "HMD" && viewModel.deliveryMethodStateLive.value == null) {
            showOkMessage(getString(R.string.review_order_message_delivery_method_not_selected))
            return
        }
        val paymentMethod: PaymentMethodEntity
        // Catering needs a time and notes but no payment method. When none is chosen, a default
        // PaymentMethodEntity supplies the values.
        if (cart.orderType == "CAT") {
            if (viewModel.deliveryDateLive.value == null) {
                showOkMessage(getString(R.string.review_order_message_delivery_time_not_selected))
                return
            }
            val notes = findViewById<EditText>(R.id.etNotes).text.toString().trim()
            if (notes.isEmpty()) {
                showSheet(DebouncedOkFragment { findViewById<View>(R.id.etNotes).requestFocus() })
                return
            }
            cart.note = notes
            paymentMethod = viewModel.selectedPaymentMethod.value ?: PaymentMethodEntity()
        } else {
            // Every non-catering order must have a payment method; without one, checkout stops
            // with a message.
            paymentMethod = viewModel.selectedPaymentMethod.value ?: run {
                showOkMessage(getString(R.string.review_order_message_payment_not_selected))
                return
            }
        }
        // A null voucherUserId is sent as an empty string.
        viewModel.processPayment(
            cart.orderType,
            paymentMethod.methodType,
            paymentMethod.code,
            paymentMethod.paymentToken,
            cart.voucherUserId.orEmpty()
        )
    }

    /**
     * Gives the sheet the app's bottom sheet theme and uses its class name as the fragment tag.
     */
    private fun showSheet(sheet: BottomSheetDialogFragment) {
        sheet.setStyle(DialogFragment.STYLE_NORMAL, R.style.BaseBottomSheetDialogTheme)
        sheet.show(supportFragmentManager, sheet::class.java.simpleName)
    }

    /**
     * On success the view model is told first. The order then opens in the OttoPay web view when a
     * checkout URL is present, otherwise in the order details, and this screen returns RESULT_OK
     * and closes.
     */
    private fun onSubmitResult(result: Resource<Any>) {
        when (result.status) {
            SubmitOrderStatus.SUCCESS -> {
                val order = result.data as OrderResultEntity
                viewModel.onOrderPlaced(order)
                if (order.checkoutUrl.isNotEmpty()) openOttoPayWebView(order.checkoutUrl, order.orderId)
                else openOrderDetails(order.orderId, OPEN_FROM)
                setResult(Activity.RESULT_OK)
                finish()
            }
            // The data here is the message text, and reloading the cart picks up the unavailable
            // menus.
            SubmitOrderStatus.MENU_ITEMS_UNAVAILABLE_2103 -> {
                ShowErrorTextAction(this, result.data as? String).invoke()
                viewModel.loadShoppingCart()
            }
            SubmitOrderStatus.MAXIMUM_ORDER_LIMIT -> ShowOrderLimitMessageAction(this).invoke()
            else -> {
                // The data is read as a string resource id; 0, or a non-Int value, falls back to
                // the generic failure message.
                val errorId = result.data as? Int ?: 0
                if (errorId != 0) ShowErrorThenDismissAction(this, errorId).invoke()
                else ShowResIdAction(this, R.string.review_order_message_order_failed).invoke()
            }
        }
    }

    /**
     * The delivery selection is cleared first, so the user must choose again before checkout
     * passes the "HMD" check.
     */
    private fun onDeliveryMethodError(result: Resource<Any>) {
        viewModel.deliveryMethodStateLive.value = null
        when (result.status) {
            DeliveryMethodErrorStatus.OVER_QUANTITY -> ShowResIdAction(this, R.string.template_delivery_over_quantity).invoke()
            else -> {
                val errorId = result.data as? Int ?: 0
                // A non-zero Int in the data is shown as the error; otherwise the
                // service-not-available message is shown.
                ShowResIdAction(this, if (errorId != 0) errorId else R.string.message_error_delivery_service_not_available).invoke()
            }
        }
    }

    /**
     * CLICK_INTERVAL is handed to the rate-limited click listeners. OPEN_FROM tags the order
     * details opened from this screen.
     */
    private companion object {
        const val CLICK_INTERVAL = 1000L
        const val OPEN_FROM = "OPEN_FROM_REVIEW_ORDER"
    }
}
