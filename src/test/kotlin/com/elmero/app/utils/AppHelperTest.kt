/*
 * Drives a ViewModelHost whose Phone sends frames to the view model, then checks that AppHelper's
 * readers return what the app stored for each content kind, and that its schedule rules give the
 * expected replies. Each test opens its own host with use, so the port and view model are freed at
 * the end even when an assertion fails. Most checks poll with waitFor instead of asserting at
 * once, so they do not depend on when the writes land. The schedule tests build SCHEDULE_DATA
 * frames with schedule() and send them through save().
 */
package com.elmero.app.utils

import android.content.Context
import android.net.Uri
import com.elmero.app.AppTestRunner
import com.elmero.app.idle
import com.elmero.app.storedText
import com.elmero.app.model.DisplayState
import com.elmero.app.model.MusicData
import com.elmero.app.model.ScheduleDataRaw
import com.elmero.app.model.ScheduleType
import com.elmero.app.viewmodel.COLLAGE
import com.elmero.app.viewmodel.LARGE
import com.elmero.app.viewmodel.SLIDE
import com.elmero.app.viewmodel.TOKEN
import com.elmero.app.viewmodel.ViewModelHost
import com.elmero.app.waitFor
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * AppHelper's readers against what the view model and SocketHelper store when the phone sends the
 * frames (JOBS.md), and the schedule rules on schedules as the phone sends them.
 */
@RunWith(AppTestRunner::class)
class AppHelperTest {
    /**
     * Turns the model objects into the JSON payloads of frames, as in "SLIDESHOW_DATA:" followed
     * by the object's JSON.
     */
    private val gson = Gson()

    /**
     * Reads the file behind a reader's Uri by its path, so the tests compare contents and not the
     * names the app chooses.
     */
    private fun Uri.text() = File(path!!).readText()

    @Test
    fun contentManagementReadersFindWhatTheSingleContentWritersStored() {
        ViewModelHost().use { host ->
            val context = host.context
            // The app shows each once its file is written.
            host.phone.bytes("IMAGE", "photo".toByteArray())
            waitFor("image") { host.state is DisplayState.Image }
            // single() also checks that the image writer left exactly one image.
            val image = AppHelper.getAllImages(context).single()
            assertEquals("photo", image.text())
            host.phone.file("VIDEO", "film".toByteArray())
            waitFor("video") { host.state is DisplayState.Video }
            assertEquals("film", AppHelper.getAllVideos(context).single().text())
            host.phone.send("FILE_NAME", "menu.pdf").file("DOCUMENT", "%PDF menu".toByteArray())
            waitFor("document") { host.state is DisplayState.Document }
            val document = AppHelper.getAllDocuments(context).single()
            // The document is read through the content resolver instead of text(), which opens it
            // whatever scheme its Uri has.
            assertEquals("%PDF menu", context.contentResolver.openInputStream(document)!!.reader().readText())

            // One URL of a kind is stored at a time; beside an older and a newer one the list is newest first.
            val folder = File(image.path!!).parentFile!!
            for ((type, read) in listOf<Pair<String, (Context) -> List<String>>>(
                "YOUTUBE_URL" to AppHelper::getAllYouTubeURLs, "WEBSITE_URL" to AppHelper::getAllWebsiteURLs)) {
                val url = "https://example.com/$type"
                host.phone.send(type, url)
                waitFor(type) { read(context) == listOf(url) }
                // single() holds only if storing this URL left no other file in the folder: not
                // the image, video and document, and not the two files the previous pass planted.
                val stored = folder.listFiles()!!.single()
                val prefix = stored.name.substringBeforeLast('_')
                // The planted files differ from the stored one only in modification time, one hour
                // (3,600,000 ms) before and after it. Sorting newest first therefore gives newer,
                // url, older.
                File(folder, "${prefix}_1.txt").apply { writeText("older"); setLastModified(stored.lastModified() - 3_600_000) }
                File(folder, "${prefix}_2.txt").apply { writeText("newer"); setLastModified(stored.lastModified() + 3_600_000) }
                assertEquals(listOf("newer", url, "older"), read(context))
            }
        }
    }

