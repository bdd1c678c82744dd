/*
 * Reports whether the app may write external storage and, when it may not, starts asking for it.
 * On API 23 and up, an ungranted permission leads either to a rationale dialog whose yes button
 * sends the request, or to a direct request. Either way the method returns false at once, so the
 * caller must wait for the answer that comes back later under the request code. Below API 23 it
 * always returns true.
 */
package com.daldefen.saxophoneringtones;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;

public class Permisschecks {

    /**
     * The request code used by the general check, with the general rationale texts.
     */
    public static final int REQUEST_WRITE_EXTERNAL_STORAGE = 151;

    @TargetApi(16)
    public static boolean checkPermission(final Context context) {
        return checkPermission(context, R.string.ale_msg_wrexts_please_title,
                R.string.ale_msg_wrexts_please_content, REQUEST_WRITE_EXTERNAL_STORAGE);
    }

    // the storage write permission, asked with the given rationale and request code
    @TargetApi(16)
    static boolean checkPermission(final Context context, int titleId, int contentId, final int requestCode) {
        int currentapiVersion = android.os.Build.VERSION.SDK_INT;
        if (currentapiVersion >= android.os.Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(context,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                // Casts the context to Activity, so callers must pass an Activity or this throws
                // ClassCastException.
                if (ActivityCompat.shouldShowRequestPermissionRationale((Activity) context,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)) {

                    AlertDialog.Builder alertBuilder = new AlertDialog.Builder(context);
                    // If the user cancels the dialog instead of pressing yes, no request is sent
                    // and no answer comes back.
                    alertBuilder.setCancelable(true);
                    alertBuilder.setTitle(titleId);
                    alertBuilder.setMessage(contentId);
                    alertBuilder.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                        @TargetApi(16)
                        public void onClick(DialogInterface dialog, int which) {
                            ActivityCompat.requestPermissions((Activity) context,
                                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, requestCode);
                        }
                    });
                    AlertDialog alert = alertBuilder.create();
                    alert.show();

                } else {
                    ActivityCompat.requestPermissions((Activity) context, new String[]
                            {Manifest.permission.WRITE_EXTERNAL_STORAGE}, requestCode);
                }
                return false;
            } else {
                return true;
            }
        } else {
            // Before API 23 the permission is granted at install time, so no runtime check is
            // needed.
            return true;
        }
    }
}
