/*
 * Types the popup promotion response as a BaseResponse whose payload is a list of
 * PopupPromoResponseData.
 */
package com.cymero.mobile.data.promotion.entity

import androidx.annotation.Keep
import com.cymero.mobile.data.common.base.BaseResponse

@Keep
class PopupPromoResponse(
    data: List<PopupPromoResponseData>
): BaseResponse<List<PopupPromoResponseData>>(data)
