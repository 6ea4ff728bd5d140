// Stand-in for the wallet's servers behind the wallet SDK (id.dana.lib): its RPC gateway, answering the operations
// the SDK and the wallet's H5 pages call (login and hold login, user info with the balance, pay methods, payment
// codes and the results of payments made with them), from the wallet accounts in stubs/backend-data.json
// ("wallets"), the sessions their logins opened and the payments merchants took. RpcClient is the phone's side of
// QuakeRpc's transport seam: like the vendor's RPC client it sends the cookies the wallet host set (the WebView cookie
// store, which the wallet's pages share) and keeps the cookies each answer sets.
package stubbackend

import android.webkit.CookieManager
import com.alipay.imobile.network.quake.rpc.QuakeRpc
import com.alipay.mobile.common.rpc.RpcException
import java.util.UUID

object Wallet {
    /** RPC code of a call made without a live session (the SDK then tries a hold login). */
    const val SESSION_EXPIRED = 2000

    class Answer(val body: Map<String, Any?>, val cookies: Map<String, String> = emptyMap())

    private val accounts: List<MutableMap<String, Any?>> by lazy {
        Backend.data.arr("wallets").map { LinkedHashMap(it) }
    }
    private val sessions = mutableMapOf<String, String>()
    private val clientKeys = mutableMapOf<String, String>()
    private val paymentCodes = linkedMapOf<String, String>()
    private val payments = mutableMapOf<String, Map<String, Any?>>()

    fun call(operationType: String, requestData: String, sessionId: String?): Answer = synchronized(Backend) {
        @Suppress("UNCHECKED_CAST")
        val request = ((Backend.parse(requestData) as? List<*>)?.firstOrNull() as? Map<String, Any?>).orEmpty()
        when (operationType) {
            "alipayplus.mobilewallet.user.login" -> login(request)
            "alipayplus.mobilewallet.wallet.user.info" -> Answer(userInfo(account(sessionId), request.str("queryType")))
            "alipayplus.mobilewallet.user.asset.queryPayMethod" -> Answer(payMethods(account(sessionId)))
            "alipayplus.mobilewallet.f2fpay.getOnlinePaymentCode" -> Answer(paymentCode(account(sessionId)))
            "alipayplus.mobilewallet.uniresultpage.query" -> Answer(paymentResults(account(sessionId), request["bizNos"] as? List<*>))
            else -> Answer(mapOf("success" to false, "errorCode" to "000", "errorMessage" to "Unknown operation $operationType"))
        }
    }

    /** Ends every session of a wallet user, as the wallet does when they expire. */
    fun expireSessions(userId: String) = synchronized(Backend) {
        sessions.values.removeAll { it == userId }
    }

    /**
     * A merchant takes a payment with the payment code the user's screen shows (the last one issued to them): paid
     * from the balance when it covers the amount, failed otherwise. Returns the trade number, or null without a code.
     */
    fun chargeShownCode(userId: String, amount: Long): String? = synchronized(Backend) {
        val code = paymentCodes.entries.lastOrNull { it.value == userId }?.key ?: return null
        val account = accounts.first { it["userId"] == userId }
        val balance = account.num("balance")!!.toLong()
        val paid = balance >= amount
        if (paid) account["balance"] = balance - amount
        val tradeNo = "T" + (payments.size + 1).toString().padStart(8, '0')
        payments[code] = mapOf("paymentCode" to code, "state" to if (paid) "success" else "failed", "tradeNo" to tradeNo,
            "payAmount" to amount.toString(), "actualPayAmount" to if (paid) amount.toString() else "0",
            "payAmountCurrency" to account.str("currency"), "buyerUserId" to userId, "productCode" to "F2F_PAY")
        tradeNo
    }

    private fun account(sessionId: String?): Map<String, Any?> {
        val userId = sessions[sessionId] ?: throw RpcException(SESSION_EXPIRED, "")
        return accounts.first { it["userId"] == userId }
    }

