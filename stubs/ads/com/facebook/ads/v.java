// Stand-in for the ad network's SDK, which is not served: an interstitial ad. It reaches no ad
// service; its load reports it loaded at once, and its show only logs that it was asked to.
package com.facebook.ads;

import android.content.Context;
import android.util.Log;

public class v implements a_2 {
    private y listener;

    public v(Context context, String placementId) {
    }

    public void a(y listener) {
        this.listener = listener;
    }

    /** Loads the ad. */
    public void a() {
        listener.a(this);
    }

    /** Shows the ad: the stand-in has nothing to show. */
    public void b() {
        Log.i("ads", "interstitial shown");
    }
}
