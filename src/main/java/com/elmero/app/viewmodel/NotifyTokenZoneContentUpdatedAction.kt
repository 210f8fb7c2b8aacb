/*
 * Passes the call straight to the view model with no logic of its own.
 */
package com.elmero.app.viewmodel

internal class NotifyTokenZoneContentUpdatedAction(private val model: MainViewModel) {
    operator fun invoke() = model.notifyTokenZoneContentUpdated()
}
