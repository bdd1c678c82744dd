/*
 * Plays one asset from "soundsbox/" for the favourites screen, using a single MediaPlayer.
 * setFileForPlay must come before play or preparatResourc. Both of those release any earlier
 * player and build a new one from the asset descriptor. stop releases the player and clears the
 * file name, so the name must be set again before the next play.
 */
package com.daldefen.saxophoneringtones;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import java.io.IOException;

public class PlayrFav{

	private String ringFavFile;
	private MediaPlayer medplfav;
	/**
	 * Set only by play, from the prepared player, in milliseconds. It stays 0 until the first
	 * successful play and keeps its last value if a later prepare fails.
	 */
	private int duration_inms;

	private FavoriteListActivity afavPoint;

	public PlayrFav(FavoriteListActivity afavPoint) {
		this.afavPoint = afavPoint;
	}

	public void play() {
		// Does nothing while no file name is set.
		if (ringFavFile != null) {
			try {
				if (medplfav != null) medplfav.release();
				medplfav = new MediaPlayer();
				AssetFileDescriptor adescrip = afavPoint.getAssets().openFd("soundsbox/" + ringFavFile);
				medplfav.setDataSource(adescrip.getFileDescriptor(), adescrip.getStartOffset(),
						adescrip.getLength());
				adescrip.close();
				medplfav.prepare();
				duration_inms = medplfav.getDuration();
				medplfav.start();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	public void stop(){
		if (medplfav != null){
			medplfav.stop();
			medplfav.release();
			medplfav = null;
			ringFavFile = null;
		}
	}

	/**
	 * Returns false when no player exists, for example before the first play or after stop.
	 */
	public boolean isPlaying() {
		if (medplfav != null){
			return medplfav.isPlaying();
		}else return false;
	}

	public void setOnCompletionListener(MediaPlayer.OnCompletionListener completionListener) {
		// The listener is ignored
	}

	public void setFileForPlay(String ringFile){
		ringFavFile = ringFile;
	}

	public int get_duration_inms2() {
		return duration_inms;
	}

	/**
	 * Prepares the current file without starting it and returns its length in milliseconds. Unlike
	 * play, it does not update duration_inms.
	 */
	public int preparatResourc() {
		if (ringFavFile != null){
			try {
				if (medplfav != null) medplfav.release();
				medplfav = new MediaPlayer();
				AssetFileDescriptor adescrip = afavPoint.getAssets().openFd("soundsbox/" + ringFavFile);
				medplfav.setDataSource(adescrip.getFileDescriptor(), adescrip.getStartOffset(),
						adescrip.getLength());
				adescrip.close();
				medplfav.prepare();
				medplfav.getDuration();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return medplfav.getDuration();
	}
}
