/*
 * Plays an embedded web design full screen in a WebView and restarts it on a fixed timer. onCreate
 * sets up cookies and WebView settings, then loads the content in one of two ways: as a generated
 * HTML page that wraps the URL in an iframe, or as the URL itself. It then starts a main-thread
 * Handler loop that fires every loopIntervalMs. In iframe mode each tick calls the page's
 * restartCanvaEmbed function; in direct mode it reloads the URL with a fresh cache-busting
 * parameter, and a JavaScript helper that rewinds ended videos is injected after each page load. A
 * delayed synthetic center tap is attempted at most once, and onDestroy clears all pending
 * callbacks before destroying the WebView.
 */
package com.elmero.app.view.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.addCallback
import com.elmero.app.databinding.ActivityTestVideoBinding

/**
 * Canva video player for digital signage.
 *
 * Behavior:
 * - Every `video_duration_seconds` (default 25, minimum 3), reloads from beginning
 * - Optional one-time center tap after page load in case autoplay needs a user gesture
 */
class TestVideoActivity : BaseActivity() {

    private lateinit var mBinding: ActivityTestVideoBinding
    /**
     * Bound to the main looper, so posted work touches the WebView on the UI thread. It is shared
     * by the loop timer and the tap delay, so removeCallbacksAndMessages(null) in onDestroy
     * cancels both.
     */
    private val handler = Handler(Looper.getMainLooper())

    private var loopGeneration = 0
    /**
     * Reposts itself after each run, so once started it fires every loopIntervalMs until removed.
     * With the 25 s default, the first restart comes 25 s after onCreate.
     */
    private val iframeLoopRunnable = object : Runnable {
        override fun run() {
            reloadEmbedPlayback()
            handler.postDelayed(this, loopIntervalMs)
        }
    }
    /**
     * Reset only in loadCanvaContent, so only one tap is sent even though onPageFinished schedules
     * a kick after every load, including each direct-mode reload.
     */
    private var tapAttempted = false

    /**
     * A missing or blank extra falls back to DEFAULT_EMBED_SRC, and either value then passes
     * through normalizeEmbedUrl.
     */
    private val embedSrc: String by lazy {
        val fromParam = intent.getStringExtra(EXTRA_CANVA_EMBED_URL)
        val raw = if (fromParam.isNullOrBlank()) DEFAULT_EMBED_SRC else fromParam
        normalizeEmbedUrl(raw)
    }
    private val useIframeWrapper: Boolean by lazy {
        intent.getBooleanExtra(EXTRA_USE_IFRAME_EMBED, true)
    }
    private val loopIntervalMs: Long by lazy {
        // Values below 3 are raised to 3 before converting to milliseconds: 25 gives 25000 ms,
        // while 1 or any negative value gives 3000 ms.
        val sec = intent.getLongExtra(EXTRA_VIDEO_DURATION_SECONDS, DEFAULT_VIDEO_DURATION_SECONDS)
        sec.coerceAtLeast(3L) * 1000L // minimum 3s
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityTestVideoBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        hideSystemUI()

        val cookieManager = CookieManager.getInstance()
        cookieManager.setAcceptCookie(true)
        // Third-party cookie acceptance is set per WebView, so this needs the inflated view
        // instance.
        cookieManager.setAcceptThirdPartyCookies(mBinding.webView, true)

        mBinding.webView.settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
            // Lets media start without a user gesture; the synthetic tap is a second attempt if
            // the page still waits for one.
            mediaPlaybackRequiresUserGesture = false
            cacheMode = WebSettings.LOAD_DEFAULT
            loadWithOverviewMode = true
            useWideViewPort = true
            builtInZoomControls = false
            displayZoomControls = false
            mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
        }
        mBinding.webView.webChromeClient = WebChromeClient()

