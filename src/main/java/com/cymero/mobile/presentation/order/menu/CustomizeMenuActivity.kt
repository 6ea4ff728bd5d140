/*
 * Lets the user adjust the quantity and set-item choices of one shopping-cart menu before saving
 * it back. onCreate reads the Extras, builds a horizontal list and asks the view model for the
 * cart menu by id. The view model's addMenuEvent is passed back into initMenu together with the
 * Extras values. Each menu emission then refills two adapters joined in a ConcatAdapter: the menu
 * shown as one order row with quantity controls, followed by its set-item groups. Every quantity
 * or modifier change calls into the view model and then calculatePrice, whose result is pushed
 * into the order row.
 */
package com.cymero.mobile.presentation.order.menu

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.ids.ViewIds
import app.preferences.AppPreferences
import com.google.android.material.button.MaterialButton
import com.cymero.mobile.R
import com.cymero.mobile.domain.common.entity.FilterEntity
import com.cymero.mobile.domain.menu.entity.CalculateOrderEntity
import com.cymero.mobile.domain.menu.entity.MenuEntity
import com.cymero.mobile.domain.menu.entity.MenuSetItem
import com.cymero.mobile.extension.addSpacingDecoration
import com.cymero.mobile.extension.applyTitleStyle
import com.cymero.mobile.extension.horizontalLayoutManager
import com.cymero.mobile.extension.showConfirmBottomSheet
import com.cymero.mobile.extension.showCautionDialog
import com.cymero.mobile.extension.showFilterBottomSheet
import com.cymero.mobile.extension.showInfoBottomSheet
import com.cymero.mobile.extension.showMaxItemsDialog
import com.cymero.mobile.extension.showMaxPnpItemsDialog
import com.cymero.mobile.presentation.common.TrackingSelectItemData
import com.cymero.mobile.presentation.order.review.adapter.OrderReviewAdapter
import com.cymero.mobile.presentation.ordertype.OrderType
import com.cymero.mobile.presentation.ordertype.OrderType.CateringOrderType
import com.cymero.mobile.presentation.ordertype.OrderType.DeliveryOrderType
import com.cymero.mobile.presentation.ordertype.OrderType.PickUpOrderType
import com.cymero.mobile.presentation.ordertype.OrderType.PickUpOrderType.DriveThruOrderType
import com.cymero.mobile.utils.AnalyticsTracker
import com.cymero.mobile.utils.resolveOrderLimit
import java.io.Serializable
import javax.inject.Inject
import customize.CustomizeMenuItem

class CustomizeMenuActivity : HiltCustomizeMenuActivity<CustomizeMenuViewModel>() {
    @Inject
    lateinit var trackUtils: AnalyticsTracker

    @Inject
    lateinit var sharedPrefs: AppPreferences

    /**
     * Serializable payload read from the "extras" intent key. isResetMenuSetItems defaults to true
     * only when changeQuantityType is Reset, unless the caller passes a value.
     */
    data class Extras(
        val outletCode: String,
        val orderType: OrderType,
        val changeQuantityType: ChangeQuantityType,
        val customQuantity: Int,
        val totalQuantity: Int,
        val menuId: Long = UNSET_MENU_ID,
        val isFromRebuy: Boolean = false,
        val isResetMenuSetItems: Boolean = changeQuantityType is ChangeQuantityType.Reset
    ) : Serializable {
        /**
         * The subtypes are objects checked with `is`, which compares types. This keeps the checks
         * working after serialization even if the instance read back is a new object.
         */
        sealed class ChangeQuantityType: Serializable {
            object Reset : ChangeQuantityType()
            object Decrease : ChangeQuantityType()
            object Increase : ChangeQuantityType()
            object Custom : ChangeQuantityType()
        }
        companion object  {
            /**
             * Default for menuId when none is given; it is passed unchanged to getShoppingCartMenu
             * and returned as "MENU_ID".
             */
            const val UNSET_MENU_ID = -1L
        }
    }

    /**
     * Set only in readExtras; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var extras: Extras

    private lateinit var customizeMenuAdapter: CustomizeMenuAdapter
    private lateinit var menuAdapter: OrderReviewAdapter
    /**
     * Shows menuAdapter's single order row first, then every customizeMenuAdapter row, in one
     * RecyclerView.
     */
    private lateinit var concatAdapter: ConcatAdapter

