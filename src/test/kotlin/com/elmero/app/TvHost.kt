package com.elmero.app

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.drawToBitmap
import androidx.media3.ui.PlayerView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start: the app run as a TV, with Robolectric as the Android host. Not a test; the plain test command
 * leaves it out (README: mvn -B test -Dtest=TvHost). It runs for -Dtv.minutes (default 5), serving port 8888,
 * gives the device the id -Dtv.id (default elmero-tv-1), hands remote config's tv_config from -Dtv.config to
 * the Firebase SDK, reports the network available as
 * Android does, and prints what the screen shows each time it changes, with a PNG in target/tv-screens/.
 */
@RunWith(AppTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TvHost {
    @Test
    fun run() {
        System.getProperty("tv.config")?.let { json ->
            val defaults = FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("tv_config" to json))
            waitFor("remote config") { defaults.isComplete }
        }
        // a TV device: leanback, and a stable id that the QR and the heartbeat carry as the screen's uuid
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_LEANBACK, true)
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, System.getProperty("tv.id", "elmero-tv-1"))
        val end = System.currentTimeMillis() + (System.getProperty("tv.minutes")?.toDouble() ?: 5.0) * 60_000
        val screens = File("target/tv-screens").apply { mkdirs() }
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        val told = mutableSetOf<ConnectivityManager.NetworkCallback>()
        Tv().use { tv ->
            println("TV started; listening on port 8888")
            var last = ""
            var count = 0
            var tick = 0
            while (System.currentTimeMillis() < end) {
                idle(50)
                if (++tick % 10 != 0) continue
                shadowOf(connectivity).networkCallbacks.filter { told.add(it) }.forEach { it.onAvailable(connectivity.activeNetwork!!) }
                val fragment = tv.activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer)
                val shown = "${fragment?.javaClass?.simpleName}: ${fragment?.view?.let(::describe)}"
                if (shown != last) {
                    last = shown
                    val png = File(screens, "screen-${++count}.png")
                    png.outputStream().use { tv.activity.window.decorView.drawToBitmap().compress(Bitmap.CompressFormat.PNG, 100, it) }
                    println("SCREEN $shown  [$png]")
                }
            }
        }
    }

    /** The visible content of a view tree: texts, images set, pages loaded, media items. */
    private fun describe(view: View): String = when {
        !view.isShown -> ""
        view is TextView -> view.text.takeIf { it.isNotBlank() }?.let { "text \"$it\"" } ?: ""
        view is ImageView -> (view.drawable as? BitmapDrawable)?.bitmap?.let { bitmap ->
            runCatching { "QR \"${decodeQr(bitmap)}\"" }.getOrDefault("image ${bitmap.width}x${bitmap.height}")
        } ?: view.drawable?.let { "image" } ?: ""
        view is WebView -> "web ${shadowOf(view).lastLoadedUrl}"
        view is PlayerView -> "player ${view.player?.currentMediaItem?.localConfiguration?.uri}"
        view is ViewGroup -> (0 until view.childCount).map { describe(view.getChildAt(it)) }.filter { it.isNotEmpty() }.joinToString(", ")
        else -> ""
    }
}
