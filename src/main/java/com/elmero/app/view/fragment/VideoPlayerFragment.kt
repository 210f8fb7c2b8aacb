/*
 * Plays video in a fragment in one of two modes: a single URI repeated forever, or every file in
 * an app folder, oldest modified first, looping back to the start. The player is built in
 * onViewCreated or onStart and released in onStop. A shared listener moves to the next file when
 * playback ends or a decoder fails to start, rescanning the folder each time so added or removed
 * files take effect. Each video that starts also decodes its first frame off the main thread and
 * shows it, with a blur, in the views around the player.
 */
package com.elmero.app.view.fragment

import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Bundle
import android.os.FileObserver
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.util.Log
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.mediacodec.MediaCodecRenderer
import com.elmero.app.databinding.FragmentVideoplayerBinding
import com.elmero.app.utils.AppHelper
import com.elmero.app.utils.BackgroundMusicManager
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Bundle keys shared by newInstance, which writes the arguments, and onCreate, which reads them
 * back.
 */
private const val ARG_VIDEO_URI = "video_uri"
private const val ARG_IS_MULTI_VIDEO = "is_multi_video"
private const val ARG_IS_MUTE = "is_mute"

@UnstableApi
class VideoPlayerFragment : BaseFragment() {

    private var _binding: FragmentVideoplayerBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!
    private var exoPlayer: ExoPlayer? = null
    private var videoUri: Uri? = null
    private var isMultiVideo: Boolean = false
    private var isMute: Boolean = false

    private var fileObserver: FileObserver? = null
    /**
     * Position within videoUris in multi-video mode; playNextAvailableVideo advances it and wraps
     * it to zero.
     */
    private var currentPlayVideoIndex = 0

    /**
     * Rebuilt from scanFolder on every prepare and on every advance, so it reflects the folder at
     * the last scan.
     */
    private val videoUris = mutableListOf<Uri>()

