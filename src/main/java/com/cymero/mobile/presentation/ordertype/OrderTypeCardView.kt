/*
 * A card that shows one order type's icon and label, with a left margin and a coming-soon ribbon
 * that depend on availability. Setting orderType or available re-runs refresh, which updates all
 * four parts together. The adapter makes two such assignments per bind, so each bind refreshes the
 * card twice. The starting type comes from the first styled attribute, read as an id through
 * OrderType.fromId.
 */
package com.cymero.mobile.presentation.ordertype

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.CardOrderTypeBinding
import com.cymero.mobile.R
import com.cymero.mobile.extension.getViewDimensionPixelSize
import app.ids.StyleableIds

class OrderTypeCardView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: CardOrderTypeBinding

    var orderType: OrderType = OrderType.DeliveryOrderType
        set(value) {
            field = value
            refresh()
        }

    var available: Boolean = true
        set(value) {
            field = value
            refresh()
        }

    init {
        val inflater = LayoutInflater.from(context)
        // The binding must exist before orderType is assigned below, because that setter calls
        // refresh, which reads the binding.
        binding = CardOrderTypeBinding.inflate(inflater, this, true)

        context.theme.obtainStyledAttributes(
                attrs,
                StyleableIds.CardOrderType,
                defStyleAttr,
                0
        ).apply {
            try {
                // first attribute holds the order type id
                orderType = OrderType.fromId(getInt(0, 1))
            } finally {
                recycle()
            }
        }

        refresh()
    }

    /**
     * The cast needs cardOrderType's parent to supply MarginLayoutParams. Assigning layoutParams
     * back is what makes the new margin take effect.
     */
    private fun updateMargin() = with (binding.cardOrderType) {
        val layoutParams = this.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.leftMargin = this@OrderTypeCardView.getViewDimensionPixelSize(
                if (available) R.dimen.space_6 else R.dimen.space_9
        )
        this.layoutParams = layoutParams
    }

    private fun refresh() {
        updateMargin()
        updateIcon()
        updateLabel()
        updateRibbon()
    }

    private fun updateIcon() {
        // The specific pick-up objects come before the generic branch, and the generic pick-up
        // borrows the take-away icon.
        @DrawableRes val imageRes = when (orderType) {
            is OrderType.DeliveryOrderType -> R.drawable.ic_order_type_delivery_new
            is OrderType.PickUpOrderType.TakeAwayOrderType -> R.drawable.ic_order_type_take_away_new
            is OrderType.PickUpOrderType.DineInOrderType -> R.drawable.ic_order_type_dine_in_new
            is OrderType.PickUpOrderType.DriveThruOrderType -> R.drawable.ic_order_type_drive_thru_new
            is OrderType.CateringOrderType -> R.drawable.ic_order_type_catering_new
            is OrderType.BirthdayPartyOrderType -> R.drawable.ic_order_type_birthday_party_new
            is OrderType.PickUpOrderType -> R.drawable.ic_order_type_take_away_new
        }
        binding.imageViewOrderTypeIcon.setImageResource(imageRes)
    }

    private fun updateLabel() {
        // Same ordering as updateIcon. Only the generic pick-up uses order_type_group_pay_n_pick,
        // the same label OrderType.textRes gives it.
        @StringRes val labelRes = when (orderType) {
            is OrderType.DeliveryOrderType -> R.string.untranslatable_order_type_delivery
            is OrderType.PickUpOrderType.TakeAwayOrderType -> R.string.untranslatable_order_type_take_away
            is OrderType.PickUpOrderType.DineInOrderType -> R.string.untranslatable_order_type_dine_in
            is OrderType.PickUpOrderType.DriveThruOrderType -> R.string.untranslatable_order_type_drive_thru
            is OrderType.CateringOrderType -> R.string.untranslatable_order_type_catering
            is OrderType.BirthdayPartyOrderType -> R.string.untranslatable_order_type_birthday_party_short
            is OrderType.PickUpOrderType -> R.string.order_type_group_pay_n_pick
        }
        binding.textOrderTypeName.setText(labelRes)
    }

    private fun updateRibbon() {
        // The ribbon shows only for unavailable types, which also get the wider margin in
        // updateMargin.
        binding.ribbonComingSoon.visibility = if (available) View.GONE else View.VISIBLE
    }
}
