/*
 * Checks that a schedule sent from a phone is stored, refused when it overlaps another, shown only
 * while the wall clock is inside its window, and that the screen shown before comes back
 * afterwards. Time is moved by `wallClock`, which swaps the JVM default time zone: the instant
 * keeps running and only local time jumps, and `@After` puts back the zone captured when the test
 * instance was made. `schedule` builds the `SCHEDULE_DATA` frame as JSON whose `selectedMedia` and
 * `scheduleType` are themselves JSON strings. Each test sends, in order: the schedule, a wait for
 * its json file, the folder name, each file's name and bytes, then `SCHEDULE_END`.
 */
package com.elmero.app.jobs

import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.ImageView
import androidx.media3.ui.PlayerView
import com.elmero.app.AppTestRunner
import com.elmero.app.png
import com.elmero.app.storedText
import com.elmero.app.Phone
import com.elmero.app.R
import com.elmero.app.Tv
import com.elmero.app.model.ScheduleMediaItem
import com.elmero.app.utils.AppHelper
import com.elmero.app.view.fragment.QRCodeFragment
import com.elmero.app.view.fragment.ScheduleFragment
import com.elmero.app.view.fragment.SingleImageFragment
import com.elmero.app.view.fragment.SlideShowFragment
import com.elmero.app.idle
import com.elmero.app.waitFor
import com.google.gson.Gson
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File
import java.time.Duration
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.SimpleTimeZone
import java.util.TimeZone

/** Today's date (UTC) in the phone's schedule format. */
internal val today: LocalDate = LocalDate.now(ZoneOffset.UTC)
/**
 * Two-digit day and month and a four-digit year, separated by slashes.
 */
internal fun LocalDate.text(): String = format(DateTimeFormatter.ofPattern("dd/MM/yyyy"))

/**
 * The TV's wall clock set to [time] on [today] through its time zone, as a clock setting moves it: the
 * instant (System.currentTimeMillis, which the app's checks read) runs on, local times follow the zone.
 */
internal fun wallClock(time: String) {
    // The wanted local time on `today`, read as if it were UTC.
    val local = LocalDateTime.of(today, LocalTime.parse(time))
    // Seconds from now to that time; if it is 09:00 UTC now and `time` is "10:00", the offset is
    // 3600, and a UTC+1 zone makes local time 10:00. Truncating to whole seconds leaves local time
    // within a second of the target.
    val offset = Duration.between(Instant.now(), local.toInstant(ZoneOffset.UTC)).seconds.toInt()
    // `SimpleTimeZone` takes milliseconds; `ZoneOffset.ofTotalSeconds` accepts only offsets within
    // ±18 hours, so the target must lie within that of the current UTC time.
    TimeZone.setDefault(SimpleTimeZone(offset * 1000, ZoneOffset.ofTotalSeconds(offset).id))
}


