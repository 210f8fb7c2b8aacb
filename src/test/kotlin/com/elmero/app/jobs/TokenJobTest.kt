/*
 * Exercises the token screen driven by `TOKEN_DATA` frames. `tokens` builds a payload with one
 * zone and a list of token numbers, `split` and `cells` read back the numbers the visible cells
 * show, and `played` counts order-sound players that reached playback. The `@Before` hooks
 * Robolectric's MediaPlayer so every player created is recorded and reports a length, which is
 * what lets `played` see the sound. Tests send the data, the zone's file and the END frame in that
 * order. Each test then checks that an update changes the numbers in place, keeping the same
 * `TokenFragment` and zone fragment, or that a large-text frame refreshes only its zone.
 */
package com.elmero.app.jobs

import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.media3.ui.PlayerView
import com.elmero.app.AppTestRunner
import com.elmero.app.Phone
import com.elmero.app.R
import com.elmero.app.Tv
import com.elmero.app.idle
import com.elmero.app.png
import com.elmero.app.view.fragment.LargeTextFragment
import com.elmero.app.view.fragment.SingleImageFragment
import com.elmero.app.view.fragment.TokenFragment
import com.elmero.app.view.fragment.VideoPlayerFragment
import com.elmero.app.waitFor
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowMediaPlayer.State

