/*
 * As a data class, its equality and copy cover all seven constructor properties.
 */
package com.cymero.mobile.domain.account.entity

data class LocalUserEntity(
        var danaId: String = "", var danaAmount: String = "", var name: String = "",
        var phone: String = "", var referralCode: String = "", var registeredDate: Long = 0L,
        val campaignName: String? = null
)
