/*
 * Tests slideshow, document, YouTube, website, background music and reset jobs. Each test opens a
 * Tv, sends frames from a Phone and polls the resulting fragment or player. Because the libraries'
 * internals are hidden, small reflection helpers read private fields: the music ExoPlayer, the
 * slideshow data and the PDF view's document URI. Robolectric shadows stand in for media players,
 * network callbacks and WebViews. PNGs differ by width, so a shown bitmap's width tells which
 * image is on screen. Stored files are checked under LocoDigitalSignage in the external files
 * directory.
 */
package com.elmero.app.jobs

import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.media.MediaPlayer
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.view.children
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import com.elmero.app.AppTestRunner
import com.elmero.app.LoopixApplication
import com.elmero.app.Phone
import com.elmero.app.R
import com.elmero.app.Tv
import com.elmero.app.idle
import com.elmero.app.png
import com.elmero.app.storedText
import com.elmero.app.database.MobileDevice
import com.elmero.app.database.SecureSharedPreference
import com.elmero.app.utils.BackgroundMusicManager
import com.elmero.app.view.fragment.DocumentFragment
import com.elmero.app.view.fragment.SingleImageFragment
import com.elmero.app.view.fragment.SingleWebsiteFragment
import com.elmero.app.view.fragment.SingleYoutubeFragment
import com.elmero.app.view.fragment.SlideShowFragment
import com.elmero.app.waitFor
import com.github.barteksc.pdfviewer.PDFView
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayerBridge
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.io.File
import java.time.Duration

