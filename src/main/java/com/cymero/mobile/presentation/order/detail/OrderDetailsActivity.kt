/*
 * Shows one order's details and handles what the customer can do with it: pay, re-buy, see or
 * track a driver, ask to cancel, or contact support. Setup runs from showLoadingAnimation. It
 * wires the views and adapters, then passes the order id from the launching intent to the view
 * model. observeViewModel binds each LiveData the view model exposes to one section of the screen.
 * Many bind methods also read the latest orderDetailLiveData value and leave their section
 * unchanged while it is null, so they depend on the detail arriving first. handleOrderAction,
 * openOrderStatusHistory and showBottomSheet are public entry points, and several flows end by
 * repeating storeOrderId with the intent's order id.
 */
package com.cymero.mobile.presentation.order.detail

import android.content.Intent
import android.net.Uri
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexboxLayout
import com.google.android.material.button.MaterialButton
import com.cymero.mobile.R
import com.cymero.mobile.data.voucher.entity.UserVoucherDetailData
import com.cymero.mobile.domain.common.MidtransTransactionStatus
import com.cymero.mobile.domain.order.entity.OrderDetailEntity
import com.cymero.mobile.domain.order.entity.OrderVoucherEntity
import com.cymero.mobile.domain.order.entity.RewardMenuEntity
import com.cymero.mobile.extension.addSpacingDecoration
import com.cymero.mobile.extension.applyTextAutoSizeConfiguration
import com.cymero.mobile.extension.dialPhone
import com.cymero.mobile.extension.copyToClipboard
import com.cymero.mobile.extension.buildRefundMessage
import com.cymero.mobile.extension.formatDate
import com.cymero.mobile.extension.formatPriceWithPrefix
import com.cymero.mobile.extension.getOpenFrom
import com.cymero.mobile.extension.getOrderId
import com.cymero.mobile.extension.openHome
import com.cymero.mobile.extension.getNotificationPopUp
import com.cymero.mobile.extension.isSignedIn
import com.cymero.mobile.extension.loadResource
import com.cymero.mobile.extension.loadUrl
import com.cymero.mobile.extension.loadUriWithPlaceholder
import com.cymero.mobile.extension.stripPlusFromPhone
import com.cymero.mobile.extension.showReasonBottomSheet
import com.cymero.mobile.extension.showPromptBottomSheet
import com.cymero.mobile.extension.showOrderDetailBottomSheet
import com.cymero.mobile.extension.handleDeepLink
import com.cymero.mobile.extension.showOkDialog
import com.cymero.mobile.extension.showOrderStatusBottomSheet
import com.cymero.mobile.extension.openMidtransQris
import com.cymero.mobile.extension.getOrderStatusResId
import com.cymero.mobile.extension.sendWhatsAppMessage
import com.cymero.mobile.extension.putOpenFrom
import com.cymero.mobile.extension.putOrderId
import com.cymero.mobile.extension.putOrderType
import com.cymero.mobile.extension.putRebuyOrderId
import com.cymero.mobile.extension.tintImage
import com.cymero.mobile.extension.showCateringCustomerServiceDialog
import com.cymero.mobile.extension.showRebuyMenuUnavailableDialog
import com.cymero.mobile.extension.showMessageAlert
import com.cymero.mobile.extension.showShortToast
import com.cymero.mobile.extension.openOttoPayWebView
import com.cymero.mobile.extension.clickWithDebounce
import com.cymero.mobile.extension.verticalLayoutManager
import com.cymero.mobile.presentation.common.OperationResult
import com.cymero.mobile.presentation.home.HomeActivity
import com.cymero.mobile.presentation.order.entity.OrderDetailActionEntity
import com.cymero.mobile.presentation.order.finddriver.FindingDriverActivity
import com.cymero.mobile.presentation.order.finddriver.OrderCancelledActivity
import com.cymero.mobile.presentation.order.finddriver.TrackingDriverActivity
import com.cymero.mobile.presentation.order.history.OrderListenerViewModel
import com.cymero.mobile.presentation.order.review.ReviewOrderActivity
import com.cymero.mobile.presentation.order.review.adapter.OrderSummaryAdapter
import com.cymero.mobile.presentation.order.webview.GoPayWebViewActivity
import com.cymero.mobile.presentation.order.webview.entity.GoPayWebViewResult
import com.cymero.mobile.presentation.order.webview.entity.GoPayWebViewType
import com.cymero.mobile.presentation.ordertype.OrderType
import com.cymero.mobile.presentation.ordertype.OrderType.BirthdayPartyOrderType
import com.cymero.mobile.presentation.ordertype.OrderType.CateringOrderType
import com.cymero.mobile.presentation.ordertype.OrderType.DeliveryOrderType
import com.cymero.mobile.presentation.ordertype.OrderType.PickUpOrderType
import com.cymero.mobile.presentation.ordertype.OrderType.PickUpOrderType.DineInOrderType
import com.cymero.mobile.presentation.ordertype.OrderType.PickUpOrderType.DriveThruOrderType
import com.cymero.mobile.presentation.ordertype.OrderType.PickUpOrderType.TakeAwayOrderType
import com.cymero.mobile.type.DeliveryMethod
import com.cymero.mobile.utils.AnalyticsTracker
import com.cymero.mobile.utils.DanaAccount
import com.cymero.mobile.utils.NetworkUtils
import com.cymero.mobile.utils.OrderPayment
import com.cymero.mobile.utils.isNonBlank
import dagger.hilt.android.AndroidEntryPoint
import app.order2.UnavailableMenuDialogEvent
import app.driver.DriverContactFragment
import app.order.webview.GoPayWebViewContract
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_order_details.*
import order.DriverInfo
import order.OrderDetail
import order.OrderSummary
import order.PaymentStatus

@AndroidEntryPoint
class OrderDetailsActivity : HiltOrderDetailsActivity<OrderDetailsViewModel>() {

    @Inject
    lateinit var trackUtils: AnalyticsTracker