    @Test
    fun loopSlideShowLargeTextAndMusicReadersFindWhatTheirWritersStored() {
        ViewModelHost().use { host ->
            val context = host.context
            val phone = host.phone
            // Names are made of the time in ms: each second item is sent a moment after the first is stored.
            phone.text("LOOP_VIDEO_START").file("VIDEO_LOOP", "first".toByteArray())
            waitFor("first loop video") { AppHelper.getAllLoopVideos(context).size == 1 }
            // The 50 ms pause gives the second file a different millisecond name from the first,
            // so their order is defined.
            idle(50)
            phone.file("VIDEO_LOOP", "second".toByteArray())
            // Loop videos come back oldest first, unlike the URL lists above, which are newest
            // first.
            waitFor("second loop video, oldest first") { AppHelper.getAllLoopVideos(context).map { it.text() } == listOf("first", "second") }

            phone.text("SLIDESHOW_DATA:" + gson.toJson(SLIDE))
            waitFor("slideshow data") { AppHelper.readSlideShowJson(context) == SLIDE }
            phone.bytes("SLIDE_SHOW_IMAGE", "slide 1".toByteArray())
            waitFor("first slide") { AppHelper.getAllSlideShowImages(context).size == 1 }
            idle(50)
            phone.bytes("SLIDE_SHOW_IMAGE", "slide 2".toByteArray())
            waitFor("second slide") { AppHelper.getAllSlideShowImages(context).map { it.text() } == listOf("slide 1", "slide 2") }

            phone.text("LARGE_TEXT_DATA_IMG:" + gson.toJson(LARGE))
            waitFor("large text") { AppHelper.readLargeTextDataJson(context) == LARGE }
            phone.send("FILE_NAME", "bg.png").bytes("LARGE_TEXT_IMAGE", "background".toByteArray())
            // The reader is asked by the last part of the phone-side path: "/phone/bg.png" gives
            // "bg.png", the FILE_NAME sent before the bytes.
            waitFor("background") { AppHelper.getLargeTextBackgroundImage(context, File(LARGE.backgroundImage).name)?.text() == "background" }

            // Only the stored list is compared with what was sent; nothing here fetches or plays
            // the track.
            val music = listOf(MusicData(1, "Song", "Band", "song.mp3", "http://127.0.0.1:9/song.mp3", 180))
            phone.text("MUSIC_DATA:" + gson.toJson(music))
            waitFor("music") { AppHelper.readMusicDataList(context) == music }
        }
    }

