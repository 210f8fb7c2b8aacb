package com.elmero.app.viewmodel

import android.net.Uri
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * ViewModel to manage a background image slideshow.
 * Reports each slide through a callback instead of touching UI classes.
 */
class SlideShowViewModel : ViewModel() {

    private var slideShowJob: Job? = null

    /**
     * Starts a looping slideshow over the provided list of images.
     * @param images List of Uris to display.
     * @param duration Display duration per image in milliseconds.
     * @param onUpdate Callback triggered on each slide.
     */
    fun startSlideShow(
        images: List<Uri>,
        duration: Long = DEFAULT_DURATION,
        onUpdate: (Uri) -> Unit
    ) {
        // An empty list returns before stopSlideShow, so any running slideshow keeps going.
        if (images.isEmpty()) {
            Log.w(TAG, "Cannot start slideshow: images list is empty")
            return
        }

        // Enforce a minimum per-slide duration
        val safeDuration = if (duration < MIN_DURATION) MIN_DURATION else duration

        // Cancelling first keeps only one loop running, so calling this again replaces the current
        // slideshow.
        stopSlideShow() // Cancel existing job if any

        slideShowJob = viewModelScope.launch {
            try {
                // The first slide is shown at once, then the index wraps: with 3 images it shows
                // 0, 1, 2, 0, ...
                var currentIndex = 0
                while (isActive && images.isNotEmpty()) {
                    // Check if coroutine is still active before UI call
                    ensureActive()
                    
                    // A throwing callback is logged and skipped, and the loop moves on to the next
                    // slide.
                    try {
                        onUpdate(images[currentIndex])
                    } catch (e: Exception) {
                        Log.e(TAG, "Error updating slideshow image at index $currentIndex", e)
                    }

                    // Increment cyclic index
                    currentIndex = (currentIndex + 1) % images.size
                    
                    // Delay with coroutine cancellation support
                    ensureActive()
                    // delay is cancellable, so stopSlideShow ends the loop during the wait.
                    delay(safeDuration)
                }
            } catch (e: Exception) {
                Log.e(TAG, "Error in slideshow loop", e)
            }
        }
    }

    /**
     * Stops the active slideshow loop safely.
     */
    fun stopSlideShow() {
        slideShowJob?.takeIf { it.isActive }?.cancel()
        slideShowJob = null
    }

    override fun onCleared() {
        super.onCleared()
        stopSlideShow()
        Log.d(TAG, "SlideShowViewModel cleared")
    }

    companion object {
        private const val TAG = "SlideShowViewModel"
        private const val DEFAULT_DURATION = 3000L
        /**
         * Shorter requested durations are raised to this, e.g. 100 ms becomes 500 ms.
         */
        private const val MIN_DURATION = 500L
    }
}
