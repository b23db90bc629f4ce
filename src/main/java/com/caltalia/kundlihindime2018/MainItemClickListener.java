/*
 * Opens RashiListActivity for the tapped top-level category. It passes the row view's tag as the
 * "category" extra, which the list screen parses as an integer.
 */
package com.caltalia.kundlihindime2018;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class MainItemClickListener implements AdapterView.OnItemClickListener {
    final MainActivity activity;

    MainItemClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(activity, RashiListActivity.class);
        // The row view must carry a non-null tag, or this line throws. Position and id are not
        // used.
        intent.putExtra("category", view.getTag().toString());
        activity.startActivity(intent);
    }
}
