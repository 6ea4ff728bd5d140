/*
 * BaseResponse typed to StoreMenuData; StoreMenuDB stores this whole object in one column.
 */
package com.cymero.mobile.data.menu.entity

import com.cymero.mobile.data.common.base.BaseResponse
import androidx.annotation.Keep

@Keep
class StoreMenuResponse(
    data: StoreMenuData
): BaseResponse<StoreMenuData>(data)
