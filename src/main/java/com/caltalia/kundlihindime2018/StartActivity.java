/*
 * Launch screen that configures the shared image loader, then fills a grid from a JSON app list
 * that is cached in shared preferences for the current day. When the stored date equals today, it
 * parses the cached array into an AppListAdapter. Otherwise, and only if a network is active or
 * connecting, it sends a GET to ApiConfig.serverUrl through Volley, with AppListResponseListener
 * and AppListErrorListener handling the reply. Taps on the start area, a grid item and the privacy
 * link go to separate listener classes, each of which gets this activity.
 */
package com.caltalia.kundlihindime2018;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.widget.GridView;
import android.widget.RelativeLayout;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.caltalia.kundlihindime2018.adapter.AppListAdapter;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StartActivity extends AppCompatActivity {
    GridView appGrid;
    RelativeLayout startLayout,creationLayout;
    ProgressDialog progressDialog;
    SharedPreferences prefs;
    String savedDate;
    String savedAppList;
    String currentDate;
    JSONArray filteredApps;
    JSONObject responseJson;
    JSONArray appData;
    String selectedPackage;
    /**
     * Overwritten in onCreate from the "first" preference, which defaults to true.
     */
    boolean firstRun = true;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setContentView(R.layout.activity_start);
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .cacheOnDisk(true).cacheInMemory(true)
                .build();
        // Images use a weak-reference memory cache and a disk cache of 100 * 1024 * 1024 =
        // 104,857,600 bytes, which is 100 MiB. Both caches are enabled by default through the
        // options above.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
                this.getApplicationContext())
                .defaultDisplayImageOptions(options)
                .memoryCache(new WeakMemoryCache())
                .diskCacheSize(100 * 1024 * 1024)
                .build();
        // The ImageLoader singleton is initialised before any adapter is created further down this
        // method.
        ImageLoader.getInstance().init(config);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading....");
        // Not cancelable, so the user cannot dismiss it with back or by tapping outside it.
        progressDialog.setCancelable(false);

        Calendar c = Calendar.getInstance();
        System.out.println("Current time => "+c.getTime());
        // The pattern gives a two-digit day, a month abbreviation in the default locale and a
        // four-digit year. The result is compared as a plain string with the saved date.
        SimpleDateFormat df = new SimpleDateFormat("dd-MMM-yyyy");
        currentDate = df.format(c.getTime());
        Log.d("StartActivity", "date is = " + currentDate);
        appGrid = findViewById(R.id.gv_apps);
        startLayout = findViewById(R.id.rl_start);
        creationLayout = findViewById(R.id.rl_your_creation);
        startLayout.setOnClickListener(new OpenMainClickListener(this));
        // The preferences file is named after the package and is private to this app.
        prefs = getSharedPreferences(getPackageName(), Context.MODE_PRIVATE);
        firstRun = prefs.getBoolean("first",true);
        savedDate = prefs.getString("TODAY_DATE","");
        // The app list is cached per day; fetch it again only on a new day and when online
        if(savedDate.equals(currentDate)){
            Log.d("StartActivity", "Today matches 2,3,.... times");
            // The cached array is parsed again on each launch on the same day. A JSONException is
            // only printed, and the grid then has no adapter.
            savedAppList = prefs.getString("ARY_DATA_APP_LIST","");
            try {
                JSONArray cachedArray = new JSONArray(savedAppList);
                AppListAdapter appListAdapter = new AppListAdapter(this,cachedArray);
                appGrid.setAdapter(appListAdapter);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }else{
        // On a new day while offline, nothing is fetched and the grid gets no adapter.
        if(isOnline()) {
            Log.d("StartActivity", "1st time call...");
            loadAppList();
        }}

        // The click listener is attached in every branch, whether or not an adapter was set.
        appGrid.setOnItemClickListener(new AppListItemClickListener(this));

        findViewById(R.id.privacy).setOnClickListener(new PrivacyClickListener(this));



    }
    /**
     * Returns true when the active network is connected or still connecting. getActiveNetworkInfo
     * returns null when there is no active network, and that counts as offline.
     */
    public boolean isOnline() {
        ConnectivityManager cm =
                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        if (netInfo != null && netInfo.isConnectedOrConnecting()) {
            return true;
        }
        return false;
    }
    private void loadAppList() {
        // The dialog is shown before the request is queued.
        progressDialog.show();
        StringRequest request = new StringRequest(Request.Method.GET,
                ApiConfig.serverUrl , new AppListResponseListener(this), new AppListErrorListener(this)) ;
        // Each call creates a new request queue. The request runs asynchronously, so onCreate
        // carries on without waiting for it.
        Volley.newRequestQueue(this).add(request);



    }

}