    /**
     * Each of the three list sections gets its own OrderDetailAdapter, from createViewType2,
     * createViewType0 and createViewType1. All are lateinit and only assigned in setupViews, so
     * setup has to run before any bind method submits to them.
     */
    private lateinit var voucherMenuAdapter: OrderDetailAdapter
    private lateinit var instantRewardAdapter: OrderDetailAdapter
    private lateinit var orderItemAdapter: OrderDetailAdapter
    /**
     * Order summary rows use a separate OrderSummaryAdapter, which only bindOrderSummary fills.
     */
    private lateinit var orderSummaryAdapter: OrderSummaryAdapter

    /**
     * A second activity-scoped view model. subscribeOrderDetailStatus is called on start and again
     * with true on back, and its detailUpdateEvent repeats the initial storeOrderId call.
     */
    private val listenerViewModel: OrderListenerViewModel by viewModels()

    /**
     * Registered as a field initializer because androidx requires registerForActivityResult before
     * the activity is started. Only the GoPay branch of handlePayment launches it, and every
     * result goes to handleGoPayResult.
     */
    private val goPayResultLauncher = registerForActivityResult(
        GoPayWebViewContract()
    ) { result ->
        handleGoPayResult(result)
    }

    /**
     * The local property delegates to viewModels(), which returns the activity-scoped instance, so
     * repeated calls give the same view model.
     */
    override fun createViewModel(): OrderDetailsViewModel {
        val viewModel: OrderDetailsViewModel by viewModels()
        return viewModel
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_order_details
    }

    /**
     * Screen setup happens in this hook rather than in onCreate. When offline, it only shows the
     * no-connection view and returns, so no listeners, adapters, order id or status subscription
     * are set up.
     */
    override fun showLoadingAnimation() {
        super.showLoadingAnimation()

        if (!NetworkUtils.isConnected()) {
            viewNoConnection.isVisible = true
            return
        }

        registerUploadProofListener()
        // The order matters: setupViews creates the lateinit adapters before storeOrderId hands
        // over the id, so data bound afterwards finds them initialised.
        setupViews()
        viewModel.storeOrderId(intent.getOrderId())

        // Both calls take the order id from the launching intent, the same source every later
        // reload uses.
        listenerViewModel.subscribeOrderDetailStatus(intent.getOrderId())
    }

