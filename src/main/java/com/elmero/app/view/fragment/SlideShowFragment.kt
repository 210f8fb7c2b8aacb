/*
 * Plays a list of image URIs as a slideshow, styled by an optional SlideShowData: either the view
 * model advances on a timer and calls back with each URI, or D-pad left/right keys step through
 * the list by hand. Each image is decoded on the IO dispatcher, shown in both a sharp and a
 * blurred image view, and the whole frame is then animated in. The isFragmentActive flag gates
 * every load, callback and key press, and data that arrives while paused is held as pending until
 * onResume restarts the show with it. Default music, when enabled and not opened from a collage,
 * runs in a looping MediaPlayer that pause and teardown release.
 */
package com.elmero.app.view.fragment

import android.graphics.Bitmap
import android.graphics.Color
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.elmero.app.R
import com.elmero.app.databinding.FragmentSlideShowBinding
import com.elmero.app.model.SlideShowData
import com.elmero.app.utils.AppHelper
import com.elmero.app.viewmodel.SlideShowViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SlideShowFragment : BaseFragment() {
    companion object {
        private const val TAG = "SlideShowFragment"

        /**
         * Calls updateSlideShowData before any view exists, so the data is only stored and no
         * slideshow starts; onViewCreated later runs viewSlideShow with it.
         */
        fun newInstance(images: List<Uri>, slideShowData: SlideShowData?, isFromCollage: Boolean = false): SlideShowFragment {
            return SlideShowFragment().apply {
                updateSlideShowData(images, slideShowData)
                this.isFromCollage = isFromCollage
            }
        }
    }

    private var _binding: FragmentSlideShowBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so every use sits behind an
     * isFragmentActive or view != null check.
     */
    private val binding get() = _binding!!
    /**
     * Used only in manual mode; in auto mode the view model keeps its own position in the list.
     */
    private var currentIndex = 0
    private val viewModel: SlideShowViewModel by viewModels()
    private var mediaPlayer: MediaPlayer? = null
    private var currentBitmap: Bitmap? = null
    private var images: List<Uri> = emptyList()
    private var isFromCollage = false
    private var slideShowData: SlideShowData? = null

    /**
     * Set true in onViewCreated and onResume, false in onPause and teardown; async callbacks read
     * it to drop work once the fragment has stopped showing.
     */
    private var isFragmentActive: Boolean = false
    /**
     * True only when data arrives while a view exists but the fragment is paused.
     */
    private var isUpdatePending: Boolean = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentSlideShowBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isFragmentActive = true
        viewSlideShow()
    }

    override fun onResume() {
        super.onResume()
        isFragmentActive = true
        // Data that arrived while paused replaces the running slideshow now.
        if (isUpdatePending) updateSlideShowData(images, slideShowData)
    }

    override fun onPause() {
        super.onPause()
        isFragmentActive = false
        stopMusic()
    }

    fun updateSlideShowData(newImages: List<Uri>, newSlideShowData: SlideShowData?) {
        images = newImages
        slideShowData = newSlideShowData
        // When there is no view, the new data is only stored, and the next viewSlideShow picks it
        // up. While paused it is marked pending, and onResume restarts the slideshow with it.
        isUpdatePending = _binding != null && !isFragmentActive
        // Resets to the first image and restarts from scratch so the old timer and music do not
        // run alongside the new ones.
        if (_binding != null && isFragmentActive) {
            viewModel.stopSlideShow()
            stopMusic()
            currentIndex = 0
            viewSlideShow()
        }
    }

    private fun viewSlideShow() {
        // With no images there is nothing to show, and music and the timer stay stopped until data
        // arrives.
        if (images.isEmpty() || !isFragmentActive) {
            return
        }

        // Color.parseColor throws on a string it cannot read, which falls back to white instead of
        // crashing the view.
        val backgroundColor = try {
            Color.parseColor(slideShowData?.backgroundColor ?: "#FFFFFF")
        } catch (e: Exception) {
            Color.WHITE
        }
        // The duration is given in seconds as text: "5" gives 5000 ms, while null or non-numeric
        // text such as "abc" gives the default 3000 ms.
        val duration = (slideShowData?.duration?.toLongOrNull() ?: 3) * 1000L
        val selectedAnimation = slideShowData?.animation ?: "Fade"
        val isAutoSlide = slideShowData?.isAutoSlide ?: true

        binding.frameContainer.setBackgroundColor(backgroundColor)

        // Stops any earlier player first, so that a restart never leaves two players running.
        stopMusic()
        if (slideShowData?.isDefaultMusic == true && !isFromCollage) playDefaultMusic()

        if (isAutoSlide) {
            // The callback can fire after the fragment has paused or lost its view, so it checks
            // both before loading.
            viewModel.startSlideShow(images, duration) { uri ->
                if (isFragmentActive && view != null) {
                    loadImage(uri, selectedAnimation)
                }
            }
        } else {
            currentIndex = 0
            loadImage(images[currentIndex], selectedAnimation)
            // The image view must hold focus to receive D-pad key events in manual mode.
            binding.slideShowPhoto.isFocusable = true
            binding.slideShowPhoto.isFocusableInTouchMode = true
            binding.slideShowPhoto.requestFocus()
            binding.slideShowPhoto.setOnKeyListener { _, keyCode, event ->
                if (event.action == KeyEvent.ACTION_DOWN && images.size > 1 && isFragmentActive) {
                    when (keyCode) {
                        KeyEvent.KEYCODE_DPAD_RIGHT -> {
                            // Wraps forward: with 3 images, index 2 goes to (2 + 1) % 3 = 0.
                            currentIndex = (currentIndex + 1) % images.size
                            loadImage(images[currentIndex], selectedAnimation)
                            true
                        }
                        KeyEvent.KEYCODE_DPAD_LEFT -> {
                            // Wraps backward: with 3 images, index 0 goes to 2.
                            currentIndex = if (currentIndex - 1 < 0) images.size - 1 else currentIndex - 1
                            loadImage(images[currentIndex], selectedAnimation)
                            true
                        }
                        else -> false
                    }
                } else {
                    false
                }
            }
        }
    }

    private fun loadImage(uri: Uri, selectedAnimation: String) {
        // Skips the decode entirely when nothing could show the result.
        if (!isFragmentActive || view == null) return

        // The context is captured before launching because the fragment may detach while the
        // decode runs.
        val ctx = context ?: return

        lifecycleScope.launch {
            try {
                val bitmap = withContext(Dispatchers.IO) {
                    AppHelper.uriToBitmap(ctx, uri)
                }

                // Switch to main thread for UI operations
                withContext(Dispatchers.Main) {
                    // The fragment may have paused or lost its view during the decode, so the
                    // state is checked again before touching the binding.
                    if (!isFragmentActive || view == null) return@withContext

                    if (bitmap != null) {
                        // Recycle previous bitmap to prevent memory leak
                        recycleCurrentBitmap()
                        currentBitmap = bitmap
                        binding.slideShowPhoto.setImageBitmap(bitmap)
                        binding.slideShowPhotoBlur.setImageBitmap(bitmap)
                        binding.slideShowPhotoBlur.requestLayout()
                        binding.slideShowPhotoBlur.invalidate()

                        // The blur is applied only while an activity is attached; the animation
                        // below runs either way.
                        activity?.let { fragmentActivity ->
                            AppHelper.blurBitmap(fragmentActivity, binding.slideShowBlurView, binding.frameContainer)
                            binding.slideShowBlurView.invalidate()
                        }

                        // Runs after the new bitmap is set, so the entrance animation shows the
                        // new image.
                        animateFullLayout(binding.frameContainer, selectedAnimation)
                    } else {
                        Log.e(TAG, "Failed to load image: $uri")
                    }
                }
            } catch (e: Exception) {
                // Catches decode and view errors so one bad URI does not stop the slideshow; the
                // next tick or key press tries the next image.
                Log.e(TAG, "Error loading image: ${e.message}", e)
            }
        }
    }

    // Helper to recycle current bitmap safely
    private fun recycleCurrentBitmap() {
        // Checks isRecycled because onDestroyView and onDestroy both call this, and currentBitmap
        // is set to null so a second call does nothing.
        currentBitmap?.let { oldBitmap ->
            if (!oldBitmap.isRecycled) {
                oldBitmap.recycle()
            }
            currentBitmap = null
        }
    }

    private fun playDefaultMusic() {
        val ctx = context
        if (!isFragmentActive || ctx == null) return

        stopMusic()
        try {
            // MediaPlayer.create returns null when it cannot prepare the resource, leaving
            // mediaPlayer null with no music.
            val newMediaPlayer = MediaPlayer.create(ctx, R.raw.slideshow)?.apply {
                isLooping = true
                // Returning true marks the error as handled after the player is released.
                setOnErrorListener { _, what, extra ->
                    Log.e(TAG, "MediaPlayer error: what=$what, extra=$extra")
                    stopMusic()
                    true
                }
                setOnCompletionListener {
                    // Restarts playback on completion only while the fragment is active.
                    if (isLooping && isFragmentActive) {
                        start()
                    }
                }
                start()
            }
            mediaPlayer = newMediaPlayer
        } catch (e: Exception) {
            Log.e(TAG, "Error creating MediaPlayer", e)
            mediaPlayer = null
        }
    }

    private fun stopMusic() {
        // Every stop path releases the player, and the field is cleared even if stop or release
        // throws, so a later call never touches a released player.
        mediaPlayer?.let { player ->
            try {
                if (player.isPlaying) {
                    player.stop()
                }
                player.release()
            } catch (e: Exception) {
                Log.e(TAG, "Error stopping MediaPlayer", e)
            }
        }
        mediaPlayer = null
    }

    /**
     * Entrance animation of half a second, keyed by a lowercase name, with fade as the fallback
     * for unknown names.
     */
    private fun applySlideShowAnimation(container: ViewGroup, animationType: String, onAnimationEnd: () -> Unit) {
        if (!isFragmentActive || view == null) {
            return
        }

        val animationDuration = 500L
        container.animate().cancel()
        container.clearAnimation()
        // The callback runs right after the old animation is cancelled, before the new start
        // values are set.
        onAnimationEnd()

        when (animationType.lowercase()) {
            "fade" -> {
                container.alpha = 0f
                container.animate().alpha(1f).setDuration(animationDuration).start()
            }
            "flip" -> {
                container.rotationY = 180f
                container.alpha = 0f
                container.animate().rotationY(0f).alpha(1f).setDuration(animationDuration).start()
            }
            "zoom out" -> {
                container.scaleX = 1.5f
                container.scaleY = 1.5f
                container.alpha = 0f
                container.animate().scaleX(1f).scaleY(1f).alpha(1f).setDuration(animationDuration).start()
            }
            "depth" -> {
                container.scaleX = 1.2f
                container.scaleY = 1.2f
                container.alpha = 0f
                container.animate().scaleX(1f).scaleY(1f).alpha(1f).setDuration(animationDuration).start()
            }
            "cube" -> {
                container.rotationY = -90f
                container.alpha = 0f
                container.animate().rotationY(0f).alpha(1f).setDuration(animationDuration).start()
            }
            "parallax" -> {
                // Width is zero before layout, so the slide-in needs a measured width and
                // otherwise falls back to a plain fade.
                val containerWidth = container.width.toFloat()
                if (containerWidth > 0) {
                    container.translationX = containerWidth
                    container.alpha = 0f
                    container.animate().translationX(0f).alpha(1f).setDuration(animationDuration).start()
                } else {
                    container.alpha = 0f
                    container.animate().alpha(1f).setDuration(animationDuration).start()
                }
            }
            "scale" -> {
                container.scaleX = 0f
                container.scaleY = 0f
                container.alpha = 0f
                container.animate().scaleX(1f).scaleY(1f).alpha(1f).setDuration(animationDuration).start()
            }
            "accordion" -> {
                container.scaleX = 0f
                container.alpha = 0f
                container.animate().scaleX(1f).alpha(1f).setDuration(animationDuration).start()
            }
            else -> {
                container.alpha = 0f
                container.animate().alpha(1f).setDuration(animationDuration).start()
            }
        }
    }

    /**
     * Every named case sets the container to start values and animates to rest over one second;
     * the name is lowercased, so the default "Fade" matches "fade".
     */
    fun animateFullLayout(container: ViewGroup, animationType: String) {
        if (!isFragmentActive || view == null) {
            return
        }

        // Cancelling first stops the last image's animation from fighting the new one when images
        // change faster than one second.
        container.animate().cancel()
        container.clearAnimation()

        when (animationType.lowercase()) {
            "zoom out + slide" -> {
                container.scaleX = 1.5f
                container.scaleY = 1.5f
                container.translationX = 300f
                container.alpha = 0f
                container.animate().scaleX(1f).scaleY(1f).translationX(0f).alpha(1f)
                    .setDuration(1000).start()
            }
            "vertical flip" -> {
                container.rotationX = 90f
                container.animate().rotationX(0f).setDuration(1000).start()
            }
            "horizontal flip" -> {
                container.rotationY = 90f
                container.animate().rotationY(0f).setDuration(1000).start()
            }
            "simple slide" -> {
                container.translationX = 300f
                container.alpha = 0f
                container.animate().translationX(0f).alpha(1f).setDuration(1000).start()
            }
            "tablet 3d effect" -> {
                container.rotationY = -45f
                container.scaleX = 0.8f
                container.animate().rotationY(0f).scaleX(1f).setDuration(1000).start()
            }
            "stack effect" -> {
                container.translationY = 300f
                container.alpha = 0f
                container.animate().translationY(0f).alpha(1f).setDuration(1000).start()
            }
            "3d rotation effect" -> {
                container.rotationX = 45f
                container.rotationY = 45f
                container.alpha = 0f
                container.animate().rotationX(0f).rotationY(0f).alpha(1f).setDuration(1000).start()
            }
            "zoom in" -> {
                container.scaleX = 0.5f
                container.scaleY = 0.5f
                container.alpha = 0f
                container.animate().scaleX(1f).scaleY(1f).alpha(1f).setDuration(1000).start()
            }
            "cube rotation in" -> {
                container.rotationY = -90f
                container.animate().rotationY(0f).setDuration(1000).start()
            }
            "cube rotation out" -> {
                container.rotationY = 90f
                container.animate().rotationY(0f).setDuration(1000).start()
            }
            "depth" -> {
                container.translationZ = -300f
                container.alpha = 0f
                container.animate().translationZ(0f).alpha(1f).setDuration(1000).start()
            }
            "zoom out" -> {
                container.scaleX = 1.5f
                container.scaleY = 1.5f
                container.alpha = 0f
                container.animate().scaleX(1f).scaleY(1f).alpha(1f).setDuration(1000).start()
            }
            "fade" -> {
                container.alpha = 0f
                container.animate().alpha(1f).setDuration(1000).start()
            }
            else -> {
                // Unknown names just make the container fully visible with no animation; other
                // transform values are left as they are.
                container.alpha = 1f
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The flag is cleared first so that coroutines and timer callbacks still in flight give up
        // before the binding is nulled below.
        isFragmentActive = false
        viewModel.stopSlideShow()
        stopMusic()
        recycleCurrentBitmap()
        // Nulled last, after every consumer of the views has been stopped.
        _binding = null
    }

    /**
     * Repeats the cleanup for when no view was ever created; both calls do nothing if
     * onDestroyView already ran.
     */
    override fun onDestroy() {
        super.onDestroy()
        isFragmentActive = false
        stopMusic()
        recycleCurrentBitmap()
    }
}