    @Test
    fun collageAndTokenZoneReadersFindWhatTheirWritersStoredAndKeepItAfterTheEnd() {
        ViewModelHost().use { host ->
            val context = host.context
            val phone = host.phone
            // A second large text with its own id and message, so the token reader that takes no
            // zone can be told apart from the Zone3 one.
            val large2 = LARGE.copy(id = 4, message = "Next please")
            // The zones as the collage and token screens ask for them (by zone number; a video's name with .mp4).
            fun collage() = listOf(
                AppHelper.readCollageDataJson(context),
                AppHelper.getCollageImage(context, "photo.png")?.text(),
                AppHelper.getCollageVideo(context, "clip.mp4")?.text(),
                runCatching { AppHelper.readCollageSlideShowJson(context, "Zone3", "Zone3.json") }.getOrNull(),
                AppHelper.getCollageSlideShowImages(context, "Zone3").map { it.text() },
                runCatching { AppHelper.readCollageLargeTextJson(context, "Zone4", "Zone4.json") }.getOrNull())
            // Token zones are checked the same way as the collage ones, plus a final read that
            // names no zone. In collage(), the slideshow and large-text reads are wrapped in
            // runCatching, so a read that throws before its file exists yields null and the poll
            // continues.
            fun token() = listOf(
                AppHelper.readTokenDataJson(context),
                AppHelper.getTokenImage(context, "logo.png")?.text(),
                AppHelper.getTokenVideo(context, "promo.mp4")?.text(),
                AppHelper.readTokenSlideShowJson(context, "Zone2", "Zone2.json"),
                AppHelper.getTokenSlideShowImages(context, "Zone2").map { it.text() },
                AppHelper.readTokenLargeTextJson(context, "Zone3", "Zone3.json"),
                AppHelper.readTokenLargeTextJson(context))

            // Each step waits for the one before: a zone's files go to the zone named last.
            phone.text("COLLAGE_DATA:" + gson.toJson(COLLAGE))
            waitFor("collage data") { collage()[0] == COLLAGE }
            // The video goes out as clip.mov and is read back as clip.mp4, so this also checks the
            // change of extension.
            phone.send("FILE_NAME", "photo.png").bytes("COLLAGE_IMAGE", "photo".toByteArray())
                .send("FILE_NAME", "clip.mov").file("COLLAGE_VIDEO", "clip".toByteArray())
                .text("COLLAGE_SLIDESHOW_DATA:FILE_NAME=\"Zone3.json\", " + gson.toJson(SLIDE))
                .bytes("COLLAGE_SLIDE_SHOW_IMAGE", "zone slide".toByteArray())
            // Only the first five entries are compared because zone 4's data has not been sent
            // yet.
            waitFor("collage zones 1-3") { collage().take(5) == listOf(COLLAGE, "photo", "clip", SLIDE, listOf("zone slide")) }
            phone.text("COLLAGE_LARGE_TEXT_DATA:FILE_NAME=\"Zone4.json\", " + gson.toJson(LARGE))
            val collageZones = listOf(COLLAGE, "photo", "clip", SLIDE, listOf("zone slide"), LARGE)
            waitFor("collage zone 4") { collage() == collageZones }
            phone.text("COLLAGE_END")
            // After COLLAGE_END the same reads must still return every zone, so the end frame
            // leaves what the zones stored.
            waitFor("collage shown") { host.state == DisplayState.Collage(COLLAGE) }
            assertEquals(collageZones, collage())

            phone.text("TOKEN_DATA:" + gson.toJson(TOKEN))
            waitFor("token data") { token()[0] == TOKEN }
            phone.send("FILE_NAME", "logo.png").bytes("TOKEN_IMAGE", "logo".toByteArray())
                .send("FILE_NAME", "promo.mov").file("TOKEN_VIDEO", "promo".toByteArray())
                .text("TOKEN_SLIDESHOW_DATA:FILE_NAME=\"Zone2.json\", " + gson.toJson(SLIDE))
                .bytes("TOKEN_SLIDE_SHOW_IMAGE", "token slide".toByteArray())
            waitFor("token zones 1-2") { token().take(5) == listOf(TOKEN, "logo", "promo", SLIDE, listOf("token slide")) }
            // Two token large texts: the one with FILE_NAME goes to Zone3.json, and the one
            // without is what the zone-less reader returns.
            phone.text("TOKEN_LARGE_TEXT_DATA:FILE_NAME=\"Zone3.json\", " + gson.toJson(LARGE))
                .text("TOKEN_LARGE_TEXT_DATA:" + gson.toJson(large2))
            val tokenZones = listOf(TOKEN, "logo", "promo", SLIDE, listOf("token slide"), LARGE, large2)
            waitFor("token large texts") { token() == tokenZones }
            phone.text("TOKEN_END")
            // Only tokenData is compared in the Token state.
            waitFor("token shown") { (host.state as? DisplayState.Token)?.tokenData == TOKEN }
            assertEquals(tokenZones, token())
        }
    }

