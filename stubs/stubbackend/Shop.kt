// Server-side rules of the stand-in backend: outlets and their hours, menus, delivery prices, order
// pricing, placed orders (kept as Firestore "Order" documents), payments and loyalty points. Used by
// the callable functions (Functions) and the REST API (RestApi).
package stubbackend

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

/** A refusal in the shape ResponseParser reads: a code and, for codes it does not know, messages. */
class BackendError(val code: String, val messages: List<String> = emptyList(), val data: Any? = null) : Exception(code) {
    fun body(): Map<String, Any?> = linkedMapOf("code" to code, "message" to (messages.firstOrNull() ?: "Error $code"), "data" to (data ?: messages))
}

fun ok(data: Any?): Map<String, Any?> = linkedMapOf("code" to "200", "message" to "OK", "data" to data)

object Shop {
    val settings get() = Backend.data.obj("settings")
    private val pricing get() = settings.obj("pricing")

    fun outlets(): List<Map<String, Any?>> = Backend.list("outlets")

    fun outlet(code: String?): Map<String, Any?> =
        outlets().firstOrNull { it["outletCode"] == code } ?: throw BackendError("1157")

    fun zone(outlet: Map<String, Any?>): TimeZone = TimeZone.getTimeZone(outlet.str("timeZone") ?: "Asia/Jakarta")

    fun hourNow(outlet: Map<String, Any?>, at: Long = System.currentTimeMillis()): Int =
        Calendar.getInstance(zone(outlet)).apply { timeInMillis = at }.get(Calendar.HOUR_OF_DAY)

    fun isOpen(outlet: Map<String, Any?>, at: Long = System.currentTimeMillis()): Boolean {
        val begin = outlet.num("beginHour")?.toInt() ?: 0
        val end = outlet.num("endHour")?.toInt() ?: 24
        return hourNow(outlet, at) in begin until end
    }

    fun deliveryOpen(outlet: Map<String, Any?>): Boolean {
        val begin = outlet.num("deliveryBeginHour", "beginHour")?.toInt() ?: 0
        val end = outlet.num("deliveryEndHour", "endHour")?.toInt() ?: 24
        return hourNow(outlet) in begin until end
    }

    fun distanceKm(lat1: Double, lng1: Double, lat2: Double, lng2: Double): Double {
        val r = 6371.0
        val dLat = Math.toRadians(lat2 - lat1)
        val dLng = Math.toRadians(lng2 - lng1)
        val a = sin(dLat / 2) * sin(dLat / 2) + cos(Math.toRadians(lat1)) * cos(Math.toRadians(lat2)) * sin(dLng / 2) * sin(dLng / 2)
        return r * 2 * atan2(sqrt(a), sqrt(1 - a))
    }

    fun distanceTo(outlet: Map<String, Any?>, lat: Double?, lng: Double?): Double =
        if (lat == null || lng == null) 0.0 else distanceKm(outlet.num("lat") ?: 0.0, outlet.num("lng") ?: 0.0, lat, lng)

    // ---------------------------------------------------------------- menus

    fun menu(outlet: Map<String, Any?>): Map<String, Any?> =
        Backend.data.obj("menus").obj(outlet.str("menu") ?: "")

    fun groups(outlet: Map<String, Any?>, orderType: String?): List<Map<String, Any?>> =
        menu(outlet).arr("groups").filter { g ->
            val types = g["orderTypes"] as? List<*>
            types == null || orderType == null || orderType in types
        }

    fun item(outlet: Map<String, Any?>, code: String?): Pair<Map<String, Any?>, Map<String, Any?>>? {
        for (group in menu(outlet).arr("groups")) {
            group.arr("menu").firstOrNull { it["menuItemCode"] == code }?.let { return group to it }
        }
        return null
    }

