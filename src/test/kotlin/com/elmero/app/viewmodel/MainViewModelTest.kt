package com.elmero.app.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import com.elmero.app.AppTestRunner
import com.elmero.app.Phone
import com.elmero.app.connectWifi
import com.elmero.app.idle
import com.elmero.app.model.CollageData
import com.elmero.app.model.ConfigureZones
import com.elmero.app.model.DisplayState
import com.elmero.app.model.LargeTextData
import com.elmero.app.model.SlideShowData
import com.elmero.app.model.TokenData
import com.elmero.app.model.TokenNumber
import com.elmero.app.utils.AppHelper
import com.elmero.app.view.activity.TestVideoActivity
import com.elmero.app.waitFor
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import java.io.Closeable

/**
 * MainViewModel made by its factory, as MainActivity makes it, with a [Phone] connected to the port 8888
 * that the view model serves; close() clears the view model (as when its activity finishes), freeing the port.
 */
class ViewModelHost : Closeable {
    private val store = ViewModelStore()
    val context: Context = RuntimeEnvironment.getApplication()
    val model: MainViewModel
    val phone: Phone

    init {
        connectWifi()
        val activity = Robolectric.buildActivity(TestVideoActivity::class.java).get()
        model = ViewModelProvider(store, MainViewModelFactory(activity, activity))[MainViewModel::class.java]
        phone = Phone()
    }

    val state: DisplayState get() = model.displayState.value

    override fun close() {
        phone.close()
        store.clear()
        idle(50)
    }
}

/** Content as the phone app sends it (model/ classes as JSON). */
val SLIDE = SlideShowData(1, "Promo", "", "#000000", "5", "promo", "fade", true, false, emptyList())
val COLLAGE = CollageData(2, "Wall", "", "split_two", "[]", false)
val TOKEN = TokenData(ConfigureZones("image", "/phone/logo.png", null, 1), "split_two", "Queue", "Now serving", false, false, listOf(TokenNumber("A1")))
val LARGE = LargeTextData(3, "Hello", "Welcome", "", "40", "center", true, false, "#FFFFFF", "/phone/bg.png", "none", false, "")

@RunWith(AppTestRunner::class)
class MainViewModelTest {
    private val gson = Gson()

    @Test
    fun afterARestartTheLastFinishedContentIsShownNotOlderOrUnfinishedOnes() {
        var host = ViewModelHost()
        val context = host.context
        fun send(text: String, done: () -> Any?) { host.phone.text(text); waitFor(text) { done() } }
        fun shown(state: DisplayState): Any? = when (state) {
            is DisplayState.SlideShow -> state.slideShowData
            is DisplayState.Collage -> state.collageData
            is DisplayState.Token -> state.tokenData
            is DisplayState.LargeText -> state.largeTextData
            is DisplayState.Image -> "image"
            is DisplayState.Video -> if (state.isLoopVideo) "loop video" else "video"
            else -> state
        }
        /** A restart of the app: a new view model whose initContent chooses from what is stored. */
        fun restart(): Any? {
            host.close()
            host = ViewModelHost()
            host.model.initContent()
            return shown(host.state)
        }
        /** Sends a frame, then waits until [read] gives what it stored: something, and not what it gave before the frame. */
        fun <T> store(what: String, read: () -> T, frame: () -> Unit) {
            val before = read()
            frame()
            waitFor(what) { read().takeIf { it != before && it != null && it != emptyList<Any>() } }
        }
        /** A finished image, then a loop video and a transfer of each other kind whose end never came. */
        fun storeOlderAndUnfinished() {
            // The image's save clears every other kind, so each later frame stores into an empty folder.
            store("image", { AppHelper.getAllImages(context) }) { host.phone.bytes("IMAGE", "image".toByteArray()) }
            store("loop video", { AppHelper.getAllLoopVideos(context) }) { host.phone.file("VIDEO_LOOP", "loop".toByteArray()) }
            store("slideshow data", { AppHelper.readSlideShowJson(context) }) { host.phone.text("SLIDESHOW_DATA:" + gson.toJson(SLIDE)) }
            store("slide", { AppHelper.getAllSlideShowImages(context) }) { host.phone.bytes("SLIDE_SHOW_IMAGE", "slide".toByteArray()) }
            store("collage data", { AppHelper.readCollageDataJson(context) }) { host.phone.text("COLLAGE_DATA:" + gson.toJson(COLLAGE)) }
            store("token data", { AppHelper.readTokenDataJson(context) }) { host.phone.text("TOKEN_DATA:" + gson.toJson(TOKEN)) }
            store("large text data", { AppHelper.readLargeTextDataJson(context) }) { host.phone.text("LARGE_TEXT_DATA_IMG:" + gson.toJson(LARGE)) }
        }
        try {
            storeOlderAndUnfinished()
            assertEquals("unfinished transfers don't replace the finished image", "image", restart())

            // Each end clears every other kind, so the content it finished is the one shown after a restart.
            for ((end, content) in listOf("SLIDESHOW_END" to SLIDE, "COLLAGE_END" to COLLAGE,
                "TOKEN_END" to TOKEN, "LARGE_TEXT_END_IMG" to LARGE)) {
                storeOlderAndUnfinished()
                send(end) { shown(host.state) == content }
                assertEquals(end, content, restart())
            }

            storeOlderAndUnfinished()
            val older = AppHelper.getAllLoopVideos(context)
            host.phone.text("LOOP_VIDEO_START").file("VIDEO_LOOP", "loop".toByteArray())
            waitFor("a new loop video alone") { AppHelper.getAllLoopVideos(context).let { it.size == 1 && it != older } }
            assertEquals("loop video", restart())
        } finally {
            host.close()
        }
    }
}
