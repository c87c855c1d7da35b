/*
 * Extensions that write and read typed values in SharedPreferences, with each write going through
 * the androidx edit block, which applies the change when the block returns. The generic set and
 * get choose the typed putter or getter from the runtime type of the value or default, and call
 * error for any other type. The fixed-type set overloads write one type directly. A value must be
 * read back as the type it was written with, because SharedPreferences getters throw
 * ClassCastException when the stored value under that key has another type.
 */
package com.symemex.beautybell.data.extension

import android.content.SharedPreferences
import androidx.core.content.edit

/**
 * puts a key value pair in shared prefs if doesn't exists, otherwise updates value on given [tag]
 */
inline fun SharedPreferences.set(value: Any, tag: String) {
    // Example: set(5, "count") matches Int and stores 5 under "count", while a Double reaches the
    // error branch.
    when (value) {
        is Int -> edit { putInt(tag, value) }
        is String -> edit { putString(tag, value) }
        is Float -> edit { putFloat(tag, value) }
        is Long -> edit { putLong(tag, value) }
        is Boolean -> edit { putBoolean(tag, value) }
        else -> error("Only primitive types can be stored in SharedPreferences")
    }
}

/**
 * finds value on given [tag]. If [tag] not found, returns the passed [defaultValue]
 */
inline fun <reified T : Any> SharedPreferences.get(tag: String, defaultValue: T): T {
    // The runtime class of the default picks the getter, so get("count", 0) reads with getInt and
    // the result is then cast back to T.
    return when (defaultValue) {
        is Int -> getInt(tag, defaultValue)
        is String -> getString(tag, defaultValue)
        is Float -> getFloat(tag, defaultValue)
        is Long -> getLong(tag, defaultValue)
        is Boolean -> getBoolean(tag, defaultValue)
        else -> error("Only Int, Float, Long, Boolean or String is allowed")
    } as T
}

inline fun SharedPreferences.set(tag: String, mCount: Int) {
    edit { putInt(tag, mCount) }
}

inline fun SharedPreferences.set(tag: String, storeCount: String) {
    edit { putString(tag, storeCount) }
}

inline fun SharedPreferences.set(tag: String, balance: Float) {
    edit { putFloat(tag, balance) }
}

inline fun SharedPreferences.set(tag: String, value: Boolean) {
    edit { putBoolean(tag, value) }
}

inline fun SharedPreferences.set(tag: String, key: Boolean, value: Boolean) {
    edit { putBoolean(tag, value) }
}

inline fun SharedPreferences.set(tag: String, key: Boolean, value: String) {
    edit { putString(tag, value) }
}

inline fun SharedPreferences.set(tag: String, key: Boolean, value: Float) {
    edit { putFloat(tag, value) }
}

inline fun SharedPreferences.set(tag: String, count: String, value: Int) {
    edit { putInt(tag, value) }
}

inline fun SharedPreferences.set(tag: String, count: String, value: Float) {
    edit { putFloat(tag, value) }
}

inline fun SharedPreferences.set(tag: String, count: String, value: Double) {
    // SharedPreferences has no double slot, so the value is narrowed to Float and must be read
    // back with a Float getter.
    edit { putFloat(tag, value.toFloat()) }
}

inline fun SharedPreferences.set(key: String, value: Long) {
    edit { putLong(key, value) }
}



/**
 * Missing keys give -1, "", -1f, -1L or false, so a stored -1 looks the same as an absent key.
 */
inline fun <reified T : Any> SharedPreferences.get(key: String): T {
    // Because T is reified, its class is known at runtime and selects the getter, so
    // get<Int>("count") calls getInt.
    return when (T::class) {
        Int::class -> getInt(key, -1)
        String::class -> getString(key, "")
        Float::class -> getFloat(key, -1f)
        Long::class -> getLong(key, -1)
        Boolean::class -> getBoolean(key, false)
        else -> null
    } as T
}
