/*
 * Screen that lists order types in a horizontal RecyclerView and acts on the one the user taps.
 * Setup starts from showLoadingAnimation, which reads the intent extras, builds the toolbar and
 * adapter, then observes view-model LiveData. The loading value toggles a skeleton placeholder,
 * and orderTypes feeds the adapter. Depending on the flags, the list comes either from the view
 * model's fetch or from two hard-coded entries. A tap either returns the chosen entity as the
 * activity result or opens a follow-up screen for its type.
 */
package com.cymero.mobile.presentation.ordertype

import android.view.View
import android.widget.ImageView

import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.faltenreich.skeletonlayout.Skeleton
import com.faltenreich.skeletonlayout.applySkeleton

import com.cymero.mobile.R
import com.cymero.mobile.domain.ordertype.entity.OrderTypeEntity
import com.cymero.mobile.extension.addSpacingDecoration
import com.cymero.mobile.extension.applyTitleStyle
import com.cymero.mobile.extension.horizontalLayoutManager
import com.cymero.mobile.extension.openNearbyOutlet
import com.cymero.mobile.extension.openSearchAddress
import com.cymero.mobile.extension.openSearchAddressFromCatering
import com.cymero.mobile.presentation.common.base.NonNullObserver
import com.cymero.mobile.presentation.ordertype.OrderType.CateringOrderType
import com.cymero.mobile.presentation.ordertype.OrderType.DeliveryOrderType
import com.cymero.mobile.presentation.ordertype.OrderType.PickUpOrderType
import com.cymero.mobile.utils.AnalyticsTracker

import app.ids.ViewIds

class SelectOrderTypeActivity : HiltSelectOrderTypeActivity<SelectOrderViewModel>() {

    private lateinit var orderTypeAdapter: OrderTypeAdapter

    private var showAllOrderTypes = false
    private var showOrderTypeGroupOnly = false
    private var logEventOnSelect = false
    private var outletCode = ""

    private var finishOnSelect = true

    private val eventLogger by lazy { AnalyticsTracker() }

    /**
     * Reuses the launching intent as the result, so the caller gets back its own extras with the
     * chosen entity added under orderType.
     */
    private fun finishWithResult(entity: OrderTypeEntity) {
        intent.putExtra("orderType", entity)
        setResult(RESULT_OK, intent)
        finish()
    }

    override fun createViewModel(): SelectOrderViewModel {
        val viewModel: SelectOrderViewModel by viewModels()
        return viewModel
    }

    override fun getLayoutId(): Int = R.layout.activity_select_order_type

    /**
     * Lazy so the RecyclerView lookup happens on first use rather than at construction, before any
     * content view exists; the skeleton shows six placeholder rows.
     */
    private val skeletonLayout: Skeleton by lazy {
        findViewById<RecyclerView>(ViewIds.recyclerViewOrderType)
            .applySkeleton(R.layout.skeleton_layout_component_list_item_order_type, 6)
    }

    override fun showLoadingAnimation() {
        super.showLoadingAnimation()
        // Extras are read first so the flags below are set, and setupViews must run before
        // observeOrderTypes because the orderTypes observer submits to orderTypeAdapter, a
        // lateinit that setupViews assigns.
        readIntentExtras()
        setupViews()
        observeOrderTypes()

        // With SHOW_ALL set nothing is fetched; the two default entries appear only if
        // SHOW_ORDER_TYPE_GROUP_ONLY is also set, otherwise the list stays empty.
        if (showAllOrderTypes) {
            showGroupOnlyOrderTypes()
        } else {
            viewModel.fetchOrderTypes()
        }
    }

    private fun observeOrderTypes() {
        viewModel.loading.observe(
            this,
            NonNullObserver { loading ->
                if (loading) {
                    skeletonLayout.showSkeleton()
                } else {
                    skeletonLayout.showOriginal()
                }
            }
        )

        viewModel.orderTypes.observe(
            this,
            NonNullObserver { items ->
                orderTypeAdapter.submitList(items)
            }
        )
    }

    private fun readIntentExtras() {
        // A missing OUTLET_CODE extra throws, so callers must always supply it.
        outletCode =
            intent.getStringExtra("OUTLET_CODE") ?: throw IllegalArgumentException("Required value was null.")
        showOrderTypeGroupOnly = intent.getBooleanExtra("SHOW_ORDER_TYPE_GROUP_ONLY", false)
        showAllOrderTypes = intent.getBooleanExtra("SHOW_ALL", false)
        // Defaults to true: unless a caller opts out, a tap ends the screen with a result.
        finishOnSelect = intent.getBooleanExtra("FINISH_ON_SELECT", true)
        logEventOnSelect = intent.getBooleanExtra("LOG_EVENT_ON_SELECT_ORDER_TYPE", false)
    }

    private fun showGroupOnlyOrderTypes() {
        if (showOrderTypeGroupOnly) {
            showDefaultOrderTypes()
        }
    }

    private fun showDefaultOrderTypes() {
        // Both entries pass true for the two positional flags and use the DeliveryOrderType and
        // PickUpOrderType values themselves, with their own serveType and groupCode.
        val entities = listOf(
            OrderTypeEntity(
                DeliveryOrderType.serveType,
                true,
                true,
                orderTypeGroup = DeliveryOrderType.groupCode,
                type = DeliveryOrderType
            ),
            OrderTypeEntity(
                PickUpOrderType.serveType,
                true,
                true,
                orderTypeGroup = PickUpOrderType.groupCode,
                type = PickUpOrderType
            )
        )
        orderTypeAdapter.submitList(entities)
    }

    private fun onBackClicked(view: View) {
        onBackPressed()
    }

    private fun setupToolbar() {
        findViewById<AppCompatTextView>(ViewIds.tvHeaderNav).apply {
            applyTitleStyle()
            setText(R.string.title_lets_start_ordering)
        }
        findViewById<ImageView>(ViewIds.ivNavBack).run {
            isVisible = true
            setOnClickListener(::onBackClicked)
        }
    }

    private fun setupViews() {
        setupToolbar()
        setupRecyclerViewOrderType()
    }

    private fun setupRecyclerViewOrderType() {
        orderTypeAdapter = OrderTypeAdapter.create { orderTypeEntity ->
            onSelectedOrderType(orderTypeEntity)
        }

        findViewById<RecyclerView>(ViewIds.recyclerViewOrderType).apply {
            layoutManager = horizontalLayoutManager()
            adapter = orderTypeAdapter
            addSpacingDecoration(R.dimen.space_8)
        }
    }

    private fun onSelectedOrderType(orderTypeEntity: OrderTypeEntity) {
        val ot = orderTypeEntity.type
        if (logEventOnSelect) {
            eventLogger.selectOrderType(ot)
        }
        // Logging runs first, so a tap is tracked either way; when not finishing, the activity is
        // not closed here, and types other than the three checked below are ignored.
        if (finishOnSelect) {
            finishWithResult(orderTypeEntity)
        } else when (ot) {
            is DeliveryOrderType -> {
                this.openSearchAddress()
            }

            is PickUpOrderType -> {
                this.openNearbyOutlet(ot)
            }

            is CateringOrderType -> {
                this.openSearchAddressFromCatering()
            }

            else -> Unit
        }
    }
}
