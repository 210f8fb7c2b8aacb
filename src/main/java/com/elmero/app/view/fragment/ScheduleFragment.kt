package com.elmero.app.view.fragment

import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.OptIn
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.DefaultLoadControl
import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.mediacodec.MediaCodecRenderer
import androidx.media3.exoplayer.upstream.DefaultAllocator
import com.elmero.app.databinding.FragmentScheduleBinding
import com.elmero.app.model.ScheduleMediaItem
import com.elmero.app.utils.AppHelper
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ScheduleFragment : BaseFragment() {

    companion object {
        private const val TAG = "ScheduleFragment"
        
        // LoadControl and AllocatorSettings constants
        private const val ALLOCATOR_BUFFER_SIZE = 16 * 1024 // 16KB
        /**
         * DefaultLoadControl requires bufferForPlayback and bufferForPlaybackAfterRebuffer to be
         * no greater than the min buffer, and the min buffer to be no greater than the max: 500 <=
         * 1000 <= 2000 holds. Small values keep at most about 2 s of media in memory.
         */
        private const val MIN_BUFFER_DURATION_MS = 1000 // 1 second
        private const val MAX_BUFFER_DURATION_MS = 2000 // 2 seconds
        private const val BUFFER_FOR_PLAYBACK_MS = 500 // 0.5 seconds
        private const val BUFFER_FOR_PLAYBACK_AFTER_REBUFFER_MS = 500 // 0.5 seconds

        /**
         * Creates a new instance of ScheduleFragment with the given parameters.
         *
         * @param mediaItems List of media items to display
         * @param imageChangeDuration Duration in milliseconds for which each image should be displayed
         * @param scheduleId The schedule ID to identify when schedule changes
         * @return A new instance of ScheduleFragment
         */
        fun newInstance(
            mediaItems: List<ScheduleMediaItem>,
            imageChangeDuration: Long,
            scheduleId: Int
        ): ScheduleFragment {
            val fragment = ScheduleFragment()
            // The view does not exist yet, so _binding is null and this call only stores the data.
            // Playback starts later from onViewCreated.
            fragment.updateMediaSequence(mediaItems, imageChangeDuration, scheduleId)
            return fragment
        }
    }

    private var _binding: FragmentScheduleBinding? = null
    /**
     * This throws outside the onCreateView to onDestroyView window. Code that can run after that
     * checks view or _binding first.
     */
    private val binding get() = _binding!!

    internal var mediaItems: List<ScheduleMediaItem> = emptyList()
    internal var currentIndex = 0
    private var imageChangeDuration = 3000L // Change image every 3 seconds
    private var scheduleId: Int = 0
    private var mediaSequenceJob: Job? = null
    private var exoPlayer: ExoPlayer? = null
    private var playerListener: Player.Listener? = null

    // Track fragment active state
    private var isFragmentActive = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentScheduleBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Mark fragment as active
        isFragmentActive = true

        // Start media sequence if data is already set
        startMediaSequence()
    }

    /**
     * Only an already-created player resumes. The sequence coroutine keeps running while paused,
     * but displayImage and displayVideo return early, so items are skipped without being shown.
     */
    override fun onResume() {
        super.onResume()
        isFragmentActive = true
        // Resume video playback if it was playing
        exoPlayer?.play()
    }

    override fun onPause() {
        super.onPause()
        isFragmentActive = false
        // Pause video playback when fragment is not visible
        exoPlayer?.pause()
    }

    /**
     * Updates the media sequence with new data.
     *
     * @param newMediaItems New list of media items
     * @param newDuration New duration for each image
     * @param newScheduleId The schedule ID to identify when schedule changes
     */
    fun updateMediaSequence(
        newMediaItems: List<ScheduleMediaItem>,
        newDuration: Long,
        newScheduleId: Int
    ) {
        mediaItems = newMediaItems
        imageChangeDuration = newDuration
        scheduleId = newScheduleId

        // Restart media sequence with new data
        if (_binding != null && isFragmentActive) {
            // The loop is cancelled before the player is released, so a running wait does not keep
            // polling a player that is being torn down.
            stopMediaSequence()
            releasePlayer()
            // The new list may be shorter than the old one, so the index starts again from the
            // first item.
            currentIndex = 0
            startMediaSequence()
        }
    }

    private fun startMediaSequence() {
        // This also returns when the fragment is inactive, even though the message only mentions
        // an empty list.
        if (mediaItems.isEmpty() || !isFragmentActive) {
            Log.w(TAG, "Cannot start media sequence: media items list is empty")
            return
        }

        // A zero or negative duration would turn the loop into a busy spin, so the floor is 500
        // ms. For example, 0 becomes 500.
        val safeDuration = imageChangeDuration.coerceAtLeast(500)

        mediaSequenceJob = lifecycleScope.launch {
            try {
                while (isActive && mediaItems.isNotEmpty()) {
                    // currentIndex wraps modulo the list size after each item. With 3 items, the
                    // sequence goes 0, 1, 2, 0.
                    val currentMedia = mediaItems[currentIndex]

                    try {
                        // The type match ignores case, so "Video" and "VIDEO" both play as video.
                        when (currentMedia.mediaType.lowercase()) {
                            "image" -> {
                                displayImage(currentMedia.uri)
                                // Wait for image change duration
                                delay(safeDuration)
                            }
                            "video" -> {
                                displayVideo(currentMedia.uri)
                                // Wait for video to finish or minimum duration, whichever is longer
                                waitForVideoCompletion(safeDuration)
                            }
                            else -> {
                                Log.w(TAG, "Unknown media type: ${currentMedia.mediaType}")
                                // Fallback to image behavior
                                delay(safeDuration)
                            }
                        }
                    } catch (e: Exception) {
                        // A cancellation thrown during a wait also lands here. The delay below
                        // then throws again on the cancelled job, so the outer catch ends the
                        // loop.
                        Log.e(TAG, "Error displaying media at index $currentIndex", e)
                        // On error, skip to next item after delay
                        delay(safeDuration)
                    }

                    // Move to next item in sequence
                    currentIndex = (currentIndex + 1) % mediaItems.size
                }
            } catch (e: Exception) {
                Log.e(TAG, "Error in media sequence loop", e)
            }
        }
    }

    private fun displayImage(uri: Uri) {
        if (!isFragmentActive || view == null) {
            return
        }

        // Show image view and blur, hide video player
        binding.videoPlayer.visibility = View.GONE
        binding.ivImage.visibility = View.VISIBLE
        binding.ivImageBlur.visibility = View.VISIBLE
        // The video surface is hidden, so the player is released instead of left decoding in the
        // background.
        binding.blurView.visibility = View.VISIBLE

        // Release player if it was playing
        releasePlayer()

        try {
            // Load the image into both views
            val bitmap = AppHelper.uriToBitmap(requireContext(), uri)
            if (bitmap != null) {
                // Set the same bitmap to both views
                binding.ivImage.setImageBitmap(bitmap)
                binding.ivImageBlur.setImageBitmap(bitmap)

                // Apply the blur effect
                binding.ivImageBlur.requestLayout()
                binding.ivImageBlur.invalidate()
                // The blurred copy is drawn from frameContainer after the bitmaps are set, so the
                // blur reflects the new image.
                AppHelper.blurBitmap(requireActivity(), binding.blurView, binding.frameContainer)
                binding.blurView.invalidate()

            } else {
                Log.e(TAG, "Failed to load bitmap from URI: $uri")
            }
        } catch (e: Exception) {
            Log.e(TAG, "Error loading image: ${e.message}", e)
        }
    }

    private fun displayVideo(uri: Uri) {
        // Check if fragment is still active and view is available
        if (!isFragmentActive || view == null) {
            return
        }

        // Hide image view and blur, show video player
        binding.ivImage.visibility = View.GONE
        binding.ivImageBlur.visibility = View.GONE
        binding.blurView.visibility = View.GONE
        binding.videoPlayer.visibility = View.VISIBLE

        try {
            // Initialize and play the video
            initializePlayer(uri)
        } catch (e: Exception) {
            Log.e(TAG, "Error initializing video player: ${e.message}", e)
        }
    }

    /**
     * Creates and configures an ExoPlayer instance with custom buffering and decoder fallback.
     */
    @OptIn(UnstableApi::class)
    private fun createExoPlayer(): ExoPlayer {
        // Create advanced allocator settings for memory management
        val allocator = DefaultAllocator(
            true, // trimOnReset
            ALLOCATOR_BUFFER_SIZE
        )

        // Create advanced load control for buffer management
        val loadControl = DefaultLoadControl.Builder()
            .setAllocator(allocator)
            .setBufferDurationsMs(
                MIN_BUFFER_DURATION_MS,
                MAX_BUFFER_DURATION_MS,
                BUFFER_FOR_PLAYBACK_MS,
                BUFFER_FOR_PLAYBACK_AFTER_REBUFFER_MS
            )
            .setTargetBufferBytes(-1) // -1 means use default calculation based on track selection
            .setPrioritizeTimeOverSizeThresholds(true)
            .setBackBuffer(0, false)
            .build()

        // Create renderers factory with decoder fallback support
        val renderersFactory = DefaultRenderersFactory(requireContext())
            .setEnableDecoderFallback(true) // Enable fallback to software decoder
            .setExtensionRendererMode(DefaultRenderersFactory.EXTENSION_RENDERER_MODE_PREFER)

        // Build ExoPlayer with custom settings
        return ExoPlayer.Builder(requireContext())
            .setRenderersFactory(renderersFactory)
            .setLoadControl(loadControl)
            .build()
    }

    /**
     * Initialize and set up the ExoPlayer with the given URI.
     */
    private fun initializePlayer(videoUri: Uri) {
        // Release any existing player first
        releasePlayer()

        // Create new ExoPlayer instance
        val player = createExoPlayer()

        // Add listener to handle player events
        playerListener = object : Player.Listener {
            // Playback errors are only logged; the loop's own wait moves the sequence on.
            override fun onPlayerError(error: PlaybackException) {
                Log.e(TAG, "Player error: ${error.message}", error)

                // If it's a decoder error, wait and check whether playback recovered
                if (error.errorCode == PlaybackException.ERROR_CODE_DECODER_INIT_FAILED ||
                    error.errorCode == PlaybackException.ERROR_CODE_DECODER_QUERY_FAILED ||
                    error.cause is MediaCodecRenderer.DecoderInitializationException) {

                    Log.w(TAG, "Decoder initialization failed, attempting to continue with fallback decoder")

                    // Wait a bit and log whether the current item failed
                    lifecycleScope.launch {
                        // The check runs 1 s later so the fallback decoder has a chance to leave
                        // STATE_IDLE before the item is treated as failed.
                        delay(1000)
                        // Only continue if player is idle or ended
                        if (player.playbackState == Player.STATE_IDLE || player.playbackState == Player.STATE_ENDED) {
                            Log.e(TAG, "Failed to play video after decoder error, skipping: $videoUri")
                        }
                    }
                }
            }
        }
        // The listener is kept in a field so releasePlayer can detach it before release.
        player.addListener(playerListener!!)

        // Set the media item to play
        player.setMediaItem(MediaItem.fromUri(videoUri))
        // Each item plays once. The sequence loop, not the player, decides what comes next.
        player.repeatMode = Player.REPEAT_MODE_OFF

        // Prepare the player to start buffering data before playing
        player.prepare()

        // Start playback after preparation (buffering begins automatically)
        player.playWhenReady = true

        // Store player reference
        exoPlayer = player

        // Attach player to view
        attachPlayerToView()
    }

    /**
     * Waits for video to complete playing or until minimum duration has passed.
     * This ensures videos play for at least the specified duration.
     */
    private suspend fun waitForVideoCompletion(minDuration: Long) {
        // A null player means displayVideo returned early, so there is nothing to wait for.
        val player = exoPlayer ?: return

        // Wait for player to be ready and have duration
        var attempts = 0
        // Duration stays C.TIME_UNSET, a negative value, until the media is prepared. Polling
        // stops after 50 × 100 ms = 5 s.
        while (player.duration <= 0 && attempts < 50 && coroutineContext.isActive) {
            delay(100)
            attempts++
        }

        // Get video duration, or use minimum duration if video duration is not available
        val videoDuration = if (player.duration > 0) {
            player.duration
        } else {
            minDuration
        }

        // Wait for the longer duration between video and minimum duration
        val waitTime = maxOf(minDuration, videoDuration)
        // For example, a 12000 ms video with a 3000 ms minimum waits 12000 ms. A 2000 ms video
        // with the same minimum waits 3000 ms.
        delay(waitTime)

        // After the wait period, ensure playback has finished
        var checkAttempts = 0
        // This covers time lost to rebuffering. It allows at most 100 × 100 ms = 10 s extra while
        // the player still reports playing.
        while (player.isPlaying && checkAttempts < 100 && coroutineContext.isActive) {
            delay(100)
            checkAttempts++
        }
    }

    /**
     * Attach the ExoPlayer to the PlayerView.
     */
    private fun attachPlayerToView() {
        val player = exoPlayer ?: return

        // Posting defers the attach until after any layout already queued from the visibility
        // change above.
        binding.videoPlayer.post {
            // The view may be destroyed before this runs.
            if (_binding == null) return@post
            if (binding.videoPlayer.isLaidOut) {
                binding.videoPlayer.player = player
            } else {
                // If not laid out yet, wait for layout
                binding.videoPlayer.viewTreeObserver.addOnGlobalLayoutListener(
                    object : android.view.ViewTreeObserver.OnGlobalLayoutListener {
                        override fun onGlobalLayout() {
                            // The listener removes itself so the player is attached only once per
                            // layout wait.
                            binding.videoPlayer.viewTreeObserver.removeOnGlobalLayoutListener(this)
                            binding.videoPlayer.player = player
                        }
                    }
                )
            }
        }
    }

    /**
     * Release the ExoPlayer and clean up resources.
     */
    private fun releasePlayer() {
        // This is safe to call with no player and safe to call repeatedly. onDestroyView and
        // onDestroy both call it.
        exoPlayer?.let { player ->
            playerListener?.let { player.removeListener(it) }
            player.stop()
            player.release()
        }
        exoPlayer = null
        playerListener = null
        // The PlayerView reference is cleared so the view does not keep pointing at a released
        // player.
        _binding?.videoPlayer?.player = null
    }

    private fun stopMediaSequence() {
        mediaSequenceJob?.let {
            // Cancelling a finished job is a no-op anyway. The field is cleared in either case so
            // a later start creates a fresh job.
            if (it.isActive) {
                it.cancel()
            }
        }
        mediaSequenceJob = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        isFragmentActive = false
        stopMediaSequence()
        releasePlayer()
        _binding = null
    }

    /**
     * This repeats the onDestroyView cleanup for a fragment destroyed without a view. Both helpers
     * tolerate already-cleared state.
     */
    override fun onDestroy() {
        super.onDestroy()
        isFragmentActive = false
        stopMediaSequence()
        releasePlayer()
    }
}
