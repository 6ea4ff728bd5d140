/*
 * Maps the delivery and PNP capacities from Firestore; the non-null Int defaults make a missing
 * field read as 0.
 */
package com.cymero.mobile.data.register.entity

import com.google.firebase.firestore.PropertyName

class MasterConfig(
    @get:PropertyName("DeliveryCapacity")
    @set:PropertyName("DeliveryCapacity")
    var deliveryCapacity: Int = 0,
    @get:PropertyName("PNPCapacity")
    @set:PropertyName("PNPCapacity")
    var pnpCapacity: Int = 0
)