/** Job 14: the queue-token screen, its zone, updates in place with the order sound, and zone refreshes. */
@RunWith(AppTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-xhdpi")
class TokenJobTest {
    /**
     * Every shadow player created during the test, in creation order; a new list for each test
     * instance.
     */
    private val orderSounds = mutableListOf<ShadowMediaPlayer>()

    /** The device can play the order sound: Robolectric's MediaPlayer is told its length. */
    @Before
    fun hearOrderSounds() {
        // Every media source reports an 800 ms length with no preparation delay, so playback can
        // start.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(800, 0) }
        // Records each player as it is created, before the app starts it.
        ShadowMediaPlayer.setCreateListener { _, shadow -> orderSounds += shadow }
    }

    /**
     * Counts only players made from `R.raw.order` that started, completed or ended, so players
     * already released still count as heard.
     */
    private fun played() = orderSounds.count { it.sourceResId == R.raw.order && it.state in setOf(State.STARTED, State.PLAYBACK_COMPLETED, State.END) }

    /**
     * Each number becomes an object with a `tokenNumber` field: "A1", "A2" gives
     * `[{"tokenNumber":"A1"},{"tokenNumber":"A2"}]`; with no numbers the list is empty, as the
     * update at 489 uses.
     */
    private fun tokens(layout: String, vertical: Boolean, zone: Map<String, Any>, vararg numbers: String) = Gson().toJson(mapOf(
        "ConfigureZones" to zone, "layout" to layout, "title" to "Order", "subTitle" to "Ready", "orderMusic" to true,
        "isVertical" to vertical, "tokenNumber" to numbers.map { mapOf("tokenNumber" to it) }))

    /**
     * Every field is fixed except `message`, so a refresh differs only in its text.
     */
    private fun largeText(message: String) = Gson().toJson(mapOf("title" to "z", "message" to message, "fontFamily" to "inter",
        "textSize" to "20", "textAlign" to "center", "isTextBold" to false, "isTextItalic" to false, "textColor" to "#FFFFFF",
        "backgroundImage" to "", "textAnimation" to "none", "isTheme" to false, "themeType" to ""))

    /** The split layout that holds [container]; the token numbers its cells on screen show. */
    private fun split(token: TokenFragment, container: Int) = token.requireView().findViewById<View>(container).parent as ViewGroup

    /**
     * Only cells that are shown and have width count, so three tokens in a four-cell layout give
     * three texts and the unused cell drops out.
     */
    private fun cells(split: ViewGroup) = listOf(R.id.tvTokenOne, R.id.tvTokenTwo, R.id.tvTokenThree, R.id.tvTokenFour)
        .map { split.findViewById<TextView>(it) }.filter { it.isShown && it.width > 0 }.map { it.text.toString() }

    @Test
    fun tokensShowBesideTheirZoneAndAnUpdateChangesThemInPlaceWithTheOrderSound() {
        Tv().use { tv ->
            Phone().use { phone ->
                phone.text("TOKEN_DATA:" + tokens("2Split", false,
                    mapOf("contentType" to "image", "filePath" to "/storage/emulated/0/Pictures/menu.png", "zoneNumber" to 1), "A1", "A2", "A3"))
                phone.send("FILE_NAME", "menu.png").bytes("TOKEN_IMAGE", png(8, 8))
                phone.text("TOKEN_END")
                val token = tv.screen<TokenFragment>()
                val split = split(token, R.id.tokenSplitTwoContainer)
                // Waits for the first non-empty list, then requires exactly the three numbers in
                // order.
                assertEquals(listOf("A1", "A2", "A3"), waitFor("token cells") { cells(split).takeIf { it.isNotEmpty() } })
                val zone = waitFor("zone image") { token.childFragmentManager.findFragmentById(R.id.tokenSplitTwoContainer) as? SingleImageFragment }
                val image = zone.requireView().findViewById<ImageView>(R.id.ivImage)
                // 8 is the `png` width sent for the zone.
                assertEquals(8, (image.drawable as BitmapDrawable).bitmap.width)
                // Exactly one sound after the first data.
                assertEquals(1, waitFor("order sound") { played().takeIf { it > 0 } })

                // The update carries only A4, so the earlier numbers must disappear from the
                // cells.
                phone.text("UPDATE_TOKEN_DATA:" + tokens("2Split", false,
                    mapOf("contentType" to "image", "filePath" to "/storage/emulated/0/Pictures/menu.png", "zoneNumber" to 1), "A4"))
                phone.text("UPDATE_TOKEN_END")
                waitFor("updated cells") { cells(split) == listOf("A4") }
                // The same instances show that the update worked in place and did not rebuild the
                // screen.
                assertSame(token, tv.screen<TokenFragment>())
                assertSame(zone, token.childFragmentManager.findFragmentById(R.id.tokenSplitTwoContainer))
                // The update plays the order sound once more, making two.
                assertEquals(2, waitFor("order sound again") { played().takeIf { it > 1 } })
            }
        }
    }

    @Test
    fun aVideoZoneKeptThroughAnUpdatePlaysAgainWhenTheAppComesBack() {
        Tv().use { tv ->
            Phone().use { phone ->
                val zone = mapOf("contentType" to "video", "filePath" to "/storage/emulated/0/Movies/promo.mov", "zoneNumber" to 1)
                phone.text("TOKEN_DATA:" + tokens("2Split", false, zone, "B1"))
                phone.send("FILE_NAME", "promo.mov").file("TOKEN_VIDEO", ByteArray(64))
                phone.text("TOKEN_END")
                val token = tv.screen<TokenFragment>()
                // The zone holds a `VideoPlayerFragment`, whose player is checked after the
                // update.
                val video = waitFor("zone video") { token.childFragmentManager.findFragmentById(R.id.tokenSplitTwoContainer) as? VideoPlayerFragment }
                phone.text("UPDATE_TOKEN_DATA:" + tokens("2Split", false, zone, "B2"))
                phone.text("UPDATE_TOKEN_END")
                waitFor("updated cells") { cells(split(token, R.id.tokenSplitTwoContainer)) == listOf("B2") }
                val playerView = video.requireView().findViewById<PlayerView>(R.id.playerView)
                // Kept to compare with the player after the app comes back.
                val released = playerView.player // released when the app goes to the background
                // Moves the activity through pause, stop, start and resume.
                tv.controller.pause().stop().start().resume() // to the background and back
                idle(200)
                assertSame(video, token.childFragmentManager.findFragmentById(R.id.tokenSplitTwoContainer))
                val player = playerView.player
                // A player that is new, not null and has a media item shows the video was prepared
                // again.
                assertTrue("the zone's video has a player again", player != null && player !== released && player.currentMediaItem != null)
            }
        }
    }

    @Test
    fun largeTextZoneRefreshesAloneWithoutTouchingTheTokensOrSounding() {
        Tv().use { tv ->
            Phone().use { phone ->
                phone.text("TOKEN_DATA:" + tokens("4Split", false, mapOf("contentType" to "largetext", "filePath" to "", "zoneNumber" to 2), "B7"))
                // The frame names the zone's file in its prefix, before the JSON.
                phone.text("TOKEN_LARGE_TEXT_DATA:FILE_NAME=\"Zone2.json\", " + largeText("Kitchen open"))
                phone.text("TOKEN_END")
                val token = tv.screen<TokenFragment>()
                val split = split(token, R.id.tokenSplitThreeContainer)
                waitFor("token cell") { cells(split) == listOf("B7") }
                // The large-text fragment for this zone is found in `tokenSplitThreeContainer`.
                val zone = waitFor("zone text") { token.childFragmentManager.findFragmentById(R.id.tokenSplitThreeContainer) as? LargeTextFragment }
                val text = zone.requireView().findViewById<TextView>(R.id.tvLargeText)
                waitFor("zone message") { text.text.toString() == "Kitchen open" }
                // Sound count after the first data, compared after the refresh.
                val sounds = waitFor("order sound") { played().takeIf { it > 0 } }

                // Only the large-text frame is sent, with no token data and no END frame.
                phone.text("TOKEN_LARGE_TEXT_DATA:FILE_NAME=\"Zone2.json\", " + largeText("Kitchen closed"))
                waitFor("refreshed zone message") { text.text.toString() == "Kitchen closed" }
                // Extra idling gives any late rebuild or sound time to happen before the checks.
                repeat(10) { idle(50) }
                assertSame(zone, token.childFragmentManager.findFragmentById(R.id.tokenSplitThreeContainer))
                assertEquals(listOf("B7"), cells(split))
                // The count must not have grown: a zone refresh plays no sound.
                assertEquals(sounds, played())
            }
        }
    }

    @Test
    @Config(qualifiers = "w540dp-h960dp-port-xhdpi")
    fun verticalLayoutPutsItsZoneAboveTheTokensAndGivesItTheScreenWhenNoneAreCalled() {
        Tv().use { tv ->
            Phone().use { phone ->
                val zone = mapOf("contentType" to "image", "filePath" to "/storage/emulated/0/Pictures/menu.png", "zoneNumber" to 1)
                phone.text("TOKEN_DATA:" + tokens("2Split", true, zone, "C1", "C2"))
                phone.send("FILE_NAME", "menu.png").bytes("TOKEN_IMAGE", png(8, 8))
                phone.text("TOKEN_END")
                val token = tv.screen<TokenFragment>()
                val split = split(token, R.id.tokenSplitVerticalTwoContainer)
                val container = split.findViewById<View>(R.id.tokenSplitVerticalTwoContainer)
                val panel = split.findViewById<View>(R.id.llTokenSplitTwoTokenNumber)
                waitFor("token cells") { cells(split) == listOf("C1", "C2") }
                waitFor("zone image") { token.childFragmentManager.findFragmentById(R.id.tokenSplitVerticalTwoContainer) as? SingleImageFragment }
                // Waits until layout has finished, because positions read earlier may be stale.
                waitFor("laid out") { split.height > 0 && !split.isLayoutRequested }
                // The zone spans the full width from the top-left corner.
                assertEquals(listOf(0, 0, split.width), listOf(container.left, container.top, container.right))
                // The zone takes 60% of the height to within 2 px: a height of 1000 puts its
                // bottom at 600 ± 2.
                assertEquals((split.height * 0.6).toInt().toDouble(), container.bottom.toDouble(), 2.0)
                // The token panel fills exactly the rest below the zone.
                assertEquals(listOf(0, container.bottom, split.width, split.height), listOf(panel.left, panel.top, panel.right, panel.bottom))

                // An update with no numbers must hide the panel.
                phone.text("UPDATE_TOKEN_DATA:" + tokens("2Split", true, zone))
                phone.text("UPDATE_TOKEN_END")
                // With no tokens, the zone grows to the full height once layout settles.
                waitFor("zone over the whole layout") { !panel.isShown && !split.isLayoutRequested && container.bottom == split.height }
                assertEquals(listOf(0, 0, split.width), listOf(container.left, container.top, container.right))
            }
        }
    }
}
