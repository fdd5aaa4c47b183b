/*
 * Top of the directions answer that Gson fills; WorldSearch reads only its first route.
 */
package com.dradaza.maps.navigation.gpsdirections.POJO;

import java.util.List;

public class Example {
    public List<Route> routes;
}
