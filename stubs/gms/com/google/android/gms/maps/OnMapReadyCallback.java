// Stand-in for Google Maps' OnMapReadyCallback (Java, so implementers may take the map as nullable or not).
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
