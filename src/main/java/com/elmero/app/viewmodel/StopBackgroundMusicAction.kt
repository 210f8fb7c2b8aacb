/*
 * Passes the call straight to the view model's stopBackgroundMusic.
 */
package com.elmero.app.viewmodel

internal class StopBackgroundMusicAction(private val model: MainViewModel) {
    operator fun invoke() = model.stopBackgroundMusic()
}
