/*
 * A clickable dropdown field built as a FlexboxLayout that inflates its own content and attaches
 * it to itself. Its text comes from the first styleable attribute at creation and can be changed
 * later. The enabled state and click listeners are passed on to the inflated root, and disabling
 * the view hides the dropdown icon.
 */
package com.cymero.mobile.presentation.component

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.ColorRes
import app.binding.DropdownComponentBinding
import app.ids.StyleableIds
import com.google.android.flexbox.FlexboxLayout
import com.cymero.mobile.extension.getViewColor

class Dropdown @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FlexboxLayout(context, attrs, defStyleAttr) {
    private val binding = DropdownComponentBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Runs after binding is initialized, which the text setter needs. A missing attribute gives an
     * empty string, and recycle sits in finally so the TypedArray is released even if the setter
     * throws.
     */
    init {
        context.theme
            .obtainStyledAttributes(attrs, StyleableIds.Dropdown, defStyleAttr, 0).apply {
                try {
                    text = getString(0) ?: ""
                } finally {
                    recycle()
                }
            }
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)

        binding.root.isEnabled = enabled
        binding.iconDropdown.visibility = if (enabled) View.VISIBLE else View.GONE
    }

    /**
     * The listener is set on both this view and the inflated root, so taps that land on the
     * inflated root also reach it.
     */
    override fun setOnClickListener(listener: OnClickListener?) {
        super.setOnClickListener(listener)
        binding.root.setOnClickListener(listener)
    }

    var text: String
        get() = binding.textView.text.toString()
        set(value) {
            binding.textView.text = value
        }

    var textEllipsize: TextUtils.TruncateAt
        get() = binding.textView.ellipsize
        set(value) {
            binding.textView.ellipsize = value
        }

    /**
     * Expects a color resource id, not a color value; the id is resolved through getViewColor.
     */
    fun setTextColor(@ColorRes color: Int) {
        binding.textView.setTextColor(getViewColor(color))
    }
}
