/*
 * Keeps at most one ExoPlayer playing a list of music URLs on repeat. All player work goes through
 * runOnMainThread, so any thread may call these methods, and the volatile fields let isPlaying
 * read state off the main thread. play swaps in a new player unless the same list is already
 * playing. pause, resume and stop act on whichever player exists, and a listener keeps
 * isPlaybackActive matched to real playback.
 */
package com.elmero.app.utils

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log

import androidx.media3.common.AudioAttributes
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer

/**
 * Plays a looping background music playlist on a single shared player.
 */
object BackgroundMusicManager {
    private const val TAG = "BackgroundMusicManager"

    @Volatile
    private var exoPlayer: ExoPlayer? = null

    @Volatile
    private var currentUrls: List<String>? = null

    @Volatile
    private var isPlaybackActive: Boolean = false

    private val mainHandler = Handler(Looper.getMainLooper())

    fun play(context: Context, urls: List<String>) {
        // Trims each entry and drops blank ones, so [" a ", "", "b"] becomes ["a", "b"]; a list
        // that is all blank returns without touching the current player.
        val validUrls = urls.mapNotNull { it.trim().takeIf { t -> t.isNotBlank() } }
        if (validUrls.isEmpty()) {
            Log.w(TAG, "Ignoring empty music URL list")
            return
        }

        val appCtx = context.applicationContext
        runOnMainThread {
            // List equality compares content and order, so a reordered list, or the same list
            // after pause(), rebuilds the player from its first track.
            if (validUrls == currentUrls && isPlaybackActive) {
                Log.d(TAG, "Background music playlist already playing")
                return@runOnMainThread
            }

            stopPlayerOnMainThread()

            runCatching {
                val player = ExoPlayer.Builder(appCtx).build()
                // The false argument turns off audio focus handling, so the player neither
                // requests focus nor pauses when another app takes it.
                player.setAudioAttributes(
                    AudioAttributes.Builder()
                        .setUsage(C.USAGE_MEDIA)
                        .setContentType(C.AUDIO_CONTENT_TYPE_MUSIC)
                        .build(),
                    false
                )
                player.repeatMode = Player.REPEAT_MODE_ALL
                player.setMediaItems(validUrls.map { MediaItem.fromUri(it) })
                player.addListener(object : Player.Listener {
                    override fun onIsPlayingChanged(isPlaying: Boolean) {
                        isPlaybackActive = isPlaying
                    }

                    override fun onPlayerError(error: PlaybackException) {
                        Log.e(TAG, "Background music playback error", error)
                    }
                })
                player.prepare()
                player.playWhenReady = true

                exoPlayer = player
                currentUrls = validUrls
                // The flag is set at once, before the listener reports playing, so an immediate
                // repeat call with the same list is skipped.
                isPlaybackActive = true
                Log.d(TAG, "Started background music playlist (${validUrls.size} tracks)")
            }.onFailure { e ->
                Log.e(TAG, "Failed to start background music", e)
                stopPlayerOnMainThread()
            }
        }
    }

    fun isPlaying(): Boolean {
        // Off the main thread only the cached flag is read, because the player is built on the
        // main thread and is tied to it.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            return isPlaybackActive
        }
        val player = exoPlayer
        // Playing from play() on, as the cached flag says: a player still loading its track is
        // about to sound, so a video started now is muted under it.
        return runCatching {
            player != null && player.playWhenReady && player.playbackState != Player.STATE_IDLE
        }.getOrElse { isPlaybackActive }
    }

    fun pause() {
        runOnMainThread {
            runCatching {
                exoPlayer?.pause()
                isPlaybackActive = false
            }.onFailure { e ->
                Log.e(TAG, "Failed to pause background music", e)
            }
        }
    }

    fun resume() {
        runOnMainThread {
            runCatching {
                exoPlayer?.play()
                // With no player, resume does nothing and the flag stays false.
                isPlaybackActive = exoPlayer != null
            }.onFailure { e ->
                Log.e(TAG, "Failed to resume background music", e)
            }
        }
    }

    fun stop() {
        runOnMainThread { stopPlayerOnMainThread() }
    }

    private fun runOnMainThread(action: () -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            action()
        } else {
            // Posted actions run later, in posting order, so calls from other threads return
            // before the player changes.
            mainHandler.post(action)
        }
    }

    private fun stopPlayerOnMainThread() {
        runCatching {
            exoPlayer?.apply {
                playWhenReady = false
                stop()
                release()
            }
        }.onFailure { e ->
            Log.e(TAG, "Failed to stop background music", e)
        }
        // State is cleared even if release throws, so the next play starts from scratch.
        exoPlayer = null
        currentUrls = null
        isPlaybackActive = false
    }
}
