/*
 * Refund contacts mapped from Firestore; both entries default to a fresh CustomerService, so
 * neither is null when the field is missing.
 */
package com.cymero.mobile.data.register.entity

import com.google.firebase.firestore.PropertyName

data class RefundServiceConfig(
    @get:PropertyName("CallCenter")
    @set:PropertyName("CallCenter")
    var callCenter: CustomerService = CustomerService(),
    @get:PropertyName("WhatsApp")
    @set:PropertyName("WhatsApp")
    var whatsapp: CustomerService = CustomerService()
)
