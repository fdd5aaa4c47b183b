package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

/** Stand-in for the maps SDK's camera factory (the map renderer is not rebuilt); zoom is not drawn. */
public final class CameraUpdateFactory {
    /**
     * The only factory method here; the SDK has others, such as newLatLng.
     */
    public static CameraUpdate newLatLngZoom(LatLng latLng, float zoom) {
        return new CameraUpdate(latLng);
    }
}
