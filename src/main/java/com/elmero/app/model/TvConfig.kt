/*
 * Holds one guest flag, which is false unless it is set.
 */
package com.elmero.app.model

data class TvConfig(
    val guest: Boolean = false
)
