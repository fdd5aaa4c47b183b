package com.dradaza.maps.navigation.gpsdirections;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

/**
 * Shows the landmark that WorldTour opens it with, centred on a map with a marker there.
 */
public class WorldSearch extends AppCompatActivity implements OnMapReadyCallback {
    private GoogleMap mMap;
    LatLng latLng;
    // The landmark as "lat,lng", as the map web service takes a location.
    String location;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.worldsearch);
        // WorldTour nests the LatLng under key "LatLng" inside the extra "bundle".
        latLng = getIntent().getBundleExtra("bundle").getParcelable("LatLng");
        location = latLng.latitude + "," + latLng.longitude;
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        mapFragment.getMapAsync(this);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15));
        mMap.addMarker(new MarkerOptions().position(latLng).title(location));
    }
}
