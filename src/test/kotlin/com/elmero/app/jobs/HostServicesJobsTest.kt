/*
 * Covers two jobs. The first is the heartbeat check against a stub player service on a fixed local
 * port, which decides whether stored content survives the next start. The second is the guest
 * button on the QR screen, driven by the remote config key tv_config.
 */
package com.elmero.app.jobs

import android.provider.Settings
import android.view.View
import android.widget.Button
import com.elmero.app.AppTestRunner
import com.elmero.app.png
import com.elmero.app.Phone
import com.elmero.app.R
import com.elmero.app.Tv
import com.elmero.app.utils.AppHelper
import com.elmero.app.view.fragment.QRCodeFragment
import com.elmero.app.view.fragment.SingleImageFragment
import com.elmero.app.view.fragment.StaticSlideShowFragment
import com.elmero.app.waitFor
import com.elmero.stubs.PlayerServiceStub
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import java.io.File

/** Jobs 19 (heartbeat, against the player service's replacement) and 20 (guest preview from remote config). */
@RunWith(AppTestRunner::class)
class HostServicesJobsTest {
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Counts the entries in ContentManagement. A missing folder counts as 0.
     */
    private fun storedImages() =
        File(AppHelper.getBaseDirectory(app), "LocoDigitalSignage/ContentManagement").listFiles().orEmpty().size

    @Test
    fun heartbeatKeepsARegisteredScreenAndWipesAnUnknownOneToTheQr() {
        // Sets the id that the registered set below contains, so the heartbeat's answer can match
        // this device.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "screen-1")
        // This first start has no service running, so the image is stored and shown without any
        // heartbeat.
        Tv().use { tv ->
            Phone().use { it.bytes("IMAGE", png(8, 8)) }
            tv.screen<SingleImageFragment>()
        }
        val registered = mutableSetOf("screen-1")
        var heartbeats = 0
        // Counts calls and answers with the set by reference, so clearing it later changes every
        // following reply.
        val service = PlayerServiceStub.start(18090) { heartbeats++; registered }
        try {
            Tv().use { tv ->
                waitFor("a heartbeat") { heartbeats > 0 }
                tv.screen<SingleImageFragment>()
                assertEquals(1, storedImages())
            }
            // From here on the service knows no screens. The next start must drop back to the QR
            // screen and delete the stored image.
            registered.clear()
            Tv().use { tv ->
                tv.screen<QRCodeFragment>()
                assertEquals(0, storedImages())
            }
        } finally {
            service.stop()
        }
    }

    private fun guestButton(tv: Tv): Button =
        tv.screen<QRCodeFragment>().requireView().findViewById(R.id.btnGuest)

    @Test
    fun guestButtonFollowsTvConfigAndOpensTheStaticSlideshow() {
        // With no tv_config set, the button stays hidden.
        Tv().use { tv -> assertEquals(View.GONE, guestButton(tv).visibility) }

        // Supplies the key through defaults instead of a fetch. The wait below polls the returned
        // task until it completes.
        val defaults = FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("tv_config" to "{\"guest\":true}"))
        waitFor("remote config") { defaults.isComplete }
        Tv().use { tv ->
            val button = waitFor("guest button") { guestButton(tv).takeIf { it.visibility == View.VISIBLE } }
            // performClick returns true only when a click listener ran.
            assertTrue(button.performClick())
            tv.screen<StaticSlideShowFragment>()
        }
    }
}