    /**
     * The set item of a menu set and the modifier chosen in it (or the set item's own default). A
     * combo-drink (isCd) choice costs nothing more: the set's price holds its drink (cdPrice).
     */
    private fun setChoice(menuItem: Map<String, Any?>, set: Map<String, Any?>): Triple<Map<String, Any?>, Map<String, Any?>?, Double> {
        val group = set.str("modifierGroupCode")
        val setItem = menuItem.arr("setItems").firstOrNull { it["modifierGroupCode"] == group }
            ?: throw BackendError("2103", data = linkedMapOf(set.str("menuItemCode") to (set.str("menuItemCode") ?: "")))
        val chosen = set.str("menuItemCode")
        val modifier = setItem.arr("modifiers").firstOrNull { it["modifierItemCode"] == chosen }
        if (modifier == null && chosen != setItem.str("menuSetItemCode")) {
            throw BackendError("2103", data = linkedMapOf(chosen to chosen))
        }
        return Triple(setItem, modifier, if (modifier?.bool("isCd") == true) 0.0 else modifier?.num("price") ?: 0.0)
    }

    // ---------------------------------------------------------------- delivery

    fun deliveryMethods(): List<Map<String, Any?>> = Backend.list("deliveryMethods")

    fun deliveryPrice(outlet: Map<String, Any?>, deliveryType: String?, lat: Double?, lng: Double?): Map<String, Any?> {
        val method = deliveryMethods().firstOrNull { it["deliveryType"] == deliveryType } ?: throw BackendError("1270")
        val distance = distanceTo(outlet, lat, lng)
        if (distance > (method.num("maxDistanceKm") ?: 40.0)) throw BackendError("1243")
        val price = roundUp((method.num("basePrice") ?: 0.0) + distance * (method.num("pricePerKm") ?: 0.0))
        val discount = minOf(price, method.num("discount") ?: 0.0)
        val minutes = ((method.num("prepMinutes") ?: 15.0) + distance / (method.num("speedKmh") ?: 20.0) * 60).toInt()
        return linkedMapOf(
            "price" to price, "discount" to discount, "priceAfterDiscount" to price - discount,
            "eta" to linkedMapOf("total" to minutes, "hours" to minutes / 60, "minutes" to minutes % 60)
        )
    }

    private fun roundUp(value: Double, unit: Double = 500.0) = Math.ceil(value / unit) * unit

    // ---------------------------------------------------------------- pricing

