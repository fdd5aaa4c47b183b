/*
 * Retrofit call to the directions endpoint, adding four query parameters to the fixed key; its
 * reply parses into POJO Example, not the pojoplace Example used for nearby search.
 */
package com.dradaza.maps.navigation.gpsdirections;

import com.dradaza.maps.navigation.gpsdirections.POJO.Example;

import retrofit.Call;
import retrofit.http.GET;
import retrofit.http.Query;

public interface RetrofitMaps {
    /**
     * Units, origin, destination and mode are sent as given.
     */
    @GET("api/directions/json?key=YOUR_API_KEY")
    Call<Example> getDistanceDuration(@Query("units") String units, @Query("origin") String origin, @Query("destination") String destination, @Query("mode") String mode);
}
