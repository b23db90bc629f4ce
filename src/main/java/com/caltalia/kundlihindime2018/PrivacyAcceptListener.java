/*
 * Starts MainActivity when the accept button is clicked. It does not finish the Privacy screen, so
 * Privacy remains beneath MainActivity.
 */
package com.caltalia.kundlihindime2018;

import android.content.Intent;
import android.view.View;

class PrivacyAcceptListener implements View.OnClickListener {
    final Privacy activity;

    PrivacyAcceptListener(Privacy activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent =new Intent(activity, MainActivity.class);
        activity.startActivity(intent);
    }
}
