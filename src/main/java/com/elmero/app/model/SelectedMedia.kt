/*
 * Holds one chosen media entry as a type string and its value string.
 */
package com.elmero.app.model

data class SelectedMedia(
    val mediaType: String,
    val value: String
)
