/*
 * Holds the duration text of a directions leg, shown after the distance in that toast.
 */
package com.dradaza.maps.navigation.gpsdirections.POJO;

public class Duration {
    public String text;
}
