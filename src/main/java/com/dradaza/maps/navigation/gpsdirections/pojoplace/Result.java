/*
 * One nearby place: its name becomes the marker title and its geometry the marker position.
 */
package com.dradaza.maps.navigation.gpsdirections.pojoplace;

public class Result {
    public String name;
    public Geometry geometry;
}
