/*
 * Shows the favorite ringtones in a grid. From there the user can set a tone as the device
 * ringtone, notification sound or alarm, give it to a contact, or drop it from favorites. onCreate
 * loads the full tone list, from the assets on the first run and from the "toneadju" file through
 * FileMnFavorite after that. It copies the favorites into mellodiesFiltList and builds image,
 * duration and license arrays that share its indexes, all handed to AdaptGWFavorite. Menu actions
 * arrive in funcAllSlideSetUnset with a filtered-list position; an install copies the file on a
 * worker thread and the Handler finishes it on the main thread. Permission detours park the
 * request in pendingSubMenuCode and pendingPosit so the result callbacks can resume it, and
 * onPause writes the list back to storage.
 */
package com.daldefen.saxophoneringtones;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class FavoriteListActivity extends Activity{

	
	/**
	 * Ad unit IDs: the banner uses the first, and onCreate loads the interstitials advinterg2 and
	 * advinterg3 with the other two.
	 */
	private static final String PARAM_ID_BANNER = "YOUR_BANNER_AD_UNIT_ID";
	private static final String PARAM_ID_INT2 = "YOUR_INTERSTITIAL_AD_UNIT_ID_2";
	private static final String PARAM_ID_INT3 = "YOUR_INTERSTITIAL_AD_UNIT_ID_3";
	
	
	/**
	 * Number of tones, parsed from the ringto_sum string resource in onCreate. ringto_sum holds
	 * the same value as an int and sizes every full-list array, so the name, duration and license
	 * arrays from resources need at least this many entries.
	 */
	Integer total_ringtones;
	String app_Title;
    String app_Ident;
    String creator_app;
	/**
	 * Full-list arrays: index i belongs to the i-th tone of mellodiesList. The drawable names are
	 * 1-based, so index 0 holds the id of dg_basic_1 or tast_itm_1. A name with no matching
	 * drawable yields id 0 from getIdentifier.
	 */
	private int[] gwImagesDef;
	private int[] gwImagesHov;
	private int[] gwImagesXml;
	private int[] gwImagesDef_2_fav;
	
    /**
     * Filtered-list arrays, rebuilt by fvmodifiedList_buttons: index j belongs to the j-th entry
     * of mellodiesFiltList and copies the full-list value at that entry's ordAltNumber.
     */
    private int[] gwImagesDef_fav;
    private int[] gwImagesHov_fav;
    private int[] gwImagesXml_fav;
    private int[] gwImagesDef_7_fav;
    private int[] gwAnimHov;
    private int[] gwAnimDef;
    private int[] gwAnimDef_2;
    
    /**
     * One zero per tone, created in onCreate and passed to the adapter as is.
     */
    private int[] gwSlideE;
    
	/**
	 * mellodiesList keeps every tone in asset order and is what gets saved. mellodiesFiltList
	 * holds the same KlsRingtone objects for favorites only, each tagged with its full-list index
	 * so edits made through the grid can be written back.
	 */
	private ArrayList <KlsRingtone> mellodiesList;
    private ArrayList <KlsRingtone> mellodiesFiltList;
    
    
	private FileMnFavorite fjl_favManadz;
	
    private AdaptGWFavorite gwadapter;
    private AdView gbanViewDownBan;
    private int ringto_sum;
    
    /**
     * Filtered-list position of the tone under action. ringtInstall sets it, and both its worker
     * thread and defRingtoneSet read it afterwards, so they act on whatever position it holds when
     * they run.
     */
    private int momentaryMarkedInd = -1;
    private MediaPlayer favo_mplay;
    
    
    
    /**
     * RingtoneManager TYPE_* constant for the pending install, set in funcAllSlideSetUnset before
     * ringtInstall. The start value -111 matches no case, so the worker would store no URI and
     * defRingtoneSet would fall to its default toast.
     */
    private int momentaryInstTypeRingt = -111;

    
    public Typeface fntStyle;
    
    Button hld_ghst_ref;
    
    ImageView imgVAniInst;
    
    
    /**
     * Progress dialog built by ringtInstall. startAnimationForInstall looks up its views, and the
     * Handler dismisses it when the copy ends.
     */
    private Dialog installDialog;
    /**
     * Drawable ids looked up by name in onCreate and reused whenever the tab buttons change state.
     */
    int imgFavButDefId;
    int imgFavButHovId;
    int imgInfoButHovId;
    int imgPlusButHovId;
    
    private GridView gVWList;
    int intAdNewActivIsOnetm;
    public InterstitialAd advinterg1;
    public InterstitialAd advinterg2;
    public InterstitialAd advinterg3;
    
    Button butListHome;
    Button butListFav;
    Button butListMApps;
    Button butListInfo;
    
    /**
     * One request code serves two paths. The write-settings screen opened with
     * startActivityForResult reports to onActivityResult, and requestPermissions on older releases
     * reports to onRequestPermissionsResult, so both callbacks test for it.
     */
    private static final int CODE_WRITE_SETTINGS_PERMISSION = 102;

    /**
     * Saved before any permission detour: the menu code (0 ringtone, 1 contact, 2 notification, 3
     * alarm) and the filtered-list position. onActivityResult, onRequestPermissionsResult and
     * checkPermissionsAndInstall read them back to resume the same request.
     */
    public int pendingSubMenuCode; //type
    public int pendingPosit; //position    

    /**
     * Declare custom Handler for sending and receiving data between main thread = UI 
     * and child thread that gives as background thread during the copying ringtone or notification 
     * and its installation to source and destinations
     */
    private Handler endFileCopyMessageHnd = new Handler(){
        // The Handler is created during field initialisation on the main thread, so this runs
        // there even though the message comes from the install worker. The message content is not
        // read; only its arrival matters.
        public void handleMessage(Message msg) {
           super.handleMessage(msg);
           
           // dismiss the parent popup inform dialog
           if (installDialog != null && installDialog.isShowing()) {
        	   // The animated image sits inside the dialog layout, so its animation is cleared
        	   // before the dialog is dismissed.
        	   stoppedAnimatForLoader();
        	   installDialog.dismiss(); 
           }
           
           // Confirm the installation of mp3 file as ringtone/notification/alarm
           mssgShowIsEndInstalled();
        }

    };
    
    /**
     * Sets up a full-screen window, the banner, the tone lists and the adapter, wires the four tab
     * buttons and preloads two interstitials. The resource arrays are read first because the list
     * builders further down index them.
     */
    public void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
        
    	// Window features must be requested before setContentView, which comes a few lines down;
    	// requesting them afterwards throws.
    	getWindow().requestFeature(Window.FEATURE_NO_TITLE);
    	getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
    			WindowManager.LayoutParams.FLAG_FULLSCREEN);
    	
        // These four arrays are indexed by full-list position through getOrdAltNumber, so their
        // entries must follow the same order as the tone name array.
        durt_ringt = getResources().getStringArray(R.array.ringtone_duration_list);
    	arrlic_auth = getResources().getStringArray(R.array.creditslink_list1);
        arrlic_webs = getResources().getStringArray(R.array.creditslink_list2);
        arrlic_lice = getResources().getStringArray(R.array.creditslink_list3);
		
        creator_app = getResources().getString(R.string.creator_app);
    	setContentView(R.layout.templ_leading);
		
		// This "PREFERENCE" file only holds the first-run flag; tone state flags such as
		// exist_sett live in the default shared preferences instead.
		SharedPreferences prefs_app_run_frst = this.getSharedPreferences(
			    "PREFERENCE", Context.MODE_PRIVATE);
		
		// r_fnct returns an empty string when the file "fvonetm" is missing, and Integer.valueOf
		// accepts only a decimal number, so that file must hold one before this activity is
		// created.
		intAdNewActivIsOnetm = Integer.valueOf(r_fnct("fvonetm"));
		
		// Calling a new GoogleAds
        gbanViewDownBan = new AdView(this);
        gbanViewDownBan.setAdSize(AdSize.SMART_BANNER);
        gbanViewDownBan.setAdUnitId(PARAM_ID_BANNER);
        RelativeLayout layDinmDownBan = (RelativeLayout) findViewById(R.id.llgbanDinmDownBan);
        layDinmDownBan.addView(gbanViewDownBan);
        // Connectivity is checked once here. With a connected WIFI or MOBILE network the banner
        // request is sent and its container shown; otherwise the container is hidden and no
        // request goes out.
        boolean bl = checkInternet();
        if (bl){
        	AdRequest adRequest = new AdRequest.Builder().build();
        	gbanViewDownBan.loadAd(adRequest);
            if (layDinmDownBan.getVisibility() == LinearLayout.GONE)
            	layDinmDownBan.setVisibility(LinearLayout.VISIBLE);
        }else{
        	if (layDinmDownBan.getVisibility() == LinearLayout.VISIBLE)
            	layDinmDownBan.setVisibility(LinearLayout.GONE);
        }
        
		// On the very first launch the files vnmbr_tp and vdtFlwh get "0", so a later r_fnct on
		// them returns a number rather than an empty string. The flag is committed synchronously
		// so this block runs once.
		if(prefs_app_run_frst.getBoolean("frstexec", true)) {
			w_fnct("0", "vnmbr_tp");
			w_fnct("0", "vdtFlwh");
			// save
			prefs_app_run_frst.edit().putBoolean("frstexec", false).commit();
		}
				
		app_Title = getResources().getString(R.string.app_name);
		app_Ident = getResources().getString(R.string.app_id);
		
		// Integer.valueOf throws NumberFormatException if the ringto_sum resource is not a plain
		// decimal.
		total_ringtones = Integer.valueOf(getResources().getString(R.string.ringto_sum));
		ringto_sum = total_ringtones;
		 
		/**
         *  Filed in the two array data structure which will serve the advanced adaptor to fill the listar and grid-view
         *  with two Types Buttons with Images
        */
		{
			// Names are built 1-based: with ringto_sum 3 the loop looks up dg_basic_1, dg_basic_2
			// and dg_basic_3 into indexes 0, 1 and 2.
			gwImagesDef = new int[ringto_sum];
			for (int i = 0; i < ringto_sum; i++) {
				String x = "dg_basic_" + (i+1);
				int resID = this.getResources().getIdentifier(x, "drawable", this.getPackageName());
				gwImagesDef[i] = resID;
			}
			
			// Every tone shares one hover drawable, so each entry gets the same id.
			gwImagesHov = new int[ringto_sum];
			for (int i = 0; i < ringto_sum; i++) {
				String x = "onebthover_1";
				int resID = this.getResources().getIdentifier(x, "drawable", this.getPackageName());
				gwImagesHov[i] = resID;
			}
			
			gwImagesXml = new int[ringto_sum];
			for (int i = 0; i < ringto_sum; i++) 
			{
				String x = "tast_itm_" + (i+1);
				int resID = this.getResources().getIdentifier(x, "drawable", this.getPackageName());
				gwImagesXml[i] = resID;
			}
			
			// Holds the same ids as gwImagesDef but in a separate array; onPause refills it with
			// these defaults before redrawing the grid.
			gwImagesDef_2_fav = new int[ringto_sum];
			for (int i = 0; i < ringto_sum; i++) {
				String x = "dg_basic_" + (i+1);
				int resID = this.getResources().getIdentifier(x, "drawable", this.getPackageName());
				gwImagesDef_2_fav[i] = resID;
			}
			
			// One shared click animation drawable for every tone.
			gwAnimHov = new int[ringto_sum]; 
			for (int i = 0; i < ringto_sum; i++) {
				String ax = "animat_onclck";
				int idressourc = this.getResources().getIdentifier(ax, "drawable", this.getPackageName());
				gwAnimHov[i] = idressourc;
			}
			
			// New int arrays already start at zero in Java; the loop only makes the start state
			// explicit.
			gwSlideE = new int[ringto_sum]; 
			for (int i = 0; i < ringto_sum; i++) {
				gwSlideE[i] = 0;
			}
			
			
			// initialize the favorite file manager
			fjl_favManadz = new FileMnFavorite(FavoriteListActivity.this);
			
			// Both helpers must exist before makereadyfavRingtone runs. Loading saved settings
			// reads through fjl_favManadz, and installs later go through suportFavHlp.
			suportFavHlp = new SupprFavorite(FavoriteListActivity.this);
						
		}
		
		
		// Order matters. makereadyfavRingtone fills mellodiesList, and fvmodifiedList builds the
		// filtered list and tags each entry with its ordAltNumber. The three calls after it use
		// that number to pick durations, licenses and images; moved above fvmodifiedList, they
		// would find mellodiesFiltList still null.
		makereadyfavRingtone();
		fvmodifiedList();
		fvmodifiedList_ringtimes();
		fvmodifiedList_arrays_license();
		fvmodifiedList_buttons();
		
		
		gVWList = (GridView) findViewById(R.id.lead_gview_body);
		// The adapter gets both lists and every parallel array. Arrays with the _fav suffix,
		// durt_fav_ringt and ar_license* line up with mellodiesFiltList; the rest line up with
		// mellodiesList.
		if (mellodiesList != null){
		
			gwadapter = new AdaptGWFavorite(FavoriteListActivity.this, mellodiesList, 
			    	mellodiesFiltList, gwImagesHov, gwImagesDef, gwImagesXml, gwImagesHov_fav, 
			    	gwImagesDef_fav, gwImagesXml_fav, gwImagesDef_2_fav, gwImagesDef_7_fav, 
			    	gwAnimDef, gwAnimHov, gwAnimDef_2, gwSlideE, durt_fav_ringt, 
			    	ar_license1, ar_license2, ar_license3);
			
		    gVWList.setAdapter(gwadapter);
		}
		
		
		// The typeface is kept in a field because the tab buttons and every dialog below reuse it.
		fntStyle = Typeface.createFromAsset(getAssets(), "ttffonts/trebuc.ttf");
		butListHome = (Button) findViewById(R.id.dmTastHome);
        butListHome.setTypeface(fntStyle);
        butListHome.setClickable(true);
        
        butListMApps = (Button) findViewById(R.id.dmTastMoreaps);
        butListMApps.setTypeface(fntStyle);
        butListMApps.setClickable(true);
        
        butListInfo = (Button) findViewById(R.id.dmTastInfo);
        butListInfo.setTypeface(fntStyle);
        butListInfo.setClickable(true);
        
        // Kept as a local and captured by the Home listener below.
        int intBgHomePressID = this.getResources().getIdentifier("imgring_bhov",
                    "drawable", this.getPackageName());
        imgFavButHovId = this.getResources().getIdentifier("imgfav_bhov",
                    "drawable", this.getPackageName());
        imgFavButDefId = this.getResources().getIdentifier("imgfav_bdef",
                    "drawable", this.getPackageName());
        imgInfoButHovId = this.getResources().getIdentifier("imginfo_bhov",
                "drawable", this.getPackageName());
        
        butListFav = (Button) findViewById(R.id.dmTastFavorite);
        butListFav.setTypeface(fntStyle);
        butListFav.setClickable(true);
        
        // Set Favorite button to Hover Image
        butListFav.setBackgroundResource(imgFavButHovId);
        
        // Listening to button Home Menu
        butListHome.setOnClickListener(new View.OnClickListener() {
 
            // Home tab: switches the button images and opens MainListActivity with the backward
            // transition. It then finishes this activity so that Back from the main list does not
            // return here.
            @Override
            public void onClick(View v) {
            	
            	// Set First Image fot Favorite Button in NONCLICKABLE Mode
            	butListFav.setBackgroundResource(imgFavButDefId);
            	
                butListHome.setBackgroundResource(intBgHomePressID);
        		
                // Switching to List Tab Activity: MainListActivity  
        		Intent in = new Intent(FavoriteListActivity.this.getApplicationContext(), MainListActivity.class);
				startActivity(in);
				
				// Deleting the FavoriteListActivity.this from Background AcitivityStack
				FavoriteListActivity.this.finish();
		
				FavoriteListActivity.this.overridePendingTransition(
						R.anim.anm_getinto_back, R.anim.anm_getout_back);
            }
        });
        
		// Listening to Favorite Button CLICK 
        butListFav.setOnClickListener(new View.OnClickListener() { 
 
            // Already on the Favorite screen, so the click is ignored.
            @Override
            public void onClick(View v) {
            	// Do nothing
            	
            }
        });

        // Listening to Button Info Menu
        butListInfo.setOnClickListener(new View.OnClickListener() {
 
            // Info tab: opens InformActivity and finishes this screen. The finish passes through
            // onPause, which saves the tone settings.
            @Override
            public void onClick(View v) {
                // Switching to Info Tab Activity: InformActivity      			
    			Intent in = new Intent(FavoriteListActivity.this.getApplicationContext(),
    				InformActivity.class);
    			startActivity(in);
    			
    			//Set favorite and info button to another images set
    			butListFav.setBackgroundResource(imgFavButDefId);
    			butListInfo.setBackgroundResource(imgInfoButHovId);
    			
    			// Deleting the FavoriteListActivity.this from Background AcitivityStack
    			FavoriteListActivity.this.finish();
    			FavoriteListActivity.this.overridePendingTransition(
    					R.anim.anm_enter_basic, R.anim.anm_exit_basic);
            }
        });
        
        // Looked up before the listener is attached, so the field is set by the time a click reads
        // it.
        imgPlusButHovId = this.getResources().getIdentifier("imgmaps_bhov",
                "drawable", this.getPackageName());
        
        // Listening to button Link List 
        butListMApps.setOnClickListener(new View.OnClickListener() {
 
            // More-apps tab: opens PlusActivity and leaves this screen the same way as the Info
            // tab.
            @Override
            public void onClick(View v) {
            	
            	Intent in = new Intent(getApplicationContext(), PlusActivity.class);
    			startActivity(in);
    			
    			//Set favorite and plus button to another images set
    			butListFav.setBackgroundResource(imgFavButDefId);
    			butListMApps.setBackgroundResource(imgPlusButHovId);
    			
    			// Deleting the FavoriteListActivity.this from Background AcitivityStack
    			FavoriteListActivity.this.finish();
    			FavoriteListActivity.this.overridePendingTransition(
                    R.anim.anm_enter_basic, R.anim.anm_exit_basic);
            	
            }
        });
        
        // Load the interstitial ads
        advinterg2 = new InterstitialAd(FavoriteListActivity.this);
        // Both interstitials are requested at creation, without the connectivity check used for
        // the banner.
        advinterg2.setAdUnitId(PARAM_ID_INT2);
        AdRequest adRequestg2 = new AdRequest.Builder().build();
        advinterg2.loadAd(adRequestg2);
        advinterg3 = new InterstitialAd(FavoriteListActivity.this);
        advinterg3.setAdUnitId(PARAM_ID_INT3);
        AdRequest adRequestg23 = new AdRequest.Builder().build();
        advinterg3.loadAd(adRequestg23);

    }
    
    /** 
     * onStart
     * */
    public void onStart() {
        super.onStart();
        System.out.println("onStart");
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        prefs.getBoolean("execute_first", true);
    }
    
	/**
	 * Saving here covers every way of leaving the screen, since each tab switch and
	 * removeFromFavorite calls finish, which passes through onPause. The steps are: stop the grid
	 * player, write the list, raise exist_sett, reset images, redraw.
	 */
	public void onPause() {
                super.onPause();
		if (gbanViewDownBan != null)
		    gbanViewDownBan.pause();
              
	        System.out.println("onPause!");
	   
		    // stop player for ringtone playing in grid  
	        gwadapter.getRingtFavPlayer().stop();
		    // save setting of ringtones included in grid
	        ringtSettingsSave();
		    SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
		    
		    // Once exist_sett is true, makereadyfavRingtone skips the asset scan and loads the
		    // saved file on every later launch.
		    prefs.edit().putBoolean("exist_sett", true).commit();
	        
		    // Sets each entry of gwImagesDef_2_fav back to its default dg_basic image and asks the
		    // adapter to redraw, so the array holds the defaults the next time the grid is drawn.
		    for (int i = 0; i < ringto_sum; i++) {
		        	String x = "dg_basic_" + (i+1);
		        	int resID = this.getResources().getIdentifier(x, "drawable", this.getPackageName());
		        	gwImagesDef_2_fav[i] = resID;
		    }
		        
		    gwadapter.notifyDataSetChanged(); 
	}

	/**
	  * onResume
	 * */
	protected void onResume(){
		// Resumes the banner paused in onPause.
		super.onResume();
		
		if (gbanViewDownBan != null)
		    gbanViewDownBan.resume();
	}
	
	/**
     * onDestroy()
     *  
     * */ 
    public void onDestroy() {
    	//destroy the banner view
        if (gbanViewDownBan != null) {
            // The banner is destroyed before super.onDestroy releases the activity.
            gbanViewDownBan.destroy();
    	}
        super.onDestroy();
      
        System.out.println("onDestroy");
    }
    
    
