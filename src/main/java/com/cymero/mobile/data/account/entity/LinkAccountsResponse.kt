/*
 * Base response whose data is a mutable list of LinkAccountsData.
 */
package com.cymero.mobile.data.account.entity

import com.cymero.mobile.data.common.base.BaseResponse

class LinkAccountsResponse(
        data: MutableList<LinkAccountsData>
) : BaseResponse<MutableList<LinkAccountsData>>(data)
