/*
 * Moves favourite-ringtone data between bundled assets, a destination directory and app-private
 * storage. One pair of methods copies an asset from "soundsbox/" to a path and deletes such a
 * copy. The other pair writes and reads the whole favourites list of KlsRingtone objects with Java
 * object serialization. All asset and private-file access goes through the FavoriteListActivity
 * given to the constructor. Errors are only printed: the writers fail silently, and the reader
 * returns null.
 */
package com.daldefen.saxophoneringtones;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.StreamCorruptedException;
import java.util.ArrayList;

@SuppressWarnings({"unchecked","resource"})
public class FileMnFavorite {

    private FavoriteListActivity afavPoint;

    public FileMnFavorite(FavoriteListActivity afavPoint) {
        this.afavPoint = afavPoint;
    }

    // pathDest is joined to filename with no separator, so it must end with one; for example,
    // "dir/" plus "a.mp3" gives "dir/a.mp3". An existing file at that path is overwritten.
    public void replicateFileFav2Dest(String filename, String pathDest) {
        AssetManager assetsManag = afavPoint.getAssets();
        try (FileOutputStream destStream = new FileOutputStream(pathDest + filename);//internal
             InputStream originStream = assetsManag.open("soundsbox/" + filename)) {//assets
            BufferedInputStream bis = new BufferedInputStream(originStream);
            int data_recovered;
            // Copies one byte at a time through the buffered stream until read returns -1 at the
            // end of the asset. An IOException partway through leaves a partial file at the
            // destination.
            while ((data_recovered = bis.read()) != -1) {//data transfer process begin
                destStream.write(data_recovered);
            }
            // The try-with-resources block closes both streams again on exit, including when an
            // exception is thrown.
            destStream.flush();//close read & write file streams
            originStream.close();
            bis.close();
            destStream.close();
        } catch (IOException e1) {
            e1.printStackTrace();
        }
    }

    // Returns true only if the file existed and was deleted. It returns false for a missing file
    // and also for a failed delete.
    public boolean eliminateFileFavFromDest(String pathDest, String filename) {
        File currentlyDestToBeDelete = new File(pathDest + filename);
        if (currentlyDestToBeDelete.exists())
            return currentlyDestToBeDelete.delete();
        return false;
    }

    // MODE_PRIVATE replaces any earlier contents, so each call saves the full list rather than
    // appending. KlsRingtone must stay Serializable and unchanged for fillFavDataListFromFile to
    // read the file back.
    public void recordFavDataList2File(ArrayList<KlsRingtone> loadDataFavList, String filename) {
        try {
            FileOutputStream save_data_fav = afavPoint.openFileOutput(filename, Context.MODE_PRIVATE);
            ObjectOutputStream outputdata_fav = new ObjectOutputStream(save_data_fav);
            outputdata_fav.writeObject(loadDataFavList);

            save_data_fav.close();
            outputdata_fav.close();
        } catch (FileNotFoundException e1) {
            e1.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    // Returns the list written by recordFavDataList2File, or null when the file is missing,
    // corrupt or unreadable as that class. Callers must handle null. The cast checks only the
    // ArrayList, so a wrong element type would surface later, when the elements are used.
    public ArrayList<KlsRingtone> fillFavDataListFromFile(String filename) {
        try (FileInputStream input_data = afavPoint.openFileInput(filename)) {
            ObjectInputStream inputdata_fav = new ObjectInputStream(input_data);
            ArrayList<KlsRingtone> readDataFavList = (ArrayList<KlsRingtone>) inputdata_fav.readObject();

            return readDataFavList;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (StreamCorruptedException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }
}
