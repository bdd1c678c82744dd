/*
 * Shared constants: names of private files for settings and first-run flags, folder names for each
 * tone type, and type labels. The folder names start and end with "/", so they can sit between a
 * base path and a file name.
 */
package com.daldefen.saxophoneringtones;

public class Parametersvar {
	/** Name default ring code */
	public static final String RING_FNAME_CURRENTLY_DEFAULT = "defrfnm";
	public static final String RING_SETTING_FILE = "toneadju";
	
	public static final String FEXIST_SETT = "exist_sett";
	public static final String PREMIERE_SHOW_PF = "execute_first";
	
	public static final String PLACE_RINGTONE = "/ringtones/";
	public static final String PLACE_NOTIFICATION = "/notifications/";
	public static final String PLACE_ALARM = "/alarms/";
	/**
	 * Contact tones use the same folder as ringtones.
	 */
	public static final String PLACE_CONTACT = "/ringtones/";
	
	public static final String BEVALID_RINGTONE = "ringtone";
	public static final String BEVALID_NOTIFICATION = "notification";
	public static final String BEVALID_ALARM = "alarm";
}
