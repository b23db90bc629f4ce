// Stand-in for the ad network's SDK, which is not served: an interstitial ad. It reaches no ad
// service; its load reports it loaded at once, and its show only logs that it was asked to.
package com.facebook.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd implements Ad {
    private InterstitialAdListener listener;

    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        listener.onAdLoaded(this);
    }

    /** The stand-in has nothing to show. */
    public void show() {
        Log.i("ads", "interstitial shown");
    }
}
