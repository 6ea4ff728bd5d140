/*
 * Keeps a quantity between a fixed minimum of 1 and a settable maxQuantity, and shows it in a text
 * input flanked by increase and decrease buttons. Every change goes through the quantity setter,
 * which rejects out-of-range values and refreshes the input text and button states. Button clicks
 * first ask an optional guard, while typed input is applied only when the done action fires and
 * first passes an optional validator. The change listener is invoked only after user-driven
 * changes, not when quantity is set in code.
 */
package com.cymero.mobile.presentation.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.binding.QuantitySelectorBinding
import com.cymero.mobile.R
import com.cymero.mobile.extension.hideKeyboard
import com.cymero.mobile.extension.setOnDoneAction

/**
 * Widget allowing the user to increase or decrease an amount.
 */
class QuantitySelector @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding = QuantitySelectorBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Fixed lower bound, also used as the starting quantity.
     */
    private val minQuantity: Int = 1

    /**
     * 1. Get the maximum chosen amount.
     * 2. Set the maximum chosen amount.
     */
    var maxQuantity: Int = Int.MAX_VALUE

    /**
     * 1. Get the chosen amount.
     * 2. Set the chosen amount. Values outside the allowed range are ignored.
     */
    var quantity: Int = minQuantity
        set(value) {
            // Out-of-range values are dropped silently, leaving the text and buttons as they were;
            // lowering maxQuantity does not clamp a quantity already above it.
            if (value in minQuantity..maxQuantity) {
                field = value
                updateInputText()
                updateButtons()
            }
        }

    private var quantityChangedListener: ((Int) -> Unit)? = null
    private var increaseBlocked: (() -> Boolean)? = null
    private var decreaseBlocked: (() -> Boolean)? = null
    private var inputValidator: ((Int) -> Boolean)? = null

    init {
        // A property initializer bypasses the custom setter, so this assignment is what first
        // writes "1" into the input and sets the button states.
        quantity = minQuantity
        bindListeners()
    }

    private fun updateButtons() {
        binding.buttonIncrease.isEnabled = quantity < maxQuantity
        binding.buttonDecrease.isEnabled = quantity >= minQuantity
    }

    private fun updateInputText() {
        binding.inputQuantity.setText(quantity.toString())
    }

    private fun applyInputQuantity() {
        // Empty or non-numeric text becomes 0, which is below minQuantity and so falls into the
        // revert branch.
        val inputQuantity = binding.inputQuantity.text.toString().toIntOrNull() ?: 0

        // A validator returning true leaves both the stored quantity and the typed text as they
        // are, and the listener is not called.
        if (inputValidator?.invoke(inputQuantity) == true) {
            return
        }

        if (inputQuantity in minQuantity..maxQuantity) {
            quantity = inputQuantity
            quantityChangedListener?.invoke(quantity)
        } else {
            // Self-assignment passes the range check and rewrites the input with the last accepted
            // value: with quantity 3 and maxQuantity 5, typing 9 shows 3 again.
            quantity = quantity
        }
    }

    /**
     * Set custom quantity mode. With this mode, the user can input quantity directly.
     * @param enabled If custom quantity mode is enabled.
     */
    fun setCustomQuantityEnabled(enabled: Boolean) {
        binding.inputQuantity.run {
            isEnabled = enabled
            setBackgroundResource(if (enabled) R.drawable.bg_border_bottom_a8a8a8 else 0)
        }
    }

    private fun bindListeners() {
        binding.inputQuantity.setOnDoneAction {
            hideKeyboard()
            applyInputQuantity()
        }

        binding.buttonIncrease.setOnClickListener { onIncreaseClick() }
        binding.buttonDecrease.setOnClickListener { onDecreaseClick() }
    }

    private fun onIncreaseClick() {
        // With no guard set, clicks are never blocked.
        val shouldBlock = increaseBlocked?.invoke() ?: false
        if (shouldBlock) return

        // Even if the button was force-enabled through setIncreaseQuantityEnabled, a click at
        // maxQuantity changes nothing and the listener is not called.
        if (quantity < maxQuantity) {
            quantity = quantity + 1
            quantityChangedListener?.invoke(quantity)
        }
    }

    private fun onDecreaseClick() {
        val shouldBlock = decreaseBlocked?.invoke() ?: false
        if (shouldBlock) return

        if (quantity > minQuantity) {
            quantity = quantity - 1
            quantityChangedListener?.invoke(quantity)
        }
    }

    /**
     * [listener] should return `true` to prevent selected quantity from being changed.
     */
    fun setValidator(listener: (Int) -> Boolean) {
        inputValidator = listener
    }

    fun setDecreaseGuard(guard: () -> Boolean) {
        decreaseBlocked = guard
    }

    fun setIncreaseGuard(guard: () -> Boolean) {
        increaseBlocked = guard
    }

    /**
     * These overrides last only until the next accepted quantity change, when updateButtons sets
     * both buttons again.
     */
    fun setDecreaseQuantityEnabled(enabled: Boolean) {
        binding.buttonDecrease.isEnabled = enabled
    }

    fun setIncreaseQuantityEnabled(enabled: Boolean) {
        binding.buttonIncrease.isEnabled = enabled
    }
}