    /** Prices a review-order request (ReviewOrderRequestData) against the outlet's menu. */
    fun price(request: Map<String, Any?>, uid: String?, forOrder: Boolean): Map<String, Any?> {
        val outlet = outlet(request.obj("destinationStore").str("outletCode"))
        val orderType = request.str("orderType") ?: "PNP"
        if (!isOpen(outlet)) throw BackendError("1149")
        if (orderType == "HMD" && !deliveryOpen(outlet)) throw BackendError("1150")
        val unavailable = mutableListOf<Map<String, Any?>>()
        val lines = mutableListOf<Map<String, Any?>>()
        var sales = 0.0
        var quantity = 0
        // The app sends a voucher's reward menu as an order line (priced 0) too: that line is free.
        val voucherMenus = request.arr("voucherLines").mapNotNull { it.str("menuItemCode") }.toMutableList()
        for (line in request.arr("orderLines")) {
            val code = line.str("menuItemCode")
            val found = item(outlet, code)
            if (found == null || found.second.bool("available") == false) {
                unavailable += linkedMapOf("menuItemCode" to code, "menuItemName" to (found?.second?.str("name") ?: line.str("name") ?: code), "type" to "MENU")
                continue
            }
            val (group, menuItem) = found
            val qty = line.num("quantity")?.toInt() ?: 1
            val free = (line.num("price") ?: 0.0) == 0.0 && voucherMenus.remove(code)
            var unit = if (free) 0.0 else menuItem.num("price") ?: 0.0
            val setItems = line.arr("setItems").map { set ->
                val (setItem, modifier, extra) = setChoice(menuItem, set)
                if (!free) unit += extra
                linkedMapOf(
                    "menuItemCode" to set.str("menuItemCode"), "modifierGroupCode" to set.str("modifierGroupCode"),
                    "originalItemCode" to (set.str("originalItemCode") ?: setItem.str("menuSetItemCode")),
                    "name" to (modifier?.str("name") ?: setItem.str("name")), "price" to extra,
                    "quantity" to (set.num("quantity")?.toInt() ?: 1), "tax" to 0, "isTaxable" to true,
                    "isCd" to (modifier?.bool("isCd") ?: false)
                )
            }
            quantity += qty
            sales += unit * qty
            lines += linkedMapOf(
                "menuItemCode" to code, "menuGroupCode" to (line.str("menuGroupCode") ?: group.str("code")),
                "name" to menuItem.str("name"), "description" to (menuItem.str("description") ?: ""),
                "price" to unit * qty, "itemPrice" to unit, "quantity" to qty, "setItems" to setItems, "tax" to 0, "isTaxable" to true,
                "isCustomized" to (line.bool("isCustomized") ?: false), "isMenuSet" to (menuItem.bool("isMenuSet") ?: false),
                "imageURL" to menuItem.str("imageURL"), "thumbnailURL" to menuItem.str("thumbnailURL")
            )
        }
        if (forOrder && unavailable.isNotEmpty()) {
            throw BackendError("2103", data = unavailable.associate { it["menuItemCode"].toString() to it["menuItemName"].toString() })
        }
        if (orderType == "CAT") {
            val tiers = settings.arr("cateringTiers")
            val min = tiers.minOfOrNull { it.num("minQuantity") ?: 0.0 } ?: 0.0
            val max = tiers.maxOfOrNull { it.num("maxQuantity") ?: Double.MAX_VALUE } ?: Double.MAX_VALUE
            if (quantity < min) throw BackendError("9005")
            if (quantity > max) throw BackendError("9006")
        } else {
            val capacity = (if (orderType == "HMD") settings.obj("global").obj("MasterConfig").num("DeliveryCapacity") else settings.obj("global").obj("MasterConfig").num("PNPCapacity")) ?: 0.0
            if (capacity > 0 && quantity > capacity) {
                if (orderType == "HMD") throw BackendError("9001", data = linkedMapOf("isLimit" to true, "maxQTY" to capacity.toInt()))
                throw BackendError("1242")
            }
        }

        // Instant rewards of the promotion the review chose them from, at the reward's price (none: free).
        val schema = Promotions.bySchema(request["schemaId"])?.obj("schema") ?: emptyMap()
        val rewardLines = request.arr("rewardLines").map { r ->
            val reward = schema.arr("rewardMenu").firstOrNull { it["code"] == r.str("menuItemCode") }
            if (reward == null || sales < (schema.num("minSubTotal") ?: 0.0)) throw BackendError("1154")
            val qty = r.num("quantity")?.toInt() ?: 1
            val unit = reward.num("price") ?: 0.0
            linkedMapOf(
                "menuItemCode" to reward.str("code"), "menuGroupCode" to (reward.str("menuGroupCode") ?: r.str("menuGroupCode")),
                "name" to reward.str("name"), "description" to (reward.str("description") ?: ""), "price" to unit * qty, "itemPrice" to unit,
                "quantity" to qty, "setItems" to emptyList<Any>(), "tax" to 0, "isTaxable" to true,
                "imageURL" to reward.str("imageURL"), "thumbnailURL" to reward.str("thumbnailURL")
            )
        }
        sales += rewardLines.sumOf { it["price"] as Double }
        val voucher = request.str("voucherUserId")?.takeIf { it.isNotBlank() }?.let { Vouchers.usable(uid, it, sales, outlet) }
        val voucherLines = request.arr("voucherLines").map { v ->
            if (voucher == null) throw BackendError("1301", listOf("Voucher is not valid"))
            val reward = (voucher.second["rewardMenu"] as? List<*>)?.filterIsInstance<Map<String, Any?>>()
                ?.firstOrNull { it["code"] == v.str("menuItemCode") } ?: throw BackendError("1301", listOf("Voucher is not valid"))
            linkedMapOf(
                "quantity" to (v.num("quantity")?.toInt() ?: 1), "setItems" to (v["setItems"] ?: emptyList<Any>()),
                "menuGroupCode" to (reward.str("menuGroupCode") ?: v.str("menuGroupCode") ?: ""), "menuItemCode" to reward.str("code"),
                "price" to 0.0, "imageURL" to reward.str("imageURL"), "name" to (reward.str("name") ?: ""),
                "description" to (reward.str("description") ?: ""), "thumbnailURL" to reward.str("imageURL")
            )
        }
        val discount = voucher?.second?.num("discountAmount")?.coerceAtMost(sales) ?: 0.0

        val taxPercent = outlet.num("taxPercentage") ?: 0.0
        val base = sales - discount
        val restaurantTax = Math.round(base * taxPercent / 100.0).toDouble()
        val takeAway = if (orderType == "PNP") (pricing.num("takeAwayFee") ?: 0.0) else 0.0
        var delivery = 0.0
        var deliveryTax = 0.0
        val deliveryTaxPercent = pricing.num("deliveryTaxPercent") ?: 0.0
        if (orderType == "HMD" || orderType == "CAT") {
            val geo = request.obj("deliveryAddress").obj("geolocation")
            // The review prices a delivery order before a delivery method is chosen: no delivery fee yet.
            delivery = if (orderType == "CAT") (outlet.num("deliveryCharge") ?: 0.0) else if (!forOrder && request.str("deliveryType").isNullOrBlank()) 0.0 else
                deliveryPrice(outlet, request.str("deliveryType"), geo.num("latitude"), geo.num("longitude")).num("priceAfterDiscount") ?: 0.0
            deliveryTax = Math.round(delivery * deliveryTaxPercent / 100.0).toDouble()
        }
        val total = base + restaurantTax + takeAway + delivery + deliveryTax
        val rounded = (Math.round(total / 100.0) * 100).toDouble()
        val calculations = listOf(
            "totalSales" to rounded, "totalAmount" to base, "restaurantTax" to taxPercent, "totalRestaurantTax" to restaurantTax,
            "totalTakeAway" to takeAway, "deliveryTax" to deliveryTaxPercent, "totalDelivery" to delivery,
            "totalDeliveryTax" to deliveryTax, "totalRounding" to rounded - total, "totalPayment" to rounded
        ).map { (k, v) -> linkedMapOf("key" to k, "value" to v) }
        return linkedMapOf(
            "orderCalculations" to calculations, "orderLines" to lines, "rewardLines" to rewardLines,
            "voucherLines" to voucherLines, "unavailableMenus" to unavailable,
            "voucher" to voucher?.let { (id, v) ->
                linkedMapOf("voucherId" to v.str("id"), "voucherUserId" to id, "voucherNameID" to v.str("voucherNameID"),
                    "voucherNameEN" to v.str("voucherNameEN"), "voucherType" to v.obj("voucherType").str("name"), "voucherImage" to v.str("image"))
            },
            "total" to rounded, "quantity" to quantity
        )
    }

