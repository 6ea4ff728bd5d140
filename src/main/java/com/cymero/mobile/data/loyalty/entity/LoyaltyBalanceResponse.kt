/*
 * Gson model for a loyalty balance reply. It holds a code and a message, plus an optional data
 * block with the point total, the daily and monthly issue limits, the points already issued, and
 * an optional set of points due to expire.
 */
package com.cymero.mobile.data.loyalty.entity

import com.google.gson.annotations.SerializedName

class LoyaltyBalanceResponse {

    /**
     * Stays null when the reply has no "data" key, so balances must be null-checked before use.
     */
    @SerializedName("data")
    var data: LoyaltyData? = null

    @SerializedName("code")
    var code: String = ""

    @SerializedName("message")
    var message: String = ""

    /*
        daily and monthly points
     */
    class LoyaltyData {

        @SerializedName("daily_issue_limit")
        val dailyIssueLimit: Long = 0

        @SerializedName("daily_issued_points")
        val dailyIssuedPoints: Long = 0

        /**
         * Reads the JSON key "monthly_issue_limit" despite the Issued in its Kotlin name.
         */
        @SerializedName("monthly_issue_limit")
        val monthlyIssuedLimit: Long = 0

        @SerializedName("monthly_issued_points")
        val monthlyIssuedPoints: Long = 0

        @SerializedName("points_will_expire")
        var pointsWillExpire: PointsWillExpire? = null

        @SerializedName("row_version")
        var rowVersion: Long = 0

        @SerializedName("total_balance")
        var totalBalance: Long = 0

    }

    class PointsWillExpire  {
        @SerializedName("expiration_date")
        var expirationDate: Long = 0

        @SerializedName("total_will_expired")
        var totalWillExpired: Long = 0

    }

}
