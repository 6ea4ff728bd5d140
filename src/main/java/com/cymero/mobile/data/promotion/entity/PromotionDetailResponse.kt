/*
 * Wraps one PromotionResponseData as the typed payload of a BaseResponse.
 */
package com.cymero.mobile.data.promotion.entity

import com.cymero.mobile.data.common.base.BaseResponse
import androidx.annotation.Keep

@Keep
class PromotionDetailResponse(data: PromotionResponseData) : BaseResponse<PromotionResponseData>(data)
