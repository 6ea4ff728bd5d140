// Per-user server state of the stand-in backend besides Firestore: vouchers held, linked GoPay
// accounts, feedback, OTP requests and loyalty points (the LoyaltyInfo document).
package stubbackend

import java.security.SecureRandom
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

object Vouchers {
    /** uid -> vouchers held: voucherUserId, voucherId, used, claimedAt. */
    val held = hashMapOf<String, MutableList<MutableMap<String, Any?>>>()
    private var sequence = 0

    fun definitions(): List<Map<String, Any?>> = Backend.list("vouchers")

    fun definition(id: Any?): Map<String, Any?>? = definitions().firstOrNull { it["id"] == id }

    fun expired(definition: Map<String, Any?>): Boolean {
        val date = definition.str("expiredDate") ?: return false
        return runCatching { SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(date)!!.time + 86_400_000L < System.currentTimeMillis() }.getOrDefault(false)
    }

    fun mine(uid: String?): List<MutableMap<String, Any?>> = synchronized(Backend) { held[uid].orEmpty().toList() }

    fun give(uid: String, voucherId: String): MutableMap<String, Any?> = synchronized(Backend) {
        linkedMapOf<String, Any?>("voucherUserId" to "VU%05d".format(++sequence), "voucherId" to voucherId, "used" to false,
            "claimedAt" to System.currentTimeMillis()).also { held.getOrPut(uid) { mutableListOf() }.add(it) }
    }

    /** The voucher a user may apply to an order of this amount at this outlet: (voucherUserId, definition). */
    fun usable(uid: String?, voucherUserId: String, amount: Double, outlet: Map<String, Any?>): Pair<String, Map<String, Any?>> {
        val mine = mine(uid).firstOrNull { it["voucherUserId"] == voucherUserId && it["used"] != true }
            ?: throw BackendError("1301", listOf("Voucher is not valid"))
        val definition = definition(mine["voucherId"]) ?: throw BackendError("1301", listOf("Voucher is not valid"))
        if (expired(definition)) throw BackendError("7001")
        if (amount < (definition.num("minPurchase") ?: 0.0)) throw BackendError("1302", listOf("Minimum purchase for this voucher is ${definition.num("minPurchase")?.toLong()}"))
        val outlets = definition.str("outlet")
        if (!outlets.isNullOrBlank() && outlets != "ALL" && outlet.str("outletCode")!! !in outlets.split(',')) {
            throw BackendError("1303", listOf("Voucher cannot be used at this outlet"))
        }
        return voucherUserId to definition
    }

    fun use(uid: String, voucherUserId: String) = synchronized(Backend) {
        held[uid]?.firstOrNull { it["voucherUserId"] == voucherUserId }?.set("used", true)
    }

    fun claimQr(uid: String, qr: String?) {
        val definition = definitions().firstOrNull { it["qrCode"] == qr && !qr.isNullOrBlank() } ?: throw BackendError("7003")
        if (expired(definition)) throw BackendError("7001")
        if (mine(uid).any { it["voucherId"] == definition["id"] }) throw BackendError("7002")
        give(uid, definition.str("id")!!)
    }
}

object Loyalty {
    private fun path(uid: String) = "User/$uid/LoyaltyInfo/$uid"

    fun info(uid: String): Map<String, Any?> = DocStore.get(path(uid)) ?: emptyMap()

    fun add(uid: String, points: Long) {
        if (points <= 0) return
        val info = info(uid)
        fun long(key: String) = (info[key] as? Number)?.toLong() ?: 0L
        DocStore.merge(path(uid), mapOf(
            "TotalBalance" to long("TotalBalance") + points,
            "DailyPoint" to long("DailyPoint") + points,
            "MonthlyPoint" to long("MonthlyPoint") + points,
            "RowVersion" to long("RowVersion") + 1
        ))
    }

