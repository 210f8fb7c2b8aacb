/*
 * Runs a polling loop. Each pass calls idle(50), feeds newly completed lines of the remote file to
 * remote, lets system act for the platform, and logs changes in music and analytics; every tenth
 * pass also reports the network and snapshots the screen. remote, system and answer share
 * pendingRequest, seenRequest and deniedAlways, so each permission request is shown once, waits
 * for one answer and is then cleared. press and system both go through focusedWindow, so keys
 * reach whichever window is on top. tv is replaced on restart, and every helper reads it afresh.
 */
package com.elmero.app

import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.net.ConnectivityManager
import android.os.Looper
import android.os.SystemClock
import android.provider.Settings
import android.view.InputDevice
import android.view.KeyCharacterMap
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.ViewRootImpl
import android.view.WindowManager
import android.webkit.WebView
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.drawToBitmap
import androidx.media3.ui.PlayerView
import androidx.test.platform.app.InstrumentationRegistry
import com.elmero.app.utils.BackgroundMusicManager
import com.elmero.stubs.PlayerServiceStub
import com.elmero.stubs.WeatherServiceStub
import com.github.barteksc.pdfviewer.PDFView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowViewRootImpl
import java.io.File
import java.io.RandomAccessFile
import java.net.URI
import java.time.Duration

/**
 * The start: the app run as a TV, with Robolectric as the Android host. Not a test; the plain test command
 * leaves it out (README: mvn -B test -Dtest=TvHost). It runs for -Dtv.minutes (default 5), serving port 8888,
 * gives the device the id -Dtv.id (default elmero-tv-1), hands remote config's tv_config from -Dtv.config to
 * the Firebase SDK, starts the player and weather services of stubs/ for -Dtv.screens / -Dtv.weather, reports
 * the network available as Android does, and prints what the screen shows each time it changes, with a PNG in
 * target/tv-screens/, what the music does and the analytics events. Lines appended to -Dtv.remote (default
 * target/tv-remote) are the remote and the system's permission dialog; the display turns as the app asks.
 */
