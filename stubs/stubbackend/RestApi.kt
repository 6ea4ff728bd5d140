// Server side of the REST API the app reaches through its Retrofit FunctionsApi (base URL from the
// "api.base.url" setting, served by LocalServer): each endpoint, found by the last segment of its path
// (the path the callers log, or the interface method's name), answers from the seed data and what was
// written before, wrapped as { "result": { code, message, data } } as the callers parse it.
package stubbackend

import java.util.Locale

object RestApi {
    class Reply(val status: Int, val body: Any?)

    private val oauthTokens = mutableSetOf<String>()

    /** Endpoints whose callers read ResponseWithResult: their body also carries the nested "result". */
    private val nested = setOf(
        "calculateorderpricing", "getbankpaymentlist", "getcateringdeliverytime", "getdeliveryprice", "getdeliverychannel",
        "getmidtransorderstatus", "chargegopayaccount", "linkgopayaccount", "getgopayaccount"
    )

    private val aliases = mapOf(
        "fetchoauthtoken" to "oauthtoken", "postregister" to "registerv5", "getmenu" to "getmenuv2", "getstore" to "getstorev3",
        "getnearestoutlets" to "getnearestoutletsv2", "getsearchoutlets" to "outletsearch", "getavailableordertypes" to "getavailableordertype",
        "getdeliverymethodchannel" to "getdeliverychannel", "rebuy" to "rebuyv2", "getpopupbanner" to "getpopupbanners",
        "fetchpublicip" to "all.json"
    )

    fun handle(path: String, headers: Map<String, String?>, bodyText: String?): Reply {
        Backend.ensureSeeded()
        val name = path.trimEnd('/').substringAfterLast('/').lowercase(Locale.ROOT).let { aliases[it] ?: it }
        @Suppress("UNCHECKED_CAST")
        val request = (bodyText?.takeIf { it.isNotBlank() }?.let { runCatching { Backend.parse(it) }.getOrNull() } as? Map<String, Any?>) ?: emptyMap()
        if (name == "oauthtoken") return oauth(request)
        if (name == "all.json") return Reply(200, mapOf("ip_addr" to "127.0.0.1"))
        val token = (headers["authorization"] ?: headers["authtoken"])?.removePrefix("Bearer ")?.trim()
        val uid = AuthAccounts.uidOfBearer(token)
        if (uid == null && synchronized(Backend) { token !in oauthTokens }) {
            return Reply(401, mapOf("result" to linkedMapOf("code" to "401", "message" to "Unauthorized")))
        }
        val handler = handlers[name] ?: return Reply(404, mapOf("result" to linkedMapOf("code" to "404", "message" to "Not found: $path")))
        val answer = try {
            handler(request.body(), uid)
        } catch (e: BackendError) {
            e.body()
        }
        @Suppress("UNCHECKED_CAST")
        val result = if (name in nested && answer["code"] == "200") answer + ("result" to LinkedHashMap(answer)) else answer
        return Reply(200, mapOf("result" to result))
    }

    private fun oauth(request: Map<String, Any?>): Reply {
        // Only grant_type and a non-blank client_id are checked in this stub, and any such client
        // gets a token, whereas an OAuth 2.0 server answering a client_credentials grant first
        // authenticates the client with its secret or another credential.
        if (request.str("grant_type") != "client_credentials" || request.str("client_id").isNullOrBlank()) {
            return Reply(400, mapOf("error" to "invalid_request"))
        }
        val token = AuthAccounts.customToken("oauth").replaceFirst("ctk", "oat")
        synchronized(Backend) { oauthTokens.add(token) }
        return Reply(200, linkedMapOf("access_token" to token, "expires_in" to 3600, "token_type" to "Bearer"))
    }

    private fun user(uid: String?): String = uid ?: throw BackendError("401")

