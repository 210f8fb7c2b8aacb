package com.elmero.app.view.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.elmero.app.utils.AppHelper

/**
 * Base of the app's activities. It asks for the storage permission on creation when any of it is
 * missing; the answer arrives in the subclass's onRequestPermissionsResult with request code 1001.
 */
abstract class BaseActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppHelper.checkStoragePermission(this)
    }
}
