/*
 * Stand-in for the phone's part, which Robolectric plays: its network, storage, media store,
 * contacts and decoder, the launcher that opens the app, and the way it moves from one screen
 * to the next. It sets the phone's state; the app's code runs as it is.
 */
package phone;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.Process;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import com.daldefen.saxophoneringtones.R;
import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

public class Phone {
    /** The phone's contacts, with ids 1, 2, ... */
    private static final String[] CONTACTS = {"Ann", "Ben"};
    private static final Map<Activity, ActivityController<? extends Activity>> screens = new HashMap<>();

    /** Sets the phone up and opens the app as the launcher does. */
    public static Activity start() throws IOException {
        Context context = RuntimeEnvironment.getApplication();
        // a phone's networks always have a type name, Robolectric's have none; this machine is offline
        ShadowConnectivityManager networks = shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE));
        networks.setNetworkInfo(ConnectivityManager.TYPE_WIFI, offline(ConnectivityManager.TYPE_WIFI, "WIFI"));
        networks.setNetworkInfo(ConnectivityManager.TYPE_MOBILE, offline(ConnectivityManager.TYPE_MOBILE, "MOBILE"));
        // the app may not modify system settings until the user allows it (Robolectric allows it by default)
        shadowOf((AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE)).setMode(
                AppOpsManager.OP_WRITE_SETTINGS, Process.myUid(), context.getPackageName(), AppOpsManager.MODE_DEFAULT);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
        Robolectric.setupContentProvider(ContactsProvider.class, ContactsContract.AUTHORITY);
        for (String name : CONTACTS) {
            ContentValues contact = new ContentValues();
            contact.put(ContactsContract.Contacts.DISPLAY_NAME, name);
            context.getContentResolver().insert(ContactsContract.Contacts.CONTENT_URI, contact);
        }
        decodeTones(context);
        return launch();
    }

    /** Opens the app as the launcher does. */
    public static Activity launch() {
        Context context = RuntimeEnvironment.getApplication();
        return open(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
    }

    private static NetworkInfo offline(int type, String typeName) {
        NetworkInfo network = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED, type, 0, true,
                NetworkInfo.State.DISCONNECTED);
        ReflectionHelpers.setField(network, "mTypeName", typeName);
        return network;
    }

    /** The decoder: each tone in the assets plays for the length the app lists for it. */
    private static void decodeTones(Context context) throws IOException {
        AssetManager assets = context.getAssets();
        String[] tones = assets.list("soundsbox");
        String[] lengths = context.getResources().getStringArray(R.array.ringtone_duration_list);
        DataSource.setFileDescriptorTransform((fd, offset) -> "asset@" + offset);
        for (int i = 0; i < tones.length; i++) {
            String[] minSec = lengths[i].split(":");
            int ms = (Integer.parseInt(minSec[0]) * 60 + Integer.parseInt(minSec[1])) * 1000;
            try (AssetFileDescriptor fd = assets.openFd("soundsbox/" + tones[i])) {
                ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(fd.getFileDescriptor(), fd.getStartOffset(),
                        fd.getLength()), new ShadowMediaPlayer.MediaInfo(ms, 0));
            }
        }
    }

    /** Opens the screen the intent names; a view of its window holds the focus, as on a phone. */
    public static Activity open(Intent intent) {
        ActivityController<? extends Activity> screen;
        try {
            screen = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class), intent).setup();
        } catch (ClassNotFoundException e) {
            throw new IllegalArgumentException(e);
        }
        Activity activity = screen.get();
        shadowOf(activity).setCurrentFocus(activity.getWindow().getDecorView().findFocus());
        screens.put(activity, screen);
        return activity;
    }

    /**
     * Follows the screen that the given one started, if any: the given one is paused, the new one
     * opens, then the given one stops, and closes if it finished.
     */
    public static Activity next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        ActivityController<? extends Activity> screen = screens.remove(from);
        screen.pause();
        Activity to = intent == null ? null : open(intent);
        screen.stop();
        if (from.isFinishing()) {
            screen.destroy();
        }
        return to;
    }

    /** The back key, then the screen it leads to, if any. */
    public static Activity back(Activity from) {
        from.onBackPressed();
        return next(from);
    }

    /** The user's answer on the phone's permission screen, which hands it to the app as an activity result. */
    public static void answerPermissions(Activity activity, boolean grant) {
        String[] permissions = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
        int[] results = new int[permissions.length];
        Arrays.fill(results, grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        if (grant) {
            shadowOf(activity.getApplication()).grantPermissions(permissions);
        }
        shadowOf(activity).getNextStartedActivity(); // the permission screen closes
        answer(activity, Activity.RESULT_OK, new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, permissions)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results));
    }

    /** The answer of the screen the app started for a result, handed back to the app. */
    public static void answer(Activity activity, int resultCode, Intent data) {
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, resultCode, data);
    }
}
