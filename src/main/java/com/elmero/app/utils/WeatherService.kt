/*
 * Fetches a daily forecast from the Open-Meteo HTTP API and turns it into exactly five
 * `DailyWeather` display rows. `getWeeklyWeatherForecast` builds the request URL, runs a blocking
 * call on the IO dispatcher and parses the JSON with Gson. Any failure makes it return null.
 * `processWeatherData` formats the day name, date and maximum temperature for each entry and pads
 * with placeholder rows. `getWeatherIconAndDescription` maps each weather code to an icon code and
 * text.
 */
package com.elmero.app.utils

import android.util.Log
import com.google.gson.Gson
import com.elmero.app.model.DailyWeather
import com.elmero.app.model.OpenMeteoResponse
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request

object WeatherService {
    private const val TAG = "WeatherService"
    private const val BASE_URL = "https://api.open-meteo.com/v1/forecast"
    /**
     * One client instance is shared by every request made through this object.
     */
    private val client = OkHttpClient()
    private val gson = Gson()

    /**
     * Get real-time weekly weather forecast for a location
     * Uses default coordinates for New York City (40.7128, -74.006)
     */
    suspend fun getWeeklyWeatherForecast(
        latitude: Double = 40.7128,
        longitude: Double = -74.006
    ): List<DailyWeather>? = withContext(Dispatchers.IO) {
        try {
            // When the system property is set, its value replaces `BASE_URL`. The query asks for
            // the weather code and daily max/min temperatures in Fahrenheit for five days, using
            // the location's own timezone, so the returned dates are local to that location.
            val url = "${System.getProperty("elmero.weather.url") ?: BASE_URL}?latitude=$latitude&longitude=$longitude" +
                    "&daily=weathercode,temperature_2m_max,temperature_2m_min" +
                    "&temperature_unit=fahrenheit&forecast_days=5&timezone=auto"

            val request = Request.Builder()
                .url(url)
                .build()

            // `execute()` blocks the calling thread, which is why the whole body runs inside
            // `withContext(Dispatchers.IO)`.
            val response = client.newCall(request).execute()

            if (!response.isSuccessful) {
                Log.e(TAG, "Weather API request failed: ${response.code}")
                response.close()
                return@withContext null
            }

            // `string()` reads the entire body into memory.
            val responseBody = response.body?.string()
            if (responseBody == null) {
                Log.e(TAG, "Weather API response body is null")
                return@withContext null
            }

            val weatherResponse = gson.fromJson(responseBody, OpenMeteoResponse::class.java)
            // Null or malformed JSON throws here and is caught below, so callers only ever see a
            // list or null.
            processWeatherData(weatherResponse!!)
        } catch (e: Exception) {
            Log.e(TAG, "Error fetching weather data", e)
            null
        }
    }

    /**
     * Process Open-Meteo data response into UI display format
     */
    private fun processWeatherData(response: OpenMeteoResponse): List<DailyWeather> {
        val weeklyWeather = mutableListOf<DailyWeather>()
        // Day and month names follow the device's default locale. The day is uppercased, giving
        // for example "MON" in English.
        val dayFormat = SimpleDateFormat("EEE", Locale.getDefault()) // EEE = 3-letter day
        val dateFormat = SimpleDateFormat("MMM dd", Locale.getDefault())
        val inputDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())

        for (i in response.daily.time.indices) {
            // Entries after the fifth are ignored, even if the API returns more.
            if (i >= 5) break // Only take 5 days

            try {
                val dateStr = response.daily.time[i]
                // A date that fails to parse throws and is caught per entry. Only that day is
                // skipped and the loop goes on to the next one.
                val date = inputDateFormat.parse(dateStr)

                if (date != null) {
                    val day = dayFormat.format(date).uppercase()
                    val dateDisplay = dateFormat.format(date)
                    // A missing max temperature becomes 0.0, and a missing code becomes 0, which
                    // maps to "Clear sky".
                    val tempMax = response.daily.temperatureMax.getOrNull(i) ?: 0.0
                    val weatherCode = response.daily.weatherCode.getOrNull(i) ?: 0

                    // `toInt()` truncates toward zero, so 72.9 becomes "72°F" and -3.7 becomes
                    // "-3°F".
                    val tempDisplay = "${tempMax.toInt()}°F"

                    val (iconCode, description) = getWeatherIconAndDescription(weatherCode)

                    weeklyWeather.add(
                        DailyWeather(
                            day = day,
                            date = dateDisplay,
                            temp = tempDisplay,
                            iconCode = iconCode,
                            description = description
                        )
                    )
                }
            } catch (e: Exception) {
                Log.e(TAG, "Error parsing date: ${response.daily.time[i]}", e)
            }
        }

        // Fill remaining days if we have fewer than 5
        while (weeklyWeather.size < 5) {
            // Placeholder dates count forward from the device's current day, not from the forecast
            // dates. With 3 parsed rows, the padding adds today+3 and then today+4.
            val futureDate = Calendar.getInstance()
            futureDate.add(Calendar.DAY_OF_YEAR, weeklyWeather.size)
            val day = dayFormat.format(futureDate.time).uppercase()
            val dateDisplay = dateFormat.format(futureDate.time)
            weeklyWeather.add(
                DailyWeather(
                    day = day,
                    date = dateDisplay,
                    temp = "- °F",
                    iconCode = "01d",
                    description = "N/A"
                )
            )
        }

        return weeklyWeather
    }

    /**
     * Get weather icon code and description based on Open-Meteo weather code
     */
    private fun getWeatherIconAndDescription(weatherCode: Int): Pair<String, String> {
        // Codes not covered by a branch, such as 4 or 90, fall to "Unknown" with the same icon
        // used for clear sky.
        return when (weatherCode) {
            0 -> Pair("01d", "Clear sky")
            in 1..3 -> Pair("02d", "Partly cloudy")
            45, 48 -> Pair("50d", "Fog")
            in 51..55 -> Pair("09d", "Drizzle")
            in 56..57 -> Pair("09d", "Freezing drizzle")
            in 61..65 -> Pair("10d", "Rain")
            in 66..67 -> Pair("13d", "Freezing rain")
            in 71..77 -> Pair("13d", "Snow")
            in 80..82 -> Pair("09d", "Rain showers")
            in 85..86 -> Pair("13d", "Snow showers")
            95 -> Pair("11d", "Thunderstorm")
            in 96..99 -> Pair("11d", "Thunderstorm with hail")
            else -> Pair("01d", "Unknown")
        }
    }

}
