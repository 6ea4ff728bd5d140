/*
 * Applies the language saved in AppPreferences to a Context's resources and flips between two
 * language codes. On Android N and later a new configuration Context is built and the process-wide
 * default LocaleList is replaced, so callers must use the returned Context. On older versions the
 * existing Resources are updated in place and the same Context is returned.
 */
package com.cymero.mobile.extension

import android.content.Context
import android.os.Build
import android.os.LocaleList
import app.preferences.AppPreferences
import com.cymero.mobile.utils.isNonBlank
import java.util.Locale

fun Context?.applySavedLocale(): Context? {
    var context = this
    context?.let {
        val appPreferences = AppPreferences(it).appLanguage
        // A null context or a blank saved language returns the original context unchanged.
        if(appPreferences.isNonBlank()) {
            val localeCode = appPreferences
            val localeToSwitchTo = Locale(localeCode)
            val localeToSwitchResources = it.resources
            val localeConfig = localeToSwitchResources.configuration

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                val localeList = LocaleList(localeToSwitchTo)
                LocaleList.setDefault(localeList)
                localeConfig.setLocale(localeToSwitchTo)
                localeConfig.setLocales(localeList)

                context = it.createConfigurationContext(localeConfig)
            } else {
                localeConfig.locale = localeToSwitchTo
                it.resources.updateConfiguration(localeConfig, it.resources.displayMetrics)

            }
        }
    }
    return context
}

fun Context.applyLocaleLegacy() {
    // Only acts below Android O, rewriting the current resources' locale in place with the saved
    // language.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
        val localeToSwitchRes = resources
        val localeConfig = localeToSwitchRes.configuration
        val localeDisplayMetrics = localeToSwitchRes.displayMetrics
        localeConfig.locale = Locale(AppPreferences(this).appLanguage)
        resources.updateConfiguration(localeConfig, localeDisplayMetrics)
    }
}

/**
 * "in" becomes "en"; every other value, including "en" and an empty string, becomes "in".
 */
fun String.toggleLanguage(): String {
    return when (this) {
        "in" -> "en"
        else -> "in"
    }
}
