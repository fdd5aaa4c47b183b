package com.google.android.gms.maps;

/** Stand-in for the maps SDK's callback (the map renderer is not rebuilt). */
public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
