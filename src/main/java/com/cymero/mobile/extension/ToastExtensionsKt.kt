/*
 * Shows toasts: a custom layout at the top of the screen for activities, and a plain short system
 * toast for fragments.
 */
package com.cymero.mobile.extension

import android.app.Activity
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import com.cymero.mobile.R

fun Activity.showToast(message: String) {
    val toast = Toast(this)

    val inflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    val view: View = inflater.inflate(
        R.layout.layout_toast_transaction_success,
        findViewById(R.id.transactionSuccessContainer)
    )

    // The message goes into tvToastMessage inside the inflated toast layout.
    view.findViewById<TextView>(R.id.tvToastMessage).text = message

    // Pinned to the top and stretched across the width, 16.dpToPx() below the edge, and shown for
    // the long duration.
    toast.setGravity(Gravity.TOP or Gravity.FILL_HORIZONTAL, 0, 16.dpToPx())
    toast.duration = Toast.LENGTH_LONG
    toast.view = view
    toast.show()
}

fun Activity.showToastRes(@StringRes messageRes: Int) {
    showToast(getString(messageRes))
}

fun Fragment.showFragmentToastRes(@StringRes messageRes: Int) {
    // Unlike showToast, this uses the platform toast layout with the short duration.
    Toast.makeText(requireContext(), messageRes, Toast.LENGTH_SHORT).show()
}
