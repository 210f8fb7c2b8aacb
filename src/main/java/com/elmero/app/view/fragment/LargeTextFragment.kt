/*
 * Shows one message full screen over a background image, styling the text from a LargeTextData and
 * running at most one looping effect on it. Data arrives through newInstance or
 * updateLargeTextData and is applied by setData only once the view binding exists. In theme mode
 * the text size comes from the laid-out line count and the effect from the theme type; otherwise
 * the size comes from textSize and the effect from the normalized animation name. Each effect
 * keeps its animator or runnable in a field so the stop methods can cancel it, and every effect
 * switch first stops the running ones. The background is either a bundled drawable or GIF chosen
 * by file name, or a bitmap decoded in a coroutine from a file, app storage or a parsed URI, with
 * backgroundJob cancelled before each new load.
 */
package com.elmero.app.view.fragment

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator

import androidx.lifecycle.lifecycleScope

import com.bumptech.glide.Glide
import com.elmero.app.R
import com.elmero.app.databinding.FragmentLargeTextBinding
import com.elmero.app.model.LargeTextData
import com.elmero.app.utils.AppHelper
import com.elmero.app.utils.applyCustomFont
import com.elmero.app.utils.show

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The binding is valid only between onCreateView and onDestroyView, while largeTextData can be set
 * before the view exists and is applied when it is created.
 */
class LargeTextFragment : BaseFragment() {

    companion object {
        private const val TAG = "LargeTextFragment"

        /**
         * The data is kept in a plain field, not in the arguments Bundle, and onViewCreated
         * applies it once the view is inflated.
         */
        fun newInstance(data: LargeTextData?): LargeTextFragment {
            val fragment = LargeTextFragment()
            fragment.largeTextData = data
            return fragment
        }
    }

    private var _binding: FragmentLargeTextBinding? = null
    /**
     * Throws if read outside the view's lifetime, which is why every posted callback and coroutine
     * checks _binding first.
     */
    private val binding get() = _binding!!

    private var largeTextData: LargeTextData? = null
    private var marqueeAnimator: ObjectAnimator? = null
    /**
     * Kept so stopMarqueeEffect can remove a start that is still queued on the view.
     */
    private var marqueeStartRunnable: Runnable? = null
    private var zoomAnimatorX: ObjectAnimator? = null
    private var zoomAnimatorY: ObjectAnimator? = null
    private var typewriterRunnable: Runnable? = null
    /**
     * Shared by the blink effect and the holo theme, so stopBlinkPulseEffect cancels either one.
     */
    private var blinkPulseAnimator: ValueAnimator? = null
    /**
     * Holds the latest background decode so a newer call to loadBackgroundImage can cancel it.
     */
    private var backgroundJob: Job? = null
    /**
     * Drives the typewriter steps; its callbacks are removed by stopTypewriterEffect, not by the
     * view.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentLargeTextBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        largeTextData?.let {
            setData(it)
        }
    }

    /**
     * Before the view exists the data is only stored, and onViewCreated applies it; a null value
     * is stored but leaves the current display unchanged.
     */
    fun updateLargeTextData(data: LargeTextData?) {
        largeTextData = data
        if (_binding != null && data != null) {
            setData(data)
        }
    }

    private fun setData(largeTextData: LargeTextData) {
        setCustomThemeText(largeTextData)
    }

