/*
 * Firestore model for catering contact channels, read from the capitalized CallCenter and Email
 * fields.
 */
package com.cymero.mobile.data.register.entity

import com.google.firebase.firestore.PropertyName

data class CateringCustomerService(
    @get:PropertyName("CallCenter")
    @set:PropertyName("CallCenter")
    var callCenter: CustomerService = CustomerService(),
    @get:PropertyName("Email")
    @set:PropertyName("Email")
    var email: CustomerService = CustomerService()
)
