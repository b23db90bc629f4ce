/*
 * Opens the store page for a tapped grid item. The tapped position picks an entry from one of two
 * JSON lists held by StartActivity, chosen by whether the saved date equals today's date. That
 * entry's "package" is stored in selectedPackage and opened with a market: link, falling back to
 * the web store page when no app handles that scheme.
 */
package com.caltalia.kundlihindime2018;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class AppListItemClickListener implements AdapterView.OnItemClickListener{
    final StartActivity activity;
    AppListItemClickListener(StartActivity startActivity) {
        this.activity=startActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // Same day: use the app list saved in preferences
        if(activity.savedDate.equals(activity.currentDate)){
            try {
                // The saved list is a JSON string, so it is parsed again on every tap; the grid
                // position is used directly as the array index.
                JSONArray jsonArray=new JSONArray(activity.savedAppList);
                JSONObject jsonObject = jsonArray.getJSONObject(position);
                activity.selectedPackage = jsonObject.getString("package");

                // org.json returns the text "null" for a JSON null value, so both an empty package
                // and that text are skipped and nothing opens.
                if(!activity.selectedPackage.equals("") && ! activity.selectedPackage.equals("null")){
                    Uri uri = Uri.parse("market://details?id=" + activity.selectedPackage);
                    Intent intent = new Intent(Intent.ACTION_VIEW,uri);
                    // NO_HISTORY keeps the store screen out of the back stack once the user leaves
                    // it, and NEW_DOCUMENT with MULTIPLE_TASK opens it in a separate task.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                    // A market: link needs an installed store app; without one, startActivity
                    // throws ActivityNotFoundException and the catch opens the https-less web URL
                    // instead.
                    try {
                        activity.startActivity(intent);
                    }
                    catch (ActivityNotFoundException anfe) {
                        // No Play Store app installed: open the store page in a browser
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + activity.selectedPackage)));

                    }
                }

            } catch (JSONException e) {
                // Bad JSON, a position outside the array or an entry without "package" ends here,
                // and nothing is opened.
                e.printStackTrace();
            }


        }
        else{

            // Same steps as above, but filteredApps is already a parsed array, so no string
            // parsing is needed.
            try {
                // When the saved date differs from today, the lookup uses the list that the grid
                // shows, without this app's own entry.
                JSONObject jsonObject = activity.filteredApps.getJSONObject(position);
                activity.selectedPackage = jsonObject.getString("package");

                if(!activity.selectedPackage.equals("") && ! activity.selectedPackage.equals("null")){
                    Uri uri = Uri.parse("market://details?id=" + activity.selectedPackage);
                    Intent intent = new Intent(Intent.ACTION_VIEW,uri);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                    try {
                        activity.startActivity(intent);
                    }
                    catch (ActivityNotFoundException anfe) {
                        // Web fallback for devices without an app that handles market: links.
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + activity.selectedPackage)));

                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

    }
}
