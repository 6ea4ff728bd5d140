/*
 * Inflates a layout with this group's layout params and leaves it unattached unless attachToRoot
 * is true.
 */
package com.cymero.mobile.extension

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

fun ViewGroup.inflate2(layoutRes: Int, attachToRoot: Boolean = false): View {
    return LayoutInflater.from(context).inflate(layoutRes, this, attachToRoot)
}
