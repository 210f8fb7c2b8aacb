/*
 * Extension helpers that change a view's visibility, wrap a `File` in a file `Uri`, and set a
 * `TextView` typeface from a font name plus bold and italic flags. The font helper first works out
 * the style, then maps the name to a font resource, and applies both together.
 */
package com.elmero.app.utils

import android.content.Context
import android.graphics.Typeface
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.elmero.app.R
import java.io.File

fun View.show() {
    visibility = View.VISIBLE
}

fun View.hide() {
    visibility = View.GONE
}

/**
 * `INVISIBLE` keeps the view's layout space, while `hide` uses `GONE`, which removes it from
 * layout.
 */
fun View.invisible() {
    visibility = View.INVISIBLE
}

fun File.toUri(): Uri {
    return Uri.fromFile(this)
}

fun TextView.applyCustomFont(
    fontFamily: String?,
    isBold: Boolean,
    isItalic: Boolean,
    context: Context
) {
    // Both flags set gives `BOLD_ITALIC`; neither set gives `NORMAL`.
    val style = when {
        isBold && isItalic -> Typeface.BOLD_ITALIC
        isBold -> Typeface.BOLD
        isItalic -> Typeface.ITALIC
        else -> Typeface.NORMAL
    }

    // The name is lowercased before matching, so "Inter" and "INTER" both select `inter_regular`.
    // A null name becomes an empty string and falls through to `else`, which selects
    // `R.font.bold`. "mono" and "monospace" share one resource.
    val fontRes = when (fontFamily?.lowercase() ?: "") {
        "fontone" -> R.font.font_one
        "fonttwo" -> R.font.font_two
        "fontthree" -> R.font.font_three
        "fontfour" -> R.font.font_four
        "fontfive" -> R.font.font_five
        "fontsix" -> R.font.font_six
        "fontseven" -> R.font.font_seven
        "fonteight" -> R.font.font_eight
        "fontnine" -> R.font.font_nine
        "fontten" -> R.font.font_ten
        "fonteleven" -> R.font.font_eleven
        "fonttwelve" -> R.font.font_twelve
        "fontthirteen" -> R.font.font_thirteen
        "fontfourteen" -> R.font.font_fourteen
        "birthday" -> R.font.birthday
        "comingsoon" -> R.font.coming_soon
        "holoregular" -> R.font.holo_regular
        "inter" -> R.font.inter_regular
        "pixel" -> R.font.pixel
        "mono" -> R.font.mono_regular
        "neon" -> R.font.neon
        "serif" -> R.font.serif_regular
        "monospace" -> R.font.mono_regular
        "PoppinsRegular" -> R.font.bold
        "poppinsbold" -> R.font.bold
        else -> R.font.bold
    }

    // The loaded font resource is combined with the style computed above.
    setTypeface(ResourcesCompat.getFont(context, fontRes), style)

}
