/*
 * Firestore model for one contact channel: a status flag and a value string, which default to
 * false and empty.
 */
package com.cymero.mobile.data.register.entity

import com.google.firebase.firestore.PropertyName

data class CustomerService(
    @get:PropertyName("status")
    @set:PropertyName("status")
    var status: Boolean = false,
    @get:PropertyName("value")
    @set:PropertyName("value")
    var value: String = "",
)