    /** A PIN login (loginId = phone) or a hold login (loginId = userId, credentials = the client key it was given). */
    private fun login(request: Map<String, Any?>): Answer {
        val loginId = request.str("loginId")
        val credentials = request.str("credentials")
        val account = if (request.str("loginType") == "HOLD_LOGIN") {
            accounts.firstOrNull { it["userId"] == loginId && clientKeys[credentials] == loginId }
                ?: return Answer(mapOf("success" to false, "errorCode" to "003", "errorMessage" to "Hold login refused"))
        } else {
            accounts.firstOrNull { it["loginId"] == loginId && it["pin"] == credentials }
                ?: return Answer(mapOf("success" to false, "errorCode" to "AE15112158", "errorMessage" to "Wrong phone number or PIN"))
        }
        val userId = account.str("userId")!!
        val sessionId = UUID.randomUUID().toString()
        val clientKey = UUID.randomUUID().toString()
        sessions[sessionId] = userId
        clientKeys[clientKey] = userId
        return Answer(
            mapOf("success" to true, "userId" to userId, "sessionId" to sessionId, "clientKey" to clientKey,
                "verificationMethods" to emptyList<String>()),
            mapOf("userId" to userId, "sessionId" to sessionId)
        )
    }

    /** SIMPLE gives who the user is; BALANCE adds the balance; FULL adds the KYC level too. */
    private fun userInfo(account: Map<String, Any?>, queryType: String?): Map<String, Any?> {
        val info = linkedMapOf<String, Any?>("success" to true, "loginId" to account.str("loginId"),
            "nickname" to account.str("nickname"), "publicId" to account.str("publicId"), "pendingTransaction" to 0)
        if (queryType == "BALANCE" || queryType == "FULL") {
            val amount = mapOf("amount" to account.num("balance")!!.toLong().toString(), "currency" to account.str("currency"))
            info["balance"] = amount
            info["balanceDisplay"] = amount
        }
        if (queryType == "FULL") {
            info["kycLevel"] = account.str("kycLevel")
        }
        if (queryType == "USER_PAN") {
            info["ncc"] = account.str("ncc")
            info["shortcode"] = account.str("shortcode")
        }
        return info
    }

    /** The wallet pays from its balance only; the balance is offered while it is above zero. */
    private fun payMethods(account: Map<String, Any?>): Map<String, Any?> {
        val enabled = account.num("balance")!! > 0
        return mapOf("success" to true, "defaultOption" to "BALANCE", "payMethodViewDTOs" to listOf(mapOf(
            "payMethod" to "BALANCE", "payChannelOptionViewDTOs" to listOf(mapOf(
                "payMethod" to "BALANCE", "payOption" to "BALANCE", "enableStatus" to enabled,
                "disableReason" to if (enabled) null else "Insufficient balance"))))).filterValues { it != null }
    }

    /** A fresh one-time payment code for the user, with the server time it was issued at. */
    private fun paymentCode(account: Map<String, Any?>): Map<String, Any?> {
        val code = "28" + (1..16).map { (0..9).random() }.joinToString("")
        paymentCodes[code] = account.str("userId")!!
        return mapOf("success" to true, "currentPaymentCode" to code, "currentServerTime" to System.currentTimeMillis().toString())
    }

    /** The payments taken so far with the user's codes asked for (bizNos); an empty list when none yet. */
    private fun paymentResults(account: Map<String, Any?>, codes: List<*>?): Map<String, Any?> {
        val found = codes.orEmpty().mapNotNull { code -> payments[code]?.takeIf { paymentCodes[code] == account["userId"] } }
        return mapOf("success" to true, "bizModelsJsonStr" to Backend.toJson(found))
    }

    /** The phone's RPC client: sends the wallet host's cookies and keeps those the answer sets. */
    object RpcClient : QuakeRpc.Transport {
        override fun call(gatewayUrl: String?, operationType: String, requestData: String): String {
            val cookies = CookieManager.getInstance()
            val sessionId = gatewayUrl?.let { cookies.getCookie(it) }.orEmpty().split(";")
                .map { it.trim().split("=", limit = 2) }
                .firstOrNull { it.size == 2 && it[0] == "sessionId" }?.get(1)
            val answer = Wallet.call(operationType, requestData, sessionId)
            answer.cookies.forEach { (name, value) -> cookies.setCookie(gatewayUrl, "$name=$value") }
            return Backend.toJson(answer.body)
        }
    }
}
