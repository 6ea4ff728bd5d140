// Server side of the callable functions the app calls through FirebaseFunctions.getHttpsCallable(name):
// each answers from the seed data and what was written before, in the { code, message, data } shape
// that app.network.ResponseParser reads.
package stubbackend

import com.google.firebase.functions.FirebaseFunctionsException

object Functions {
    private val feedback = hashMapOf<String, MutableList<Map<String, Any?>>>()
    private val goPay = hashMapOf<String, MutableMap<String, Any?>>()

    @JvmStatic
    @Throws(FirebaseFunctionsException::class)
    fun call(name: String, data: Any?, uid: String?): Any? {
        Backend.ensureSeeded()
        @Suppress("UNCHECKED_CAST")
        val request = (Backend.plainOf(data) as? Map<String, Any?>) ?: emptyMap()
        val handler = handlers[name] ?: throw FirebaseFunctionsException("NOT_FOUND", FirebaseFunctionsException.Code.NOT_FOUND)
        val answer = try {
            handler(request, uid)
        } catch (e: BackendError) {
            e.body()
        }
        // A callable's answer crosses the wire as JSON.
        return Backend.plainOf(answer)
    }

    private fun user(uid: String?): String = uid ?: throw FirebaseFunctionsException("UNAUTHENTICATED", FirebaseFunctionsException.Code.UNAUTHENTICATED)

    private fun page(request: Map<String, Any?>, items: List<Map<String, Any?>>): List<Map<String, Any?>> {
        val page = (request.num("page")?.toInt() ?: 1).coerceAtLeast(1)
        val size = (request.num("size")?.toInt() ?: 10).coerceAtLeast(1)
        return items.drop((page - 1) * size).take(size)
    }

    fun goPayAccount(uid: String): MutableMap<String, Any?>? = synchronized(Backend) { goPay[uid] }

    fun allGoPayAccounts(): List<MutableMap<String, Any?>> = synchronized(Backend) { goPay.values.toList() }

    fun setGoPayAccount(uid: String, account: MutableMap<String, Any?>?) = synchronized(Backend) {
        if (account == null) goPay.remove(uid) else goPay[uid] = account
    }