//*****************************************************************************/  
// Methods: postToFavorite && removeFromFavorite 
//*****************************************************************************/  
	
	private void postToFavorite(int postInd) {

		
	    // The position is in mellodiesFiltList. If the preferences record this tone's file as the
	    // current ringtone (compared ignoring case), the key is reset to "defrfnm". The favorite
	    // flag changes only in memory and reaches storage in onPause.
	    momentaryMarkedInd = postInd;		
	    SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);

		
		// if the ringtone exists in system as favorite clear/reset ringtone
		KlsRingtone data = mellodiesFiltList.get(momentaryMarkedInd);
		
		if (prefs.getString("ringtone", "defrfnm").equalsIgnoreCase(data.getRingFileTitle()) ) {
			prefs.edit().putString("ringtone", "defrfnm").commit();
		}

        data.setInsertedFavorite(true);
		
    }
    
    private void removeFromFavorite(int remInd) {
		
	   
	   // Clears the flag and then restarts this activity. Starting the new instance pauses this
	   // one, so onPause saves the cleared flag. The new onCreate then loads the saved list and
	   // leaves the tone out of the grid.
	   momentaryMarkedInd = remInd;
	   SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
			
	   // if the ringtone exists in system as favorite clear/reset ringtone
	   KlsRingtone data = mellodiesFiltList.get(momentaryMarkedInd);
		    	
	   if (prefs.getString("ringtone", "defrfnm").equalsIgnoreCase(data.getRingFileTitle()) ) {
		   prefs.edit().putString("ringtone", "defrfnm").commit();
	   }

       data.setInsertedFavorite(false);
       
       Intent in = new Intent(FavoriteListActivity.this.getApplicationContext(),	
    		   FavoriteListActivity.class);
       startActivity(in);
	   FavoriteListActivity.this.finish();
		
	}
    
    
   /**
    * Helper that registers copied files as system tones and sets or clears the defaults; created
    * in onCreate.
    */
   private SupprFavorite suportFavHlp;  
		
	/**
	 * A first press of Back (repeat count 0) gets no extra handling here; every key is passed on
	 * to super.onKeyDown unchanged.
	 */
	@Override 
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		
		switch (keyCode) 
        { 
        case KeyEvent.KEYCODE_BACK: 
            if (event.getRepeatCount() == 0) 
            { 
            } 
            break; 
        } 
		return super.onKeyDown(keyCode, event);
		
	}
	
	/**
	 * License texts per favorite, built by fvmodifiedList_arrays_license from arrlic_auth,
	 * arrlic_webs and arrlic_lice; the license dialogs index them by filtered position.
	 */
	private String[] ar_license1;
	private String[] ar_license2;
	private String[] ar_license3;
	
	/**
	 * durt_fav_ringt holds one duration per favorite; durt_ringt holds one per tone, in full-list
	 * order from the duration resource.
	 */
	private String[] durt_fav_ringt;
	private String[] durt_ringt;
	
	/**
	 * Author, website and license text per tone, in full-list order.
	 */
	private String[] arrlic_auth;
	private String[] arrlic_webs;
	private String[] arrlic_lice;
	
	
	/**
	 * Prepares the ringtone list: builds it from the assets on the first run,
	 * otherwise loads the saved settings.
	 */
	
	private void makereadyfavRingtone() {
		
	     SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
	     
	     // exist_sett stays false until the first onPause, so only launches before that build the
	     // list from the assets.
	     if (!prefs.getBoolean ("exist_sett", false)) { // according to parameter
	    	 System.out.println("file not exists!");
	    	 // from assets folder
	    	 AssetManager as = getResources().getAssets();
	    
	    	
	    	 mellodiesList = new ArrayList <KlsRingtone>();
	    	 ArrayList<String> rawDir = new ArrayList<String>();
	         try {
	        
	        	  // Lists the file names in the assets folder "soundsbox". rnames copies the first
	        	  // ringto_sum entries of the name array, which must hold at least that many.
	        	  String[] rawPaths = as.list("soundsbox");
	        	  String[] c = getResources().getStringArray(R.array.list_xml_of_ringtone_names);
	        	    
	        	  String[] rnames = new String[ringto_sum];
	        	  
	        	  for (int i = 0; i < total_ringtones; i++) {
	        		  rnames[i] = c[i];
	        	  }
	        	      
	        	  // Keep only music ringtone files
	        	  for (String rawPath : rawPaths) {
	        		  // The extension is the piece after the last dot. "tone_3.mp3" splits into
	        		  // "tone_3" and "mp3" and is kept; a name with no dot splits into itself
	        		  // alone and fails the test.
	        		  String[] tmp = rawPath.split("\\.");
		
	        		  if(tmp[tmp.length -1].equalsIgnoreCase("mp3") || tmp[tmp.length -1].equalsIgnoreCase("wav") || 
		        			       tmp[tmp.length -1].equalsIgnoreCase("wma")){
		        		    rawDir.add(rawPath);
		        	  }
	        	  }

        		  // The list is filled only if the audio file count equals ringto_sum, pairing the
        		  // i-th file with the i-th name. With 20 names and 19 files it stays empty and
        		  // the grid shows nothing.
        		  if (rawDir.size() == rnames.length) {
        			     for (int i = 0; i < rnames.length; i++) {
        			    
        			    	 KlsRingtone df = new KlsRingtone(rawDir.get(i), 
        			    			   rnames[i]);
        			    	 mellodiesList.add(df);
        			     }
        		  }
            } catch (IOException e) {
               e.printStackTrace();
            }
	    	    
	     } else {
	    	System.out.println("file exists!");
		    ringtSettingsLoad();
	     }
		
	}
	    
	
    // Method with set of instruction to load settings for ringtones in list
	private void ringtSettingsLoad() {
	   
		// Load the saved "toneadju" file as objects List 
		mellodiesList = fjl_favManadz.fillFavDataListFromFile("toneadju");
	    // Update the list with tone names from string.xml file		
	    String[] c = getResources().getStringArray(R.array.list_xml_of_ringtone_names);
				     
		// Names in the saved file are replaced by the current string resources wherever they
		// differ, while the saved flags and URIs are kept. The loop expects the saved list to hold
		// at least ringto_sum entries.
		String[] rnames = new String[ringto_sum];
		for (int i = 0; i < total_ringtones; i++) {
		    rnames[i] = c[i];
		}
				     
		for (int i = 0; i < rnames.length; i++) {
		    if (!mellodiesList.get(i).getFormedName().equals(rnames[i])) {
		    	mellodiesList.get(i).setFormedName(rnames[i]);
		    }
		}
	}
	   
	// Method to call prepare methods for saving settings of rigtones in grid 
	private void ringtSettingsSave() {
	   // Update  save objecs
	   fvmodifiedList_forsave();
	   // save serialized objects list: ringtone including settings
	   fjl_favManadz.recordFavDataList2File(mellodiesList, "toneadju");
	}
	    
   /**
	* Copies the ringtone into the given folder and installs it in a background thread
	 * */
	    
	private void ringtInstall(String appendPath, int rpost) {

		    // Records the position used later by the worker thread and defRingtoneSet. appendPath
		    // chooses the destination folder, while the type used for registration comes from
		    // momentaryInstTypeRingt, which callers set to match.
		    momentaryMarkedInd = rpost;
		    final KlsRingtone ringtone = mellodiesFiltList.get(momentaryMarkedInd);
		    
        	// get state of system storage card
        	String state_sdcrd = Environment.getExternalStorageState();
        	// When external storage is not mounted nothing happens: no flag, no dialog and no
        	// copy.
        	if (state_sdcrd.equals(Environment.MEDIA_MOUNTED)) {
        	    // The inserted flag is set before the copy starts.
        	    if (appendPath.equals("/ringtones/"))
        	       ringtone.setInsertedRingtone(true);
        	    else if (appendPath.equals("/notifications/"))
        	       ringtone.setInsertedNotification(true);
        	    else if (appendPath.equals("/alarms/"))
        	       ringtone.setInsertedAlarm(true);
			     
        	    // The destination is the external storage root plus appendPath, for example root +
        	    // "/ringtones/". The folder is created if it is missing.
        	    String spdir = Environment.getExternalStorageDirectory().toString();
        	    final String spd_filepath = spdir + appendPath;
	    
        	    File npath = new File(spd_filepath);

        	    if (!npath.exists()) {
        	    	npath.mkdirs();
        	    }
	       
	       // Display a progress dialog
        	    Display display = ((WindowManager) getSystemService(Context.WINDOW_SERVICE))
        	            .getDefaultDisplay();
        	    // The dialog takes 55% of screen width and 40% of height. On a 1080 by 1920 screen
        	    // that is (int)(5.5*1080/10) = 594 by 4*1920/10 = 768.
        	    int width = display.getWidth(); 
        	    int height = display.getHeight();
	    
        	    this.installDialog = new Dialog(this);
        		LayoutInflater inflater = LayoutInflater.from(this);
        		View ProgBCtnView = inflater.inflate(R.layout.templ_dial_rginst, null);
	    		    
        		this.installDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        		this.installDialog.setContentView(ProgBCtnView);
	    		    
        		Window wnd = this.installDialog.getWindow();
        		wnd.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        		wnd.setLayout((int) (5.5*width/10), 
        				4*height/10);
        		this.installDialog.show();
        		// The dialog must be shown with its layout set before this call, because the
        		// animation method looks up the text and image views inside it.
        		startAnimationForInstall();
        		    
        		 //copy the undertaken music ringtone to its destination and install as default ringtone 
        		 Thread thr_inst_downlDir = new Thread(new Runnable() {
				       // On the worker: copies the asset file into the folder, then builds the
				       // full path of the copy from the type, for TYPE_RINGTONE root +
				       // "/ringtones/" + title. It has suportFavHlp register that file and stores
				       // the returned URI on the tone for defRingtoneSet to use.
				       @Override
					   public void run() {
				    	   fjl_favManadz.replicateFileFav2Dest(ringtone.getRingFileTitle(), spd_filepath);
					
				    	   KlsRingtone goodbr = 
				    			   mellodiesFiltList.get(momentaryMarkedInd);
			        		//moved the momentary copied file and cached it as default SYSTEM's
				    	   String spd_installed = Environment.getExternalStorageDirectory().toString();
			        		// and install as default 
			        		switch (momentaryInstTypeRingt) {
			        		  case RingtoneManager.TYPE_RINGTONE:
			        			  String rgn_ido_intent = suportFavHlp.prepareFavDefltRing(spd_installed + 
		        					"/ringtones/" + goodbr.getRingFileTitle(), momentaryInstTypeRingt, 
		        					goodbr.getFormedName());
		        			  goodbr.setRingUri(rgn_ido_intent);
					    
				    		  break;
						   
                   	        case RingtoneManager.TYPE_NOTIFICATION:
				    	      rgn_ido_intent = suportFavHlp.prepareFavDefltRing(spd_installed + 
						 		        "/notifications/" + goodbr.getRingFileTitle(), 
						 		        momentaryInstTypeRingt, goodbr.getFormedName());
				    		  goodbr.setNotifUri(rgn_ido_intent);
				    		   break;
			                  case RingtoneManager.TYPE_ALARM:	
				    		    
		    			      rgn_ido_intent = suportFavHlp.prepareFavDefltRing(spd_installed + 
		    			                  "/alarms/" + 
		    					          goodbr.getRingFileTitle(), momentaryInstTypeRingt, 
		    						      goodbr.getFormedName());
		    			      goodbr.setAlarmUri(rgn_ido_intent);   
	    			       }    		   
					
			        	   // Views may only be touched on the main thread, so the end is signalled
			        	   // through the Handler, which dismisses the dialog and sets the default
			        	   // there.
			        	   endFileCopyMessageHnd.sendEmptyMessage(0);
				      } // run end
				}); // Complex creation of Thread and Thread.Runnable contents end
		        		  
				// ringtInstall returns at once; the rest happens on the worker and then in the
				// Handler.
				thr_inst_downlDir.start();
			
        	} // if end	  
	}
        
    /**
	* De-Install the ringtone notification
	*/  
    private void ringtDeInstall(String appendPath, int rpost) {
        	
    	// For the chosen type, resets the matching preference key if it names this tone's file,
    	// clears the flag, and moves the stored URI into urlio before nulling it. urlio stays null
    	// if appendPath matches none of the three folders.
    	momentaryMarkedInd = rpost;
    	
    	SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
    	// find which type (ringtone, notification or alarm) is removed
    	// and reset its saved setting
		
		KlsRingtone cpyz = mellodiesFiltList.get(momentaryMarkedInd);
         			
		String urlio = null;
        if (appendPath.equals("/ringtones/"))
		{
	       if (prefs.getString("ringtone", "defrfnm").equalsIgnoreCase(cpyz.getRingFileTitle()) ) {
		       prefs.edit().putString("ringtone", "defrfnm").commit();
	       }
        		    
	       cpyz.setInsertedRingtone(false);
	       
	       urlio = cpyz.getRingUri();
	       cpyz.setRingUri(null);
	       
		} else if (appendPath.equals("/notifications/")) {
			
		   if (prefs.getString("notification", "defrfnm").
				   equalsIgnoreCase(cpyz.getRingFileTitle())) {
			   prefs.edit().putString("notification", "defrfnm").commit();
		   }
        		    
		   cpyz.setInsertedNotification(false);
		   
		   urlio = cpyz.getNotifUri();
		   cpyz.setNotifUri(null);
		   
		} else if (appendPath.equals("/alarms/")) {
			
		   if (prefs.getString("alarm", "defrfnm").equalsIgnoreCase(cpyz.getRingFileTitle())) {
			   prefs.edit().putString("alarm", "defrfnm").commit();   
		   }
        		    
		   cpyz.setInsertedAlarm(false);
		   
		   urlio = cpyz.getAlarmUri();
		   cpyz.setAlarmUri(null);
		   
		}
        
        String state_sdcrd = Environment.getExternalStorageState();
        // The in-memory state above is reset even when storage is not mounted; only deleting the
        // file and clearing the system setting need the mounted card.
        if (Environment.MEDIA_MOUNTED.equals(state_sdcrd)) 
        	// delete the ringtone file from the external storage
        {
           String spdir = Environment.getExternalStorageDirectory().toString();
                    
           // The system tone is cleared only when the file manager reports the file as deleted.
           boolean deleterequ = fjl_favManadz.eliminateFileFavFromDest(spdir + appendPath, 
        		         cpyz.getRingFileTitle());
   
           // de-install the tone
           if (deleterequ) {
        	   suportFavHlp.unsetFavDefltRing(urlio);
           }

	    }
	}
   
	/** 
	   * Method to confirm by popup dialog finishing with success ringtone 
	   * or notification file FAVORITE copying and installing proces
	 * */
	private void mssgShowIsEndInstalled() {
	    	
		// Runs on the main thread from the Handler and applies the type the install was started
		// with.
		defRingtoneSet(momentaryInstTypeRingt);
	}
	   
	  // Set installation ringtone into system table as certain type
	private void defRingtoneSet(int type) {
	    	
        // Sets the URI the worker stored as the system default for the type and shows a toast. It
        // records the file title under "ringtone", "notification" or "alarm", the same keys that
        // postToFavorite, removeFromFavorite and ringtDeInstall compare against. Any other type,
        // such as the start value -111, gets only the ringtone toast.
        String allerro = null;
        
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
	     
        KlsRingtone cpy = mellodiesFiltList.get(momentaryMarkedInd);
    	switch(type) { 
    		case RingtoneManager.TYPE_RINGTONE:
        		suportFavHlp.defFavoriteRingtoneSet(type, cpy.getRingUri());
        		// Setup inform settings in shared prefer of ringtone
        		prefs.edit().putString("ringtone", cpy.getRingFileTitle()).commit();
        		// Generate the text and the title for install popup msg about success in installation proces
        		allerro = this.getResources().getString(R.string.popup_msg_installed_ringtone);
        		Toast.makeText(this, allerro, Toast.LENGTH_SHORT).show();
        		break;
        	case RingtoneManager.TYPE_NOTIFICATION:
       		    suportFavHlp.defFavoriteRingtoneSet(type, cpy.getNotifUri());
  		        prefs.edit().putString("notification", cpy.getRingFileTitle()).commit();
    		    allerro = this.getResources().getString(R.string.popup_msg_installed_notification);
    		    Toast.makeText(this, allerro, Toast.LENGTH_SHORT).show();
        		break;
        	case RingtoneManager.TYPE_ALARM:
        		suportFavHlp.defFavoriteRingtoneSet(type, cpy.getAlarmUri());
        		prefs.edit().putString("alarm", cpy.getRingFileTitle()).commit();
        		allerro = this.getResources().getString(R.string.popup_msg_installed_alarm);
        		Toast.makeText(this, allerro, Toast.LENGTH_SHORT).show();
    		    break;
        	default:
        		allerro = this.getResources().getString(R.string.popup_msg_installed_ringtone);
        		Toast.makeText(this, allerro, Toast.LENGTH_SHORT).show();
        		break;
    	}   
	}  
	    
	/**
	 *  METHOD TO OPEN MARKET
	 */		    		
    public void callMoreApps(View view) {
    	// Opens a store search by publisher through a market: URI; if no installed app handles
    	// that scheme, startActivity throws ActivityNotFoundException.
    	Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:\""+ "Sample+Studio"+"\""));
	    this.startActivity(intent);
    }
	
    /**
     * Behaves like the Info tab listener in onCreate.
     */
    public void callInfoApp(View view) {
    	Intent in = new Intent(FavoriteListActivity.this.getApplicationContext(),
  			InformActivity.class);
  	    startActivity(in);
  			
  		//Set favorite and info button to another images set
    	butListFav.setBackgroundResource(imgFavButDefId);
   		butListInfo.setBackgroundResource(imgInfoButHovId);
   			
    	// Deleting the FavoriteListActivity.this from Background AcitivityStack
    	FavoriteListActivity.this.finish();
    	FavoriteListActivity.this.overridePendingTransition(
    				R.anim.anm_enter_basic, R.anim.anm_exit_basic);
    }
    
    
    /**
     *************************************************************************** 
     * File reader and writer
     **************************************************************************
     */      
    public String r_fnct(String flname) {
    	  
    	// Reads a whole private file as text with the default charset, matching w_fnct. The buffer
    	// is sized by available(), and the loop calls read until end of stream. For the short
    	// values stored here, the first read fills the buffer and the next returns -1. A missing
    	// file or read error gives an empty string.
    	try (FileInputStream fIn = this.openFileInput(flname)) {
    	        		
    	       int rdfsu_len = fIn.available();
    	       byte[] fisu_rd = new byte[rdfsu_len];		
    	        		
    	      while (rdfsu_len > 0 && fIn.read(fisu_rd) != -1) {
    	      }
    	      return new String(fisu_rd);
    	     
    	} catch (FileNotFoundException e) {
    	     	e.printStackTrace();
    	} catch (IOException e) {
    	     	e.printStackTrace();
    	}
    	return "";
    }
    	   
    
    /**
     * Replaces the file's content, since MODE_PRIVATE truncates: w_fnct("1", "vd_reser") leaves
     * exactly "1". Errors are only printed.
     */
    public void w_fnct(String contenz, String flname) {
      try {
        		  
      FileOutputStream fenx = this.openFileOutput(flname, Context.MODE_PRIVATE);
        		  
      fenx.write(contenz.getBytes());
      fenx.close();
        		  
      } catch (FileNotFoundException e) {
      	e.printStackTrace();
              
      } catch (IOException e) {
      		e.printStackTrace();
      }

    }
        
		/**
		 * Back does not return to the previous stack entry. It records "1" in vd_reser, opens
		 * MainListActivity and finishes this screen with the backward animation.
		 */
		public void onBackPressed(){
			Intent in = new Intent(getApplicationContext(), MainListActivity.class);
			
			w_fnct("1", "vd_reser");
			
			startActivity(in);
			
			FavoriteListActivity.this.finish();

			// Show the exit animation
			FavoriteListActivity.this.overridePendingTransition(
				R.anim.anm_getinto_back, R.anim.anm_getout_back);
			super.onBackPressed();
		}
	         
        
		//*****************************************************************************/
		// Contacts
		//*****************************************************************************/
	  
	  
		public void formingContact(int uFlwah) {

	   	  // onActivityResult reads the position back from the file vdtFlwh rather than from a
	   	  // field. A file outlives the activity if the system recreates it while the picker is
	   	  // open.
	   	  Intent intent = new Intent(Intent.ACTION_PICK, getContactContentUri());
	   	  
	   	  //Keep in memory the customized rington devoted title
	      w_fnct(Integer.toString(uFlwah), "vdtFlwh");

	   	  startActivityForResult(intent, RING_INTENT_CONTCT);
	   	
		}
  
	
		/**
		 * Request code that identifies the contact picker result in onActivityResult.
		 */
		private static final int RING_INTENT_CONTCT = 7;
      
		@Override
		@SuppressLint("NewApi")
		public void onActivityResult(int requestCode, int resultCode, Intent intent) {
					
			// Handles two results: a picked contact, which gets the tone as its custom ringtone,
			// and the return from the write-settings screen, which resumes the pending install.
			super.onActivityResult(requestCode, resultCode, intent);
        
		    if (requestCode == RING_INTENT_CONTCT && resultCode == Activity.RESULT_OK) {
		    	
			     // A contact have been choosed
			     momentaryMarkedInd = Integer.valueOf(r_fnct("vdtFlwh"));
			     // The contact id is the last URI segment; for a contact URI ending in /42 it is
			     // "42".
			     Uri contactData = intent.getData();
			     String idC = contactData.getLastPathSegment();
		        
			     Context context = getApplicationContext();
		    	
			     // Set up values for the fields
			     ContentValues values = new ContentValues();
		    	
			     File rngDir;
			     File file1;
			     boolean sposted_found;
		    	
			     // The copy goes to a "Ringtones" folder on mounted external storage, otherwise to
			     // the app cache directory.
			     if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			    	   rngDir = new File(Environment.
			                   getExternalStorageDirectory(), "Ringtones");   
			     } else {
			    	   rngDir = context.getCacheDir();
			     }
		    	
			     if (!rngDir.exists()) {
			    	   rngDir.mkdirs();
			     }
		    	 // the selected ringtone
			     KlsRingtone lo = mellodiesFiltList.get(momentaryMarkedInd);
		    	
			     file1 = new File(rngDir, lo.getRingFileTitle());
		    	
			     // An existing file with this name is reused as is; only a missing one is created
			     // and filled from the asset "soundsbox/" + title.
			     if (!file1.exists()){
			    	  try {
	                      file1.createNewFile();
	                  } catch (IOException e) {
	                      e.printStackTrace();
	                  }
	                  AssetManager mngr = context.getAssets();
	
	                  try (InputStream input = mngr.open("soundsbox/" + lo.getRingFileTitle());
	                	   OutputStream outstream = new FileOutputStream(file1)) {
         		  
	                	   InputStream bufferedn = new BufferedInputStream(input);
         		  
	                	   byte[] buffer = new byte[1024];
	                	   
	                	   int lnth;
         		  
	                	   // Copies in 1024-byte chunks. A 2500-byte tone takes reads of 1024,
	                	   // 1024 and 452 bytes, then read returns -1 and the loop ends.
	                	   while ((lnth = bufferedn.read(buffer)) > 0) {
	                		   outstream.write(buffer, 0, lnth);
	                	   }
         		  
	                	   outstream.flush();
	                	   outstream.close();
	                	   bufferedn.close();
         		  
	            	 } catch (Exception e) {
	            		 // no tone to set: leave no empty file that a later pick would take for it
	            		 file1.delete();
	            		 return;
	            	 }
	              }
        	              
	              // Projection for looking up the copy in the audio media table.
	              String[] datar_tons = 
	            	     {MediaStore.Audio.Media.DATA, MediaStore.Audio.Media._ID,
	            		 MediaStore.Audio.Media.TITLE,
	            		 MediaStore.Audio.Media.DISPLAY_NAME,
	            		 MediaStore.Audio.Media.IS_RINGTONE,}; 
	              
	              String path_filez = file1.getAbsolutePath();
	              
	              // Finds media rows whose DATA path equals the copy's absolute path.
	              Cursor cursor = context.getContentResolver().query(MediaStore.Audio.Media.
	                   EXTERNAL_CONTENT_URI, datar_tons, MediaStore.MediaColumns.DATA + 
	          		        " = ?", new String[]{path_filez}, null);
	              
	              if (cursor != null) {
	            	  int cidt = cursor.getColumnIndex(MediaStore.MediaColumns._ID);
	            	  int cidd = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
	            	  int cisrt = cursor.getColumnIndex(MediaStore.Audio.Media.IS_RINGTONE);
	            
	            	  sposted_found = false;
	            	  // For each matching row flagged IS_RINGTONE "1", the URI is the content URI
	            	  // for that path plus the row id, so id 57 gives the base URI + "/57". A
	            	  // later matching row overwrites an earlier one.
	            	  while (cursor.moveToNext()){
	          	          String xsq_rgn = cursor.getString(cidd);
	          	          if(cursor.getString(cisrt)!=null){
	          	        	  if (cursor.getString(cisrt).equals("1")) {
	          	        		  Uri base = MediaStore.Audio.Media.getContentUriForPath(xsq_rgn);
	          	        		  base = Uri.withAppendedPath(base, cursor.getString(cidt));
	          	        		  String ring_urix = base.toString();
	          	        		  
	          	        		  values.put(ContactsContract.Contacts.CUSTOM_RINGTONE, ring_urix);
	          	        		  sposted_found = true;
	          	        		  	       
	          	        	  }
	          	          }
	            	  }
	            	  cursor.close();
		    		        		
	            	  // Without a ringtone row, the file is announced to the media scanner, any
	            	  // row already holding its path is deleted, and a new row marked as a
	            	  // ringtone is inserted. Its URI becomes the contact's tone. The MIME type is
	            	  // set to audio/mp3 whatever the extension.
	            	  if(!sposted_found){

		    			context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file1)));
		    			    		    
		    			Uri _base = MediaStore.Audio.Media.getContentUriForPath(path_filez);
		    			ContentValues _values = new ContentValues();

		    			context.getContentResolver().delete(_base, MediaStore.Audio.Media.DATA + 
		    					"=?", new String[]{path_filez});
		    			    		    
		    			_values.put(MediaStore.Audio.Media.DATA, file1.getAbsolutePath());
		    			_values.put(MediaStore.Audio.Media.TITLE, lo.getRingFileTitle());
		    			_values.put(MediaStore.Audio.Media.SIZE, file1.length());
		    			_values.put(MediaStore.Audio.Media.MIME_TYPE, "audio/mp3");
		    			_values.put(MediaStore.Audio.Media.IS_RINGTONE, true);
		    			     
		    			Uri rngtUri = MediaStore.Audio.Media.getContentUriForPath(file1.
		                                getAbsolutePath());
		    			Uri uriis = context.getContentResolver().insert(rngtUri, _values);

		    			String rng_uri = uriis.toString();	        
		    			values.put(ContactsContract.Contacts.CUSTOM_RINGTONE, rng_uri);
		    			    
		    			Log.i("LOG", "uriString: " + rng_uri);
	            	  }
	              }

	   	    	// Writes the collected URI into the contact row whose _ID equals the picked id.
	   	    	context.getContentResolver().update(ContactsContract.Contacts.CONTENT_URI, 
	   			    values, ContactsContract.Contacts._ID + " = " + idC, null);
				
	   	    	// Confirm with the picked contact
	   	    	Cursor cursor1 = managedQuery(contactData, null, null, null, null);
	   	    	if (cursor1.moveToFirst()) {
	   	    		String name = cursor1.getString(cursor1.getColumnIndexOrThrow(ContactsContract.Contacts.DISPLAY_NAME));
        		
	   	    		String okRingChss = getApplicationContext().getResources().
        		              getString(R.string.popup_msg_installed_contact);
	   	    		Toast.makeText(getApplicationContext(), okRingChss, Toast.LENGTH_LONG).show();
	   	    	}
		    } else if (requestCode == CODE_WRITE_SETTINGS_PERMISSION) {
		    	// On return from the write-settings screen, a granted permission resumes the
		    	// pending install for codes 0, 2 and 3; other codes, including 1 for contacts, do
		    	// nothing. If the permission is still missing, a dialog offers to ask again.
		    	if (Settings.System.canWrite(this)) {
		    		switch (pendingSubMenuCode) {
		    			case 0:
		    				ringtInstall("/ringtones/", pendingPosit);
		    				break;
		    			case 2:
		    				ringtInstall("/notifications/", pendingPosit);
		    				break;
		    			case 3:
		    				ringtInstall("/alarms/", pendingPosit);
		    				break;
		    			default:
		    				break;
		    		}
		    	} else {
		    		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		    		builder.setCancelable(true);
		    		builder.setTitle(R.string.ale2_msg_ws_please_title);
		    		builder.setMessage(R.string.ale2_msg_ws_please_content);
		    		builder.setPositiveButton(android.R.string.yes, 
		    				new DialogInterface.OnClickListener() {
		    			@Override
		    			public void onClick(DialogInterface dialog, int which) {
		    				// Saying yes reopens the same request code, so the user comes back
		    				// here after each visit until the permission is granted or they choose
		    				// no.
		    				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
		    					Intent intent = new Intent(android.provider.Settings.
		    							ACTION_MANAGE_WRITE_SETTINGS);
		    					intent.setData(Uri.parse("package:" + 
		    							FavoriteListActivity.this.getPackageName()));
		    					startActivityForResult(intent, CODE_WRITE_SETTINGS_PERMISSION);
		    				} else {
		    					ActivityCompat.requestPermissions(FavoriteListActivity.this,
		    							new String[]{Manifest.permission.WRITE_SETTINGS},
		    							CODE_WRITE_SETTINGS_PERMISSION);
		    				}
		    			}
		    		});
		    		builder.setNegativeButton(android.R.string.no, 
		    				new DialogInterface.OnClickListener() {
		    			@Override
		    			public void onClick(DialogInterface dialog, int which) {
		    				//nothing...
		    			}
		    		});
		    		AlertDialog alert = builder.create();
		    		alert.show();
		    	}
		    }
		}
	
		/**
		 * ECLAIR is API level 5; older releases offer only the People table.
		 */
		public Uri getContactContentUri() {
		   if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ECLAIR) {
		      return android.provider.ContactsContract.Contacts.CONTENT_URI;
		   } else {
		      return android.provider.Contacts.People.CONTENT_URI;
		   }
		}

	  
     // Modify some categories of lists according to each requirements of buttons
		 
		public void fvmodifiedList() {
		    // contor counts full-list positions and rst_c counts filtered positions. With
		    // favorites at full positions 1 and 4, the filtered list becomes [tone 1, tone 4] with
		    // ordAltNumber 1 and 4. The entries are the same objects, so changing one in the grid
		    // changes the full list too.
		    mellodiesFiltList = new ArrayList <KlsRingtone>();
		    int contor = 0;
		    int rst_c = 0;
		    for (KlsRingtone object : mellodiesList) {
		        if (object.isInsertedFavorite()) {
		        		mellodiesFiltList.add(mellodiesList.get(contor));
		        		mellodiesFiltList.get(rst_c).setOrdAltNumber(contor);
		        		rst_c++;
		        }
		        contor++;
		        
		    }
		}
	    
		/**
		 * Puts each favorite back at its ordAltNumber in the full list before saving; pz comes
		 * from the tag that fvmodifiedList set.
		 */
		public void fvmodifiedList_forsave() {
		    int pz = 0;
		    for (int i = 0; i < mellodiesFiltList.size(); i++) {
		        pz = mellodiesFiltList.get(i).getOrdAltNumber();
		        mellodiesList.set(pz, mellodiesFiltList.get(i));
		    }
		}
	    
	    
		/**
		 * Copies per-tone image ids into filtered-index arrays: for a favorite at full position 4
		 * and filtered position 1, gwImagesDef_fav[1] = gwImagesDef[4]. gwImagesDef_7_fav is sized
		 * to the full count, so only its first favorite-count entries are set and the rest stay 0.
		 */
		public void fvmodifiedList_buttons() {
	    	
		    gwImagesDef_fav = new int[mellodiesFiltList.size()]; 
		    gwImagesHov_fav = new int[mellodiesFiltList.size()]; 
		    gwImagesXml_fav = new int[mellodiesFiltList.size()];
		    gwImagesDef_7_fav = new int[ringto_sum]; 
		    gwAnimDef_2 = new int[mellodiesFiltList.size()]; 
		    gwAnimDef = new int[mellodiesFiltList.size()]; 

		    int contor = 0;
		    int rst_c = 0;
		    for (KlsRingtone object : mellodiesList) {
		  	    if (object.isInsertedFavorite()) {
		    	    	gwImagesDef_fav[rst_c] = gwImagesDef[contor];
		    	    	gwImagesHov_fav[rst_c] = gwImagesHov[contor];
		    	    	gwAnimDef[rst_c] = gwImagesDef[contor];
		    	    	gwAnimDef_2[rst_c] = gwImagesDef[contor];
		    	    	gwImagesXml_fav[rst_c] = gwImagesXml[contor];
		    	    	gwImagesDef_7_fav[rst_c] = gwImagesDef[contor];
    
		    	    	rst_c++;
		    	    	
		        }
		  	    contor++;
		    }
		    
		}
	      
		/**
		 * Picks each favorite's duration through its ordAltNumber, so fvmodifiedList must have run
		 * first.
		 */
		public void fvmodifiedList_ringtimes() {
	    	
		    durt_fav_ringt = new String[mellodiesFiltList.size()];
		    
		    for (int i = 0; i < mellodiesFiltList.size(); i++) {
		        durt_fav_ringt[i] = durt_ringt[mellodiesFiltList.get(i).getOrdAltNumber()];
		    }
		    
		}
	    
		/**
		 * Uses the same indexing for the three license columns: entry j gets the author, website
		 * and license of full position ordAltNumber.
		 */
		public void fvmodifiedList_arrays_license() {
	    	
		    ar_license1 = new String[mellodiesFiltList.size()];
		    ar_license2 = new String[mellodiesFiltList.size()];
		    ar_license3 = new String[mellodiesFiltList.size()];
		    for (int i = 0; i < mellodiesFiltList.size(); i++) {
		    	ar_license1[i] = arrlic_auth[mellodiesFiltList.get(i).getOrdAltNumber()]; 
		        ar_license2[i] = arrlic_webs[mellodiesFiltList.get(i).getOrdAltNumber()];
		        ar_license3[i] = arrlic_lice[mellodiesFiltList.get(i).getOrdAltNumber()];
		    }
		}
	    
		/**
		 * Produces the same durations as fvmodifiedList_ringtimes, but walks the full list and
		 * counts favorites instead of using ordAltNumber.
		 */
		public void fvmodifiedList_duration() {
	    	
		    durt_fav_ringt = new String[mellodiesFiltList.size()];
		    int rst_c = 0;
		    int contor = 0;
		    
		    for (KlsRingtone object : mellodiesList) {
		        if (object.isInsertedFavorite()) {
		        	 durt_fav_ringt[rst_c] = durt_ringt[contor];
			         rst_c++;
		        }
		        contor++;
		    }
		    
		}
	    