    /** The QRIS image Midtrans hands out: a PNG of the QR code of the payment text, Base64-encoded (the app decodes and shows it). */
    private fun qrPngBase64(text: String): String {
        if (text.isEmpty()) return ""
        val matrix = com.google.zxing.qrcode.QRCodeWriter().encode(text, com.google.zxing.BarcodeFormat.QR_CODE, 256, 256)
        val image = java.awt.image.BufferedImage(matrix.width, matrix.height, java.awt.image.BufferedImage.TYPE_BYTE_BINARY)
        for (x in 0 until matrix.width) for (y in 0 until matrix.height) image.setRGB(x, y, if (matrix.get(x, y)) 0x000000 else 0xFFFFFF)
        val png = java.io.ByteArrayOutputStream().also { javax.imageio.ImageIO.write(image, "png", it) }
        return java.util.Base64.getEncoder().encodeToString(png.toByteArray())
    }

    private fun outletData(outlet: Map<String, Any?>, lat: Double?, lng: Double?): Map<String, Any?> = linkedMapOf(
        "id" to outlet.num("id")?.toInt(), "outletCode" to outlet["outletCode"], "outletName" to outlet["name"],
        "distance" to Shop.distanceTo(outlet, lat, lng), "address" to outlet["address"], "areaName" to outlet["areaName"],
        "cityName" to outlet["cityName"], "zipCode" to outlet["zipCode"], "deliveryCharge" to outlet["deliveryCharge"],
        "deliveryTypes" to outlet["deliveryTypes"], "rscCode" to outlet["rscCode"], "openStatus" to Shop.isOpen(outlet),
        "beginHour" to clock(outlet.num("beginHour")), "endHour" to clock(outlet.num("endHour")), "orderTypes" to outlet["serveTypes"],
        "isTableService" to outlet["isTableService"]
    )

    /** An hour of the data as the HHmmss number the app reads (hour 24 is the day's last second). */
    private fun clock(hour: Double?): Int = (hour ?: 0.0).toInt().let { if (it >= 24) 235959 else it * 10000 }

    /** A voucher promotion links to the caller's own voucher of it (found by phone), or to none held. */
    private fun voucherLink(promotion: Map<String, Any?>, phone: String?): String? {
        val voucherId = promotion.str("VoucherId") ?: return null
        val uid = phone?.takeIf { it.isNotBlank() }?.let { AuthAccounts.byPhone(it)?.uid }
        val held = Vouchers.mine(uid).firstOrNull { it["voucherId"] == voucherId && it["used"] != true }
        return "kfckuapp://voucher/" + (held?.get("voucherUserId") ?: "")
    }

    private fun types(outlet: Map<String, Any?>) = (outlet["orderTypes"] as? List<*>).orEmpty()

    /** A password as the app sends it: AES/CBC with Maintenance/Global's key and IV (plain when the app had no key). */
    private fun secret(value: String?): String? = value?.let {
        val global = Shop.settings.obj("global")
        runCatching {
            val cipher = javax.crypto.Cipher.getInstance("AES/CBC/PKCS5Padding")
            cipher.init(javax.crypto.Cipher.DECRYPT_MODE, javax.crypto.spec.SecretKeySpec(global.str("EncryptionSecretKey")!!.toByteArray(), "AES"),
                javax.crypto.spec.IvParameterSpec(global.str("EncryptionIV")!!.toByteArray()))
            String(cipher.doFinal(java.util.Base64.getDecoder().decode(it)))
        }.getOrDefault(it)
    }

