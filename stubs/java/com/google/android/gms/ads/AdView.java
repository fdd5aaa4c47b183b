package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/** Stand-in for the ads SDK's banner (the ad service is not rebuilt): a loaded banner shows "Ad". */
public class AdView extends TextView {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0xFFFFC107);
        setTextColor(0xFF000000);
        setGravity(android.view.Gravity.CENTER);
    }

    public void loadAd(AdRequest adRequest) {
        // Shows at once with no request or listener, unlike the SDK's network load.
        setText("Ad");
    }
}
