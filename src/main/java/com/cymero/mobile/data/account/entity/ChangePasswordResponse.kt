/*
 * Base response whose data is a list of strings, empty by default.
 */
package com.cymero.mobile.data.account.entity

import com.cymero.mobile.data.common.base.BaseResponse

class ChangePasswordResponse(
        data: List<String> = emptyList()
) : BaseResponse<List<String>>(data)
