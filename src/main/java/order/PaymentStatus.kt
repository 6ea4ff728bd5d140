/*
 * Mutable payment state for an order, disabled by default with INIT status.
 */
package order

class PaymentStatus(
    var paymentType: String = "CSH",
    var orderStatus: String = "INIT",
    var cancelStatus: String = "",
    var refundStatus: String = "",
    var enabled: Boolean = false
)
