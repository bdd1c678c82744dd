/*
 * Handles the main ringtone list's files, in the same way as the favourites manager but bound to
 * MainListActivity. It copies a named asset from "soundsbox/" into a destination directory,
 * deletes that copy, and saves or loads the entire KlsRingtone list as one serialized object in a
 * private file. Every failure ends in a printed stack trace. Saving then does nothing, and loading
 * yields null.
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

public class FileMnMain {

    private MainListActivity leadPoint;

    public FileMnMain(MainListActivity leadPoint) {
        this.leadPoint = leadPoint;
    }

    /**
     * The destination path is plain pathDest + filename, so pathDest needs a trailing separator.
     * An existing file there is overwritten byte by byte from the asset.
     */
    public void copyreplicateFileMain2Dest(String filename, String pathDest) {
        AssetManager assetsManag = leadPoint.getAssets();
        try (FileOutputStream destStream = new FileOutputStream(pathDest + filename);//internal
             InputStream originStream = assetsManag.open("soundsbox/" + filename)) {//assets
            BufferedInputStream bis = new BufferedInputStream(originStream);
            int data_recovered;
            // The loop ends when the buffered read returns -1 at the end of the asset. If it fails
            // midway, a truncated copy is left behind.
            while ((data_recovered = bis.read()) != -1) {//data transfer process begin
                destStream.write(data_recovered);
            }
            destStream.flush();//close read & write file streams
            originStream.close();
            bis.close();
            destStream.close();
        } catch (IOException e1) {
            e1.printStackTrace();
        }
    }

    /**
     * Returns false both when nothing exists at the path and when File.delete fails, so false
     * alone does not tell the two apart.
     */
    public boolean eliminateFileMainFromDest(String pathDest, String filename) {
        File currentlyDestToBeDelete = new File(pathDest + filename);
        if (currentlyDestToBeDelete.exists())
            return currentlyDestToBeDelete.delete();
        return false;
    }

    /**
     * Replaces the private file with one serialized ArrayList. The whole list is rewritten on
     * every call, so an empty list leaves a file holding an empty list.
     */
    public void recordMainDataList2File(ArrayList<KlsRingtone> loadDataMainList, String filename) {
        try {
            FileOutputStream save_data_sended = leadPoint.openFileOutput(filename, Context.MODE_PRIVATE);
            ObjectOutputStream outputdata_sended = new ObjectOutputStream(save_data_sended);
            outputdata_sended.writeObject(loadDataMainList);

            save_data_sended.close();
            outputdata_sended.close();
        } catch (FileNotFoundException e1) {
            e1.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads back exactly one object, the list saved by recordMainDataList2File. It returns null if
     * the file is absent, damaged, or was written by an incompatible KlsRingtone class.
     */
    @SuppressWarnings("unchecked")
    public ArrayList<KlsRingtone> fillMainDataListFromFile(String filename) {
        try (FileInputStream input_data = leadPoint.openFileInput(filename)) {
            ObjectInputStream inputdata_sended = new ObjectInputStream(input_data);
            ArrayList<KlsRingtone> readDataFavList = (ArrayList<KlsRingtone>) inputdata_sended.readObject();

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
