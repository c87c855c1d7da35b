// Stand-in for the Places SDK's entry point: keeps the API key and locale it is initialized with.
package com.google.android.libraries.places.api

import android.content.Context
import java.util.Locale

object Places {
    internal var locale: Locale? = null
    private var apiKey: String? = null

    @JvmStatic
    fun initialize(context: Context, apiKey: String, locale: Locale) {
        this.apiKey = apiKey
        this.locale = locale
    }

    @JvmStatic
    fun isInitialized() = apiKey != null
}
