/*
 * Builds one Retrofit client in onCreate, taking its base URL from the maps_base_url preference,
 * then waits for the map fragment to hand over the map. The landmark from the intent is kept
 * twice: as latLng for the map, and as the "lat,lng" string location. Both web requests use
 * location, as the search centre and as the directions origin. onMapReady must run before a search
 * answer arrives, since that callback adds markers to mMap, which is set only there. Both requests
 * are enqueued, so the click handlers return at once and the answers arrive later in their
 * callbacks.
 */
package com.dradaza.maps.navigation.gpsdirections;

import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.dradaza.maps.navigation.gpsdirections.POJO.Leg;
import com.dradaza.maps.navigation.gpsdirections.pojoplace.Example;
import com.dradaza.maps.navigation.gpsdirections.pojoplace.Result;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import retrofit.Callback;
import retrofit.GsonConverterFactory;
import retrofit.Response;
import retrofit.Retrofit;

/**
 * Shows the landmark that WorldTour opens it with on a map. A search marks the places of the given
 * type near it; tapping a marker shows the distance and duration from the landmark to it.
 */
public class WorldSearch extends AppCompatActivity implements OnMapReadyCallback, View.OnClickListener, GoogleMap.OnMarkerClickListener {
    /**
     * Sent as the radius of the nearby search, in metres.
     */
    private static final int PROXIMITY_RADIUS = 1000;
    private GoogleMap mMap;
    /**
     * Set once in onCreate from the intent; the intent must carry it, or onCreate fails on the
     * null.
     */
    LatLng latLng;
    // The landmark as "lat,lng", as the map web service takes a location.
    String location;
    /**
     * Its text is sent as the place type exactly as typed, so an empty field sends an empty type.
     */
    EditText place_type;
    /**
     * Built once in onCreate and shared by the search and the directions requests.
     */
    Retrofit retrofit;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.worldsearch);
        // WorldTour nests the LatLng under key "LatLng" inside the extra "bundle".
        latLng = getIntent().getBundleExtra("bundle").getParcelable("LatLng");
        // Plain double concatenation keeps full precision, e.g.
        // 48.85883447743716,2.293451763926299 for the Eiffel Tower.
        location = latLng.latitude + "," + latLng.longitude;
        place_type = findViewById(R.id.place_type);
        // The activity is its own click listener, so a search-button tap goes to onClick.
        findViewById(R.id.search_button).setOnClickListener(this);
        // The base URL is a setting, so that the web service can be pointed elsewhere.
        retrofit = new Retrofit.Builder()
                .baseUrl(PreferenceManager.getDefaultSharedPreferences(this).getString("maps_base_url", "https://maps.googleapis.com/maps/"))
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        // The map arrives later in onMapReady; mMap stays null until then.
        mapFragment.getMapAsync(this);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        // Zoom 15 is a street-level view of the landmark.
        mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15));
        // The landmark's marker is titled with its own coordinates, so tapping it asks for
        // directions from the landmark to itself.
        mMap.addMarker(new MarkerOptions().position(latLng).title(location));
        // Set after the landmark marker exists, so every marker tap, including that one, goes to
        // onMarkerClick.
        mMap.setOnMarkerClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Markers are never removed, so searching again, even for the same type, adds another set
        // on top of the old ones.
        retrofit.create(PlaceWala.class).getNearbyPlaces(place_type.getText().toString(), location, PROXIMITY_RADIUS).enqueue(new Callback<Example>() {
            @Override
            public void onResponse(Response<Example> response, Retrofit retrofit) {
                // Adds one marker per result, in the order of the answer, titled with the place
                // name.
                for (Result result : response.body().results) {
                    mMap.addMarker(new MarkerOptions().position(new LatLng(result.geometry.location.lat, result.geometry.location.lng)).title(result.name));
                }
            }

            @Override
            public void onFailure(Throwable t) {
                // Network or parsing failures show only the exception message.
                Toast.makeText(WorldSearch.this, t.getMessage(), Toast.LENGTH_LONG).show();
            }
        });
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Built the same way as location, so both ends of the route are "lat,lng" strings.
        String destination = marker.getPosition().latitude + "," + marker.getPosition().longitude;
        retrofit.create(RetrofitMaps.class).getDistanceDuration("metric", location, destination, "driving").enqueue(new Callback<com.dradaza.maps.navigation.gpsdirections.POJO.Example>() {
            @Override
            public void onResponse(Response<com.dradaza.maps.navigation.gpsdirections.POJO.Example> response, Retrofit retrofit) {
                // Only the first route's first leg is shown, and the code expects both to exist.
                Leg leg = response.body().routes.get(0).legs.get(0);
                Toast.makeText(WorldSearch.this, "Distance: " + leg.distance.text + ", Duration: " + leg.duration.text, Toast.LENGTH_LONG).show();
            }

            @Override
            public void onFailure(Throwable t) {
                Toast.makeText(WorldSearch.this, t.getMessage(), Toast.LENGTH_LONG).show();
            }
        });
        // Returning true consumes the tap, so the map does not also run its own default marker
        // behaviour.
        return true;
    }
}
