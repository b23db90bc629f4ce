/*
 * Lists the entries under one top-level category, chosen by the integer "category" extra that
 * MainItemClickListener sets from the tapped row. It reuses MainActivity's layout, so the list and
 * ad container ids are the same. Tapping an entry goes through ListItemClickListener to
 * RashiDetailActivity. Like the detail screen, it loads an interstitial that is shown as soon as
 * it loads, a native ad that ListAdListener places, and the rate, share and more-apps menu, with
 * the up arrow acting as back.
 */
package com.caltalia.kundlihindime2018;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ListView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAd;
import com.caltalia.kundlihindime2018.adapter.CategoryListAdapter;
import com.caltalia.kundlihindime2018.database.DatabaseManager;

import java.util.List;

public class RashiListActivity extends AppCompatActivity implements InterstitialAdListener {


    private InterstitialAd interstitialAd;

    String developerUrl = "https://play.google.com/store/apps/developer?id=Sample+App+Studio";
    Context context;
    /**
     * Static, and separate from MainActivity's field of the same name. It is overwritten on every
     * onCreate.
     */
    public static String packageName;

    String appUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Same layout as MainActivity, which provides the category_list and mainNative ids used
        // below.
        setContentView(R.layout.activity_main);
        // Starts the interstitial request before the intent is read and the database is queried.
        loadInterstitialAd();
        context = getApplicationContext();
        packageName = getApplicationContext().getPackageName();
        appUrl = "https://play.google.com/store/apps/details?id="+packageName;
        Intent intent = getIntent();
        // Must be a decimal integer string, because parseInt below throws NumberFormatException on
        // null or any other text.
        String category = intent.getStringExtra("category");
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        DatabaseManager dbManager = DatabaseManager.getInstance(this);
        dbManager.open();
        // Only the items for this category id are read, and they are fully returned before close()
        // runs.
        List<ContentItem> items = dbManager.getFilesForTitle(Integer.parseInt(category));
        dbManager.close();
        ListView listView = findViewById(R.id.category_list);
        listView.setAdapter(new CategoryListAdapter(this, items));
        // Unlike MainActivity, a tap here opens the detail screen rather than another list.
        listView.setOnItemClickListener(new ListItemClickListener(this));

        NativeAd nativeAd = new NativeAd(this, getString(R.string.rashi_list_native));
        nativeAd.setAdListener(new ListAdListener(this, nativeAd));
        nativeAd.loadAd();
    }

    /**
     * interstitialAd is assigned before setAdListener(this) registers this activity, so the callback
     * below acts on this same object.
     */
    private void loadInterstitialAd() {
        // The listener is this activity, and its onAdLoaded shows the ad at once.
        interstitialAd = new InterstitialAd(this, getString(R.string.rashi_list_interstial));
        interstitialAd.setAdListener(this);
        interstitialAd.loadAd();
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {

    }

    @Override
    public void onInterstitialDismissed(Ad ad) {

    }

    @Override
    public void onError(Ad ad, AdError error) {

    }

    /**
     * This is the only callback with a body. It calls show() on the field set in loadInterstitialAd.
     */
    @Override
    public void onAdLoaded(Ad ad) {
        interstitialAd.show();

    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(0,1,0,"Rate App");
        menu.add(0,2,0,"Share App");
        menu.add(0,3,0,"More App");
        return true;
    }



    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId())
        {
            case android.R.id.home:
                // Home triggers back navigation. Its id is none of 1, 2 or 3, so the second switch
                // adds nothing for it.
                this.onBackPressed();
        }
        switch (item.getItemId()){
            case 1:
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(appUrl));
                startActivity(intent);
                break;
            case 2:Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_TEXT, appUrl);
                sendIntent.setType("text/plain");
                startActivity(Intent.createChooser(sendIntent, "Sharing Using"));
                break;
            case 3:Intent intent1 = new Intent(Intent.ACTION_VIEW, Uri.parse(developerUrl));
                startActivity(intent1);
                break;
        }
        // The parent handler runs for every item, after any action above.
        return super.onOptionsItemSelected(item);
    }

}
