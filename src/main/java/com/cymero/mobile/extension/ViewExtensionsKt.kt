package com.cymero.mobile.extension

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.core.view.children

// Disables clicks on the view for one second
fun debounceClick(view: View?) {
    // A null or already disabled view is ignored, so repeated taps within the second do not queue
    // extra re-enables.
    view ?: return
    if (!view.isClickable) return
    view.isClickable = false
    // Clickability comes back 1000 ms later through the view's message queue.
    view.postDelayed({ enableClick(view) }, 1000)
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

/**
 * False hides with GONE, so the view also gives up its layout space.
 */
fun setVisibleIf(view: View?, predicate: Boolean) {
    when {
        predicate -> makeVisible(view)
        else      -> makeGone(view)
    }
}

fun View.hideKeyboard() {
    val inputManager = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    inputManager.hideSoftInputFromWindow(windowToken, 0)
}

fun View.setSize(widthRes: Int, heightRes: Int) {
    // Needs layout params to exist already, and both ids must be dimension resources. Reassigning
    // the params triggers a new layout.
    val layoutParams = layoutParams as ViewGroup.LayoutParams
    layoutParams.width = resources.getDimensionPixelSize(widthRes)
    layoutParams.height = resources.getDimensionPixelSize(heightRes)
    this.layoutParams = layoutParams
}

/**
 * Walks every descendant depth first; nested groups are switched as well as their children.
 */
fun ViewGroup.setEnabledRecursive(isEnabled: Boolean) {
    this.isEnabled = isEnabled
    children.forEach { child ->
        if (child is ViewGroup) child.setEnabledRecursive(isEnabled)
        else                    child.isEnabled = isEnabled
    }
}
