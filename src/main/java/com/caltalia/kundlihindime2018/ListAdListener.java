package com.caltalia.kundlihindime2018;

import android.view.View;
import android.widget.LinearLayout;

import com.facebook.ads.ak;
import com.facebook.ads.as;

class ListAdListener implements com.facebook.ads.i {
    final RashiListActivity activity;
    final ak nativeAd;

    ListAdListener(RashiListActivity activity, ak nativeAd) {
        this.activity = activity;
        this.nativeAd = nativeAd;
    }

    @Override
    public void a(com.facebook.ads.a_2 ad, com.facebook.ads.h error) {

    }

    @Override
    public void a(com.facebook.ads.a_2 ad) {
        // mainNative comes from activity_main, which RashiListActivity reuses. Each call adds
        // another view to it.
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
