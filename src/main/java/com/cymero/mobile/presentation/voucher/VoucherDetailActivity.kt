/*
 * Shows the detail of a single voucher and lets the user start an order with it. When loading
 * begins and the device is online, the activity wires the toolbar and order button, then asks the
 * view model to load the voucher detail and the order types. LiveData observers switch between the
 * skeleton and the content, and fill the name, expiry, description, terms and how-to-use fields in
 * the app language. The start-order button opens an OrderTypeBottomSheet built from the loaded
 * voucher's platform list. The sheet calls back canSelectOrderType, which sends delivery to
 * address search and pickup to nearby outlets, passing the voucher ids and the reward menu taken
 * from the last loaded detail.
 */
package com.cymero.mobile.presentation.voucher

import android.content.Intent
import android.os.SystemClock
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.os.bundleOf
import androidx.core.text.HtmlCompat
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import util.codec.Language
import com.faltenreich.skeletonlayout.SkeletonLayout
import com.cymero.mobile.R
import com.cymero.mobile.data.voucher.entity.UserVoucherDetailData
import com.cymero.mobile.domain.ordertype.entity.OrderTypeEntity
import com.cymero.mobile.extension.applyTitleStyle
import com.cymero.mobile.extension.getContextColor
import com.cymero.mobile.extension.getOpenFrom
import com.cymero.mobile.extension.getPromotion
import com.cymero.mobile.extension.getVoucherUserId
import com.cymero.mobile.extension.loadUrlWithPlaceholder
import com.cymero.mobile.extension.putOpenFrom
import com.cymero.mobile.extension.putOrderType
import com.cymero.mobile.extension.putVoucherMenuReward
import com.cymero.mobile.presentation.address.SearchAddressActivity
import com.cymero.mobile.presentation.common.base.NonNullObserver
import com.cymero.mobile.presentation.home.OrderTypeBottomSheet
import com.cymero.mobile.presentation.ordertype.OrderType
import com.cymero.mobile.presentation.paypick.NearbyOutletActivity
import com.cymero.mobile.utils.AnalyticsTracker
import com.cymero.mobile.utils.NetworkUtils
import com.cymero.mobile.utils.TimeUtils

/**
 * Implements the bottom sheet's listener so the sheet opened by showOrderTypeSheet can report the
 * chosen order type back through canSelectOrderType.
 */
