/*
 * Receives native ad callbacks for RashiListActivity. Only a successful load does anything: it
 * renders the ad and appends it to the mainNative container. Errors, clicks and impressions are
 * ignored, so a failed load leaves the screen unchanged.
 */
package com.caltalia.kundlihindime2018;

import android.view.View;
import android.widget.LinearLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdView;

class ListAdListener implements AdListener {
    final RashiListActivity activity;
    final NativeAd nativeAd;

    ListAdListener(RashiListActivity activity, NativeAd nativeAd) {
        this.activity = activity;
        this.nativeAd = nativeAd;
    }

    @Override
    public void onError(Ad ad, AdError error) {

    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Renders the NativeAd kept from the constructor, not the callback's Ad argument, into the
        // fixed 120-height template.
        View adView = NativeAdView.render(
                activity.getApplicationContext(),
                nativeAd,
                NativeAdView.Type.HEIGHT_120
        );
        // RashiListActivity inflates activity_main, so this is the same mainNative container id
        // that MainActivity uses.
        LinearLayout adCard = activity.findViewById(R.id.mainNative);
        adCard.addView(adView);
    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }
}