        mBinding.webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // Runs after every finished load, but simulateCenterTapIfNeeded acts only on the
                // first call.
                scheduleAutoplayKick()
                // Helpers are injected only in direct mode and only when the loaded URL contains
                // "canva.com". In iframe mode, the wrapper page defines restartCanvaEmbed instead.
                if (!useIframeWrapper && url != null && url.contains("canva.com")) {
                    injectDirectEmbedLoopHelpers()
                }
            }
        }

        // Content is requested before the timer starts, so the first tick comes one full interval
        // after the initial load.
        loadCanvaContent()
        startLoopTimer()

        // Back navigates within the WebView history first and finishes the activity only when
        // there is nothing left to go back to.
        onBackPressedDispatcher.addCallback(this) {
            if (mBinding.webView.canGoBack()) {
                mBinding.webView.goBack()
            } else {
                @Suppress("DEPRECATION")
                finish()
            }
        }
    }

    private fun loadCanvaContent() {
        tapAttempted = false
        if (useIframeWrapper) {
            val html = buildEmbedHtml(embedSrc)
            // The generated markup is given CANVA_BASE_URL as its base URL, so relative references
            // and the page origin resolve against that site.
            mBinding.webView.loadDataWithBaseURL(CANVA_BASE_URL, html, "text/html", "UTF-8", null)
        } else {
            // Direct URL — add periodic loop/replay JS when page loads
            mBinding.webView.loadUrl(embedSrc)
        }
    }

    private fun startLoopTimer() {
        // Removes any pending run first, so calling this twice never leaves two self-reposting
        // loops.
        stopLoopTimer()
        loopGeneration++
        handler.postDelayed(iframeLoopRunnable, loopIntervalMs)
    }

    private fun stopLoopTimer() {
        loopGeneration++
        handler.removeCallbacks(iframeLoopRunnable)
    }

    /**
     * In iframe mode only the iframe's src changes, so the wrapper page and its script stay
     * loaded; the typeof check turns the call into a no-op until restartCanvaEmbed exists. In
     * direct mode the whole page reloads, which triggers onPageFinished and a fresh helper
     * injection.
     */
    private fun reloadEmbedPlayback() {
        if (useIframeWrapper) {
            mBinding.webView.evaluateJavascript(
                "if (typeof restartCanvaEmbed === 'function') restartCanvaEmbed();",
                null
            )
        } else {
            // bustCache replaces the single _reload value rather than appending another one on
            // each tick.
            mBinding.webView.loadUrl(bustCache(embedSrc))
        }
    }

    /**
     * The injected script sets loop and removes controls on every video. Once a second, it rewinds
     * and plays any video that has ended or is within 0.3 s of its end. Its ended listeners reach
     * only videos present at injection time; the interval also covers videos added later.
     */
    private fun injectDirectEmbedLoopHelpers() {
        // A window flag stops repeated injection into the same page from adding more intervals. A
        // reload creates a fresh window, so the script runs again.
        mBinding.webView.evaluateJavascript(DIRECT_EMBED_LOOP_JS, null)
    }

    /** One-time center tap if Canva needs gesture to start playback. */
    private fun scheduleAutoplayKick() {
        handler.postDelayed({ simulateCenterTapIfNeeded() }, 800)
    }

    private fun simulateCenterTapIfNeeded() {
        if (tapAttempted) return
        tapAttempted = true
        // Posting to the view defers reading its size until pending layout is done. A zero width
        // or height skips the tap, yet tapAttempted stays true, so no retry follows.
        mBinding.webView.post {
            val wv = mBinding.webView
            val x = wv.width / 2f
            val y = wv.height / 2f
            if (x <= 0f || y <= 0f) return@post
            val down = System.currentTimeMillis()
            wv.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0))
            wv.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, x, y, 0))
        }
    }

    private fun hideSystemUI() {
        // Sticky immersive mode hides the status and navigation bars and lets them reappear only
        // briefly after a swipe.
        @Suppress("DEPRECATION")
        window.decorView.systemUiVisibility = (
            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
            or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            or View.SYSTEM_UI_FLAG_FULLSCREEN
            )
    }

    override fun onDestroy() {
        stopLoopTimer()
        // Also drops a pending autoplay tap that would otherwise run against the destroyed
        // WebView.
        handler.removeCallbacksAndMessages(null)
        mBinding.webView.destroy()
        super.onDestroy()
    }

    companion object {
        /** Embed URL used when no [EXTRA_CANVA_EMBED_URL] is given. */
        private const val DEFAULT_EMBED_SRC =
            "https://www.canva.com/design/DAHLTVN6GNo/9cjHk4j4mMk8dT771sotig/watch?embed&autoplay=1&loop=1"

        const val EXTRA_CANVA_EMBED_URL = "canva_embed_url"
        const val EXTRA_VIDEO_DURATION_SECONDS = "video_duration_seconds"
        /** Set true to wrap URL in iframe instead of loading directly. */
        const val EXTRA_USE_IFRAME_EMBED = "use_iframe_embed"

        /** Fallback loop interval if [EXTRA_VIDEO_DURATION_SECONDS] is missing. */
        private const val DEFAULT_VIDEO_DURATION_SECONDS = 25L

        private const val CANVA_BASE_URL = "https://www.canva.com/"

        /** Direct URL mode (no iframe): replay every video from 0 on end + interval. */
        private val DIRECT_EMBED_LOOP_JS = """
(function() {
    if (window.__canvaDirectLoopReady) return;
    window.__canvaDirectLoopReady = true;

    function replayVideos() {
        document.querySelectorAll('video').forEach(function(v) {
            v.loop = true;
            v.removeAttribute('controls');
            v.controls = false;
            if (v.ended || (v.duration > 0 && v.currentTime >= v.duration - 0.3)) {
                try { v.currentTime = 0; } catch (e) {}
                v.play().catch(function() {});
            }
        });
    }

    document.querySelectorAll('video').forEach(function(v) {
        v.addEventListener('ended', replayVideos);
    });

    setInterval(replayVideos, 1000);
})();
""".trimIndent()

        /**
         * A null embedUrl leaves its extra absent, so embedSrc falls back to the default; duration
         * and mode are always written.
         */
        fun intent(
            context: Context,
            embedUrl: String? = null,
            videoDurationSeconds: Long = DEFAULT_VIDEO_DURATION_SECONDS,
            useIframeEmbed: Boolean = true
        ): Intent =
            Intent(context, TestVideoActivity::class.java).apply {
                embedUrl?.let { putExtra(EXTRA_CANVA_EMBED_URL, it) }
                putExtra(EXTRA_VIDEO_DURATION_SECONDS, videoDurationSeconds)
                putExtra(EXTRA_USE_IFRAME_EMBED, useIframeEmbed)
            }

        fun normalizeEmbedUrl(url: String): String {
            var u = url.trim()
            if (!u.contains("embed")) {
                u += if (u.contains('?')) "&embed" else "?embed"
            }
            if (!u.contains("autoplay=1")) {
                u += if (u.contains('?')) "&autoplay=1" else "?autoplay=1"
            }
            if (!u.contains("loop=1")) {
                u += "&loop=1"
            }
            return u
        }

        private fun bustCache(url: String): String {
            // substringBefore returns the whole string when the marker is absent, so both
            // "x?embed&_reload=111" and "x?embed" become "x?embed&_reload=<now>".
            val base = url.substringBefore("&_reload=")
            return "$base&_reload=${System.currentTimeMillis()}"
        }

        /**
         * The src is escaped separately for two contexts: as an HTML attribute for the iframe tag,
         * and as a quoted JavaScript literal for restartCanvaEmbed. That function adds "&" or "?"
         * before _reload depending on whether the URL already has a query.
         */
        private fun buildEmbedHtml(iframeSrc: String): String {
            // The ampersand is replaced first so the "&quot;" added next is not escaped a second
            // time.
            val escapedSrc = iframeSrc
                .replace("&", "&amp;")
                .replace("\"", "&quot;")
            val jsSrc = escapeForJs(iframeSrc)
            return """
                <!DOCTYPE html>
                <html>
                <head>
                  <meta charset="utf-8">
                  <meta name="viewport" content="width=device-width, initial-scale=1.0, maximum-scale=1.0">
                  <style>
                    * { margin: 0; padding: 0; box-sizing: border-box; }
                    html, body {
                      width: 100%;
                      height: 100%;
                      overflow: hidden;
                      background: #000;
                    }
                    .canva-embed-wrapper {
                      position: fixed;
                      top: 0;
                      left: 0;
                      width: 100%;
                      height: 100%;
                      overflow: hidden;
                    }
                    .canva-embed-wrapper iframe {
                      position: absolute;
                      width: 100%;
                      height: 100%;
                      top: 0;
                      left: 0;
                      border: none;
                    }
                  </style>
                </head>
                <body>
                  <div class="canva-embed-wrapper">
                    <iframe
                      id="canva-embed"
                      src="$escapedSrc"
                      allowfullscreen="allowfullscreen"
                      allow="autoplay; fullscreen; encrypted-media"
                    ></iframe>
                  </div>
                  <script>
                    (function() {
                      var embedSrc = $jsSrc;

                      window.restartCanvaEmbed = function() {
                        var frame = document.getElementById('canva-embed');
                        if (!frame) return;
                        var url = embedSrc + (embedSrc.indexOf('?') >= 0 ? '&' : '?')
                          + '_reload=' + Date.now();
                        frame.src = url;
                      };
                    })();
                  </script>
                </body>
                </html>
            """.trimIndent()
        }

        /**
         * Backslashes are doubled before quotes are escaped, so the backslash added for a quote is
         * not doubled itself: a'b becomes 'a\'b'.
         */
        private fun escapeForJs(s: String): String =
            "'" + s.replace("\\", "\\\\").replace("'", "\\'") + "'"
    }
}
