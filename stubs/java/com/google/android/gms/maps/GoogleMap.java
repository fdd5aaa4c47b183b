package com.google.android.gms.maps;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

/**
 * Stand-in for the maps SDK's map (the map renderer is not rebuilt): its view shows the centre and
 * one text per marker, its title, whose tap calls the marker listener.
 */
public class GoogleMap {
    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    private final LinearLayout view;
    private final TextView centre;
    private OnMarkerClickListener onMarkerClickListener;

    GoogleMap(LinearLayout view) {
        this.view = view;
        centre = new TextView(view.getContext());
        view.addView(centre);
    }

    public void moveCamera(CameraUpdate update) {
        centre.setText("Centre: " + update.target.latitude + "," + update.target.longitude);
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        TextView text = new TextView(view.getContext());
        text.setTextColor(0xFFC62828);
        text.setText(marker.getTitle());
        // The listener's result is ignored, and with no listener this tap throws. The SDK instead
        // centres on the marker and opens its info window.
        text.setOnClickListener(v -> onMarkerClickListener.onMarkerClick(marker));
        view.addView(text);
        return marker;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        onMarkerClickListener = listener;
    }
}
