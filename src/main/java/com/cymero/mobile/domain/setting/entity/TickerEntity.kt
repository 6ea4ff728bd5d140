/*
 * Holds ticker flags, titles and content with EN and ID suffixes, all defaulting to false or
 * empty.
 */
package com.cymero.mobile.domain.setting.entity

import androidx.annotation.Keep

@Keep
class TickerEntity(
    var isID: Boolean = false,
    var active: Boolean = false,
    var contentEN: String = "",
    var contentID: String = "",
    var titleEN: String = "",
    var titleID: String = ""
)
