package com.caltalia.kundlihindime2018;

import com.a.a.p;
import com.a.a.u;

class AppListErrorListener implements p.a{
    final StartActivity activity;

    AppListErrorListener(StartActivity startActivity) {
        this.activity=startActivity;
    }

    @Override
    public void a(u error) {
        // On a failed request only the dialog closes, and the list stays as it was.
        activity.progressDialog.cancel();
        error.printStackTrace();
    }
}
