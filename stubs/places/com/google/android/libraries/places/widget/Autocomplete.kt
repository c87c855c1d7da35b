// Stand-in for the Places SDK's Autocomplete activity contract. No Places service is reachable:
// the Intent opens AutocompleteActivity (mode, fields, country, locale as extras) and the
// result Intent carries the picked place as the extras "place.id", "place.name", "place.address",
// "place.latitude" and "place.longitude".
package com.google.android.libraries.places.widget

import android.content.Context
import android.content.Intent
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode

object Autocomplete {
    @JvmStatic
    fun getPlaceFromIntent(intent: Intent): Place {
        val latLng = if (intent.hasExtra("place.latitude") && intent.hasExtra("place.longitude"))
            LatLng(intent.getDoubleExtra("place.latitude", 0.0), intent.getDoubleExtra("place.longitude", 0.0)) else null
        return Place(intent.getStringExtra("place.id"), intent.getStringExtra("place.name"),
            intent.getStringExtra("place.address"), latLng)
    }

    class IntentBuilder(private val mode: AutocompleteActivityMode, private val fields: List<Place.Field>) {
        private var country: String? = null

        fun setCountry(country: String?) = apply { this.country = country }

        fun build(context: Context): Intent = Intent(context, AutocompleteActivity::class.java)
            .putExtra("mode", mode.name)
            .putExtra("fields", fields.map { it.name }.toTypedArray())
            .putExtra("country", country)
            .putExtra("locale", Places.locale?.toString())
    }
}
