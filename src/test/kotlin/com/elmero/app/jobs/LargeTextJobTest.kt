/*
 * Tests the large-text job. The phone sends a LARGE_TEXT frame, optionally with an image, and the
 * test checks the shown text's colour, font, size, gravity, running effect and background. Because
 * frames are tied to the paused Choreographer, effects advance only as the clock is idled, which
 * is why the checks on alpha, scale and size poll. Further tests cover font lookup by name, themed
 * text and its bundled backgrounds, precedence over a stored collage after a restart, and dropping
 * an effect still waiting for layout.
 */
package com.elmero.app.jobs

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.util.TypedValue
import android.view.Gravity
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.elmero.app.AppTestRunner
import com.elmero.app.Phone
import com.elmero.app.R
import com.elmero.app.idle
import com.elmero.app.model.LargeTextData
import com.elmero.app.Tv
import com.elmero.app.utils.AppHelper
import com.elmero.app.utils.applyCustomFont
import com.elmero.app.view.fragment.CollageFragment
import com.elmero.app.view.fragment.LargeTextFragment
import com.elmero.app.waitFor
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import java.io.ByteArrayOutputStream

/** Job 13: large text sent by the phone, with its style, effect or theme, and background. */
@RunWith(AppTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LargeTextJobTest {
    private val app get() = RuntimeEnvironment.getApplication()

    /** Frames follow the clock, as on a device, so effects are seen while they run. */
    @Before
    fun framesFollowTheClock() = ShadowChoreographer.setPaused(true)

    /**
     * Builds the JSON that goes after the frame prefixes. isTheme is true exactly when themeType
     * is non-empty. textSize is fixed at "20".
     */
    private fun largeText(message: String, font: String, align: String, color: String, background: String,
                          animation: String, themeType: String = "") = Gson().toJson(mapOf("id" to 5, "title" to "Sign",
        "message" to message, "fontFamily" to font, "textSize" to "20", "textAlign" to align, "isTextBold" to false,
        "isTextItalic" to false, "textColor" to color, "backgroundImage" to background, "textAnimation" to animation,
        "isTheme" to themeType.isNotEmpty(), "themeType" to themeType))

    /**
     * Converts sp to pixels with this configuration's display metrics.
     */
    private fun sp(value: Float) = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, app.resources.displayMetrics)

    /**
     * Polls because the background bitmap is set asynchronously after the fragment appears.
     */
    private fun background(fragment: LargeTextFragment) =
        waitFor("background") { (fragment.requireView().findViewById<ImageView>(R.id.ivBackground).drawable as? BitmapDrawable)?.bitmap }

    @Test
    fun textWithItsImageShowsInItsColourFontSizeAlignmentAndEffectOverThatImage() {
        // A blank 20×12 PNG. Its size alone identifies it as the shown background.
        val png = ByteArrayOutputStream().also {
            Bitmap.createBitmap(20, 12, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
        }.toByteArray()
        Tv().use { tv ->
            Phone().use { phone ->
                phone.text("LARGE_TEXT_DATA_IMG:" + largeText("Happy Hour", "holoregular", "right", "#00FF00",
                    "/storage/emulated/0/Pictures/bar.png", " Fast Pulse "))
                phone.send("FILE_NAME", "bar.png").bytes("LARGE_TEXT_IMAGE", png)
                // The end frame for the image variant, sent after the image it belongs to.
                phone.text("LARGE_TEXT_END_IMG")
            }
            val fragment = tv.screen<LargeTextFragment>()
            val text = fragment.requireView().findViewById<TextView>(R.id.tvLargeText)
            assertEquals("Happy Hour", text.text.toString())
            // Built from "#00FF00" in the data.
            assertEquals(Color.GREEN, text.currentTextColor)
            assertSame(ResourcesCompat.getFont(app, R.font.holo_regular), text.typeface)
            // textSize "20" appears as 40 sp, twice the sent value.
            assertEquals(sp(40f), text.textSize, 0.01f)
            // "right" maps to END, and the text is centred vertically.
            assertEquals(Gravity.END or Gravity.CENTER_VERTICAL, text.gravity)
            // The pulse shows as the alpha dropping below 0.9 while frames advance.
            waitFor("pulse") { text.alpha < 0.9f }
            val bitmap = background(fragment)
            // Matching 20×12 shows the sent image, not a bundled one, is the background.
            assertEquals(listOf(20, 12), listOf(bitmap.width, bitmap.height))
        }
    }

    @Test
    fun themedTextTakesTheBundledBackgroundAndThemeEffectAndOutranksAStoredCollageAfterRestart() {
        Tv().use { tv ->
            Phone().use { phone ->
                phone.text("COLLAGE_DATA:" + Gson().toJson(mapOf("id" to 1, "title" to "c", "ip" to "10.0.0.5", "layout" to "1Split",
                    "zones" to "[{\"zoneNumber\":1,\"contentType\":\"website\",\"url\":\"https://example.com\"}]", "isVertical" to false)))
                phone.text("COLLAGE_END")
                tv.screen<CollageFragment>()
                // A "coming" theme with the dark_bg asset path and no effect of its own.
                phone.text("LARGE_TEXT_DATA:" + largeText("Soon", "comingsoon", "center", "#FFFFFF", "assets/dark_bg.jpg", "none", "coming"))
            }
            val fragment = tv.screen<LargeTextFragment>()
            val text = fragment.requireView().findViewById<TextView>(R.id.tvLargeText)
            assertSame(ResourcesCompat.getFont(app, R.font.coming_soon), text.typeface)
            // The theme's zoom effect alone changes scaleX, since textAnimation is "none".
            waitFor("theme zoom") { text.scaleX != 1f }
            // one line: a third of the screen's height, in pixels
            waitFor("theme size") { text.textSize == app.resources.displayMetrics.heightPixels / 3f }
            val bitmap = background(fragment)
            // Draws a bundled drawable at the shown bitmap's size, so sameAs can compare them
            // pixel by pixel.
            val drawn = { id: Int -> AppHelper.drawableResourceToBitmap(app, id, bitmap.width, bitmap.height)!! }
            // The dark background is chosen, and the light one is checked not to match so the
            // comparison is not trivially true.
            assertTrue(drawn(R.drawable.dark_bg).sameAs(bitmap))
            assertFalse(drawn(R.drawable.light_bg).sameAs(bitmap))
        }
        // After a restart, the stored large text is shown rather than the collage stored before
        // it.
        Tv().use { tv -> tv.screen<LargeTextFragment>() }
    }

    @Test
    fun fontNamesPickTheirFontsWhateverTheirCaseAndUnknownNamesTheBoldFont() {
        val text = TextView(app)
        // Names match regardless of case. An unknown name and null both give R.font.bold.
        for ((name, font) in listOf("holoregular" to R.font.holo_regular, "ComingSoon" to R.font.coming_soon,
                "FONTONE" to R.font.font_one, "monospace" to R.font.mono_regular, "neon" to R.font.neon,
                "nosuch" to R.font.bold, null to R.font.bold)) {
            text.applyCustomFont(name, isBold = false, isItalic = false, context = app)
            // The name doubles as the failure message. The pair's null entry shows up as a null
            // message.
            assertSame(name, ResourcesCompat.getFont(app, font), text.typeface)
        }
        // A name outside the list, with both flags set, must still carry a bold italic style.
        text.applyCustomFont("serif", isBold = true, isItalic = true, context = app)
        assertEquals(Typeface.BOLD_ITALIC, text.typeface.style)
    }

    @Test
    fun anEffectOrSizeWaitingForLayoutGoesWithItsDataOrView() {
        Tv().use { tv ->
            Phone().use { it.text("LARGE_TEXT_DATA:" + largeText("Hi", "inter", "center", "#FFFFFF", "", "none")) }
            val fragment = tv.screen<LargeTextFragment>()
            val text = fragment.requireView().findViewById<TextView>(R.id.tvLargeText)
            // Parses the same JSON the phone would send into the model the fragment accepts
            // directly.
            fun data(animation: String, theme: String = "") =
                Gson().fromJson(largeText("Hi", "inter", "center", "#FFFFFF", "", animation, theme), LargeTextData::class.java)
            // A marquee, then right away "none". The idle below shows whether the marquee still
            // starts once layout comes.
            fragment.updateLargeTextData(data("marquee"))
            fragment.updateLargeTextData(data("none"))
            repeat(20) { idle(50) }
            // translationX is still 0, so the replaced marquee never ran.
            assertEquals(0f, text.translationX)
            fragment.updateLargeTextData(data("none", "neon")) // themed, with a marquee
            // Removes the view while the themed effect may still be waiting for layout. The idle
            // below runs anything still queued, and the test passes only if that throws nothing.
            tv.activity.supportFragmentManager.beginTransaction().remove(fragment).commitNow()
            repeat(20) { idle(50) }
        }
    }
}
