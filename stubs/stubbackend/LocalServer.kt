// The stand-in backend served on this machine: a JDK HttpServer on the loopback address that answers the
// REST API (RestApi), serves Storage files (/storage/<path>) and stands in for the payment pages the app
// opens (/pay/<orderId>, /gopay/activate/<accountId>, the courier's /track/<orderId>). start() puts its address in the system property
// "api.base.url", which app/provider/NetworkProvider reads, and hands the Places stand-in the backend's places;
// it also points the wallet SDK's hosts here ("wallet.sdk.host") and answers its RPCs (Wallet).
package stubbackend

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.Executors

object LocalServer {
    private var server: HttpServer? = null

    @JvmStatic
    @Synchronized
    fun start(): String {
        server?.let { return url(it) }
        val port = System.getProperty("backend.port")?.toIntOrNull() ?: 0
        // The JDK server flushes a response's headers before its body: with Nagle's algorithm the body then waits
        // for the client's delayed ACK (~40 ms a response, the app's reads stalled in the body). Its sockets send at once.
        System.setProperty("sun.net.httpserver.nodelay", "true")
        val created = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
        created.createContext("/") { exchange -> serve(exchange) }
        created.executor = Executors.newFixedThreadPool(2) { r -> Thread(r, "stub-backend").apply { isDaemon = true } }
        created.start()
        server = created
        System.setProperty("api.base.url", url(created) + "/")
        // The loyalty site's pages (points history, how to get points) are served here too.
        System.setProperty("points.web.url", url(created) + "/")
        System.setProperty("loyalty.web.url", url(created) + "/")
        com.google.android.libraries.places.api.Places.setDataSource(BackendPlaces)
        System.setProperty("wallet.sdk.host", url(created))
        com.alipay.imobile.network.quake.rpc.QuakeRpc.instance().setTransport(Wallet.RpcClient)
        return url(created)
    }

    @JvmStatic
    @Synchronized
    fun stop() {
        server?.stop(0)
        server = null
    }

    /** The server's address, starting it on first use. */
    @JvmStatic
    fun baseUrl(): String = start()

    private fun url(server: HttpServer) = "http://127.0.0.1:" + server.address.port

    private fun serve(exchange: HttpExchange) {
        try {
            val path = exchange.requestURI.rawPath
            when {
                path.startsWith("/storage/") -> {
                    val bytes = StorageFiles.read(URLDecoder.decode(path.removePrefix("/storage/"), "UTF-8"))
                    if (bytes == null) send(exchange, 404, "text/plain", "Not found".toByteArray())
                    else send(exchange, 200, contentType(path), bytes)
                }
                path.startsWith("/pay/") -> {
                    val orderId = path.removePrefix("/pay/")
                    val order = DocStore.get("Order/$orderId")
                    if (order == null) send(exchange, 404, "text/plain", "Unknown order".toByteArray())
                    else {
                        if (order["paymentStatus"] != "PAID") Shop.paid(orderId)
                        // The payment page then goes to the URL its app watches for: GoPay's success page, or OttoPay's callback.
                        val next = if (order["paymentMethod"] == "GPY") "/gopay-payment-success?order_id=$orderId" else "/opcallback/success?order_id=$orderId"
                        exchange.responseHeaders.set("Location", url(server!!) + next)
                        send(exchange, 302, "text/html", "<html><body><h1>Payment received</h1><p>$orderId</p></body></html>".toByteArray())
                    }
                }
                path.startsWith("/point-history/") -> {
                    // /point-history/<language>/<the user's id token>: the balance and the points each paid order earned.
                    val uid = AuthAccounts.uidOfBearer(path.substringAfterLast('/'))
                    if (uid == null) send(exchange, 401, "text/plain", "Unknown user".toByteArray())
                    else {
                        val rows = Shop.ordersOf(uid).filter { ((it["loyaltyPoints"] as? Number)?.toLong() ?: 0L) > 0L }
                            .joinToString("") { "<li>${it["orderId"]}: +${it["loyaltyPoints"]}</li>" }
                        send(exchange, 200, "text/html", "<html><body><h1>${Loyalty.info(uid)["TotalBalance"]}</h1><ul>$rows</ul></body></html>".toByteArray())
                    }
                }
                path.startsWith("/kfc-points/") -> {
                    val bytes = StorageFiles.read("Points/" + path.removePrefix("/kfc-points/") + ".html")
                    if (bytes == null) send(exchange, 404, "text/plain", "Not found".toByteArray())
                    else send(exchange, 200, "text/html; charset=utf-8", bytes)
                }
                path.startsWith("/track/") -> {
                    val order = DocStore.get("Order/" + path.removePrefix("/track/"))
                    if (order == null) send(exchange, 404, "text/plain", "Unknown order".toByteArray())
                    else send(exchange, 200, "text/html", "<html><body><h1>${order["orderId"]}</h1><p>${order["deliveryStatus"]}</p></body></html>".toByteArray())
                }
                path.startsWith("/gopay/activate/") -> {
                    val id = path.removePrefix("/gopay/activate/")
                    val activated = synchronized(Backend) {
                        Functions.allGoPayAccounts().firstOrNull { it["accountId"] == id }?.also { it["status"] = "ENABLED" }
                    }
                    // A linked account's page then goes to GoPay's link-success page, which the app watches for.
                    if (activated != null) exchange.responseHeaders.set("Location", url(server!!) + "/gopay-link-success?account_id=$id")
                    send(exchange, if (activated != null) 302 else 404, "text/html", "<html><body><h1>GoPay ${if (activated != null) "linked" else "unknown"}</h1></body></html>".toByteArray())
                }
                else -> {
                    val body = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
                    val headers = exchange.requestHeaders.entries.associate { it.key.lowercase() to it.value.firstOrNull() }
                    val reply = RestApi.handle(path, headers, body)
                    send(exchange, reply.status, "application/json; charset=utf-8", Backend.toJson(reply.body).toByteArray())
                }
            }
        } catch (e: Exception) {
            send(exchange, 500, "application/json", Backend.toJson(mapOf("result" to mapOf("code" to "500", "message" to e.toString()))).toByteArray())
        }
    }

    private fun contentType(path: String) = when {
        path.endsWith(".html") -> "text/html; charset=utf-8"
        path.endsWith(".txt") -> "text/plain; charset=utf-8"
        path.endsWith(".png") -> "image/png"
        path.endsWith(".jpg") || path.endsWith(".jpeg") -> "image/jpeg"
        else -> "application/octet-stream"
    }

    private fun send(exchange: HttpExchange, status: Int, type: String, bytes: ByteArray) {
        exchange.responseHeaders.set("Content-Type", type)
        exchange.sendResponseHeaders(status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        if (bytes.isNotEmpty()) exchange.responseBody.use { it.write(bytes) }
        exchange.close()
    }

    /** Runs the backend alone: prints its address and serves until stopped. */
    @JvmStatic
    fun main(args: Array<String>) {
        println(start())
        Thread.currentThread().join()
    }
}