    fun balance(uid: String): Map<String, Any?> {
        val info = info(uid)
        val limits = Shop.settings.obj("loyalty")
        val expire = info["PointsWillExpire"] as? Map<*, *>
        return linkedMapOf(
            "daily_issue_limit" to (limits.num("dailyIssueLimit")?.toLong() ?: 0L),
            "daily_issued_points" to info["DailyPoint"],
            "monthly_issue_limit" to (limits.num("monthlyIssueLimit")?.toLong() ?: 0L),
            "monthly_issued_points" to info["MonthlyPoint"],
            "points_will_expire" to linkedMapOf("expiration_date" to expire?.get("ExpirationDate"), "total_will_expired" to expire?.get("TotalWillExpired")),
            "row_version" to info["RowVersion"],
            "total_balance" to info["TotalBalance"]
        )
    }
}

object Otp {
    private class Request(val id: String, val phone: String, val code: String, var attemptsLeft: Int, val sentAt: Long)

    private val requests = linkedMapOf<String, Request>()
    private val random = SecureRandom()
    private const val ATTEMPTS = 3
    private const val RESENDS = 3
    /** How long a phone stays locked once its codes or its resends are used up (the app says three hours). */
    private const val LOCK_MS = 3 * 3_600_000L

    fun request(phone: String?): Map<String, Any?> = synchronized(Backend) {
        if (phone.isNullOrBlank()) throw BackendError("1201")
        val sent = requests.values.count { AuthAccounts.samePhone(it.phone, phone) }
        if (sent >= RESENDS * 2) throw BackendError("1202")
        val code = (100000 + random.nextInt(900000)).toString()
        val id = "OTP%06d".format(requests.size + 1)
        requests[id] = Request(id, phone, code, ATTEMPTS, System.currentTimeMillis())
        Backend.outbox.add(phone to code)
        details(phone, requests[id])
    }

    fun submit(requestId: String?, code: String?, validSms: Boolean): Map<String, Any?> = synchronized(Backend) {
        val request = requests[requestId] ?: throw BackendError("1201")
        if (request.attemptsLeft <= 0) throw BackendError("1145")
        // With validSMS the code was already checked by phone verification on the device.
        if (!validSms || request.code != code && !Backend.outbox.any { it.second == code && AuthAccounts.samePhone(it.first, request.phone) }) {
            request.attemptsLeft--
            // A wrong code is answered without a customToken; the app shows the attempts left, and at 0
            // its own warning (an otpLimit here would bring a second one).
            return@synchronized details(request.phone, request) - "otpLimit"
        }
        val account = AuthAccounts.byPhone(request.phone)
        details(request.phone, request) + mapOf("customToken" to account?.let { AuthAccounts.customToken(it.uid) })
    }

    fun check(phone: String?): Map<String, Any?> = synchronized(Backend) {
        details(phone ?: "", requests.values.lastOrNull { AuthAccounts.samePhone(it.phone, phone) })
    }

    fun wasSent(phone: String?, code: String?): Boolean = synchronized(Backend) {
        Backend.outbox.any { it.second == code && AuthAccounts.samePhone(it.first, phone) }
    }

    private fun details(phone: String, last: Request?): Map<String, Any?> {
        val sent = requests.values.count { AuthAccounts.samePhone(it.phone, phone) }
        val limit = if (last?.attemptsLeft == 0) "submit" else if (sent >= RESENDS) "request" else ""
        // While locked: the time (Unix seconds) the lock ends, which the app's warning shows.
        val until = last?.takeIf { limit.isNotEmpty() }?.let { ((it.sentAt + LOCK_MS) / 1000).toInt() }
        return linkedMapOf(
            "otpTimeLimitRemaining" to until, "otpSent" to (last != null),
            "resendWhatsappAttemptLeft" to (RESENDS - sent).coerceAtLeast(0), "resendSMSAttemptLeft" to (RESENDS - sent).coerceAtLeast(0),
            "otpLimit" to limit, "submitAttemptLeft" to (last?.attemptsLeft ?: ATTEMPTS),
            "requestId" to last?.id
        )
    }
}

fun endOfMonth(): String {
    val calendar = Calendar.getInstance()
    calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH))
    return SimpleDateFormat("yyyy-MM-dd", Locale.US).format(calendar.time)
}
