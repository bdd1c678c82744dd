/*
 * Tests setting the first tone as ringtone, notification, alarm and contact ringtone, and the
 * permission steps that lead there. Helpers tap buttons in the first row's open slide menu, wait
 * for the toast the install thread posts, then check the copied file on external storage and the
 * media-store row that the system default or the contact points to. The constant arrays are
 * indexed together by button. Some tests grant permissions up front; the others answer the app's
 * requests through Phone and check the request codes and the dialogs that follow.
 */
package com.daldefen.saxophoneringtones;

import static com.daldefen.saxophoneringtones.RingtonesScreenTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentUris;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.ContactsContract;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import java.io.File;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import phone.Phone;

@RunWith(RobolectricTestRunner.class)
public class SetToneTest {
    /**
     * The name the first tone's copy has in every folder.
     */
    private static final String TONE = "sax_tone_1.mp3";
    /**
     * BUTTONS, TYPES, FOLDERS, SET and UNSET are read by the same index (0 ringtone, 1
     * notification, 2 alarm), so their orders must match.
     */
    private static final int[] BUTTONS = {R.id.smTastRing, R.id.smTastNotif, R.id.smTastAlarm};
    private static final int[] TYPES = {RingtoneManager.TYPE_RINGTONE, RingtoneManager.TYPE_NOTIFICATION,
            RingtoneManager.TYPE_ALARM};
    private static final String[] FOLDERS = {"ringtones", "notifications", "alarms"};
    private static final int[] SET = {R.string.popup_msg_installed_ringtone, R.string.popup_msg_installed_notification,
            R.string.popup_msg_installed_alarm};
    private static final int[] UNSET = {R.string.popup_msg_remove_ringtone, R.string.popup_msg_remove_SMS_NOT,
            R.string.popup_msg_remove_alarm};

    private static void grant(String... permissions) {
        // Granted on the application before the app asks, so the app makes no request for these
        // permissions.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
    }

    /** The first tone's slide menu, open on the given screen. */
    private static Activity menu(Activity screen) {
        tap(screen, 0, R.id.downarrow_slide_open);
        return screen;
    }

    /** Waits for the app's next toast, shown once its install thread is done, and answers its text. */
    private static String toast(int shown) throws InterruptedException {
        // Polls up to 500 times, 10 ms apart, for about 5 s, until the toast count passes shown;
        // each round idles the main looper so a toast posted from the install thread appears. If
        // none comes, the older latest text is returned and the caller's assertion fails.
        for (int i = 0; i < 500 && ShadowToast.shownToastCount() == shown; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return ShadowToast.getTextOfLatestToast();
    }

    /** Taps the positive button of the dialog on screen. */
    private static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs what the button's click posted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String press(Activity screen, int button) throws InterruptedException {
        // Read before the tap, so toast waits for a new toast instead of answering with the
        // previous one.
        int shown = ShadowToast.shownToastCount();
        tap(screen, 0, button);
        return toast(shown);
    }

    private static String column(Uri uri, String column) {
        try (Cursor row = RuntimeEnvironment.getApplication().getContentResolver()
                .query(uri, new String[]{column}, null, null, null)) {
            // Answers null when the query finds no row, which is how a deleted media row is
            // detected.
            return row.moveToFirst() ? row.getString(0) : null;
        }
    }

    private static File file(String folder) {
        // For example, "alarms" gives alarms/sax_tone_1.mp3 under the external storage root.
        return new File(Environment.getExternalStorageDirectory(), folder + "/" + TONE);
    }

    /** Sets the first tone as ringtone, notification and alarm; each is the phone's default, from its own file. */
    private static void setAll(Activity screen) throws InterruptedException {
        for (int i = 0; i < BUTTONS.length; i++) {
            assertEquals(screen.getString(SET[i]), press(screen, BUTTONS[i]));
            assertTrue(file(FOLDERS[i]).exists());
            // The default points to a media row, and that row's _data must be the copied file, so
            // the check covers both the insert and the default setting.
            Uri row = RingtoneManager.getActualDefaultRingtoneUri(screen, TYPES[i]);
            assertEquals(file(FOLDERS[i]).getAbsolutePath(), column(row, "_data"));
        }
    }

    /** Tapping each again removes its file and its media row. */
    private static void unsetAll(Activity screen) throws InterruptedException {
        for (int i = 0; i < BUTTONS.length; i++) {
            // The default is read before unsetting because afterwards the row it named must be
            // gone, making column answer null.
            Uri row = RingtoneManager.getActualDefaultRingtoneUri(screen, TYPES[i]);
            assertEquals(screen.getString(UNSET[i]), press(screen, BUTTONS[i]));
            assertFalse(file(FOLDERS[i]).exists());
            assertNull(column(row, "_data"));
        }
    }

