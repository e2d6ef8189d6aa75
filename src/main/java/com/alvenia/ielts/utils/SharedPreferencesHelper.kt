/*
 * Wraps one private SharedPreferences file. put chooses the typed setter from the value's runtime
 * type, and getSharedPreference chooses the getter from the default's type, so a key must be read
 * with a default of the type it was written with.
 */
package com.alvenia.ielts.utils

import android.content.Context

// SharedPreferences file `fileName`; values are read back in the type of their default
class SharedPreferencesHelper(context: Context, fileName: String) {
    private val sp = context.getSharedPreferences(fileName, Context.MODE_PRIVATE)

    fun put(key: String, value: Any) {
        val editor = sp.edit()
        when (value) {
            is String -> editor.putString(key, value)
            is Int -> editor.putInt(key, value)
            is Boolean -> editor.putBoolean(key, value)
            is Float -> editor.putFloat(key, value)
            is Long -> editor.putLong(key, value)
            else -> editor.putString(key, value.toString())
        }
        // apply writes to disk in the background; the new value can be read at once.
        editor.apply()
    }

    /**
     * A default of any other type, such as Double, returns the stored string or else the default
     * itself, so the caller's cast must allow both.
     */
    fun getSharedPreference(key: String, defaultValue: Any): Any = when (defaultValue) {
        is String -> sp.getString(key, defaultValue)!!
        is Int -> sp.getInt(key, defaultValue)
        is Boolean -> sp.getBoolean(key, defaultValue)
        is Float -> sp.getFloat(key, defaultValue)
        is Long -> sp.getLong(key, defaultValue)
        else -> sp.getString(key, null) ?: defaultValue
    }
}
