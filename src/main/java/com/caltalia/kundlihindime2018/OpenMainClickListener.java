package com.caltalia.kundlihindime2018;

import android.content.Intent;
import android.view.View;

class OpenMainClickListener implements View.OnClickListener{
    final StartActivity activity;
    OpenMainClickListener(StartActivity startActivity) {
        this.activity=startActivity;
    }

    @Override
    public void onClick(View view) {
        // CLEAR_TOP reuses a MainActivity already in the task and finishes the activities above
        // it.
        Intent intent = new Intent(activity.getApplicationContext(), MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);


    }
}