/** Jobs 8-11, 17 and 18: slideshow, document, YouTube, website, background music and reset. */
@RunWith(AppTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-xhdpi")
class MediaJobsTest {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * The root under which each job's folder is checked, and which must hold no files after a
     * reset.
     */
    private val signage get() = File(app.getExternalFilesDir(null), "LocoDigitalSignage")

    /** A PNG [width] px wide: the width tells the images apart on screen. */
    /** A one-page PDF with its cross-reference table. */
    private val pdf = listOf("<</Type/Catalog/Pages 2 0 R>>", "<</Type/Pages/Kids[3 0 R]/Count 1>>", "<</Type/Page/Parent 2 0 R/MediaBox[0 0 99 99]>>")
        .foldIndexed("%PDF-1.4\n" to "") { i, (body, xref), o -> body + "${i + 1} 0 obj$o endobj\n" to xref + "%010d 00000 n \n".format(body.length) }
        .let { (body, xref) -> "${body}xref\n0 4\n0000000000 65535 f \n${xref}trailer<</Size 4/Root 1 0 R>>\nstartxref\n${body.length}\n%%EOF\n" }
        .toByteArray()

    /**
     * Only regular files. A missing folder gives an empty list.
     */
    private fun files(folder: String) = File(signage, folder).listFiles()?.filter { it.isFile }.orEmpty()
    /**
     * null when the view has no bitmap yet. Every test image has a distinct width, so the width
     * names the image.
     */
    private fun shownWidth(view: ImageView) = (view.drawable as? BitmapDrawable)?.bitmap?.width
    /**
     * Sends only ACTION_DOWN and returns whether the activity handled it.
     */
    private fun key(tv: Tv, code: Int) = tv.activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, code))

    /**
     * Walks the class and its superclasses and reads the first declared field with that name,
     * making it accessible first. It throws when no class in the chain declares the field, and the
     * cast is unchecked.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> Any.field(name: String): T = generateSequence<Class<*>>(javaClass) { it.superclass }
        .firstNotNullOf { type -> type.declaredFields.find { it.name == name } }.apply { isAccessible = true }.get(this) as T

    /**
     * Reads the manager's private player, which is null when no music is set up or after a reset.
     */
    private fun musicPlayer() = BackgroundMusicManager.field<ExoPlayer?>("exoPlayer")

    /** file:// URLs of [count] tracks on this machine (copies of the app's own wav). */
    private fun tracks(count: Int) = (1..count).map { n ->
        val track = File(app.cacheDir, "track$n.wav").apply { writeBytes(app.resources.openRawResource(R.raw.slideshow).readBytes()) }
        // The copies live in the app's cache directory, so the URLs point at files that really
        // exist.
        Uri.fromFile(track).toString()
    }

    /** The MediaPlayers the app creates from now on. */
    private fun mediaPlayers() = mutableListOf<MediaPlayer>().also { ShadowMediaPlayer.setCreateListener { player, _ -> it += player } }

    /** The phone's slideshow frames, each image once the one before is stored; gives the frame and photo showing image 1. */
    private fun Tv.slideshow(color: String, animation: String, auto: Boolean, music: Boolean): Pair<View, ImageView> {
        // The Phone is closed before the fragment is inspected. The slideshow must be on screen
        // from the frames alone.
        Phone().use { phone ->
            phone.text("""SLIDESHOW_DATA:{"id":3,"title":"Menu","backgroundColor":"$color","duration":"2",""" +
                """"animation":"$animation","isAutoSlide":$auto,"isDefaultMusic":$music}""")
            // Images are sent only after the data file exists.
            waitFor("slideshow data stored") { File(signage, "SlideShow/slideshow_data.json").isFile }
            // Widths 2, 3 and 4 are images 1, 2 and 3. The wait below expects width - 1 PNGs
            // stored, so each image is stored before the next one is sent.
            for (width in 2..4) {
                phone.bytes("SLIDE_SHOW_IMAGE", png(width, 1))
                waitFor("image $width stored") { files("SlideShow").count { it.extension == "png" } == width - 1 }
                idle(50)
            }
            phone.text("SLIDESHOW_END")
        }
        // The first image is 2 px wide. The slideshow test starts timing only after it shows.
        val root = screen<SlideShowFragment>().requireView()
        val photo = root.findViewById<ImageView>(R.id.slideShowPhoto)
        waitFor("first image") { shownWidth(photo) == 2 }
        return root to photo
    }

    @Test
    fun slideshowCyclesItsImagesWithTheDurationColourAnimationAndDefaultMusicOfItsData() {
        // Starts recording before the TV opens, so every MediaPlayer the app creates is caught.
        val players = mediaPlayers()
        val music = DataSource.toDataSource("android.resource://${app.packageName}/${R.raw.slideshow}")
        // ShadowMediaPlayer needs MediaInfo for a source it is given. This registers the default
        // music's source with a 60-second duration.
        ShadowMediaPlayer.addMediaInfo(music, ShadowMediaPlayer.MediaInfo(60_000, 0))
        Tv().use { tv ->
            val (root, photo) = tv.slideshow("#FF0000", "Zoom In", auto = true, music = true)
            assertEquals(Color.RED, (root.background as ColorDrawable).color)
            var smallest = 1f
            // Records the smallest scaleX seen on any frame. Returning true lets each draw go
            // ahead.
            root.viewTreeObserver.addOnPreDrawListener { smallest = minOf(smallest, root.scaleX); true }
            var since = SystemClock.uptimeMillis()
            // After widths 3 and 4, the show wraps back to the first image.
            for (width in listOf(3, 4, 2)) {
                waitFor("image $width wide") { shownWidth(photo) == width }
                // Duration "2" means about 2000 ms between changes, with 400 ms of slack for frame
                // timing.
                assertEquals(2000.0, (SystemClock.uptimeMillis() - since).toDouble(), 400.0)
                since = SystemClock.uptimeMillis()
            }
            // With "Zoom In", the frame's scale reaches about half size at some point.
            assertEquals(0.5f, smallest, 0.05f)
            // single() asserts exactly one MediaPlayer was created.
            val player = players.single()
            assertEquals(music, shadowOf(player).dataSource)
            assertTrue(player.isPlaying && player.isLooping)
        }
    }

    @Test
    fun manualSlideshowStaysUntilTheDpadPagesBothWaysAndABadColourFallsBackToWhite() {
        val players = mediaPlayers()
        Tv().use { tv ->
            val (root, photo) = tv.slideshow("crimson-ish", "Fade", auto = false, music = false)
            // "crimson-ish" is not a colour, so the background falls back to white.
            assertEquals(Color.WHITE, (root.background as ColorDrawable).color)
            // Ten seconds is far beyond the 2-second duration. A manual show must still be on
            // image 1.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
            assertEquals(2, shownWidth(photo))
            // Right moves to image 2 (width 3). Left moves back to image 1. Left again wraps to
            // the last image (width 4).
            for ((code, width) in listOf(KeyEvent.KEYCODE_DPAD_RIGHT to 3, KeyEvent.KEYCODE_DPAD_LEFT to 2, KeyEvent.KEYCODE_DPAD_LEFT to 4)) {
                assertTrue(key(tv, code))
                waitFor("image $width wide") { shownWidth(photo) == width }
            }
            // isDefaultMusic is false, so no MediaPlayer is created.
            assertTrue(players.isEmpty())
            // images given while the TV is paused are shown when it resumes
            val fragment = tv.screen<SlideShowFragment>()
            // The update below arrives while paused, with the fragment's current data read by
            // reflection.
            tv.controller.pause()
            fragment.updateSlideShowData(listOf(Uri.fromFile(File(app.cacheDir, "5.png").apply { writeBytes(png(5, 1)) })),
                fragment.field("slideShowData"))
            tv.controller.resume()
            waitFor("image given while paused") { shownWidth(photo) == 5 }
        }
    }

    /** The document the PDF view was handed (pdfium, which would read it, can't load on the JVM). */
    private fun documentOf(pdfView: PDFView) = waitFor("document handed to the PDF view") {
        // Follows the PDF view's private decoding task to its source's URI. This stays null until
        // the view has begun loading a document.
        pdfView.field<Any?>("decodingAsyncTask")?.field<Any>("docSource")?.field<Uri>("uri")
    }

    @Test
    fun documentIsStoredAsPdfAndOpenedInThePdfViewWhichTakesTheDpadEvenWithoutFileName() {
        Tv().use { tv ->
            Phone().use { phone ->
                phone.file("DOCUMENT", pdf)
                val fragment = tv.screen<DocumentFragment>()
                val pdfView = fragment.requireView().findViewById<PDFView>(R.id.pdfViewer)
                val first = documentOf(pdfView)
                // Even without a name, the stored document ends in .pdf.
                assertTrue(first.toString(), first.toString().endsWith(".pdf"))
                idle(50)
                // A named, upper-case .PDF document follows in the same fragment.
                phone.send("FILE_NAME", "Price list.PDF").file("DOCUMENT", pdf)
                val second = waitFor("second document") { documentOf(pdfView).takeIf { it != first } }
                // single() shows only one stored document remains after the second.
                val stored = files("ContentManagement").single()
                // The stored name ignores "Price list.PDF" and follows DOC_<digits>.pdf.
                assertTrue(stored.name, stored.name.matches(Regex("DOC_\\d+\\.pdf")))
                assertArrayEquals(pdf, stored.readBytes())
                // The view gets a content URI from the app's FileProvider, not a file path.
                assertEquals(FileProvider.getUriForFile(app, "${app.packageName}.provider", stored), second)
                // The second document reuses the fragment already on screen.
                assertSame(fragment, tv.screen<DocumentFragment>())
                // Up and down are handled by the document screen, while left is not.
                assertTrue(key(tv, KeyEvent.KEYCODE_DPAD_DOWN) && key(tv, KeyEvent.KEYCODE_DPAD_UP))
                assertFalse(key(tv, KeyEvent.KEYCODE_DPAD_LEFT))
            }
        }
    }

    /** Tells the YouTube view the network is up, as Android does, and stands in for its page's ready calls. */
    private fun youtubePage(root: View): Pair<WebView, YouTubePlayerBridge> {
        // Fires onAvailable only on the YouTube library's own network callbacks, with the active
        // network.
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        shadowOf(connectivity).networkCallbacks.filter { it.javaClass.name.contains("androidyoutubeplayer") }
            .forEach { it.onAvailable(connectivity.activeNetwork!!) }
        // Depth-first search for the first WebView under the fragment's root.
        fun View.webView(): WebView? = this as? WebView ?: (this as? ViewGroup)?.children?.firstNotNullOfOrNull { it.webView() }
        // The player page is ready once loadDataWithBaseURL has been called on it.
        val web = waitFor("player page") { root.webView()?.takeIf { shadowOf(it).lastLoadDataWithBaseURL != null } }
        val bridge = shadowOf(web).getJavascriptInterface("YouTubePlayerBridge") as YouTubePlayerBridge
        // These two calls are what the player page's script would send once loaded, and the video
        // load below waits for them.
        bridge.sendYouTubeIFrameAPIReady()
        bridge.sendReady()
        return web to bridge
    }

    @Test
    fun youtubeUrlLoadsThatVideoIdAndReplaysItWhenItEndsAndOneWithoutIdLoadsNothing() {
        Tv().use { tv ->
            Phone().use { phone ->
                phone.send("YOUTUBE_URL", "https://www.youtube.com/watch?v=Xy7_Ab-3CdE&t=4")
                val root = tv.screen<SingleYoutubeFragment>().requireView()
                val (web, bridge) = youtubePage(root)
                // Only the start of the call is checked: loadVideo with the bare id.
                waitFor("video loaded") { shadowOf(web).lastLoadedUrl?.startsWith("javascript:loadVideo('Xy7_Ab-3CdE'") }
                // An ended video is started again with playVideo.
                bridge.sendStateChange("ENDED")
                waitFor("video replayed") { shadowOf(web).lastLoadedUrl == "javascript:playVideo()" }
                bridge.sendStateChange("BUFFERING")
                waitFor("spinner") { root.findViewById<View>(R.id.progressBar).isShown }
                // An empty URL loads nothing new but hides the spinner left by BUFFERING.
                phone.send("YOUTUBE_URL", "")
                waitFor("spinner hidden") { !root.findViewById<View>(R.id.progressBar).isShown }
                // The last JavaScript call is still the replay, so the empty URL loaded no video.
                assertEquals("javascript:playVideo()", shadowOf(web).lastLoadedUrl)
            }
        }
    }

    @Test
    fun websiteUrlIsLoadedInTheWebViewAndANewOneReplacesItInPlace() {
        Tv().use { tv ->
            Phone().use { phone ->
                phone.send("WEBSITE_URL", "http://127.0.0.1:8080/menu")
                val fragment = tv.screen<SingleWebsiteFragment>()
                val web = fragment.requireView().findViewById<WebView>(R.id.webview)
                waitFor("menu page") { shadowOf(web).lastLoadedUrl == "http://127.0.0.1:8080/menu" }
                // The second URL must go to the same WebView.
                phone.send("WEBSITE_URL", "http://example.invalid/offers")
                waitFor("offers page") { shadowOf(web).lastLoadedUrl == "http://example.invalid/offers" }
                // The second URL reuses the same fragment rather than creating a new one.
                assertSame(fragment, tv.screen<SingleWebsiteFragment>())
            }
        }
    }

    @Test
    fun backgroundMusicRepeatsItsListPausingForPauseYoutubeAndBackgroundAndResumingAfter() {
        val urls = tracks(2)
        Tv().use { tv ->
            Phone().use { phone ->
                phone.text("""MUSIC_DATA:[{"id":1,"file_url":"${urls[0]}"},{"id":2,"file_url":" ${urls[1]} "}]""")
                val player = waitFor("music player") { musicPlayer() }
                assertEquals(urls, (0 until player.mediaItemCount).map { player.getMediaItemAt(it).localConfiguration!!.uri.toString() })
                // The whole list repeats.
                assertEquals(Player.REPEAT_MODE_ALL, player.repeatMode)
                assertTrue(player.playWhenReady)
                phone.text("MUSIC_PAUSE")
                waitFor("paused by the phone") { !player.playWhenReady }
                // Other content such as a website resumes music paused by the phone.
                phone.send("WEBSITE_URL", "http://127.0.0.1:8080/")
                waitFor("resumed for other content") { player.playWhenReady }
                // Pause and resume follow the activity's lifecycle while no YouTube video is
                // showing.
                tv.controller.pause()
                assertFalse(player.playWhenReady)
                tv.controller.resume()
                assertTrue(player.playWhenReady)
                phone.send("YOUTUBE_URL", "https://youtu.be/Xy7_Ab-3CdE")
                waitFor("paused for YouTube") { !player.playWhenReady }
                // While YouTube is showing, a pause and resume must not restart the music.
                tv.controller.pause().resume()
                idle(50)
                assertFalse(player.playWhenReady)
                // The same player instance is kept throughout, not rebuilt.
                assertSame(player, musicPlayer())
            }
        }
    }

    @Test
    fun musicDataWithoutUsableUrlsOrResentUnchangedLeavesThePlayingListAlone() {
        val list = """[{"file_url":"${tracks(1)[0]}"}]"""
        Tv().use {
            Phone().use { phone ->
                phone.text("MUSIC_DATA:$list")
                val player = waitFor("music player") { musicPlayer() }
                // Three payloads: entries whose URLs are missing or blank, text that is not JSON,
                // and the current list sent again.
                for (data in listOf("""[{"title":"no url"},{"file_url":"  "}]""", "{not json", list)) {
                    phone.text("MUSIC_DATA:$data")
                    // Each payload is stored verbatim, even when it cannot be used.
                    waitFor("music data stored") { File(signage, "MusicData/MusicData.json").storedText() == data }
                    idle(50)
                    // The running player and its single item survive every payload.
                    assertSame(player, musicPlayer())
                    assertTrue(player.mediaItemCount == 1 && player.playWhenReady)
                }
            }
        }
    }

    @Test
    fun resetWipesContentSchedulesMusicPreferencesAndTablesAndShowsTheDeviceImage() {
        // The scheduleType value is itself JSON, escaped inside the string.
        val schedule = """{"id":7,"title":"Lunch","fileName":"lunch","selectedMedia":"[]","imageChangeDuration":"5",""" +
            """"imageChangeAnimation":"Fade","scheduleType":"{\"type\":\"once\",\"repeatWeekly\":false}"}"""
        Tv().use { tv ->
            Phone().use { phone ->
                phone.bytes("IMAGE", png(5, 1))
                val image = tv.screen<SingleImageFragment>().requireView().findViewById<ImageView>(R.id.ivImage)
                waitFor("image") { shownWidth(image) == 5 }
                phone.text("SCHEDULE_DATA:$schedule")
                // The reply confirms the phone's schedule frame was answered before the wipe.
                assertEquals("ALREADY_HAVE_SCHEDULE_NO", phone.reply())
                phone.text("""MUSIC_DATA:[{"file_url":"${tracks(1)[0]}"}]""")
                phone.send("SCREEN_ORIENTATION", "Vertical")
                val prefs = SecureSharedPreference(app).getInstance(app)
                val dao = LoopixApplication.database!!.appDao()
                // Adds a row to the device table so the reset has a table entry to clear.
                dao.addNewDevice(MobileDevice("10.0.0.5", true))
                // Waits for every kind of stored content, so the reset below has something to
                // wipe.
                waitFor("content stored") {
                    musicPlayer() != null && prefs.getString("screen_orientation", null) == "Vertical" &&
                        listOf("ContentManagement", "ScheduleData/lunch", "MusicData").all { files(it).isNotEmpty() }
                }
                phone.text("RESET_SCREEN")
                // The reset shows the default device image. Its intrinsic width identifies it on
                // screen.
                val deviceImage = ContextCompat.getDrawable(app, R.drawable.default_device)!!.intrinsicWidth
                waitFor("device image") { shownWidth(tv.screen<SingleImageFragment>().requireView().findViewById(R.id.ivImage)) == deviceImage }
                // Only files are counted, so empty folders left under the root do not fail the
                // check.
                assertEquals(emptyList<File>(), signage.walk().filter { it.isFile }.toList())
                // After the reset, the music player is gone and the preferences and device table
                // are empty.
                assertEquals(null, musicPlayer())
                assertEquals(emptyMap<String, Any>(), prefs.all)
                assertEquals(emptyList<MobileDevice>(), dao.getAllDevice())
            }
        }
    }
}
