package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

/** Stand-in for the maps SDK's camera move (the map renderer is not rebuilt): where it centres. */
public final class CameraUpdate {
    /**
     * Keeps only the target, so the zoom is lost.
     */
    final LatLng target;

    CameraUpdate(LatLng target) {
        this.target = target;
    }
}
