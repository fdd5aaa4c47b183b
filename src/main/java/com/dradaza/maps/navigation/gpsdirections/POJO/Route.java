/*
 * One route of the directions answer; WorldSearch reads only its first leg.
 */
package com.dradaza.maps.navigation.gpsdirections.POJO;

import java.util.List;

public class Route {
    public List<Leg> legs;
}
