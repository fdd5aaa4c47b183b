/*
 * Holds the distance text of a directions leg, shown in the marker-tap toast.
 */
package com.dradaza.maps.navigation.gpsdirections.POJO;

public class Distance {
    public String text;
}
