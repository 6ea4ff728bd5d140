/*
 * Carries the screen value that TickerRequest wraps for a ticker lookup.
 */
package com.cymero.mobile.data.setting.entity

import androidx.annotation.Keep

@Keep
class TickerData(
    var screen: String
)
