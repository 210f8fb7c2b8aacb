/*
 * Sorts files by name, ascending and case-sensitive, so "B.jpg" comes before "a.jpg".
 */
package com.elmero.app.utils

import java.io.File
import java.util.Comparator

class ScheduleImagesNameComparator : Comparator<File> {
    override fun compare(a: File, b: File) = compareValues(a.name, b.name)
}
