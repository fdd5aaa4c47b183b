/*
 * Wraps a result's location, as the JSON nests it under geometry.
 */
package com.dradaza.maps.navigation.gpsdirections.pojoplace;

public class Geometry {
    public Location location;
}
