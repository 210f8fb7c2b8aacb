/*
 * Forwards the token-end event to the view model's viewTokenData.
 */
package com.elmero.app.viewmodel

internal class HandleTokenEndAction(private val model: MainViewModel) {
    operator fun invoke() = model.viewTokenData()
}
