/*
 * Checks moves between the screens through the bar buttons and the back key. go() is the single
 * step: BACK presses the back key, any other id clicks that view, and either way Phone.next opens
 * whatever the screen started, or answers null. One test walks a table of moves between every pair
 * of different screens, plus back from each of the three other screens, and ends when back on the
 * main list leaves nothing to open.
 */
package com.daldefen.saxophoneringtones;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import phone.Phone;

@RunWith(RobolectricTestRunner.class)
public class NavigationTest {
    /**
     * Android resource ids are never 0, so 0 can mark the back key in the same int slot as a
     * button id.
     */
    private static final int BACK = 0;

    /**
     * Returns the screen that was started, or null when none was; the screen left behind is paused
     * and stopped, and destroyed when it is finishing.
     */
    private static Activity go(Activity from, int buttonId) {
        if (buttonId == BACK) {
            return Phone.back(from);
        }
        from.findViewById(buttonId).performClick();
        return Phone.next(from);
    }

    @Test
    public void infoScreenOpensFromTheBar() throws Exception {
        assertEquals(InformActivity.class, go(Phone.start(), R.id.dmTastInfo).getClass());
    }

    @Test
    public void moreAppsScreenShowsItsLinksAndOpensTheStoresSearch() throws Exception {
        Activity plus = go(Phone.start(), R.id.dmTastMoreaps);
        assertEquals("Privacy policy", ((TextView) plus.findViewById(R.id.mylnkpo)).getText().toString());
        assertEquals("More apps", ((TextView) plus.findViewById(R.id.mymapps)).getText().toString());

        // getNextStartedActivity takes the started intent off the queue without opening it, so the
        // store search is checked only as an action and a URI string, with the quoted publisher
        // name and its spaces written as plus signs.
        plus.findViewById(R.id.text1morapps).performClick();
        Intent store = shadowOf(plus).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://search?q=pub:\"Example+Apps+Studio\"", store.getData().toString());
    }

    @Test
    public void barAndBackKeyMoveBetweenTheScreens() throws Exception {
        // Each pair is the button to press and the screen class expected after it. Read in order,
        // the moves go from each screen to each other screen through the bar, including Home from
        // every other screen, then back from Favorites, Info and More apps, each of which lands on
        // the main list.
        Object[][] steps = {
                {R.id.dmTastFavorite, FavoriteListActivity.class}, {R.id.dmTastInfo, InformActivity.class},
                {R.id.dmTastMoreaps, PlusActivity.class}, {R.id.dmTastInfo, InformActivity.class},
                {R.id.dmTastFavorite, FavoriteListActivity.class}, {R.id.dmTastMoreaps, PlusActivity.class},
                {R.id.dmTastFavorite, FavoriteListActivity.class}, {R.id.dmTastHome, MainListActivity.class},
                {R.id.dmTastInfo, InformActivity.class}, {R.id.dmTastHome, MainListActivity.class},
                {R.id.dmTastMoreaps, PlusActivity.class}, {R.id.dmTastHome, MainListActivity.class},
                {R.id.dmTastFavorite, FavoriteListActivity.class}, {BACK, MainListActivity.class},
                {R.id.dmTastInfo, InformActivity.class}, {BACK, MainListActivity.class},
                {R.id.dmTastMoreaps, PlusActivity.class}, {BACK, MainListActivity.class}};
        Activity screen = Phone.start();
        for (Object[] step : steps) {
            // The cast unboxes the first cell; back steps hold 0.
            screen = go(screen, (Integer) step[0]);
            assertEquals(step[1], screen.getClass());
        }
        // Back on the main list starts no screen, so next answers null.
        assertNull(go(screen, BACK));
    }
}
