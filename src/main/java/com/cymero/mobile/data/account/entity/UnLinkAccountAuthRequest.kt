package com.cymero.mobile.data.account.entity

import f9.c_2

/**
 * Nested under auth inside UnLinkAccountDataRequest; uid defaults to empty.
 */
class UnLinkAccountAuthRequest(
    @field:c_2("uid")
    var uid: String = "",
)
