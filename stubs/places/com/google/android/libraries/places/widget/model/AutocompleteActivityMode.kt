// Stand-in for the Places SDK's AutocompleteActivityMode.
package com.google.android.libraries.places.widget.model

enum class AutocompleteActivityMode { OVERLAY }
