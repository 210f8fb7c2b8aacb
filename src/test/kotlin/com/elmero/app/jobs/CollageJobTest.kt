/*
 * Covers the collage job end to end. A Phone sends a COLLAGE_DATA frame that lists zones, then the
 * files and JSON data for those zones, then COLLAGE_END. The test then checks the Tv's
 * CollageFragment: which split layout is shown, and which child fragment fills each slot. Each
 * zone is found by waiting for a fragment of the expected type in the childFragmentManager under
 * that slot's id. Every test uses a fresh Tv and Phone and closes both, so port 8888 is free for
 * the next test.
 */
package com.elmero.app.jobs

import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.net.ConnectivityManager
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.media3.ui.PlayerView
import com.elmero.app.AppTestRunner
import com.elmero.app.Phone
import com.elmero.app.R
import com.elmero.app.Tv
import com.elmero.app.idle
import com.elmero.app.png
import com.elmero.app.utils.AppHelper
import com.elmero.app.view.fragment.CollageFragment
import com.elmero.app.view.fragment.LargeTextFragment
import com.elmero.app.view.fragment.SingleImageFragment
import com.elmero.app.view.fragment.SingleWebsiteFragment
import com.elmero.app.view.fragment.SingleYoutubeFragment
import com.elmero.app.view.fragment.SlideShowFragment
import com.elmero.app.view.fragment.VideoPlayerFragment
import com.elmero.app.waitFor
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File

