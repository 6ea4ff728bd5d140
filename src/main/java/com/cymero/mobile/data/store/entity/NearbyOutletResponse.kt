/*
 * Types the nearby-outlet reply as a list of NearbyOutletData handed to BaseResponse.
 */
package com.cymero.mobile.data.store.entity

import com.cymero.mobile.data.common.base.BaseResponse
import androidx.annotation.Keep

@Keep
class NearbyOutletResponse(
    data: List<NearbyOutletData>,
) : BaseResponse<List<NearbyOutletData>>(data)
