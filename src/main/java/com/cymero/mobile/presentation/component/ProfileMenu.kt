package com.cymero.mobile.presentation.component

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.binding.LayoutComponentProfileMenuBinding
import app.ids.StyleableIds
import com.cymero.mobile.R
import com.cymero.mobile.extension.getViewColor

/**
 * Item of profile menu.
 */
class ProfileMenu @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

            /**
             * Must come before the init block, which sets properties whose setters touch
             * `binding`.
             */
            private val binding = LayoutComponentProfileMenuBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * 1. Get the icon shown in the profile menu.
     * 2. Set the icon shown in the profile menu.
     */
    var icon: Drawable? = null
        set(value) {
            field = value
            binding.iconImage.setImageDrawable(field)
        }

    /**
     * 1. Get the text shown in the profile menu.
     * 2. Set the text shown in the profile menu.
     */
    var text: String = ""
        set(value) {
            field = value
            binding.textView.text = field
        }

    init {
        // Attribute indices are 0 for icon, 1 for text color, 2 for text, 3 for icon tint and 4
        // for chevron visibility.
        val array = context.theme.obtainStyledAttributes(
                attrs,
                StyleableIds.ProfileMenu,
                defStyleAttr,
                0
        )
        // The same fallback color is used for both the text color and the icon tint when the
        // layout omits them.
        val defaultColor = getViewColor(R.color.gray_4d4d4d)

        try {
            icon = array.getDrawable(0)
            text = array.getString(2).orEmpty()
            binding.textView.setTextColor(array.getColor(1, defaultColor))
            binding.iconImage.setColorFilter(array.getColor(3, defaultColor))
            // The chevron is shown unless the layout sets this attribute to false.
            binding.chevronImage.visibility = if (array.getBoolean(4, true)) VISIBLE else GONE
        } finally {
            array.recycle()
        }
    }
}
