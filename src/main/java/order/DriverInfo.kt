package order

/**
 * Every field has a default, so a blank instance starts inactive.
 */
class DriverInfo(
    var driverName: String = "",
    var driverPhoto: String = "",
    var orderId: String = "",
    var phoneNumber: String = "",
    var deliveryType: String = "",
    var active: Boolean = false
)
