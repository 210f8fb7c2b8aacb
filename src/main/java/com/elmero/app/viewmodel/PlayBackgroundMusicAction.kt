/*
 * Keeps a music list and passes it unchanged to the view model's playBackgroundMusic.
 */
package com.elmero.app.viewmodel

import com.elmero.app.model.MusicData

internal class PlayBackgroundMusicAction(
    private val model: MainViewModel,
    private val musicList: List<MusicData>
) {
    operator fun invoke() = model.playBackgroundMusic(musicList)
}
