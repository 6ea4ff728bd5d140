/*
 * Null-tolerant helpers for common View chores: click debouncing, visibility, auto-sizing text,
 * hiding the keyboard, sizing from dimension resources and enabling whole view trees. Each
 * top-level function that takes a View? has a matching extension that delegates to it. The
 * extensions are renamed with @JvmName so both can coexist.
 */
package com.cymero.mobile.extension

import android.content.Context
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.core.view.children
import androidx.core.widget.TextViewCompat

// Disables clicks on the view for one second
fun debounceClick(view: View?) {
    view ?: return
    // A view already disabled by a pending debounce returns here, so only one re-enable is queued.
    if (!view.isClickable) return
    view.isClickable = false
    view.postDelayed({ enableClick(view) }, 1000)
}

/**
 * Without JvmName, this extension and the function above would compile to the same static
 * debounceClick(View) signature.
 */
@JvmName("debounceClickOf")
fun View?.debounceClick() = debounceClick(this)

/**
 * Runs the action on click, dropping clicks that come within the interval of the last one run.
 */
fun View.clickWithDebounce(interval: Long = 1000L, action: () -> Unit) {
    // lastClickTime lives in this listener's closure. Example with interval 1000: clicks at 5000,
    // 5600 and 6100 ms run, drop and run, because a dropped click leaves lastClickTime at 5000.
    var lastClickTime = 0L
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (now - lastClickTime < interval) return@setOnClickListener
        lastClickTime = now
        action()
    }
}

private fun enableClick(view: View) {
    view.isClickable = true
}

fun makeGone(view: View?) {
    view?.visibility = View.GONE
}

fun makeVisible(view: View?) {
    view?.visibility = View.VISIBLE
}

@JvmName("makeGoneOf")
fun View?.makeGone() = makeGone(this)

@JvmName("makeVisibleOf")
fun View?.makeVisible() = makeVisible(this)

fun setVisibleIf(view: View?, predicate: Boolean) {
    when {
        // A false predicate hides the view with GONE, so it also stops taking layout space.
        predicate -> makeVisible(view)
        else      -> makeGone(view)
    }
}

@JvmName("setVisibleIfOf")
fun View?.setVisibleIf(predicate: Boolean) = setVisibleIf(this, predicate)

/**
 * Lets the text shrink uniformly to fit its bounds.
 */
fun TextView.applyTextAutoSizeConfiguration() {
    TextViewCompat.setAutoSizeTextTypeWithDefaults(this, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM)
}

fun View.hideKeyboard() {
    val inputManager = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    inputManager.hideSoftInputFromWindow(windowToken, 0)
}

fun View.setSize(widthRes: Int, heightRes: Int) {
    // layoutParams must already be set, because the cast does not accept null.
    val layoutParams = layoutParams as ViewGroup.LayoutParams
    // widthRes and heightRes are dimension resources, converted to whole pixels.
    layoutParams.width = resources.getDimensionPixelSize(widthRes)
    layoutParams.height = resources.getDimensionPixelSize(heightRes)
    // Assigning the params back makes the view request a new layout.
    this.layoutParams = layoutParams
}

fun ViewGroup.setEnabledRecursive(isEnabled: Boolean) {
    this.isEnabled = isEnabled
    // Nested groups recurse, so every group in the tree gets the same enabled state, not just the
    // leaves.
    children.forEach { child ->
        if (child is ViewGroup) child.setEnabledRecursive(isEnabled)
        else                    child.isEnabled = isEnabled
    }
}
