package com.cymero.mobile.extension

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

fun Activity.hasPermission(permission: String): Boolean {
    return ContextCompat.checkSelfPermission(this, permission) ==
        PackageManager.PERMISSION_GRANTED
}

/**
 * An empty array returns true.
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
 * The same array instance is returned each call, so changes by a caller are shared.
 */
fun getStoragePermissions(): Array<String> = storagePermissions

/**
 * These permissions exist only from API level 33.
 */
private val mediaPermissions = arrayOf<String>(
    Manifest.permission.READ_MEDIA_VIDEO,
    Manifest.permission.READ_MEDIA_IMAGES
)

fun getMediaPermissions(): Array<String> = mediaPermissions
