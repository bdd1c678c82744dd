/*
 * Shows the "more apps" tab of a full-screen app: the policy and app links are rendered as
 * clickable HTML, and a bottom bar of four buttons switches tabs. The Home, Favorite and Info
 * buttons open their activities and finish this one with a backward slide animation. The more-apps
 * button stays highlighted as the current tab. The rest are helpers: reading and writing small
 * files in private storage, checking for a WiFi or mobile connection, a tablet test, and a sized
 * info dialog. Back navigation stores a flag file before it returns to the main list.
 */
package com.daldefen.saxophoneringtones;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class PlusActivity extends Activity {
	Button butListHome, butListFav, butListMApps, butListInfo;
	/**
	 * Not assigned in this class; it is public, so any typeface comes from outside.
	 */
	public Typeface fntStyle;
	int imgPlusButNormId, imgPlusButHovId; 
	int imgFavButHovId; 
	int imgInfoButHovId, imgInfoButDefId; 
	Integer total_ringtones;
	/**
	 * Parsed copy of the ringto_sum string resource.
	 */
	private int ringto_sum; // Total number  of ringtones

@Override 
public void onCreate(Bundle savedInstanceState) {		
    super.onCreate(savedInstanceState);  
    // Window features must be requested before setContentView, which is why this comes first.
    getWindow().requestFeature(Window.FEATURE_NO_TITLE); 
    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN); 
  
    setContentView(R.layout.templ_plus);
    // The string resource must hold a plain integer, e.g. "120" gives 120; anything else makes
    // Integer.valueOf throw NumberFormatException and onCreate fails.
    total_ringtones = Integer.valueOf(getResources().getString(R.string.ringto_sum)); 
    ringto_sum = total_ringtones; 
    butListInfo = (Button) findViewById(R.id.dmTastInfo);
    butListInfo.setTypeface(fntStyle);
    butListInfo.setClickable(true); 
  
    butListHome = (Button) findViewById(R.id.dmTastHome); 
    butListHome.setTypeface(fntStyle);
    butListHome.setClickable(true); 
  
    // getIdentifier returns 0 when no drawable has that name. This local is captured by the Home
    // listener below.
    int intBgHomePressID = getResources().getIdentifier("imgring_bhov", "drawable", getPackageName());;
    imgInfoButHovId = getResources().getIdentifier("imginfo_bhov", "drawable", this.getPackageName());
      
    imgFavButHovId = getResources().getIdentifier("imgfav_bhov", "drawable", this.getPackageName()); 
    
    imgInfoButDefId = getResources().getIdentifier("imginfo_bdef", "drawable", this.getPackageName());

  
    butListMApps = (Button) findViewById(R.id.dmTastMoreaps); 
    butListMApps.setTypeface(fntStyle);
    butListMApps.setClickable(true); 

    butListFav = (Button) findViewById(R.id.dmTastFavorite); 
    butListFav.setTypeface(fntStyle);
    butListFav.setClickable(true); 

    TextView myPoli = (TextView) findViewById(R.id.mypo1);
    myPoli.setTypeface(fntStyle);

    TextView tx0 = (TextView) findViewById(R.id.mylnkpo); 
    tx0.setText(Html.fromHtml(getResources().getString(R.string.txtlnkPoli)));
    // LinkMovementMethod makes the links in the HTML text respond to taps.
    tx0.setMovementMethod(LinkMovementMethod.getInstance());
  
    TextView myApps = (TextView) findViewById(R.id.text1morapps);
    myApps.setTypeface(fntStyle);
  
    TextView myMapps = (TextView) findViewById(R.id.mymapps); 
    myMapps.setText(Html.fromHtml(getResources().getString(R.string.lnkappsMapps)));
    myMapps.setMovementMethod(LinkMovementMethod.getInstance());
  
    imgPlusButNormId = getResources().getIdentifier("imgmaps_bdef", "drawable", this.getPackageName()); 
    imgPlusButHovId = getResources().getIdentifier("imgmaps_bhov", "drawable", this.getPackageName()); 
   
    // This screen is the more-apps tab, so its button starts in the highlighted state.
    butListMApps.setBackgroundResource(imgPlusButHovId);
   
    butListHome.setOnClickListener(new View.OnClickListener() {
        @Override    
        public void onClick(View v) {    
            // Each tab handler resets the more-apps highlight and highlights the pressed tab
            // before leaving.
            butListMApps.setBackgroundResource(imgPlusButNormId);    
            butListHome.setBackgroundResource(intBgHomePressID);    //imgring_bhov
            Intent intent = new Intent(getApplicationContext(), MainListActivity.class);     
            startActivity(intent);
            // Finishing keeps this screen off the back stack. overridePendingTransition, called
            // right after, replaces the default switch animation.
            finish(); 

            overridePendingTransition(R.anim.anm_getinto_back, R.anim.anm_getout_back);
        } 
    }); 
   
    butListFav.setOnClickListener(new View.OnClickListener() {
        @Override    
        public void onClick(View v) {    
            butListMApps.setBackgroundResource(imgPlusButNormId);    
            butListFav.setBackgroundResource(imgFavButHovId);    //imgfav_bhov   
            Intent intent = new Intent(getApplicationContext(), FavoriteListActivity.class);     
            startActivity(intent);
            finish(); 
            overridePendingTransition(R.anim.anm_getinto_back, R.anim.anm_getout_back);
        } 
    }); 
   
    butListInfo.setOnClickListener(new View.OnClickListener() {
        @Override    
        public void onClick(View v) {    
            butListMApps.setBackgroundResource(imgPlusButNormId);    
            butListInfo.setBackgroundResource( imgInfoButHovId);    //imginfo_bhov   
            Intent intent = new Intent(getApplicationContext(), InformActivity.class);     
            startActivity(intent);
            finish(); 
            overridePendingTransition(R.anim.anm_getinto_back, R.anim.anm_getout_back);
        } 
    }); 
   
    // Tapping the tab already on screen does nothing.
    butListMApps.setOnClickListener(new View.OnClickListener() {
        @Override    
        public void onClick(View v) {    
        } 
    }); 
}


