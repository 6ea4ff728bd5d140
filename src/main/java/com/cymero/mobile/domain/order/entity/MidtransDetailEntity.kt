/*
 * Carries a customer's contact details and a QR payment order as one object that can be passed
 * through an Android Parcel. The outer class writes the customer's four strings and then the
 * order's nine strings into a single parcel. It reads them back by calling each nested class's
 * creator in that same sequence. Every field is a non-null string, so each read expects a value
 * where one was written. Reading must mirror the write order exactly, or values shift into the
 * wrong fields.
 */
package com.cymero.mobile.domain.order.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

data class MidtransDetailEntity(
    val customer: Customer,
    val order: Order
) : Parcelable {
    data class Customer(
        val firstName: String,
        val lastName: String,
        val phone: String,
        val email: String
    ) : Parcelable {
        /**
         * This is derived, not parceled: it is rebuilt from the two names on every construction.
         * Because it is declared in the body, it is left out of equals, hashCode and toString.
         * With an empty lastName, "Ana" plus a trailing space trims to "Ana".
         */
        val fullName: String = "$firstName $lastName".trim()

        private constructor(parcel: Parcel) : this(
            firstName = parcel.readString()!!,
            lastName = parcel.readString()!!,
            phone = parcel.readString()!!,
            email = parcel.readString()!!
        )

        /**
         * Zero because no field holds a file descriptor.
         */
        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(firstName)
            parcel.writeString(lastName)
            parcel.writeString(phone)
            parcel.writeString(email)
        }

        @Keep
        companion object CREATOR : Parcelable.Creator<Customer> {
            override fun createFromParcel(parcel: Parcel): Customer = Customer(parcel)

            override fun newArray(size: Int): Array<Customer?> = arrayOfNulls(size)
        }
    }

    data class Order(
        val orderId: String,
        val qrData: String,
        val qrString: String,
        val amount: String,
        val merchantId: String,
        val merchantName: String,
        val expiry: String,
        val transactionTime: String,
        val transactionId: String
    ) : Parcelable {

        private constructor(parcel: Parcel) : this(
            orderId = parcel.readString()!!,
            qrData = parcel.readString()!!,
            qrString = parcel.readString()!!,
            amount = parcel.readString()!!,
            merchantId = parcel.readString()!!,
            merchantName = parcel.readString()!!,
            expiry = parcel.readString()!!,
            transactionTime = parcel.readString()!!,
            transactionId = parcel.readString()!!
        )

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(orderId)
            parcel.writeString(qrData)
            parcel.writeString(qrString)
            parcel.writeString(amount)
            parcel.writeString(merchantId)
            parcel.writeString(merchantName)
            parcel.writeString(expiry)
            parcel.writeString(transactionTime)
            parcel.writeString(transactionId)
        }

        @Keep
        companion object CREATOR : Parcelable.Creator<Order> {
            override fun createFromParcel(parcel: Parcel): Order = Order(parcel)

            override fun newArray(size: Int): Array<Order?> = arrayOfNulls(size)
        }
    }

    /**
     * Customer must be read before Order because writeToParcel writes it first. Each nested read
     * consumes only its own fields from the shared parcel.
     */
    private constructor(parcel: Parcel) : this(
        customer = Customer.createFromParcel(parcel),
        order = Order.createFromParcel(parcel)
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        customer.writeToParcel(parcel, flags)
        order.writeToParcel(parcel, flags)
    }

    @Keep
    companion object CREATOR : Parcelable.Creator<MidtransDetailEntity> {
        override fun createFromParcel(parcel: Parcel): MidtransDetailEntity =
            MidtransDetailEntity(parcel)

        override fun newArray(size: Int): Array<MidtransDetailEntity?> = arrayOfNulls(size)
    }
}
