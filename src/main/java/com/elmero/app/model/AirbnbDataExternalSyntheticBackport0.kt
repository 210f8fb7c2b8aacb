package com.elmero.app.model

/* synthetic */ class AirbnbDataExternalSyntheticBackport0 {
}
