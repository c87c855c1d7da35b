// Stand-in for the Places SDK's autocomplete screen: a search field; the typed place is looked up with the platform's
// Geocoder and returned as the Autocomplete result's extras (no match: the screen stays).
package com.google.android.libraries.places.widget

import android.app.Activity
import android.content.Intent
import android.location.Geocoder
import android.os.Bundle
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import java.util.Locale

class AutocompleteActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val field = EditText(this)
        field.setSingleLine()
        field.imeOptions = EditorInfo.IME_ACTION_SEARCH
        field.setOnEditorActionListener { view, _, _ ->
            val locale = intent.getStringExtra("locale")?.let { Locale(it) } ?: Locale.getDefault()
            Geocoder(this, locale).getFromLocationName(view.text.toString(), 1)?.firstOrNull()?.let { found ->
                setResult(RESULT_OK, Intent().putExtra("place.name", view.text.toString())
                    .putExtra("place.address", found.getAddressLine(0))
                    .putExtra("place.latitude", found.latitude).putExtra("place.longitude", found.longitude))
                finish()
            }
            true
        }
        setContentView(field)
    }
}
