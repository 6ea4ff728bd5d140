/*
 * Firestore model for a tier's quantity bounds. Missing fields keep the defaults of 100 and
 * 100000, and DOCUMENT_PATH holds its Firestore path.
 */
package com.cymero.mobile.data.register.entity

import com.google.firebase.firestore.PropertyName

data class CateringTier(
    @get:PropertyName("minQuantity")
    @set:PropertyName("minQuantity")
    var minQuantity: Int = 100,
    @get:PropertyName("maxQuantity")
    @set:PropertyName("maxQuantity")
    var maxQuantity: Int = 100000
) {
    companion object {
        const val DOCUMENT_PATH = "CateringTiers"
    }
}
