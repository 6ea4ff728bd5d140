package com.cymero.mobile.data.menu.entity

import com.cymero.mobile.data.common.base.BaseResponse
import androidx.annotation.Keep as Keep2

/**
 * There is no no-arg constructor, so callers must pass the StoreMenuData payload.
 */
@Keep2
class StoreMenuResponse(
    data: StoreMenuData
): BaseResponse<StoreMenuData>(data)
