/*
 * Shows one piece of content at a time in a single fragment container and keeps that content in
 * step with the display states the view model emits. While the activity is at least STARTED, each
 * new state either updates the fragment already shown (when it is the right type) or replaces it,
 * and also decides whether background music resumes or pauses. The screen orientation is read from
 * secure preferences at creation, may be re-detected from the device, and is applied in init;
 * later ScreenOrientation states change it and save it. Resume and pause start and stop a
 * repeating analytics heartbeat and the music. A long press of centre or enter asks the view model
 * for the reconnect QR code.
 */
package com.elmero.app.view.activity

import android.app.AlertDialog
import android.content.Intent
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_SENSOR
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.KeyEvent
import android.widget.Button
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.media3.common.util.Log
import com.google.firebase.ktx.Firebase
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.elmero.app.R
import com.elmero.app.database.SecureSharedPreference
import com.elmero.app.databinding.ActivityMainBinding
import com.elmero.app.model.AirbnbData
import com.elmero.app.model.CollageData
import com.elmero.app.model.DisplayState
import com.elmero.app.model.LargeTextData
import com.elmero.app.model.ScheduleMediaItem
import com.elmero.app.model.SlideShowData
import com.elmero.app.model.TokenData
import com.elmero.app.utils.AppHelper
import com.elmero.app.utils.BackgroundMusicManager
import com.elmero.app.view.fragment.AirbnbFragment
import com.elmero.app.view.fragment.CollageFragment
import com.elmero.app.view.fragment.DocumentFragment
import com.elmero.app.view.fragment.LargeTextFragment
import com.elmero.app.view.fragment.QRCodeFragment
import com.elmero.app.view.fragment.ScheduleFragment
import com.elmero.app.view.fragment.SingleImageFragment
import com.elmero.app.view.fragment.SingleWebsiteFragment
import com.elmero.app.view.fragment.SingleYoutubeFragment
import com.elmero.app.view.fragment.SlideShowFragment
import com.elmero.app.view.fragment.TokenFragment
import com.elmero.app.view.fragment.VideoPlayerFragment
import com.elmero.app.viewmodel.MainViewModel
import com.elmero.app.viewmodel.MainViewModelFactory
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class MainActivity : BaseActivity() {
    companion object {
        private const val APP_LIVE_EVENT_NAME = "app_live_event"
        /**
         * 15 × 60 × 1000 = 900,000 ms, so the heartbeat event is logged once every 15 minutes
         * while the activity is resumed.
         */
        private const val APP_LIVE_EVENT_INTERVAL_MS = 15 * 60 * 1000L
        /**
         * 4 × 60 × 60 × 1000 = 14,400,000 ms, a four-hour analytics session timeout.
         */
        private const val FIREBASE_SESSION_TIMEOUT_MS = 4 * 60 * 60 * 1000L
        /**
         * Preference key for the orientation string; this class writes "Horizontal", "Vertical",
         * or whatever value a ScreenOrientation state carries.
         */
        private const val PREF_SCREEN_ORIENTATION = "screen_orientation"
        private const val DEFAULT_SCREEN_ORIENTATION = "Horizontal"
    }
    private lateinit var binding: ActivityMainBinding
    /**
     * Created lazily on first access, which happens in init during onCreate; the factory receives
     * both the activity and the application context.
     */
    internal val viewModel: MainViewModel by viewModels {
        MainViewModelFactory(this, applicationContext)
    }
    /**
     * An empty value means unknown, and init then leaves rotation to the sensor. After
     * loadScreenOrientationFromPreferences it stays empty only when the preferences instance is
     * null, because otherwise a missing key falls back to "Horizontal".
     */
    internal var screenOrientation: String = ""
    /**
     * Running heartbeat coroutine; null while stopped, so startAppLiveEvent can tell whether one
     * is already running.
     */
    private var appLiveEventJob: Job? = null
    private lateinit var firebaseAnalytics: FirebaseAnalytics
    /**
     * Ensures showReconnectQrCode runs once per hold of a reconnect key. It is reset on the first
     * down event and on key up.
     */
    private var isReconnectLongPressHandled = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Must be assigned before logTvAppStarted and before onResume, because both use it.
        firebaseAnalytics = Firebase.analytics
        firebaseAnalytics.setAnalyticsCollectionEnabled(true)
        firebaseAnalytics.setSessionTimeoutDuration(FIREBASE_SESSION_TIMEOUT_MS)
        logTvAppStarted()
        // Must run before init, which applies screenOrientation.
        loadScreenOrientationFromPreferences()

        // Detect orientation from the device when none or the default one is saved
        val prefs = SecureSharedPreference(this).getInstance(this)
        // Reads again with a null default so that a missing key can be told apart from a stored
        // value. Both a missing key and "Horizontal" lead to detection. For example, a device held
        // in portrait with "Horizontal" saved becomes "Vertical", and that value is written back.
        val savedOrientation = prefs?.getString(PREF_SCREEN_ORIENTATION, null)
        if (savedOrientation.isNullOrEmpty() || savedOrientation == DEFAULT_SCREEN_ORIENTATION) {
            detectAndSetOrientation()
        }
        // Runs after the orientation is settled, so init applies the final value.
        init()
    }

    override fun onResume() {
        super.onResume()
        // Music is kept paused while YouTube content is showing, in line with
        // updateBackgroundMusicForDisplayState pausing it for YouTube states.
        if (!isShowingYouTubeContent()) {
            BackgroundMusicManager.resume()
        }
        firebaseAnalytics.logEvent("tv_app_foreground", null)
        // Safe to call on every resume, because startAppLiveEvent returns early while a job is
        // active; onPause cancels the job.
        startAppLiveEvent()
    }

    override fun onPause() {
        super.onPause()
        BackgroundMusicManager.pause()
        firebaseAnalytics.logEvent("tv_app_background", null)
        stopAppLiveEvent()
    }

    private fun isShowingYouTubeContent(): Boolean {
        val currentFragment =
            supportFragmentManager.findFragmentById(R.id.fragmentContainer)
        // Checks the fragment as well as the state, because states such as Empty or CollageLoading
        // leave the YouTube fragment on screen while the state value has changed.
        return viewModel.displayState.value is DisplayState.YouTubeUrl ||
                currentFragment is SingleYoutubeFragment
    }

    private fun logTvAppStarted() {
        val bundle = Bundle().apply {
            putString("device_type", "android_tv")
            putLong("start_time", System.currentTimeMillis())
        }
        firebaseAnalytics.logEvent("tv_app_started", bundle)
    }

    private fun detectAndSetOrientation() {
        // Uses the current configuration, so the result depends on how the device is positioned or
        // set up at launch.
        val isCurrentlyPortrait = resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT
        screenOrientation = if (isCurrentlyPortrait) "Vertical" else "Horizontal"
        // The sensor variants allow both directions of the chosen axis, portrait or landscape.
        requestedOrientation = if (isCurrentlyPortrait) SCREEN_ORIENTATION_SENSOR_PORTRAIT
        else SCREEN_ORIENTATION_SENSOR_LANDSCAPE
        // Persisted, so the next launch reads this value.
        saveScreenOrientationToPreferences(screenOrientation)
    }

    /**
     * Set orientation manually (called when a ScreenOrientation display state arrives)
     */
    fun setOrientation(isPortrait: Boolean) {
        // Only the axis is fixed; the sensor still chooses between the two directions on that
        // axis.
        requestedOrientation = if(isPortrait) SCREEN_ORIENTATION_SENSOR_PORTRAIT else SCREEN_ORIENTATION_SENSOR_LANDSCAPE
    }

    private fun init() {
        // "Horizontal" gives landscape, any other non-empty value (such as "Vertical") gives
        // portrait, and an empty value lets the sensor pick any rotation.
        if (screenOrientation.isNotEmpty()) {
            if (screenOrientation == DEFAULT_SCREEN_ORIENTATION) setOrientation(false)
            else setOrientation(true)
        } else {
            requestedOrientation = SCREEN_ORIENTATION_SENSOR
        }
        AppHelper.enableFullScreen(this)
        // The collector is registered before initContent triggers content loading; collection
        // itself begins once the lifecycle reaches STARTED.
        initViewModelObserver()
        viewModel.initContent()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            AppHelper.STORAGE_PERMISSION_REQUEST_CODE -> {
                // An empty result array, which a cancelled request produces, counts as not
                // granted, just like any single denial.
                val granted = grantResults.isNotEmpty() &&
                        grantResults.all { it == PackageManager.PERMISSION_GRANTED }

                if (!granted) {
                    showStoragePermissionRequiredPopup()
                }
            }
        }
    }

    private fun showStoragePermissionRequiredPopup() {
        val dialogView = layoutInflater.inflate(
            R.layout.dialog_storage_permission_required,
            null
        )

        // Not cancelable, so the dialog only closes through the grant button.
        val permissionDialog = AlertDialog.Builder(this)
            .setView(dialogView)
            .setCancelable(false)
            .create()

        dialogView.findViewById<Button>(R.id.btnGrantPermission).setOnClickListener {
            // When the system will no longer show the prompt, the user is sent to app settings;
            // otherwise the permission request is repeated.
            if (isStoragePermissionPermanentlyDenied()) {
                openAppSettings()
            } else {
                AppHelper.checkStoragePermission(this)
            }
            permissionDialog.dismiss()
        }

        permissionDialog.show()
    }

    private fun isStoragePermissionPermanentlyDenied(): Boolean {
        // True if any required permission is still denied and the system would show no rationale
        // for it, which after a denial means the prompt is suppressed.
        return AppHelper.requiredStoragePermissions.any { permission ->
            checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED &&
                    !shouldShowRequestPermissionRationale(permission)
        }
    }

    private fun openAppSettings() {
        val intent = Intent(
            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
            Uri.fromParts("package", packageName, null)
        )
        // Starts the settings screen in a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
    }

    override fun onKeyLongPress(keyCode: Int, event: KeyEvent?): Boolean {
        return when (keyCode) {
            KeyEvent.KEYCODE_DPAD_CENTER,
            KeyEvent.KEYCODE_ENTER,
            KeyEvent.KEYCODE_NUMPAD_ENTER -> {
                // Sets the same flag that onKeyDown checks, so the onKeyDown long-press branch
                // does not also fire for this hold.
                isReconnectLongPressHandled = true
                viewModel.showReconnectQrCode()
                true
            }

            else -> super.onKeyLongPress(keyCode, event)
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode.isReconnectKey()) {
            // The first down event of a press calls startTracking, which the framework needs in
            // order to report a long press. It also clears the flag for the new hold.
            if (event.repeatCount == 0) {
                event.startTracking()
                isReconnectLongPressHandled = false
            }

            // Later repeat events arrive while the key is held. Once the framework marks one as a
            // long press, the QR code is requested a single time and the event is consumed.
            if (event.isLongPress && !isReconnectLongPressHandled) {
                isReconnectLongPressHandled = true
                viewModel.showReconnectQrCode()
                return true
            }
        }

        return super.onKeyDown(keyCode, event)
    }

    override fun onKeyUp(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode.isReconnectKey()) {
            // Releasing the key ends the hold, so the next press can trigger the reconnect QR code
            // again.
            isReconnectLongPressHandled = false
        }

        return super.onKeyUp(keyCode, event)
    }

    private fun Int.isReconnectKey(): Boolean {
        return this == KeyEvent.KEYCODE_DPAD_CENTER ||
                this == KeyEvent.KEYCODE_ENTER ||
                this == KeyEvent.KEYCODE_NUMPAD_ENTER
    }

    private fun initViewModelObserver() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Collection runs only while STARTED and restarts each time the activity returns
                // to STARTED, so the latest state is handled again after resume.
                viewModel.displayState.collectLatest { state ->
                    updateBackgroundMusicForDisplayState(state)
                    when (state) {
                        is DisplayState.QRCode -> {
                            showQRCodeFragment(state.qrCodeBitmap)
                        }

                        is DisplayState.ScreenOrientation -> {
                            // Check if orientation changed
                            if (state.value != screenOrientation) {
                                screenOrientation = state.value
                                saveScreenOrientationToPreferences(screenOrientation)

                                // Apply orientation
                                if (screenOrientation == "Horizontal") setOrientation(false)
                                else setOrientation(true)
                            }
                        }

                        is DisplayState.Image -> {
                            // Check if SingleImageFragment is already shown
                            val currentFragment = supportFragmentManager.findFragmentById(R.id.fragmentContainer)
                            // Updating the fragment in place avoids rebuilding it when only the
                            // image changes.
                            if (currentFragment is SingleImageFragment) {
                                // Update existing fragment image
                                currentFragment.updateImage(state.uri)
                            } else {
                                // Show single image view for first time
                                showSingleImageFragment(state.uri)
                            }
                        }

                        is DisplayState.Video -> {
                            // Always replaces the fragment, even when a video fragment is already
                            // shown.
                            showSingleVideoFragment(state.uri, state.isLoopVideo)
                        }

                        is DisplayState.SlideShow -> {
                            val currentFragment = supportFragmentManager.findFragmentById(R.id.fragmentContainer)
                            if (currentFragment is SlideShowFragment) {
                                currentFragment.updateSlideShowData(state.images, state.slideShowData)
                            } else {
                                showSlideShowFragment(state.images, state.slideShowData)
                            }
                        }

                        is DisplayState.CollageLoading -> Unit
                        is DisplayState.Collage -> {
                            // Always builds a new collage fragment, with no in-place update.
                            showCollageFragment(state.collageData)
                        }

                        is DisplayState.ScheduleMediaSequence -> {
                            val currentFragment = supportFragmentManager.findFragmentById(R.id.fragmentContainer)

                            // An existing schedule fragment is given the new sequence, duration
                            // and id instead of being recreated.
                            if (currentFragment is ScheduleFragment) {
                                currentFragment.updateMediaSequence(
                                    state.mediaItems,
                                    state.imageChangeDuration,
                                    state.scheduleId
                                )
                            } else {
                                showScheduleFragment(
                                    state.mediaItems,
                                    state.imageChangeDuration,
                                    state.scheduleId
                                )
                            }
                        }

                        is DisplayState.Document -> {

                            val currentFragment =
                                supportFragmentManager.findFragmentById(R.id.fragmentContainer)

                            if (currentFragment is DocumentFragment) {
                                currentFragment.updateDocument(state.uri)
                            } else {
                                showDocumentFragment(state.uri)
                            }
                        }

                        is DisplayState.YouTubeUrl -> {
                            val currentFragment = supportFragmentManager.findFragmentById(R.id.fragmentContainer)
                            if (currentFragment is SingleYoutubeFragment) {
                                currentFragment.updateYouTubeVideo(state.url)
                            } else {
                                showSingleYoutubeFragment(state.url)
                            }
                        }

                        is DisplayState.WebsiteUrl -> {
                            val currentFragment = supportFragmentManager.findFragmentById(R.id.fragmentContainer)
                            if (currentFragment is SingleWebsiteFragment) {
                                currentFragment.updateWebsite(state.url)
                            } else {
                                showSingleWebsiteFragment(state.url)
                            }
                        }

                        is DisplayState.Airbnb -> {
                            // Always replaces the fragment, even when an Airbnb fragment is shown.
                            showAirbnbFragment(state.airbnbData)
                        }

                        is DisplayState.LargeText -> {
                            val currentFragment = supportFragmentManager.findFragmentById(R.id.fragmentContainer)

                            if (currentFragment is LargeTextFragment) {
                                Log.e("LARGE TEXT", "Update")
                                currentFragment.updateLargeTextData(state.largeTextData)
                            } else {
                                Log.e("LARGE TEXT", "Show")
                                showLargeTextFragment(state.largeTextData)
                            }
                        }

                        is DisplayState.Token -> {
                            // Update the shown token view or show a new one
                            if (state.isUpdate) {
                                // Update states go through showUpdateTokenFragment, which falls
                                // back to a new fragment if no token fragment is shown.
                                showUpdateTokenFragment(state.tokenData, state.refreshZoneContentOnly)
                            } else {
                                showTokenFragment(state.tokenData)
                            }
                        }

                        DisplayState.Empty -> {
                            // Nothing to show for the empty state
                        }
                    }
                }
            }
        }
    }

    /**
     * YouTube pauses the music. ScreenOrientation, CollageLoading and Empty leave it as it is.
     * Every other state resumes it; for example, Image after YouTube resumes the music, while
     * Empty after YouTube keeps it paused.
     */
    internal fun updateBackgroundMusicForDisplayState(state: DisplayState) {
        when (state) {
            is DisplayState.YouTubeUrl -> BackgroundMusicManager.pause()
            is DisplayState.ScreenOrientation,
            is DisplayState.CollageLoading,
            DisplayState.Empty -> Unit
            else -> BackgroundMusicManager.resume()
        }
    }

    private fun startAppLiveEvent() {
        // Prevents a second loop when onResume runs again while the first loop is still active.
        if (appLiveEventJob?.isActive == true) return

        appLiveEventJob = lifecycleScope.launch {
            // Logs once immediately and then every 900,000 ms. Cancelling the job ends the loop at
            // the delay, and lifecycleScope also ends it when the activity is destroyed.
            while (isActive) {
                val params = Bundle().apply {
                    putString("app_status", "active")
                    putLong("event_time_ms", System.currentTimeMillis())
                }

                firebaseAnalytics.logEvent(APP_LIVE_EVENT_NAME, params)
                delay(APP_LIVE_EVENT_INTERVAL_MS)
            }
        }
    }

    private fun stopAppLiveEvent() {
        appLiveEventJob?.cancel()
        appLiveEventJob = null
    }

    internal fun showQRCodeFragment(qrCodeBitmap: Bitmap) {
        val currentFragment = supportFragmentManager.findFragmentById(R.id.fragmentContainer)
        // Reuses a visible QR fragment and only swaps its bitmap.
        if (currentFragment is QRCodeFragment) {
            currentFragment.setQRCode(qrCodeBitmap)
        } else {
            val fragment = QRCodeFragment.newInstance(qrCodeBitmap)
            // commitAllowingStateLoss does not throw if the activity state has already been saved;
            // a change made at that point may not survive a state restore.
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragmentContainer, fragment)
                .commitAllowingStateLoss()
        }
    }

    internal fun showSingleImageFragment(uri: Uri) {
        val fragment = SingleImageFragment.newInstance(uri)
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragmentContainer, fragment)
            .commitAllowingStateLoss()
    }

    internal fun showSingleVideoFragment(uri: Uri, isLoopVideo: Boolean = false) {
        // The video starts muted when background music is playing at the moment the fragment is
        // created.
        val isMute = BackgroundMusicManager.isPlaying()
        val fragment = VideoPlayerFragment.newInstance(uri, isLoopVideo, isMute)
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragmentContainer, fragment)
            .commitAllowingStateLoss()
    }

    internal fun showSingleWebsiteFragment(websiteUrl: String) {
        val fragment = SingleWebsiteFragment.newInstance(websiteUrl)
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragmentContainer, fragment)
            .commitAllowingStateLoss()
    }

    internal fun showSingleYoutubeFragment(videoUrl: String) {
        val fragment = SingleYoutubeFragment.newInstance(videoUrl)
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragmentContainer, fragment)
            .commitAllowingStateLoss()
    }

    /**
     * Load screen orientation from SharedPreferences once
     */
    private fun loadScreenOrientationFromPreferences() {
        val prefs = SecureSharedPreference(this).getInstance(this)
        prefs?.let {
            // Falls back to "Horizontal" both when the key is missing and when a null value comes
            // back; a null preferences instance leaves screenOrientation unchanged.
            screenOrientation = it.getString(PREF_SCREEN_ORIENTATION, DEFAULT_SCREEN_ORIENTATION) ?: DEFAULT_SCREEN_ORIENTATION
        }
    }

    internal fun saveScreenOrientationToPreferences(orientation: String) {
        val prefs = SecureSharedPreference(this).getInstance(this)
        // apply() writes asynchronously; if the preferences instance is null, nothing is saved.
        prefs?.edit()?.putString(PREF_SCREEN_ORIENTATION, orientation)?.apply()
    }

    internal fun showDocumentFragment(uri: Uri) {
        val fragment = DocumentFragment.newInstance(uri)

        supportFragmentManager.beginTransaction()
            .replace(R.id.fragmentContainer, fragment)
            .commitAllowingStateLoss()
    }

    internal fun showSlideShowFragment(images: List<Uri>, slideShowData: SlideShowData?) {
        val fragment = SlideShowFragment.newInstance(images, slideShowData)
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragmentContainer, fragment)
            .commitAllowingStateLoss()
    }


    internal fun showCollageFragment(collageData: CollageData) {
        val fragment = CollageFragment.newInstance(collageData)
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragmentContainer, fragment)
            .commitAllowingStateLoss()
    }

    internal fun showScheduleFragment(mediaItems: List<ScheduleMediaItem>, imageChangeDuration: Long, scheduleId: Int) {
        val fragment = ScheduleFragment.newInstance(mediaItems, imageChangeDuration, scheduleId)
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragmentContainer, fragment)
            .commitAllowingStateLoss()
    }


    internal fun showAirbnbFragment(airbnbData: AirbnbData) {
        val fragment = AirbnbFragment.newInstance(airbnbData)
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragmentContainer, fragment)
            .commitAllowingStateLoss()
    }

    internal fun showLargeTextFragment(data: LargeTextData) {
        val fragment = LargeTextFragment.newInstance(data)
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragmentContainer, fragment)
            .commitAllowingStateLoss()
    }

    internal fun showTokenFragment(tokenData: TokenData) {
        val fragment = TokenFragment.newInstance(tokenData)
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragmentContainer, fragment)
            .commitAllowingStateLoss()
    }

    internal fun showUpdateTokenFragment(tokenData: TokenData, refreshZoneContentOnly: Boolean = false) {
        val currentFragment = supportFragmentManager.findFragmentById(R.id.fragmentContainer)
        // When a token fragment is shown, refreshZoneContentOnly true ignores tokenData and only
        // refreshes zones; false passes the new data. With no token fragment, a new one is built
        // from tokenData whatever the flag is.
        if (currentFragment is TokenFragment) {
            if (refreshZoneContentOnly) {
                currentFragment.refreshZoneContent()
            } else {
                currentFragment.updateTokenData(tokenData)
            }
        } else {
            showTokenFragment(tokenData)
        }
    }
}