/**
 * Reads a whole file from private storage into a String in the platform's default charset. The
 * buffer is sized from available(), so an empty file gives sz 0, skips the loop and returns an
 * empty string. A missing file or a read error is only logged and also yields an empty string.
 */
public String r_fnct(String aFileName) {
    String result = "";

    try (FileInputStream fstream = openFileInput(aFileName)) {
        int sz = fstream.available();
        byte[] buffer = new byte[sz];
        while ( sz > 0 && fstream.read( buffer ) != -1 ) {}
        result += new String( buffer );
    } catch ( FileNotFoundException e ) { e.printStackTrace(); 
    } catch ( IOException e ) { e.printStackTrace(); }
    return result;
} 


/**
 * Replaces the file's whole content with the string's bytes; MODE_PRIVATE keeps the file inside
 * the app's own storage. Errors are only logged.
 */
public void w_fnct(String strBody, String aFilename) {
    try {
        FileOutputStream fos = openFileOutput( aFilename, Context.MODE_PRIVATE);
        fos.write(strBody.getBytes());
        fos.close();
    } catch ( FileNotFoundException e ) { e.printStackTrace(); 
    } catch ( IOException e ) { e.printStackTrace(); }
}

@Override
public void onBackPressed() {
    Intent intent = new Intent(getApplicationContext(), MainListActivity.class);   
    // Stores the flag "1" in the private file vd_reser before going back to the main list.
    w_fnct("1", "vd_reser");
    startActivity(intent);
    finish(); 
    overridePendingTransition(R.anim.anm_getinto_back, R.anim.anm_getout_back);
    super.onBackPressed();
}

@Override
public void onPause() {
   super.onPause();
   System.out.println("onPause!");

}


  @Override
   protected void onResume() {
          super.onResume();
   }

@Override
public void onDestroy() {
   super.onDestroy();
   System.out.println("onDestroy"); 
}