    // ---------------------------------------------------------------- orders

    private val isoFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX", Locale.US)

    fun iso(at: Long): String = synchronized(isoFormat) { isoFormat.format(Date(at)) }

    private var orderSequence = 0

    fun placeOrder(uid: String, request: Map<String, Any?>): Map<String, Any?> {
        val priced = price(request, uid, true)
        val outlet = outlet(request.obj("destinationStore").str("outletCode"))
        val account = AuthAccounts.account(uid)
        val now = System.currentTimeMillis()
        val orderId = "ORD" + SimpleDateFormat("yyMMdd", Locale.US).format(Date(now)) + "%05d".format(++orderSequence)
        val payment = request.arr("payment").firstOrNull()
        val method = payment?.str("paymentMethodCode") ?: "CSH"
        val total = priced.num("total") ?: 0.0
        val catering = request.str("orderType") == "CAT"
        val cash = method == "CSH" && !catering
        val status = if (cash) "PAYMENT_SUCCESS" else "INIT"
        val checkoutUrl = if (cash || catering) "" else LocalServer.baseUrl() + "/pay/" + orderId
        val profile = DocStore.get("User/$uid/Profile/$uid") ?: emptyMap()
        val order = linkedMapOf<String, Any?>(
            "orderId" to orderId, "uid" to uid, "requestId" to request.str("requestId"),
            "orderType" to request.str("orderType"), "orderSource" to (request.str("orderSource") ?: "ANDROID"),
            "orderStatus" to status, "paymentStatus" to if (cash) "PAID" else "UNPAID", "transferStatus" to "",
            "accountId" to if (method == "GPY") Functions.goPayAccount(uid)?.get("accountId") else null,
            "merchantId" to if (method == "GPY") Functions.goPayAccount(uid)?.get("merchantId") else null,
            "deliveryType" to request.str("deliveryType"), "deliveryStatus" to "", "serveType" to serveType(request),
            "paymentMethod" to method, "notes" to request.str("notes"), "checkoutUrl" to checkoutUrl,
            "createdDate" to now / 1000, "createdAt" to iso(now), "serverTime" to now / 1000, "orderAmount" to total,
            "companyName" to request.str("companyName"), "deliveryTime" to request.str("deliveryTime"),
            "user" to linkedMapOf("id" to uid, "name" to (profile["FullName"] ?: account.displayName), "phoneNo" to account.phone),
            "destinationStore" to linkedMapOf(
                "storeName" to outlet.str("name"), "storeCityName" to outlet.str("cityName"), "storeAddress" to outlet.str("address"),
                "taxPercentage" to outlet.num("taxPercentage"), "outletCode" to outlet.str("outletCode"),
                "deliveryCharge" to outlet.num("deliveryCharge"), "lat" to outlet.num("lat"), "lng" to outlet.num("lng")
            ),
            "orderLines" to priced["orderLines"], "rewardLines" to priced["rewardLines"], "voucherLines" to priced["voucherLines"],
            "voucher" to priced["voucher"],
            "deliveryAddress" to request["deliveryAddress"],
            "payment" to listOf(linkedMapOf("paymentMethodCode" to method, "paymentAmount" to total, "paymentUsed" to total, "reffNo" to (payment?.str("reffNo") ?: ""))),
            "orderCalculation" to priced["orderCalculations"],
            "orderStatusHistory" to listOf(linkedMapOf("orderID" to orderId, "orderStatus" to status, "createdAt" to now / 1000)),
            "supportDeliveryTypes" to outlet["deliveryTypes"], "isTableService" to outlet["isTableService"],
            "loyaltyPoints" to 0, "totalPoints" to 0, "menuCount" to priced["quantity"]
        )
        DocStore.set("Order/$orderId", order)
        priced["voucher"]?.let { Vouchers.use(uid, request.str("voucherUserId")!!) }
        if (cash) paid(orderId) else touch(uid)
        return DocStore.get("Order/$orderId")!!
    }

