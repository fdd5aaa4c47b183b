/*
 * One leg of a route; WorldSearch shows its distance and duration texts.
 */
package com.dradaza.maps.navigation.gpsdirections.POJO;

public class Leg {
    public Distance distance;
    public Duration duration;
}
