// Stand-in for the ad network's SDK, which is not served: an ad error. The stand-in never fails.
package com.facebook.ads;

public class AdError {
}