    /** What the order type and the cart's order mode (sent as the address notes) mean, as OrderType.fromServeType reads it. */
    private fun serveType(request: Map<String, Any?>): String = when (request.str("orderType")) {
        "DRT" -> "DriveThru"
        "HMD" -> "HomeDelivery"
        "CAT" -> "Catering"
        else -> if (request.obj("deliveryAddress").str("notes")?.contains("DINE_IN") == true) "DineIn" else "TakeAway"
    }

    fun order(uid: String?, orderId: String?): Map<String, Any?> {
        val order = orderId?.let { DocStore.get("Order/$it") }
        if (order == null || order["uid"] != uid) throw BackendError("1148")
        return order
    }

    fun ordersOf(uid: String): List<Map<String, Any?>> =
        DocStore.collection("Order").map { it.second }.filter { it["uid"] == uid }
            .sortedWith(compareByDescending<Map<String, Any?>> { (it["createdDate"] as? Number)?.toLong() ?: 0L }.thenByDescending { it["orderId"].toString() })

    /** Moves an order to a new status, keeps its history and tells the user's listeners. */
    fun setStatus(orderId: String, status: String, extra: Map<String, Any?> = emptyMap()) {
        val order = DocStore.get("Order/$orderId") ?: return
        val now = System.currentTimeMillis()
        @Suppress("UNCHECKED_CAST")
        val history = ((order["orderStatusHistory"] as? List<Any?>) ?: emptyList()) +
            linkedMapOf("orderID" to orderId, "orderStatus" to status, "createdAt" to now / 1000)
        DocStore.merge("Order/$orderId", extra + mapOf("orderStatus" to status, "orderStatusHistory" to history, "serverTime" to now / 1000))
        touch(order["uid"].toString())
    }

    fun paid(orderId: String) {
        val order = DocStore.get("Order/$orderId") ?: return
        val points = ((order["orderAmount"] as? Number)?.toDouble() ?: 0.0) / (pricing.num("amountPerPoint") ?: 1000.0)
        val earned = points.toLong()
        // A paid delivery order books its courier: the booking is confirmed and a driver is searched
        // for from then on (this backend has no drivers, so none is ever found).
        val booking = if (order["orderType"] != "HMD") emptyMap() else mapOf(
            "deliveryStatus" to "CONFIRMED", "transferStatus" to "INIT",
            "deliveryInfo" to linkedMapOf("orderID" to orderId, "bookingAt" to System.currentTimeMillis() / 1000,
                "liveTrackingURL" to LocalServer.baseUrl() + "/track/" + orderId))
        setStatus(orderId, "PAYMENT_SUCCESS", mapOf("paymentStatus" to "PAID", "loyaltyPoints" to earned, "totalPoints" to earned) + booking)
        Loyalty.add(order["uid"].toString(), earned)
    }

