/*
 * Top of the nearby-search answer; each result becomes one marker in WorldSearch.
 */
package com.dradaza.maps.navigation.gpsdirections.pojoplace;

import java.util.List;

public class Example {
    public List<Result> results;
}