    private val handlers: Map<String, (Map<String, Any?>, String?) -> Any?> = mapOf(
        "getPaymentAccounts" to { _, uid ->
            val account = goPayAccount(user(uid))
            ok(listOfNotNull(account?.let {
                linkedMapOf("paymentMethod" to "GOPAY", "accounts" to listOf(linkedMapOf("account_id" to it["accountId"], "merchant_id" to it["merchantId"])))
            }))
        },
        "saveGoPayAccount" to { r, uid ->
            val id = r.str("accountId", "account_id") ?: throw BackendError("3101")
            setGoPayAccount(user(uid), linkedMapOf("accountId" to id, "merchantId" to (r.str("merchantId", "merchant_id") ?: ""), "status" to "ENABLED"))
            ok(true)
        },
        "removeGoPayAccount" to { _, uid ->
            if (goPayAccount(user(uid)) == null) throw BackendError("3104")
            setGoPayAccount(user(uid), null)
            ok(true)
        },
        "gamification" to { _, uid ->
            val config = Shop.settings.obj("gamification")
            val monthStart = java.util.Calendar.getInstance().apply { set(java.util.Calendar.DAY_OF_MONTH, 1); set(java.util.Calendar.HOUR_OF_DAY, 0) }.timeInMillis
            val actual = Shop.ordersOf(user(uid)).count { it["paymentStatus"] == "PAID" && ((it["createdDate"] as? Number)?.toLong() ?: 0) >= monthStart / 1000 }
            ok(linkedMapOf(
                "target" to config.num("target")?.toInt(), "actual" to actual, "endDateOfCycle" to endOfMonth(),
                "voucherUserId" to Vouchers.mine(uid).firstOrNull { it["voucherId"] == config["rewardVoucherId"] }?.get("voucherUserId"),
                "titleID" to config["titleID"], "titleEN" to config["titleEN"], "descriptionID" to config["descriptionID"], "descriptionEN" to config["descriptionEN"]
            ))
        },
        "activeUser" to { r, uid ->
            val account = AuthAccounts.account(user(uid))
            if (!Otp.wasSent(account.phone, r.str("otp"))) throw BackendError("1141")
            DocStore.merge("User/${account.uid}", mapOf("IsActive" to true))
            ok(true)
        },
        "getOrderHistoryV3" to { r, uid ->
            // The history's status filter names a group of order statuses.
            val group = r.str("orderStatus")
            val orders = Shop.ordersOf(user(uid)).filter { group == null || Shop.statusGroup(it["orderStatus"]) == group }
            ok(linkedMapOf("count" to orders.size, "serverTime" to System.currentTimeMillis() / 1000, "data" to page(r, orders).map { Shop.historyItem(it) }))
        },
        "getRebuyByLocationList" to { r, uid ->
            val lat = r.num("lat")
            val lng = r.num("lng")
            val orders = Shop.ordersOf(user(uid)).filter { it["paymentStatus"] == "PAID" && it["orderStatus"] != "CANCELLED" }
                .sortedBy { o -> runCatching { Shop.distanceTo(Shop.outlet((o["destinationStore"] as Map<*, *>)["outletCode"] as String?), lat, lng) }.getOrDefault(Double.MAX_VALUE) }
            ok(linkedMapOf("count" to orders.size, "serverTime" to System.currentTimeMillis() / 1000, "data" to page(r, orders).map { Shop.historyItem(it) }))
        },
        // The home tab asks every visitor for the last order: a guest has none.
        "getLastOrder" to { r, uid -> ok(r.str("order_id", "orderId")?.let { Shop.order(user(uid), it) } ?: uid?.let { Shop.ordersOf(it).firstOrNull() }) },
        "getOrderDetailV2" to { r, uid -> ok(Shop.order(user(uid), r.str("order_id", "orderId")) + ("serverTime" to System.currentTimeMillis() / 1000)) },
        "cancelOrder" to { r, uid ->
            Shop.cancel(user(uid), r.str("orderId", "order_id"), r.str("case"), r.str("reason"))
            ok(true)
        },
        "goPayCreateTransactionFailed" to { r, uid ->
            val order = Shop.order(user(uid), r.str("orderId", "order_id"))
            Shop.setStatus(order["orderId"].toString(), "FAIL_CREATE_ORDER")
            ok(true)
        },
        "regenerateOttopaySecurePage" to { r, uid ->
            val order = Shop.order(user(uid), r.str("orderId", "order_id"))
            if (order["paymentStatus"] == "PAID") throw BackendError("3307")
            ok(linkedMapOf("checkoutUrl" to LocalServer.baseUrl() + "/pay/" + order["orderId"], "orderId" to order["orderId"], "orderAmount" to order["orderAmount"]))
        },
        "getPromotionSchema" to { r, _ ->
            val promotion = Promotions.bySchema(r["promotionId"]) ?: throw BackendError("1154")
            val schema = promotion.obj("schema")
            if ((r.num("subTotal") ?: 0.0) < (schema.num("minSubTotal") ?: 0.0)) throw BackendError("1154")
            val outlets = schema["outlets"] as? List<*>
            if (outlets != null && r.str("outletCode") !in outlets) throw BackendError("1154")
            ok(linkedMapOf("id" to schema.num("id")?.toInt(), "rewardValue" to schema.str("rewardValue"), "rewardMenu" to schema["rewardMenu"]))
        },
        "getPromotion" to { r, _ ->
            // The menu and review screens ask for the promotion running at an outlet.
            val promotion = Promotions.bySchema(r["promotionId"] ?: r["id"]) ?: Promotions.atOutlet(r.str("outletCode")) ?: throw BackendError("1154")
            ok(linkedMapOf("id" to promotion.obj("schema").num("id")?.toInt(), "name" to promotion["Name"],
                "description" to promotion["Description"], "descriptionEng" to promotion["DescriptionEn"]))
        },
        "getPaymentMethodsV2" to { _, uid ->
            val account = uid?.let { goPayAccount(it) }
            ok(Backend.list("paymentMethods").map { m ->
                val linked = m["payment_method_code"] == "GPY" && account != null
                LinkedHashMap(m).apply {
                    if (m["payment_method_code"] == "GPY") {
                        put("payment_method_status", if (linked) "binded" else "not_binded")
                        put("channel_user_id", account?.get("accountId"))
                        put("merchant_id", account?.get("merchantId") ?: uid?.let { DocStore.get("User/$it")?.get("UserMerchantID") })
                        put("remaining_balance", if (linked) account!!["balance"] ?: Shop.settings.obj("goPay").num("balance") else null)
                    }
                }
            })
        },
        "checkUserFeedbackSchedule" to { _, uid ->
            val last = feedback[user(uid)]?.maxOfOrNull { (it["at"] as Long) } ?: 0L
            val hasOrder = Shop.ordersOf(uid!!).any { it["paymentStatus"] == "PAID" }
            ok(linkedMapOf("askFeedback" to (hasOrder && System.currentTimeMillis() - last > 30L * 86_400_000L)))
        },
        "saveUserFeedback" to { r, uid ->
            val rating = r.num("rating") ?: throw BackendError("1201")
            synchronized(Backend) { feedback.getOrPut(user(uid)) { mutableListOf() }.add(r + ("at" to System.currentTimeMillis())) }
            ok(linkedMapOf("isRedirect" to (rating >= 4.0)))
        },
        "getMenuSetItems" to { r, _ ->
            val outlet = Shop.outlet(r.str("outletCode"))
            val menuItem = Shop.item(outlet, r.str("menuItemCode"))?.second ?: throw BackendError("2103", data = linkedMapOf(r.str("menuItemCode") to r.str("menuItemCode")))
            ok(menuItem.arr("setItems").sortedBy { it.num("sequence") ?: 0.0 })
        },
        "getBalance" to { _, uid -> ok(Loyalty.balance(user(uid))) },
        "listUserVoucherV3" to { _, uid ->
            ok(Vouchers.mine(user(uid)).filter { it["used"] != true }.mapNotNull { held ->
                Vouchers.definition(held["voucherId"])?.takeIf { !Vouchers.expired(it) }?.let { v ->
                    linkedMapOf("voucherUserId" to held["voucherUserId"], "voucherNameID" to v["voucherNameID"], "voucherNameEN" to v["voucherNameEN"],
                        "image" to v["image"], "expireTime" to v.str("expiredDate")?.let { it + "T23:59:59" }, "isCombine" to (v["isCombine"] ?: false),
                        "promotionId" to (v["promotionId"] ?: emptyList<Any>()), "rewardMenu" to (v["rewardMenu"] ?: emptyList<Any>()))
                }
            })
        },
        "processQrVoucher" to { r, uid ->
            Vouchers.claimQr(user(uid), r.str("qr_data"))
            ok(true)
        }
    )
}

object Promotions {
    fun all(): List<Map<String, Any?>> = Backend.list("promotions")

    fun active(): List<Map<String, Any?>> {
        val now = System.currentTimeMillis()
        return all().filter { p ->
            p.bool("Active") == true && (p.num("StartDate")?.toLong() ?: 0L) <= now && (p.num("EndDate")?.toLong() ?: Long.MAX_VALUE) >= now
        }
    }

    fun byId(id: String?): Map<String, Any?>? = all().firstOrNull { it["ID"] == id }

    fun bySchema(id: Any?): Map<String, Any?>? {
        val number = (id as? Number)?.toDouble() ?: id?.toString()?.toDoubleOrNull() ?: return null
        return active().firstOrNull { it.obj("schema").num("id") == number }
    }

    fun atOutlet(outletCode: String?): Map<String, Any?>? =
        active().firstOrNull { (it.obj("schema")["outlets"] as? List<*>)?.contains(outletCode) == true }
}
