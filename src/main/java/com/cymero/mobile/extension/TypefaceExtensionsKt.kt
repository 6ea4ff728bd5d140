package com.cymero.mobile.extension

import android.content.Context
import android.graphics.Typeface
import androidx.core.content.res.ResourcesCompat
import kh.a_2

fun Context.loadTypeface(resId: Int): Typeface {
    return try {
        // Falls back to Typeface.DEFAULT on null or exception; exceptions are logged.
        ResourcesCompat.f(this, resId) ?: Typeface.DEFAULT
    } catch (e: Exception) {
        a_2.a.l(e)
        Typeface.DEFAULT
    }
}
