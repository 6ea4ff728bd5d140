/*
 * Checks runtime permissions and location settings for an Activity, and exposes the storage and
 * media permission sets to request. hasLocationPermission and hasAllPermissions both build on
 * hasPermission, while isLocationEnabled reads the device providers, not the permission state.
 */
package com.cymero.mobile.extension

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import androidx.core.content.ContextCompat

fun Activity.hasPermission(permission: String): Boolean {
    // A permission counts as held only when the check returns exactly PERMISSION_GRANTED.
    return ContextCompat.checkSelfPermission(this, permission) ==
        PackageManager.PERMISSION_GRANTED
}

/**
 * True when either fine or coarse location is granted.
 */
fun Activity.hasLocationPermission(): Boolean =
    hasPermission(Manifest.permission.ACCESS_FINE_LOCATION) || hasPermission(Manifest.permission.ACCESS_COARSE_LOCATION)

/**
 * True when the device's GPS or network location provider is switched on.
 */
val Activity.isLocationEnabled: Boolean
    get() {
        // If the service is missing or is not a LocationManager, this reports false instead of
        // throwing.
        val manager = getSystemService(Context.LOCATION_SERVICE) as? LocationManager ?: return false
        return manager.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
            manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
    }

/**
 * Stops at the first permission not granted, and an empty array returns true.
 */
fun Activity.hasAllPermissions(permissions: Array<String>): Boolean {
    permissions.forEach {
        if (!hasPermission(it)) {
            return false
        }
    }
    return true
}

private val storagePermissions = arrayOf(
    Manifest.permission.READ_EXTERNAL_STORAGE,
    Manifest.permission.WRITE_EXTERNAL_STORAGE
)

/**
 * Returns the same array instance on each call, so any writes to it are seen by every later
 * caller.
 */
fun getStoragePermissions(): Array<String> = storagePermissions

private val mediaPermissions = arrayOf<String>(
    Manifest.permission.READ_MEDIA_VIDEO,
    Manifest.permission.READ_MEDIA_IMAGES
)

/**
 * Like getStoragePermissions, this hands out the single shared array.
 */
fun getMediaPermissions(): Array<String> = mediaPermissions
