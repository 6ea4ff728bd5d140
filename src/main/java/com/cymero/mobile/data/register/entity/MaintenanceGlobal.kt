/*
 * Holds app-wide settings read from Firestore. Each property is bound to a capitalised field name
 * by PropertyName on both getter and setter, so reads and writes use the same key. Nested settings
 * arrive as sub-maps and become their own classes: master, customer service, refund and catering.
 */
package com.cymero.mobile.data.register.entity

import com.google.firebase.firestore.PropertyName

/**
 * Every parameter has a default, so Kotlin generates the no-argument constructor that the
 * Firestore mapper needs. A field missing from the document keeps its default, but an explicit
 * null overrides it, which is why the types are nullable.
 */
class MaintenanceGlobal(
    @get:PropertyName("LatestUpdateImageDate")
    @set:PropertyName("LatestUpdateImageDate")
    var latestUpdateImageDate: Long? = 0,
    @get:PropertyName("DeliveryDistanceLimit")
    @set:PropertyName("DeliveryDistanceLimit")
    var deliveryDistanceLimit: Float? = 0f,
    @get:PropertyName("PaymentTimeInterval")
    @set:PropertyName("PaymentTimeInterval")
    var paymentTimeInterval: Long? = 0L,
    @get:PropertyName("FindDriverTimeInterval")
    @set:PropertyName("FindDriverTimeInterval")
    var findDriverTimeInterval: Long? = 0L,
    @get:PropertyName("MasterConfig")
    @set:PropertyName("MasterConfig")
    var masterConfig: MasterConfig? = null,
    @get:PropertyName("EncryptionIV")
    @set:PropertyName("EncryptionIV")
    var encryptionIV: String? = null,
    @get:PropertyName("EncryptionSecretKey")
    @set:PropertyName("EncryptionSecretKey")
    var encryptionSecretKey: String? = null,
    @get:PropertyName("ShowKFCPoint")
    @set:PropertyName("ShowKFCPoint")
    var showKFCPoint: Boolean? = null,
    @get:PropertyName("CustomerServiceConfig")
    @set:PropertyName("CustomerServiceConfig")
    var customerServiceConfig: CustomerServiceConfig? = null,
    @get:PropertyName("RefundServiceConfig")
    @set:PropertyName("RefundServiceConfig")
    var refundServiceConfig: RefundServiceConfig? = null,
    @get:PropertyName("CateringCustomerService")
    @set:PropertyName("CateringCustomerService")
    var cateringCustomerService: CateringCustomerService? = null
)
