package com.cymero.mobile.domain.register.entity

import androidx.annotation.Keep

/**
 * Maintenance entity.
 *
 * @param offline       Is offline?
 * @param latestVersion Latest application version.
 * @constructor Create empty Maintenance entity.
 */
@Keep
class MaintenanceEntity(
    var offline: Boolean = false,
    var store: String? = null,
    var latestVersion: String? = null,
    var minimumVersion: String? = null
)
