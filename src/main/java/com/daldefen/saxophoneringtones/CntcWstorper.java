/*
 * Asks for storage write permission with the contact-specific rationale texts, delegating to the
 * shared check.
 */
package com.daldefen.saxophoneringtones;

import android.annotation.TargetApi;
import android.content.Context;

public class CntcWstorper {

    /**
     * Differs from the general request code 151, so the two requests can be told apart.
     */
    public static final int REQUEST_WRITE_EXTERNAL_STORAGE_CONTACT = 202;

    @TargetApi(16)
    public static boolean checkPermission(final Context context) {
        return Permisschecks.checkPermission(context, R.string.ale_msg_wrexts_to_cont_title,
                R.string.ale_msg_wrexts_to_cont_content, REQUEST_WRITE_EXTERNAL_STORAGE_CONTACT);
    }
}