    private fun setCustomThemeText(largeTextData: LargeTextData) {
        with(binding) {
            ivBackground.show()

            loadBackgroundImage(largeTextData.backgroundImage)

            // A null color falls back to black text; a string parseColor rejects, for example one
            // without a leading hash, throws and is caught, also giving black.
            val color = try {
                Color.parseColor(largeTextData.textColor ?: "#000000") // Provide a fallback color
            } catch (e: Exception) {
                Color.BLACK // Default fallback color
            }

            // Now, setting the text color
            tvLargeText.setTextColor(color)
            tvLargeText.text =largeTextData.message
            tvLargeText.applyCustomFont(
                largeTextData.fontFamily,
                largeTextData.isTextBold,
                largeTextData.isTextItalic,
                binding.root.context
            )
            Log.e("Text Size" , largeTextData.textSize+"")
            Log.e("Theme Type" , largeTextData.themeType+"")
            // Theme mode ignores textSize and sizes the text from the screen height instead.
            if (largeTextData.isTheme) {
                val screenHeight = resources.displayMetrics.heightPixels
                // lineCount is only valid after layout, and it is measured at the size set
                // earlier. With heightPixels 1080: one line gives 360, two give 270, three or more
                // give 108, and each is applied in pixels.
                binding.tvLargeText.post {
                    // The view may be destroyed before this runs.
                    if (_binding == null) return@post
                    Log.e("LINE Count " , binding.tvLargeText.lineCount.toString())
                    val targetPx = when (binding.tvLargeText.lineCount) {
                        1 -> screenHeight / 3
                        2 -> screenHeight / 4
                        else -> screenHeight / 10
                    }
                    binding.tvLargeText.setTextSize(TypedValue.COMPLEX_UNIT_PX, targetPx.toFloat())
                }            } else {
                // The size string is parsed and doubled in sp: "24" gives 48sp, while an empty or
                // non-numeric value falls back to 14 and gives 28sp.
                val multipliedSize = (largeTextData.textSize.toFloatOrNull() ?: 14f) * 2
                tvLargeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, multipliedSize)
            }


            // Matching ignores case, so "Left" works; an empty or unknown value is centred, the
            // same as "center". Both textAlignment and gravity are set so the text is also centred
            // vertically.
            when (largeTextData.textAlign.lowercase()) {
                "left" -> {
                    tvLargeText.textAlignment = View.TEXT_ALIGNMENT_VIEW_START
                    tvLargeText.gravity = Gravity.START or Gravity.CENTER_VERTICAL
                }
                "right" -> {
                    tvLargeText.textAlignment = View.TEXT_ALIGNMENT_VIEW_END
                    tvLargeText.gravity = Gravity.END or Gravity.CENTER_VERTICAL
                }
                "center" -> {
                    tvLargeText.textAlignment = View.TEXT_ALIGNMENT_CENTER
                    tvLargeText.gravity = Gravity.CENTER
                }
                else -> {
                    tvLargeText.textAlignment = View.TEXT_ALIGNMENT_CENTER
                    tvLargeText.gravity = Gravity.CENTER
                }
            }

            // applyThemeTextAnimation does not stop effects for every branch on its own, so the
            // stop is done here first; the non-theme path stops inside applyTextAnimation.
            if (largeTextData.isTheme) {
                stopAllAnimationEffects()
                applyThemeTextAnimation(largeTextData.themeType)
            } else {
                applyTextAnimation(largeTextData.textAnimation)
            }
        }
    }

    /**
     * Trims and lowercases, then maps aliases to one of five keys, checked in order: " Zoom In "
     * gives "scale", "scaleUp" gives "scale", "Blink Slow" gives "blink", and "scale pulse" gives
     * "scale" because the scale test runs first. Anything else gives "none".
     */
    private fun normalizeAnimationType(raw: String): String {
        val key = raw.trim().lowercase()
        return when {
            key == "none" -> "none"
            key == "marquee" -> "marquee"
            key == "typewriter" -> "typewriter"
            key.startsWith("scale") || key == "zoom in" || key == "zoom out" || key == "zoom" -> "scale"
            key.contains("blink") || key.contains("pulse") -> "blink"
            else -> "none"
        }
    }

    /**
     * Stops every effect before starting one, so only one effect runs at a time and "none" leaves
     * the text still.
     */
    private fun applyTextAnimation(textAnimation: String) {
        stopAllAnimationEffects()

        when (normalizeAnimationType(textAnimation)) {
            "marquee" -> applyMarqueeEffect()
            "blink" -> applyBlinkPulseEffect()
            "typewriter" -> applyTypewriterEffect()
            "scale" -> applyZoomEffect()
            else -> stopAllAnimationEffects()
        }
    }

    /**
     * Matching is exact and case-sensitive, so "Neon" falls to the else branch. neon, pixel and
     * led scroll the text, holo pulses it, coming zooms it, and the rest show it still.
     */
    private fun applyThemeTextAnimation(themeType: String) {
        when (themeType) {
            "light" -> stopAllAnimationEffects()
            "dark" -> stopAllAnimationEffects()
            "holo" -> {
                stopAllAnimationEffects()
                applyHoloEffect()
            }
            "neon" -> {
                stopAllAnimationEffects()
                applyMarqueeEffect()
            }
            "birthday" -> stopAllAnimationEffects()
            "pixel" -> {
                stopAllAnimationEffects()
                applyMarqueeEffect()
            }
            "led" -> {
                stopAllAnimationEffects()
                applyMarqueeEffect()
            }
            "coming" -> {
                stopAllAnimationEffects()
                applyZoomEffect()
            }
            else -> stopAllAnimationEffects()
        }
    }

    /**
     * Each stop also resets the view property it animated (translationX, scale, alpha), so the
     * next effect starts from a neutral view. These use binding, so they may run only while the
     * view exists.
     */
    private fun stopAllAnimationEffects() {
        stopMarqueeEffect()
        stopZoomEffect()
        stopTypewriterEffect()
        stopBlinkPulseEffect()
    }

    /**
     * Besides the animator, this drops the hardware layer and cancels any ViewPropertyAnimator on
     * the text, then shows it fully opaque.
     */
    private fun stopBlinkPulseEffect() {
        blinkPulseAnimator?.cancel()
        blinkPulseAnimator = null
        binding.tvLargeText.setLayerType(View.LAYER_TYPE_NONE, null)
        binding.tvLargeText.alpha = 1f
        binding.tvLargeText.animate().cancel()
    }

    /**
     * Pulses the text alpha (1 → 0.2 → 1) every 1.5s on a hardware layer.
     */
    private fun applyBlinkPulseEffect() {
        stopBlinkPulseEffect()
        // A hardware layer lets the alpha changes redraw without redrawing the text each frame.
        binding.tvLargeText.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        binding.tvLargeText.alpha = 1f
        binding.tvLargeText.post {
            if (_binding == null) return@post
            // If the data changed to another animation before this callback ran, the pulse is not
            // started.
            if (normalizeAnimationType(largeTextData?.textAnimation ?: "") != "blink") return@post
            // Keeps a second queued start from creating another animator on top of a running one.
            if (blinkPulseAnimator != null) return@post

            blinkPulseAnimator = ValueAnimator.ofFloat(1f, 0.2f, 1f).apply {
                duration = 1500L
                repeatCount = ValueAnimator.INFINITE
                interpolator = LinearInterpolator()
                addUpdateListener { anim ->
                    if (_binding == null) return@addUpdateListener
                    binding.tvLargeText.alpha = anim.animatedValue as Float
                }
                start()
            }
        }
    }

    /**
     * Same 1 to 0.2 to 1 alpha pulse over 1.5s as the blink effect, but without the animation-name
     * check, because theme mode does not use textAnimation.
     */
    private fun applyHoloEffect() {
        stopBlinkPulseEffect()
        binding.tvLargeText.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        binding.tvLargeText.alpha = 1f
        binding.tvLargeText.post {
            if (_binding == null) return@post
            if (blinkPulseAnimator != null) return@post
            blinkPulseAnimator = ValueAnimator.ofFloat(1f, 0.2f, 1f).apply {
                duration = 1500
                repeatCount = ValueAnimator.INFINITE
                interpolator = LinearInterpolator()
                addUpdateListener { anim ->
                    if (_binding == null) return@addUpdateListener
                    binding.tvLargeText.alpha = anim.animatedValue as Float
                }
                start()
            }
        }
    }

    /**
     * Only removes the pending step; the text keeps whatever prefix was showing until it is set
     * again.
     */
    private fun stopTypewriterEffect() {
        typewriterRunnable?.let { mainHandler.removeCallbacks(it) }
        typewriterRunnable = null
    }

    /**
     * Reveals the message one character every 80ms, then holds the full text for 5s and restarts.
     * For "Hi": "H" at once, "Hi" 80ms later, then the text is cleared and retyped 5s after that.
     * An empty message returns without starting.
     */
    private fun applyTypewriterEffect() {
        stopTypewriterEffect()
        val fullMessage = largeTextData?.message ?: ""
        if (fullMessage.isEmpty()) return

        // index lives in the closure and persists between runs of the same runnable; it goes back
        // to 0 after the full message is shown.
        var index = 0
        val charDelayMs = 80L

        typewriterRunnable = object : Runnable {
            override fun run() {
                if (_binding == null) return
                if (index == 0 && fullMessage.isNotEmpty()) binding.tvLargeText.text = ""
                // coerceAtMost keeps take() within the message length.
                index = (index + 1).coerceAtMost(fullMessage.length)
                binding.tvLargeText.text = fullMessage.take(index)
                if (index >= fullMessage.length) {
                    index = 0
                    mainHandler.postDelayed(this, 5000L)
                } else {
                    mainHandler.postDelayed(this, charDelayMs)
                }
            }
        }
        // Cleared here so the full message set earlier does not flash before the first step runs.
        binding.tvLargeText.text = ""
        mainHandler.post(typewriterRunnable!!)
    }

    private fun stopZoomEffect() {
        zoomAnimatorX?.cancel()
        zoomAnimatorX = null
        zoomAnimatorY?.cancel()
        zoomAnimatorY = null
        binding.tvLargeText.scaleX = 1f
        binding.tvLargeText.scaleY = 1f
    }

    private fun applyZoomEffect() {
        stopZoomEffect()
        // The keyframes are spaced evenly, so each segment takes 0.5s: grow to 1.15, shrink to
        // 0.85, then return to 1. Two separate animators with equal settings keep both axes in
        // step.
        zoomAnimatorX = ObjectAnimator.ofFloat(binding.tvLargeText, "scaleX", 1f, 1.15f, 0.85f, 1f).apply {
            duration = 1500L
            repeatCount = ObjectAnimator.INFINITE
            interpolator = LinearInterpolator()
            start()
        }
        zoomAnimatorY = ObjectAnimator.ofFloat(binding.tvLargeText, "scaleY", 1f, 1.15f, 0.85f, 1f).apply {
            duration = 1500L
            repeatCount = ObjectAnimator.INFINITE
            interpolator = LinearInterpolator()
            start()
        }
    }

    private fun stopMarqueeEffect() {
        marqueeAnimator?.cancel()
        marqueeAnimator = null
        // A start still waiting for layout is dropped too, so it cannot run after a rebind.
        marqueeStartRunnable?.let { binding.tvLargeText.removeCallbacks(it) }
        marqueeStartRunnable = null
        // Puts the text back at its laid-out position.
        binding.tvLargeText.translationX = 0f
    }

    private fun applyMarqueeEffect() {
        stopMarqueeEffect()
        marqueeStartRunnable = Runnable {
            if (_binding == null) return@Runnable
            // Widths are read inside the posted runnable because they are zero before layout.
            val rootWidth = binding.tvLargeText.rootView.width.toFloat()
            val textWidth = binding.tvLargeText.width.toFloat()
            // The text starts just past the right edge of the window and stops when its right-most
            // 400px are still in view. For a 1080px window and a 2000px text it moves from 1080 to
            // -1600 over 15s, then jumps back and repeats.
            marqueeAnimator = ObjectAnimator.ofFloat(binding.tvLargeText, "translationX", rootWidth, -textWidth + 400f).apply {
                duration = 15000L
                repeatCount = ObjectAnimator.INFINITE
                interpolator = LinearInterpolator()
                start()
            }
        }
        binding.tvLargeText.post(marqueeStartRunnable!!)
    }

    /**
     * Loads the background with one of two strategies chosen by whether the path contains
     * "assets/"; a blank path leaves no image.
     */
    private fun loadBackgroundImage(backgroundImagePath: String) {
        Log.d(TAG, "loadBackgroundImage called with path: $backgroundImagePath")
        // An earlier decode still running would otherwise overwrite this newer background later.
        backgroundJob?.cancel()
        // The old image is cleared at once, so a failed or slow load never leaves the previous
        // background showing.
        binding.ivBackground.setImageBitmap(null)

        if (backgroundImagePath.isBlank()) {
            Log.w(TAG, "Background image path is empty")
            return
        }

        val fileName = File(backgroundImagePath).name
        Log.d(TAG, "Extracted filename: $fileName")

        // Only the file name is used to pick a bundled drawable, so any folder part before it does
        // not matter; a name not in the table logs an error and shows nothing.
        if (backgroundImagePath.contains("assets/")) {
            Log.d(TAG, "Loading from assets")
            val drawableId = when (fileName) {
                "color_bg_one.jpg" -> R.drawable.color_bg_one
                "color_bg_two.jpg" -> R.drawable.color_bg_two
                "color_bg_three.jpg" -> R.drawable.color_bg_three
                "color_bg_four.jpg" -> R.drawable.color_bg_four
                "color_bg_five.jpg" -> R.drawable.color_bg_five
                "color_bg_six.jpg" -> R.drawable.color_bg_six
                "color_bg_seven.jpg" -> R.drawable.color_bg_seven
                "color_bg_eight.jpg" -> R.drawable.color_bg_eight
                "color_bg_nine.jpg" -> R.drawable.color_bg_nine
                "color_bg_ten.jpg" -> R.drawable.color_bg_ten
                "color_bg_eleven.jpg" -> R.drawable.color_bg_eleven
                "color_bg_twelve.jpg" -> R.drawable.color_bg_twelve
                "color_bg_thirteen.jpg" -> R.drawable.color_bg_thirteen
                "color_bg_fourteen.jpg" -> R.drawable.color_bg_fourteen
                "birthday_card_bg.jpg" -> R.drawable.birthday_card_bg
                "holo_card_bg.jpg" -> R.drawable.holo_card_bg
                "light_bg.jpg" -> R.drawable.light_bg
                "dark_bg.jpg" -> R.drawable.dark_bg
                "green_bg.jpg" -> R.drawable.green_bg
                else -> null
            }

            // These two names are not in the drawable table and are handled before the null check;
            // Glide plays the raw GIF and is tied to this fragment's lifecycle, not to
            // backgroundJob.
            if (fileName == "coming_soon_bg.jpg" || fileName == "coming_soon.gif") {
                Glide.with(this)
                    .asGif()
                    .load(R.raw.coming_soon)
                    .into(binding.ivBackground)
                Log.d(TAG, "Coming soon GIF background loaded")
                return
            }

            drawableId?.let { id ->
                val metrics = resources.displayMetrics
                // The view's own size is used when it is already laid out, otherwise the screen
                // size; the 1920 by 1080 defaults apply only if both are zero.
                val targetWidth = binding.ivBackground.width.takeIf { it > 0 } ?: metrics.widthPixels
                val targetHeight = binding.ivBackground.height.takeIf { it > 0 } ?: metrics.heightPixels
                // The launch runs on the main thread; only the decode moves to IO, and the result
                // is set back on the main thread after checking that the view still exists.
                backgroundJob = lifecycleScope.launch {
                    val bitmap = withContext(Dispatchers.IO) {
                        AppHelper.drawableResourceToBitmap(
                            requireContext(),
                            id,
                            targetWidth.takeIf { it > 0 } ?: 1920,
                            targetHeight.takeIf { it > 0 } ?: 1080
                        )
                    }
                    if (bitmap != null && _binding != null) {
                        binding.ivBackground.setImageBitmap(bitmap)
                        Log.d(TAG, "Assets background loaded successfully")
                    } else {
                        Log.e(TAG, "Failed to load assets background")
                    }
                }
            } ?: Log.e(TAG, "No matching drawable resource for filename: $fileName")
        } else {
            Log.d(TAG, "Loading non-assets image")
            // Three sources are tried in order, each returning on the first bitmap: a readable
            // file at the path, then app storage looked up by file name, then the whole string
            // parsed as a URI. If all fail, only a log line records it.
            backgroundJob = lifecycleScope.launch {
                try {
                    // Try loading from direct file path first
                    val file = File(backgroundImagePath)
                    Log.d(TAG, "Checking file exists: ${file.absolutePath}, exists: ${file.exists()}, canRead: ${file.canRead()}")

                    if (file.exists() && file.canRead()) {
                        Log.d(TAG, "Loading from direct file path: ${file.absolutePath}")
                        val uri = Uri.fromFile(file)
                        Log.d(TAG, "Created URI: $uri")
                        
                        val bitmap = withContext(Dispatchers.IO) {
                            AppHelper.uriToBitmap(requireContext(), uri)
                        }
                        
                        if (bitmap != null) {
                            withContext(Dispatchers.Main) {
                                if (_binding != null) {
                                    binding.ivBackground.setImageBitmap(bitmap)
                                    Log.d(TAG, "Successfully loaded from file path")
                                }
                            }
                            return@launch
                        } else {
                            Log.e(TAG, "uriToBitmap returned null for URI: $uri")
                        }
                    }

                    // Try loading from app storage using filename
                    Log.d(TAG, "Attempting to load via getLargeTextBackgroundImage with filename: $fileName")
                    // Only the bare file name is passed here, not the full path.
                    val imageURI = AppHelper.getLargeTextBackgroundImage(requireContext(), fileName)

                    if (imageURI == null) {
                        Log.e(TAG, "getLargeTextBackgroundImage returned null for filename: $fileName")
                    } else {
                        Log.d(TAG, "Got URI from getLargeTextBackgroundImage: $imageURI")

                        val bitmap = withContext(Dispatchers.IO) {
                            AppHelper.uriToBitmap(requireContext(), imageURI)
                        }
                        
                        if (bitmap != null) {
                            withContext(Dispatchers.Main) {
                                if (_binding != null) {
                                    binding.ivBackground.setImageBitmap(bitmap)
                                    Log.d(TAG, "Successfully loaded from app storage")
                                }
                            }
                            return@launch
                        } else {
                            Log.e(TAG, "uriToBitmap returned null for app storage URI")
                        }
                    }

                    // Last resort: try parsing as URI directly
                    Log.d(TAG, "Attempting to parse as URI directly")
                    try {
                        // This covers strings that are not file paths, such as content URIs, which
                        // File.exists does not see.
                        val parsedUri = Uri.parse(backgroundImagePath)
                        Log.d(TAG, "Parsed URI: $parsedUri, scheme: ${parsedUri.scheme}")
                        
                        val bitmap = withContext(Dispatchers.IO) {
                            AppHelper.uriToBitmap(requireContext(), parsedUri)
                        }
                        
                        if (bitmap != null) {
                            withContext(Dispatchers.Main) {
                                if (_binding != null) {
                                    binding.ivBackground.setImageBitmap(bitmap)
                                    Log.d(TAG, "Successfully loaded from parsed URI")
                                }
                            }
                            return@launch
                        } else {
                            Log.e(TAG, "uriToBitmap returned null for parsed URI")
                        }
                    } catch (uriEx: Exception) {
                        Log.e(TAG, "Failed to parse as URI: ${uriEx.message}")
                    }

                    Log.e(TAG, "Failed to load background image from any source. Path: $backgroundImagePath, Filename: $fileName")
                } catch (e: Exception) {
                    Log.e(TAG, "Exception while loading image: ${e.message}", e)
                }
            }
        }
    }

    override fun onDestroyView() {
        // Effects are stopped before _binding is cleared because every stop method reads binding.
        // backgroundJob is not cancelled here; its callbacks check _binding before touching the
        // view.
        stopAllAnimationEffects()
        super.onDestroyView()
        _binding = null
    }
}
