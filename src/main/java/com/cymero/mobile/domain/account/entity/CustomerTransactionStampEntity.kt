/*
 * Holds only whether stamps are active, false by default.
 */
package com.cymero.mobile.domain.account.entity

class CustomerTransactionStampEntity(
    var isActive: Boolean = false
)