    companion object {
        fun newInstance(
            uri: Uri, isMultiVideo: Boolean = false, isMute: Boolean = false
        ): VideoPlayerFragment {
            val fragment = VideoPlayerFragment()
            val args = Bundle()
            args.putParcelable(ARG_VIDEO_URI, uri)
            args.putBoolean(ARG_IS_MULTI_VIDEO, isMultiVideo)
            args.putBoolean(ARG_IS_MUTE, isMute)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            videoUri = it.getParcelable(ARG_VIDEO_URI)
            isMultiVideo = it.getBoolean(ARG_IS_MULTI_VIDEO, false)
            isMute = it.getBoolean(ARG_IS_MUTE, false)
            // Playback is forced silent while BackgroundMusicManager reports music playing,
            // whatever the caller passed.
            isMute = isMute || BackgroundMusicManager.isPlaying()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentVideoplayerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        preparePlayer()
        startFolderObserver()
    }

    /**
     * After onStop released them, the player and observer are built again while the view exists.
     */
    override fun onStart() {
        super.onStart()
        // A non-null binding with no player means the view survived an onStop, so the released
        // player and observer are rebuilt; on first start onViewCreated has already built them.
        if (_binding != null && exoPlayer == null) {
            preparePlayer()
            startFolderObserver()
        }
    }

    /**
     * The observer and decoder are released as soon as the fragment stops being visible, not at
     * onDestroyView, and onStart builds them again.
     */
    override fun onStop() {
        super.onStop()
        stopFolderObserver()
        releasePlayer()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Creates a new player on every call and binds it to the view; callers release any previous
     * one first, which onStop does before onStart can rebuild.
     */
    private fun preparePlayer() {
        val renderersFactory =
            DefaultRenderersFactory(requireContext()).apply { setEnableDecoderFallback(true) }

        exoPlayer = ExoPlayer.Builder(requireContext(), renderersFactory).build()

        exoPlayer?.playWhenReady = true
        exoPlayer?.addListener(playerListener)
        exoPlayer?.volume = if (isMute) 0f else 1f

        binding.playerView.player = exoPlayer
        videoUris.clear()
        if (isMultiVideo) {
            videoUris.addAll(scanFolder())
            if (videoUris.isNotEmpty()) {
                // An empty folder leaves the player idle with no media item.
                playVideoAt(0)
            }
        } else {
            videoUri?.let {
                playSingleVideo(it)
            }
        }
    }

    private fun releasePlayer() {
        exoPlayer?.removeListener(playerListener)
        exoPlayer?.release()
        exoPlayer = null
    }

    /**
     * Rescans before advancing, so the index applies to the fresh list.
     */
    private fun playNextAvailableVideo() {
        val updatedList = scanFolder()

        videoUris.clear()
        videoUris.addAll(updatedList) // Update with latest videos only

        // With three files and the index at 2, it becomes 3, which is not below 3, so playback
        // wraps to index 0; if the list is now empty, playVideoAt(0) does nothing.
        currentPlayVideoIndex++

        if (currentPlayVideoIndex < videoUris.size) {
            playVideoAt(currentPlayVideoIndex)
        } else {
            currentPlayVideoIndex = 0
            playVideoAt(currentPlayVideoIndex)
        }
    }

    /**
     * Out-of-range indexes are ignored silently.
     */
    private fun playVideoAt(index: Int) {
        if (index in videoUris.indices) {
            createThumbnail(videoUris[index])

            exoPlayer?.apply {
                stop()
                clearMediaItems()
                // Only one item is ever queued, so STATE_ENDED fires after every video and the
                // listener picks the next one.
                setMediaItem(MediaItem.fromUri(videoUris[index]))
                prepare()
                play()
            }
        }
    }

    private fun playSingleVideo(uri: Uri) {
        createThumbnail(uri)

        exoPlayer?.apply {
            stop()
            // Repeats the single item endlessly, so STATE_ENDED never arrives in this mode.
            repeatMode = Player.REPEAT_MODE_ALL
            clearMediaItems()
            setMediaItem(MediaItem.fromUri(uri))
            prepare()
            play()
        }
    }

    private fun scanFolder(): List<Uri> {
        val folder = getOrCreateFolder("LocoDigitalSignage/LoopVideos")
        // listFiles returns null when the directory cannot be read, giving an empty list;
        // subdirectories are skipped.
        return folder.listFiles()?.filter { it.isFile }?.sortedBy { it.lastModified() }
            ?.map { Uri.fromFile(it) } ?: emptyList()
    }

    private fun getOrCreateFolder(path: String): File {
        val baseDir = AppHelper.getBaseDirectory(requireActivity())
        val folder = File(baseDir, path)
        // Creates any missing parent directories under the app's base directory.
        if (!folder.exists()) folder.mkdirs()
        return folder
    }

    private val playerListener = object : Player.Listener {

        override fun onPlaybackStateChanged(playbackState: Int) {
            if (playbackState == Player.STATE_ENDED && isMultiVideo) {
                playNextAvailableVideo()
            }
        }
        override fun onPlayerError(error: PlaybackException) {
            val cause = error.cause
            // Only decoder-initialisation failures in multi-video mode skip ahead, and only when
            // another file is available; other errors leave the player stopped.
            if (isMultiVideo && cause is MediaCodecRenderer.DecoderInitializationException) {
                if (videoUris.size > 1) {
                    playNextAvailableVideo()
                }
            }
        }
    }

    private fun startFolderObserver() {
        val folder = getOrCreateFolder("LocoDigitalSignage/LoopVideos")
        // Watches only for CREATE events and only logs them; new files reach the playlist at the
        // next rescan.
        fileObserver = object : FileObserver(folder.absolutePath, CREATE) {
            override fun onEvent(event: Int, path: String?) {
                Log.e("FolderObserver", "New video detected: $path")
            }
        }
        fileObserver?.startWatching()
    }

    private fun stopFolderObserver() {
        fileObserver?.stopWatching()
    }

    /**
     * The frame is decoded on IO, and the views are updated back on the view lifecycle scope's main
     * dispatcher, which is cancelled when the view is destroyed.
     */
    private fun createThumbnail(videoUri: Uri) = viewLifecycleOwner.lifecycleScope.launch {
        val bitmap = withContext(Dispatchers.IO) {
            generateVideoThumbnail(videoUri)
        }

        bitmap?.let {
            binding.ivVideo.setImageBitmap(bitmap)
            binding.ivVideo.requestLayout()
            binding.ivVideo.invalidate()
            binding.blurView.invalidate()
            AppHelper.blurBitmap(requireActivity(), binding.blurView, binding.frameContainer)
        }
    }

    private fun generateVideoThumbnail(videoUri: Uri): Bitmap? {
        val retriever = MediaMetadataRetriever()
        return try {
            retriever.setDataSource(requireContext(), videoUri)
            // Returns the sync frame nearest the start of the video, which is cheaper to decode
            // than an exact frame.
            retriever.getFrameAtTime(0, MediaMetadataRetriever.OPTION_CLOSEST_SYNC)
        } catch (e: Exception) {
            null
        } finally {
            retriever.release()
        }
    }
}
