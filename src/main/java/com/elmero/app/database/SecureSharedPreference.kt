/*
 * Wraps an encrypted SharedPreferences file with lazy creation and typed read and write helpers.
 * getInstance builds the store once per object and deletes and recreates the file if opening it
 * fails. The extension operators then write through apply and read by reified type.
 */
package com.elmero.app.database

import android.content.Context
import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import java.io.IOException
import java.security.GeneralSecurityException

class SecureSharedPreference(context: Context) {

    /**
     * Cached per object, not shared between instances, so each SecureSharedPreference opens its
     * own handle.
     */
    private var instance: SharedPreferences? = null

    fun getInstance(context: Context): SharedPreferences {

        if (instance == null) {
            val appContext = context.applicationContext
            // On a GeneralSecurityException or IOException the existing file is deleted, so its
            // stored values are lost; a second failure during recovery propagates to the caller.
            instance = try {
                createEncryptedPrefs(appContext)
            } catch (e: GeneralSecurityException) {
                // Encrypted store unreadable — recover by deleting and recreating
                recoverEncryptedPrefs(appContext)
            } catch (e: IOException) {
                recoverEncryptedPrefs(appContext)
            }
        }

        return instance!!
    }

    private fun createEncryptedPrefs(context: Context): SharedPreferences {
        val masterKey = MasterKey.Builder(context)
            .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
            .build()

        return EncryptedSharedPreferences.create(
            context,
            "com.elmero.app",
            masterKey,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )
    }

    private fun recoverEncryptedPrefs(context: Context): SharedPreferences {
        // The name must match the one in createEncryptedPrefs so that the recreated store takes
        // the place of the unreadable one.
        context.deleteSharedPreferences("com.elmero.app")
        return createEncryptedPrefs(context)
    }

    private inline fun SharedPreferences.edit(operation: (SharedPreferences.Editor) -> Unit) {
        val editor = edit()
        operation(editor)
        // apply updates the in-memory values at once and writes to disk asynchronously.
        editor.apply()
    }

    operator fun SharedPreferences.set(key: String, value: Any?) {
        // A null value matches String? and goes to putString; any other type, such as Double,
        // throws.
        when (value) {
            is String? -> edit { it.putString(key, value) }
            is Int -> edit { it.putInt(key, value) }
            is Boolean -> edit { it.putBoolean(key, value) }
            is Float -> edit { it.putFloat(key, value) }
            is Long -> edit { it.putLong(key, value) }
            else -> throw UnsupportedOperationException("Not yet implemented")
        }
    }

    fun SharedPreferences.remove(key: String) = edit { it.remove(key) }

    inline operator fun <reified T : Any> SharedPreferences.get(key: String, defaultValue: T? = null): T? {
        // When defaultValue is null, primitives fall back to fixed values: a missing Int key reads
        // as -1 and a missing Boolean as false, while a String stays null.
        return when (T::class) {
            String::class -> getString(key, defaultValue  as? String) as T?
            Int::class -> getInt(key, (defaultValue  as? Int)?:-1) as T?
            Boolean::class -> getBoolean(key, (defaultValue  as? Boolean)?:false) as T?
            Float::class -> getFloat(key, (defaultValue  as? Float)?:-1F) as T?
            Long::class -> getLong(key, (defaultValue  as? Long)?:-1L) as T?
            else -> throw UnsupportedOperationException("Not yet implemented")
        }
    }

    fun SharedPreferences.clear() = edit { it.clear() }
}
