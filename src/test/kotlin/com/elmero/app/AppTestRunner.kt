package com.elmero.app

import android.content.res.Resources
import android.util.Log
import androidx.test.platform.app.InstrumentationRegistry
import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.internal.AndroidSandbox
import org.robolectric.internal.bytecode.Sandbox
import org.robolectric.manifest.AndroidManifest
import org.robolectric.shadows.ShadowLog
import org.xmlpull.v1.XmlPullParser
import java.lang.reflect.Method

/**
 * Robolectric as the app's Android host: it grants the manifest's install-time permissions and then
 * creates the manifest's content providers (Firebase's FirebaseInitProvider among them), as a device
 * does before Application.onCreate, binds the app's own services as a device does, and has the
 * device's keystore (stubs/com/elmero/hoststubs). A default uncaught-exception handler stands in for the
 * platform's, which Crashlytics hands exceptions on to.
 */
class AppTestRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
    override fun beforeTest(sandbox: Sandbox, method: FrameworkMethod, bootstrappedMethod: Method) {
        if (Thread.getDefaultUncaughtExceptionHandler() == null) {
            Thread.setDefaultUncaughtExceptionHandler { thread, e -> System.err.println("uncaught in ${thread.name}: $e") }
        }
        val environment = (sandbox as AndroidSandbox).testEnvironment
        environment.javaClass.getMethod("setInstallContentProviders", Boolean::class.javaPrimitiveType)
            .invoke(environment, true)
        sandbox.robolectricClassLoader.loadClass("com.elmero.hoststubs.AndroidKeyStoreProvider")
            .getMethod("install").invoke(null)
        // bindService creates the app's own service and hands over its onBind binder, as a device does
        // (the Analytics SDK binds its AppMeasurementService so); Robolectric's default hands over null
        System.setProperty("robolectric.bindRealServices", "true")
        super.beforeTest(sandbox, method, bootstrappedMethod)
        // lazyApplication=ON (robolectric.properties): the app is not created yet
        val manifest = method.javaClass.getDeclaredMethod("getAppManifest").apply { isAccessible = true }.invoke(method)
        sandbox.robolectricClassLoader.loadClass(Install::class.java.name).getMethod("install", List::class.java)
            .invoke(null, (manifest as AndroidManifest).usedPermissions)
    }
}

/** The package installer's part of the host; runs in the sandbox. */
object Install {
    /** Grants the requested permissions that the platform defines as normal, then creates the app. */
    @JvmStatic
    fun install(requested: List<String>) {
        val automation = InstrumentationRegistry.getInstrumentation().uiAutomation
        // FA's events in the log, as `adb shell setprop log.tag.FA VERBOSE` does before the app starts on a device
        ShadowLog.setLoggable("FA", Log.VERBOSE)
        normalPlatformPermissions().filter { it in requested }.forEach { automation.grantRuntimePermission("com.elmero.app", it) }
        RuntimeEnvironment.getApplication()
    }

    /** The permissions whose base protection level is normal in the platform's own manifest. */
    private fun normalPlatformPermissions(): List<String> {
        val android = "http://schemas.android.com/apk/res/android"
        val parser = Resources.getSystem().assets.openXmlResourceParser("AndroidManifest.xml")
        return buildList {
            while (parser.next() != XmlPullParser.END_DOCUMENT) {
                if (parser.eventType == XmlPullParser.START_TAG && parser.name == "permission" &&
                    parser.getAttributeIntValue(android, "protectionLevel", 0) and 0xf == 0) {
                    add(parser.getAttributeValue(android, "name"))
                }
            }
        }
    }
}
