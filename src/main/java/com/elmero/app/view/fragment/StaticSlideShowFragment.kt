/*
 * Shows a fixed list of five drawables as an endless slideshow, each image sliding in from the
 * right over a blurred copy of itself. A coroutine in the view's lifecycle scope shows the next
 * image every SLIDE_INTERVAL_MS. isFragmentActive and slideshowJob decide whether the loop runs:
 * onViewCreated and onResume start it, and onPause and onDestroyView stop it. startSlideshow
 * cancels any earlier job first, so only one loop runs at a time.
 */
package com.elmero.app.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.elmero.app.R
import com.elmero.app.databinding.FragmentStaticSlideshowBinding
import com.elmero.app.utils.AppHelper
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class StaticSlideShowFragment : BaseFragment() {

    private var _binding: FragmentStaticSlideshowBinding? = null
    /**
     * Throws NullPointerException outside the window from onCreateView to onDestroyView.
     */
    private val binding get() = _binding!!

    /**
     * Checked by startSlideshow and on every pass of the loop, so clearing it stops the loop on
     * its next pass even before cancel takes effect.
     */
    private var isFragmentActive = false
    private var slideshowJob: Job? = null

    companion object {
        private const val SLIDE_INTERVAL_MS = 3_000L
        private const val SLIDE_ANIMATION_MS = 500L

        fun newInstance() = StaticSlideShowFragment()
    }

    private val imageDrawables = listOf(
        R.drawable.one_test,
        R.drawable.two_test,
        R.drawable.three_test,
        R.drawable.four_test,
        R.drawable.five_test,
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentStaticSlideshowBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isFragmentActive = true
        setupBlurBackground()
        startSlideshow()
    }

    override fun onResume() {
        super.onResume()
        // On the first resume the job started in onViewCreated is still active, so nothing
        // restarts; after a pause the job is null and the loop starts again from the first image.
        if (_binding != null && slideshowJob?.isActive != true) {
            isFragmentActive = true
            startSlideshow()
        }
    }

    override fun onPause() {
        super.onPause()
        isFragmentActive = false
        stopSlideshow()
    }

    private fun setupBlurBackground() {
        activity?.let { activity ->
            AppHelper.blurBitmap(activity, binding.slideShowBlurView, binding.frameContainer)
        }
    }

    private fun startSlideshow() {
        if (!isFragmentActive || imageDrawables.isEmpty()) return
        stopSlideshow()
        // Bound to the view's lifecycle, so the loop is cancelled when the view is destroyed even
        // if stopSlideshow is not called.
        slideshowJob = viewLifecycleOwner.lifecycleScope.launch {
            var index = 0
            while (isActive && isFragmentActive) {
                showImage(imageDrawables[index])
                // Wraps around: with five images the index runs 0, 1, 2, 3, 4, 0.
                index = (index + 1) % imageDrawables.size
                delay(SLIDE_INTERVAL_MS)
            }
        }
    }

    private fun stopSlideshow() {
        slideshowJob?.cancel()
        slideshowJob = null
    }

    /** Shows the drawable both as the photo and as its blurred backdrop, then slides it in. */
    private fun showImage(drawableRes: Int) {
        binding.slideShowPhoto.setImageResource(drawableRes)
        binding.slideShowPhotoBlur.setImageResource(drawableRes)
        applySlideAnimation(binding.frameContainer)
    }

    private fun applySlideAnimation(container: ViewGroup) {
        // Stops an unfinished slide so the new one starts from its offset and not mid-animation.
        container.animate().cancel()
        container.clearAnimation()
        val width = container.width.toFloat()
        // The width is 0 before the first layout, so a fixed 300-pixel offset is used instead.
        val slideDistance = if (width > 0f) width else 300f
        container.translationX = slideDistance
        container.alpha = 0f
        container.animate()
            .translationX(0f)
            .alpha(1f)
            .setDuration(SLIDE_ANIMATION_MS)
            .start()
    }

    override fun onDestroyView() {
        // The loop is stopped before _binding is cleared, because showImage would throw on a null
        // binding.
        isFragmentActive = false
        stopSlideshow()
        _binding = null
        super.onDestroyView()
    }
}
