// Stands in for the player service that the app's heartbeat calls (network/HeartbeatRetrofitProvider's
// BASE_URL), which can't be had here; not part of the app. Written from the app's side of the call:
// POST /api/v1/screen/heartbeat with a JSON body whose "screen_uuid" names the screen. A registered screen
// gets {"status":true,"message":"Heartbeat received"}, any other {"status":false,"message":"Screen not found"},
// both HTTP 200 (the reply on which the app wipes its data and shows the QR code). Other paths or methods: 404.
// Each request is printed on one line.
// Run: mvn -B -q compile exec:java -Dexec.mainClass=com.elmero.stubs.PlayerServiceStubKt -Dexec.arguments=8090,screens.txt
// (screens.txt: one registered screen uuid a line, read again on each request; a missing file registers none), then start the app with
// -Delmero.heartbeat.url=http://127.0.0.1:8090/api/v1/
package com.elmero.stubs

import com.google.gson.Gson
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress

class PlayerServiceStub private constructor(private val server: HttpServer) {
    /** The bound port (start with port 0 to take a free one). */
    val port: Int get() = server.address.port

    fun stop() = server.stop(0)

    companion object {
        const val PATH = "/api/v1/screen/heartbeat"
        private val gson = Gson()

        fun start(port: Int, screens: Set<String>): PlayerServiceStub = start(port) { screens }

        /** The screens listed in [file], one uuid a line, read again on each request; a missing file registers none. */
        fun start(port: Int, file: File): PlayerServiceStub = start(port) {
            if (file.exists()) file.readLines().map { it.trim() }.filter { it.isNotEmpty() }.toSet() else emptySet()
        }

        /** [screens] is asked on each request, so screens may be registered or removed while it runs. */
        fun start(port: Int, screens: () -> Set<String>): PlayerServiceStub {
            val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
            server.createContext("/") { exchange ->
                val body = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
                val reply = if (exchange.requestMethod != "POST" || exchange.requestURI.path != PATH) null else {
                    val uuid = runCatching { JsonParser.parseString(body).asJsonObject.get("screen_uuid").asString }.getOrNull()
                    if (uuid != null && uuid in screens()) mapOf("status" to true, "message" to "Heartbeat received")
                    else mapOf("status" to false, "message" to "Screen not found")
                }
                val bytes = reply?.let { gson.toJson(it).toByteArray() } ?: ByteArray(0)
                exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
                exchange.sendResponseHeaders(if (reply == null) 404 else 200, if (bytes.isEmpty()) -1 else bytes.size.toLong())
                exchange.responseBody.use { it.write(bytes) }
                println("${exchange.requestMethod} ${exchange.requestURI} ${body.lines().joinToString(" ") { it.trim() }} -> ${exchange.responseCode} ${String(bytes)}")
            }
            server.start()
            return PlayerServiceStub(server)
        }
    }
}

/** args: [port, default 8090] [screens file, default screens.txt] */
fun main(args: Array<String>) {
    val file = File(args.getOrElse(1) { "screens.txt" })
    val stub = PlayerServiceStub.start(args.getOrNull(0)?.toInt() ?: 8090, file)
    println("Player service stub on http://127.0.0.1:${stub.port}${PlayerServiceStub.PATH}, screens from ${file.absolutePath}")
}