    /** Picks the phone's first contact for the first tone: its ringtone is the tone's media row, the other's is unset. */
    private static void setContact(Activity screen) throws InterruptedException {
        // Id 1 is the first of the two contacts Phone.start inserts; id 2 is the other one.
        Uri contact = ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, 1);
        tap(screen, 0, R.id.smTastContact);
        ShadowActivity.IntentForResult picker = shadowOf(screen).peekNextStartedActivityForResult();
        // peek leaves the picker's intent queued so that Phone.answer can take it and hand back
        // the result.
        assertEquals(7, picker.requestCode);
        assertEquals(Intent.ACTION_PICK, picker.intent.getAction());

        Phone.answer(screen, Activity.RESULT_OK, new Intent().setData(contact));
        assertEquals(screen.getString(R.string.popup_msg_installed_contact), ShadowToast.getTextOfLatestToast());
        // The contact's custom ringtone holds a media URI as a string, and that row's _data must
        // be the copy in the Ringtones folder.
        Uri row = Uri.parse(column(contact, ContactsContract.Contacts.CUSTOM_RINGTONE));
        assertEquals(file("Ringtones").getAbsolutePath(), column(row, "_data"));
        assertNull(column(ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, 2),
                ContactsContract.Contacts.CUSTOM_RINGTONE));
    }

    @Test
    public void setsAToneAsRingtoneNotificationAndAlarm() throws Exception {
        // With both permissions granted up front, each tap installs without any request.
        grant(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.WRITE_SETTINGS);
        setAll(menu(Phone.start()));
    }

    @Test
    public void unsetsThemAgain() throws Exception {
        grant(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.WRITE_SETTINGS);
        // setAll and unsetAll run on the same screen, whose first row's menu stays open between
        // them.
        Activity main = menu(Phone.start());
        setAll(main);
        unsetAll(main);
    }

    @Test
    public void setsAToneAsAContactsRingtone() throws Exception {
        grant(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_CONTACTS);
        setContact(menu(Phone.start()));
    }

    @Test
    public void favoritesScreenSetsAndUnsetsItsTones() throws Exception {
        grant(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.WRITE_SETTINGS,
                Manifest.permission.READ_CONTACTS);
        // Only tone 0 is favored, so row 0 of the Favorites screen is the same tone and the same
        // file names apply.
        Activity favorites = menu(FavoritesScreenTest.favorites(0));
        setAll(favorites);
        unsetAll(favorites);
        setContact(favorites);
    }

    @Test
    public void refusedStorageLeadsToTheAppsSettingsAndAGrantInstalls() throws Exception {
        grant(Manifest.permission.WRITE_SETTINGS);
        Activity main = menu(Phone.start());
        // Without the storage permission the tap asks for it with request code 151 instead of
        // installing.
        tap(main, 0, R.id.smTastRing);
        assertEquals(151, shadowOf(main).getLastRequestedPermission().requestCode);
        // A refusal shows a dialog, and confirming it starts the app-details settings screen.
        Phone.answerPermissions(main, false);
        confirm();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(main).getNextStartedActivity().getAction());

        // The second tap asks again; shown is read before the grant because the install and its
        // toast follow the answer, with no further tap.
        tap(main, 0, R.id.smTastRing);
        int shown = ShadowToast.shownToastCount();
        Phone.answerPermissions(main, true);
        assertEquals(main.getString(R.string.popup_msg_installed_ringtone), toast(shown));
        assertTrue(file("ringtones").exists());
    }

    @Test
    public void writeSettingsScreenIsAskedForUntilAllowedThenInstalls() throws Exception {
        grant(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity main = menu(Phone.start());
        tap(main, 0, R.id.smTastAlarm);
        // Two rounds: each confirm starts the write-settings screen with code 102, and each return
        // is cancelled. The permission is granted only before the second return, and the test
        // expects an install to follow that cancelled result.
        for (int i = 0; i < 2; i++) {
            confirm();
            ShadowActivity.IntentForResult settings = shadowOf(main).peekNextStartedActivityForResult();
            assertEquals(102, settings.requestCode);
            assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, settings.intent.getAction());
            if (i == 1) {
                grant(Manifest.permission.WRITE_SETTINGS);
            }
            int shown = ShadowToast.shownToastCount();
            Phone.answer(main, Activity.RESULT_CANCELED, null);
            if (i == 1) {
                assertEquals(main.getString(R.string.popup_msg_installed_alarm), toast(shown));
            }
        }
        assertTrue(file("alarms").exists());
    }

    @Test
    public void contactAsksForStorageThenContactsThenPicks() throws Exception {
        // Nothing is granted: the test expects a request with code 202, then one with code 177
        // once the first is granted, then the picker with code 7.
        Activity main = menu(Phone.start());
        tap(main, 0, R.id.smTastContact);
        assertEquals(202, shadowOf(main).getLastRequestedPermission().requestCode);
        Phone.answerPermissions(main, true);
        assertEquals(177, shadowOf(main).getLastRequestedPermission().requestCode);
        Phone.answerPermissions(main, true);
        assertEquals(7, shadowOf(main).getNextStartedActivityForResult().requestCode);
    }
}
