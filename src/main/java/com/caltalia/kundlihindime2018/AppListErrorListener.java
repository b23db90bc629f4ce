/*
 * Handles a failed app-list request for StartActivity by dismissing its shared progress dialog, so
 * the screen is not left blocked, and printing the error's stack trace.
 */
package com.caltalia.kundlihindime2018;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class AppListErrorListener implements Response.ErrorListener{
    final StartActivity activity;

    AppListErrorListener(StartActivity startActivity) {
        this.activity=startActivity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.progressDialog.cancel();
        error.printStackTrace();
    }
}
