/*
 * Account deletion result with data, code and message, all defaulting to empty.
 */
package com.cymero.mobile.domain.account.entity

data class DeleteAccountEntity(
    var data: String = "",
    var code: String = "",
    var message: String = ""
)
