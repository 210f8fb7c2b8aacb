/*
 * Shows a rental welcome screen built from the AirbnbData handed to newInstance. The screen
 * includes a background image, Wi-Fi details with a Wi-Fi QR code, check-in and check-out times,
 * an optional link QR code, a rotating guest photo, name and message, a live clock and a
 * horizontal weather row. onViewCreated fills the fixed parts once and then starts coroutines.
 * Guest rotation and the clock are tied to the view lifecycle. The weather request falls back to
 * five placeholder days when it fails. If no data was given, the data-driven views stay empty, but
 * the clock still runs.
 */
package com.elmero.app.view.fragment

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.signature.ObjectKey
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.journeyapps.barcodescanner.BarcodeEncoder
import com.elmero.app.databinding.FragmentAirbnbBinding
import com.elmero.app.model.AirbnbData
import com.elmero.app.model.DailyWeather
import com.elmero.app.utils.AppHelper
import com.elmero.app.utils.show
import com.elmero.app.utils.WeatherService
import com.elmero.app.view.adapter.WeatherForecastAdapter

import java.io.File
import java.text.SimpleDateFormat
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.Date
import java.util.Locale

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class AirbnbFragment : BaseFragment() {

    private var _binding: FragmentAirbnbBinding? = null
    /**
     * Throws NullPointerException whenever _binding is null, so it is only usable from
     * onCreateView onward.
     */
    private val binding get() = _binding!!

    /**
     * Assigned only in newInstance; when it is null, showAirbnbData does nothing and guest
     * rotation never starts.
     */
    private var airbnbData: AirbnbData? = null

    /**
     * guestNames, guestPhotos and welcomeMessages are read with the same index in showGuest, so
     * the other two must be at least as long as guestNames. All three are assigned in
     * showAirbnbData before rotation starts.
     */
    internal lateinit var guestNames: List<String>
    private lateinit var guestPhotos: List<String>
    private lateinit var welcomeMessages: List<String>

    /**
     * The TypeToken keeps the generic element type for Gson, so a string such as ["Ann","Bo"]
     * becomes a two-element list of String; malformed JSON makes Gson throw.
     */
    fun parseStringList(data: String): List<String> {
        val gson = Gson()
        val type = object : TypeToken<List<String>>() {}.type
        return gson.fromJson(data, type)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentAirbnbBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs first so the guest lists exist before startAutoRotation reads them; binding is
        // valid here because onCreateView already ran.
        showAirbnbData()
        setupWeatherForecast()
        fetchWeatherData()
        startTimeDateUpdates()
    }

    private fun showAirbnbData() {
        airbnbData?.let { data ->

            // Clear the previous background image
            binding.ivBackground.setImageDrawable(null)
            binding.ivBackground.setImageBitmap(null)

            // Clearing through Glide cancels any pending load into this view, so an older request
            // cannot overwrite the new background.
            Glide.with(this)
                .clear(binding.ivBackground)

            // Clear the previous guest photo
            Glide.with(this)
                .clear(binding.ivGuestPhoto)

            // Extract only file name from full path if needed
            val bgFileName = File(data.backgroundImage).name

            // When no image is found, the background stays blank because it was cleared above.
            val imageUri = AppHelper.getAirbnbImage(
                context = requireContext(),
                folderName = data.folderName,
                fileName = bgFileName
            )

            imageUri?.let { uri ->
                // Create new cache key with timestamp to bypass all caches
                val fileTimestamp = getFileLastModified(data.folderName, bgFileName)
                // The current millis make the key differ on every call, so together with
                // skipMemoryCache and DiskCacheStrategy.NONE the file is re-read each time; for
                // example, id 7, mtime 1700 and now 1800 give "bg_7_1700_1800".
                val signature = ObjectKey("bg_${data.id}_${fileTimestamp}_${System.currentTimeMillis()}")

                Glide.with(this@AirbnbFragment)
                    .load(uri)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .signature(signature)
                    .into(binding.ivBackground)
            }

            binding.tvWifiName.text = data.wifiName
            binding.tvWifiPassword.text = data.wifiPassword

            binding.tvCurrentTime.text = getCurrentTime()
            binding.tvCurrentDate.text = getCurrentDate()

            // With the default patterns the output keeps both date and time in the
            // "dd/MM/yyyy,hh:mm a" form; an unparseable value yields an empty string.
            val checkInTime = extractTimeOnly(data.checkInTime)
            val checkOutTime = extractTimeOnly(data.checkOutTime)

            binding.tvCheckInTime.text = checkInTime
            binding.tvCheckOutTime.text = checkOutTime

            // QR Code
            if (data.displayQRCode) {
                binding.llQrCode.show()
                // A null bitmap leaves whatever image the view already had.
                val qrBitmap = generateQrCode(data.destinationLink)
                if (qrBitmap != null) {
                    binding.ivQrCode.setImageBitmap(qrBitmap)
                }
                // Turns a snake-case title into spaced, capitalised words, as formatText shows.
                binding.tvQRType.text = formatText(data.qrCodeTitle)
            }

            // Unlike generateQrCode, any encoding exception here propagates out of showAirbnbData.
            binding.ivWifiQrCode.setImageBitmap(generateWifiQr(data.wifiName, data.wifiPassword))

            guestPhotos = parseStringList(data.guestPhoto)
            guestNames = parseStringList(data.guestName)
            welcomeMessages = parseStringList(data.welcomeMessage)

            startAutoRotation(data.folderName)
        }
    }

    private fun startAutoRotation(folderName: String) {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                var index = 0
                while (true) {
                    showGuest(index, folderName)
                    // The modulo wraps the index, so three names show in the order 0, 1, 2, 0, and
                    // so on. Because repeatOnLifecycle reruns the block on each return to STARTED,
                    // rotation restarts at index 0.
                    index = (index + 1) % guestNames.size
                    delay(10_000L) // 10 seconds
                }
            }
        }
    }

    private fun startTimeDateUpdates() {
        viewLifecycleOwner.lifecycleScope.launch {
            // The loop is cancelled when the view drops below STARTED and restarts when it becomes
            // visible again.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                while (true) {
                    binding.tvCurrentTime.text = getCurrentTime()
                    binding.tvCurrentDate.text = getCurrentDate()
                    delay(1000L) // 1 second
                }
            }
        }
    }

    internal fun showGuest(index: Int, folderName: String) {
        // Extract only file name from full path
        val guestPhotoFileName = File(guestPhotos[index]).name
        val guestPhotoImageURI = AppHelper.getAirbnbImage(context = requireContext(), folderName, guestPhotoFileName)
        Glide.with(this).load(guestPhotoImageURI).into(binding.ivGuestPhoto)
        binding.tvGuestName.text = guestNames[index]
        binding.tvWelcomeMessage.text = welcomeMessages[index]
    }

    /**
     * Get file's last modified timestamp for cache invalidation
     */
    fun getFileLastModified(folderName: String, fileName: String): Long {
        // Looks under the app base directory at AirbnbData/<folder>/AirbnbMedia. A missing file or
        // any exception falls back to the current time, which still yields a usable cache key.
        return try {
            val baseDir = AppHelper.getBaseDirectory(requireContext())
            val folder = File(baseDir, "LocoDigitalSignage/AirbnbData/${folderName}/AirbnbMedia")
            val file = File(folder, fileName)
            if (file.exists()) file.lastModified() else System.currentTimeMillis()
        } catch (e: Exception) {
            System.currentTimeMillis() // Use current time as fallback
        }
    }

    /**
     * Each underscore-separated word gets its first letter title-cased, so "wifi_password" becomes
     * "Wifi Password".
     */
    fun formatText(input: String): String {
        return input.split("_").joinToString(" ") { word ->
            word.replaceFirstChar { if (it.isLowerCase()) it.titlecase() else it.toString() }
        }
    }

    companion object {
        fun newInstance(data: AirbnbData): AirbnbFragment {
            val fragment = AirbnbFragment()
            fragment.airbnbData = data
            return fragment
        }
    }

    fun getCurrentTime(): String {
        // 12-hour time with an AM/PM marker, for example "09:05 PM", using the device locale's
        // wording.
        val sdf = SimpleDateFormat("hh:mm a", Locale.getDefault())
        return sdf.format(Date())
    }

    fun getCurrentDate(): String {
        val sdf = SimpleDateFormat("EEE dd MMM", Locale.getDefault())
        return sdf.format(Date())
    }

    fun extractTimeOnly(
        dateTime: String,
        inputPattern: String = "dd/MM/yyyy,hh:mm a",
        outputPattern: String = "dd/MM/yyyy,hh:mm a"
    ): String {

        // Non-breaking, thin and narrow no-break spaces become plain spaces so the text can match
        // the spaces in the patterns.
        val normalized = dateTime.trim()
            .replace("\u00A0", " ")
            .replace("\u2009", " ")
            .replace("\u202F", " ")

        // Possible formats with both single / double digit hour + optional spaces
        val patterns = listOf(
            "dd/MM/yyyy, h:mm a",
            "dd/MM/yyyy, hh:mm a",
            "dd/MM/yyyy,hh:mm a",
            "dd/MM/yyyy, h:m a",
            "dd/MM/yyyy,hh:m a",
            inputPattern
        )

        // Patterns are tried in list order, and the first one that parses wins. Locale.ENGLISH
        // lets "AM" and "PM" parse whatever the device language is. If no pattern matches, the
        // result is an empty string.
        return try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val output = DateTimeFormatter.ofPattern(outputPattern, Locale.ENGLISH)

                for (p in patterns) {
                    try {
                        val fmt = DateTimeFormatter.ofPattern(p, Locale.ENGLISH)
                        return LocalDateTime.parse(normalized, fmt).format(output)
                    } catch (_: Exception) { }
                }
                ""
            } else {
                val output = SimpleDateFormat(outputPattern, Locale.ENGLISH)

                for (p in patterns) {
                    try {
                        // Non-lenient parsing rejects out-of-range fields instead of rolling them
                        // over into the next unit.
                        val dateFmt = SimpleDateFormat(p, Locale.ENGLISH).apply { isLenient = false }
                        val d = dateFmt.parse(normalized)
                        if (d != null) return output.format(d)
                    } catch (_: Exception) { }
                }
                ""
            }
        } catch (e: Exception) {
            ""
        }
    }

    private fun generateQrCode(data: String): Bitmap? {
        // Any throwable, including an empty or oversized link, returns null instead of crashing.
        return try {
            val encoder = BarcodeEncoder()
            encoder.encodeBitmap(data, BarcodeFormat.QR_CODE, 600, 600)
        } catch (_: Throwable) {
            null
        }

    }

    private fun setupWeatherForecast() {
        // Horizontal scrolling, so the forecast reads left to right.
        binding.rvWeatherForecast.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
    }

    private fun fetchWeatherData() {
        // A non-empty forecast sets the adapter and returns early. A null or empty result, or any
        // exception, falls through to the placeholder list.
        lifecycleScope.launch {
            try {
                // Uses the service's default coordinates
                val weeklyForecast = WeatherService.getWeeklyWeatherForecast()
                if (weeklyForecast != null && weeklyForecast.isNotEmpty()) {
                    binding.rvWeatherForecast.adapter = WeatherForecastAdapter(weeklyForecast)
                    return@launch
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // Fallback static data
            val fallbackForecast = mutableListOf<DailyWeather>()
            // Builds five entries, today plus the next four days, each with a dash temperature and
            // a fixed icon code.
            for (i in 0..4) {
                val cal = Calendar.getInstance()
                cal.add(Calendar.DAY_OF_YEAR, i)
                val dayName = SimpleDateFormat("EEE", Locale.getDefault()).format(cal.time).uppercase()
                val dateStr = SimpleDateFormat("MMM dd", Locale.getDefault()).format(cal.time)
                
                fallbackForecast.add(
                    DailyWeather(
                        day = dayName,
                        date = dateStr,
                        temp = "- °F",
                        iconCode = "01d",
                        description = "N/A"
                    )
                )
            }
            binding.rvWeatherForecast.adapter = WeatherForecastAdapter(fallbackForecast)
        }
    }

    fun generateWifiQr(
        ssid: String,
        password: String,
        security: String = "WPA",      // WPA / WEP / nopass
        hidden: Boolean = false
    ): Bitmap {

        // Wi-Fi QR format; a backslash, semicolon, comma, colon or quote in the name or password
        // is escaped with a backslash.
        val escape = { value: String -> value.replace(Regex("""([\\;,:"])"""), """\\$1""") }
        // Builds the Wi-Fi QR payload, so an SSID of "a;b" is written as "S:a\;b". H carries the
        // hidden flag as "true" or "false".
        val wifiString =
            "WIFI:T:$security;S:${escape(ssid)};P:${escape(password)};H:$hidden;;"

        val writer = QRCodeWriter()
        val matrix = writer.encode(
            wifiString,
            BarcodeFormat.QR_CODE,
            600,
            600
        )

        // Copies the BitMatrix pixel by pixel: a set module becomes black and everything else
        // white. RGB_565 is enough because only the two colours are needed.
        val bitmap = Bitmap.createBitmap(600, 600, Bitmap.Config.RGB_565)
        for (x in 0 until 600) {
            for (y in 0 until 600) {
                bitmap.setPixel(x, y, if (matrix[x, y]) Color.BLACK else Color.WHITE)
            }
        }
        return bitmap
    }

}
