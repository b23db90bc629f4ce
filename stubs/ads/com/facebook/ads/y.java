// Stand-in for the ad network's SDK, which is not served: the interstitial's listener.
package com.facebook.ads;

public interface y extends i {
    void d(a_2 ad);

    void e(a_2 ad);
}
