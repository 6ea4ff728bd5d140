/*
 * Fixes the BaseResponse payload type to DeleteAccountResponseData for the delete-account reply.
 */
package com.cymero.mobile.data.account.entity

import com.cymero.mobile.data.common.base.BaseResponse

class DeleteAccountResponse(data : DeleteAccountResponseData) : BaseResponse<DeleteAccountResponseData>(data)
