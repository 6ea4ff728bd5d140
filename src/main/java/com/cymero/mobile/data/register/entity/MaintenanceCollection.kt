/*
 * Firestore model of maintenance settings: an offline flag, an optional store string and a version
 * entry. Version defaults to a fresh MaintenanceVersion but is nullable. The companion constants
 * hold three document paths under Maintenance.
 */
package com.cymero.mobile.data.register.entity

import com.google.firebase.firestore.PropertyName

class MaintenanceCollection(
    @get:PropertyName("Offline")
    @set:PropertyName("Offline")
    var offline: Boolean = false,
    @get:PropertyName("Store")
    @set:PropertyName("Store")
    var store: String? = null,
    @get:PropertyName("Version")
    @set:PropertyName("Version")
    var version: MaintenanceVersion? = MaintenanceVersion()
) {
    companion object {
        const val LOYALTY_POINTS_PATH = "Maintenance/Loyalty"
        const val GLOBAL_PATH = "Maintenance/Global"
        const val DOC_PATH = "Maintenance/Android"
    }
}
