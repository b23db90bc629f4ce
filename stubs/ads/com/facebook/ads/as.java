// Stand-in for the ad network's SDK, which is not served: the native ad's view factory. The view
// is a plain grey placeholder that shows the word "Ad".
package com.facebook.ads;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public class as {
    public enum a {
        HEIGHT_120(120);

        final int dp;

        a(int dp) {
            this.dp = dp;
        }
    }

    public static View a(Context context, ak ad, a height) {
        TextView view = new TextView(context);
        view.setText("Ad");
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(0xFFDDDDDD);
        view.setHeight((int) (height.dp * context.getResources().getDisplayMetrics().density));
        return view;
    }
}
