/*
 * Plays one YouTube video, optionally muted, in an embedded player view, and loops it. newInstance
 * puts the url and mute flag in the arguments, and onCreate reads them. onViewCreated ties the
 * player view to the fragment lifecycle and attaches a listener. When the player reports ready,
 * the listener keeps the player, mutes it if needed and loads the video. The progress bar follows
 * the player state. updateYouTubeVideo can swap the url later, and onDestroyView releases the
 * player and clears the binding.
 */
package com.elmero.app.view.fragment

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.elmero.app.databinding.FragmentSingleYoutubeBinding
import com.elmero.app.utils.AppHelper
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener

class SingleYoutubeFragment : BaseFragment() {

    private var _binding: FragmentSingleYoutubeBinding? = null
    /**
     * Throws between onDestroyView and the next onCreateView, so callers outside the view
     * lifecycle check _binding first, as updateYouTubeVideo does.
     */
    private val binding: FragmentSingleYoutubeBinding
        get() = _binding ?: throw IllegalArgumentException("Binding is null. Fragment view may have been destroyed.")

    private var youtubeVideoUrl: String? = null
    private var isMute: Boolean = false
    /**
     * Set only in onReady and cleared in onDestroyView; while it is null, loadYouTubeVideo shows
     * the progress bar but loads nothing, and onReady later loads the stored url.
     */
    private var youTubePlayer: YouTubePlayer? = null
    /**
     * Stops the player view being added as an observer twice; it is reset in onDestroyView so the
     * next view gets registered.
     */
    private var isLifecycleObserverAdded = false

    companion object {
        private const val TAG = "SingleYoutubeFragment"
        private const val ARG_VIDEO_URL = "video_url"
        private const val ARG_IS_MUTE = "is_mute"
        /**
         * Start offset in seconds, used both for the first load and for rewinding when playback
         * ends.
         */
        private const val START_POSITION = 0f

        fun newInstance(url: String, isMute: Boolean = false): SingleYoutubeFragment {
            return SingleYoutubeFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_VIDEO_URL, url)
                    putBoolean(ARG_IS_MUTE, isMute)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            youtubeVideoUrl = it.getString(ARG_VIDEO_URL)
            isMute = it.getBoolean(ARG_IS_MUTE, false)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSingleYoutubeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initializeYouTubePlayer()
        // Posted so it runs after the view is attached; it reaches the player only if onReady has
        // already set youTubePlayer, and otherwise onReady loads the same url itself.
        view.post {
            youtubeVideoUrl?.let { loadYouTubeVideo(it) }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        youTubePlayer = null
        // The fragment outlives this view, so the view is taken off the fragment's lifecycle.
        lifecycle.removeObserver(binding.youtubePlayerView)
        // youTubePlayer was nulled above, so a later loadYouTubeVideo call never reaches the
        // released player.
        binding.youtubePlayerView.release()
        isLifecycleObserverAdded = false
        _binding = null
    }

    fun updateYouTubeVideo(url: String) {
        youtubeVideoUrl = url
        // With no view there is no player, so the url is only stored, and the next view's onReady
        // loads it.
        if (_binding != null) {
            loadYouTubeVideo(url)
        }
    }

    private fun loadYouTubeVideo(url: String) {
        val videoId = AppHelper.extractYouTubeVideoId(url)
        // A null id means the url was not recognised, so the spinner is hidden rather than left
        // showing with nothing to load.
        if (videoId == null) {
            Log.e(TAG, "Failed to extract video ID from URL: $url")
            binding.progressBar.visibility = View.GONE
            return
        }
        Log.d(TAG, "Loading YouTube video ID: $videoId")
        binding.progressBar.visibility = View.VISIBLE
        youTubePlayer?.also { player ->
            if (isMute) {
                player.mute()
            }
            player.loadVideo(videoId, START_POSITION)
        }
    }

    private fun initializeYouTubePlayer() {
        if (!isLifecycleObserverAdded) {
            lifecycle.addObserver(binding.youtubePlayerView)
            isLifecycleObserverAdded = true
        }
        binding.youtubePlayerView.addYouTubePlayerListener(object : AbstractYouTubePlayerListener() {
            // Reads youtubeVideoUrl at ready time, so a url given through updateYouTubeVideo
            // before the player was ready is the one that plays.
            override fun onReady(youTubePlayer: YouTubePlayer) {
                this@SingleYoutubeFragment.youTubePlayer = youTubePlayer
                if (isMute) {
                    youTubePlayer.mute()
                }
                youtubeVideoUrl?.let { url ->
                    val videoId = AppHelper.extractYouTubeVideoId(url) ?: run {
                        binding.progressBar.visibility = View.GONE
                        // Because let and run are inline, this return leaves onReady itself and
                        // skips loadVideo.
                        return
                    }
                    youTubePlayer.loadVideo(videoId, START_POSITION)
                }
            }

            override fun onStateChange(youTubePlayer: YouTubePlayer, state: PlayerConstants.PlayerState) {
                when (state) {
                    PlayerConstants.PlayerState.BUFFERING -> {
                        binding.progressBar.visibility = View.VISIBLE
                    }
                    PlayerConstants.PlayerState.PLAYING,
                    PlayerConstants.PlayerState.VIDEO_CUED -> {
                        binding.progressBar.visibility = View.GONE
                    }
                    // Rewinding to START_POSITION and playing again makes the video loop until the
                    // view is destroyed.
                    PlayerConstants.PlayerState.ENDED -> {
                        youTubePlayer.seekTo(START_POSITION)
                        youTubePlayer.play()
                    }
                    else -> Unit
                }
            }

            override fun onError(youTubePlayer: YouTubePlayer, error: PlayerConstants.PlayerError) {
                super.onError(youTubePlayer, error)
                binding.progressBar.visibility = View.GONE
                Log.e(TAG, "YouTube player error: $error")
            }
        })
    }
}
