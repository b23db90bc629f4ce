/*
 * Parses the app-list reply. When status is "1", it copies the "data" array into filteredApps,
 * leaving out any entry whose package equals this app's, and shows that list in the grid. It then
 * saves today's date and the filtered list in preferences, which is the date the click listener
 * compares to choose between the saved list and filteredApps.
 */
package com.caltalia.kundlihindime2018;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.util.Log;

import com.android.volley.Response;
import com.caltalia.kundlihindime2018.adapter.AppListAdapter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class AppListResponseListener implements Response.Listener<String> {
    final StartActivity activity;
    AppListResponseListener(StartActivity startActivity) {
        this.activity = startActivity;
    }

    @SuppressLint("LongLogTag")
    @Override
    public void onResponse(String responce) {
        Log.d("StartActivity", "responce....." + responce);
        activity.progressDialog.cancel();

        try {
            activity.responseJson = new JSONObject(responce);

            // A missing "status" throws; any value other than "1" leaves the grid and preferences
            // unchanged.
            if (activity.responseJson.getString("status").equals("1")) {
                activity.appData = activity.responseJson.getJSONArray("data");
                Log.d("ARY DATA:::", "ary is:" + activity.appData);

                // A new array replaces any earlier one, so a repeated response does not append
                // duplicates.
                activity.filteredApps = new JSONArray();
                for (int i = 0; i < activity.appData.length(); i++) {

                    // Leave this app itself out of the list
                    if (!activity.appData.getJSONObject(i).getString("package").equals(activity.getPackageName())) {
                        activity.filteredApps.put(activity.appData.getJSONObject(i));
                    }

                }
                AppListAdapter adapter = new AppListAdapter(activity, activity.filteredApps);
                activity.appGrid.setAdapter(adapter);

                SharedPreferences.Editor editor = activity.prefs.edit();
                editor.putString("TODAY_DATE", activity.currentDate);
                // The saved copy is the filtered list, so its positions match the ones the grid
                // was built from.
                editor.putString("ARY_DATA_APP_LIST", activity.filteredApps.toString());
                editor.apply();

            }
        } catch (JSONException e) {
            // If an entry lacks "package", the loop stops partway; entries already copied stay in
            // filteredApps, but the grid and preferences are not updated.
            e.printStackTrace();
        }

    }
}