    @Test
    fun scheduleAndGuestMediaReadersFindWhatTheirWritersStored() {
        ViewModelHost().use { host ->
            val context = host.context
            // Images go out b then a but are expected as a, b, so the reader orders them by name
            // and not by arrival. AIRBNB_FOLDER_NAME switches the folder that the next image goes
            // to.
            host.phone.send("SCHEDULE_FOLDER_NAME", "Morning")
                .send("FILE_NAME", "b.png").bytes("SCHEDULE_IMAGE", "b".toByteArray())
                .send("FILE_NAME", "a.png").bytes("SCHEDULE_IMAGE", "a".toByteArray())
                .send("FILE_NAME", "c.mp4").file("SCHEDULE_VIDEO", "c".toByteArray())
                .send("AIRBNB_FOLDER_NAME", "Guest1")
                .send("FILE_NAME", "welcome.jpg").bytes("AIRBNB_IMAGE", "welcome".toByteArray())
            // Each is read once its bytes are written.
            waitFor("schedule images by name") { AppHelper.getScheduleImages(context, "Morning").map { it.text() } == listOf("a", "b") }
            waitFor("schedule video") { AppHelper.getScheduleVideos(context, "Morning").map { it.text() } == listOf("c") }
            waitFor("guest image") { AppHelper.getAirbnbImage(context, "Guest1", "welcome.jpg")?.text() == "welcome" }
        }
    }

    /** A SCHEDULE_DATA frame as the phone sends it: from/to are "dd/MM/yyyy h:mm a"; weekly names the days. */
    private fun schedule(id: Int, folder: String, from: String, to: String, weekly: String?): String {
        // limit = 2 keeps the time whole: "16/01/2030 10:00 AM" splits into "16/01/2030" and
        // "10:00 AM".
        val (startDate, startTime) = from.split(" ", limit = 2)
        val (endDate, endTime) = to.split(" ", limit = 2)
        // weekly sets the flag, the day list and the type name together; null gives false, "" and
        // "once".
        val type = ScheduleType(endDate, endTime, weekly != null, weekly.orEmpty(), startDate, startTime, if (weekly == null) "once" else "weekly")
        // The ScheduleType goes in as its own JSON string inside ScheduleDataRaw, so the payload
        // holds JSON within a string field.
        return "SCHEDULE_DATA:" + gson.toJson(ScheduleDataRaw(id, "Schedule $id", folder, "[]", gson.toJson(type), "5", "fade"))
    }

    /** Sends the schedule and returns the reply; a saved one (NO) is waited for. */
    private fun ViewModelHost.save(id: Int, from: String, to: String, weekly: String? = null): String =
        phone.text(schedule(id, "Schedule$id", from, to, weekly)).reply().also {
            // For id 3 this is ScheduleData/Schedule3/3.json under the base directory, matching
            // the folder name that schedule() is given.
            val saved = File(AppHelper.getBaseDirectory(context), "LocoDigitalSignage/ScheduleData/Schedule$id/$id.json")
            // The app replies before it writes the file.
            if (it == "ALREADY_HAVE_SCHEDULE_NO") waitFor<String>("schedule $id saved") { saved.storedText() }
        }