    fun cancel(uid: String?, orderId: String?, case: String?, reason: String?) {
        val order = order(uid, orderId)
        if (order["orderStatus"] in listOf("COMPLETED", "CANCELLED", "BAD", "EXPIRED", "FAIL_CREATE_ORDER")) throw BackendError("1147")
        setStatus(orderId!!, "CANCELLED", mapOf("cancelStatus" to "CANCELLED", "caseOfCancellation" to case, "cancelReason" to reason, "cancelTime" to iso(System.currentTimeMillis())))
    }

    /** The outlet's step: the order is handed over (a courier order is delivered). */
    fun complete(orderId: String) =
        setStatus(orderId, "COMPLETED", if (DocStore.get("Order/$orderId")?.get("orderType") == "HMD") mapOf("deliveryStatus" to "DELIVERED") else emptyMap())

    /** The courier service's step: a driver takes the booked delivery and heads to the outlet for pickup. */
    fun assignDriver(orderId: String, name: String, phone: String) {
        @Suppress("UNCHECKED_CAST")
        val info = DocStore.get("Order/$orderId")?.get("deliveryInfo") as? Map<String, Any?> ?: return
        setStatus(orderId, "TRANSFERRED", mapOf("deliveryStatus" to "OUT_FOR_PICKUP", "transferStatus" to "SUCCESS",
            "deliveryInfo" to info + mapOf("driverName" to name, "phoneNumber" to phone)))
    }

    /** The storage trigger: a transfer proof stored as BankTransferProof/<time>_<orderId>.jpg is recorded on its order. */
    fun proofStored(path: String) {
        val orderId = Regex("BankTransferProof/\\d+_(.+)\\.jpg").matchEntire(path)?.groupValues?.get(1) ?: return
        if (DocStore.get("Order/$orderId") != null) DocStore.merge("Order/$orderId", mapOf("bankTransferProof" to path))
    }

    private fun touch(uid: String) = DocStore.merge("User/$uid", mapOf("OrderStatusUpdateTime" to System.currentTimeMillis()))

    fun statusGroup(status: Any?): String = when (status) {
        "INIT", "WAITING_PAYMENT" -> "AWAITING_PAYMENT"
        "COMPLETED" -> "COMPLETED"
        "CANCELLED", "EXPIRED" -> "CANCELLED"
        "BAD", "FAIL_CREATE_ORDER" -> "REJECTED"
        else -> "INPROGRESS"
    }

    fun historyItem(order: Map<String, Any?>): Map<String, Any?> {
        val first = (order["orderLines"] as? List<*>)?.firstOrNull() as? Map<*, *>
        return linkedMapOf(
            "orderId" to order["orderId"], "paymentMethod" to order["paymentMethod"], "checkoutUrl" to order["checkoutUrl"],
            "orderType" to order["orderType"], "orderStatus" to order["orderStatus"],
            "amount" to ((order["orderAmount"] as? Number)?.toLong() ?: 0L), "transferStatus" to order["transferStatus"],
            "deliveryType" to order["deliveryType"], "deliveryStatus" to order["deliveryStatus"],
            "menuName" to first?.get("name"), "menuItemCode" to first?.get("menuItemCode"), "thumbURL" to first?.get("thumbnailURL"),
            "createdDate" to order["createdDate"], "menuCount" to order["menuCount"], "serveType" to order["serveType"],
            "storeName" to (order["destinationStore"] as? Map<*, *>)?.get("storeName"),
            "outletAddress" to (order["destinationStore"] as? Map<*, *>)?.get("storeAddress"),
            "outletCode" to (order["destinationStore"] as? Map<*, *>)?.get("outletCode"),
            "caseOfCancellation" to order["caseOfCancellation"], "cancelReason" to order["cancelReason"],
            "isTableService" to order["isTableService"],
            "plateNumber" to (order["deliveryAddress"] as? Map<*, *>)?.get("plateNumber")
        )
    }
}
