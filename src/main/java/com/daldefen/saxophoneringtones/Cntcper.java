/*
 * Checks the runtime permission to read contacts and asks the user for it when it is missing. It
 * returns true when the permission is already held or the API level is below 23 (M). It returns
 * false when a request or a rationale dialog has just been started. The context must be an
 * Activity, because it is cast to one before the rationale check and before every request. The
 * user's answer comes back later through the activity's permission-result callback, tagged with
 * REQUEST_READ_CONTACTS.
 */
package com.daldefen.saxophoneringtones;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;

public class Cntcper {

    /**
     * Request code passed to requestPermissions, so the activity's result callback can tell this
     * request apart from others.
     */
    public static final int REQUEST_READ_CONTACTS = 177;

    @TargetApi(16)
    public static boolean checkPermission(final Context context) {
        int currentapiVersion = android.os.Build.VERSION.SDK_INT;
        // Below API 23, permissions are granted at install time, so the method goes straight to
        // true.
        if (currentapiVersion >= android.os.Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(context,
                    Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
                // If the user has already declined once, a dialog explains why the permission is
                // needed before asking again; otherwise the request goes out at once.
                if (ActivityCompat.shouldShowRequestPermissionRationale((Activity) context,
                        Manifest.permission.READ_CONTACTS)) {

                    AlertDialog.Builder alertBuilder = new AlertDialog.Builder(context);
                    alertBuilder.setCancelable(true);
                    alertBuilder.setTitle(R.string.ale_msg_rcontct_please_title);
                    alertBuilder.setMessage(R.string.ale_msg_rcontct_please_content);
                    // Only the positive button sends the request. Cancelling the dialog leaves the
                    // permission unrequested until the next call.
                    alertBuilder.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                        @TargetApi(16)
                        public void onClick(DialogInterface dialog, int which) {
                            ActivityCompat.requestPermissions((Activity) context,
                                    new String[]{Manifest.permission.READ_CONTACTS}, REQUEST_READ_CONTACTS);
                        }
                    });
                    AlertDialog alert = alertBuilder.create();
                    alert.show();

                } else {
                    ActivityCompat.requestPermissions((Activity) context, new String[]
                            {Manifest.permission.READ_CONTACTS}, REQUEST_READ_CONTACTS);
                }
                // False means "not granted yet", even when a request is now pending, because the
                // result arrives asynchronously.
                return false;
            } else {
                return true;
            }
        } else {
            return true;
        }
    }
}
