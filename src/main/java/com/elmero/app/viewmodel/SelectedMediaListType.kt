package com.elmero.app.viewmodel

import com.google.gson.reflect.TypeToken
import com.elmero.app.model.SelectedMedia

/**
 * Subclassing TypeToken keeps the List<SelectedMedia> element type available at runtime for Gson.
 */
class SelectedMediaListType : TypeToken<List<SelectedMedia>>()
