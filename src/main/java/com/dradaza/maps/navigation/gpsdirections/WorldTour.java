/*
 * Shows a screen of ten tiles, each opening WorldSearch with a hard-coded coordinate, with a
 * banner ad and an interstitial ad. onCreate builds the views and loads both ads. It makes this
 * activity the click listener of every tile, but only when a network is reported; otherwise this
 * class gives the tiles no listener. A tap picks a coordinate by view id and puts it in a Bundle.
 * It then starts WorldSearch at once, or, when an interstitial is ready, shows the ad and starts
 * WorldSearch from its close callback. The single interstitial and its listener are shared state
 * that both onCreate and onClick overwrite.
 */
package com.dradaza.maps.navigation.gpsdirections;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.maps.model.LatLng;

public class WorldTour extends AppCompatActivity implements View.OnClickListener {
    /**
     * Bold font loaded in onCreate before findandCast runs, which applies it to the title and all
     * ten place labels.
     */
    Typeface face;
    /**
     * Banner ad, made visible and loaded on create, then hidden again when no network is reported.
     */
    private AdView adView;


    /**
     * Tappable tiles whose ids select the coordinate in onClick; they stay null until findandCast
     * and get click listeners only from placesLayout.
     */
    LinearLayout place_1, place_2, place_3, place_4, place_5, place_6, place_7, place_8, place_9, place_10;
    /**
     * Title text plus one label per tile; here these only receive the typeface.
     */
    TextView world_bar_text, text_place1, text_place2, text_place3, text_place4, text_place5, text_place6, text_place7, text_place8, text_place9, text_place10;
    /**
     * Interstitial shared by every tile; onCreate gives it a listener that reloads after each
     * close, and each ad shown from onClick replaces that listener with one that starts
     * WorldSearch.
     */
    private InterstitialAd mInterstitialAd;
    /**
     * Latitude then longitude in decimal degrees: a negative latitude lies south of the equator
     * (SYDNEY_OPERA's -33.86) and a negative longitude west of Greenwich (STATUE_OF_LIBERTY's
     * -74.04).
     */
    private static final LatLng EIFEL_TOWER_PARIS = new LatLng(48.85883447743716, 2.293451763926299);
    private static final LatLng WALL_CHINA = new LatLng(40.4320251, 116.5704231);
    private static final LatLng SYDNEY_OPERA = new LatLng(-33.85617447501895, 151.2151625880795);
    private static final LatLng COLOSSEUM_ITALY = new LatLng(41.8902462, 12.4921452);
    private static final LatLng PHUKET_ISLAND = new LatLng(7.9417022, 98.4232614);
    private static final LatLng STATUE_OF_LIBERTY = new LatLng(40.68888627686508, -74.0439214910342);
    private static final LatLng PYRAMIDS_EGYPT = new LatLng(29.9775753, 31.1328767);
    private static final LatLng TAJ_MAHAL = new LatLng(27.17440966481838, 78.04199917363077);
    private static final LatLng LAHORE_FORT = new LatLng(31.5884631, 74.3123047);
    private static final LatLng LONDON_EYE = new LatLng(51.5032380,-0.1206000);

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById below, or every lookup returns null.
        setContentView(R.layout.worldtour);
        adView = findViewById(R.id.adView_world_tour);
        adView.setVisibility(View.VISIBLE);
        // The banner request goes out before the network check, so it is sent even when that check
        // later hides the banner.
        adView.loadAd(new AdRequest.Builder().build());
        // Created before findandCast so that method has a font to apply; the path is resolved
        // inside the app's assets.
        face = Typeface.createFromAsset(getAssets(), "fonts/exo_bold.otf");
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.interstitial_ad_unit_id));
        // Requests a fresh interstitial after every close, so one can be ready for the next tap;
        // this holds only until onClick replaces the listener.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // Load the next interstitial.
                requestNewInterstitial();
            }
        });

        // First load; until it completes isLoaded() in onClick is false, so early taps go straight
        // to WorldSearch.
        requestNewInterstitial();

        // Must run before placesLayout, which dereferences the tile fields filled here.
        findandCast();
        // Listeners are attached only when isNetworkAvailable returns true; without a network no
        // tile gets a click listener from this class.
        if(isNetworkAvailable())
        placesLayout();
        else {
            Toast.makeText(this,"Internet Connection Required",Toast.LENGTH_LONG).show();
            // Hides the banner whose load was already requested above.
            adView.setVisibility(View.GONE);

        }
    }

    /**
     * Each call builds a new empty request and loads it into the one interstitial; it runs on
     * create and from the close listener set in onCreate.
     */
    private void requestNewInterstitial() {
        mInterstitialAd.loadAd(new AdRequest.Builder().build());

    }
    /**
     * Binds every view field by id and applies the font to each label; an id missing from the
     * layout leaves its field null, and the next call on it throws NullPointerException.
     */
    public void findandCast() {
        world_bar_text = findViewById(R.id.world_bar_text);
        text_place1 = findViewById(R.id.text_place1);
        text_place2 = findViewById(R.id.text_place2);
        text_place3 = findViewById(R.id.text_place3);
        text_place4 = findViewById(R.id.text_place4);
        text_place5 = findViewById(R.id.text_place5);
        text_place6 = findViewById(R.id.text_place6);
        text_place7 = findViewById(R.id.text_place7);
        text_place8 = findViewById(R.id.text_place8);
        text_place9 = findViewById(R.id.text_place9);
        text_place10 = findViewById(R.id.text_place10);

        world_bar_text.setTypeface(face);
        text_place1.setTypeface(face);
        text_place2.setTypeface(face);
        text_place3.setTypeface(face);
        text_place4.setTypeface(face);
        text_place5.setTypeface(face);
        text_place6.setTypeface(face);
        text_place7.setTypeface(face);
        text_place8.setTypeface(face);
        text_place9.setTypeface(face);
        text_place10.setTypeface(face);


        place_1 = findViewById(R.id.place_1);
        place_2 = findViewById(R.id.place_2);
        place_3 = findViewById(R.id.place_3);
        place_4 = findViewById(R.id.place_4);
        place_5 = findViewById(R.id.place_5);
        place_6 = findViewById(R.id.place_6);
        place_7 = findViewById(R.id.place_7);
        place_8 = findViewById(R.id.place_8);
        place_9 = findViewById(R.id.place_9);
        place_10 = findViewById(R.id.place_10);


    }

    /**
     * Registers this activity as the one listener for all ten tiles, so every tap arrives in
     * onClick and is told apart by view id.
     */
    public void placesLayout() {
        place_1.setOnClickListener(this);
        place_2.setOnClickListener(this);
        place_3.setOnClickListener(this);
        place_4.setOnClickListener(this);
        place_5.setOnClickListener(this);
        place_6.setOnClickListener(this);
        place_7.setOnClickListener(this);
        place_8.setOnClickListener(this);
        place_9.setOnClickListener(this);
        place_10.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // A new Bundle per tap, final so the anonymous close listeners can capture it; each case
        // stores its coordinate under the key LatLng.
        final Bundle args = new Bundle();
        // Mapping: place_1 EIFEL_TOWER_PARIS, place_2 WALL_CHINA, place_3 SYDNEY_OPERA, place_4
        // COLOSSEUM_ITALY, place_5 PHUKET_ISLAND, place_6 STATUE_OF_LIBERTY, place_7
        // PYRAMIDS_EGYPT, place_8 TAJ_MAHAL, place_9 LAHORE_FORT, place_10 LONDON_EYE; any other
        // id matches no case and nothing happens.
        switch (v.getId()) {
            case R.id.place_1:
                // When an ad is ready, navigation waits for its close callback; otherwise the else
                // branch starts the same intent at once, so each case builds its intent in two
                // places that must be kept in step.
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                    // Replaces the listener from onCreate: from now on closing the interstitial
                    // starts WorldSearch with this tap's coordinate, and this listener does not
                    // call requestNewInterstitial.
                    mInterstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            // Inside this callback the local Intent named place_1 shadows the tile
                            // field of the same name.
                            Intent place_1 = new Intent(WorldTour.this, WorldSearch.class);
                            // The coordinate sits in the inner Bundle under LatLng, and that
                            // Bundle is the extra named bundle; the receiving activity must read
                            // both keys exactly.
                            args.putParcelable("LatLng", EIFEL_TOWER_PARIS);
                            place_1.putExtra("bundle", args);
                            startActivity(place_1);
                        }
                    });
                } else {
                    // No ad is ready, so start at once with the same extras the close callback
                    // would add.
                    Intent place_1 = new Intent(WorldTour.this, WorldSearch.class);
                    args.putParcelable("LatLng", EIFEL_TOWER_PARIS);
                    place_1.putExtra("bundle", args);
                    startActivity(place_1);
                }
                break;


            // Same two-path pattern as place_1, with WALL_CHINA as the target.
            case R.id.place_2:
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                    mInterstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            Intent place_2 = new Intent(WorldTour.this, WorldSearch.class);
                            args.putParcelable("LatLng", WALL_CHINA);
                            place_2.putExtra("bundle", args);
                            startActivity(place_2);
                        }
                    });
                } else {
                    Intent place_2 = new Intent(WorldTour.this, WorldSearch.class);
                    args.putParcelable("LatLng", WALL_CHINA);
                    place_2.putExtra("bundle", args);
                    startActivity(place_2);
                }
                break;

            case R.id.place_3:
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                    mInterstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            Intent place_3 = new Intent(WorldTour.this, WorldSearch.class);
                            args.putParcelable("LatLng", SYDNEY_OPERA);
                            place_3.putExtra("bundle", args);
                            startActivity(place_3);
                        }
                    });
                } else {
                    Intent place_3 = new Intent(WorldTour.this, WorldSearch.class);
                    args.putParcelable("LatLng", SYDNEY_OPERA);
                    place_3.putExtra("bundle", args);
                    startActivity(place_3);
                }
                break;

            // Same pattern; the target is COLOSSEUM_ITALY.
            case R.id.place_4:
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                    mInterstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            Intent place_4 = new Intent(WorldTour.this, WorldSearch.class);
                            args.putParcelable("LatLng", COLOSSEUM_ITALY);
                            place_4.putExtra("bundle", args);
                            startActivity(place_4);
                        }
                    });
                } else {
                    Intent place_4 = new Intent(WorldTour.this, WorldSearch.class);
                    args.putParcelable("LatLng", COLOSSEUM_ITALY);
                    place_4.putExtra("bundle", args);
                    startActivity(place_4);
                }
                break;

            case R.id.place_5:
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                    mInterstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            Intent place_5 = new Intent(WorldTour.this, WorldSearch.class);
                            args.putParcelable("LatLng", PHUKET_ISLAND);
                            place_5.putExtra("bundle", args);
                            startActivity(place_5);
                        }
                    });
                } else {
                    Intent place_5 = new Intent(WorldTour.this, WorldSearch.class);
                    args.putParcelable("LatLng", PHUKET_ISLAND);
                    place_5.putExtra("bundle", args);
                    startActivity(place_5);
                }
                break;

            // Same pattern; the target is STATUE_OF_LIBERTY, whose negative longitude places it
            // west of Greenwich.
            case R.id.place_6:
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                    mInterstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            Intent place_6 = new Intent(WorldTour.this, WorldSearch.class);
                            args.putParcelable("LatLng", STATUE_OF_LIBERTY);
                            place_6.putExtra("bundle", args);
                            startActivity(place_6);
                        }
                    });
                } else {
                    Intent place_6 = new Intent(WorldTour.this, WorldSearch.class);
                    args.putParcelable("LatLng", STATUE_OF_LIBERTY);
                    place_6.putExtra("bundle", args);
                    startActivity(place_6);
                }
                break;

            case R.id.place_7:
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                    mInterstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            Intent place_7 = new Intent(WorldTour.this, WorldSearch.class);
                            args.putParcelable("LatLng", PYRAMIDS_EGYPT);
                            place_7.putExtra("bundle", args);
                            startActivity(place_7);
                        }
                    });
                } else {
                    Intent place_7 = new Intent(WorldTour.this, WorldSearch.class);
                    args.putParcelable("LatLng", PYRAMIDS_EGYPT);
                    place_7.putExtra("bundle", args);
                    startActivity(place_7);
                }
                break;

            // Same pattern; the target is TAJ_MAHAL.
            case R.id.place_8:
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                    mInterstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            Intent place_8 = new Intent(WorldTour.this, WorldSearch.class);
                            args.putParcelable("LatLng", TAJ_MAHAL);
                            place_8.putExtra("bundle", args);
                            startActivity(place_8);
                        }
                    });
                } else {
                    Intent place_8 = new Intent(WorldTour.this, WorldSearch.class);
                    args.putParcelable("LatLng", TAJ_MAHAL);
                    place_8.putExtra("bundle", args);
                    startActivity(place_8);
                }

                break;

            case R.id.place_9:
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                    mInterstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            Intent place_9 = new Intent(WorldTour.this, WorldSearch.class);
                            args.putParcelable("LatLng", LAHORE_FORT);
                            place_9.putExtra("bundle", args);
                            startActivity(place_9);
                        }
                    });
                } else {
                    Intent place_9 = new Intent(WorldTour.this, WorldSearch.class);
                    args.putParcelable("LatLng", LAHORE_FORT);
                    place_9.putExtra("bundle", args);
                    startActivity(place_9);
                }

                break;

            // Last tile, same pattern with LONDON_EYE; adding another tile needs a new field,
            // lookup, listener registration, coordinate and case like this one.
            case R.id.place_10:
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                    mInterstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            Intent place_10 = new Intent(WorldTour.this, WorldSearch.class);
                            args.putParcelable("LatLng", LONDON_EYE);
                            place_10.putExtra("bundle", args);
                            startActivity(place_10);
                        }
                    });
                } else {
                    Intent place_10 = new Intent(WorldTour.this, WorldSearch.class);
                    args.putParcelable("LatLng", LONDON_EYE);
                    place_10.putExtra("bundle", args);
                    startActivity(place_10);
                }

                break;

        }

    }
    /**
     * Decides in onCreate whether the tiles get click listeners.
     */
    private boolean isNetworkAvailable () {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when the system has no active network.
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // Only null is tested and isConnected() is not consulted, so any reported network counts
        // as available.
        return networkInfo != null;

    }
}