/**
* Checks whether a WiFi or mobile network is connected
* */
	    
		public boolean checkInternet() {
		    
			// Returns true if any network whose type name is WIFI or MOBILE is both connected and
			// available. It returns false if none is, or if the ConnectivityManager is null.
			boolean ti = false;
			ConnectivityManager info = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		    if (info != null) {
		      NetworkInfo[] networks = info.getAllNetworkInfo();
		      for (NetworkInfo netInfo : networks) {
		        if ((netInfo.getTypeName().equalsIgnoreCase("WIFI") || 
		        		 netInfo.getTypeName().equalsIgnoreCase("MOBILE")))
		        {
		               if (netInfo.isConnected() && netInfo.isAvailable() ) {
		                ti = true;      
		               } 
		       }
		      }
		    }
		    return ti;
		    
		}
		    
/* **********************************
 * Utilities: sliding menu functions
 ************************************/
		 public void funcAllSlideSetUnset(int reference_subMenu_code, int posit) {
			        
			 // Menu codes: 0 ringtone, 1 contact, 2 notification, 3 alarm, 4 favorite. For 0, 2
			 // and 3, a type already set on the tone is removed. Otherwise the type and pending
			 // values are stored, and the install runs at once if both permissions are held, or
			 // after a permission detour.
			 KlsRingtone toneNewDn = 
			            mellodiesFiltList.get(posit);
			 	 
			 switch(reference_subMenu_code) {
		        case 0:
	               //it exist as ringtone -> delete it
		           if(toneNewDn.isInsertedRingtone()) {
		        	    ringtDeInstall("/ringtones/", posit);
		                Toast.makeText(this, 
		                                R.string.popup_msg_remove_ringtone, 
		                                Toast.LENGTH_SHORT).show();
			            
		                break; // stop at next
		           }
		             
		           PreferenceManager.getDefaultSharedPreferences(this);
			  	   
		           // Must be set before ringtInstall, since the worker and defRingtoneSet both
		           // switch on it.
		           momentaryInstTypeRingt = RingtoneManager.TYPE_RINGTONE;
			  	    
			  	   // Prepare pre-set variables REQUIRED for checkPermissionsAndInstall  
		           pendingSubMenuCode = reference_subMenu_code;  
		           pendingPosit = posit;
			   
			        // If storage access is missing, nothing more happens here. A result for
			        // Permisschecks.REQUEST_WRITE_EXTERNAL_STORAGE reaches
			        // onRequestPermissionsResult, which resumes with pendingSubMenuCode and
			        // pendingPosit.
			        boolean permRds = Permisschecks.checkPermission(this);
			           
			        boolean permWrs = false;
			           
			        // From API 23, WRITE_SETTINGS is granted through a settings screen and checked
			        // with Settings.System.canWrite; earlier releases use the manifest permission
			        // check.
			        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			  	       permWrs = Settings.System.canWrite(this);  
			         } else {
			  	       permWrs = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_SETTINGS)
			  	   	           == PackageManager.PERMISSION_GRANTED;
			  	   	}
			  	           
			  	   	 if (permRds) {
				           if (permWrs) {
				               ringtInstall("/ringtones/", posit);
				           } else {
				        	   // On API 23 and up the user is sent to the write-settings screen
				        	   // for this package; its result reaches onActivityResult under
				        	   // CODE_WRITE_SETTINGS_PERMISSION.
				        	   if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
				        		   AlertDialog.Builder builder = new AlertDialog.Builder(this);
							    	   builder.setCancelable(true);
							    	   builder.setTitle(R.string.ale_msg_ws_please_title);
							    	   builder.setMessage(R.string.ale_msg_ws_please_content);
							    	   builder.setPositiveButton(android.R.string.yes, 
							    		  new DialogInterface.OnClickListener() {
								    	   @Override
								    	   public void onClick(DialogInterface dialog, int which) {
								    		   Intent intent = new Intent (android.provider.Settings.
								    				   ACTION_MANAGE_WRITE_SETTINGS);
								    		   intent.setData(Uri.parse("package:" + 
								    				   FavoriteListActivity.this.getPackageName()));
								    		   startActivityForResult(intent, 
								    				   CODE_WRITE_SETTINGS_PERMISSION);
								    			  }
								    	   });
								    	   builder.setNegativeButton(android.R.string.no, 
								    		   new DialogInterface.OnClickListener() {
								    	   @Override
								    	   public void onClick(DialogInterface dialog, int which) {
								            // nothing...
								    	   }
							    	   });
							    	   AlertDialog alert = builder.create();
							    	   alert.show();
				        	   } else {
				        	   	
				        		   // Older releases ask through requestPermissions, and the answer
				        		   // reaches onRequestPermissionsResult with the same code.
				        		   ActivityCompat.requestPermissions(this,
				        				   new String[]{Manifest.permission.WRITE_SETTINGS},
				        				   CODE_WRITE_SETTINGS_PERMISSION);		
				        		   
				        	   }
				           }
			  	    }
			  	    
			  	     break;
	            // Picking a contact needs both the storage and the contacts checks to pass. When
	            // either request is answered, onRequestPermissionsResult opens the picker with
	            // pendingPosit.
	            case 1: 
	                
	               pendingSubMenuCode = reference_subMenu_code;
	               pendingPosit = posit;
	               if (CntcWstorper.checkPermission(this) && Cntcper.checkPermission(this)) {
	            	   formingContact(pendingPosit);
	               }

	               break;
	            // Same flow as code 0, for notifications.
	            case 2:
		    	   // it exist as notification -> delete it at this time	
				   if(toneNewDn.isInsertedNotification()) {

				       ringtDeInstall("/notifications/", posit);
		    	       Toast.makeText(this, R.string.popup_msg_remove_SMS_NOT, 
		    				Toast.LENGTH_SHORT).show();
				      
		    	   	   break; // stop at next
				   } 
					   
				   PreferenceManager.getDefaultSharedPreferences(this);
					   	    
				  momentaryInstTypeRingt = RingtoneManager.TYPE_NOTIFICATION;
					   	    
					      pendingSubMenuCode = reference_subMenu_code;  
			       		  pendingPosit = posit;
						   	    
					boolean permRw = Permisschecks.checkPermission(this);
						           
				    boolean permWrw = false;
				    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
				       permWrw = Settings.System.canWrite(this);  
				    } else {
				       permWrw = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_SETTINGS)
						   	   == PackageManager.PERMISSION_GRANTED;
					}
						   	    
					if (permRw) {
						if (permWrw) {
							ringtInstall("/notifications/", posit);
						} else {
						    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
							    AlertDialog.Builder builder = new AlertDialog.Builder(this);
							    builder.setCancelable(true);
							    builder.setTitle(R.string.ale_msg_ws_please_title);
							    builder.setMessage(R.string.ale_msg_ws_please_content);
							    builder.setPositiveButton(android.R.string.yes, 
							    			new DialogInterface.OnClickListener() {
							    	@Override
							    	public void onClick(DialogInterface dialog, int which) {
							    		Intent intent = new Intent(android.provider.Settings.
							    				ACTION_MANAGE_WRITE_SETTINGS);
							    		intent.setData(Uri.parse("package:" + 
							    				FavoriteListActivity.this.getPackageName()));
							    		startActivityForResult(intent, 
							    				CODE_WRITE_SETTINGS_PERMISSION);
							    	}
							    });
							    builder.setNegativeButton(android.R.string.no, 
							    			new DialogInterface.OnClickListener() {
							    	@Override
							    	public void onClick(DialogInterface dialog, int which) {
							           //nothing...
							    	}
							    });
							    AlertDialog alert = builder.create();
							    alert.show();
						    } else {
						    	
							    ActivityCompat.requestPermissions(this,
							    	new String[]{Manifest.permission.WRITE_SETTINGS},
							    		CODE_WRITE_SETTINGS_PERMISSION);
		        		   
						    }
					    }
				    }
			   	    
				    break;
	           // Same flow as code 0, for alarms.
	           case 3:
	               //it exist as alarm -> delete it
				   if(toneNewDn.isInsertedAlarm()) {
					   ringtDeInstall("/alarms/", posit);
			    	   Toast.makeText(this, R.string.popup_msg_remove_alarm, 
			    	   Toast.LENGTH_SHORT).show();
			            
				        break; // stop at next
				        }
			                   
					PreferenceManager.getDefaultSharedPreferences(this);
						   	    
			       momentaryInstTypeRingt = RingtoneManager.TYPE_ALARM;
						   	    
						    pendingSubMenuCode = reference_subMenu_code;
				       		pendingPosit = posit;
				       
						boolean permRa = Permisschecks.checkPermission(this);
						
						boolean permWa = false;
						if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
						    permWa = Settings.System.canWrite(this);  
						} else {
						   permWa = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_SETTINGS)
						   	     == PackageManager.PERMISSION_GRANTED;
						}
						
						if (permRa) {
							if (permWa) {
								ringtInstall("/alarms/", posit);
							} else {
								if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
									AlertDialog.Builder builder = new AlertDialog.Builder(this);
									builder.setCancelable(true);
									builder.setTitle(R.string.ale_msg_ws_please_title);
									builder.setMessage(R.string.ale_msg_ws_please_content);
									builder.setPositiveButton(android.R.string.yes, 
							    	    new DialogInterface.OnClickListener() {
							        	@Override
							    	    public void onClick(DialogInterface dialog, int which) {
							    		Intent intent = new Intent (android.provider.Settings.
							    		   ACTION_MANAGE_WRITE_SETTINGS);
							    		intent.setData(Uri.parse("package:" + 
							    		   FavoriteListActivity.this.getPackageName()));
							    		startActivityForResult(intent, 
							    		   CODE_WRITE_SETTINGS_PERMISSION);
							    	  	}
							    	    });
							    	    builder.setNegativeButton(android.R.string.no, 
							    	    	new DialogInterface.OnClickListener() {
							    	    	@Override
							    	    	public void onClick(DialogInterface dialog, int which) {
							    	            //nothing...
							    	    	}
							    	    });
									AlertDialog alert = builder.create();
									alert.show();
					        	} else {
					        		ActivityCompat.requestPermissions(this,
					        		 new String[]{Manifest.permission.WRITE_SETTINGS},
						   			    CODE_WRITE_SETTINGS_PERMISSION);
					        	}	
							}
						}
						
	    				break;
	    				
	    			// Toggles the favorite flag. Removing restarts the activity through
	    			// removeFromFavorite; adding only changes the flag in memory until onPause
	    			// saves it.
	    			case 4:
	    				//it exist as favorite -> delete it
					   if (toneNewDn.isInsertedFavorite()) {
					       removeFromFavorite(posit);
					       Toast.makeText(FavoriteListActivity.this, R.string.
					   	      	   popup_msg_remove_favorite, Toast.LENGTH_SHORT).show();
			                   
					   break; // stop at next
					    }
			             
					    PreferenceManager.getDefaultSharedPreferences(this);
						   
						momentaryInstTypeRingt = RingtoneManager.TYPE_RINGTONE;
		
					    postToFavorite(posit);
					    Toast.makeText(FavoriteListActivity.this, R.string.
					   		 popup_msg_installed_favorite, Toast.LENGTH_SHORT).show();
			             
					    break;
	    			}
				}// end method
	    	
				/**
		         * Method to set settings for slide menu
		         **/
				public int[] slidem_semaphore(int rst_c) {
			         
				    getResources();
				  	    	        
				    // Six drawable ids in menu-code order: ring, contact, notification, alarm,
				    // favorite, then the contact image again in slot 5. Each state-dependent slot
				    // uses the _p image when the tone has that type set and the _n image
				    // otherwise.
				    int[] mwix = new int[6];
				  	    
				  	// draw dinamic image conditionally

					 KlsRingtone obiect = mellodiesFiltList.get(rst_c)	;
					  		 
					 int dwob_ng_ring = R.drawable.postimg_ring_n; 
					 if (obiect.isInsertedRingtone()) {
					     dwob_ng_ring = R.drawable.postimg_ring_p;
					 }
					  		  
					 int dwob_ng_sms = R.drawable.postimg_sms_n;
					 if (obiect.isInsertedNotification()) {
					     dwob_ng_sms = R.drawable.postimg_sms_p;
					 }
					  		  
					 int dwob_ng_alarm = R.drawable.postimg_alarm_n;
					 if (obiect.isInsertedAlarm()) {
							 dwob_ng_alarm = R.drawable.postimg_alarm_p;
					 }
					  		  
					 int dwob_ng_fv = R.drawable.postimg_favo_n;
					 if (obiect.isInsertedFavorite()) {
					     dwob_ng_fv = R.drawable.postimg_favo_p;
					 }
					  		  
				     mwix[0] = dwob_ng_ring;
					 mwix[1] = R.drawable.postimg_cont_n;
					 mwix[2] = dwob_ng_sms;
					 mwix[3] = dwob_ng_alarm;
						
					 mwix[4] = dwob_ng_fv;
					 mwix[5] = R.drawable.postimg_cont_n;
						  
					 return mwix;
				}	
	    
				  /**
				   * License popup from its layout, with a close button that dismisses it.
				   */
				  protected void showCustomDialog___(final TextView ff) { // licenta
				        // custom dialog
					  final Dialog dialog = new Dialog(FavoriteListActivity.this);
		    		  dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			          dialog.setContentView(R.layout.templ_popup_license);
			          
			          Button button = (Button) dialog.findViewById(R.id.closeButton);
			          button.setOnClickListener(new OnClickListener() {
		    		        @Override
		    		        public void onClick(View v) {
		    					      dialog.dismiss();
		    		        }
		    		      });
		    		    
		    		      dialog.show();
		    	}
		         
		        /**
		         * The same license popup, taking no argument.
		         */
		        protected void showCustomDialog() {
					        
				     final Dialog dialog = new Dialog(FavoriteListActivity.this);
				     dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				     dialog.setContentView(R.layout.templ_popup_license);
			         Button button = (Button) dialog.findViewById(R.id.closeButton);
			         button.setOnClickListener(new OnClickListener() {
			    		        @Override
			    		        public void onClick(View v) {
			    					      dialog.dismiss();
			    		        }
			    		      });
			    		    
			    		      dialog.show();
		        }
		        
		        /**
		         * Fills the three license texts for the favorite at the given filtered position,
		         * which must be below the size of mellodiesFiltList, and shows them on a
		         * transparent background.
		         */
		        protected void showCustomDialog2_BKP_MORG(int key_for_section_lice) {
					        
				    final Dialog dialog = new Dialog(FavoriteListActivity.this);
				    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				    
				    dialog.getWindow().setBackgroundDrawable(
			            new ColorDrawable(android.graphics.Color.TRANSPARENT));

				    dialog.setContentView(R.layout.templ_popup_license);
				    TextView tVMssgLic1 = (TextView) dialog.findViewById(R.id.tVLic1Head);
				    TextView tVMssgLic2 = (TextView) dialog.findViewById(R.id.tVLic1Sdrz);
				    TextView tVMssgLic3 = (TextView) dialog.findViewById(R.id.tVLic2Head);
				    TextView tVMssgLic4 = (TextView) dialog.findViewById(R.id.tVLic2Sdrz);
				    TextView tVMssgLic5 = (TextView) dialog.findViewById(R.id.tVLic3Head);
				    TextView tVMssgLic6 = (TextView) dialog.findViewById(R.id.tVLic3Sdrz);

				    tVMssgLic1.setTypeface(fntStyle, Typeface.BOLD);
				    tVMssgLic3.setTypeface(fntStyle, Typeface.BOLD);
				    tVMssgLic5.setTypeface(fntStyle, Typeface.BOLD);
				    tVMssgLic2.setTypeface(fntStyle);
				    tVMssgLic4.setTypeface(fntStyle);
				    tVMssgLic6.setTypeface(fntStyle);
				    
				    Button button = (Button) dialog.findViewById(R.id.closeButton);
				    	
				    tVMssgLic2.setText(ar_license1[key_for_section_lice]);
				    tVMssgLic4.setText(ar_license2[key_for_section_lice]);
				    tVMssgLic6.setText(ar_license3[key_for_section_lice]);
				    	    
				    button.setOnClickListener(new OnClickListener() {
				        @Override
					    public void onClick(View v) {
						    dialog.dismiss();
					    }
					    });
							    
					    dialog.show();
				}
		        
		        /**
		         * Like showCustomDialog2_BKP_MORG, but sized to 85% of the screen each way: on
		         * 1080 by 1920 that is 918 by 1632. The size is applied after setContentView and
		         * before show.
		         */
		        protected void showCustomDialog2(int key_for_section_lice) {
				     
		        	Display display = ((WindowManager) getSystemService(Context.WINDOW_SERVICE))
					        .getDefaultDisplay();
					int widthg = display.getWidth(); 
				    int heightg = display.getHeight();
				    
				    final Dialog dialog = new Dialog(FavoriteListActivity.this);
				    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				    
				   	dialog.getWindow().setBackgroundDrawable(
		            
				    new ColorDrawable(android.graphics.Color.TRANSPARENT));

				  	dialog.setContentView(R.layout.templ_popup_license);
							    
					TextView tVMssgLic1 = (TextView) dialog.findViewById(R.id.tVLic1Head);
					TextView tVMssgLic2 = (TextView) dialog.findViewById(R.id.tVLic1Sdrz);
					TextView tVMssgLic3 = (TextView) dialog.findViewById(R.id.tVLic2Head);
					TextView tVMssgLic4 = (TextView) dialog.findViewById(R.id.tVLic2Sdrz);
					TextView tVMssgLic5 = (TextView) dialog.findViewById(R.id.tVLic3Head);
					TextView tVMssgLic6 = (TextView) dialog.findViewById(R.id.tVLic3Sdrz);
									    
				    tVMssgLic1.setTypeface(fntStyle, Typeface.BOLD);
				    tVMssgLic3.setTypeface(fntStyle, Typeface.BOLD);
				    tVMssgLic5.setTypeface(fntStyle, Typeface.BOLD);
				    tVMssgLic2.setTypeface(fntStyle);
				    tVMssgLic4.setTypeface(fntStyle);
				    tVMssgLic6.setTypeface(fntStyle);
								    
				    Button button = (Button) dialog.findViewById(R.id.closeButton);
				    	
				    tVMssgLic2.setText(ar_license1[key_for_section_lice]);
				    tVMssgLic4.setText(ar_license2[key_for_section_lice]);
				    tVMssgLic6.setText(ar_license3[key_for_section_lice]);
				    	    
				    button.setOnClickListener(new OnClickListener() {
				         @Override
				         public void onClick(View v) {
					        dialog.dismiss();
					     }
					});
		
				    Window wnd = dialog.getWindow();
		    		wnd.setLayout((int) (8.5*widthg/10), (int) (8.5*heightg/10));
							    
				    dialog.show();
				}   
				   
				/**
				 * Treated as a tablet if the screentype string resource reads LARGE or XLARGE.
				 */
				public boolean thisIsTablet() {
					String deviceType = getString(R.string.screentype);
					if (deviceType != null && deviceType.equals("LARGE")) {
								return true;
					} else if (deviceType != null && deviceType.equals("XLARGE")) {
								return true;
					}
					return false;
				}
		    
				/**
				 * Turns the image once every 700 ms about its centre, repeating until
				 * stoppedAnimatForLoader clears it. installDialog must already hold the install
				 * layout.
				 */
				public void startAnimationForInstall() {
			        TextView txt_headinst = (TextView) installDialog.findViewById(R.id.txt_headucit);
				    TextView txt_installb = (TextView) installDialog.findViewById(R.id.txt_install_body);
				    		    
				    txt_headinst.setTypeface(fntStyle, Typeface.BOLD);
				    txt_installb.setTypeface(fntStyle, Typeface.BOLD);
					    
		 		    RotateAnimation anim = new RotateAnimation(0f, 360f, 
 						Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
			        	
				    anim.setRepeatCount(Animation.INFINITE); 
				    anim.setDuration(700);
				        
				    imgVAniInst = (ImageView) installDialog.findViewById(R.id.imgViewInstall);
				    //set infinite animation
				    imgVAniInst.startAnimation(anim);
			    }
				    
				/**
				 * Clears the animation on the image found by the last startAnimationForInstall.
				 */
				public void stoppedAnimatForLoader() {
				    //stoped the anmation loading
				    imgVAniInst.setAnimation(null);
			    }
				
				/**
				 * Info popup at 85% by 65% of the screen. The link text is rendered from HTML, and
				 * LinkMovementMethod makes it clickable. The About button leaves for
				 * InformActivity the same way as the Info tab.
				 */
				protected void showFavDialogInfo(int kout10) {
				        
					Display display = ((WindowManager) getSystemService(Context.WINDOW_SERVICE))
					        .getDefaultDisplay();
					int widthg = display.getWidth(); 
				    int heightg = display.getHeight();
				    
			        final Dialog dialog = new Dialog(FavoriteListActivity.this);
		    		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		    		dialog.getWindow().setBackgroundDrawable(
			        		            new ColorDrawable(android.graphics.Color.TRANSPARENT));
				    dialog.setContentView(R.layout.templ_alepopinfpo); 
				    	
				    TextView tv_insfPo = (TextView) dialog.findViewById(R.id.textpo1);
				    tv_insfPo.setTypeface(fntStyle);
				    TextView tv_insAbout = (TextView) dialog.findViewById(R.id.tv_aboutgo);
				    tv_insAbout.setTypeface(fntStyle, Typeface.BOLD);
				    
				    
			    	Button button = (Button) dialog.findViewById(R.id.closeButton);
			        	    
				    TextView tVLink = (TextView) dialog.findViewById(R.id.textlnkpo);
				    tVLink.setText(Html.fromHtml(getResources().getString(R.string.txtlnkPoli)));
				    tVLink.setMovementMethod(LinkMovementMethod.getInstance());
				    
		    		button.setOnClickListener(new OnClickListener() {
		    		       @Override
				           public void onClick(View v) {
						         dialog.dismiss();
					        }
					    });
		    		
		    		Button butt = (Button) dialog.findViewById(R.id.toAboutButton);
		    		
		    		butt.setOnClickListener(new OnClickListener() {
			    		@Override
					    public void onClick(View v) {
					    	dialog.dismiss();
					    	
					    	Intent iRef = new Intent(FavoriteListActivity.this.getApplicationContext(),
					    			InformActivity.class);
							startActivity(iRef);
				  			
				  			//Set favorite and info button to another images set
					    	butListFav.setBackgroundResource(imgFavButDefId);
					   		butListInfo.setBackgroundResource(imgInfoButHovId);
					   			
					    	// Deleting the FavoriteListActivity.this from Background AcitivityStack
					    	FavoriteListActivity.this.finish();
					    	FavoriteListActivity.this.overridePendingTransition(
					    				R.anim.anm_enter_basic, R.anim.anm_exit_basic);
					    	
							}
						});
						Window wnd = dialog.getWindow();
			    		wnd.setLayout((int) (8.5*widthg/10), (int) (6.5*heightg/10));
			    		
				        dialog.show();
				}  
				
				/**
				 * The write-settings case has no break, so it shares the storage case. A grant
				 * goes to checkPermissionsAndInstall, which checks both permissions again and
				 * installs the pending type. A refusal on API 23+ with no rationale to show means
				 * the user asked not to be asked again, so a dialog offers the app's settings page
				 * instead.
				 */
				@Override
			    public void onRequestPermissionsResult(int requestCode, 
			    	         String[] permissions, int[] grantResults) {
			        switch (requestCode) {
			        	case CODE_WRITE_SETTINGS_PERMISSION:
			                int grant = grantResults[0];
			                // continue to next stage re-verify permission if it was set by device user
			        	case Permisschecks.REQUEST_WRITE_EXTERNAL_STORAGE:	
			        	if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
			                     checkPermissionsAndInstall(this, pendingSubMenuCode, pendingPosit);
			        	} else {
			                 if (
			                        Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && 
			          				!shouldShowRequestPermissionRationale(permissions[0])) {
					    				 AlertDialog.Builder builder = new AlertDialog.Builder(this);
					    				 builder.setCancelable(true);
					    				 builder.setTitle(R.string.ale2_msg_wrexts_please_title);
					    				 builder.setMessage(R.string.ale2_msg_wrexts_please_content);
					    				 builder.setPositiveButton(R.string.butt_opensett, 
					    						 new DialogInterface.OnClickListener() {
					    					 @Override
					    					 public void onClick(DialogInterface dialog, int which) {
					    						 Intent intent = new Intent();
					    						 intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
					    						 Uri uri = Uri.fromParts("package", getPackageName(), null);
					    						 intent.setData(uri);
					    						 startActivity(intent);
					    					 }
					    				 });
					    				 builder.setNegativeButton(R.string.butt_cancelsett, 
					    						 new DialogInterface.OnClickListener() {
					    					 @Override
					    					 public void onClick(DialogInterface dialog, int which) {
					            //cancel
					    					 }
					    				 });
					    				 AlertDialog alert = builder.create();
					    				 alert.show();
			                }
			          }
			          break;
			             //continue the application flow
			          case Cntcper.REQUEST_READ_CONTACTS:
			        // If request is cancelled, the result arrays are empty.
			           if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
			        	   // Contacts access was granted, so the picker opens for the pending
			        	   // position.
			        	   formingContact(pendingPosit);
			           } else {
				           if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && 
      				       !shouldShowRequestPermissionRationale(permissions[0])) {
				    				 AlertDialog.Builder builder = new AlertDialog.Builder(this);
				    				 builder.setCancelable(true);
				    				 builder.setTitle(R.string.ale_msg2_rcontct_please_title);
				    				 builder.setMessage(R.string.ale_msg2_rcontct_please_content);
				    				 builder.setPositiveButton(R.string.butt_opensett, 
				    						 new DialogInterface.OnClickListener() {
				    					 @Override
				    					 public void onClick(DialogInterface dialog, int which) {
				    						 Intent intent = new Intent();
				    						 intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
				    						 Uri uri = Uri.fromParts("package", getPackageName(), null);
				    						 intent.setData(uri);
				    						 startActivity(intent);
				    					 }
				    				 });
				    				 builder.setNegativeButton(R.string.butt_cancelsett, 
				    						 new DialogInterface.OnClickListener() {
				    					 @Override
				    					 public void onClick(DialogInterface dialog, int which) {
				            //cancel
				    					 }
				    				 });
				    				 AlertDialog alert = builder.create();
				    				 alert.show();
				            }
			          }
			          break;
			          // Storage access for a contact was granted; both checks run again because
			          // the picker also needs contacts access.
			          case CntcWstorper.REQUEST_WRITE_EXTERNAL_STORAGE_CONTACT:
				        // If request is cancelled, the result arrays are empty.
				           if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
				        	   
				        	   if (CntcWstorper.checkPermission(this) && Cntcper.checkPermission(this)) {
				        		   
				        		   formingContact(pendingPosit);
				        	   }
				        	   
				           } else {
					           if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && 
	      					       !shouldShowRequestPermissionRationale(permissions[0])) {
					        	   
					        	   AlertDialog.Builder builder = new AlertDialog.Builder(this);
					    	       builder.setCancelable(true);
					    	       builder.setTitle(R.string.ale2_msg_wrexts_to_cont_title);
					    	       builder.setMessage(R.string.ale2_msg_wrexts_to_cont_content);
					    	       builder.setPositiveButton(R.string.butt_opensett, 
					    	          new DialogInterface.OnClickListener() {
					    		   @Override
					    		   public void onClick(DialogInterface dialog, int which) {
					    			   Intent intent = new Intent();
					    			   intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
					    			   Uri uri = Uri.fromParts("package", getPackageName(), null);
					    			   intent.setData(uri);
					    			   startActivity(intent);
					    		   }
				    				 });
					    	       builder.setNegativeButton(R.string.butt_cancelsett, 
				    				 new DialogInterface.OnClickListener() {
				    				    @Override
				    				    public void onClick(DialogInterface dialog, int which) {
				            //cancel
				    				    }
					    	       });
					    	       AlertDialog alert = builder.create();
					    	       alert.show();
					          }
				          }
					break;
					default: break;	
				}
				    
			}
			
			/**
			 * Installs for codes 0, 2 and 3 once storage and write-settings access are both held;
			 * code 1 and any other code do nothing. Without write-settings access it asks again,
			 * the same way funcAllSlideSetUnset does.
			 */
			@SuppressLint("NewApi")
			public void checkPermissionsAndInstall(Activity act, int paramInstyp, int posit) {
		      if (Permisschecks.checkPermission(this)) {
		      		
		        boolean permWWS = false;
		        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
		        	permWWS = Settings.System.canWrite(act);  
		        } else {
		        	permWWS = ContextCompat.checkSelfPermission(act, Manifest.permission.WRITE_SETTINGS)
		        		 == PackageManager.PERMISSION_GRANTED;
		        }
		        
		        if (permWWS) {
		             //between ringtone + notification + alarm
		             switch(paramInstyp){
		                case 0:
				    	 	  ringtInstall("/ringtones/", posit);
				    	 	 
		        		  break;
		                case 2:
				    	       ringtInstall("/notifications/", posit);
				    	       
				           break;
				        case 3:
				           ringtInstall("/alarms/", posit);
				           
				           break;
				    }
		         } else {
		        	 if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
					    AlertDialog.Builder builder = new AlertDialog.Builder(this);
					    builder.setCancelable(true);
					    builder.setTitle(R.string.ale_msg_ws_please_title);
					    builder.setMessage(R.string.ale_msg_ws_please_content);
					    builder.setPositiveButton(android.R.string.yes, 
					    	new DialogInterface.OnClickListener() {
					    	@Override
					    	public void onClick(DialogInterface dialog, int which) {
					    		Intent intent = new Intent(android.provider.Settings.
					    				ACTION_MANAGE_WRITE_SETTINGS);
					    		intent.setData(Uri.parse("package:" + 
					    		  getPackageName()));
					    	    startActivityForResult(intent, CODE_WRITE_SETTINGS_PERMISSION);
					    	}
					     });
					     builder.setNegativeButton(android.R.string.no, 
					     new DialogInterface.OnClickListener() {
					     @Override
					     public void onClick(DialogInterface dialog, int which) {
					          //nothing...
					     }
					    });
					     AlertDialog alert = builder.create();
					     alert.show();
				     } else {
				    	 ActivityCompat.requestPermissions(act,
	        			 new String[]{Manifest.permission.WRITE_SETTINGS},
	        				 CODE_WRITE_SETTINGS_PERMISSION);
				     }     
			      }
			     } else {
			    	 Permisschecks.checkPermission(this);
			     }
			}
		    
	}