class VoucherDetailActivity : BaseVoucherActivity<VoucherDetailActivityViewModel>(),
    OrderTypeBottomSheet.OrderTypeSelectionListener {

    /**
     * Read lazily from the launching intent; only the order button handler compares it with
     * "OPEN_FROM_PROMO_DETAIL".
     */
    private val openFrom by lazy { intent.getOpenFrom() }

    private val tracker by lazy { AnalyticsTracker() }

    override fun getLayoutId(): Int = R.layout.activity_voucher_detail
    override fun createViewModel(): VoucherDetailActivityViewModel {
        // The viewModels() delegate gives an activity-scoped ViewModel that survives configuration
        // changes, so the observers set up later attach to the same instance.
        val model: VoucherDetailActivityViewModel by viewModels()
        return model
    }

    override fun showLoadingAnimation() {
        super.showLoadingAnimation()
        // Offline, only the no-connection view is shown. The toolbar is still set up, but the return
        // skips setupOrderButton, so the order button is never wired, and nothing is loaded.
        if (!NetworkUtils.isConnected()) {
            findViewById<View>(R.id.viewNoConnection).isVisible = true
            setupToolbar()
            return
        }
        setupOrderButton()
        loadVoucherFromIntent()
    }

    override fun observeViewModel() {
        super.observeViewModel()

        // 1. Handle Loading UI
        viewModel.loadingLiveData.observe(this, NonNullObserver<Boolean> { isLoading ->
            findViewById<SkeletonLayout>(R.id.skeleton_layout_content_voucher_detail).apply {
                // The skeleton and the content container are always toggled opposite each other:
                // true shows the shimmering skeleton and hides the content, and false does the
                // reverse.
                isVisible = isLoading
                if (isLoading) showSkeleton() else showOriginal()
            }
            findViewById<FrameLayout>(R.id.container_content_voucher_detail).isVisible = !isLoading
        })

        // 2. Handle Data Binding
        viewModel.publicVoucherDetail.observe(this, NonNullObserver<UserVoucherDetailData> { detail ->
            bindVoucherDetail(detail)
        })

        // 3. Handle Order Types & Button State
        observeOrderTypes()
        observeButtonState()
    }

    private fun bindVoucherDetail(detail: UserVoucherDetailData) {
        val blackColor = this@VoucherDetailActivity.getContextColor(R.color.black_0f1822)

        val date = TimeUtils.formatTimestamp(detail.voucherUser?.expiredDate ?: "", "dd/MM/yyyy")
        findViewById<ImageView>(R.id.image_view_thumbnail).loadUrlWithPlaceholder(
            detail.image ?: "",
            R.drawable.ic_placeholder_voucher
        )
        // The app language setting picks the English or Indonesian field; each localized section
        // below repeats this choice with its own call.
        findViewById<TextView>(R.id.text_view_voucher_name).text = when (viewModel.getAppSettings()) {
            is Language.English -> detail.voucherNameEN
            is Language.Indonesian -> detail.voucherNameID
        }

        val expireTextView = findViewById<TextView>(R.id.text_view_voucher_expire)
        val expireTextPrefix = resources.getString(R.string.general_voucher_list_expires_in)

        // The date is coloured black on its own. With a 10-character prefix, start is 11, so the
        // span covers 11 to 21 for a "dd/MM/yyyy" date and leaves the prefix and the space in
        // their default colour.
        val builder = SpannableStringBuilder()
        builder.append(expireTextPrefix)
        builder.append(" ")
        val start = builder.length
        builder.append(date)
        builder.setSpan(
            ForegroundColorSpan(blackColor),
            start,
            builder.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        // SpannedString gives the view a fixed copy, so later changes to the builder would not
        // reach it.
        expireTextView.text = SpannedString(builder)

        val descriptionText = when (viewModel.getAppSettings()) {
            is Language.English -> detail.descriptionEN
            is Language.Indonesian -> detail.descriptionID
        }
        // The text is rendered as HTML in legacy mode; a null field sets null and clears the view.
        findViewById<TextView>(R.id.text_view_description_content).text =
            descriptionText?.let { HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY) }

        val termConditionText = when (viewModel.getAppSettings()) {
            is Language.English -> detail.termConditionEN
            is Language.Indonesian -> detail.termConditionID
        }
        findViewById<TextView>(R.id.text_view_terms_content).text =
            termConditionText?.let { HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY) }

        val howToUseText = when (viewModel.getAppSettings()) {
            is Language.English -> detail.howToUseEN
            is Language.Indonesian -> detail.howToUseID
        }
        findViewById<TextView>(R.id.text_view_how_to_use_content).text =
            howToUseText?.let { HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY) }
    }

    private fun observeOrderTypes() {
        // Observed, but the values are not used on this screen
        viewModel.orderTypesLoadingData.observe(this, NonNullObserver<Boolean> { })

        viewModel.orderTypesData.observe(this, NonNullObserver<List<*>> { })
    }

    private fun observeButtonState() {
        viewModel.buttonStartOrderEnabled.observe(this) {
            // The button's enabled state follows the view model's flag each time it emits.
            findViewById<com.google.android.material.button.MaterialButton>(R.id.button_start_order).isEnabled = it
        }
    }

    // --- Action Handlers ---

    private fun loadVoucherFromIntent() {
        // A missing voucher user id is passed on as an empty string rather than skipping the
        // request.
        viewModel.loadVoucherDetail(intent.getVoucherUserId() ?: "")
        viewModel.loadOrderTypes()
    }

    private fun setupOrderButton() {
        setupToolbar()
        // This local is captured by the click lambda, so it keeps its value between clicks.
        // Calling setupOrderButton again makes a new listener that starts from 0.
        var lastClickTimeStartOrder: Long = 0 // Debounce
        findViewById<com.google.android.material.button.MaterialButton>(R.id.button_start_order).setOnClickListener {
            // Example: an accepted click at 5000 ms elapsed blocks a tap at 5600 (600 < 1000),
            // while a tap at 6100 goes through.
            if (SystemClock.elapsedRealtime() - lastClickTimeStartOrder < 1000) return@setOnClickListener


            // Analytics are logged only when the screen was opened from a promo detail and the
            // intent also carries promotion data.
            val openFromPromo = openFrom == "OPEN_FROM_PROMO_DETAIL"
            if (openFromPromo) {
                val promotionData = intent.getPromotion()
                if (promotionData != null) {
                    tracker.logEvent(
                        "select_promotion",
                        bundleOf(
                            "promotion_id" to promotionData.id,
                            "promotion_name" to promotionData.name
                        )
                    )
                }
            }


            showOrderTypeSheet()

            // The timestamp is updated only for accepted clicks, and also when the sheet stayed
            // closed because there were no order types.
            lastClickTimeStartOrder = SystemClock.elapsedRealtime()
        }
    }

    private fun setupToolbar() {
        // The back arrow uses the same path as the system back action.
        findViewById<ImageView>(R.id.ivNavBack).setOnClickListener { onBackPressed() }
        findViewById<AppCompatTextView>(R.id.tvHeaderNav).apply {
            text = resources.getString(R.string.general_voucher_detail_tnc_headernav)
            applyTitleStyle()
        }
    }

    private fun openSearchAddress() {
        // This reads the detail as currently loaded. Before loading finishes, VOUCHER_USER_ID is
        // null and the reward menu is sent as an empty list.
        val userVoucherDetailData = viewModel.publicVoucherDetail.value
        val userVoucherId = userVoucherDetailData?.voucherUser?.id
        val intent = Intent(this, SearchAddressActivity::class.java).apply {
            putOrderType(OrderType.DeliveryOrderType)
            putOpenFrom("OPEN_FROM_VOUCHER")
            // VOUCHER_ID carries the id from the launching intent, while VOUCHER_USER_ID carries
            // the id from the loaded detail.
            putExtra("VOUCHER_ID", getIntent().getVoucherUserId())
            putExtra("VOUCHER_USER_ID", userVoucherId)
            putVoucherMenuReward(userVoucherDetailData?.rewardMenu ?: emptyList())
        }
        startActivity(intent)
    }

    private fun openNearbyOutlet(orderType: OrderType) {
        val userVoucherDetailData = viewModel.publicVoucherDetail.value
        val intent = Intent(this, NearbyOutletActivity::class.java).apply {
            putOpenFrom("OPEN_FROM_VOUCHER")
            // Unlike openSearchAddress, VOUCHER_USER_ID here is taken from the launching intent,
            // not from the loaded detail.
            putExtra("VOUCHER_USER_ID", getIntent().getVoucherUserId())
            putExtra("orderType", orderType)
            putVoucherMenuReward(userVoucherDetailData?.rewardMenu ?: emptyList())
        }
        startActivity(intent)
    }

    private fun showOrderTypeSheet() {
        // Each platform entry of the voucher becomes one order type. A detail or platform list
        // that is still null gives an empty array, so no sheet is shown.
        val orderTypes = viewModel.publicVoucherDetail.value?.platform?.map {
            OrderTypeEntity.fromVoucherPlatform(it)
        }?.toTypedArray() ?: emptyArray()

        if (orderTypes.isNotEmpty()) {
            OrderTypeBottomSheet.newInstance(orderTypes).apply {
                // The style has to be set before show, because the dialog theme is applied when
                // the dialog is created.
                setStyle(DialogFragment.STYLE_NORMAL, R.style.BaseBottomSheetDialogTheme)
                show(supportFragmentManager, OrderTypeBottomSheet::class.java.simpleName)
            }
        }
    }

    /**
     * Returns true for every type. Only delivery and pickup start navigation; any other type does
     * nothing.
     */
    override fun canSelectOrderType(orderType: OrderTypeEntity): Boolean {
        when (orderType.type) {
            is OrderType.DeliveryOrderType -> openSearchAddress()
            is OrderType.PickUpOrderType -> openNearbyOutlet(orderType.type)
            else -> { /* noop */
            }
        }
        return true
    }
}
