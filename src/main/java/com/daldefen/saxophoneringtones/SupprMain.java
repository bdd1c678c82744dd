/*
 * Main-list counterpart of the favorites helper. It writes a MediaStore audio row for a sound file
 * flagged by type, sets such a row as the system default of that type, and deletes rows by content
 * URI. All instances share one static reference to MainListActivity, replaced by each constructor
 * call, for string resources, the ContentResolver and the settings write.
 */
package com.daldefen.saxophoneringtones;

import android.content.ContentValues;
import android.media.RingtoneManager;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;

public class SupprMain {
	private static MainListActivity leadPoint;
	private static SupprMain instance;
	public SupprMain(MainListActivity leadPoint1){ SupprMain.leadPoint = leadPoint1; }
	
	
	
	
/**
 * fik_ringmp3 is a RingtoneManager TYPE_* constant; e.g. TYPE_ALARM puts IS_ALARM = true, while an
 * unknown value adds no flag. The title is the app_name string, a colon and the given title.
 */
public String prepareMainDefltRing(String fileName, int fik_ringmp3, String title) {

    	String app_name_path = leadPoint.getString(R.string.app_name);
    	File fox = new File(fileName);
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DATA, fox.getAbsolutePath());
        values.put(MediaStore.MediaColumns.TITLE, app_name_path + ": " + title);
        values.put(MediaStore.MediaColumns.SIZE, fox.length());
        switch (fik_ringmp3) {
        case RingtoneManager.TYPE_RINGTONE:
            values.put(MediaStore.Audio.Media.IS_RINGTONE, true);
            break;
        case RingtoneManager.TYPE_NOTIFICATION:
            values.put(MediaStore.Audio.Media.IS_NOTIFICATION, true);
            break;
        case RingtoneManager.TYPE_ALARM:
            values.put(MediaStore.Audio.Media.IS_ALARM, true);
            break;
        default:
            break;
        }

        // getContentUriForPath picks the internal or external audio table from the path, so the
        // delete and insert below hit the same table.
        Uri uri = MediaStore.Audio.Media.getContentUriForPath(fox.getAbsolutePath());
        // Deleting rows with the same DATA path first keeps a single entry per file across
        // repeated calls.
        leadPoint.getContentResolver().delete( uri, MediaStore.MediaColumns.DATA + "=?", new String[] { fox.getAbsolutePath() }); 
    return leadPoint.getContentResolver().insert(uri, values).toString();
}


  public void defRingtoneSet(int fik_ringmp3, String au) {
	    Uri myres = Uri.parse(au);
	    // The URI string is parsed back into a Uri; normally it is the value returned by
	    // prepareMainDefltRing.
	    RingtoneManager.setActualDefaultRingtoneUri(leadPoint, fik_ringmp3, myres);
	}


/**
 * 
 * @param ringPath content URI of the ringtone entry to remove
 */
public void unsetMainDefltRing(String ringPath) {

    if(ringPath!=null){
        // Deleting by the row's own URI with no selection removes just that entry; a null path is
        // ignored.
        leadPoint.getContentResolver().delete(Uri.parse(ringPath), null, null);
    }
}


}
