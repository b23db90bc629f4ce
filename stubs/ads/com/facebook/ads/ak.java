// Stand-in for the ad network's SDK, which is not served: a native ad. It reaches no ad service;
// its load reports it loaded at once.
package com.facebook.ads;

import android.content.Context;

public class ak implements a_2 {
    private i listener;

    public ak(Context context, String placementId) {
    }

    public void a(i listener) {
        this.listener = listener;
    }

    /** Loads the ad. */
    public void b() {
        listener.a(this);
    }
}