@RunWith(AppTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TvHost {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Set in run before the loop and reassigned on restart, so no helper may touch it before run
     * starts.
     */
    private lateinit var tv: Tv
    /**
     * The last permission request already handled, compared by identity so that the same request
     * object is never shown twice.
     */
    private var seenRequest: ShadowActivity.PermissionsRequest? = null
    /**
     * The request waiting for grant, deny or deny always from the remote file; while it is set,
     * key presses are held back, and null means no dialog is open.
     */
    private var pendingRequest: ShadowActivity.PermissionsRequest? = null
    /**
     * Permissions answered with deny always; a later request that asks only for these is denied at
     * once, with no dialog.
     */
    private val deniedAlways = mutableSetOf<String>()

    @Test
    fun run() {
        // Started only when -Dtv.screens is set; the stub listens on the port taken from the URI
        // in the elmero.heartbeat.url property.
        val player = System.getProperty("tv.screens")?.let { screens ->
            PlayerServiceStub.start(URI(System.getProperty("elmero.heartbeat.url")).port, File(screens))
                .also { println("player service on port ${it.port}, screens from $screens") }
        }
        // Same for weather: readDays parses the days file before the stub starts, and the port
        // comes from elmero.weather.url.
        val weather = System.getProperty("tv.weather")?.let { days ->
            WeatherServiceStub.start(URI(System.getProperty("elmero.weather.url")).port, WeatherServiceStub.readDays(File(days)))
                .also { println("weather service on port ${it.port}, days from $days") }
        }
        System.getProperty("tv.config")?.let { json ->
            val defaults = FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("tv_config" to json))
            // Blocks until the defaults task completes, so tv_config is in place before the Tv
            // below is created.
            waitFor("remote config") { defaults.isComplete }
        }
        // a TV device: leanback, no touch screen, and a stable id that the QR and the heartbeat carry as the screen's uuid
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_LEANBACK, true)
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false)
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, System.getProperty("tv.id", "elmero-tv-1"))
        // Minutes may be fractional: -Dtv.minutes=0.5 gives end = now + 30000 ms, and without the
        // property end is now + 300000 ms.
        val end = System.currentTimeMillis() + (System.getProperty("tv.minutes")?.toDouble() ?: 5.0) * 60_000
        // The file and its directory are created so that length() and reads succeed; read starts
        // at the current length, so lines written before the start are skipped.
        val remoteFile = File(System.getProperty("tv.remote", "target/tv-remote")).apply { parentFile?.mkdirs(); createNewFile() }
        var read = remoteFile.length()
        val screens = File("target/tv-screens").apply { mkdirs() }
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        val told = mutableSetOf<ConnectivityManager.NetworkCallback>()
        tv = Tv()
        try {
            println("TV started; listening on port 8888; remote: echo KEY >> ${remoteFile.path}")
            var last = ""
            var count = 0
            var tick = 0
            var music = false
            var analytics = 0
            while (System.currentTimeMillis() < end) {
                idle(50)
                // A file shorter than the offset was truncated or replaced, so reading starts
                // again from its beginning.
                if (remoteFile.length() < read) read = 0
                val bytes = RandomAccessFile(remoteFile, "r").use { file -> file.seek(read); ByteArray((file.length() - read).toInt()).also(file::readFully) }
                // Only whole lines are consumed. For the bytes "UP\nDO", lastIndexOf finds 2, so 3
                // bytes are taken and "DO" stays for a later pass. With no newline, -1 + 1 gives 0
                // and nothing is taken.
                val lines = bytes.lastIndexOf('\n'.code.toByte()) + 1
                read += lines
                String(bytes, 0, lines).lines().filter { it.isNotBlank() }.forEach { remote(it.trim()) }
                system()
                // music holds the last reported state, so a line is printed only when playback
                // starts or stops.
                if (BackgroundMusicManager.isPlaying() != music) {
                    music = !music
                    println("MUSIC ${if (music) "playing" else "paused"}")
                }
                val logs = ShadowLog.getLogsForTag("FA")
                // analytics counts the FA log entries already seen; drop skips them, so each event
                // is printed once.
                logs.drop(analytics).filter { it.msg.startsWith("Logging event") }.forEach { println("ANALYTICS ${it.msg}") }
                analytics = logs.size
                // The steps below run only on every tenth pass: tick 10, 20 and so on.
                if (++tick % 10 != 0) continue
                // told.add is true only for a callback not seen before, so each registered
                // callback gets onAvailable once; activeNetwork must be non-null here.
                shadowOf(connectivity).networkCallbacks.filter { told.add(it) }.forEach { it.onAvailable(connectivity.activeNetwork!!) }
                val fragment = tv.activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer)
                // This description also detects changes: a PNG is written and numbered screen-1,
                // screen-2 and so on only when the text differs from the last one.
                val shown = "SCREEN ${fragment?.javaClass?.simpleName}: ${fragment?.view?.let(::describe)}${focus(tv.activity.window.decorView)}" +
                    (dialog()?.let { "\nDIALOG ${describe(it)}${focus(it)}" } ?: "")
                if (shown != last) {
                    last = shown
                    val png = File(screens, "screen-${++count}.png")
                    png.outputStream().use { picture().compress(Bitmap.CompressFormat.PNG, 100, it) }
                    println("$shown  [$png]")
                }
            }
        } finally {
            // Runs even when the loop throws, so the stubs are stopped; player and weather are
            // null when their properties were not set.
            tv.close()
            player?.stop()
            weather?.stop()
        }
    }

    /** One line of the remote file: a key, `long KEY`, an answer to the permission dialog, or `restart`. */
    private fun remote(line: String) {
        println("REMOTE $line")
        // The text after an optional "long " prefix is looked up as a KeyEvent field, so "long
        // DPAD_CENTER" reads KEYCODE_DPAD_CENTER; a name with no such field gives null through
        // runCatching.
        val key = runCatching { KeyEvent::class.java.getField("KEYCODE_${line.removePrefix("long ").trim()}").getInt(null) }.getOrNull()
        when {
            // deny always records the request's permissions before answering, so system answers
            // later requests for them without asking.
            line == "grant" || line == "deny" || line == "deny always" -> pendingRequest?.let { request ->
                if (line == "deny always") deniedAlways += request.requestedPermissions
                answer(request, line)
            } ?: println("SYSTEM no permission dialog is open")
            // restart is checked before the key cases, and the old tv is closed before the new one
            // is made.
            line == "restart" -> {
                tv.close()
                println("SYSTEM TV switched off and on; the launcher starts MainActivity")
                tv = Tv()
            }
            // While a dialog waits, keys are reported and dropped instead of being sent to the
            // app.
            key != null && pendingRequest != null -> println("SYSTEM the permission dialog has the focus: grant, deny or deny always")
            key != null -> press(key, line.startsWith("long "))
            else -> println("REMOTE unknown: a KEYCODE_ name without the prefix, long KEY, grant, deny, deny always or restart")
        }
    }

    /** A press of [code] as the input dispatcher delivers it; a long one holds the key with its repeats. */
    private fun press(code: Int, long: Boolean) {
        // Every event of one press shares this down time, since KeyEvent's downTime marks the
        // original key down.
        val down = SystemClock.uptimeMillis()
        fun send(action: Int, repeat: Int, flags: Int = 0) {
            // Each event goes to the window that focusedWindow picks, so a showing dialog gets
            // keys ahead of the activity.
            focusedWindow().dispatchInputEvent(KeyEvent(down, SystemClock.uptimeMillis(), action, code, repeat, 0,
                KeyCharacterMap.VIRTUAL_KEYBOARD, 0, flags or KeyEvent.FLAG_FROM_SYSTEM, InputDevice.SOURCE_KEYBOARD or InputDevice.SOURCE_DPAD))
            idle(0)
        }
        send(KeyEvent.ACTION_DOWN, 0)
        // A long press sends five DOWN events: repeat 0, then repeat 1 with FLAG_LONG_PRESS after
        // the repeat timeout, then repeats 2 to 4 after each repeat delay; a short press sends one
        // DOWN and one UP.
        if (long) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getKeyRepeatTimeout().toLong()))
            send(KeyEvent.ACTION_DOWN, 1, KeyEvent.FLAG_LONG_PRESS)
            for (repeat in 2..4) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getKeyRepeatDelay().toLong()))
                send(KeyEvent.ACTION_DOWN, repeat)
            }
        }
        send(KeyEvent.ACTION_UP, 0)
    }

    /** The screen as shown: the activity's window, and a dialog's window centred over it, dimmed behind. */
    private fun picture(): Bitmap = tv.activity.window.decorView.drawToBitmap().also { screen ->
        dialog()?.let { dialog ->
            val canvas = Canvas(screen)
            // The dim alpha is dimAmount scaled to 0 to 255, so a dimAmount of 0.6 gives 153.
            canvas.drawColor(Color.argb(((dialog.layoutParams as WindowManager.LayoutParams).dimAmount * 255).toInt(), 0, 0, 0))
            // The dialog is centred by halving the leftover space: a 1920 px screen and an 800 px
            // dialog put its left edge at 560.
            canvas.drawBitmap(dialog.drawToBitmap(), (screen.width - dialog.width) / 2f, (screen.height - dialog.height) / 2f, null)
        }
    }

    /**
     * Only the most recent dialog counts, and only while it is showing; its decor view stands for
     * the dialog's window.
     */
    private fun dialog() = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView

    /** The top window, given the input focus as the window manager does. */
    private fun focusedWindow(): ViewRootImpl {
        // Windows are listed bottom to top: the activity's, then a showing dialog's. Views not yet
        // attached have no ViewRootImpl and are dropped.
        val windows = listOfNotNull(tv.activity.window.decorView, dialog()).mapNotNull { it.viewRootImpl }
        // Only windows whose focus is wrong are told: the top one gets true and the rest get
        // false.
        val changed = windows.filter { it.view.hasWindowFocus() != (it === windows.last()) }
        changed.forEach { Shadow.extract<ShadowViewRootImpl>(it).callWindowFocusChanged(it === windows.last()) }
        // Idling only after a change lets the focus callbacks run before any key follows.
        if (changed.isNotEmpty()) idle(0)
        return windows.last()
    }

    /** What the system does beside the app: its permission dialog, the settings it opens, turning the display. */
    private fun system() {
        // Focus is brought up to date on every pass, so a dialog that just opened or closed takes
        // or gives back the focus.
        focusedWindow()
        // lastRequestedPermission keeps returning the same object, so checking identity against
        // seenRequest makes each request handled once.
        shadowOf(tv.activity).lastRequestedPermission?.takeIf { it !== seenRequest }?.let { request ->
            seenRequest = request
            // If every requested permission was denied always, the answer goes back at once and no
            // dialog is announced.
            if (deniedAlways.containsAll(request.requestedPermissions.toList())) answer(request, "deny always")
            else {
                pendingRequest = request
                println("SYSTEM permission dialog: allow ${app.packageName} ${request.requestedPermissions.joinToString()}? (grant, deny, deny always)")
            }
        }
        // Each started intent is reported once; permission-request intents are skipped because the
        // lines above handle them.
        shadowOf(app).nextStartedActivity?.takeIf { it.action != PackageManager.ACTION_REQUEST_PERMISSIONS }
            ?.let { println("SYSTEM opens ${it.action} ${it.data}") }
        val requested = tv.activity.requestedOrientation
        val portrait = tv.activity.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT
        // The display turns only when the requested orientation is fixed and disagrees: a portrait
        // request while the configuration is landscape gives +port, and the reverse gives +land.
        if (ActivityInfo.isFixedOrientationPortrait(requested) && !portrait || ActivityInfo.isFixedOrientationLandscape(requested) && portrait) {
            RuntimeEnvironment.setQualifiers(if (portrait) "+land" else "+port")
            tv.controller.configurationChange()
            println("SYSTEM display turned: ${RuntimeEnvironment.getQualifiers()}")
        }
    }

    /** The system dialog's answer: granted, or denied with or without "don't ask again". */
    private fun answer(request: ShadowActivity.PermissionsRequest, choice: String) {
        // Cleared first, so the dialog counts as closed before the activity hears the result.
        pendingRequest = null
        val permissions = request.requestedPermissions
        // Deny and deny always differ only in the rationale flag: true after deny, so the app may
        // ask again, and false after deny always.
        if (choice == "grant") shadowOf(app).grantPermissions(*permissions)
        else permissions.forEach { shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(it, choice == "deny") }
        println("SYSTEM permission ${if (choice == "grant") "granted" else "denied${if (choice == "deny always") ", don't ask again" else ""}"}")
        // The activity gets the request's own code and permissions, and every result is the same:
        // all granted or all denied.
        tv.activity.onRequestPermissionsResult(request.requestCode, permissions,
            IntArray(permissions.size) { if (choice == "grant") PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED })
    }

    /**
     * Only a focused view with an id is named; runCatching gives an empty string for ids with no
     * resource entry.
     */
    private fun focus(window: View): String = window.findFocus()?.takeIf { it.id != View.NO_ID }
        ?.let { runCatching { "  (focus: ${it.resources.getResourceEntryName(it.id)})" }.getOrNull() } ?: ""

    /** The visible content of a view tree: texts, buttons, images set, pages loaded, media items. */
    private fun describe(view: View): String = when {
        // Hidden views and their whole subtrees add nothing.
        !view.isShown -> ""
        // Button comes before TextView because a Button is a TextView.
        view is Button -> "button \"${view.text}\""
        view is TextView -> view.text.takeIf { it.isNotBlank() }?.let { "text \"$it\"" } ?: ""
        // A bitmap is first read as a QR code. If that throws, its size and the RGB of its centre
        // pixel are given, for example "image 64x64 #1E88E5". A drawable that is not a bitmap is
        // reported as just "image".
        view is ImageView -> (view.drawable as? BitmapDrawable)?.bitmap?.let { bitmap ->
            runCatching { "QR \"${decodeQr(bitmap)}\"" }.getOrDefault("image ${bitmap.width}x${bitmap.height} " +
                "#%06X".format(bitmap.getPixel(bitmap.width / 2, bitmap.height / 2) and 0xFFFFFF))
        } ?: view.drawable?.let { "image" } ?: ""
        // WebView is itself a ViewGroup, so it and the other content views come before the generic
        // case and report their content instead of their children.
        view is WebView -> "web ${shadowOf(view).lastLoadedUrl}"
        view is PlayerView -> "player ${view.player?.currentMediaItem?.localConfiguration?.uri}"
        // currentPage counts from 0, so the first page reads as page 1 of N.
        view is PDFView -> "pdf page ${view.currentPage + 1} of ${view.pageCount}"
        // Children are described in order and empty results are dropped, so a whole tree reads as
        // one comma-separated line.
        view is ViewGroup -> (0 until view.childCount).map { describe(view.getChildAt(it)) }.filter { it.isNotEmpty() }.joinToString(", ")
        else -> ""
    }
}
