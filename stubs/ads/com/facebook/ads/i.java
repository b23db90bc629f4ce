// Stand-in for the ad network's SDK, which is not served: the ad listener.
package com.facebook.ads;

public interface i {
    /** The ad failed to load. */
    void a(a_2 ad, h error);

    /** The ad loaded. */
    void a(a_2 ad);

    void b(a_2 ad);

    void c(a_2 ad);
}
