package io.github.mivaza.marquee

import android.content.Context
import android.os.Build
import java.util.Locale

internal object Checks {
    /** RTL languages (ISO 639-1). Unknown/LTR languages default to LEFT_TO_RIGHT. */
    private fun getOrientation(locale: Locale): Orientation {
        // Only the language code is compared. Locale reports Hebrew as "iw", so that code is
        // listed.
        return when (locale.language) {
            "iw", "ar", "fa", "ur" -> Orientation.RIGHT_TO_LEFT  // Hebrew, Arabic, Persian, Urdu
            else -> Orientation.LEFT_TO_RIGHT
        }
    }

    /**
     * Primary locale from the platform:
     * - API 24+: first entry of [Configuration.getLocales].
     * - Below API 24: [Configuration.locale].
     */
    private fun getPrimaryLocale(context: Context): Locale {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            context.resources.configuration.locales[0]
        } else {
            @Suppress("DEPRECATION")
            context.resources.configuration.locale
        }
    }

    /**
     * True only when the primary locale's language is one of the four listed codes. Region and
     * script are ignored.
     */
    fun isRtl(context: Context): Boolean {
        return getOrientation(getPrimaryLocale(context)) == Orientation.RIGHT_TO_LEFT
    }
}
