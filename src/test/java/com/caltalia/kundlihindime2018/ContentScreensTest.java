/*
 * Drives the content screens through Robolectric: the title list, the entry list that a title
 * opens, and the detail that an entry opens. Each screen is reached by tapping a row of the
 * previous screen's category_list. The next screen is then built from the intent that the tap
 * recorded, because Robolectric records started activities instead of running them. The tests then
 * check rows, extras, rendered text, menu intents, and the ad views and log lines that the ad
 * classes produce.
 */
package com.caltalia.kundlihindime2018;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ContentScreensTest {
    static final String APP_PAGE = "https://play.google.com/store/apps/details?id=com.caltalia.kundlihindime2018";

    /**
     * Asks the adapter for a fresh view (null convertView) at every position and reads its
     * category_name text. It works for any screen whose list uses these rows, and it returns an
     * empty list when the adapter has no rows.
     */
    static List<String> names(Activity activity) {
        ListView list = activity.findViewById(R.id.category_list);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            TextView name = list.getAdapter().getView(i, null, list).findViewById(R.id.category_name);
            names.add(name.getText().toString());
        }
        return names;
    }

    /** Taps a row of the screen's list and starts the activity that the tap asked for. */
    static <T extends Activity> T tap(Activity activity, int position, Class<T> expected) {
        ListView list = activity.findViewById(R.id.category_list);
        list.performItemClick(list.getAdapter().getView(position, null, list), position, 0);
        // Robolectric only records the started intent. The assertion fails if the tap started an
        // activity of another class, and a null intent throws instead.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        // setup() runs create, start and resume with the recorded intent, so the new screen reads
        // its extras as if Android had launched it.
        return Robolectric.buildActivity(expected, next).setup().get();
    }

    static RashiListActivity entriesOf(int titleRow) {
        return tap(Robolectric.setupActivity(MainActivity.class), titleRow, RashiListActivity.class);
    }

    @Test
    public void mainListsEveryTitleAndOpensOneWithItsId() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        assertEquals(Arrays.asList("राशियाँ", "ग्रह", "भाव", "नक्षत्र"), names(main));

        // The second title (position 1) passes the id "2" as the category extra.
        RashiListActivity entries = tap(main, 1, RashiListActivity.class);
        assertEquals("2", entries.getIntent().getStringExtra("category"));
    }

    @Test
    public void entriesListTheTitlesFilesAndOpenOneWithItsId() {
        RashiListActivity entries = entriesOf(0);
        assertEquals(Arrays.asList("मेष राशि", "वृषभ राशि", "मिथुन राशि"), names(entries));

        RashiDetailActivity detail = tap(entries, 1, RashiDetailActivity.class);
        assertEquals("2", detail.getIntent().getStringExtra("category"));

        // Pressing the Up item finishes the list rather than starting another screen.
        shadowOf(entries).clickMenuItem(android.R.id.home);
        assertTrue(entries.isFinishing());
    }

    @Test
    public void aTitleWithNoEntriesOpensAnEmptyList() {
        // The fourth title opens a list whose adapter has no rows, so names returns an empty list.
        assertTrue(names(entriesOf(3)).isEmpty());
    }

    @Test
    public void detailShowsTheEntrysTextAsHtml() {
        RashiDetailActivity detail = tap(entriesOf(1), 0, RashiDetailActivity.class);
        CharSequence text = ((TextView) detail.findViewById(R.id.rashi_detail)).getText();

        // The entry's text is rendered from HTML: no tag survives, a break becomes a newline, and
        // exactly one bold or italic style span is left.
        assertTrue(text.toString().startsWith("सूर्य आत्मा का कारक है।"));
        assertTrue(text.toString().contains("राशि: सिंह\nरत्न: माणिक्य"));
        assertFalse(text.toString().contains("<"));
        assertEquals(1, ((Spanned) text).getSpans(0, text.length(), StyleSpan.class).length);

        shadowOf(detail).clickMenuItem(android.R.id.home);
        assertTrue(detail.isFinishing());
    }

    @Test
    public void menusRateShareAndPointToMoreApps() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        RashiListActivity entries = tap(main, 0, RashiListActivity.class);
        // The same three item ids are checked on all three screens: 1 rates, 2 shares and 3 points
        // to more apps. Each getNextStartedActivity call takes the intent it returns, so each
        // later check sees only the intent of its own click.
        for (Activity screen : Arrays.asList(main, entries, tap(entries, 0, RashiDetailActivity.class))) {
            shadowOf(screen).clickMenuItem(1);
            assertEquals(APP_PAGE, shadowOf(screen).getNextStartedActivity().getDataString());

            shadowOf(screen).clickMenuItem(2);
            Intent chooser = shadowOf(screen).getNextStartedActivity();
            // Share goes through a chooser that wraps a plain-text send intent carrying the store
            // page.
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_SEND, share.getAction());
            assertEquals("text/plain", share.getType());
            assertEquals(APP_PAGE, share.getStringExtra(Intent.EXTRA_TEXT));

            shadowOf(screen).clickMenuItem(3);
            assertEquals("https://play.google.com/store/apps/developer?id=Sample+App+Studio",
                    shadowOf(screen).getNextStartedActivity().getDataString());
        }
    }

    @Test
    public void eachScreenShowsANativeAdAndListAndDetailShowAnInterstitial() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        RashiListActivity entries = tap(main, 0, RashiListActivity.class);
        // The interstitial's show writes one line under the "ads" tag. The count is 1 once the
        // title and list screens are open and 2 once the detail opens, so opening the detail shows
        // one more.
        assertEquals(1, ShadowLog.getLogsForTag("ads").size());
        RashiDetailActivity detail = tap(entries, 0, RashiDetailActivity.class);
        assertEquals(2, ShadowLog.getLogsForTag("ads").size());

        for (Activity screen : Arrays.asList(main, entries, detail)) {
            // Each screen's mainNative card holds a single rendered native ad view, whose text is
            // "Ad".
            LinearLayout adCard = screen.findViewById(R.id.mainNative);
            assertEquals(1, adCard.getChildCount());
            assertEquals("Ad", ((TextView) adCard.getChildAt(0)).getText().toString());
        }
    }
}
