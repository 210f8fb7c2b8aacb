package io.github.mivaza.marquee

/** Direction the marquee text runs in, chosen from the locale's script by [Checks.isRtl]. */
internal enum class Orientation {
    LEFT_TO_RIGHT,
    RIGHT_TO_LEFT
}
