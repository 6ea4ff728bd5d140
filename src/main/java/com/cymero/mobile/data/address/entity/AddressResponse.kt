/*
 * Wraps AddressData in the shared response envelope; data defaults to an all-null record.
 */
package com.cymero.mobile.data.address.entity

import com.cymero.mobile.data.common.base.BaseResponse

class AddressResponse(data: AddressData = AddressData()): BaseResponse<AddressData>(data)
