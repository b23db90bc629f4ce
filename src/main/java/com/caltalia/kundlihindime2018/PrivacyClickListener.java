package com.caltalia.kundlihindime2018;

import android.content.Intent;
import android.view.View;

class PrivacyClickListener implements View.OnClickListener {
    final StartActivity activity;
    PrivacyClickListener(StartActivity startActivity) {
        this.activity=startActivity;
    }

    /**
     * Opens Privacy from StartActivity, with the boolean extra "main" set to true.
     */
    @Override
    public void onClick(View v) {
        Intent in = new Intent(activity, Privacy.class);
        in.putExtra("main", true);
        activity.startActivity(in);
    }
}
