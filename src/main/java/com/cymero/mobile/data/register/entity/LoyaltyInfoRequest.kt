/*
 * Gson body sending the referral code as ReferralCodeUsed, empty by default.
 */
package com.cymero.mobile.data.register.entity

import com.google.gson.annotations.SerializedName

class LoyaltyInfoRequest(
    @SerializedName("ReferralCodeUsed")
    var referralCodeUsed: String = ""
)