public void callMoreApps(View v) {
    // ACTION_VIEW with a market: URI opens a store search. startActivity throws
    // ActivityNotFoundException if no installed app handles that scheme.
    Intent goToMarket = new Intent(Intent.ACTION_VIEW)
    .setData(Uri.parse("market://search?q=pub:\"" + "Example+Apps+Studio" + "\""));
    startActivity(goToMarket);
}
@Override
public boolean onKeyDown(int keyCode, KeyEvent event) {
if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
}

return super.onKeyDown(keyCode, event);
}

/**
 * Returns true if any network whose type name is WIFI or MOBILE (in any letter case) is both
 * connected and available. It returns false when there is no connectivity service or no such
 * network.
 */
public boolean checkInternet() {
    ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE); //if cm not null
    boolean isInternetAvailable = false;
    if (cm != null) {
        for (NetworkInfo ni: cm.getAllNetworkInfo()) 
        if (ni.getTypeName().equalsIgnoreCase("WIFI") || ni.getTypeName().equalsIgnoreCase("MOBILE")) 
        if (ni.isConnected() && ni.isAvailable()) isInternetAvailable = true;
    }
    return isInternetAvailable;
}  


public boolean thisIsTablet() {
    String screenType = getString(R.string.screentype);
    // Only the exact, case-sensitive values LARGE and XLARGE of the screentype string resource
    // count as a tablet.
    if(screenType!=null && screenType.equals("LARGE")) return true;	
    if(screenType!=null && screenType.equals("XLARGE")) return true;
                
    return false;
}


/**
 * Builds an untitled dialog with a transparent background, holding the policy text and link, then
 * sizes it to part of the display before showing it.
 */
protected void showAboutDialogInfo(int numButton) {
    Display display = getWindowManager().getDefaultDisplay();
    @SuppressWarnings("deprecation")
	int screenSmWidth = display.getWidth();
    @SuppressWarnings("deprecation")
	int screenSmHeight = display.getHeight();

    	final Dialog dialog = new Dialog(PlusActivity.this);
    	// Like the activity's own window, the dialog must request no-title before setContentView.
    	dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    	// A transparent window background lets the layout's own background define the visible
    	// shape.
    	dialog.getWindow().setBackgroundDrawable( new ColorDrawable(Color.TRANSPARENT));
    	dialog.setContentView(R.layout.templ_alepopinfpo);
    	
    	TextView myPoli = (TextView) dialog.findViewById(R.id.textpo1);
    	myPoli.setTypeface(fntStyle);
    	     
    	TextView myRun = (TextView) dialog.findViewById(R.id.tv_aboutgo);
    	myRun.setTypeface(fntStyle, Typeface.BOLD);
    	   
    	Button butClose = (Button) dialog.findViewById(R.id.closeButton);
    	
    	TextView tx3 = (TextView)dialog.findViewById(R.id.textlnkpo); 
    	tx3.setText(Html.fromHtml( getResources().getString(R.string.txtlnkPoli)));
    	tx3.setMovementMethod(LinkMovementMethod.getInstance());
    	
    	
    	butClose.setOnClickListener(new View.OnClickListener(){
    	     public void onClick(View v) { dialog.dismiss(); }
    	});
    	
    	Button butToAbout = (Button) dialog.findViewById(R.id.toAboutButton);
    	// Both buttons only dismiss the dialog.
    	butToAbout.setOnClickListener(new View.OnClickListener(){
    	     public void onClick(View v) { dialog.dismiss(); }
    	});
    	 
    	Window window = dialog.getWindow();
    	 
    	// Dialog size as a share of the screen size
    	int newWidth = (int) (screenSmWidth*8.5/10 );
    	// Pixel sizes, e.g. a 1080x1920 display gives 1080*8.5/10 = 918 wide and 1920*6.5/10 =
    	// 1248 high; the cast drops any fraction.
    	int newHeigh = (int) (screenSmHeight*6.5/10 );
    	// The size is applied to the window before show.
    	window.setLayout(newWidth, newHeigh);
    	
    	
    	dialog.show();
   
    	 
}



}
