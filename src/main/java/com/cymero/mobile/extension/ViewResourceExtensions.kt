/*
 * Resolves dimension, color and drawable resource ids into values, using the context of a View, a
 * Context or a Fragment.
 */
package com.cymero.mobile.extension

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

fun View.getViewDimensionPixelSize(@DimenRes dimen: Int): Int {
    // The size is rounded to whole pixels, and a non-zero size gives at least one pixel.
    return resources.getDimensionPixelSize(dimen)
}

fun Context.getContextColor(@ColorRes color: Int): Int {
    return ContextCompat.getColor(this, color)
}

fun View.getViewColor(@ColorRes color: Int): Int {
    return ContextCompat.getColor(context, color)
}

fun Fragment.getFragmentColor(@ColorRes color: Int): Int {
    // requireContext throws if the Fragment is not attached, so call this only while it has a
    // context.
    return ContextCompat.getColor(requireContext(), color)
}

fun View.getViewDrawable(@DrawableRes drawable: Int): Drawable? {
    // The result is nullable, so callers must handle a drawable that cannot be loaded.
    return AppCompatResources.getDrawable(context, drawable)
}
