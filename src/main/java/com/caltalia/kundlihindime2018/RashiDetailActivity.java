/*
 * Shows the HTML text for one entry, chosen by the integer "category" extra, read from the local
 * database and rendered in a TextView. onCreate first starts loading an interstitial, with this
 * activity as its listener, and the ad is shown as soon as it loads. It then enables the up arrow,
 * fetches and renders the content, and loads a native ad that DetailAdListener appends to
 * mainNative. The options menu offers rate, share and more-apps links, and the up arrow acts as
 * back.
 */
package com.caltalia.kundlihindime2018;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAd;
import com.caltalia.kundlihindime2018.database.DatabaseManager;

public class RashiDetailActivity extends AppCompatActivity implements InterstitialAdListener {

    private InterstitialAd interstitialAd;
    Context context;
    String developerUrl = "https://play.google.com/store/apps/developer?id=Sample+App+Studio";
    /**
     * Static, and separate from the same-named fields in the other activities. It is overwritten
     * on every onCreate.
     */
    public static String packageName;

    String appUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rashi_detail);
        // Called right after the layout is set, so the interstitial request starts before the
        // database read below.
        loadInterstitialAd();
        context = getApplicationContext();
        packageName = getApplicationContext().getPackageName();
        appUrl = "https://play.google.com/store/apps/details?id="+packageName;
        ActionBar actionBar = getSupportActionBar() ;
        actionBar.setDisplayHomeAsUpEnabled(true);
        Intent intent = getIntent();
        // Set by ListItemClickListener from the row tag. It must be a decimal integer string,
        // because parseInt throws NumberFormatException on null or any other text.
        String category = intent.getStringExtra("category");
        DatabaseManager dbManager = DatabaseManager.getInstance(this);
        dbManager.open();
        // The content is read into a String before close(), so the closed database is not needed
        // for display.
        String content = dbManager.getFileContent(Integer.parseInt(category));
        dbManager.close();

        TextView textView = findViewById(R.id.rashi_detail);
        // The content is parsed as HTML, so its tags become styled text instead of showing
        // literally.
        textView.setText(Html.fromHtml(content));
        NativeAd nativeAd = new NativeAd(this, getString(R.string.rashi_detail_native));
        nativeAd.setAdListener(new DetailAdListener(this, nativeAd));
        nativeAd.loadAd();

    }

    /**
     * interstitialAd is assigned before setAdListener(this) registers this activity, so the callback
     * below acts on this same object.
     */
    private void loadInterstitialAd() {
        interstitialAd = new InterstitialAd(this, getString(R.string.rashi_detail_interstial));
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
