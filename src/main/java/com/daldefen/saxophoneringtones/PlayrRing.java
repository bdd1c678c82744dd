/*
 * Plays one sound file at a time from the app's assets under "soundsbox/", using a single
 * MediaPlayer that the activity's asset manager feeds. A caller first names the file with
 * setFileForPlay, then calls play to start it or preparatResourc to load it and read its length
 * without starting. Both build a fresh player and release the previous one first. stop releases
 * the player and clears the file name, so setFileForPlay must be called again before the next
 * play.
 */
package com.daldefen.saxophoneringtones;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import java.io.IOException;

public class PlayrRing {
	/**
	 * Null until play or preparatResourc runs, and null again after stop.
	 */
	private MediaPlayer mediaPlayer = null;
    /**
     * Asset name relative to "soundsbox/"; while null, play does nothing.
     */
    private String ringMainFile;  
    private MainListActivity myLeadPoint;
    /**
     * Length in milliseconds recorded by the last play; if loading throws, the earlier value
     * stays.
     */
    private int duration_inms;
	    
    public PlayrRing(MainListActivity leadPoint) { this.myLeadPoint = leadPoint; }
    
    public void play() {
        if(ringMainFile!=null)
        {
            try { 
                // Releasing the old player frees its native resources before the reference is
                // overwritten.
                if(mediaPlayer!=null) mediaPlayer.release();
                mediaPlayer=new MediaPlayer();
                AssetFileDescriptor it= myLeadPoint.getAssets().openFd("soundsbox/" + ringMainFile );
                mediaPlayer.setDataSource(it.getFileDescriptor(), it.getStartOffset(), it.getLength());
                // setDataSource has already taken the descriptor's offset and length, so the asset
                // descriptor is closed straight away.
                it.close();
        		// prepare blocks until the file is loaded, so getDuration below returns the real
        		// length.
        		mediaPlayer.prepare();
        		duration_inms = mediaPlayer.getDuration();
                mediaPlayer.start();
            } catch (IOException ex) {
                // A missing or unreadable asset is only logged; nothing starts playing.
                ex.printStackTrace();
            }
        }
    }
    public void stop() {
    	if(mediaPlayer!=null)
        {
    		mediaPlayer.stop();
    		mediaPlayer.release();
    		mediaPlayer = null;
    		// Clearing the name means a later play does nothing until a new file is set.
    		ringMainFile = null;
        }
    }
    public boolean isPlaying() {
    	// Reports false before the first play and after stop.
    	return( (mediaPlayer!=null)?mediaPlayer.isPlaying():false);
    }
    public void setFileForPlay(String aringFile) {
    	ringMainFile = aringFile;
    }
    
    public void setOnCompletionListener(MediaPlayer.OnCompletionListener aOnCompletion) {
    }
    
    public int get_duration_inms2() {
    	return duration_inms;
    }
    
    /**
     * Loads the file the same way play does but does not start it, and returns the player's
     * duration in milliseconds.
     */
    public int preparatResourc() {
    	if(ringMainFile!=null){
            try {
                if(mediaPlayer!=null) mediaPlayer.release();
                mediaPlayer=new MediaPlayer();
                AssetFileDescriptor it= myLeadPoint.getAssets().openFd("soundsbox/" + ringMainFile );
                mediaPlayer.setDataSource(it.getFileDescriptor(), it.getStartOffset(), it.getLength());
                it.close();
        		mediaPlayer.prepare();
        		mediaPlayer.getDuration();
            }catch(IOException ex4){
            	ex4.printStackTrace();
            }
    	}
    	return mediaPlayer.getDuration();
    	}
}
