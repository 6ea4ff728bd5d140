/*
 * Shows one promotion's detail screen, using the view model to fetch the promotion and the
 * available order types. The load starts in showLoadingAnimation, which wires the click listeners
 * and then checks connectivity before asking the view model for data. The observers set up in
 * observeViewModel switch the skeleton on and off, fill in the content and enable the order
 * button. The view model's promotionData value is read by both the binding code and the click
 * handlers. The start-order button opens an order-type sheet, while the voucher button follows a
 * parsed redirect action to voucher detail, login, home or an external URI.
 */
package com.cymero.mobile.presentation.promotion

import android.content.Intent
import android.net.Uri
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import com.faltenreich.skeletonlayout.createSkeleton
import com.google.android.material.button.MaterialButton
import com.cymero.mobile.R
import com.cymero.mobile.data.promotion.entity.PromotionResponseData
import com.cymero.mobile.domain.promotion.entity.PromotionEntity
import com.cymero.mobile.extension.applyTitleStyle
import com.cymero.mobile.extension.getNotificationType
import com.cymero.mobile.extension.getPromoId
import com.cymero.mobile.extension.isSignedIn
import com.cymero.mobile.extension.loadRounded
import com.cymero.mobile.extension.putOpenFrom
import com.cymero.mobile.extension.putPromotion
import com.cymero.mobile.extension.putVoucherUserId
import com.cymero.mobile.extension.createSkeleton
import com.cymero.mobile.extension.openHome
import com.cymero.mobile.extension.openLogin
import com.cymero.mobile.presentation.common.base.BaseActivity
import com.cymero.mobile.presentation.common.base.NonNullObserver
import com.cymero.mobile.presentation.home.OrderTypeBottomSheet
import com.cymero.mobile.presentation.voucher.VoucherDetailActivity
import com.cymero.mobile.utils.AnalyticsTracker
import com.cymero.mobile.utils.NetworkUtils
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PromotionDetailActivity :
    Hilt_PromotionDetailActivity<PromotionDetailActivityViewModel>() {

    /**
     * Created lazily on first use, which is the first start-order click that finds promotion data.
     */
    private val analyticsTracker by lazy { AnalyticsTracker() }

    /**
     * Built lazily, so the skeleton is first created when the loading observer fires. It wraps the
     * content container and takes its styling from the activity's createSkeleton extension.
     */
    private val skeleton by lazy {
        findViewById<ConstraintLayout>(R.id.container_content_promotion_detail).createSkeleton(this.createSkeleton())
    }

    override fun getLayoutId() = R.layout.activity_promotion_detail

    override fun createViewModel(): PromotionDetailActivityViewModel {
        // The viewModels() delegate scopes the instance to this activity, so it survives
        // configuration changes.
        val promotionDetailViewModel: PromotionDetailActivityViewModel by viewModels()
        return promotionDetailViewModel
    }

    /**
     * Click listeners are attached even when offline, so back navigation still works. Without a
     * connection, only the no-connection view is shown and nothing is requested.
     */
    override fun showLoadingAnimation() {
        super.showLoadingAnimation()
        setupClickListeners()
        if (!NetworkUtils.isConnected())
            findViewById<View>(R.id.viewNoConnection).isVisible = true
        else
            loadPromotionFromIntent()
    }

    private fun loadPromotionFromIntent() {
        // Order types are requested alongside the promotion so the start-order sheet has data to
        // show. Until orderTypesLoading reports false, the button stays disabled.
        viewModel.loadOrderTypes()
        // The promo id is turned into a string before the request, so a missing id reaches the
        // view model as text rather than as null.
        viewModel.loadPromotion(intent.getPromoId().toString(), intent.getNotificationType())
    }

    private fun setupClickListeners() {
        setupToolbar()
        findViewById<MaterialButton>(R.id.buttonStartOrder).setOnClickListener {
            (viewModel.promotionData.value)?.let {
                analyticsTracker.logFirebaseEvent(
                    "select_promotion",
                    bundleOf(
                        "promotion_id" to it.id,
                        "promotion_name" to it.name
                    )
                )
            }
            // The sheet opens even when promotionData is still null; the analytics event is only
            // logged when a promotion is present.
            showOrderTypes()
        }
        findViewById<MaterialButton>(R.id.buttonMyVoucher).setOnClickListener {
            handleRedirectAction()
        }
    }

    // Internal voucher links open the voucher flow; any other action value is opened as a URI.
    private fun handleRedirectAction() {
        val redirectActionValues = viewModel.parseRedirectAction()
        if (!redirectActionValues.isNullOrEmpty()) {
            // Kotlin's toString on a missing map entry gives the text "null", not an empty string.
            val actionName = redirectActionValues["ACTION_NAME"].toString()
            val actionType = redirectActionValues["ACTION_TYPE"].toString()
            val actionValue = redirectActionValues["ACTION_VALUE"].toString()
            when {
                // An INTERNAL_LINK whose type is anything other than "voucher" matches this branch
                // and does nothing. The URI branch below is reached only for other action names.
                actionName == "INTERNAL_LINK" -> {
                    if (actionType == "voucher") {
                        if (isSignedIn()) {
                            // A non-empty value is passed on as the voucher user id. An empty
                            // value sends the user home with the redeem-success origin instead.
                            if (actionValue.isNotEmpty()) {
                                (viewModel.promotionData.value)?.let { promotion ->
                                    val promotionEntity = PromotionEntity(
                                        promotion.id.orEmpty(),
                                        promotion.image,
                                        promotion.name,
                                        promotion.description,
                                        promotion.redirectUrl,
                                        null,
                                        null,
                                        null
                                    )
                                    // The last three PromotionEntity fields are passed as null, so
                                    // only id, image, name, description and redirect URL reach the
                                    // voucher screen.
                                    Intent(this, VoucherDetailActivity::class.java).apply {
                                        putVoucherUserId(actionValue)
                                        putOpenFrom("OPEN_FROM_PROMO_DETAIL")
                                        putPromotion(promotionEntity)
                                    }.run {
                                        startActivity(this)
                                    }
                                }
                            } else {
                                // This changes the activity's own launch intent before handing it
                                // to openHome, so the extra stays on it afterwards.
                                getIntent().apply {
                                    putOpenFrom("OPEN_FROM_REDEEM_SUCCESS")
                                }.run {
                                    openHome(this)
                                }
                            }
                        } else {
                            openLogin(from = "OPEN_FROM_PROMO_DETAIL")
                        }
                    }
                }
                redirectActionValues.isNotEmpty() -> {
                    // Any non-internal action value is opened as a URI through ACTION_VIEW.
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(actionValue))
                    startActivity(intent)
                }
            }
        }
    }

    private fun setupToolbar() {
        // The listener is this activity, so the tap is handled by onClick below.
        findViewById<ImageView>(R.id.ivNavBack).setOnClickListener(this)
        findViewById<AppCompatTextView>(R.id.tvHeaderNav)
            .apply {
                setText(R.string.general_home_ongoingpromo_detail_headernav)
                applyTitleStyle()
            }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.loading.observe(this) { isLoading ->
            if (isLoading) {
                skeleton.showSkeleton()
            } else {
                skeleton.showOriginal()
            }
        }

        viewModel.promotionData.observe(this, NonNullObserver { promotion ->
            bindPromotion(promotion)
        })
        // The value is inverted, so the button is disabled while order types are still loading and
        // enabled once loading is false.
        viewModel.orderTypesLoading.observe(this, NonNullObserver { isEnable ->
            findViewById<MaterialButton>(R.id.buttonStartOrder).apply {
                isEnable.not().let {
                    setEnabled(it)
                }
            }
        })

        viewModel.orderTypes.observe(this, NonNullObserver {
        })
    }

    /**
     * Only one of the two action buttons can be visible. With showButton true, a non-empty
     * redirectUrl shows the voucher button and an empty or null one shows the start-order button.
     * With showButton false, both are hidden.
     */
    private fun bindPromotion(promotion: PromotionResponseData) {
        findViewById<MaterialButton>(R.id.buttonMyVoucher)
            .run {
                setEnabled(true)
            }
        findViewById<TextView>(R.id.tvPromoTitle).text = promotion.title
        findViewById<TextView>(R.id.tvPromoContent).text = promotion.content
        findViewById<ImageView>(R.id.ivPromoBanner)
            .loadRounded(
                promotion.image,
                placeholderRes = R.drawable.ic_placeholder_promo
            )

        findViewById<MaterialButton>(R.id.buttonMyVoucher)
            .apply {
                val isShowButtonEnabled =
                    promotion.showButton && promotion.redirectUrl.isNullOrEmpty().not()
                isVisible = isShowButtonEnabled
            }

        findViewById<MaterialButton>(R.id.buttonStartOrder)
            .apply {
                val isShowButtonEnabled =
                    promotion.showButton && promotion.redirectUrl.isNullOrEmpty()
                isVisible = isShowButtonEnabled
            }
    }

    private fun showOrderTypes() {
        // A null list becomes an empty array, so the sheet still opens with no choices.
        val orderTypes = viewModel.orderTypes.value ?: emptyList()
        OrderTypeBottomSheet
            .newInstance(orderTypes.toTypedArray())
            .apply { setStyle(DialogFragment.STYLE_NORMAL, R.style.BaseBottomSheetDialogTheme) }
            .run { show(supportFragmentManager, OrderTypeBottomSheet::class.java.simpleName) }
    }

    /**
     * This routes the toolbar back-arrow tap set in setupToolbar. The base class handling runs
     * first.
     */
    override fun onClick(v: View?) {
        super.onClick(v)
        when (v?.id) {
            R.id.ivNavBack -> onBackPressed()
        }
    }

    /**
     * The action-bar home item also triggers back. The base implementation's result is returned
     * for every item.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }
}