    override fun getLayoutId() = R.layout.activity_customize_menu

    override fun createViewModel(): CustomizeMenuViewModel {
        // The viewModels delegate returns the activity-scoped instance, so the same view model
        // survives configuration changes.
        val model by viewModels<CustomizeMenuViewModel>()
        return model
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // readExtras must come before setupViews, because setupConcatAdapter reads
        // extras.orderType for the order limit and the customize adapter. loadMenu comes last so
        // the adapters exist when the menu arrives.
        readExtras()
        setupViews()
        loadMenu()
        trackUtils.viewItem(extras.orderType)
    }

    private fun readExtras() {
        // A missing extra yields null, and the non-null cast then throws, so the caller must
        // always supply Extras.
        extras = intent.getSerializableExtra("extras") as Extras
        viewModel.orderType = extras.orderType
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // A null menu is ignored; each non-null emission replaces the contents of both adapters.
        viewModel.menu.observe(this) { menu ->
            menu?.let {
                submitMenu(menu)
                submitCustomSetItems(menu.customMenuSetItems)
            }
        }
        viewModel.addMenuEvent.observe(this) { event ->
            viewModel.initMenu(
                menu = event,
                outletCode = extras.outletCode,
                quantity = extras.totalQuantity,
                cateringQuantity = extras.customQuantity,
                changeQuantityType = extras.changeQuantityType,
                isRebuy = extras.isFromRebuy,
                isResetMenuSetItems = extras.isResetMenuSetItems
            )
        }
        viewModel.price.observe(this) { price ->
            menuAdapter.setCustomPrice(price)
        }
        // When the order row reports its limit, the menu is reloaded to drop the rejected change.
        // A dialog matching the order type is then shown.
        viewModel.maxQuantityEvent.observe(this) {
            viewModel.refreshMenu()
            showOrderTypeInfo()
        }
        viewModel.removeMenuEvent.observe(this) { menu ->
            viewModel.updateShoppingCartMenu(menu)
        }

        viewModel.clearEvent.observe(this) {
            showConfirmDialog()
        }
        // The screen finishes with a result only when this event fires, not directly from the
        // continue button.
        viewModel.snackbarEvent.observe(this) {
            returnResult()
        }
    }

    private fun loadMenu() {
        viewModel.getShoppingCartMenu(extras.menuId)
    }

    private fun submitMenu(menu: MenuEntity) {
        // Wraps the menu in a one-item list of OrderItem so OrderReviewAdapter can render it. The
        // price it then calculates reaches the row through the price observer.
        menuAdapter.submitList(listOf(
            CalculateOrderEntity.OrderItem(
                quantity = menu.quantity,
                name = menu.name,
                description = menu.description,
                price = menu.price,
                menuGroupCode = menu.menuGroupCode,
                menuItemCode = menu.menuItemCode,
                isMenuSet = menu.isMenuSet,
                isCustomActive = menu.isCustomActive,
                imageURL = menu.imageURL,
                thumbnail = menu.thumbnailURL
            )
        ))
        viewModel.calculatePrice()
    }

    private fun submitCustomSetItems(list: List<List<MenuSetItem>>) {
        // Catering hides the first set-item group. For example, three groups show only the last
        // two, and an empty list stays empty.
        val filteredList: List<List<MenuSetItem>> = when(extras.orderType) {
            is CateringOrderType -> {
                list.drop(1)
            }
            else -> {
                list
            }
        }
        customizeMenuAdapter.submitList(CustomizeMenuItem.createItems(filteredList))
    }
    private fun setupViews() {
        setupHeader()
        setupConcatAdapter()
        setupButtons()
    }

