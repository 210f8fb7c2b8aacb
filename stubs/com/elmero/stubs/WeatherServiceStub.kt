// Stands in for the Open-Meteo-style forecast service that utils/WeatherService.kt calls, which can't be had
// here; not part of the app. It answers GET /v1/forecast from the days it is given, the first being today in
// the request's timezone (timezone=auto takes this machine's zone, where the real service takes the
// coordinates'; none takes GMT). Each day is a WMO weather code and max/min temperatures in °C, given in
// °F when temperature_unit=fahrenheit (rounded to 0.1). The reply, for the first forecast_days days (default
// 7, at most the days given): {"latitude","longitude","timezone","daily_units":{"time":"iso8601",...},
// "daily":{"time":["yyyy-MM-dd",...], plus each variable that daily= names}}; the variables it knows are
// weathercode, temperature_2m_max, temperature_2m_min, others get 400 {"error":true,"reason":...}.
// Other paths or methods: 404. Each request is printed on one line.
// Run: mvn -B -q compile exec:java -Dexec.mainClass=com.elmero.stubs.WeatherServiceStubKt -Dexec.arguments=8091,days.csv
// (days.csv: one day a line, "weathercode,max,min", e.g. "3,22.5,14.0"; read at start), then start the app
// with -Delmero.weather.url=http://127.0.0.1:8091/v1/forecast
package com.elmero.stubs

import com.google.gson.Gson
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.time.LocalDate
import java.time.ZoneId

class WeatherServiceStub private constructor(private val server: HttpServer) {
    data class Day(val weatherCode: Int, val maxC: Double, val minC: Double)

    /** The bound port (start with port 0 to take a free one). */
    val port: Int get() = server.address.port

    fun stop() = server.stop(0)

    companion object {
        const val PATH = "/v1/forecast"
        private val gson = Gson()

        fun start(port: Int, days: List<Day>): WeatherServiceStub {
            val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
            server.createContext("/") { exchange ->
                val query = exchange.requestURI.rawQuery.orEmpty().split('&').filter { '=' in it }.associate {
                    URLDecoder.decode(it.substringBefore('='), Charsets.UTF_8) to URLDecoder.decode(it.substringAfter('='), Charsets.UTF_8)
                }
                val (code, reply) = if (exchange.requestMethod != "GET" || exchange.requestURI.path != PATH) 404 to null
                    else forecast(query, days)
                val bytes = reply?.let { gson.toJson(it).toByteArray() } ?: ByteArray(0)
                exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
                exchange.sendResponseHeaders(code, if (bytes.isEmpty()) -1 else bytes.size.toLong())
                exchange.responseBody.use { it.write(bytes) }
                println("${exchange.requestMethod} ${exchange.requestURI} -> $code ${String(bytes)}")
            }
            server.start()
            return WeatherServiceStub(server)
        }

        /** The days of [file], one a line: "weathercode,max,min". */
        fun readDays(file: File): List<Day> = file.readLines().filter { it.isNotBlank() }.map { line ->
            val (code, max, min) = line.split(',').map { it.trim() }
            Day(code.toInt(), max.toDouble(), min.toDouble())
        }

        private fun forecast(query: Map<String, String>, days: List<Day>): Pair<Int, Any> {
            val zone = when (val timezone = query["timezone"]) {
                null -> ZoneId.of("GMT")
                "auto" -> ZoneId.systemDefault()
                else -> ZoneId.of(timezone)
            }
            val fahrenheit = query["temperature_unit"] == "fahrenheit"
            val unit = if (fahrenheit) "°F" else "°C"
            fun temperature(celsius: Double) = Math.round((if (fahrenheit) celsius * 9 / 5 + 32 else celsius) * 10) / 10.0
            val variables = mapOf<String, Pair<String, (Day) -> Any>>(
                "weathercode" to ("wmo code" to { day -> day.weatherCode }),
                "temperature_2m_max" to (unit to { day -> temperature(day.maxC) }),
                "temperature_2m_min" to (unit to { day -> temperature(day.minC) }),
            )
            val names = query["daily"].orEmpty().split(',').filter { it.isNotEmpty() }
            names.firstOrNull { it !in variables }?.let {
                return 400 to mapOf("error" to true, "reason" to "Cannot initialize DailyVariable from invalid String value $it")
            }
            val shown = days.take(query["forecast_days"]?.toInt() ?: 7)
            val today = LocalDate.now(zone)
            val dailyUnits = linkedMapOf<String, Any>("time" to "iso8601")
            val daily = linkedMapOf<String, Any>("time" to shown.indices.map { today.plusDays(it.toLong()).toString() })
            names.forEach { name ->
                dailyUnits[name] = variables.getValue(name).first
                daily[name] = shown.map(variables.getValue(name).second)
            }
            return 200 to linkedMapOf(
                "latitude" to query["latitude"]?.toDouble(),
                "longitude" to query["longitude"]?.toDouble(),
                "timezone" to zone.id,
                "daily_units" to dailyUnits,
                "daily" to daily,
            )
        }
    }
}

/** args: [port, default 8091] [days file, default days.csv] */
fun main(args: Array<String>) {
    val file = File(args.getOrElse(1) { "days.csv" })
    val days = WeatherServiceStub.readDays(file)
    val stub = WeatherServiceStub.start(args.getOrNull(0)?.toInt() ?: 8091, days)
    println("Weather service stub on http://127.0.0.1:${stub.port}${WeatherServiceStub.PATH}, ${days.size} days from ${file.absolutePath}")
}
