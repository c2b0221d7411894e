package com.syrino.android.models.utils

import android.content.Context
import android.content.SharedPreferences
import com.syrino.android.contexts.MBApplication

/**
 * The app's stored settings (one preferences file). Keys are plain strings such as
 * "pref_app_contrast_mode"; a missing key gives the default the caller passes.
 */
object SharedPrefUtil
{
    private const val PREFERENCES_NAME = "syrino_preferences"

    private val preferences: SharedPreferences
        get() = MBApplication.getContext().getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    @JvmStatic
    @JvmOverloads
    fun getString(key: String, defaultValue: String = ""): String = preferences.getString(key, defaultValue) ?: defaultValue

    @JvmStatic
    fun putString(key: String, value: String) = preferences.edit().putString(key, value).apply()

    @JvmStatic
    fun getBoolean(key: String, defaultValue: Boolean): Boolean = preferences.getBoolean(key, defaultValue)

    @JvmStatic
    fun putBoolean(key: String, value: Boolean) = preferences.edit().putBoolean(key, value).apply()

    @JvmStatic
    fun getInteger(key: String, defaultValue: Int): Int = preferences.getInt(key, defaultValue)

    @JvmStatic
    fun putInteger(key: String, value: Int) = preferences.edit().putInt(key, value).apply()

    /**
     * Housekeeping at start: drops the fields that hold nothing any more (strings cleared to
     * empty, such as a discarded draft), which read back the same as missing ones.
     */
    @JvmStatic
    fun deprecateUnusedFields()
    {
        val unused = preferences.all.filter { (_, value) -> value is String && value.isEmpty() }.keys
        if (unused.isEmpty()) return
        preferences.edit().apply { unused.forEach { remove(it) } }.apply()
    }
}
