/*
 * Drives the Favorites screen on the Robolectric phone that Phone sets up, using the row helpers
 * of RingtonesScreenTest, where a row means a child the grid has laid out. favorites() marks tones
 * through each row's slide menu on the Ringtones screen, then follows the bar button into the
 * Favorites screen. names() reads the labels of its rows back. The one test checks which tones are
 * listed, one row's length and licence dialog, that playing creates exactly one unreleased media
 * player, and that unfavoriting a row and following the screen it starts leaves only the other
 * tone.
 */
package com.daldefen.saxophoneringtones;

import static com.daldefen.saxophoneringtones.RingtonesScreenTest.held;
import static com.daldefen.saxophoneringtones.RingtonesScreenTest.image;
import static com.daldefen.saxophoneringtones.RingtonesScreenTest.players;
import static com.daldefen.saxophoneringtones.RingtonesScreenTest.tap;
import static com.daldefen.saxophoneringtones.RingtonesScreenTest.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import phone.Phone;

@RunWith(RobolectricTestRunner.class)
public class FavoritesScreenTest {

    /**
     * Reads the name button of each child the favorites grid has laid out now, so the array is as
     * long as the grid's child count and is empty when the grid has no rows.
     */
    static String[] names(Activity activity) {
        GridView grid = (GridView) activity.findViewById(R.id.lead_gview_body);
        String[] names = new String[grid.getChildCount()];
        for (int i = 0; i < names.length; i++) {
            names[i] = ((Button) view(activity, i, R.id.tast_nameitm)).getText().toString();
        }
        return names;
    }

    /** Favorites the given rows of the Ringtones screen, then opens the Favorites screen. */
    static FavoriteListActivity favorites(int... rows) throws Exception {
        Activity main = Phone.start();
        for (int row : rows) {
            // A row's slide menu must be opened before its favorite button can be tapped; tap
            // fails the test if either click is not handled.
            tap(main, row, R.id.downarrow_slide_open);
            tap(main, row, R.id.smTastFav);
        }
        main.findViewById(R.id.dmTastFavorite).performClick();
        // Phone.next pauses the Ringtones screen, opens the intent it started, then stops it; the
        // cast fails if the bar started any screen but FavoriteListActivity.
        return (FavoriteListActivity) Phone.next(main);
    }

    @Test
    public void listsOnlyTheFavoritesWithTheirLengthsAndLicencesPlaysThemAndReloadsWithoutARemovedOne() throws Exception {
        // Rows 0 and 2 are favored, so the list should hold the first and third tones in list
        // order, without the middle one.
        Activity favorites = favorites(0, 2);
        assertEquals("[Sax Tone 1, Sax Tone 3]", java.util.Arrays.toString(names(favorites)));
        // Row 1 here is the third tone, so its length is the third entry of the duration list.
        assertEquals("0:03", ((TextView) view(favorites, 1, R.id.textDurat)).getText().toString());
        tap(favorites, 1, R.id.downarrow_slide_open);
        assertEquals(R.drawable.dg_basic_1, image(favorites, 0));
        tap(favorites, 1, R.id.arrow_slidem);
        // The licence dialog's first text should be the third entry of the first credits array,
        // matching the third tone that row 1 shows.
        assertEquals(favorites.getResources().getStringArray(R.array.creditslink_list1)[2],
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tVLic1Sdrz)).getText().toString());

        // Called before the tap because its listener records only the players created from then
        // on.
        List<ShadowMediaPlayer> players = players();
        tap(favorites, 1, R.id.tast_nameitm);
        // The player belongs to the Favorites grid's adapter, so it is read from that adapter
        // rather than from the main screen's.
        PlayrFav player = ((AdaptGWFavorite) ((GridView) favorites.findViewById(R.id.lead_gview_body)).getAdapter())
                .getRingtFavPlayer();
        assertTrue(player.isPlaying());
        // held counts recorded players not in the END state, so 1 means a single player is alive.
        assertEquals(1, held(players));

        tap(favorites, 0, R.id.downarrow_slide_open);
        tap(favorites, 0, R.id.smTastFav);
        // Unfavoriting is expected to start a fresh Favorites screen; next opens it, then stops
        // the old one, and its list is read again.
        favorites = Phone.next(favorites);
        assertEquals("[Sax Tone 3]", java.util.Arrays.toString(names(favorites)));
    }
}
