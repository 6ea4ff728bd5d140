/*
 * Groups a user's base, profile and loyalty entities. All three are lateinit, so reading any of
 * them before it is set throws, and so does toString.
 */
package com.cymero.mobile.domain.account.entity

class UserEntity {
    lateinit var baseDataEntity: UserBaseDataEntity
    lateinit var profileEntity: UserProfileEntity
    lateinit var loyaltyEntity: UserLoyaltyEntity

    override fun toString(): String {
        return "$baseDataEntity, $profileEntity, $loyaltyEntity"
    }
}
