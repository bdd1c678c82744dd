/*
 * Serializable record of one ringtone. It holds its file title, a display name, a URI and a flag
 * for each use (ringtone, notification, alarm, contact tone), a favourite flag, an ordinal and a
 * previous list position. Whole lists of these records are saved and loaded with Java
 * serialization by the file managers. No serialVersionUID is declared, so the default one is
 * computed from the class. Changing the fields can then make saved lists fail to load, and the
 * load methods return null.
 */
package com.daldefen.saxophoneringtones;

import java.io.Serializable;

@SuppressWarnings("serial")
public class KlsRingtone implements Serializable{

	private String ringFileTitle;
	private String ringModulatedName;
	private String ringUri;
	private String notifUri;
	private String alarmUri;
	private String contactUri;
	/**
	 * Not set by the constructor, so it stays 0 until setOrdAltNumber is called.
	 */
	private int ordinalnumber;
	private boolean isInsertedRingtone;
	private boolean isInsertedNotification;
	private boolean isInsertedAlarm;
	private boolean isInsertedContact;
	private boolean isInsertedFavorite;
	/**
	 * -1 means no earlier position has been recorded; setPrevPos replaces it.
	 */
	private int previousPosit;
	
	/**
	 * Every new record starts with all flags false and all four URIs null.
	 */
	public KlsRingtone(String titleRingtone, String newName){
		this.ringFileTitle = titleRingtone;
		this.ringModulatedName = newName;
		this.isInsertedAlarm = false;
		this.isInsertedNotification = false;
		this.isInsertedRingtone = false;
		this.isInsertedContact = false;
		this.isInsertedFavorite = false;
		this.previousPosit = -1;//-1 for initial value
	}

	public int getOrdAltNumber() {
		return ordinalnumber;
	}

	public void setOrdAltNumber(int ordinalnumber) {
		this.ordinalnumber = ordinalnumber;
	}

	public boolean isInsertedRingtone() {
		return isInsertedRingtone;
	}
	public void setInsertedRingtone(boolean isInsertedRingtone) {
		this.isInsertedRingtone = isInsertedRingtone;
	}

	public boolean isInsertedNotification() {
		return isInsertedNotification;
	}
	public void setInsertedNotification(boolean isInsertedNotification) {
		this.isInsertedNotification = isInsertedNotification;
	}

	public boolean isInsertedAlarm() {
		return isInsertedAlarm;
	}
	public void setInsertedAlarm(boolean isInsertedAlarm) {
		this.isInsertedAlarm = isInsertedAlarm;
	}

	public boolean isInsertedContact() {
		return isInsertedContact;
	}
	public void setInsertedContact(boolean isInsertedContact) {
		this.isInsertedContact = isInsertedContact;
	}

	public boolean isInsertedFavorite() {
		return isInsertedFavorite;
	}
	public void setInsertedFavorite(boolean isInsertedFavorite) {
		this.isInsertedFavorite = isInsertedFavorite;
	}

	public String getRingFileTitle() {
		return ringFileTitle;
	}

	public String getRingUri() {
		return ringUri;
	}
	public void setRingUri(String ringUri) {
		this.ringUri = ringUri;
	}

	public String getNotifUri() {
		return notifUri;
	}
	public void setNotifUri(String notifUri) {
		this.notifUri = notifUri;
	}

	public String getAlarmUri() {
		return alarmUri;
	}
	public void setAlarmUri(String alarmUri) {
		this.alarmUri = alarmUri;
	}

	public String getContactUri() {
		return contactUri;
	}
	public void setContactUri(String contactUri) {
		this.contactUri = contactUri;
	}

	public String getFormedName() {
		return ringModulatedName;
	}

	public void setFormedName(String newName) {
		this.ringModulatedName = newName;
	}
	
	/**
	 * Replaces the same field returned by getRingFileTitle.
	 */
	public void setRingtoneFilename(String ringtoneFilename) {
		this.ringFileTitle = ringtoneFilename;
	}

	public int getPrevPos() {
		return previousPosit;
	}
	public void setPrevPos(int postition) {
		this.previousPosit = postition;
	}
}
