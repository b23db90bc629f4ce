// Stand-in for the ad network's SDK, which is not served: an ad, as the listeners receive it.
package com.facebook.ads;

public interface Ad {
}
