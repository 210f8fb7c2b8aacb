/*
 * Covers the content jobs: single image, single video, loop videos, restart and the Canva player.
 * A Phone sends frames to the Tv's port. `stored` lists what the app wrote under
 * LocoDigitalSignage, oldest first, and `player` reads the ExoPlayer of whatever
 * VideoPlayerFragment is on screen. `media` builds short WAV files, so the videos really end under
 * Robolectric. The Canva test builds TestVideoActivity directly and moves the main looper by hand
 * to check when reloads happen.
 */
package com.elmero.app.jobs

import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.webkit.WebView
import android.widget.ImageView
import androidx.media3.common.Player
import androidx.media3.ui.PlayerView
import com.elmero.app.AppTestRunner
import com.elmero.app.png
import com.elmero.app.Phone
import com.elmero.app.R
import com.elmero.app.Tv
import com.elmero.app.utils.AppHelper
import com.elmero.app.utils.BackgroundMusicManager
import com.elmero.app.view.activity.TestVideoActivity
import com.elmero.app.view.fragment.SingleImageFragment
import com.elmero.app.view.fragment.VideoPlayerFragment
import com.elmero.app.idle
import com.elmero.app.waitFor
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.concurrent.TimeUnit

/** Jobs 5-7, 23 and 24 of JOBS.md: single image, single video, loop videos, restart, Canva player. */
@RunWith(AppTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-xhdpi")
class ContentJobsTest {
    /**
     * Read fresh on each use, so each test gets its own application.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * The fragment now in the activity's main container. It is null before the first screen is
     * shown.
     */
    private fun Tv.shown() = activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer)
    /**
     * Files are sorted by lastModified, so index 0 is the oldest. A folder that is missing lists
     * as empty.
     */
    private fun stored(folder: String) =
        File(AppHelper.getBaseDirectory(app), "LocoDigitalSignage/$folder").listFiles()?.sortedBy { it.lastModified() }.orEmpty()

    /**
     * This is null while the screen is not a VideoPlayerFragment or its view is not yet created.
     */
    private fun Tv.player(): Player? =
        (shown() as? VideoPlayerFragment)?.view?.findViewById<PlayerView>(R.id.playerView)?.player
    /**
     * The local URI of the current media item, compared with Uri.fromFile of a stored file.
     */
    private fun Player.uri() = currentMediaItem?.localConfiguration?.uri

    /** A real PNG of [w] x [h] pixels. */
    /** [ms] of silent 8 kHz mono PCM in a WAV file: media the player can take to its end under Robolectric. */
    private fun media(ms: Int): ByteArray {
        // At 8000 one-byte samples per second, each millisecond is 8 bytes. For example,
        // media(500) gives 4000 data bytes and 4044 bytes in total.
        val data = 8 * ms
        return ByteBuffer.allocate(44 + data).order(ByteOrder.LITTLE_ENDIAN).apply {
            // The RIFF size counts everything after its own field: 36 header bytes plus the data.
            put("RIFF".toByteArray()); putInt(36 + data); put("WAVEfmt ".toByteArray()); putInt(16)
            // PCM format, 1 channel, 8000 Hz, 8000 bytes per second, 1-byte blocks and 8 bits per
            // sample.
            putShort(1); putShort(1); putInt(8000); putInt(8000); putShort(1); putShort(8)
            // In 8-bit PCM the value 128 is the midpoint, so every sample is silence.
            put("data".toByteArray()); putInt(data); repeat(data) { put(128.toByte()) }
        }.array()
    }

    /**
     * A website is stored first. Once the image comes, it must be the only file left in
     * ContentManagement, so the earlier content is removed.
     */
    @Test
    fun imageIsStoredAloneAndShownOverABlurredCopy() = Tv().use { tv ->
        val png = png(7, 5, 0xFF0000)
        Phone().use { phone ->
            phone.send("WEBSITE_URL", "https://example.com/old")
            waitFor("website stored") { stored("ContentManagement").isNotEmpty() }
            phone.bytes("IMAGE", png)
        }
        val fragment = tv.screen<SingleImageFragment>()
        val file = stored("ContentManagement").single()
        // Stored names follow IMG_ plus digits plus .png, and the bytes must match what was sent.
        assertTrue(file.name, Regex("IMG_\\d+\\.png").matches(file.name))
        assertArrayEquals(png, file.readBytes())
        for (id in listOf(R.id.ivImage, R.id.ivImageBlur)) {
            val bitmap = waitFor("bitmap") { (fragment.requireView().findViewById<ImageView>(id)!!.drawable as? BitmapDrawable)?.bitmap }
            assertEquals(listOf(7, 5), listOf(bitmap.width, bitmap.height))
        }
        val layers = fragment.requireView().findViewById<android.view.ViewGroup>(R.id.frameContainer)!!
        // The order runs bottom to top: the blurred copy, then the blur view, then the sharp
        // image.
        assertEquals(listOf(R.id.ivImageBlur, R.id.blurView, R.id.ivImage), (0 until layers.childCount).map { layers.getChildAt(it).id })
    }

    /**
     * A raw socket announces 4000 bytes but sends only media(100), which is 844 bytes, and then
     * closes. The TV must not store that cut-off video.
     */
    @Test
    fun videoIsStoredAndPlayedLoopingAndMutedWhileMusicPlays() = Tv().use { tv ->
        java.io.DataOutputStream(java.net.Socket("127.0.0.1", 8888).getOutputStream())
            .apply { writeUTF("VIDEO"); writeLong(4000); write(media(100)); close() }
        Phone().use { phone ->
            assertEquals("YES_TV_CONNECTED", phone.text("IS_TV_CONNECTED").reply())
            idle(1000)
            assertTrue("a video cut off is not stored", stored("ContentManagement").none { it.name.startsWith("VID_") })
            phone.file("VIDEO", media(500))
            val file = waitFor("VID_*.mp4") { stored("ContentManagement").singleOrNull { Regex("VID_\\d+\\.mp4").matches(it.name) } }
            // The first video must loop forever and play at full volume while no music plays.
            val player = waitFor("player with the video") { tv.player()?.takeIf { it.uri() == Uri.fromFile(file) } }
            assertEquals(Player.REPEAT_MODE_ALL, player.repeatMode)
            assertEquals(1f, player.volume)

            val tone = File(app.cacheDir, "tone.wav").apply { writeBytes(media(2000)) }
            // The file_url points at a 2-second WAV in the cache folder, and it must start
            // BackgroundMusicManager playing.
            phone.text("MUSIC_DATA:[{\"file_url\":\"${Uri.fromFile(tone)}\"}]")
            waitFor("music playing") { BackgroundMusicManager.isPlaying() }
            phone.file("VIDEO", media(500))
            // The second video must come with a new player and a new URI, and it plays muted
            // because music is playing.
            val next = waitFor("second video") { tv.player()?.takeIf { it !== player && it.uri() != Uri.fromFile(file) } }
            assertEquals(0f, next.volume)
        }
    }

    /**
     * The loop videos last 2000, 400 and 400 ms. `record` logs each new URI that the player takes
     * up, and never the same one twice in a row.
     */
    @Test
    fun loopVideosPlayOneAfterAnotherOldestFirstAndRepeat() = Tv().use { tv ->
        val played = mutableListOf<Uri>()
        fun record() = tv.player()?.uri()?.takeIf { it != played.lastOrNull() }?.let { played += it }
        Phone().use { phone ->
            phone.text("LOOP_VIDEO_START")
            for ((n, ms) in listOf(2000, 400, 400).withIndex()) {
                phone.file("VIDEO_LOOP", media(ms))
                // `record` also runs while the test waits, so playback that begins before the last
                // file arrives is logged too.
                waitFor("loop video ${n + 1} stored") { record(); stored("LoopVideos").size == n + 1 }
                // This makes the files' lastModified times differ, so `stored` sorts them in the
                // order they were sent.
                Thread.sleep(20)
            }
        }
        val videos = stored("LoopVideos").map { Uri.fromFile(it) }
        waitFor("a round and the start of the next") { record(); played.size >= 4 }
        // For example, with videos A, B and C, the first four plays must be A, B, C, A.
        assertEquals(videos + videos[0], played.take(4))
    }

    @Test
    fun restartShowsTheStoredContentAgain() {
        val png = png(3, 2, 0xFF0000)
        // The first Tv stores an image and is closed. The next Tv starts with no Phone frames and
        // must show the same 3x2 image.
        Tv().use { Phone().use { it.bytes("IMAGE", png) }; it.screen<SingleImageFragment>() }
        Tv().use { tv ->
            val image = tv.screen<SingleImageFragment>().requireView().findViewById<ImageView>(R.id.ivImage)!!
            assertEquals(3, waitFor("image") { (image.drawable as? BitmapDrawable)?.bitmap }.width)
            // Each Phone is closed before the next one connects. The loop video is sent, then the
            // music.
            Phone().use { it.text("LOOP_VIDEO_START").file("VIDEO_LOOP", media(400)) }
            waitFor("loop video playing") { tv.player() }
            val tone = File(app.cacheDir, "tone.wav").apply { writeBytes(media(2000)) }
            Phone().use { it.text("MUSIC_DATA:[{\"file_url\":\"${Uri.fromFile(tone)}\"}]") }
            waitFor("music playing") { BackgroundMusicManager.isPlaying() }
        }
        // A third Tv must go back to the stored loop video, not the image, and play it muted
        // because the stored music starts with it.
        Tv().use { tv ->
            val loop = Uri.fromFile(stored("LoopVideos").single())
            val player = waitFor("stored loop video playing") { tv.player()?.takeIf { it.uri() == loop } }
            assertEquals("muted under the music that starts with it", 0f, player.volume)
        }
    }

    /**
     * With a 5-second period, the iframe page must get restartCanvaEmbed() at 5000 ms and not at
     * 4900 ms.
     */
    @Test
    fun canvaPlayerShowsTheDesignAndReloadsItEveryPeriod() {
        val design = "https://www.canva.com/design/DAF1/view"
        val intent = TestVideoActivity.intent(app, design, videoDurationSeconds = 5)
        Robolectric.buildActivity(TestVideoActivity::class.java, intent).setup().use { controller ->
            val web = shadowOf(controller.get().findViewById<WebView>(R.id.webView))
            // Inside the HTML, the ampersands of the embed URL appear as &amp;.
            assertTrue(web.lastLoadDataWithBaseURL.data, "src=\"$design?embed&amp;autoplay=1&amp;loop=1\"" in web.lastLoadDataWithBaseURL.data)
            ShadowLooper.idleMainLooper(4900, TimeUnit.MILLISECONDS)
            assertNull(web.lastEvaluatedJavascript)
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            assertTrue("restartCanvaEmbed()" in web.lastEvaluatedJavascript)
        }
        val direct = TestVideoActivity.intent(app, design, videoDurationSeconds = 5, useIframeEmbed = false)
        Robolectric.buildActivity(TestVideoActivity::class.java, direct).setup().use { controller ->
            val web = shadowOf(controller.get().findViewById<WebView>(R.id.webView))
            // The looper moves in steps of 4900, 100, 4900 and 100 ms, reading the URL at 4900,
            // 5000, 9900 and 10000 ms. Thread.sleep also lets real time pass between steps.
            val urls = (1..4).map {
                Thread.sleep(2)
                ShadowLooper.idleMainLooper(if (it % 2 == 1) 4900 else 100, TimeUnit.MILLISECONDS)
                web.lastLoadedUrl
            }
            // At 4900 ms the first load is still in place. By 5000 ms it has been replaced by a
            // URL with _reload, which stays the same until 9900 ms and changes again at 10000 ms.
            assertEquals("$design?embed&autoplay=1&loop=1", urls[0])
            assertTrue(urls[1], urls[1].startsWith("$design?embed&autoplay=1&loop=1&_reload="))
            assertEquals(urls[1], urls[2])
            assertNotEquals(urls[2], urls[3])
        }
    }
}
