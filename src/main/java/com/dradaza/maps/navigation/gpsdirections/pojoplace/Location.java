/*
 * A result's coordinates in degrees, turned into a LatLng for its marker.
 */
package com.dradaza.maps.navigation.gpsdirections.pojoplace;

public class Location {
    public double lat;
    public double lng;
}
