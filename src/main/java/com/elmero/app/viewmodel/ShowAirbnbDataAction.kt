/*
 * Switches the model's display state to an Airbnb state that carries the given data.
 */
package com.elmero.app.viewmodel

import com.elmero.app.model.AirbnbData
import com.elmero.app.model.DisplayState

internal class ShowAirbnbDataAction(
    private val model: MainViewModel,
    private val airbnbData: AirbnbData
) {
    operator fun invoke() {
        model._displayState.value = DisplayState.Airbnb(airbnbData)
    }
}
