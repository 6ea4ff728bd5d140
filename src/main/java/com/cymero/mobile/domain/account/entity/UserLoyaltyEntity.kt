/*
 * Holds a customer's loyalty figures as mutable properties with defaults, so it can be built with
 * no arguments. Balance, row version and expiration are numbers, while point totals and limits are
 * kept as text.
 */
package com.cymero.mobile.domain.account.entity

import androidx.annotation.Keep

/**
 * Entitas loyalty pelanggan.
 */
@Keep
class UserLoyaltyEntity(
    var expirationDate: Long = 0L,
    var totalWillExpired: String = "0",
    var rowVersion: Long = 0L,
    var totalBalance: Long = 0L,
    var referralCode: String = "",
    var referralCodeUsed: String = "",
    var token: String = "",
    var monthlyIssuedPoints: String = "0",
    var dailyIssueLimit: String = "0",
    var dailyIssuedPoints: String = "0",
    var monthlyIssuedLimit: String = "0",
    /** Saldo loyalty dalam bentuk teks. */
    var totalBalanceStr: String = "0",
    /** Tanggal kedaluwarsa dalam bentuk teks. */
    var expiredDate: String = ""
) {

    /**
     * Prints only the first seven properties, ending at token. The issued-point counts, the limits
     * and the two text forms are left out.
     */
    override fun toString(): String {
        return "expirationDate-> $expirationDate, totalWillExpired-> $totalWillExpired, rowVersion-> $rowVersion, totalBalance-> $totalBalance, referralCode-> $referralCode, referralCodeUsed-> $referralCodeUsed, token-> $token"
    }

}
