/*
 * Shows the top-level category list read from the local database and hosts the rate, share and
 * more-apps menu. onCreate reads the titles, closes the database, binds the items to the list and
 * wires MainItemClickListener, so a tap opens RashiListActivity for that row's category. It then
 * starts loading a native ad, which MainAdListener places in the mainNative container.
 */
package com.caltalia.kundlihindime2018;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ListView;

import com.facebook.ads.NativeAd;
import com.caltalia.kundlihindime2018.adapter.CategoryListAdapter;
import com.caltalia.kundlihindime2018.database.DatabaseManager;

import java.util.List;

public class MainActivity extends AppCompatActivity {

    String developerUrl = "https://play.google.com/store/apps/developer?id=Sample+App+Studio";
    Context context;
    /**
     * Static, so every MainActivity instance shares it. It is overwritten each time onCreate runs.
     */
    public static String packageName;

    String appUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        context = getApplicationContext();
        packageName = getApplicationContext().getPackageName();
        // The store listing address for this package, used by both the rate and the share menu
        // items.
        appUrl = "https://play.google.com/store/apps/details?id="+packageName;

        DatabaseManager dbManager = DatabaseManager.getInstance(this);
        dbManager.open();
        // The items are read into a list, and close() follows straight after, so the list is bound
        // to the adapter only after the database is closed.
        List<ContentItem> items = dbManager.getTitles();
        dbManager.close();
        ListView listView = findViewById(R.id.category_list);
        listView.setAdapter(new CategoryListAdapter(this, items));
        listView.setOnItemClickListener(new MainItemClickListener(this));

        NativeAd nativeAd = new NativeAd(this, getString(R.string.main_native));
        // The listener is registered on nativeAd before loadAd() is called on it.
        nativeAd.setAdListener(new MainAdListener(this, nativeAd));
        nativeAd.loadAd();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Item ids 1, 2 and 3 are the cases matched in onOptionsItemSelected. Returning true makes
        // the menu show.
        menu.add(0,1,0,"Rate App");
        menu.add(0,2,0,"Share App");
        menu.add(0,3,0,"More App");
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            case 1:
                // Id 1 opens the store listing in a viewer, id 2 sends the same address as plain
                // text through a chooser, and id 3 opens the developer page.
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
        // The parent handler runs for every item, including the three handled above.
        return super.onOptionsItemSelected(item);
    }

}
