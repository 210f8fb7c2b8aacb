/*
 * Checks pairing with a phone end to end: each test works inside `Tv().use` and `Phone().use`
 * blocks, so both are closed when the block ends. Inside, a test sends frames, then polls the
 * state that should follow with `waitFor`. That state may be the fragment in the main container, a
 * QR code decoded from its bitmap, the saved orientation, the latest alert dialog or the analytics
 * log. The orientation test opens a second `Tv` after the first is closed and reads what the first
 * saved, so the order of its blocks matters.
 */
package com.elmero.app.jobs

import android.app.AlertDialog
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
import android.content.pm.PackageManager
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Looper
import android.provider.Settings
import android.view.KeyEvent
import android.webkit.WebView
import android.widget.Button
import android.widget.ImageView
import com.elmero.app.AppTestRunner
import com.elmero.app.Phone
import com.elmero.app.R
import com.elmero.app.Tv
import com.elmero.app.database.SecureSharedPreference
import com.elmero.app.decodeQr
import com.elmero.app.idle
import com.elmero.app.utils.AppHelper
import com.elmero.app.view.fragment.QRCodeFragment
import com.elmero.app.view.fragment.SingleWebsiteFragment
import com.elmero.app.waitFor
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowLog
import java.time.Duration

/** Jobs 2-4, 21 and 22 of JOBS.md (pairing, orientation, permission, analytics) and the connection they rest on. */
@RunWith(AppTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-xhdpi")
class PairingJobsTest {
    /**
     * Read again on each access, so it gives the application of the test that is running.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * The fragment now in `fragmentContainer`, or null; tests check its type to see which screen
     * is up.
     */
    private fun Tv.shown() = activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer)
    /**
     * Polls until the QR image holds a bitmap that decodes and whose text contains `match`, and
     * returns that text; a failed decode becomes null so `waitFor` keeps trying instead of
     * throwing.
     */
    private fun Tv.qr(match: String) = waitFor("QR with $match") {
        ((shown() as? QRCodeFragment)?.view?.findViewById<ImageView>(R.id.qrImage)?.drawable as? BitmapDrawable)
            ?.bitmap?.let { runCatching { decodeQr(it) }.getOrNull() }?.takeIf { match in it }
    }
    /**
     * Null when no orientation has been saved.
     */
    private fun savedOrientation() = SecureSharedPreference(app).getInstance(app).getString("screen_orientation", null)

    @Test
    fun handshakeRepliesShowsTheAddNewQrAndBringsBackStoredContent() = Tv().use { tv ->
        Phone().use { phone ->
            assertEquals("YES_TV_CONNECTED", phone.text("IS_TV_CONNECTED").reply())
            // A website is shown first so the test can later check that pairing brings it back.
            phone.send("WEBSITE_URL", "https://example.com/menu")
            waitFor("website") { tv.shown() is SingleWebsiteFragment }
            phone.text("OPEN_OR_CODE")
            assertTrue(Regex("127\\.0\\.0\\.1:8888:Horizontal:ADD_NEW:[^:]+:MOBILE").matches(tv.qr(":ADD_NEW:")))
            // After this reply the stored website must be loaded again in the WebView.
            phone.text("DEVICE_ADDED")
            val web = tv.screen<SingleWebsiteFragment>().requireView().findViewById<WebView>(R.id.webview)
            assertEquals("https://example.com/menu", shadowOf(web).lastLoadedUrl)
        }
    }

    @Test
    fun longPressOfCentreOrEnterShowsTheReconnectQrOncePerPress() = Tv().use { tv ->
        tv.qr(":ADD:")
        // A repeat count above zero carries `FLAG_LONG_PRESS`, as the key-down events of a held
        // key do.
        fun key(code: Int, repeat: Int) = tv.activity.dispatchKeyEvent(
            KeyEvent(0, 0, KeyEvent.ACTION_DOWN, code, repeat, 0, 0, 0, if (repeat > 0) KeyEvent.FLAG_LONG_PRESS else 0))
        // A plain press followed by its first repeat makes the long press that shows the reconnect
        // QR.
        key(KeyEvent.KEYCODE_DPAD_CENTER, 0)
        key(KeyEvent.KEYCODE_DPAD_CENTER, 1)
        assertTrue(tv.qr(":RECONNECT:").startsWith("127.0.0.1:8888:Horizontal:RECONNECT:"))
        // The state is kept so the test can check identity: later repeats of the same press must
        // leave the same object.
        val state = tv.activity.viewModel.displayState.value
        key(KeyEvent.KEYCODE_DPAD_CENTER, 2)
        key(KeyEvent.KEYCODE_DPAD_CENTER, 3)
        idle(50)
        assertSame(state, tv.activity.viewModel.displayState.value)
        // The key-up ends the press, so the next long press is counted afresh.
        tv.activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_CENTER))
        // ENTER works like centre, so its long press must produce a new display state.
        key(KeyEvent.KEYCODE_ENTER, 0)
        key(KeyEvent.KEYCODE_ENTER, 1)
        assertNotSame(state, tv.activity.viewModel.displayState.value)
    }

    @Test
    fun orientationFromThePhoneIsSavedAppliedAndKeptAfterARestart() {
        // The first start is in landscape, matching the landscape qualifiers in `@Config`.
        Tv().use { tv ->
            assertEquals(SCREEN_ORIENTATION_SENSOR_LANDSCAPE, tv.activity.requestedOrientation)
            // The phone is closed right after sending, so the change must not depend on it staying
            // connected.
            Phone().use { it.send("SCREEN_ORIENTATION", "Vertical") }
            waitFor("portrait") { tv.activity.requestedOrientation == SCREEN_ORIENTATION_SENSOR_PORTRAIT }
            assertEquals("Vertical", savedOrientation())
        }
        // A second instance starts in portrait, so the saved value is applied at start.
        Tv().use { tv ->
            assertEquals(SCREEN_ORIENTATION_SENSOR_PORTRAIT, tv.activity.requestedOrientation)
            Phone().use { it.send("SCREEN_ORIENTATION", "Horizontal") }
            waitFor("landscape") { tv.activity.requestedOrientation == SCREEN_ORIENTATION_SENSOR_LANDSCAPE }
            assertEquals("Horizontal", savedOrientation())
        }
    }

    @Test
    fun deniedStoragePermissionShowsAFixedDialogThatAsksAgainOrOpensSettings() = Tv().use { tv ->
        val activity = tv.activity
        // The request the activity made at launch; every answer below reuses its code and
        // permissions.
        val asked = shadowOf(activity).lastRequestedPermission
        assertEquals(1001, asked.requestCode)
        assertArrayEquals(AppHelper.requiredStoragePermissions, asked.requestedPermissions)
        // Feeds a result to the activity and returns the newest alert dialog only if it is
        // showing, otherwise null.
        fun answer(vararg results: Int): AlertDialog? {
            activity.onRequestPermissionsResult(1001, asked.requestedPermissions, results)
            return ShadowAlertDialog.getLatestAlertDialog()?.takeIf { it.isShowing }
        }
        // Both granted: no dialog.
        assertNull(answer(PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED))
        val rationale = shadowOf(activity.packageManager)
        // With the rationale allowed, the dialog's button asks for the permissions again.
        asked.requestedPermissions.forEach { rationale.setShouldShowRequestPermissionRationale(it, true) }
        // An empty result array, as Android gives when a request is cancelled, still counts as not
        // granted and shows the dialog.
        val cancelled = answer()!!
        assertFalse(shadowOf(cancelled).isCancelable)
        cancelled.findViewById<Button>(R.id.btnGrantPermission)!!.performClick()
        // A new request object shows the button asked again instead of opening settings.
        assertNotSame(asked, shadowOf(activity).lastRequestedPermission)

        asked.requestedPermissions.forEach { rationale.setShouldShowRequestPermissionRationale(it, false) }
        // Clears queued intents so `nextStartedActivity` below is the one the button starts.
        shadowOf(activity).clearNextStartedActivities()
        // Rationale off and one permission denied: the button must close the dialog and open the
        // app's settings page.
        val denied = answer(PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED)!!
        denied.findViewById<Button>(R.id.btnGrantPermission)!!.performClick()
        assertFalse(denied.isShowing)
        val settings = shadowOf(activity).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        assertEquals(Uri.parse("package:com.elmero.app"), settings.data)
    }

    /** Job 22: the events that reach the Analytics SDK's log (FA, verbose as the host sets it), by name. */
    @Test
    fun analyticsLogsStartForegroundBackgroundAndALiveEventEveryQuarterHour() {
        // The trailing comma stops a name from also matching a longer one, so `app_live_event`
        // does not count `app_live_event_x`.
        fun logged(name: String) = ShadowLog.getLogsForTag("FA").count { it.msg.startsWith("Logging event: origin=app,name=$name,") }
        Tv().use { tv ->
            waitFor("start events") { logged("tv_app_started") == 1 && logged("tv_app_foreground") == 1 && logged("app_live_event") == 1 }
            // Advances the main looper's clock by 15 minutes, which must post exactly one more
            // live event.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(15))
            waitFor("the next live event") { logged("app_live_event") == 2 }
            // Pausing the activity must log the background event.
            tv.controller.pause()
            waitFor("background") { logged("tv_app_background") == 1 }
            // Another 15 minutes in the background must add no live event, so the count stays at
            // 2.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(15))
            idle(500)
            assertEquals(2, logged("app_live_event"))
        }
    }

    @Test
    fun unknownFramesOrAPhoneThatBreaksOffLeaveTheServerAnsweringTheAskingPhone() = Tv().use { tv ->
        Phone().use { phone ->
            phone.send("SOMETHING_NEW", "with a text").text("NOT_A_COMMAND")
            assertEquals("YES_TV_CONNECTED", phone.text("IS_TV_CONNECTED").reply())
            // Announces 1000 bytes of image, then writes only 10 and closes, leaving a frame cut
            // short.
            java.io.DataOutputStream(java.net.Socket("127.0.0.1", 8888).getOutputStream())
                .apply { writeUTF("IMAGE"); writeInt(1000); write(ByteArray(10)); close() }
            Phone().use { other ->
                idle(300)
                assertEquals("YES_TV_CONNECTED", phone.text("IS_TV_CONNECTED").reply())
                assertEquals("YES_TV_CONNECTED", other.text("IS_TV_CONNECTED").reply())
            }
            // replies asked for at once reach the phone as whole frames
            repeat(300) { phone.text("IS_TV_CONNECTED") }
            repeat(300) { assertEquals("YES_TV_CONNECTED", phone.reply()) }
        }
    }
}
