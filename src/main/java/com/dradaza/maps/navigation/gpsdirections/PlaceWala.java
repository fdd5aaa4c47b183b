/*
 * Retrofit call to the nearby-search endpoint: type, location and radius join the fixed sensor and
 * key parameters, and the reply parses into pojoplace Example.
 */
package com.dradaza.maps.navigation.gpsdirections;

import com.dradaza.maps.navigation.gpsdirections.pojoplace.Example;

import retrofit.Call;
import retrofit.http.GET;
import retrofit.http.Query;

public interface PlaceWala {

        @GET("api/place/nearbysearch/json?sensor=true&key=YOUR_API_KEY")
        Call<Example> getNearbyPlaces(@Query("type") String type, @Query("location") String location, @Query("radius") int radius);


}
