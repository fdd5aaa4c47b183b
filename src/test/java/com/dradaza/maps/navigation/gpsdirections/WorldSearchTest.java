package com.dradaza.maps.navigation.gpsdirections;

import static org.junit.Assert.assertTrue;
import static phone.Phone.texts;

import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.maps.model.LatLng;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WorldSearchTest {

    @Test
    public void mapCentresOnTheGivenLandmarkWithAMarker() {
        WorldSearch search = open(new LatLng(48.85883447743716, 2.293451763926299));
        List<String> texts = texts(search.findViewById(R.id.map));
        assertTrue(texts.toString(), texts.contains("Centre: 48.85883447743716,2.293451763926299"));
        assertTrue(texts.toString(), texts.contains("48.85883447743716,2.293451763926299"));
    }

    static WorldSearch open(LatLng latLng) {
        Bundle args = new Bundle();
        args.putParcelable("LatLng", latLng);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WorldSearch.class).putExtra("bundle", args);
        return Robolectric.buildActivity(WorldSearch.class, intent).setup().get();
    }
}
