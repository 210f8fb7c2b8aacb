/*
 * Stand-in for the BlurView library (package eightbitlab.com.blurview), which is not served here.
 * Written from this app's callers only (the layouts and AppHelper.blurBitmap): a FrameLayout that,
 * before each frame, draws the given root view (without itself) into a bitmap downscaled by
 * DOWNSAMPLE, blurs it with a box blur (three passes, close to a Gaussian) and draws the result as
 * its own background.
 */
package eightbitlab.com.blurview

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout

class BlurView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var blurRoot: ViewGroup? = null
    private var frameClearDrawable: Drawable? = null
    private var blurRadius = DEFAULT_BLUR_RADIUS
    private var blurredBitmap: Bitmap? = null
    private var lastPixels: IntArray? = null
    private var isCapturing = false
    private val paint = Paint(Paint.FILTER_BITMAP_FLAG)
    private val destRect = Rect()
    private val rootLocation = IntArray(2)
    private val ownLocation = IntArray(2)

    private val preDrawListener = ViewTreeObserver.OnPreDrawListener {
        // A new blur is drawn only when what lies behind changed, so a still picture costs one
        // blur and no endless redraw.
        if (updateBlur()) invalidate()
        true
    }

    init {
        setWillNotDraw(false)
    }

    /** Blurs what [root] draws behind this view; a second call replaces the first. */
    fun setupWith(root: ViewGroup): BlurView {
        viewTreeObserver.removeOnPreDrawListener(preDrawListener)
        blurRoot = root
        lastPixels = null
        viewTreeObserver.addOnPreDrawListener(preDrawListener)
        invalidate()
        return this
    }

    /** Drawn under the root view in the captured frame, e.g. the window background. */
    fun setFrameClearDrawable(drawable: Drawable?): BlurView {
        frameClearDrawable = drawable
        return this
    }

    /** Radius in pixels of the full-size view. */
    fun setBlurRadius(radius: Float): BlurView {
        blurRadius = radius
        lastPixels = null
        return this
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (blurRoot != null) {
            viewTreeObserver.removeOnPreDrawListener(preDrawListener)
            viewTreeObserver.addOnPreDrawListener(preDrawListener)
        }
    }

    override fun onDetachedFromWindow() {
        viewTreeObserver.removeOnPreDrawListener(preDrawListener)
        super.onDetachedFromWindow()
    }

    /** Captures and blurs the root; true when the blurred picture changed. */
    private fun updateBlur(): Boolean {
        val root = blurRoot ?: return false
        if (isCapturing || width == 0 || height == 0 || root.width == 0 || root.height == 0) return false

        val scaledWidth = maxOf(1, width / DOWNSAMPLE)
        val scaledHeight = maxOf(1, height / DOWNSAMPLE)
        val bitmap = blurredBitmap?.takeIf { it.width == scaledWidth && it.height == scaledHeight }
            ?: Bitmap.createBitmap(scaledWidth, scaledHeight, Bitmap.Config.ARGB_8888)
        blurredBitmap = bitmap
        bitmap.eraseColor(0)

        root.getLocationInWindow(rootLocation)
        getLocationInWindow(ownLocation)
        val canvas = Canvas(bitmap)
        canvas.scale(scaledWidth.toFloat() / width, scaledHeight.toFloat() / height)
        canvas.translate(
            (rootLocation[0] - ownLocation[0]).toFloat(),
            (rootLocation[1] - ownLocation[1]).toFloat()
        )
        isCapturing = true
        try {
            frameClearDrawable?.let {
                it.setBounds(0, 0, root.width, root.height)
                it.draw(canvas)
            }
            root.draw(canvas)
        } finally {
            isCapturing = false
        }

        val pixels = IntArray(scaledWidth * scaledHeight)
        bitmap.getPixels(pixels, 0, scaledWidth, 0, 0, scaledWidth, scaledHeight)
        val radius = maxOf(1, (blurRadius / DOWNSAMPLE).toInt())
        repeat(BLUR_PASSES) {
            boxBlur(pixels, scaledWidth, scaledHeight, radius, horizontal = true)
            boxBlur(pixels, scaledWidth, scaledHeight, radius, horizontal = false)
        }
        bitmap.setPixels(pixels, 0, scaledWidth, 0, 0, scaledWidth, scaledHeight)

        val changed = !pixels.contentEquals(lastPixels)
        lastPixels = pixels
        return changed
    }

    override fun draw(canvas: Canvas) {
        // While the root is being captured this view is left out, so it never blurs itself.
        if (isCapturing) return
        blurredBitmap?.let {
            destRect.set(0, 0, width, height)
            canvas.drawBitmap(it, null, destRect, paint)
        }
        super.draw(canvas)
    }

    /** One running-sum box blur pass along rows or columns, each channel on its own. */
    private fun boxBlur(pixels: IntArray, w: Int, h: Int, radius: Int, horizontal: Boolean) {
        val lines = if (horizontal) h else w
        val length = if (horizontal) w else h
        val line = IntArray(length)
        val window = radius * 2 + 1
        for (l in 0 until lines) {
            for (i in 0 until length) line[i] = pixels[if (horizontal) l * w + i else i * w + l]
            var a = 0; var r = 0; var g = 0; var b = 0
            for (i in -radius..radius) {
                val p = line[i.coerceIn(0, length - 1)]
                a += p ushr 24; r += (p shr 16) and 0xFF; g += (p shr 8) and 0xFF; b += p and 0xFF
            }
            for (i in 0 until length) {
                pixels[if (horizontal) l * w + i else i * w + l] =
                    ((a / window) shl 24) or ((r / window) shl 16) or ((g / window) shl 8) or (b / window)
                val out = line[(i - radius).coerceIn(0, length - 1)]
                val inp = line[(i + radius + 1).coerceIn(0, length - 1)]
                a += (inp ushr 24) - (out ushr 24)
                r += ((inp shr 16) and 0xFF) - ((out shr 16) and 0xFF)
                g += ((inp shr 8) and 0xFF) - ((out shr 8) and 0xFF)
                b += (inp and 0xFF) - (out and 0xFF)
            }
        }
    }

    private companion object {
        const val DOWNSAMPLE = 4
        const val BLUR_PASSES = 3
        const val DEFAULT_BLUR_RADIUS = 16f
    }
}
