/*
 * Base response whose data payload is one CustomerTransactionStatus.
 */
package com.cymero.mobile.data.account.entity

import com.cymero.mobile.data.common.base.BaseResponse

class CustomerTransactionResponse(
        data: CustomerTransactionStatus
) : BaseResponse<CustomerTransactionStatus>(data)
