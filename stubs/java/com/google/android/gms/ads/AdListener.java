package com.google.android.gms.ads;

/** Stand-in for the ads SDK's listener (the ad service is not rebuilt). */
public abstract class AdListener {
    /**
     * Only onAdClosed exists here; the SDK's listener also has onAdLoaded.
     */
    public void onAdClosed() {
    }
}
