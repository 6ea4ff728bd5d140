/*
 * Gives an address string its own type, stored as a plain String where possible.
 */
package com.cymero.mobile.domain.maps.entity

import androidx.annotation.Keep
import kotlin.jvm.JvmInline

@Keep
@JvmInline
value class MapsAddress(val value: String)
