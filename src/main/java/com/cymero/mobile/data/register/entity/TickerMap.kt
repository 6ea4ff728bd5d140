/*
 * Ticker document from Firestore with an active flag and En and ID title and content texts.
 * PropertyName maps each Kotlin property to its capitalized field, such as TitleEn. The defaults
 * on every parameter give the no-argument constructor that Firestore needs to build it.
 */
package com.cymero.mobile.data.register.entity

import androidx.annotation.Keep
import com.google.firebase.firestore.PropertyName

@Keep
class TickerMap(@get:PropertyName("Active") @set:PropertyName("Active") var active: Boolean? = false,
                @get:PropertyName("TitleEn") @set:PropertyName("TitleEn") var titleEn: String? = null,
                @get:PropertyName("TitleID") @set:PropertyName("TitleID") var titleID: String? = null,
                @get:PropertyName("ContentEn") @set:PropertyName("ContentEn") var contentEn: String? = null,
                @get:PropertyName("ContentID") @set:PropertyName("ContentID") var contentID: String? = null)
