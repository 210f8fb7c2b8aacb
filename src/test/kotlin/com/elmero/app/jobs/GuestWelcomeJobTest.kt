/*
 * Tests the guest welcome job end to end and the weather code mapping. The Phone helper sends a
 * welcome data frame and then waits until the app has written it to 7.json in the stay folder.
 * Only after that does it send the folder name, the images and the end frame. The Tv helper is
 * polled until an AirbnbFragment shows the expected guest name. wallClock is set just before and
 * at the check-in time to show that the welcome waits for it. A weather stub serves the forecast
 * days that the welcome's list shows and that WeatherService returns.
 */
package com.elmero.app.jobs

import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.elmero.app.AppTestRunner
import com.elmero.app.Phone
import com.elmero.app.R
import com.elmero.app.Tv
import com.elmero.app.decodeQr
import com.elmero.app.idle
import com.elmero.app.png
import com.elmero.app.storedText
import com.elmero.app.utils.AppHelper
import com.elmero.app.utils.WeatherService
import com.elmero.app.view.fragment.AirbnbFragment
import com.elmero.app.view.fragment.QRCodeFragment
import com.elmero.app.waitFor
import com.elmero.stubs.WeatherServiceStub
import com.google.gson.Gson
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

@RunWith(AppTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class GuestWelcomeJobTest {
    /**
     * Pure RGB values without alpha, compared against a centre pixel whose alpha byte has been
     * masked off.
     */
    private companion object { const val RED = 0xFF0000; const val GREEN = 0x00FF00; const val BLUE = 0x0000FF }

    /**
     * Captured when each test instance is built, so the restore below puts back the zone that was
     * in force before the test ran.
     */
    private val zone = TimeZone.getDefault()

    /**
     * Keeps a default time zone changed during a test from leaking into later tests in the same
     * JVM.
     */
    @After fun restoreClock() = TimeZone.setDefault(zone)

    /**
     * The guest name, photo and message fields are JSON arrays nested as strings. The given guest
     * comes first and Ben second, and the screen is expected to show only the first entry.
     * Check-out is two days after today at 11:00 AM.
     */
    private fun welcome(guest: String, checkIn: String) = "AIRBNB_DATA:" + Gson().toJson(mapOf(
        "id" to 7, "folderName" to "stay", "backgroundImage" to "/phone/bg.png",
        "guestName" to "[\"$guest\",\"Ben\"]", "guestPhoto" to "[\"/phone/ana.png\",\"/phone/ben.png\"]",
        "welcomeMessage" to "[\"Welcome $guest\",\"Hi Ben\"]",
        "checkInTime" to checkIn, "checkOutTime" to "${today.plusDays(2).text()}, 11:00 AM",
        "wifiName" to "Casa", "wifiPassword" to "s3cret", "displayQRCode" to true,
        "destinationLink" to "https://example.com/guide", "qrCodeTitle" to "house_guide"))

    /**
     * The folder and file name repeat folderName "stay" and id 7 from the frame. Every call to
     * welcome therefore overwrites this same file.
     */
    private val saved get() = File(AppHelper.getBaseDirectory(RuntimeEnvironment.getApplication()), "LocoDigitalSignage/AirbnbData/stay/7.json")

    /** The welcome's data frame, once the app has stored it: the phone's images and end come after it. */
    private fun Phone.welcomeStored(guest: String, checkIn: String) {
        // Every field except the guest and check-in time is the same in each frame, so the wait
        // below can compare the whole stored JSON.
        val frame = welcome(guest, checkIn)
        text(frame)
        // The stored file holds only the JSON, so the prefix is stripped before comparing.
        waitFor("the data of $guest stored") { saved.storedText() == frame.removePrefix("AIRBNB_DATA:") }
    }

    /**
     * Yields the AirbnbFragment once its tvGuestName equals the guest. Callers use the result
     * directly, as in requireView() below.
     */
    private fun Tv.welcomeOf(guest: String) = waitFor("the welcome of $guest") {
        (activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as? AirbnbFragment)
            ?.takeIf { it.view?.findViewById<TextView>(R.id.tvGuestName)?.text == guest }
    }

    @Test
    fun welcomeShowsFromCheckInTimeWithGuestWifiClockAndForecast() {
        // Each pair is (maximum in °C, weather code). The stub gets a minimum 8 degrees below each
        // maximum.
        val days = listOf(20.0 to 0, 25.5 to 3, 10.2 to 61, -19.8 to 71, 30.0 to 95, 5.0 to 45)
        val weather = WeatherServiceStub.start(18091, days.map { (max, code) -> WeatherServiceStub.Day(code, max, max - 8) })
        // One minute before the 3:00 PM check-in sent below.
        wallClock("14:59")
        try {
            Tv().use { tv ->
                Phone().use { phone ->
                    phone.welcomeStored("Ana", "${today.text()}, 3:00 PM")
                    phone.send("AIRBNB_FOLDER_NAME", "stay")
                    // These names match the paths in the frame: bg.png, ana.png and ben.png. Each
                    // image has its own colour, so its centre pixel shows which image landed in
                    // which view.
                    listOf("bg.png" to png(64, 36, GREEN), "ana.png" to png(12, 12, RED), "ben.png" to png(12, 12, BLUE)).forEach { (name, bytes) ->
                        phone.send("FILE_NAME", name).bytes("AIRBNB_IMAGE", bytes)
                    }
                    phone.text("AIRBNB_END")
                    // Gives the app about a second of main-loop time to act on the end frame
                    // before the next check.
                    repeat(20) { idle(50) }
                    // At 14:59 the stored welcome must not replace the QR screen yet.
                    tv.screen<QRCodeFragment>() // not before the check-in time

                    wallClock("15:00")
                    val view = tv.welcomeOf("Ana").requireView()
                    fun text(id: Int) = view.findViewById<TextView>(id).text.toString()
                    fun bitmap(id: Int) = waitFor("image $id") { (view.findViewById<ImageView>(id).drawable as? BitmapDrawable)?.bitmap }
                    // Samples the centre pixel and drops alpha, e.g. opaque red 0xFFFF0000 becomes
                    // 0xFF0000 and equals RED.
                    fun colour(id: Int) = bitmap(id).let { it.getPixel(it.width / 2, it.height / 2) and 0xFFFFFF }
                    assertEquals("Welcome Ana", text(R.id.tvWelcomeMessage))
                    // RED is Ana's photo, so only the first entry of guestPhoto is shown.
                    assertEquals(RED, colour(R.id.ivGuestPhoto))
                    assertEquals(GREEN, colour(R.id.ivBackground))
                    assertEquals(listOf("Casa", "s3cret"), listOf(text(R.id.tvWifiName), text(R.id.tvWifiPassword)))
                    // The standard Wi-Fi QR payload built from wifiName and wifiPassword, with the
                    // WPA type and a network that is not hidden.
                    assertEquals("WIFI:T:WPA;S:Casa;P:s3cret;H:false;;", decodeQr(bitmap(R.id.ivWifiQrCode)))
                    assertEquals("03:00 PM", text(R.id.tvCurrentTime))
                    // The sent "today, 3:00 PM" comes back without the space after the comma and
                    // with a two-digit hour.
                    assertEquals("${today.text()},03:00 PM", text(R.id.tvCheckInTime))
                    assertEquals("${today.plusDays(2).text()},11:00 AM", text(R.id.tvCheckOutTime))
                    assertEquals(View.VISIBLE, view.findViewById<View>(R.id.llQrCode).visibility)
                    assertEquals("https://example.com/guide", decodeQr(bitmap(R.id.ivQrCode)))
                    // qrCodeTitle "house_guide" is shown with the underscore turned into a space
                    // and each word capitalised.
                    assertEquals("House Guide", text(R.id.tvQRType))

                    val forecast = view.findViewById<RecyclerView>(R.id.rvWeatherForecast)
                    // RecyclerView children appear only after layout, so this polls until the
                    // first five rows exist. The sixth stub day (code 45) is never checked.
                    val cells = waitFor("five forecast days") { (0 until 5).mapNotNull { forecast.getChildAt(it) }.takeIf { it.size == 5 } }
                    val dayName = SimpleDateFormat("EEE", Locale.getDefault())
                    // The first row is today, as an abbreviated day name in upper case.
                    assertEquals(dayName.format(java.util.Date()).uppercase(), cells[0].findViewById<TextView>(R.id.tvDayOfWeek).text.toString())
                    // Each expected value equals max × 9/5 + 32 with the fraction dropped toward
                    // zero. For example, 25.5 gives 77.9, shown as 77°F, and -19.8 gives -3.64,
                    // shown as -3°F.
                    assertEquals(listOf("68°F", "77°F", "50°F", "-3°F", "86°F"), cells.map { it.findViewById<TextView>(R.id.tvTemperature).text.toString() })
                    assertEquals(listOf("Clear sky", "Partly cloudy", "Rain", "Snow", "Thunderstorm"),
                        cells.map { it.findViewById<ImageView>(R.id.ivWeatherIcon).contentDescription })
                }
            }
        } finally {
            // Stopping in finally frees the stub's port even when an assertion fails, so later
            // tests can start another stub on it.
            weather.stop()
        }
    }

    /** The phone's check-in time forms: the welcome shows once the time of day has come, its time re-written. */
    @Test
    fun checkInTimeFormats() {
        // Every check-in below is 2:59 PM or 2:09 PM, both before this time, so each welcome shows
        // as soon as its end frame arrives.
        wallClock("15:00")
        Tv().use { tv ->
            Phone().use { phone ->
                val date = today.text()
                // The formats are: a one-digit hour, a two-digit hour, no space after the comma, a
                // narrow no-break space (U+202F) before PM, and a one-digit minute, once with and
                // once without the space. The first four normalise to 02:59 PM and the last two to
                // 02:09 PM.
                listOf("$date, 2:59 PM", "$date, 02:59 PM", "$date,02:59 PM", "$date, 2:59\u202FPM", "$date, 2:9 PM", "$date,02:9 PM")
                    .forEachIndexed { i, checkIn ->
                        phone.welcomeStored("Guest $i", checkIn)
                        // Each round needs its own end frame before the TV acts on the newly
                        // stored data.
                        phone.text("AIRBNB_END")
                        val shown = tv.welcomeOf("Guest $i").requireView().findViewById<TextView>(R.id.tvCheckInTime).text
                        // The check-in string doubles as the failure message, naming the format
                        // that failed.
                        assertEquals(checkIn, if (i < 4) "$date,02:59 PM" else "$date,02:09 PM", shown)
                    }
                // Later in the day, or not a time: not shown.
                listOf("$date, 3:01 PM", "$date 14:00").forEach { checkIn ->
                    phone.welcomeStored("Later", checkIn)
                    // 3:01 PM is after the clock's 15:00. "$date 14:00" has no comma and no AM/PM.
                    // Neither frame may replace the screen.
                    phone.text("AIRBNB_END")
                    // About a second of idling gives a wrongly accepted welcome time to appear
                    // before the check below.
                    repeat(20) { idle(50) }
                    // The last shown welcome, Guest 5, must still be in place after each rejected
                    // frame.
                    assertTrue(checkIn, tv.welcomeOf("Guest 5").isAdded)
                }
            }
        }
    }

    /** WMO weather codes to the forecast's icon and words, at the edges of each range. */
    @Test
    fun weatherCodeMapping() {
        // Pairs each code with its expected "icon description", at both ends of every range. Codes
        // 4 and 100 fall outside all ranges and map to "01d Unknown".
        val expected = listOf(
            0 to "01d Clear sky", 1 to "02d Partly cloudy", 3 to "02d Partly cloudy", 4 to "01d Unknown",
            45 to "50d Fog", 48 to "50d Fog", 51 to "09d Drizzle", 55 to "09d Drizzle", 56 to "09d Freezing drizzle",
            57 to "09d Freezing drizzle", 61 to "10d Rain", 65 to "10d Rain", 66 to "13d Freezing rain",
            67 to "13d Freezing rain", 71 to "13d Snow", 77 to "13d Snow", 80 to "09d Rain showers",
            82 to "09d Rain showers", 85 to "13d Snow showers", 86 to "13d Snow showers", 95 to "11d Thunderstorm",
            96 to "11d Thunderstorm with hail", 99 to "11d Thunderstorm with hail", 100 to "01d Unknown")
        // Twenty-four codes go five per stub run, so the last run has four.
        expected.chunked(5).forEach { chunk ->
            val stub = WeatherServiceStub.start(18091, chunk.map { (code, _) -> WeatherServiceStub.Day(code, 20.0, 10.0) })
            try {
                // getWeeklyWeatherForecast suspends, so runBlocking is used. The !! fails the test
                // if it returns null.
                val days = runBlocking { WeatherService.getWeeklyWeatherForecast() }!!
                // Only as many days as the chunk supplied are compared, taken in order from the
                // start.
                assertEquals(chunk.map { it.second }, days.take(chunk.size).map { "${it.iconCode} ${it.description}" })
            } finally {
                stub.stop()
            }
        }
    }
}
