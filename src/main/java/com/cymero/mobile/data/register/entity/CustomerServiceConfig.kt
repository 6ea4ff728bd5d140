/*
 * Firestore model with one CustomerService entry each for CallCenter, Email and WhatsApp. The
 * defaults give it the no-argument constructor Firestore needs, and absent fields keep a fresh
 * entry.
 */
package com.cymero.mobile.data.register.entity

import com.google.firebase.firestore.PropertyName

data class CustomerServiceConfig(
    @get:PropertyName("CallCenter")
    @set:PropertyName("CallCenter")
    var callCenter: CustomerService = CustomerService(),
    @get:PropertyName("Email")
    @set:PropertyName("Email")
    var email: CustomerService = CustomerService(),
    @get:PropertyName("WhatsApp")
    @set:PropertyName("WhatsApp")
    var whatsapp: CustomerService = CustomerService()
)
