package com.elmero.app

import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner
import org.robolectric.internal.AndroidSandbox
import org.robolectric.internal.bytecode.Sandbox
import java.lang.reflect.Method

/**
 * Robolectric as the app's Android host: it creates the manifest's content providers (Firebase's
 * FirebaseInitProvider among them), as a device does before Application.onCreate, and has the
 * device's keystore (stubs/com/elmero/hoststubs). A default uncaught-exception handler stands in for
 * the platform's, which Crashlytics hands exceptions on to.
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
        super.beforeTest(sandbox, method, bootstrappedMethod)
    }
}
