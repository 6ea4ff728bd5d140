package com.cymero.mobile.presentation.component

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.binding.LayoutComponentItemSelectionBinding
import app.ids.StyleableIds

/**
 * Item of choosing which can be selected.
 */
class ItemSelection @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

            /**
             * Declared before the setters and the init block so that `binding` exists when they
             * first run. Inflating with attach set to true makes the layout root a child of this
             * view.
             */
            private val binding = LayoutComponentItemSelectionBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * 1. Get the icon shown in the item.
     * 2. Set the icon shown in the item.
     */
    var icon: Drawable? = null
        set(value) {
            field = value
            binding.iconImage.setImageDrawable(value)
        }

    /**
     * 1. Get the text shown in the item.
     * 2. Set the text shown in the item.
     */
    var text: String = ""
        set(value) {
            field = value
            binding.textLabel.text = value
        }

    private var checkmarkVisible: Boolean = false

    /**
     * Set if the checkmark icon on the right is shown.
     */
    fun showCheckmark(visible: Boolean) {
        checkmarkVisible = visible
        // GONE rather than INVISIBLE, so a hidden checkmark takes no space in the row.
        binding.checkmarkImage.visibility = if (checkmarkVisible) VISIBLE else GONE
    }

    init {
        // Attribute indices used here are 0 for text, 1 for icon and 2 for checkmark visibility.
        // The checkmark defaults to hidden.
        val array = context.theme.obtainStyledAttributes(
                attrs,
                StyleableIds.ItemSelection,
                defStyleAttr,
                0
        )

        try {
            // A missing text attribute gives null, which becomes an empty label.
            text = array.getString(0).orEmpty()
            icon = array.getDrawable(1)
            showCheckmark(array.getBoolean(2, false))
        } finally {
            // Recycled in `finally` so the typed array is released even if reading an attribute
            // throws.
            array.recycle()
        }
    }
}
