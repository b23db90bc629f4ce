/*
 * Tests the launcher screen against a local HTTP server that answers the app's list request from a
 * catalogue file. A fresh server starts before each test and stops after it, and its constructor
 * sets the JVM's proxy so that the app's request to the configured host reaches it. Where a test
 * needs a cached list, it seeds shared preferences first. It then launches the activity that the
 * manifest names and waits for the progress dialog to close. Finally it reads the app grid, the
 * list and date saved in preferences, and the intents that taps start.
 */
package com.caltalia.kundlihindime2018;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.app.ActionBar;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import appserver.AppListServer;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {
    /**
     * A relative path, resolved against the working directory the tests run in.
     */
    static final Path CATALOGUE = Path.of("stubs/server/catalogue.tsv");
    /**
     * Only the path of the app's configured URL is served; the host part is reached through the
     * proxy that the server sets.
     */
    static final String LIST_PATH = URI.create(ApiConfig.serverUrl).getPath();

    AppListServer server;
    Context context = RuntimeEnvironment.getApplication();
    SharedPreferences prefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    /**
     * Compared with the value kept under TODAY_DATE, so this dd-MMM-yyyy pattern, in the default
     * locale, has to produce the same text as the stored date.
     */
    String today = new SimpleDateFormat("dd-MMM-yyyy").format(new Date());

    @Before
    public void startServer() throws Exception {
        // A new server for each test on a free local port; the constructor also points
        // http.proxyHost and http.proxyPort at it.
        server = new AppListServer(CATALOGUE, LIST_PATH);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Starts the launcher activity that the manifest names, and waits for its list request to end. */
    static StartActivity launch(Context context) throws Exception {
        // The package's launch intent names the manifest's launcher activity. asSubclass throws if
        // that class is not a StartActivity.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends StartActivity> launcher = Class.forName(intent.getComponent().getClassName()).asSubclass(StartActivity.class);
        StartActivity activity = Robolectric.buildActivity(launcher, intent).setup().get();
        // Polls at most 500 times, 10 ms apart (about five seconds), and idles the main looper
        // each time so that results posted by the background request are delivered. If the dialog
        // still shows at the limit, the activity is returned anyway and the caller's asserts
        // decide.
        for (int i = 0; i < 500 && activity.progressDialog.isShowing(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return activity;
    }

    static List<String> gridNames(StartActivity activity) {
        GridView grid = activity.findViewById(R.id.gv_apps);
        List<String> names = new ArrayList<>();
        ListAdapter adapter = grid.getAdapter();
        // A null adapter, as when no list was loaded, gives an empty list instead of an exception.
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            View row = adapter.getView(i, null, grid);
            names.add(((TextView) row.findViewById(R.id.tv_app_name)).getText().toString());
        }
        return names;
    }

    String tap(StartActivity activity, int position) {
        GridView grid = activity.findViewById(R.id.gv_apps);
        // No row view is passed; the position doubles as the row id. A null result means the tap
        // started no activity.
        grid.performItemClick(null, position, position);
        Intent started = shadowOf(activity).getNextStartedActivity();
        return started == null ? null : started.getDataString();
    }

    @Test
    public void launcherStartShowsItsViewsAndFetchesTheDaysAppsLessItself() throws Exception {
        StartActivity activity = launch(context);

        assertTrue(activity.findViewById(R.id.gv_apps).isShown());
        assertTrue(activity.findViewById(R.id.rl_start).isShown());
        assertTrue(activity.findViewById(R.id.privacy).isShown());
        assertFalse(activity.progressDialog.isShowing());
        // The grid shows three names, and the same three entries are saved as JSON alongside
        // today's date.
        assertEquals(Arrays.asList("Aaj Ka Panchang", "Dainik Rashifal", "Hanuman Chalisa"), gridNames(activity));
        assertEquals(today, prefs.getString("TODAY_DATE", ""));
        JSONArray saved = new JSONArray(prefs.getString("ARY_DATA_APP_LIST", ""));
        assertEquals(3, saved.length());
        assertEquals("com.example.rashifal", saved.getJSONObject(1).getString("package"));
        // The icon link is built from the request's Host header, so it names server.example rather
        // than the local port.
        assertEquals("http://server.example/icons/rashifal.png", saved.getJSONObject(1).getString("icon_link"));

        // Tapping the start area opens the title screen.
        activity.findViewById(R.id.rl_start).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void sameDayShowsTheCachedListWithoutAskingTheServer() throws Exception {
        JSONArray cached = new JSONArray().put(new JSONObject().put("name", "Cached App").put("package", "com.example.cached").put("icon_link", ""));
        // commit writes synchronously, so the activity finds the cache as soon as it starts.
        prefs.edit().putString("TODAY_DATE", today).putString("ARY_DATA_APP_LIST", cached.toString()).commit();

        StartActivity activity = launch(context);

        assertEquals(Arrays.asList("Cached App"), gridNames(activity));
        // On a day whose list is cached, no list request reaches the server.
        assertEquals(0, server.listRequests());
    }

    @Test
    public void tappingAnAppOpensItsStorePage() throws Exception {
        StartActivity activity = launch(context);

        // This app's own entry stood before the tapped one in the server's list.
        assertEquals("market://details?id=com.example.rashifal", tap(activity, 1));

        // With activity checking on, Robolectric starts only intents that some activity resolves.
        // Nothing is registered for the third app's market link, so the test expects the tap to
        // end on the http store page, which a browser entry is registered for below.
        shadowOf(activity.getApplication()).checkActivities(true);
        String browserPage = "http://play.google.com/store/apps/details?id=com.example.chalisa";
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new android.content.pm.ActivityInfo();
        browser.activityInfo.packageName = "com.example.browser";
        browser.activityInfo.name = "Browser";
        shadowOf(context.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(browserPage)), browser);
        assertEquals(browserPage, tap(activity, 2));
    }

    @Test
    public void tappingACachedRowWithoutAPackageOpensNothing() throws Exception {
        JSONArray cached = new JSONArray()
                .put(new JSONObject().put("name", "Empty").put("package", "").put("icon_link", ""))
                .put(new JSONObject().put("name", "Null").put("package", "null").put("icon_link", ""))
                .put(new JSONObject().put("name", "Real").put("package", "com.example.real").put("icon_link", ""));
        prefs.edit().putString("TODAY_DATE", today).putString("ARY_DATA_APP_LIST", cached.toString()).commit();
        StartActivity activity = launch(context);

        // A package of "" or of the text "null" starts nothing, while a real package still opens
        // its market page.
        assertNull(tap(activity, 0));
        assertNull(tap(activity, 1));
        assertEquals("market://details?id=com.example.real", tap(activity, 2));
    }

    static Privacy openPrivacy(Context context) throws Exception {
        StartActivity activity = launch(context);
        activity.findViewById(R.id.privacy).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Privacy.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(Privacy.class, intent).setup().get();
    }

    @Test
    public void privacyViewOpensThePolicyFromTheAppsAssetsWithUp() throws Exception {
        Privacy privacy = openPrivacy(context);

        // The privacy view's action bar has the Up arrow enabled.
        assertTrue((privacy.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        String url = shadowOf((WebView) privacy.findViewById(R.id.privacyweb)).getLastLoadedUrl();
        // The policy is loaded from the app's assets, and the asset itself is checked for the
        // words Privacy Policy.
        assertEquals("file:///android_asset/keshav.html", url);
        try (InputStream page = context.getAssets().open("keshav.html")) {
            assertTrue(new String(page.readAllBytes(), StandardCharsets.UTF_8).contains("Privacy Policy"));
        }
    }

    @Test
    public void privacyAcceptGoesOnToTheTitlesAndUpCloses() throws Exception {
        Privacy privacy = openPrivacy(context);

        privacy.findViewById(R.id.accept).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(privacy).getNextStartedActivity().getComponent().getClassName());
        // Accepting starts the title screen but leaves the privacy view open; only Up finishes it.
        assertFalse(privacy.isFinishing());

        shadowOf(privacy).clickMenuItem(android.R.id.home);
        assertTrue(privacy.isFinishing());
    }

    @Test
    public void aFailedOrRefusedRequestClosesTheDialogAndLeavesTheGrid() throws Exception {
        // The proxy properties still name the stopped server's port, so the app's request fails to
        // connect.
        server.stop();
        StartActivity down = launch(context);
        assertFalse(down.progressDialog.isShowing());
        assertTrue(gridNames(down).isEmpty());

        // An empty catalogue makes the server answer with status "0" and no data array.
        Path empty = Files.createTempDirectory("catalogue").resolve("catalogue.tsv");
        Files.write(empty, new byte[0]);
        server = new AppListServer(empty, LIST_PATH);
        StartActivity refused = launch(context);
        // The new server got exactly one request. That answer is refused, so the dialog closes,
        // the grid stays empty and no date is stored.
        assertEquals(1, server.listRequests());
        assertFalse(refused.progressDialog.isShowing());
        assertTrue(gridNames(refused).isEmpty());
        assertEquals("", prefs.getString("TODAY_DATE", ""));
    }
}
