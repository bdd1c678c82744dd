/*
 * Tests the main Ringtones screen and supplies the row helpers that the other screen tests import.
 * A row is addressed as a child the grid has laid out now, and tap idles the main looper so the
 * work a click posts has run before the checks. players() and held() work as a pair: the create
 * listener is set first, then held counts which of the recorded players are not released. Tests
 * cover the listed names and lengths, playing, switching, stopping and stopping on its own after a
 * tone's length, the slide menu's pictures, a favorite kept across launches, and the licence
 * dialog.
 */
package com.daldefen.saxophoneringtones;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import phone.Phone;

@RunWith(RobolectricTestRunner.class)
public class RingtonesScreenTest {
    /**
     * Set before each test by start(); favoriteIsKeptAcrossStartsAndRemoved replaces it with the
     * relaunched screen.
     */
    private MainListActivity activity;

    @Before
    public void start() throws Exception {
        activity = (MainListActivity) Phone.start();
    }

    /** Taps a view of a tone's row in the grid, as laid out now. */
    static void tap(Activity activity, int row, int viewId) {
        GridView grid = (GridView) activity.findViewById(R.id.lead_gview_body);
        // performClick answers false when the view has no click listener, so a tap that does
        // nothing fails the test.
        assertTrue(grid.getChildAt(row).findViewById(viewId).performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A row past the laid-out children makes getChildAt answer null, and then findViewById throws
     * a NullPointerException.
     */
    static View view(Activity activity, int row, int viewId) {
        return ((GridView) activity.findViewById(R.id.lead_gview_body)).getChildAt(row).findViewById(viewId);
    }

    static int picture(View button) {
        // Robolectric's drawable shadow keeps the resource id the drawable was made from, so a
        // picture compares as an R.drawable id.
        return shadowOf(button.getBackground()).getCreatedFromResId();
    }

    /** The picture of a tone's row, 0 when it has none. */
    static int image(Activity activity, int row) {
        Drawable image = ((ImageView) view(activity, row, R.id.itmarw_rdown_horizon)).getDrawable();
        return image == null ? 0 : shadowOf(image).getCreatedFromResId();
    }

    /** The media players the app makes from now on. */
    static List<ShadowMediaPlayer> players() {
        List<ShadowMediaPlayer> players = new ArrayList<>();
        // Only players created after this call are added to the list this call returns.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        return players;
    }

    /** How many of those players are not released. */
    static long held(List<ShadowMediaPlayer> players) {
        // A player enters END once released, so any other state counts as held.
        return players.stream().filter(player -> player.getState() != ShadowMediaPlayer.State.END).count();
    }

    @Test
    public void startShowsEveryToneWithItsLength() {
        String[] names = activity.getResources().getStringArray(R.array.list_xml_of_ringtone_names);
        String[] lengths = activity.getResources().getStringArray(R.array.ringtone_duration_list);
        // One laid-out row is expected for each name.
        assertEquals(names.length, ((GridView) activity.findViewById(R.id.lead_gview_body)).getChildCount());
        for (int i = 0; i < names.length; i++) {
            assertEquals(names[i], ((Button) view(activity, i, R.id.tast_nameitm)).getText().toString());
            assertEquals(lengths[i], ((TextView) view(activity, i, R.id.textDurat)).getText().toString());
        }
    }

    @Test
    public void tapPlaysSwitchesAndStopsATone() {
        // The player is taken from the adapter before any tap, so the same object is followed
        // through every step.
        PlayrRing player = ((AdaptGWMain) ((GridView) activity.findViewById(R.id.lead_gview_body)).getAdapter()).getPlayerRing();
        List<ShadowMediaPlayer> players = players();
        tap(activity, 0, R.id.tast_nameitm);
        assertTrue(player.isPlaying());
        assertEquals(1, held(players));
        // The test expects the first listed length to be 0:01, which gives (0 * 60 + 1) * 1000 =
        // 1000 ms.
        assertEquals(1000, player.get_duration_inms2());

        // Tapping the length text of row 1 also plays that row, switching straight to the second
        // tone without a stop in between.
        tap(activity, 1, R.id.textDurat);
        assertTrue(player.isPlaying());
        assertEquals(2000, player.get_duration_inms2());

        // Tapping the name of the tone that is playing stops it.
        tap(activity, 1, R.id.tast_nameitm);
        assertFalse(player.isPlaying());

        tap(activity, 2, R.id.tast_rtone);
        assertTrue(player.isPlaying());
        assertEquals(3000, player.get_duration_inms2());
        // Advancing the looper by 3 s, the third tone's length, lets that playback complete so the
        // player stops by itself.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertFalse(player.isPlaying());

        assertEquals("4", activity.r_fnct("vnmbr_tp"));
    }

    @Test
    public void downArrowOpensTheSlideMenuWithSetAndUnsetPictures() {
        // A row's menu buttons stay hidden until its down arrow is tapped, and opening one row
        // leaves the other rows closed.
        assertFalse(view(activity, 0, R.id.smTastRing).isShown());
        tap(activity, 0, R.id.downarrow_slide_open);
        assertTrue(view(activity, 0, R.id.smTastRing).isShown());
        assertEquals(R.drawable.dg_basic_1, image(activity, 0));
        assertFalse(view(activity, 1, R.id.smTastRing).isShown());
        // Each button shows its _n picture while its setting is off;
        // favoriteIsKeptAcrossStartsAndRemoved shows the favorite button turning to _p once set.
        assertEquals(R.drawable.postimg_ring_n, picture(view(activity, 0, R.id.smTastRing)));
        assertEquals(R.drawable.postimg_sms_n, picture(view(activity, 0, R.id.smTastNotif)));
        assertEquals(R.drawable.postimg_alarm_n, picture(view(activity, 0, R.id.smTastAlarm)));
        assertEquals(R.drawable.postimg_favo_n, picture(view(activity, 0, R.id.smTastFav)));
    }

    @Test
    public void favoriteIsKeptAcrossStartsAndRemoved() {
        tap(activity, 1, R.id.downarrow_slide_open);
        tap(activity, 1, R.id.smTastFav);
        assertEquals(activity.getString(R.string.popup_msg_installed_favorite), ShadowToast.getTextOfLatestToast());
        // Back closes the main screen, so the favorite has to outlive that activity to be seen on
        // the next one.
        Phone.back(activity);

        // launch, not start, opens a new main screen on the phone state that start already set up.
        activity = (MainListActivity) Phone.launch();
        tap(activity, 1, R.id.downarrow_slide_open);
        assertEquals(R.drawable.postimg_favo_p, picture(view(activity, 1, R.id.smTastFav)));
        tap(activity, 1, R.id.smTastFav);
        assertEquals(activity.getString(R.string.popup_msg_remove_favorite), ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.postimg_favo_n, picture(view(activity, 1, R.id.smTastFav)));
    }

    @Test
    public void sideArrowShowsTheTonesLicence() {
        tap(activity, 2, R.id.arrow_slidem);
        Dialog licence = ShadowDialog.getLatestDialog();
        assertTrue(licence.isShowing());
        // Row 2 was tapped, so the dialog should show the third entry of each credits array in the
        // matching text view.
        String[][] texts = {activity.getResources().getStringArray(R.array.creditslink_list1),
                activity.getResources().getStringArray(R.array.creditslink_list2),
                activity.getResources().getStringArray(R.array.creditslink_list3)};
        int[] ids = {R.id.tVLic1Sdrz, R.id.tVLic2Sdrz, R.id.tVLic3Sdrz};
        for (int i = 0; i < ids.length; i++) {
            assertEquals(texts[i][2], ((TextView) licence.findViewById(ids[i])).getText().toString());
        }
    }
}
