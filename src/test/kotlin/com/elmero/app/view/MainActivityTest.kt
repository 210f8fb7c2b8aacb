/*
 * Launches the activity through Tv on a 960 by 540 dp landscape screen with nothing stored. It
 * checks the pairing screen: the QR text, the version label, full-screen system bars and landscape
 * orientation. It also checks that a second progress request leaves the loading dialog showing.
 */
package com.elmero.app.view

import android.content.pm.ActivityInfo
import android.graphics.drawable.BitmapDrawable
import android.provider.Settings
import android.view.WindowInsets
import android.view.WindowInsetsController
import com.elmero.app.AppTestRunner
import com.elmero.app.Tv
import com.elmero.app.decodeQr
import com.elmero.app.view.fragment.QRCodeFragment
import com.elmero.app.idle
import com.elmero.app.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(AppTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-xhdpi")
class MainActivityTest {
    @Test
    fun launchedWithNothingStoredShowsThePairingQrAndVersion() {
        // This ANDROID_ID is the value expected as the fifth field of the QR text.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "5e1f00d")
        Tv().use { tv ->
            val qr = tv.screen<QRCodeFragment>()
            val view = qr.requireView()
            val image = view.findViewById<android.widget.ImageView>(com.elmero.app.R.id.qrImage)
            // Polls until the ImageView has a bitmap, then decodes the bitmap back to text.
            val text = waitFor("QR bitmap") { (image.drawable as? BitmapDrawable)?.bitmap }.let(::decodeQr)
            // The fields are colon-separated: address and port 8888, Horizontal, ADD, the device
            // id and MOBILE.
            assertEquals("127.0.0.1:8888:Horizontal:ADD:5e1f00d:MOBILE", text)
            assertEquals("Version: 1.0.9 (9)",
                view.findViewById<android.widget.TextView>(com.elmero.app.R.id.tvVersion).text.toString())
            // full screen, and the orientation detected from the landscape screen
            val window = tv.activity.window
            assertEquals(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE, window.insetsController!!.systemBarsBehavior)
            assertFalse(window.decorView.rootWindowInsets.isVisible(WindowInsets.Type.systemBars()))
            // Both Horizontal in the QR and sensor landscape here come from the land qualifier in
            // the Config.
            assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, tv.activity.requestedOrientation)
        }
    }

    @Test
    fun theLoadingDialogStaysForASecondLoad() {
        Tv().use { tv ->
            val qr = tv.screen<QRCodeFragment>()
            // Two calls in a row must still leave a dialog showing after the 50 ms idle.
            qr.showProgressBar()
            qr.showProgressBar()
            idle(50)
            val dialog = ShadowDialog.getLatestDialog()
            assertTrue(dialog.isShowing)
        }
    }
}