@RunWith(AppTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-xhdpi")
class ScheduleJobTest {
    /**
     * JUnit 4 makes a new instance for each test, so this is the zone from before that test's
     * `wallClock` calls.
     */
    private val zone = TimeZone.getDefault()
    private val gson = Gson()

    @After fun restoreClock() = TimeZone.setDefault(zone)

    /**
     * A weekly schedule runs from today to four weeks on, on today's weekday only; a one-off
     * starts and ends today. `seconds` is the image change duration, sent as a string.
     */
    private fun schedule(id: Int, fileName: String, start: String, end: String, media: List<Pair<String, String>>,
                         weekly: Boolean = false, seconds: String = "1") =
        "SCHEDULE_DATA:" + gson.toJson(mapOf(
            "id" to id, "title" to "Menu $id", "fileName" to fileName,
            "selectedMedia" to gson.toJson(media.map { (type, name) -> mapOf("mediaType" to type, "value" to "/phone/$name") }),
            "scheduleType" to gson.toJson(mapOf(
                "startDate" to today.text(), "startTime" to start,
                "endDate" to (if (weekly) today.plusWeeks(4) else today).text(), "endTime" to end,
                "repeatWeekly" to weekly, "selectedDays" to if (weekly) today.dayOfWeek.name else "", "type" to "custom")),
            "imageChangeDuration" to seconds, "imageChangeAnimation" to "fade"))

    @Test
    fun scheduleTakesTheScreenInItsWindowAndGivesItBack() {
        // 10:00 is half an hour before the schedule's window opens.
        wallClock("10:00")
        Tv().use { tv ->
            Phone().use { phone ->
                phone.bytes("IMAGE", png(20, 20))
                tv.screen<SingleImageFragment>()

                phone.text(schedule(1, "lunch", "10:30 AM", "11:00 AM",
                    listOf("image" to "b_first.png", "video" to "clip.mp4", "image" to "a_last.png")))
                // `NO` means no clash with a stored schedule.
                assertEquals("ALREADY_HAVE_SCHEDULE_NO", phone.reply())
                // The app replies before it writes the schedule; the phone's media take a moment on the wire.
                val base = File(AppHelper.getBaseDirectory(RuntimeEnvironment.getApplication()), "LocoDigitalSignage/ScheduleData")
                // Waits until `lunch/1.json` can be read before sending media, because the reply
                // comes before the file is written.
                waitFor("schedule 1 stored") { File(base, "lunch/1.json").storedText() }
                phone.send("SCHEDULE_FOLDER_NAME", "lunch")
                // Files are sent in a different order from `selectedMedia`, and the names are not
                // alphabetical, so the check at 276 proves the list order is kept.
                phone.send("FILE_NAME", "a_last.png").bytes("SCHEDULE_IMAGE", png(30, 40))
                phone.send("FILE_NAME", "clip.mp4").file("SCHEDULE_VIDEO", ByteArray(2048) { it.toByte() })
                phone.send("FILE_NAME", "b_first.png").bytes("SCHEDULE_IMAGE", png(40, 30))
                phone.text("SCHEDULE_END")

                // An overlapping schedule is refused and not stored.
                phone.text(schedule(2, "tea", "10:45 AM", "11:30 AM", listOf("image" to "t.png")))
                assertEquals("ALREADY_HAVE_SCHEDULE_YES", phone.reply())
                assertFalse(File(base, "tea").exists())
                // A refused schedule must not change the screen.
                tv.screen<SingleImageFragment>()

                // 10:31 is inside the window.
                wallClock("10:31")
                val media = File(base, "lunch/ScheduleMedia")
                val shown = waitFor("the schedule's three items") {
                    (tv.activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as? ScheduleFragment)
                        ?.takeIf { it.mediaItems.size == 3 }
                }
                assertEquals(listOf("b_first.png" to "image", "clip.mp4" to "video", "a_last.png" to "image"),
                    shown.mediaItems.map { File(it.uri.path!!).name to it.mediaType })
                val view = shown.requireView()
                val image = view.findViewById<ImageView>(R.id.ivImage)
                // 40 is the first argument of `b_first.png`'s `png`, so the first item is the one
                // shown.
                assertEquals(40, waitFor("the first image") { (image.drawable as? BitmapDrawable)?.bitmap }.width)
                val player = view.findViewById<PlayerView>(R.id.videoPlayer)
                val playing = waitFor("the video") { player.player?.currentMediaItem?.localConfiguration?.uri }
                // The video must play from the schedule's own media folder, not from the phone
                // path.
                assertEquals(Uri.fromFile(File(media, "clip.mp4")), playing)
                assertEquals(View.VISIBLE, player.visibility)

                // Past 11:00, the image from before must return; 20 is its `png` width.
                wallClock("11:01")
                val back = tv.screen<SingleImageFragment>().requireView().findViewById<ImageView>(R.id.ivImage)
                assertEquals(20, waitFor("the image shown before") { (back.drawable as? BitmapDrawable)?.bitmap }.width)
            }
        }
    }

    @Test
    fun weeklyScheduleOverTheQrScreenGivesItBackAndIsKeptForItsNextDay() {
        wallClock("10:00")
        Tv().use { tv ->
            tv.screen<QRCodeFragment>()
            Phone().use { phone ->
                phone.text(schedule(3, "brunch", "10:30 AM", "11:00 AM", listOf("image" to "x.png", "image" to "y.png"),
                    weekly = true, seconds = "60"))
                assertEquals("ALREADY_HAVE_SCHEDULE_NO", phone.reply())
                val folder = File(AppHelper.getBaseDirectory(RuntimeEnvironment.getApplication()), "LocoDigitalSignage/ScheduleData/brunch")
                waitFor("schedule 3 stored") { File(folder, "3.json").storedText() }
                phone.send("SCHEDULE_FOLDER_NAME", "brunch")
                phone.send("FILE_NAME", "x.png").bytes("SCHEDULE_IMAGE", png(30, 40))
                phone.send("FILE_NAME", "y.png").bytes("SCHEDULE_IMAGE", png(40, 30))
                phone.text("SCHEDULE_END")
                // Waits until the last file has bytes before moving the clock.
                waitFor("y.png stored") { File(folder, "ScheduleMedia/y.png").length() > 0 }

                wallClock("10:31")
                // The schedule's slideshow must replace the QR screen.
                tv.screen<SlideShowFragment>() // images alone play as a slideshow
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6)) // the schedule stays on for later checks
                wallClock("11:01")
                // When the window closes, the QR screen comes back.
                tv.screen<QRCodeFragment>()
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
                assertTrue("kept for next week", File(folder, "3.json").isFile)
            }
        }
    }

    @Test
    fun aScheduleLeavingBeforeItsVideoIsLaidOutDoesNotTouchItsView() {
        Tv().use { tv ->
            val video = File(RuntimeEnvironment.getApplication().cacheDir, "clip.mp4").apply { writeBytes(ByteArray(64)) }
            val fragment = ScheduleFragment.newInstance(listOf(ScheduleMediaItem(Uri.fromFile(video), "video")), 1000, 4)
            val screens = tv.activity.supportFragmentManager
            screens.beginTransaction().replace(R.id.fragmentContainer, fragment).commitNow()
            screens.beginTransaction().remove(fragment).commitNow()
            // Twenty short idles let delayed callbacks from the removed fragment run.
            repeat(20) { idle(50) }
        }
    }
}