    private val handlers: Map<String, (Map<String, Any?>, String?) -> Map<String, Any?>> = mapOf(
        "registerv5" to { r, _ ->
            val phone = r.str("Phone") ?: throw BackendError("1201")
            if (AuthAccounts.byPhone(phone) != null) throw BackendError("1103")
            val password = secret(r.str("Password")).orEmpty()
            if (password.length < 6) throw BackendError("1304", listOf("Password must have at least 6 characters"))
            val email = phone.filter { it.isDigit() } + "@" + (Shop.settings.str("emailDomain") ?: "acme.example")
            val profile = r.obj("Profile")
            val account = AuthAccounts.create(email, password, phone, profile.str("FullName"))
            val now = System.currentTimeMillis()
            val merchantId = "M" + account.uid.takeLast(8).uppercase(Locale.ROOT)
            val danaId = "D" + account.uid.takeLast(8).uppercase(Locale.ROOT)
            Seed.user(account.uid,
                mapOf("FirstLogin" to (r.str("FirstLogin") ?: "Android"), "IsActive" to false, "LUP" to now, "Phone" to phone, "RegisteredDate" to now / 1000, "UserMerchantID" to merchantId),
                mapOf("Email" to profile.str("Email"), "FullName" to profile.str("FullName"), "Gender" to profile.str("Gender"),
                    "BirthDate" to (profile.num("BirthDate")?.toLong() ?: 0L), "CampaignName" to profile.str("CampaignName"), "DanaPublicID" to danaId,
                    "Platform" to "Android", "LUP" to now),
                mapOf("TotalBalance" to (Shop.settings.obj("loyalty").num("welcomePoints")?.toLong() ?: 0L), "RowVersion" to 1L,
                    "ReferralCode" to account.uid.takeLast(6).uppercase(Locale.ROOT), "ReferralCodeUsed" to r.obj("LoyaltyInfo").str("ReferralCodeUsed"),
                    "Token" to "", "DailyPoint" to 0L, "MonthlyPoint" to 0L, "PointsWillExpire" to mapOf("ExpirationDate" to 0L, "TotalWillExpired" to 0L)))
            ok(linkedMapOf("UserMerchantID" to merchantId, "DanaPublicID" to danaId, "CustomToken" to AuthAccounts.customToken(account.uid)))
        },
        "requestotp" to { r, _ -> ok(Otp.request(r.str("phone"))) },
        "submitotp" to { r, _ -> ok(Otp.submit(r.str("requestId"), r.str("otpCode"), r.bool("validSMS") ?: true)) },
        "checkotpattempt" to { r, _ -> ok(Otp.check(r.str("phone"))) },
        "getticker" to { r, _ ->
            val ticker = Shop.settings.obj("ticker").obj(r.str("screen") ?: "")
            ok(linkedMapOf("Active" to (ticker.bool("Active") ?: false), "TitleEn" to ticker["TitleEn"], "TitleID" to ticker["TitleID"],
                "ContentEn" to ticker["ContentEn"], "ContentID" to ticker["ContentID"]))
        },
        "getnearestoutletsv2" to { r, _ ->
            val lat = r.num("lat")
            val lng = r.num("lng")
            val type = r.str("type")?.takeIf { it.isNotBlank() }
            val limit = Shop.settings.obj("global").num("DeliveryDistanceLimit") ?: 10.0
            val near = Shop.outlets().filter { type == null || type in types(it) }
                .map { outletData(it, lat, lng) }.filter { (it["distance"] as Double) <= limit }.sortedBy { it["distance"] as Double }
            if (near.isEmpty()) throw BackendError("1263")
            ok(near)
        },
        "outletsearch" to { r, _ ->
            val query = r.str("f_name").orEmpty().lowercase(Locale.ROOT)
            ok(Shop.outlets().filter { o -> listOf("name", "address", "areaName", "cityName").any { o.str(it).orEmpty().lowercase(Locale.ROOT).contains(query) } }
                .map { outletData(it, null, null) })
        },
        "getstorev3" to { r, _ ->
            val outlet = Shop.outlet(r.str("outletCode"))
            val type = r.str("orderType")
            if (type != null && type !in types(outlet)) throw BackendError("1270")
            if (!Shop.isOpen(outlet)) throw BackendError(if (type == "HMD") "1248" else "1158")
            ok(linkedMapOf("address" to outlet["address"], "deliveryCharge" to outlet["deliveryCharge"], "name" to outlet["name"],
                "areaName" to outlet["areaName"], "cityName" to outlet["cityName"], "stateName" to outlet["stateName"],
                "countryName" to outlet["countryName"], "outletCode" to outlet["outletCode"], "taxPercentage" to outlet["taxPercentage"],
                "firebaseCallStatus" to "OK", "orderTypes" to outlet["serveTypes"], "isTableService" to outlet["isTableService"]))
        },
        "getavailableordertype" to { r, _ ->
            val outlet = r.str("outletCode")?.let { Shop.outlet(it) }
            ok(Backend.list("orderTypes").map { t ->
                val code = t.str("Code")
                LinkedHashMap(t).apply { if (outlet != null) put("Available", t.bool("Available") == true && code in types(outlet)) }
            })
        },
        "getmenuv2" to { r, _ ->
            val outlet = Shop.outlet(r.str("outletCode"))
            val menu = Shop.menu(outlet)
            val now = System.currentTimeMillis()
            ok(linkedMapOf("server_time" to now.toString(), "outlet_code" to outlet["outletCode"], "version" to menu.str("version"),
                "menu_group" to Shop.groups(outlet, r.str("orderType")).map { g ->
                    linkedMapOf("name" to g["name"], "code" to g["code"], "menu" to g.arr("menu").filter { it.bool("available") != false }.map { m ->
                        val setTotal = m.arr("setItems").sumOf { (it.num("price") ?: 0.0) * (it.num("quantity") ?: 1.0) }
                        // A menu set's price goes out without its items, which the app adds back (StoreMenuMapper).
                        linkedMapOf("name" to m["name"], "price" to (m.num("price") ?: 0.0) - setTotal, "description" to m["description"], "imageURL" to m["imageURL"],
                            "menuItemCode" to m["menuItemCode"], "isMenuSet" to (m["isMenuSet"] ?: false),
                            "originalMenuSetItemsTotalPrice" to setTotal,
                            "cdPrice" to (m["cdPrice"] ?: 0.0), "thumbnailURL" to m["thumbnailURL"], "schedules" to (m["schedules"] ?: emptyList<Any>()))
                    })
                }))
        },
        "getdeliveryprice" to { r, _ ->
            val outlet = Shop.outlet(r.str("outletCode"))
            val geo = r.obj("deliveryAddress").obj("geolocation")
            ok(Shop.deliveryPrice(outlet, r.str("deliveryType"), geo.num("latitude"), geo.num("longitude")))
        },
        "getdeliverychannel" to { r, _ ->
            val outlet = Shop.outlet(r.str("outletCode"))
            val supported = (outlet["deliveryTypes"] as? List<*>).orEmpty()
            ok(Shop.deliveryMethods().filter { it["deliveryType"] in supported }.map {
                linkedMapOf("name" to it["name"], "deliveryType" to it["deliveryType"], "order" to it["order"], "isActual" to (it["isActual"] ?: false))
            })
        },
        "calculateorderpricing" to { r, uid -> ok(Shop.price(r, uid, false).filterKeys { it != "total" && it != "quantity" }) },
        "consultandsaveorder" to { r, uid ->
            val order = Shop.placeOrder(user(uid), r)
            ok(linkedMapOf("checkoutUrl" to order["checkoutUrl"], "orderId" to order["orderId"], "orderAmount" to order["orderAmount"],
                "orderType" to order["orderType"], "deliveryType" to order["deliveryType"], "voucher" to order["voucher"]))
        },
        "rebuyv2" to { r, uid ->
            val order = Shop.order(user(uid), r.str("orderId"))
            val outletCode = (order["destinationStore"] as Map<*, *>)["outletCode"] as String?
            val outlet = runCatching { Shop.outlet(outletCode) }.getOrNull()
            val unavailable = (order["orderLines"] as? List<*>).orEmpty().filterIsInstance<Map<String, Any?>>()
                .filter { line -> outlet == null || Shop.item(outlet, line.str("menuItemCode"))?.second?.bool("available") == false || Shop.item(outlet, line.str("menuItemCode")) == null }
                .associate { it.str("menuItemCode") to it.str("name") }
            ok(linkedMapOf("order" to order, "unavailableMenus" to unavailable, "rebuyValidation" to linkedMapOf(
                "outletCode" to outletCode, "storeOpenSchedule" to (outlet != null && Shop.isOpen(outlet)),
                "deliverySchedule" to (outlet != null && Shop.deliveryOpen(outlet)), "invalidOrder" to (outlet == null))))
        },
        "getbankpaymentlist" to { _, _ -> ok(Backend.list("banks")) },
        "getcateringdeliverytime" to { r, _ ->
            val quantity = r.num("orderQuantity") ?: 0.0
            val catering = Shop.settings.obj("catering")
            val hours = (catering.num("leadHours") ?: 24.0) + Math.floor(quantity / (catering.num("portionsPerExtraHour") ?: 100.0))
            // The offset as +hhmm, which the app's pattern (…SSSZZZZZ) reads on every host.
            val at = java.util.Date(System.currentTimeMillis() + (hours * 3_600_000).toLong())
            ok(linkedMapOf("minimumDelivery" to java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US).format(at)))
        },
        "getmidtransorderstatus" to { r, uid ->
            val order = Shop.order(user(uid), r.str("orderId"))
            val store = order["destinationStore"] as Map<*, *>
            val user = order["user"] as Map<*, *>
            val expiry = ((order["createdDate"] as Number).toLong()) * 1000 + 15 * 60_000
            ok(linkedMapOf("id" to order["orderId"], "orderId" to order["orderId"], "orderStatus" to order["orderStatus"],
                "url" to order["checkoutUrl"], "customer" to linkedMapOf("firstName" to user["name"], "lastName" to "", "phone" to user["phoneNo"], "email" to ""),
                "order" to linkedMapOf("qrData" to qrPngBase64(order["checkoutUrl"].toString()), "amount" to order["orderAmount"].toString(), "merchantId" to "M-LOCAL",
                    "qrString" to order["checkoutUrl"], "expiry" to Shop.iso(expiry),
                    "transactionTime" to order["createdAt"], "transactionId" to "T" + order["orderId"],
                    "transactionStatus" to if (order["paymentStatus"] == "PAID") "settlement" else if (System.currentTimeMillis() > expiry) "expire" else "pending",
                    "destinationStore" to linkedMapOf("storeName" to store["storeName"], "storeCityName" to store["storeCityName"], "storeAddress" to store["storeAddress"],
                        "outletCode" to store["outletCode"], "lat" to store["lat"], "lng" to store["lng"], "taxPercentage" to store["taxPercentage"],
                        "deliveryCharge" to store["deliveryCharge"], "deliveryChargeTax" to 0, "storeCityCode" to "", "regionalName" to "",
                        "regionCode" to "", "phoneNumber" to "", "faxNumber" to "", "posIPAddress" to "", "port" to ""))))
        },
        "linkgopayaccount" to { r, uid ->
            val id = "GPA" + user(uid).takeLast(8)
            Functions.setGoPayAccount(uid!!, linkedMapOf("accountId" to id, "merchantId" to r.str("merchantId"), "phone" to r.str("phoneNumber"),
                "status" to "PENDING", "balance" to (Shop.settings.obj("goPay").num("balance") ?: 0.0)))
            ok(linkedMapOf("status_code" to "201", "payment_type" to "gopay", "account_id" to id, "account_status" to "PENDING",
                "actions" to listOf(linkedMapOf("name" to "activation-link-url", "method" to "GET", "url" to LocalServer.baseUrl() + "/gopay/activate/" + id)),
                "metadata" to linkedMapOf("reference_id" to id)))
        },
        "getgopayaccount" to { _, uid ->
            val account = Functions.goPayAccount(user(uid)) ?: throw BackendError("3103")
            ok(linkedMapOf("status_code" to "200", "payment_type" to "gopay", "account_id" to account["accountId"], "account_status" to account["status"],
                "metadata" to linkedMapOf("payment_options" to listOf(linkedMapOf("name" to "GOPAY_WALLET", "active" to (account["status"] == "ENABLED"),
                    "balance" to linkedMapOf("value" to (account["balance"] as Number).toLong().toString(), "currency" to "IDR"), "token" to "tok-" + account["accountId"])))))
        },
        "chargegopayaccount" to { r, uid ->
            val account = Functions.goPayAccount(user(uid)) ?: throw BackendError("3103")
            if (account["status"] != "ENABLED") throw BackendError("3102")
            val order = Shop.order(uid, r.str("orderId"))
            val amount = r.num("grossAmount") ?: 0.0
            val balance = (account["balance"] as Number).toDouble()
            if (amount > balance) throw BackendError("3105")
            account["balance"] = balance - amount
            Shop.paid(order["orderId"].toString())
            ok(linkedMapOf("status_code" to "200", "status_message" to "Success", "transaction_id" to "T" + order["orderId"],
                "order_id" to order["orderId"], "merchant_id" to r.str("merchantId"), "gross_amount" to amount.toLong().toString(), "currency" to "IDR",
                "payment_type" to "gopay", "transaction_time" to Shop.iso(System.currentTimeMillis()), "transaction_status" to "settlement",
                "fraud_status" to "accept", "actions" to emptyList<Any>(), "expiry_time" to ""))
        },
        "getpromodetail" to { r, _ ->
            val p = Promotions.byId(r.str("id")) ?: throw BackendError("1154")
            ok(linkedMapOf("ID" to p["ID"], "CaptionEn" to p["CaptionEn"], "CaptionId" to p["CaptionId"], "Image" to p["Image"],
                "Description" to p["Description"], "DescriptionEn" to p["DescriptionEn"], "RedirectUrl" to (voucherLink(p, r.str("phone")) ?: p["RedirectUrl"]),
                "Name" to p["Name"], "PromotionType" to p["PromotionType"]))
        },
        "getpopupbanners" to { r, _ ->
            val exclude = (r["exclude"] as? List<*>).orEmpty()
            val newUser = r.bool("isNewRegistration") == true
            ok(Promotions.active().filter { it.bool("PopUpBanner") == true && it["ID"] !in exclude && (it.bool("NewUserOnly") != true || newUser) })
        },
        "getpromotionbytype" to { r, _ ->
            val wanted = (r["type"] as? List<*>).orEmpty()
            ok(Promotions.active().filter { wanted.isEmpty() || it["PromotionType"] in wanted })
        },
        "getplaceid" to { r, _ ->
            val lat = r.num("lat") ?: 0.0
            val lng = r.num("lng") ?: 0.0
            val place = Backend.list("places").minByOrNull { Shop.distanceKm(lat, lng, it.num("lat") ?: 0.0, it.num("lng") ?: 0.0) }
                ?: throw BackendError("1263")
            ok(linkedMapOf("formatted_address" to place["address"], "short_name" to place["name"], "place_id" to place["placeId"],
                "long_name" to place["name"], "latlng" to linkedMapOf("lat" to place["lat"], "lng" to place["lng"])))
        },
        "getuservoucherdetail" to { r, uid ->
            val held = Vouchers.mine(user(uid)).firstOrNull { it["voucherUserId"] == r.str("voucherUserId", "voucherId") } ?: throw BackendError("7004")
            val v = Vouchers.definition(held["voucherId"]) ?: throw BackendError("7004")
            ok(LinkedHashMap(v).apply {
                remove("qrCode"); remove("discountAmount")
                put("voucherUser", linkedMapOf("id" to held["voucherUserId"], "voucherID" to v["id"], "eligible" to (held["used"] != true && !Vouchers.expired(v)), "expiredDate" to v.str("expiredDate")?.let { it + "T23:59:59" }))
            })
        },
        "changepassword" to { r, uid ->
            val account = AuthAccounts.account(user(uid))
            if (account.password != secret(r.str("oldPassword"))) throw BackendError("1305", listOf("Invalid old password"))
            val next = secret(r.str("newPassword")).orEmpty()
            if (next.length < 6) throw BackendError("1304", listOf("Password must have at least 6 characters"))
            account.password = next
            ok(emptyList<String>())
        },
        "dolinksocial" to { r, uid ->
            val provider = when (r.str("socialMedia", "token")?.uppercase(Locale.ROOT)) { "GOOGLE", "GOOGLE.COM" -> "google.com"; else -> "facebook.com" }
            val id = r.str("socialMediaId", "googleId", "facebookId") ?: throw BackendError("1201")
            try {
                AuthAccounts.link(user(uid), provider, id, null)
            } catch (e: com.google.firebase.auth.FirebaseAuthException) {
                throw BackendError("1306", listOf(e.errorCode))
            }
            ok(true)
        },
        "dounlinksocial" to { r, uid ->
            val provider = when (r.str("socialMedia")?.uppercase(Locale.ROOT)) { "GOOGLE", "GOOGLE.COM" -> "google.com"; else -> "facebook.com" }
            try {
                AuthAccounts.unlink(user(uid), provider)
            } catch (e: com.google.firebase.auth.FirebaseAuthException) {
                throw BackendError("1306", listOf(e.errorCode))
            }
            ok(true)
        }
    )
}
