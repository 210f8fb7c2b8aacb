/*
 * Puts the most recently modified file first by swapping the operands; files with equal timestamps
 * compare as equal.
 */
package com.elmero.app.utils

import java.io.File
import java.util.Comparator

class AllYouTubeUrlsLastModifiedComparator : Comparator<File> {
    override fun compare(a: File, b: File) =
        compareValues(
            b.lastModified(),
            a.lastModified()
        )
}
