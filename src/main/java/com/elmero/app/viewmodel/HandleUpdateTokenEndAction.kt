/*
 * Shows the given token data by replacing the model's display state with a token state whose flag
 * is true.
 */
package com.elmero.app.viewmodel

import com.elmero.app.model.DisplayState
import com.elmero.app.model.TokenData

internal class HandleUpdateTokenEndAction(
    private val model: MainViewModel,
    private val data: TokenData
) {
    operator fun invoke() {
        model._displayState.value = DisplayState.Token(data, true)
    }
}
