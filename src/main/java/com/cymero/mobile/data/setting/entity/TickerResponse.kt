/*
 * Types the ticker reply by passing one TickerRemoteData to BaseResponse.
 */
package com.cymero.mobile.data.setting.entity

import com.cymero.mobile.data.common.base.BaseResponse
import androidx.annotation.Keep

@Keep
class TickerResponse(
    data: TickerRemoteData,
) : BaseResponse<TickerRemoteData>(data)