    private fun setupButtons() {
        findViewById<MaterialButton>(ViewIds.button_cancel).setOnClickListener(object : View.OnClickListener {
            // Per-listener debounce. It starts at 0, so the first tap passes unless the device
            // booted under a second ago.
            private var lastClickTime = 0L

            override fun onClick(v: View) {
                // Ignore repeated taps within one second
                if (SystemClock.elapsedRealtime() - lastClickTime < 1000L) return
                trackUtils.logEvent(
                    if(extras.orderType is PickUpOrderType) "clickpnp" else "clickhmd",
                    if(extras.orderType is PickUpOrderType) "PNP - Menu order" else "HMD - Menu order",
                    "click cancel button on customize"
                )
                finish()
                lastClickTime = SystemClock.elapsedRealtime()
            }
        })
        findViewById<MaterialButton>(ViewIds.button_continue).setOnClickListener(object : View.OnClickListener {
            private var lastClickTime = 0L

            override fun onClick(v: View) {
                // Ignore repeated taps within one second
                if (SystemClock.elapsedRealtime() - lastClickTime < 1000L) return
                // If no menu is loaded nothing is tracked or saved, yet the debounce time is still
                // updated.
                viewModel.menu.value?.also(::trackCustomizedMenu)?.also {
                    viewModel.updateShoppingCartMenu(it)
                }
                lastClickTime = SystemClock.elapsedRealtime()
            }
        })
    }

    /**
     * For each set item with a non-blank originalItemCode, finds the modifier whose code equals
     * the item's current menuSetItemCode and records its code and name. Items with no matching
     * modifier are skipped, so the list can be empty.
     */
    private fun trackCustomizedMenu(menu: MenuEntity) {
        val items = mutableListOf<TrackingSelectItemData>()
        menu.customMenuSetItems.forEach { set ->
            set.forEach { item ->
                if (item.originalItemCode.isBlank().not()) {
                    item.modifiers.find { modifier ->
                        modifier.modifierItemCode == item.menuSetItemCode
                    }?.let { modifier ->
                        items.add(
                            TrackingSelectItemData(
                                modifier.modifierItemCode,
                                modifier.name.toString()
                            )
                        )
                    }
                }
            }
        }
        trackUtils.selectItem(menu.name, menu.menuItemCode, items)
    }

    /**
     * First-menu catering with a quantity below maxQuantity only asks to clear the customization,
     * and the quantity is untouched. A rebuy with quantity above 0 applies the change only inside
     * the showCautionDialog callback. Any other case, including a rebuy with 0, goes straight to
     * checkAndChangeQuantity.
     */
    private fun handleQuantityChange(menu: CalculateOrderEntity.OrderItem, quantity: Int) {
        val actualMenu = viewModel.menu.value ?: return
        if (actualMenu.isFirstMenuCatering && quantity < viewModel.maxQuantity) {
            showConfirmDialog()
        } else if (extras.isFromRebuy && quantity > 0) {
            showCautionDialog({
                viewModel.changeQuantity(quantity, extras.totalQuantity, menu.quantity)
                viewModel.calculatePrice()
            })
        } else {
            viewModel.checkAndChangeQuantity(quantity, extras.totalQuantity, menu.quantity)
            viewModel.calculatePrice()
        }
    }

    /**
     * On a rebuy with quantity 2 or more, the decrease waits for the caution callback. Otherwise,
     * for example a rebuy at quantity 1, validateCustomMenu runs instead of decreaseQuantity.
     */
    private fun handleDecrease() {
        val actualMenu = viewModel.menu.value ?: return
        if (extras.isFromRebuy && actualMenu.quantity > 1) {
            showCautionDialog({
                viewModel.decreaseQuantity()
                viewModel.calculatePrice()
            })
        } else {

            viewModel.validateCustomMenu()
            viewModel.calculatePrice()
        }
    }

    /**
     * A rebuy increases the quantity only after the caution callback. Otherwise openCustomizeMenu
     * handles the increase.
     */
    private fun handleIncrease() {
        if (extras.isFromRebuy) {
            showCautionDialog({
                viewModel.increaseQuantity()
                viewModel.calculatePrice()
            })
        } else {

            viewModel.openCustomizeMenu()
            viewModel.calculatePrice()
        }
    }

