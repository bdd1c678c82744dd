/*
 * Stand-in for the phone's media store (authority "media"), which Robolectric has only as a fake
 * that refuses the file paths (_data) an app targeting SDK 23 writes. It keeps the audio rows the
 * app inserts; a row's type is its audio type, taken from its file's extension when not given.
 */
package phone;

import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

public class MediaStoreProvider extends TableProvider {

    public MediaStoreProvider() {
        super("_data TEXT, title TEXT, _display_name TEXT, _size INTEGER, mime_type TEXT,"
                + " is_ringtone INTEGER, is_notification INTEGER, is_alarm INTEGER");
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        if (!values.containsKey(MediaStore.MediaColumns.MIME_TYPE)) {
            String path = values.getAsString(MediaStore.MediaColumns.DATA);
            values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/" + path.substring(path.lastIndexOf('.') + 1));
        }
        return super.insert(uri, values);
    }

    @Override
    public String getType(Uri uri) {
        try (Cursor row = query(uri, new String[]{MediaStore.MediaColumns.MIME_TYPE}, null, null, null)) {
            return row.moveToFirst() ? row.getString(0) : null;
        }
    }
}
