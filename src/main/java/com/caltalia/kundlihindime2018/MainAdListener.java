package com.caltalia.kundlihindime2018;

import android.view.View;
import android.widget.LinearLayout;

import com.facebook.ads.ak;
import com.facebook.ads.as;

class MainAdListener implements com.facebook.ads.i {
    final MainActivity activity;
    final ak nativeAd;

    MainAdListener(MainActivity activity, ak nativeAd) {
        this.activity = activity;
        this.nativeAd = nativeAd;
    }

    @Override
    public void a(com.facebook.ads.a_2 ad, com.facebook.ads.h error) {

    }

    @Override
    public void a(com.facebook.ads.a_2 ad) {
        // Each call adds another view to mainNative. The layout must contain that id, or
        // findViewById returns null and addView throws.
        View adView = as.a(
                activity.getApplicationContext(),
                nativeAd,
                as.a.HEIGHT_120
        );
        LinearLayout adCard = (LinearLayout) activity.findViewById(R.id.mainNative);
        adCard.addView(adView);
    }

    @Override
    public void b(com.facebook.ads.a_2 ad) {

    }

    @Override
    public void c(com.facebook.ads.a_2 ad) {

    }
}
