package notice

/**
 * The notice an order detail screen carries: a catering order still waiting for payment, or a
 * refund that failed.
 */
enum class OrderNotice {
    CateringPayment,
    RefundFailed
}
