package com.elmero.app

import android.graphics.Bitmap
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.wifi.WifiManager
import android.os.Looper
import androidx.fragment.app.Fragment
import com.elmero.app.view.activity.MainActivity
import org.junit.Assert.fail
import com.google.zxing.BinaryBitmap
import com.google.zxing.MultiFormatReader
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowWifiInfo
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.Closeable
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.File
import java.net.InetAddress
import java.net.Socket
import java.time.Duration
import javax.imageio.ImageIO

/** The phone app's side of the protocol: frames written to the TV's port 8888 (JOBS.md). */
class Phone : Closeable {
    private val socket = connect()
    private val output = DataOutputStream(socket.getOutputStream())
    private val input = DataInputStream(socket.getInputStream())

    private fun connect(): Socket {
        repeat(100) { runCatching { return Socket("127.0.0.1", 8888) }; idle(50) }
        error("the TV is not listening on 8888")
    }

    fun send(type: String, text: String) = apply { output.writeUTF(type); output.writeUTF(text); output.flush() }
    fun text(message: String) = send("TEXT", message)
    fun bytes(type: String, data: ByteArray) = apply { output.writeUTF(type); output.writeInt(data.size); output.write(data); output.flush() }
    fun file(type: String, data: ByteArray) = apply { output.writeUTF(type); output.writeLong(data.size.toLong()); output.write(data); output.flush() }

    /** The next TEXT frame the TV sends back. */
    fun reply(): String {
        socket.soTimeout = 100
        repeat(100) {
            try {
                check(input.readUTF() == "TEXT")
                return input.readUTF()
            } catch (e: java.net.SocketTimeoutException) { idle(0) }
        }
        error("no reply from the TV")
    }

    override fun close() = socket.close()
}

/** Runs the main looper on Robolectric's clock, as a live device would, for about [ms]. */
fun idle(ms: Long) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
    Thread.sleep(ms.coerceAtMost(50))
}

/** Idles until [done] holds, or fails after about 10 s. */
fun <T> waitFor(what: String, done: () -> T?): T {
    repeat(200) { done()?.takeIf { it != false }?.let { return it }; idle(50) }
    fail("timed out waiting for $what")
    throw AssertionError()
}

/** The text of a file that the app writes, or null while it is absent (the app empties a folder before it writes) or empty. */
fun File.storedText(): String? = runCatching { readText() }.getOrNull()?.ifEmpty { null }

/** The TV on a Wi-Fi network whose address, as the TV reports it, is this machine's loopback. */
fun connectWifi() {
    val app = RuntimeEnvironment.getApplication()
    val connectivity = app.getSystemService(ConnectivityManager::class.java)
    val wifiCapabilities = ShadowNetworkCapabilities.newInstance()
    shadowOf(wifiCapabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
    shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, wifiCapabilities)
    val info = ShadowWifiInfo.newInstance()
    shadowOf(info).setInetAddress(InetAddress.getLoopbackAddress())
    shadowOf(info).setSSID("TestWifi")
    shadowOf(app.getSystemService(WifiManager::class.java)).setConnectionInfo(info)
}

/** The text of the QR code in [bitmap]. */
fun decodeQr(bitmap: Bitmap): String {
    val pixels = IntArray(bitmap.width * bitmap.height)
    bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
    val source = RGBLuminanceSource(bitmap.width, bitmap.height, pixels)
    return MultiFormatReader().decode(BinaryBitmap(HybridBinarizer(source))).text
}

/** MainActivity started as the launcher does; close() pauses, stops and destroys it, freeing port 8888. */
class Tv : Closeable {
    init { connectWifi() }
    val controller: ActivityController<MainActivity> = Robolectric.buildActivity(MainActivity::class.java).setup()
    val activity: MainActivity get() = controller.get()

    inline fun <reified F : Fragment> screen(): F = waitFor(F::class.java.simpleName) {
        activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as? F
    }

    override fun close() {
        controller.pause().stop().destroy()
        idle(50)
    }
}

/** A real PNG of the given size, filled with [rgb]. */
fun png(width: Int, height: Int, rgb: Int = 0): ByteArray = ByteArrayOutputStream().also {
    val image = BufferedImage(width, height, BufferedImage.TYPE_INT_RGB)
    image.createGraphics().apply { color = java.awt.Color(rgb); fillRect(0, 0, width, height) }
    ImageIO.write(image, "png", it)
}.toByteArray()
