/*
 * Wraps TickerData under the key data as a ticker request body.
 */
package com.cymero.mobile.data.setting.entity

import androidx.annotation.Keep

@Keep
class TickerRequest(
    var data: TickerData
)
