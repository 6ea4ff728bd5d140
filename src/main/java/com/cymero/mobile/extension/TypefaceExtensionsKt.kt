/*
 * Loads a font resource as a Typeface, logging any failure and falling back to the platform
 * default typeface.
 */
package com.cymero.mobile.extension

import android.content.Context
import android.graphics.Typeface
import androidx.core.content.res.ResourcesCompat
import timber.log.Timber

fun Context.loadTypeface(resId: Int): Typeface {
    return try {
        ResourcesCompat.getFont(this, resId) ?: Typeface.DEFAULT
    } catch (e: Exception) {
        Timber.w(e)
        Typeface.DEFAULT
    }
}
