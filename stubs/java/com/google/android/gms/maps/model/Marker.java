package com.google.android.gms.maps.model;

/** Stand-in for the maps SDK's marker (the map renderer is not rebuilt). */
public final class Marker {
    private final MarkerOptions options;

    /**
     * No setters here, unlike the SDK's setTitle and setPosition.
     */
    public Marker(MarkerOptions options) {
        this.options = options;
    }

    public String getTitle() {
        return options.title;
    }

    public LatLng getPosition() {
        return options.position;
    }
}