/** Job 12: a collage sent by the phone, each zone a child fragment in the layout's split. */
@RunWith(AppTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-xhdpi")
class CollageJobTest {
    /**
     * The zones list is encoded as JSON on its own and then placed as a string inside the outer
     * JSON. The ip, id and title fields are the same fixed values in every test.
     */
    private fun collage(layout: String, vertical: Boolean, vararg zones: Map<String, Any>) = "COLLAGE_DATA:" + Gson().toJson(
        mapOf("id" to 3, "title" to "Lobby", "ip" to "10.0.0.5", "layout" to layout, "zones" to Gson().toJson(zones), "isVertical" to vertical)
    )

    /**
     * The test counts the slideshow files for zone 3 in this folder under the app's base
     * directory.
     */
    private val zone3 get() = File(AppHelper.getBaseDirectory(RuntimeEnvironment.getApplication()),
        "LocoDigitalSignage/CollageData/CollageSlideShow/Zone3")

    /**
     * The wait lasts until the slot holds a fragment of type F. A fragment of another type in that
     * slot keeps it waiting until it times out.
     */
    private inline fun <reified F : Fragment> zone(collage: CollageFragment, slot: Int): F = waitFor("${F::class.simpleName} in its split") {
        collage.childFragmentManager.findFragmentById(slot) as? F
    }

    /**
     * Gives the width of the bitmap being shown. The wait continues while the drawable is absent
     * or is not a BitmapDrawable.
     */
    private fun bitmapWidth(view: ImageView) = waitFor("image") { (view.drawable as? BitmapDrawable)?.bitmap?.width }

    /**
     * A player counts as ready only once it has a current media item. A PlayerView with an empty
     * player keeps the wait going.
     */
    private fun player(fragment: VideoPlayerFragment) =
        waitFor("player") { fragment.requireView().findViewById<PlayerView>(R.id.playerView).player?.takeIf { it.currentMediaItem != null } }

    /**
     * A depth-first search that returns the first view of the given type, trying the view itself
     * before its children.
     */
    private fun <T : View> find(view: View, type: Class<T>): T? = if (type.isInstance(view)) type.cast(view) else
        (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it), type) } }

    /**
     * The zones arrive in the order 4, 1, 3, 2, yet each one lands in the slot of its zoneNumber.
     * So placement follows zoneNumber and not list order.
     */
    @Test
    fun horizontalCollageShowsImageVideoSlideshowAndLargeTextEachInItsSplit() {
        Tv().use { tv ->
            Phone().use { phone ->
                phone.text(collage("10Split", false,
                    mapOf("zoneNumber" to 4, "contentType" to "largetext"),
                    mapOf("zoneNumber" to 1, "contentType" to "image", "filePath" to "/storage/emulated/0/DCIM/photo.png"),
                    mapOf("zoneNumber" to 3, "contentType" to "slideshow", "slideshowId" to 9),
                    mapOf("zoneNumber" to 2, "contentType" to "video", "filePath" to "/storage/emulated/0/Movies/clip.mov")))
                // The FILE_NAME frame comes right before the data it names. The image is an 8x8
                // PNG, and width 8 is what is checked later.
                phone.send("FILE_NAME", "photo.png").bytes("COLLAGE_IMAGE", png(8, 8))
                // The file is sent as clip.mp4 although the zone says clip.mov. The player's path
                // must end in the name from FILE_NAME.
                phone.send("FILE_NAME", "clip.mp4").file("COLLAGE_VIDEO", ByteArray(64) { it.toByte() })
                // The FILE_NAME part sits in front of the JSON, and folderName Zone3 sends the
                // slides into the zone3 folder.
                phone.text("COLLAGE_SLIDESHOW_DATA:FILE_NAME=\"Zone3.json\", " + Gson().toJson(mapOf("id" to 9, "title" to "s",
                    "ip" to "10.0.0.5", "backgroundColor" to "#112233", "duration" to "2", "folderName" to "Zone3",
                    "animation" to "Fade", "isAutoSlide" to true, "isDefaultMusic" to false, "images" to listOf<String>())))
                // The two slides are 10 and 12 pixels wide, so the test can tell from a bitmap's
                // width which slide is showing.
                phone.bytes("COLLAGE_SLIDE_SHOW_IMAGE", png(10, 10))
                // a photo takes a moment on the wire: the next one comes after it is stored, on a later clock
                waitFor("first slide stored") { zone3.list().orEmpty().size == 2 }
                idle(50)
                phone.bytes("COLLAGE_SLIDE_SHOW_IMAGE", png(12, 12))
                // The textColor #FF0000 is what makes the text read as Color.RED at the end.
                phone.text("COLLAGE_LARGE_TEXT_DATA:FILE_NAME=\"Zone4.json\", " + Gson().toJson(mapOf("title" to "t",
                    "message" to "Welcome", "fontFamily" to "inter", "textSize" to "20", "textAlign" to "left", "isTextBold" to false,
                    "isTextItalic" to false, "textColor" to "#FF0000", "backgroundImage" to "", "textAnimation" to "none",
                    "isTheme" to false, "themeType" to "")))
                // The collage screen is expected only after COLLAGE_END. The Phone closes once
                // this frame is sent.
                phone.text("COLLAGE_END")
            }
            val collage = tv.screen<CollageFragment>()
            val root = collage.requireView()
            // For 10Split with isVertical false, only the ten-split horizontal layout is shown.
            // The four-split layout and the vertical container stay hidden.
            assertTrue(root.findViewById<View>(R.id.llHorizontalCollageTen).isShown)
            assertFalse(root.findViewById<View>(R.id.llHorizontalCollageFour).isShown)
            assertFalse(root.findViewById<View>(R.id.collageVerticalFrameContainer).isShown)

            val image = zone<SingleImageFragment>(collage, R.id.collageTenSplitOne)
            assertEquals(8, bitmapWidth(image.requireView().findViewById(R.id.ivImage)))
            val video = player(zone<VideoPlayerFragment>(collage, R.id.collageTenSplitTwo))
            assertTrue(video.currentMediaItem!!.localConfiguration!!.uri.path!!.endsWith("CollageData/CollageDataVideo/clip.mp4"))
            // This lone video zone plays at full volume.
            assertEquals(1f, video.volume)
            val slides = zone<SlideShowFragment>(collage, R.id.collageTenSplitThree).requireView().findViewById<ImageView>(R.id.slideShowPhoto)
            val shown = mutableSetOf<Int>()
            // The widths seen are collected over several ticks. The wait ends only when both
            // slides have been shown, so the slideshow must move on by itself.
            waitFor("both slides in turn") { (slides.drawable as? BitmapDrawable)?.bitmap?.let { shown.add(it.width) }; shown == setOf(10, 12) }
            val text = zone<LargeTextFragment>(collage, R.id.collageTenSplitFour).requireView().findViewById<TextView>(R.id.tvLargeText)
            assertEquals("Welcome", text.text.toString())
            assertEquals(Color.RED, text.currentTextColor)
        }
    }

    /**
     * The same 10Split sent with isVertical true uses the vertical ids. It has two video zones,
     * and both must play muted.
     */
    @Test
    fun verticalCollageTakesItsOwnLayoutsShowsWebAndYouTubeAndMutesTwoVideos() {
        Tv().use { tv ->
            Phone().use { phone ->
                phone.text(collage("10Split", true,
                    mapOf("zoneNumber" to 1, "contentType" to "website", "url" to "https://example.com/menu"),
                    mapOf("zoneNumber" to 2, "contentType" to "YouTube", "url" to "https://www.youtube.com/watch?v=dQw4w9WgXcQ"),
                    mapOf("zoneNumber" to 3, "contentType" to "video", "filePath" to "a.mp4"),
                    mapOf("zoneNumber" to 4, "contentType" to "video", "filePath" to "b.mp4")))
                phone.send("FILE_NAME", "a.mp4").file("COLLAGE_VIDEO", ByteArray(16))
                phone.send("FILE_NAME", "b.mp4").file("COLLAGE_VIDEO", ByteArray(16))
                phone.text("COLLAGE_END")
            }
            val collage = tv.screen<CollageFragment>()
            val root = collage.requireView()
            assertTrue(root.findViewById<View>(R.id.llVerticalCollageTen).isShown)
            assertFalse(root.findViewById<View>(R.id.collageHorizontalFrameContainer).isShown)

            val web = zone<SingleWebsiteFragment>(collage, R.id.verticalCollageTenSplitOne).requireView().findViewById<WebView>(R.id.webview)
            assertEquals("https://example.com/menu", waitFor("page") { shadowOf(web).lastLoadedUrl })
            // The test searches for the WebView the YouTube fragment builds, since its id is not
            // used here.
            val youtube = find(zone<SingleYoutubeFragment>(collage, R.id.verticalCollageTenSplitTwo).requireView(), WebView::class.java)!!
            val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
            // Every network callback registered with the shadow connectivity manager is told the
            // active network is available.
            shadowOf(connectivity).networkCallbacks.forEach { it.onAvailable(connectivity.activeNetwork!!) }
            // The wait lasts until the page has added its YouTubePlayerBridge JavaScript
            // interface.
            val bridge = waitFor("player page") { shadowOf(youtube).getJavascriptInterface("YouTubePlayerBridge") }
            // Reflection plays the part of the IFrame page, calling the API-ready callback and
            // then the ready callback, in that order.
            bridge.javaClass.getMethod("sendYouTubeIFrameAPIReady").invoke(bridge)
            bridge.javaClass.getMethod("sendReady").invoke(bridge)
            // The id comes from the watch URL's v parameter. It must reach the WebView through a
            // loadVideo call.
            waitFor("video id loaded") { shadowOf(youtube).lastLoadedUrl?.takeIf { it.contains("loadVideo('dQw4w9WgXcQ'") } }

            // Each of the two video zones is checked on its own, and both need volume 0.
            for (slot in listOf(R.id.verticalCollageTenSplitThree, R.id.verticalCollageTenSplitFour)) {
                assertEquals(0f, player(zone<VideoPlayerFragment>(collage, slot)).volume)
            }
        }
    }

    /**
     * Zone 1 is an image with no filePath and no file is sent. Zone 2 must still be shown, and
     * slot one must stay empty, with no fragment in it.
     */
    @Test
    fun anImageZoneWithoutAFileStaysEmptyAndTheOtherZonesShow() {
        Tv().use { tv ->
            Phone().use { phone ->
                phone.text(collage("2Split", false,
                    mapOf("zoneNumber" to 1, "contentType" to "image"),
                    mapOf("zoneNumber" to 2, "contentType" to "website", "url" to "https://example.com/menu")))
                phone.text("COLLAGE_END")
            }
            val collage = tv.screen<CollageFragment>()
            zone<SingleWebsiteFragment>(collage, R.id.collageTwoSplitTwo)
            assertEquals(null, collage.childFragmentManager.findFragmentById(R.id.collageTwoSplitOne))
        }
    }
}
