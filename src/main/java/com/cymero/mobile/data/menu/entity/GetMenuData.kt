package com.cymero.mobile.data.menu.entity

import com.cymero.mobile.utils.DeviceIdentifier
import com.cymero.mobile.utils.TimeUtils

/**
 * Menu request payload. When not passed, requestId defaults to a newly generated device id on each
 * construction and timezone to the current offset.
 */
class GetMenuData(
    outletCode: String,
    version: String,
    orderType: String,
    requestId: String = DeviceIdentifier().generateDeviceId(),
    timezone: String = TimeUtils.getTimeZoneOffset()
) {


    var outletCode: String = outletCode

    var version: String = version

    var orderType: String = orderType

    var requestId: String = requestId

    var timezone: String = timezone


}
