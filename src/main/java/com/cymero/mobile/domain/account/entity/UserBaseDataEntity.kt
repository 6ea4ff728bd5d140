/*
 * Holds a user's base account fields, each defaulting to false, zero or empty. toString joins them
 * into name-> value pairs, and UserEntity keeps one as baseDataEntity.
 */
package com.cymero.mobile.domain.account.entity

class UserBaseDataEntity {
    var isActive: Boolean = false
    var lup: Long = 0L
    var registeredDate: Long = 0L
    var phone: String = ""
    var userMerchantId: String = ""
    var firstLogin: String = ""

    override fun toString(): String {
        return "phone-> $phone, userMerchantId-> $userMerchantId, firstLogin-> $firstLogin, isActive-> $isActive, " +
            "lup-> $lup, registeredDate-> $registeredDate"
    }
}
