/*
 * Custom row view that shows one order type as an icon and a label chosen from orderType, plus a
 * coming-soon ribbon shown while available is false. The initial type comes from a styled XML
 * attribute. After that, setting either property redraws all three parts through refresh. A posted
 * step then forces full width and wrapped height once the view has layout params.
 */
package com.cymero.mobile.presentation.ordertype

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout

import app.binding.LayoutComponentListItemOrderTypeBinding
import app.ids.StyleableIds

import com.cymero.mobile.R
import com.cymero.mobile.presentation.ordertype.OrderType.BirthdayPartyOrderType
import com.cymero.mobile.presentation.ordertype.OrderType.CateringOrderType
import com.cymero.mobile.presentation.ordertype.OrderType.DeliveryOrderType
import com.cymero.mobile.presentation.ordertype.OrderType.PickUpOrderType
import com.cymero.mobile.presentation.ordertype.OrderType.PickUpOrderType.DineInOrderType
import com.cymero.mobile.presentation.ordertype.OrderType.PickUpOrderType.DriveThruOrderType
import com.cymero.mobile.presentation.ordertype.OrderType.PickUpOrderType.TakeAwayOrderType

class ListItemOrderType @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Property initializers assign the backing field directly, so this default does not call
     * refresh before binding exists.
     */
    var orderType: OrderType = DeliveryOrderType
        set(value) {
            field = value
            refresh()
        }
    var available: Boolean = true
        set(value) {
            field = value
            refresh()
        }

    private val binding = LayoutComponentListItemOrderTypeBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    /**
     * Must stay below binding: assigning orderType here runs the setter, which calls refresh and
     * reads binding.
     */
    init {
        // Read attrs; index 0 holds the order type code
        val typedArray = context.theme.obtainStyledAttributes(attrs, StyleableIds.ListItemOrderType, defStyleAttr, 0)
        try {
            // Falls back to code 1 when the attribute is absent; fromId turns the code into an
            // OrderType.
            val orderTypeCode = typedArray.getInt(0, 1)
            orderType = OrderType.fromId(orderTypeCode)
        } finally {
            typedArray.recycle()
        }

        applyLayoutParamsAfterLayout()
        refresh()
    }

    private fun applyLayoutParamsAfterLayout() {
        // Deferred with post so the layoutParams a parent assigns when adding the view are in
        // place; the cast in matchParentWidth throws if they are still null when this runs.
        post { matchParentWidth() }
    }

    private fun refresh() {
        updateOrderTypeIcon()
        updateLabel()
        updateRibbonVisibility()
    }

    private fun updateOrderTypeIcon() {
        // The when takes the first matching is check, so a PickUpOrderType that matches none of
        // the earlier branches falls through to the take-away icon.
        val drawableRes = when (orderType) {
            is DeliveryOrderType -> R.drawable.ic_order_type_delivery_new
            is TakeAwayOrderType -> R.drawable.ic_order_type_take_away_new
            is DineInOrderType -> R.drawable.ic_order_type_dine_in_new
            is DriveThruOrderType -> R.drawable.ic_order_type_drive_thru_new
            is CateringOrderType -> R.drawable.ic_order_type_catering_new
            is BirthdayPartyOrderType -> R.drawable.ic_order_type_birthday_party_new
            is PickUpOrderType -> R.drawable.ic_order_type_take_away_new
        }
        binding.orderTypeIcon.setImageResource(drawableRes)
    }

    private fun updateLabel() {
        binding.orderTypeNameText.setText(orderType.textRes)
    }

    private fun updateRibbonVisibility() {
        binding.ribbonComingSoonImage.visibility =
            if (available) View.GONE else View.VISIBLE
    }

    override fun onViewAdded(child: View?) {
        super.onViewAdded(child)
    }

    private fun ListItemOrderType.matchParentWidth() {
        layoutParams = (layoutParams as ViewGroup.LayoutParams).apply {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
    }
}
