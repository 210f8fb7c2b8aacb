/*
 * Subclassing TypeToken keeps List<MusicData> at runtime, so Gson can parse JSON arrays into that
 * list.
 */
package com.elmero.app.utils

import com.google.gson.reflect.TypeToken
import com.elmero.app.model.MusicData

internal class MusicDataListTypeToken : TypeToken<List<MusicData>>()