    override fun observeViewModel() {
        super.observeViewModel()

        // Each detail emission rebinds the sections that depend only on OrderDetailEntity. The
        // observers below read orderDetailLiveData.value instead and skip their work while it is
        // null.
        viewModel.orderDetailLiveData.observe(this, {
            bindOrderType(it)
            bindPickupOutlet(it)
            bindDeliveryDateTime(it)
            bindRecipientName(it)
            bindDeliveryDetail(it)
            bindPaymentInformation(it)
            bindProofPayment(it)
        })
        viewModel.countdownLiveData.observe(this, {
            frame_container_payment_countdown.isVisible = it
        })
        // Expects exactly three colon-separated parts. For example, "01:05:09" passes "01", "05"
        // and "09" to local_countdown, while any other shape leaves the previous text.
        viewModel.countdownTextLiveData.observe(this, {
            val split = it.split(":")
            if (split.size == 3) {
                text_view_description_payment_countdown.text = getString(R.string.local_countdown, split[0], split[1], split[2])
            }
        })
        viewModel.orderStatusLiveData.observe(this, { bindOrderStatus(it) })
        viewModel.driverInfoLiveData.observe(this, { bindDriverInfo(it) })
        viewModel.orderItemsLiveData.observe(this, { bindOrderItems(it) })
        viewModel.orderVoucherLiveData.observe(this, { bindVoucherName(it) })
        viewModel.voucherRewardMenus.observe(this, { bindVoucherMenu(it) })
        viewModel.rewardMenuLiveData.observe(this, { bindInstantReward(it) })
        viewModel.paymentStatusLiveData.observe(this, { bindPaymentMethod(it) })
        viewModel.downloadUriLiveData.observe(this, { bindProofImage(it) })
        viewModel.calculationLiveData.observe(this, { bindOrderSummary(it) })
        // Both this observer and bindOrderSummaryStatus set the contact button's visibility, so
        // whichever runs last decides it.
        viewModel.canPayLiveData.observe(this, {
            frame_container_order_summary.findViewById<MaterialButton>(R.id.button_contact_us).isVisible = it
        })
        viewModel.midtransStatusLiveData.observe(this, {
            // QRIS opens only when the order is still INIT and the transaction is pending. Any
            // other status reported here does nothing.
            if (it.orderStatus == "INIT" && it.order.transactionStatus is MidtransTransactionStatus.Pending) {
                openMidtransQris("OPEN_FROM_ORDER_DETAIL", it)
            }
        })
        viewModel.actionItemsLiveData.observe(this, { })
        viewModel.actionLiveData.observe(this, {
            bindButtonAction(it)
        })
        viewModel.reBuyLiveData.observe(this, {
            // A rebuy result opens the review screen with the order type rebuilt from serveType
            // and orderTypes, the old order id, and an OPEN_FROM_RE_BUY marker.
            startActivity(Intent(this, ReviewOrderActivity::class.java).apply {
                putOrderType(OrderType.fromServeTypeAndCode(it.serveType, it.orderTypes))
                putRebuyOrderId(it.orderId)
                putOpenFrom("OPEN_FROM_RE_BUY")
            })
        })
        viewModel.orderCardLiveData.observe(this, {
            // Missing extras count as not launched from a notification. Only a notification launch
            // goes to HomeActivity.
            val isFromNotification = intent.extras?.getNotificationPopUp() ?: false
            if (isFromNotification) {
                val intent = Intent(this, HomeActivity::class.java)
                intent.putOpenFrom("OPEN_FROM_HISTORY")
                startActivity(intent)
            } else {
                // Calls super rather than this class's override, which would repeat the
                // subscription call and refreshOrderCard instead of leaving.
                super.onBackPressed()
            }
        })
        viewModel.cancelEvent.observe(this, {
            val orderDetailEntity: OrderDetailEntity? = viewModel.orderDetailLiveData.value
            // Catering orders go back to history through handleDeepLink. Other orders open
            // OrderCancelledActivity with request code 2002, which onActivityResult watches for.
            if (orderDetailEntity?.orderTypes == "CAT") {
                val data = Intent()
                data.putOpenFrom("OPEN_FROM_HISTORY")
                handleDeepLink(data)
            } else {
                startActivityForResult(
                    Intent(
                        this,
                        OrderCancelledActivity::class.java
                    ), 2002
                )
            }
        })
        viewModel.unavailableMenuEvent.observe(this, { event: UnavailableMenuDialogEvent ->
            showRebuyMenuUnavailableDialog(event.unavailableMenus) {
               // Once the unavailable-menu dialog's callback fires, the initial storeOrderId call
               // is repeated.
               viewModel.storeOrderId(intent.getOrderId())
            }
        })
        listenerViewModel.detailUpdateEvent.observe(this, {
            viewModel.storeOrderId(intent.getOrderId())
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 2002 from the cancel flow is handled, and the result code and data are
        // ignored. Leaving OrderCancelledActivity in any way repeats storeOrderId.
        if (requestCode == 2002) {
            viewModel.storeOrderId(intent.getOrderId())
        }
    }

    override fun onBackPressed() {
        listenerViewModel.subscribeOrderDetailStatus(intent.getOrderId(), true)
        // Back is routed by the launch marker. OPEN_FROM_PN goes home, and
        // OPEN_FROM_PAYMENT_QRIS_MIDTRANS goes to history through handleDeepLink. Anything else
        // only calls refreshOrderCard and does not finish the activity here.
        when (intent.getOpenFrom()) {
            "OPEN_FROM_PN" -> {
                openHome()
            }
            "OPEN_FROM_PAYMENT_QRIS_MIDTRANS" -> {
                val data = Intent()
                data.putOpenFrom("OPEN_FROM_HISTORY")
                handleDeepLink(data)
            }
            else -> {
                viewModel.refreshOrderCard()
            }
        }
    }

    /**
     * Each step looks up views inside an included frame container. The adapters created here are
     * the ones the bind methods fill later.
     */
    private fun setupViews() {
        setupToolbar()
        setupOrderStatus()
        setupCopyOrderId()
        setupOrderItem()
        setupProofPayment()
        setupOrderSummary()
        setupVoucherMenu()
        setupInstantReward()
        setupButtonActions()
    }

    /**
     * itemAnimator is null in every list so resubmitted lists redraw without item animations.
     */
    private fun setupVoucherMenu() {
        voucherMenuAdapter = OrderDetailAdapter.createViewType2()
        frame_container_voucher.findViewById<RecyclerView>(R.id.recycler_view_voucher_menu).apply {
            layoutManager = verticalLayoutManager()
            adapter = voucherMenuAdapter
            itemAnimator = null
        }
    }

    private fun setupInstantReward() {
        instantRewardAdapter = OrderDetailAdapter.createViewType0()
        frame_container_instant_reward.findViewById<RecyclerView>(R.id.recycler_view_instant_reward).apply {
            layoutManager = verticalLayoutManager()
            adapter = instantRewardAdapter
            itemAnimator = null
        }
    }

    private fun setupToolbar() {
        // The toolbar arrow calls the overridden onBackPressed, so it follows the same
        // launch-marker routing as the system back button.
        ivNavBack.setOnClickListener {
            onBackPressed()
        }
        tvHeaderNav.setText(R.string.order_detail_completed_idle_headernav)
        tvHeaderNav.applyTextAutoSizeConfiguration()
    }

    private fun setupOrderStatus() {
        // The show-detail text gets a ThrottledStateClickListener built with 1000L and this
        // activity.
        frame_container_order_status.findViewById<TextView>(R.id.text_view_show_detail).setOnClickListener(ThrottledStateClickListener(1000L, this))
    }

    private fun setupCopyOrderId() {
        frame_container_order_type.findViewById<ImageButton>(R.id.button_copy_order_id).setOnClickListener {
            copyOrderId()
        }
    }

    private fun setupOrderItem() {
        // This adapter holds the ordered items. bindOrderItems only submits to it once the detail
        // and its totalAmount calculation are both present.
        orderItemAdapter = OrderDetailAdapter.createViewType1()
        frame_container_order_item.findViewById<RecyclerView>(R.id.recycler_view_order_item).apply {
            layoutManager = verticalLayoutManager()
            adapter = orderItemAdapter
            itemAnimator = null
        }
    }

    private fun setupOrderSummary() {
        with(frame_container_order_summary) {
            orderSummaryAdapter = OrderSummaryAdapter()
            findViewById<RecyclerView>(R.id.recycler_view_order_summary).apply {
                layoutManager = verticalLayoutManager()
                adapter = orderSummaryAdapter
                itemAnimator = null
                addSpacingDecoration(R.dimen.space_10)
            }
            // The route is chosen at click time from the current detail. CAT opens the catering
            // dialog, and anything else, including a missing detail, goes to
            // contactCustomerService.
            findViewById<MaterialButton>(R.id.button_contact_us).clickWithDebounce {
                if (viewModel.orderDetailLiveData.value?.orderTypes == "CAT") {
                    openCateringCustomerService()
                } else {
                    contactCustomerService()
                }
            }
            findViewById<ImageView>(R.id.image_view_receipt_strip).loadResource(R.drawable.img_receipt_strip)
        }
    }

    private fun setupProofPayment() {
        // bindProofPayment shows this button only for catering orders waiting for payment.
        frame_container_proof_payment.findViewById<MaterialButton>(R.id.button_reupload_proof_payment).setOnClickListener(ThrottledTicketClickListener(1000L, this))
    }

    private fun setupButtonActions() {
        // Cancel uses clickWithDebounce with a ReloadOrderAction. The primary and secondary
        // buttons each get a listener object built with 1000L and this activity, and
        // bindButtonAction decides which of the three is visible.
        frame_container_button_action.findViewById<MaterialButton>(R.id.button_cancel).clickWithDebounce(action = ReloadOrderAction(this))
        frame_container_button_action.findViewById<MaterialButton>(R.id.button_action).setOnClickListener(ThrottledActivityClickListener(1000L, this))
        frame_container_button_action.findViewById<MaterialButton>(R.id.button_secondary_action).setOnClickListener(ThrottledSecondaryActivityClickListener(1000L, this))
    }

    private fun registerUploadProofListener() {
        // An upload returns as a fragment result keyed "request_upload_proof". Its "PATH" entry
        // goes to fetchDownloadUri, results without it are ignored, and bindProofImage shows
        // whatever URI downloadUriLiveData emits.
        supportFragmentManager.setFragmentResultListener(
            "request_upload_proof",
            this
        ) { requestKey, result ->
            if (requestKey == "request_upload_proof" && result.containsKey("PATH")) {
                val path: String = result.getString("PATH")!!
                viewModel.fetchDownloadUri(path)
            }
        }
    }

    fun handleOrderAction() {
        // Dispatches on the action code of the latest actionLiveData value. With no value it
        // returns. Unlisted codes, and RE_BUY for a signed-out user, do nothing.
        val actionEntity = viewModel.actionLiveData.value ?: return
        when (actionEntity.action) {
            "RE_BUY" -> {
                if (isSignedIn()) {
                    reorder()
                }
            }
            "ACTION_CONFIRM_PAYMENT" -> {
                showOrderDetailBottomSheet(intent.getOrderId())
            }
            "PAY" -> {
                // Each payment route stops the countdown and shows loading as it starts. DANA
                // callbacks and handleGoPayResult clear the loading again.
                handlePayment(actionEntity)
            }
            "SEE" -> {
                startActivity(Intent(this, FindingDriverActivity::class.java).apply {
                    putOrderId(intent.getOrderId())
                })
            }
            "TRACK" -> {
                startActivity(Intent(this, TrackingDriverActivity::class.java).apply {
                    putOrderId(intent.getOrderId())
                })
            }
            "REQUEST_CANCELLATION" -> {
                // Reasons come from the cancel_order_reason string array, and the chosen text is
                // sent with the intent's order id to requestCancelOrder.
                val reasons: Array<String> = resources.getStringArray(R.array.cancel_order_reason)
                showReasonBottomSheet(reasons.toList()) { reason ->
                    viewModel.requestCancelOrder(intent.getOrderId(), reason)
                }
            }
        }
    }

    /**
     * Routes on the first payment's method code, checked in order: QMA; DNA with a non-blank
     * checkout URL and merchant id; GPY with non-blank merchant and account ids; then any
     * non-blank checkout URL to the OttoPay web view. For example, a DNA payment with a blank
     * merchantId but a set checkoutURL lands in the OttoPay branch. With no match, nothing starts
     * and no loading shows.
     */
    private fun handlePayment(actionEntity: OrderDetailActionEntity) {
        val orderDetailEntity = viewModel.orderDetailLiveData.value ?: return
        // A missing detail returns quietly above. first() needs at least one entry in payments and
        // throws NoSuchElementException on an empty list.
        val payment = orderDetailEntity.payments.first()
        when {
            payment.paymentMethodCode == "QMA" -> {
                startPaymentRoute()
                // No screen opens here. The midtransStatusLiveData observer opens QRIS only for an
                // INIT, pending status.
                viewModel.getMidtransOrderStatus(intent.getOrderId())
            }
            payment.paymentMethodCode == "DNA" &&
                    actionEntity.checkoutURL.isNonBlank() &&
                    actionEntity.merchantId.isNonBlank() -> {
                startPaymentRoute()
                // openCashier gets the checkout URL and two callbacks. The first repeats
                // storeOrderId, and the second passes its text to showMessageAlert.
                DanaAccount(actionEntity.merchantId).openCashier(actionEntity.checkoutURL, {
                    viewModel.storeOrderId(intent.getOrderId())
                    showLoading()
                }, {
                    showLoading()
                    showMessageAlert(it)
                })
            }
            payment.paymentMethodCode == "GPY" &&
                    actionEntity.merchantId.isNonBlank() &&
                    actionEntity.accountId.isNonBlank() -> {
                startPaymentRoute()
                // The contract input carries the charge verification type, the checkout URL and
                // the action's order id.
                goPayResultLauncher.launch(
                    GoPayWebViewActivity.ContractInput(
                        GoPayWebViewType.ChargeVerification,
                        actionEntity.checkoutURL,
                        actionEntity.orderId
                    )
                )
            }
            actionEntity.checkoutURL.isNonBlank() -> {
                startPaymentRoute()
                openOttoPayWebView(actionEntity.checkoutURL, actionEntity.orderId)
            }
        }
    }

    // The countdown is stopped and loading shown as a payment route starts.
    private fun startPaymentRoute() {
        viewModel.cancelCountDown()
        showLoading(true, true)
    }

    private fun contactCustomerService() {
        // With no customer service message, an empty string goes into the refund message.
        val status = viewModel.customerServiceMessageLiveData.value ?: ""
        val serviceConfig = viewModel.getRefundServiceConfig() ?: return
        // With no refund service config the method ends. WhatsApp wins over the call center when
        // both are enabled, and with neither enabled nothing happens.
        when {
            serviceConfig.whatsapp.status -> {
                val whatsAppNumber = serviceConfig.whatsapp.value.stripPlusFromPhone()
                sendWhatsAppMessage(whatsAppNumber, buildRefundMessage(intent.getOrderId(), status))
            }
            serviceConfig.callCenter.status -> {
                dialPhone(serviceConfig.callCenter.value)
            }
        }
    }

    private fun handleGoPayResult(result: OperationResult<*>) {
        // Loading is hidden for every result, failures included. Only a Success carrying
        // ChargeVerificationSuccess repeats storeOrderId.
        showLoading(false)
        when {
            result is OperationResult.Success && result.data is GoPayWebViewResult.ChargeVerificationSuccess -> {
                viewModel.storeOrderId(intent.getOrderId())
            }
        }
    }

    fun openOrderStatusHistory() {
        val orderDetailEntity = viewModel.orderDetailLiveData.value
        // With no detail loaded, the sheet still opens with an empty history list.
        val orderStatusHistory = orderDetailEntity?.orderStatusHistory ?: emptyList()
        showOrderStatusBottomSheet(orderStatusHistory)
    }

    private fun openCateringCustomerService() {
        val catering = viewModel.getCateringCustomerService()
        // A null catering config means the contact button does nothing for catering orders.
        if (catering != null) {
            showCateringCustomerServiceDialog(catering)
        }
    }

    fun showBottomSheet(driverName: String, phoneNumber: String) {
        // The fragment gets the phone number, driver name and the intent's order id, uses
        // BaseBottomSheetDialogTheme, and is tagged with its simple class name.
        val fragment = DriverContactFragment.newInstance(phoneNumber, driverName, intent.getOrderId()).apply {
            setStyle(DialogFragment.STYLE_NORMAL, R.style.BaseBottomSheetDialogTheme)
        }
        fragment.show(
            supportFragmentManager,
            DriverContactFragment::class.java.simpleName
        )
    }

    private fun reorder() {
        // The id is read before the dialog. The tracking event and rebuy both wait for
        // showOkDialog's callback, so nothing happens until it fires.
        val orderId = intent.getOrderId()
        showOkDialog {
            trackUtils.trackEngagement("reorder", bundleOf("order_id" to orderId))
            viewModel.rebuy(orderId)
        }
    }

    private fun copyOrderId() {
        // Copies the id from the loaded detail, not the intent, so before the detail arrives the
        // button does nothing.
        viewModel.orderDetailLiveData.value?.orderId?.let {
            copyToClipboard(it)
            showShortToast(R.string.orderdetail_order_id_copied)
        }
    }

    private fun bindButtonAction(data: OrderDetailActionEntity) {
        with(frame_container_button_action) {
            // The whole frame follows enabled. A nonzero quantity is passed to setText as a string
            // resource id, and the style picks the button: PRIMARY shows the main one, OUTLINED
            // the secondary one. With quantity 0, both keep their earlier text and visibility.
            isVisible = data.enabled
            if (data.quantity != 0) {
                findViewById<MaterialButton>(R.id.button_action).apply {
                    isVisible = data.style == OrderDetailActionEntity.Style.PRIMARY
                    setText(data.quantity)
                }
                findViewById<MaterialButton>(R.id.button_secondary_action).apply {
                    isVisible = data.style == OrderDetailActionEntity.Style.OUTLINED
                    setText(data.quantity)
                }
            }
            // Without a loaded detail, the cancel button keeps whatever visibility it had before.
            val orderDetailEntity = viewModel.orderDetailLiveData.value ?: return@with
            // Cancellation is only offered for paid delivery orders that are confirmed but not yet transferred
            findViewById<MaterialButton>(R.id.button_cancel).isVisible =
                orderDetailEntity.orderTypes == "HMD" &&
                        orderDetailEntity.orderStatus == "PAYMENT_SUCCESS" &&
                        orderDetailEntity.deliveryStatus == "CONFIRMED" &&
                        orderDetailEntity.transferStatus == "INIT"
        }
    }

    private fun bindOrderType(data: OrderDetailEntity) {
        frame_container_order_type.isVisible = true
        val orderType = OrderType.fromServeTypeAndCode(data.serveType, data.orderTypes)
        // Both when expressions check the nested pick-up types before PickUpOrderType. This one
        // has no else, so it compiles only because its branches cover every OrderType subtype. A
        // plain PickUpOrderType falls back to the take-away icon.
        val drawableRes = when (orderType) {
            is TakeAwayOrderType -> R.drawable.ic_order_type_take_away_new
            is DineInOrderType -> R.drawable.ic_order_type_dine_in_new
            is DriveThruOrderType -> R.drawable.ic_order_type_drive_thru_new
            is BirthdayPartyOrderType -> R.drawable.ic_order_type_birthday_party_new
            is DeliveryOrderType -> R.drawable.ic_order_type_delivery_new
            is CateringOrderType -> R.drawable.ic_order_type_catering_new
            is PickUpOrderType -> R.drawable.ic_order_type_take_away_new
        }
        // Delivery, dine-in and drive-thru get dedicated labels. Every other type uses its own
        // textRes.
        val orderTextRes = when(orderType) {
            is DeliveryOrderType -> R.string.order_type_delivery_order
            is DineInOrderType -> R.string.order_type_dine_in_no_dash
            is DriveThruOrderType -> R.string.order_type_drive_thru_no_dash
            else -> orderType.textRes
        }
        frame_container_order_type.findViewById<ImageView>(R.id.image_view_icon_order_type).setImageResource(drawableRes)
        frame_container_order_type.findViewById<TextView>(R.id.text_view_order_type).setText(orderTextRes)
        frame_container_order_type.findViewById<TextView>(R.id.text_view_order_id).text =
            getString(R.string.orderdetailpnp_completed_paid_noncduncollapsed_statusorderidprefix, data.orderId)
    }

    private fun bindOrderStatus(data: OrderDetail) {
        // The loaded detail supplies caseOfCancellation, so nothing changes until it exists. A
        // resource id of 0 becomes null and the status text is set to an empty string.
        val orderDetailEntity: OrderDetailEntity = viewModel.orderDetailLiveData.value ?: return
        frame_container_order_status.isVisible = true
        val orderStatusRes = data.orderStatus.getOrderStatusResId(
            data.orderType,
            data.paymentType,
            false,
            data.transferStatus,
            data.deliveryStatus,
            data.deliveryType,
            orderDetailEntity.caseOfCancellation
        ).takeIf { it != 0 }
        frame_container_order_status.findViewById<TextView>(R.id.text_view_order_status).text = orderStatusRes?.let {
            getString(it)
        }.orEmpty()
        text_view_date.text = data.createdTime
        // The label depends on the order type code. CAT and HMD show the delivery-number label,
        // DRT the queue-number label, and all others the pickup-number label.
        text_view_label_pickup_number.setText(
            when (data.orderType) {
                "CAT" -> R.string.title_delivery_number
                "DRT" -> R.string.order_detail_completed_idle_queuenumber
                "HMD" -> R.string.title_delivery_number
                else -> R.string.order_detail_completed_idle_pickupnumber
            }
        )
        text_view_pickup_number.text = data.formatOrderId
        // The plate number appears in one of two layouts. DineIn or TakeAway use the table layout
        // and DriveThru the drive-thru one, while a blank plateNumber hides both. For example,
        // serveType DriveThru with plateNumber "12" shows only tvTableNumberDriveThru with 12.
        val showTable = (data.serveType in listOf("DineIn", "TakeAway")) && data.plateNumber.isNonBlank()
        val showTableDriveThru = data.serveType == "DriveThru" && data.plateNumber.isNonBlank()
        constraintLayoutTable.isVisible = showTable
        constraintLayoutTableDriveThru.isVisible = showTableDriveThru

        if (showTableDriveThru) {
            tvTableNumberDriveThru.text = data.plateNumber
        }

        if (showTable) {
            tvTableNumber.text = data.plateNumber
        }
    }

    private fun bindDeliveryDateTime(data: OrderDetailEntity) {
        with(frame_container_delivery_date_time) {
            // Visible only for catering orders with a deliveryTime. The pattern gives weekday,
            // day, short month, year and 24-hour time, and a null time sets null text.
            isVisible = data.orderTypes == "CAT" && data.deliveryTime != null
            findViewById<TextView>(R.id.text_view_selected_date_time).text =
                data.deliveryTime?.formatDate("EEEE d MMM yyyy, HH:mm")
        }
    }

    private fun bindDeliveryDetail(data: OrderDetailEntity) {
        with(frame_container_delivery_detail) {
            // The section appears for HMD and CAT, but the store group only for HMD. The notes row
            // hides when notes are null or empty, and null address or store objects leave those
            // fields with null text.
            isVisible = data.orderTypes == "HMD" || data.orderTypes == "CAT"
            findViewById<Group>(R.id.group_delivery_store).isVisible = data.orderTypes == "HMD"
            findViewById<TextView>(R.id.text_view_delivery_store_name).text = data.orderStoreDestination?.storeName
            findViewById<TextView>(R.id.text_view_delivery_store_address).text = data.orderStoreDestination?.storeAddress
            findViewById<TextView>(R.id.text_view_delivery_name).text = data.deliveryAddress?.name
            findViewById<TextView>(R.id.text_view_delivery_address).text = data.deliveryAddress?.address
            findViewById<FlexboxLayout>(R.id.container_delivery_notes).isVisible = !data.deliveryAddress?.notes.isNullOrEmpty()
            findViewById<TextView>(R.id.text_view_delivery_notes).text = data.deliveryAddress?.notes
        }
    }

    private fun bindPickupOutlet(data: OrderDetailEntity) {
        // Shown for PNP or DRT orders, or for any order whose serveType is DriveThru. For example,
        // an HMD order with serveType DriveThru still shows the outlet, and missing store fields
        // become empty text.
        val invisible = data.orderTypes != "PNP" && data.orderTypes != "DRT" && data.serveType != "DriveThru"
        frame_container_pickup_outlet.isVisible = !invisible
        frame_container_pickup_outlet.findViewById<TextView>(R.id.text_view_outlet_name).text =
            data.orderStoreDestination?.storeName.orEmpty()
        frame_container_pickup_outlet.findViewById<TextView>(R.id.text_view_outlet_address).text =
            data.orderStoreDestination?.storeAddress.orEmpty()
    }

    private fun bindRecipientName(data: OrderDetailEntity) {
        with(frame_container_recipient_name) {
            // Only catering orders with a non-blank companyName show the recipient row.
            isVisible = data.orderTypes == "CAT" && data.companyName.isNotBlank()
            findViewById<TextView>(R.id.text_view_recipient_name).text = data.companyName
        }
    }

    private fun bindOrderItems(data: List<OrderDetailEntity.OrderItem>) {
        // The section becomes visible before the early returns. If the detail or its totalAmount
        // calculation is missing, it shows without new items or subtotal. The key is matched
        // case-insensitively.
        frame_container_order_item.isVisible = true
        val orderDetailEntity = viewModel.orderDetailLiveData.value ?: return
        val orderCalculation = orderDetailEntity.orderCalculation.firstOrNull { it.key.equals(OrderPayment.totalAmount.toString(), true) } ?: return
        orderItemAdapter.submitList(data)
        frame_container_order_item.findViewById<TextView>(R.id.text_view_value_subtotal).text = orderCalculation.value.formatPriceWithPrefix()
    }

    private fun bindVoucherName(data: OrderVoucherEntity) {
        // Only the title is set here. bindVoucherMenu controls the voucher frame's visibility.
        frame_container_voucher.findViewById<TextView>(R.id.text_view_title).text =
            getString(R.string.template_voucher_voucher_name, data.name)
    }

    private fun bindInstantReward(data: List<RewardMenuEntity>) {
        // Rewards are reshaped into OrderItem rows with price 0 for the shared adapter. An empty
        // list hides the section but is still submitted, which clears old rows.
        frame_container_instant_reward.isVisible = data.isNotEmpty()
        val orderItems = data.map {
            OrderDetailEntity.OrderItem(
                quantity = it.quantity,
                name = it.name,
                price = 0,
                menuGroupCode = it.menuGroupCode,
                menuItemCode = it.code,
                description = it.description,
                imageURL = it.imageURL
            )
        }
        instantRewardAdapter.submitList(orderItems)
    }

    private fun bindVoucherMenu(data: List<UserVoucherDetailData.RewardMenu>) {
        // Each voucher reward becomes one OrderItem with quantity 1 and price 0, with null fields
        // turned into empty strings. The frame hides when there are none.
        frame_container_voucher.isVisible = data.isNotEmpty()
        val orderItems = data.map {
            OrderDetailEntity.OrderItem(
                quantity = 1,
                name = it.name.orEmpty(),
                price = 0,
                menuGroupCode = it.menuGroupCode.orEmpty(),
                menuItemCode = it.code.orEmpty(),
                description = it.description.orEmpty(),
                imageURL = it.imageURL.orEmpty()
            )
        }
        voucherMenuAdapter.submitList(orderItems)
    }

    private fun bindDriverInfo(data: DriverInfo) {
        with(frame_container_delivery_detail) {
            // Nothing changes until the detail is loaded.
            val orderDetailEntity = viewModel.orderDetailLiveData.value ?: return@with
            // Driver info is shown for delivery orders once a driver is assigned
            findViewById<Group>(R.id.group_driver_info).isVisible = orderDetailEntity.orderTypes == "HMD" && data.active
            findViewById<ImageView>(R.id.image_view_driver_photo).loadUrl(data.driverPhoto)
            // The tracking logo comes from deliveryType through DeliveryMethod.fromValue. The when
            // has no else, so these three subtypes cover it.
            findViewById<ImageView>(R.id.image_view_tracking_logo).loadResource(when (DeliveryMethod.fromValue(orderDetailEntity.deliveryType)) {
                is DeliveryMethod.GoSend -> R.drawable.img_gosend
                is DeliveryMethod.GrabExpressBike -> R.drawable.img_grabexpress_bike
                is DeliveryMethod.GrabExpressCar -> R.drawable.img_grabexpress_car
            })
            findViewById<TextView>(R.id.text_view_driver_name).text = data.driverName
            // The call button shows only for an active driver with a phone number, and its
            // listener receives this driver info.
            findViewById<MaterialButton>(R.id.button_call_driver).isVisible = data.active && data.phoneNumber.isNotEmpty()
            findViewById<MaterialButton>(R.id.button_call_driver).setOnClickListener(ThrottledPaymentClickListener(1000L, this@OrderDetailsActivity, data))
        }
    }

    private fun bindPaymentMethod(data: PaymentStatus) {
        with(frame_container_order_summary) {
            val orderDetailEntity = viewModel.orderDetailLiveData.value ?: return@with
            // Hidden for catering. Otherwise it shows for PAYMENT_SUCCESS, TRANSFERRED or
            // COMPLETED, or for CONFIRMED, PREPARED or ON_DELIVERY with cash, since && binds
            // tighter than ||. For example, ON_DELIVERY with CSH shows it, while ON_DELIVERY with
            // CDO hides it.
            findViewById<ConstraintLayout>(R.id.container_payment_method).isVisible =
                orderDetailEntity.orderTypes != "CAT" && (
                        listOf("PAYMENT_SUCCESS", "TRANSFERRED", "COMPLETED").contains(data.orderStatus) ||
                                listOf("CONFIRMED", "PREPARED", "ON_DELIVERY").contains(data.orderStatus) &&
                                data.paymentType == "CSH"
                        )
            // Card and cash logos appear as a small icon beside a name. Any other logo fills the
            // larger image view instead.
            val isShowIcon = intArrayOf(
                R.drawable.ic_payment_method_card,
                R.drawable.ic_payment_method_cash
            ).contains(orderDetailEntity.paymentLogo)
            // Only CDO, CSH and DBO have a name. The 0 for every other type keeps the name text
            // from being set below.
            val paymentName = when (data.paymentType) {
                "CDO" -> R.string.payment_method_credit_or_debit_card
                "CSH" -> R.string.payment_method_cash
                "DBO" -> R.string.payment_method_debit_card
                else -> 0
            }
            findViewById<ImageView>(R.id.image_view_payment_method).isVisible = !isShowIcon
            findViewById<ImageView>(R.id.image_view_icon_payment_method).isVisible = isShowIcon
            findViewById<TextView>(R.id.text_view_payment_method_name).isVisible = isShowIcon
            // A logo of 0 leaves the image unchanged. QMA logos are tinted blue, and any other
            // logo clears the filter so a tint from an earlier QMA bind doesn't stay on the same
            // view.
            if (!isShowIcon && orderDetailEntity.paymentLogo != 0) {
                findViewById<ImageView>(R.id.image_view_payment_method).setImageResource(orderDetailEntity.paymentLogo)
                if (data.paymentType == "QMA") {
                    findViewById<ImageView>(R.id.image_view_payment_method).tintImage(R.color.blue_0c8bf4)
                } else {
                    findViewById<ImageView>(R.id.image_view_payment_method).clearColorFilter()
                }
            }

            if (isShowIcon && orderDetailEntity.paymentLogo != 0 && paymentName != 0) {
                findViewById<TextView>(R.id.text_view_payment_method_name).setText(paymentName)
                findViewById<ImageView>(R.id.image_view_icon_payment_method).setImageResource(orderDetailEntity.paymentLogo)
            }

            // Both branches set container_order_status, which the divider check below reads, so
            // this has to run first.
            if (orderDetailEntity.orderTypes == "CAT") {
                bindCateringOrderStatus(orderDetailEntity)
            } else {
                bindOrderSummaryStatus(data)
            }
            findViewById<android.view.View>(R.id.divider_payment_method).isVisible =
                findViewById<ConstraintLayout>(R.id.container_payment_method).isVisible ||
                        findViewById<FlexboxLayout>(R.id.container_order_status).isVisible
        }
    }

    private fun bindOrderSummaryStatus(data: PaymentStatus) {
        // isPAngild is true for CDO, DBO and QRO payments. It switches SUCCESS to the void text
        // and suppresses the fallback text and icon.
        val isPAngild = listOf("CDO", "DBO", "QRO").contains(data.paymentType)
        with(frame_container_order_summary) {
            // The row shows only for CANCELLED, BAD or FAIL_CREATE_ORDER orders with a non-empty
            // refundStatus.
            findViewById<FlexboxLayout>(R.id.container_order_status).isVisible =
                listOf("CANCELLED", "BAD", "FAIL_CREATE_ORDER").contains(data.orderStatus) && data.refundStatus.isNotEmpty()
            // For example, a CDO order with refundStatus SUCCESS gets the void-success text. An
            // unlisted status gives the in-progress text for other payment types, but null for
            // CDO, DBO or QRO, which leaves the earlier text.
            val orderStatusRes = when(data.refundStatus) {
                "SUCCESS" -> if (isPAngild)
                    R.string.orderdetailpnp_completed_voidsuccess
                else
                    R.string.orderdetailpnp_completed_refundsuccess_noncduncollapsed_refundsuccessfulbutton
                "INPROGRESS" -> R.string.orderdetailpnp_completed_refundsuccess_noncduncollapsed_refundtrackbutton
                "REQUEST_SUCCESS" -> R.string.orderdetailpnp_completed_refundsuccess_ottopay
                "FAIL" -> R.string.orderdetailpnp_completed_refundfailed_ottopay
                else -> if (!isPAngild) R.string.orderdetailpnp_completed_cancelled_noncduncollapsed_refundinprogressbutton else null
            }
            orderStatusRes?.let { findViewById<TextView>(R.id.text_view_order_status).setText(it) }
            // The success icon covers SUCCESS and REQUEST_SUCCESS. Other statuses show the
            // refund-time icon unless isPAngild is true, in which case the icon stays as it was.
            val orderStatusIcon = when(data.refundStatus) {
                "REQUEST_SUCCESS", "SUCCESS" -> R.drawable.ic_success
                else -> if (!isPAngild) R.drawable.ic_refund_time else null
            }
            orderStatusIcon?.let { findViewById<ImageView>(R.id.image_view_icon_order_status).setImageResource(it) }
            // Contact us shows only for a failed refund, replacing what canPayLiveData last set.
            findViewById<MaterialButton>(R.id.button_contact_us).isVisible = data.refundStatus == "FAIL"
        }
    }

    private fun bindCateringOrderStatus(data: OrderDetailEntity) {
        with(frame_container_order_summary) {
            // Catering rows depend only on the order status. INIT, WAITING_PAYMENT and EXPIRED
            // show the row with matching text, and only EXPIRED with PAYMENT_TIMEOUT adds the
            // summary message.
            findViewById<FlexboxLayout>(R.id.container_order_status).isVisible =
                data.orderStatus == "INIT" ||
                        data.orderStatus == "WAITING_PAYMENT" ||
                        data.orderStatus == "EXPIRED"
            val orderStatusRes = when(data.orderStatus) {
                "INIT" -> R.string.order_history_catering_init
                "WAITING_PAYMENT" -> R.string.order_history_waiting_payment
                "EXPIRED" -> R.string.orderhistory_inprogress_list_status_expired
                else -> null
            }
            orderStatusRes?.let { findViewById<TextView>(R.id.text_view_order_status).text = getString(it) }
            val messageRes = when {
                data.orderStatus == "EXPIRED" && data.cancelReason == "PAYMENT_TIMEOUT" -> R.string.message_catering_order_expired
                else -> null
            }
            findViewById<TextView>(R.id.text_view_order_summary_message).isVisible = messageRes != null
            messageRes?.let { findViewById<TextView>(R.id.text_view_order_summary_message).text = getString(it) }
        }
    }

    private fun bindOrderSummary(data: OrderSummary) {
        with(frame_container_order_summary) {
            isVisible = true
            // The total at the bottom is the totalSales calculation, not totalAmount, and the
            // total row hides when it is missing.
            val subTotal = data.orderCalculations.find { it.key == OrderPayment.totalSales.toString() }?.value
            val tax: Number? = data.orderCalculations.find { it.key == "valueAddedTax" }?.value
            val deliveryTax: Number? = data.orderCalculations.find { it.key == "deliveryTax" }?.value
            val restaurantTax: Number? = data.orderCalculations.find { it.key == "restaurantTax" }?.value
            // The listed rows drop the total keys, the separate tax components, storePercentage,
            // totalFnb and totalCd, so each appears at most through the tax row or the total.
            val orderSummary = data.orderCalculations.asSequence()
                .filterNot { it.key == OrderPayment.totalSales.toString() }
                .filterNot { it.key == "valueAddedTax" }
                .filterNot { it.key == "deliveryTax" }
                .filterNot { it.key == "restaurantTax" }
                .filterNot { it.key == "storePercentage" }
                .filterNot { it.key == "totalFnb" }
                .filterNot { it.key == "totalCd" }
                .filterNot { it.key == OrderPayment.totalAmount.toString() }
                .filterNot { it.key == "total" }
                .map { calculation ->
                    // The tax row shows the sum of all tax components
                    if (calculation.key == "tax") {
                        // For example, valueAddedTax 10, deliveryTax 2 and no restaurantTax make
                        // the tax row 12.0. The sum is always a Double.
                        calculation.copy(value = listOfNotNull(tax, deliveryTax, restaurantTax).sumOf { it.toDouble() })
                    } else {
                        calculation
                    }
                }
                .map(OrderSummaryMapper(tax ?: 0, restaurantTax ?: 0, deliveryTax ?: 0, data))
                .toList()
            orderSummaryAdapter.submitList(orderSummary)
            findViewById<FlexboxLayout>(R.id.container_total).isVisible = subTotal != null
            findViewById<TextView>(R.id.text_view_value_total).text = subTotal?.formatPriceWithPrefix()
        }
    }

    private fun bindProofPayment(data: OrderDetailEntity) {
        val isCatering = data.orderTypes == "CAT"
        with(frame_container_proof_payment) {
            // Shown for catering orders that already have a bank transfer proof. bindProofImage
            // later sets the same frame's visibility from the URI, and the later call wins.
            isVisible = isCatering && !data.bankTransferProof.isNullOrBlank()
            findViewById<MaterialButton>(R.id.button_reupload_proof_payment).isVisible =
                isCatering && data.orderStatus == "WAITING_PAYMENT"
        }
    }

    private fun bindProofImage(uri: Uri?) {
        with(frame_container_proof_payment) {
            // A null URI hides the frame. Otherwise the image loads with ic_placeholder as its
            // placeholder.
            isVisible = uri != null
            findViewById<ImageView>(R.id.image_view_proof_payment).loadUriWithPlaceholder(uri, R.drawable.ic_placeholder)
        }
    }

    private fun bindPaymentInformation(data: OrderDetailEntity) {
        with(frame_container_payment_information) {
            // Bank account information shows only for catering orders waiting for payment. The
            // click listener is replaced on every detail emission.
            isVisible = data.orderTypes == "CAT" && data.orderStatus == "WAITING_PAYMENT"
            findViewById<LinearLayout>(R.id.container_select_bank_account_information).setOnClickListener(ThrottledCloseClickListener(1000L, this@OrderDetailsActivity))
        }
    }
}
