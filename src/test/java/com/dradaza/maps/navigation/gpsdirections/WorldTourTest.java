/*
 * Runs WorldTour and WorldSearch under Robolectric and checks what they show, reading the screen
 * through Phone's view helpers. Opening a landmark takes two steps. First comes the tap, then the
 * main looper is idled so the interstitial's posted close runs and starts WorldSearch. The started
 * intent is then used to build the WorldSearch activity. The search test first starts the local
 * maps service, which writes its base URL to the preference that WorldSearch reads in onCreate, so
 * this must happen before the activity is built. Phone.settle then waits for each network answer.
 */
package com.dradaza.maps.navigation.gpsdirections;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static phone.Phone.texts;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import phone.Phone;

@RunWith(RobolectricTestRunner.class)
public class WorldTourTest {

    @Test
    public void listShowsTheLandmarksInTheFontWithTheBanner() {
        // setup() takes the activity through create, start and resume.
        WorldTour tour = Robolectric.buildActivity(WorldTour.class).setup().get();
        assertNotNull(tour.face);
        for (TextView text : new TextView[]{tour.world_bar_text, tour.text_place1, tour.text_place10})
            assertSame(tour.face, text.getTypeface());
        assertEquals("Sydney Opera House", tour.text_place3.getText().toString());
        assertEquals(View.VISIBLE, tour.findViewById(R.id.adView_world_tour).getVisibility());
    }

    @Test
    public void offlineShowsToastHidesBannerAndIgnoresTaps() {
        // Must come before building WorldTour, whose start-up toast the next lines check.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        WorldTour tour = Robolectric.buildActivity(WorldTour.class).setup().get();
        assertEquals("Internet Connection Required", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, tour.findViewById(R.id.adView_world_tour).getVisibility());
        // performClick returns false when no click listener is set, so offline the landmarks take
        // no taps.
        assertFalse(tour.place_1.performClick());
        assertNull(shadowOf(tour).getNextStartedActivity());
    }

    @Test
    public void tapOpensWorldSearchAfterTheInterstitialClosesOrAtOnceWhenNoneIsReady() {
        WorldTour tour = Robolectric.buildActivity(WorldTour.class).setup().get();
        tour.place_10.performClick();
        // Nothing has started yet, because the start waits for the interstitial's close, which is
        // posted to the main looper.
        assertNull(shadowOf(tour).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idle();
        assertLandmark(shadowOf(tour).getNextStartedActivity(), 51.5032380, -0.1206000);
        // The close listener set by that tap requests no new interstitial, so none is ready now.
        tour.place_3.performClick();
        assertLandmark(shadowOf(tour).getNextStartedActivity(), -33.85617447501895, 151.2151625880795);
    }

    @Test
    public void worldSearchCentresOnTheLandmarkWithAMarker() {
        List<String> texts = texts(openEiffelTower().findViewById(R.id.map));
        // The first text comes from moveCamera and the second is the landmark marker's title; both
        // print the doubles in full.
        assertTrue(texts.toString(), texts.contains("Centre: 48.85883447743716,2.293451763926299"));
        assertTrue(texts.toString(), texts.contains("48.85883447743716,2.293451763926299"));
    }

    @Test
    public void searchMarksPlacesOfTheTypeNearbyAndTappingOneShowsDistanceAndDuration() throws Exception {
        Phone.startMapsWebService();
        WorldSearch search = openEiffelTower();
        search.place_type.setText("restaurant");
        search.findViewById(R.id.search_button).performClick();
        Phone.settle();
        List<String> texts = texts(search.findViewById(R.id.map));
        assertTrue(texts.toString(), texts.contains("Les Ombres"));
        // Places of another type, or beyond the 1000 m radius, must not be marked.
        assertFalse(texts.contains("Quai Branly Museum") || texts.contains("Le Train Bleu"));
        Phone.find(search.findViewById(R.id.map), "Les Ombres").performClick();
        Phone.settle();
        // Driving at 13.9 m/s, any gap up to 834 m rounds up to 1 min, and about 350 to 450 m
        // prints as 0.4 km.
        assertEquals("Distance: 0.4 km, Duration: 1 min", ShadowToast.getTextOfLatestToast());
    }

    private static WorldSearch openEiffelTower() {
        WorldTour tour = Robolectric.buildActivity(WorldTour.class).setup().get();
        tour.place_1.performClick();
        // Runs the posted interstitial close, which starts WorldSearch for the tapped landmark.
        shadowOf(Looper.getMainLooper()).idle();
        return Robolectric.buildActivity(WorldSearch.class, shadowOf(tour).getNextStartedActivity()).setup().get();
    }

    private static void assertLandmark(Intent intent, double latitude, double longitude) {
        assertEquals(WorldSearch.class.getName(), intent.getComponent().getClassName());
        LatLng latLng = intent.getBundleExtra("bundle").getParcelable("LatLng");
        // A delta of 0 works because a parcelled double reads back exactly.
        assertEquals(latitude, latLng.latitude, 0);
        assertEquals(longitude, latLng.longitude, 0);
    }
}
