/*
 * Reports whether the device's active network is connected by asking the system connectivity
 * service through the application object. Every other function here, in the object or at top
 * level, delegates to isConnected.
 */
package com.cymero.mobile.utils

import android.content.Context
import android.net.ConnectivityManager
import com.cymero.mobile.presentation.app.App

/**
 * Connectivity of the active network, read through the application context.
 */
object NetworkUtils {

    fun isConnected(): Boolean {
        // A missing service, or one that is not a ConnectivityManager, counts as not connected.
        val manager = App.getApp().getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        // No active network gives null and so false; only a reported connected state gives true.
        @Suppress("DEPRECATION")
        return manager.activeNetworkInfo?.isConnected == true
    }

    fun isNetworkAvailable(): Boolean = isConnected()

    fun isOnline(): Boolean = isConnected()

    fun isOffline(): Boolean = !isConnected()
}

fun isNetworkAvailable(): Boolean = NetworkUtils.isNetworkAvailable()

fun isOnline(): Boolean = NetworkUtils.isOnline()