    @Test
    fun schedulesConflictWhenTheirWindowsOverlapButNotWithThemselves() {
        val no = "ALREADY_HAVE_SCHEDULE_NO"
        val yes = "ALREADY_HAVE_SCHEDULE_YES"
        ViewModelHost().use { host ->
            // 1 January 2030 is a Tuesday: the 16th is a Wednesday, the 21st a Monday.
            assertEquals(no, host.save(1, "16/01/2030 10:00 AM", "16/01/2030 2:00 PM"))
            // Schedule 2 runs Mondays from 6 to 8 PM, from the 7th to the 31st.
            assertEquals(no, host.save(2, "07/01/2030 6:00 PM", "31/01/2030 8:00 PM", "Monday"))
            // 1 to 3 PM on the 16th shares an hour with schedule 1's 10 AM to 2 PM.
            assertEquals("overlaps 1", yes, host.save(3, "16/01/2030 1:00 PM", "16/01/2030 3:00 PM"))
            // The 21st is a Monday inside 2's dates, and 7 to 9 PM meets its 6 to 8 PM window.
            assertEquals("a Monday evening of 2", yes, host.save(4, "21/01/2030 7:00 PM", "21/01/2030 9:00 PM"))
            // Same dates and hours as 2, but no Monday is shared, so there is no conflict.
            assertEquals("Tuesdays only", no, host.save(5, "07/01/2030 6:00 PM", "31/01/2030 8:00 PM", "Tuesday"))
            // The windows only touch at 2 PM, and touching counts as no overlap.
            assertEquals("starts as 1 ends", no, host.save(6, "16/01/2030 2:00 PM", "16/01/2030 3:00 PM"))
            // Re-sending id 1 with its own window is accepted, so a schedule is never weighed
            // against its stored self.
            assertEquals("the same schedule again", no, host.save(1, "16/01/2030 10:00 AM", "16/01/2030 2:00 PM"))
        }
    }

    @Test
    fun theActiveScheduleIsTheOneWhoseWindowHoldsTheMomentOnASelectedDay() {
        // Formats with English so the frames carry AM/PM and English weekday names whatever the
        // default locale is.
        val english = Locale.ENGLISH
        fun moment(days: Int, minutes: Int = 0) = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, days); add(Calendar.MINUTE, minutes) }.time
        /** The date [days] from today, at [time] or at the moment [minutes] from now. */
        fun at(days: Int, time: String? = null, minutes: Int = 0) =
            SimpleDateFormat("dd/MM/yyyy", english).format(moment(days)) + " " + (time ?: SimpleDateFormat("h:mm a", english).format(moment(0, minutes)))
        fun weekday(days: Int) = SimpleDateFormat("EEEE", english).format(moment(days))
        val midnight = "12:00 AM"
        ViewModelHost().use { host ->
            val context = host.context
            val no = "ALREADY_HAVE_SCHEDULE_NO"
            // Windows are placed relative to now, so the test holds on any date; schedule 1 covers
            // the whole of the day after tomorrow.
            assertEquals("not begun", no, host.save(1, at(2, midnight), at(2, "11:59 PM")))
            assertEquals("ended", no, host.save(2, at(-3, midnight), at(-2, "11:59 PM")))
            // Weekly across today, but only on the weekday three days ahead, which is never
            // today's.
            assertEquals("another weekday", no, host.save(3, at(-7, midnight), at(7, midnight), weekday(3)))
            // Today's weekday, but from 60 to 120 minutes after now.
            assertEquals("later today", no, host.save(4, at(0, minutes = 60), at(0, minutes = 120), weekday(0)))
            // Today's weekday, but its last date was yesterday.
            assertEquals("after its end date", no, host.save(5, at(-14, midnight), at(-1, midnight), weekday(0)))
            assertNull(AppHelper.getActiveScheduleData(context))

            // From an hour ago to half an hour ahead, today: the only window here that holds now.
            assertEquals(no, host.save(6, at(0, minutes = -60), at(0, minutes = 30)))
            assertEquals(6, AppHelper.getActiveScheduleData(context)?.id)

            host.phone.text("RESET_SCREEN")
            // RESET_SCREEN must remove schedule 6 too, or 7 could not be the active one below.
            waitFor("schedules wiped") { AppHelper.getActiveScheduleData(context) == null }
            // The day list is two names joined by ", ", one of them today's.
            assertEquals(no, host.save(7, at(-7, midnight), at(7, midnight), "${weekday(2)}, ${weekday(0)}"))
            assertEquals("today's whole day, weekly", 7, AppHelper.getActiveScheduleData(context)?.id)
        }
    }
}
