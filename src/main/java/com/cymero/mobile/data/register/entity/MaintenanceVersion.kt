/*
 * Carries the latest and minimum version strings read from Firestore; both stay null when the
 * document lacks them.
 */
package com.cymero.mobile.data.register.entity

import com.google.firebase.firestore.PropertyName

class MaintenanceVersion(
    @get:PropertyName("Latest")
    @set:PropertyName("Latest")
    var latest: String? = null,

    @get:PropertyName("Minimum")
    @set:PropertyName("Minimum")
    var minimum: String? = null
)
