/*
 * Payload type with no fields, so the delete-account reply's data exposes nothing.
 */
package com.cymero.mobile.data.account.entity

class DeleteAccountResponseData