    private fun setupConcatAdapter() {
        menuAdapter = OrderReviewAdapter(
            menuMode = 3,
            onIncreaseMenuClick = {
                handleIncrease()
            },
            onDecreaseMenuClick = {
                handleDecrease()
            },
            onCustomQuantity = { menu, quantity ->
                handleQuantityChange(menu, quantity)
            },
            onReachMaxLimit = { viewModel.maxQuantityEvent.setValueSafely() },
            diffUtil = object : DiffUtil.ItemCallback<CalculateOrderEntity.OrderItem>() {
                // Rows count as the same item when both item code and group code match.
                override fun areItemsTheSame(
                    oldItem: CalculateOrderEntity.OrderItem,
                    newItem: CalculateOrderEntity.OrderItem
                ): Boolean {
                    return oldItem.menuItemCode == newItem.menuItemCode
                            && oldItem.menuGroupCode == newItem.menuGroupCode
                }

                // Always false, so every submitList rebinds the row and refreshes its price and
                // quantity.
                override fun areContentsTheSame(
                    oldItem: CalculateOrderEntity.OrderItem,
                    newItem: CalculateOrderEntity.OrderItem
                ) = false
            }
        ).also { it.maxQuantity = resolveOrderLimit(sharedPrefs, extras.orderType.orderType) }
        customizeMenuAdapter = CustomizeMenuAdapter(
            onCustomizeMenuClick = { customize, item, groupPosition ->
                showModifierPicker(customize, item, groupPosition)
            },
            orderType = extras.orderType
        )
        concatAdapter = ConcatAdapter(menuAdapter, customizeMenuAdapter)

        findViewById<RecyclerView>(ViewIds.recycler_view_customize_menu).apply {
            layoutManager = horizontalLayoutManager()
            adapter = concatAdapter
            // With no animator, the forced rebinds on each submission do not animate.
            itemAnimator = null
            addSpacingDecoration(
                R.dimen.space_8
            )
        }
    }

    private fun setupHeader() {
        findViewById<AppCompatTextView>(ViewIds.tvHeaderNav).apply {
            setText(R.string.ordermenu_customize_1qty_idle_headernav)
            applyTitleStyle()
        }
        findViewById<ImageView>(ViewIds.ivNavBack).setOnClickListener(object : View.OnClickListener {
            private var lastClickTime = 0L

            override fun onClick(v: View) {
                // Ignore repeated taps within one second
                if (SystemClock.elapsedRealtime() - lastClickTime < 1000L) return
                onBackPressed()
                lastClickTime = SystemClock.elapsedRealtime()
            }
        })
    }

    private fun returnResult() {
        val returnIntent = Intent()
        // Returns the menuId the screen was opened with, which is UNSET_MENU_ID if the caller gave
        // none.
        returnIntent.putExtra("MENU_ID", extras.menuId)
        setResult(Activity.RESULT_OK, returnIntent)
        finish()
    }

    private fun showConfirmDialog() {
        // Only a confirmation in the sheet clears the custom menu; dismissing it changes nothing.
        showConfirmBottomSheet {
            viewModel.clearCustomMenu()
        }
    }

    private fun showOrderTypeInfo() {
        // Drive-thru and pick-up share the pick-up limit dialog, delivery has its own, catering
        // shows an info sheet and other types show nothing.
        when (extras.orderType) {
            is DriveThruOrderType -> showMaxPnpItemsDialog(supportFragmentManager)
            is DeliveryOrderType -> showMaxItemsDialog(supportFragmentManager)
            is PickUpOrderType -> showMaxPnpItemsDialog(supportFragmentManager)
            is CateringOrderType -> showInfoBottomSheet()
            else -> Unit
        }
    }

    private fun showModifierPicker(
        customize: CustomizeMenuItem,
        item: MenuSetItem,
        groupPosition: Int
    ) {
        // Each modifier becomes a FilterEntity keyed by its code and labelled with its name and
        // price, and the modifier itself is kept as data. The picked entry's data replaces the set
        // item in its group, and the price is then recalculated.
        val items = item.modifiers.map { modifier ->
            FilterEntity(modifier.modifierItemCode, modifier.getNameWithPrice(), modifier)
        }
        showFilterBottomSheet(items) { filter ->
            viewModel.replaceMenuSetItem(customize, item, filter.data, groupPosition)
            viewModel.calculatePrice()
        }
    }
}
