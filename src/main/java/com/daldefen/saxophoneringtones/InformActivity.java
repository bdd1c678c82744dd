/*
 * Shows the info screen: a full-screen, untitled layout with a bottom tab bar (home, favourites,
 * info, more apps) and a smart banner ad. The ad is loaded only when a Wi-Fi or mobile network is
 * connected; otherwise its container is hidden. Each tab click highlights its button, starts the
 * target activity and finishes this one, so the tab screens replace each other rather than
 * stacking. The ad view's pause, resume and destroy follow the activity lifecycle. Helper methods
 * read and write small private text files, check connectivity, test the screen-type resource and
 * show a sized about dialog.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class InformActivity extends Activity {
    private static final String PARAM_ID_BANNER = "ca-app-pub-0000000000000000/0000000000";

    /**
     * Null until onCreate builds it, which is why each lifecycle method checks it before use.
     */
    private AdView gbanViewDownBan;

    public Typeface fntStyle;
    int imgPlusButHovId;
    int imgInfoButDefId, imgInfoButHovId, imgFavButHovId;

    Button butListInfo;
    Button butListHome;
    Button butListMApps;
    Button butListFav;

    Integer total_ringtones;

    private int ringto_sum;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, or the framework throws.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.templ_info);

        // The count is parsed from a string resource, so that resource must hold a plain integer;
        // anything else throws NumberFormatException here.
        total_ringtones = Integer.valueOf(getResources().getString(R.string.ringto_sum));
        ringto_sum = total_ringtones;

        butListInfo = (Button)findViewById(R.id.dmTastInfo);
        butListInfo.setTypeface(fntStyle);
        butListInfo.setClickable(true);
        butListHome = (Button)findViewById(R.id.dmTastHome);
        butListHome.setTypeface(fntStyle);
        butListHome.setClickable(true);

        // Drawables are looked up by name at runtime. A missing name gives 0, and
        // setBackgroundResource(0) just removes the background.
        final int intBgHomePressID = getResources().getIdentifier("imgring_bhov", "drawable",getPackageName());
        imgInfoButHovId = getResources().getIdentifier("imginfo_bhov", "drawable",getPackageName());
        // The info tab starts in its pressed look because this screen is the info tab.
        butListInfo.setBackgroundResource(imgInfoButHovId);
        imgFavButHovId = getResources().getIdentifier("imgfav_bhov", "drawable",getPackageName());
        imgInfoButDefId = getResources().getIdentifier("imginfo_bdef", "drawable",getPackageName());

        butListMApps = (Button) findViewById(R.id.dmTastMoreaps);
        butListMApps.setTypeface(fntStyle);
        butListMApps.setClickable(true);

        butListFav = (Button) findViewById(R.id.dmTastFavorite);
        butListFav.setTypeface(fntStyle);
        butListFav.setClickable(true);

        butListHome.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                // Resets the info tab and highlights the home tab before leaving.
                butListInfo.setBackgroundResource(imgInfoButDefId);
                butListHome.setBackgroundResource(intBgHomePressID);

                Intent intlaunc = new Intent(getApplicationContext(), MainListActivity.class);
                startActivity(intlaunc);
                // Finishing keeps only one tab screen alive. overridePendingTransition must follow
                // startActivity or finish to apply to this switch.
                finish();
                overridePendingTransition(R.anim.anm_getinto_back, R.anim.anm_getout_back);
            }//End void
        });

        butListFav.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                butListInfo.setBackgroundResource(imgInfoButDefId);
                butListFav.setBackgroundResource(imgFavButHovId);

                Intent intlaunc = new Intent(getApplicationContext(), FavoriteListActivity.class);
                startActivity(intlaunc);
                finish();
                overridePendingTransition(R.anim.anm_getinto_back, R.anim.anm_getout_back);
            }
        });

        // Clicking the info tab while on the info screen does nothing.
        butListInfo.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {

            }//End void
        });

        imgPlusButHovId = getResources().getIdentifier("imgmaps_bhov", "drawable", getPackageName());
        butListMApps.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                // More apps opens PlusActivity with the enter and exit animation pair, where home
                // and favourites use the back pair.
                Intent intlaunc = new Intent(getApplicationContext(), PlusActivity.class);
                startActivity(intlaunc);
                butListInfo.setBackgroundResource(imgInfoButDefId);
                butListMApps.setBackgroundResource(imgPlusButHovId);


                finish();
                overridePendingTransition(R.anim.anm_enter_basic, R.anim.anm_exit_basic);
            }
        });

        // The banner is built in code and added to the llgbanDinmDownBan container in the layout.
        gbanViewDownBan = new AdView(this);
        gbanViewDownBan.setAdSize(AdSize.SMART_BANNER);
        gbanViewDownBan.setAdUnitId(PARAM_ID_BANNER);

        RelativeLayout rlLayoutRbon = (RelativeLayout) findViewById(R.id.llgbanDinmDownBan);
        rlLayoutRbon.addView(gbanViewDownBan);
        boolean booleanInternet = checkInternet();

        // Load the banner only when online, otherwise hide its container
        if (booleanInternet == true) {
            AdRequest adRequestGBon = new AdRequest.Builder()
                    .build();
            gbanViewDownBan.loadAd(adRequestGBon);
            // The container is shown only after a load has been requested, and hidden when
            // offline, so no blank ad space remains without a network.
            if (rlLayoutRbon.getVisibility() == View.GONE)
                rlLayoutRbon.setVisibility(View.VISIBLE);
        } else if (rlLayoutRbon.getVisibility() == View.VISIBLE) rlLayoutRbon.setVisibility(View.GONE);
    }

    /**
     * Returns a private file's text, decoded with the platform default charset. The buffer is
     * sized from available(), so a zero-length file skips reading and gives "". A missing or
     * unreadable file also gives "".
     */
    public String r_fnct(String filenam) {
        try (FileInputStream openfileRFnctIntent = openFileInput(filenam)) {
            byte[] readBytes = new byte[openfileRFnctIntent.available()];
            while (readBytes.length > 0 && openfileRFnctIntent.read(readBytes) != -1) {}
            return new String(readBytes);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return "";
    }// End receiving of the text of the file

    /**
     * Replaces the private file's contents with the string's default-charset bytes, the form
     * r_fnct reads back. Failures are only printed.
     */
    public void w_fnct(String dataValsum, String filenam) {
        FileOutputStream openfileWSum;
        try {
            openfileWSum = openFileOutput(filenam, Context.MODE_PRIVATE);
            openfileWSum.write(dataValsum.getBytes());//getting bytes from the text.
            openfileWSum.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Pressing Back stores "1" in the private file vd_reser, then returns to the main list with
     * the back animations.
     */
    @Override
    public void onBackPressed() {
        Intent intlaunc = new Intent(getApplicationContext(), MainListActivity.class);
        w_fnct("1", "vd_reser");

        startActivity(intlaunc);
        finish();
        overridePendingTransition(R.anim.anm_getinto_back, R.anim.anm_getout_back);
        super.onBackPressed();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses the banner while the activity is not in the foreground; onResume resumes it.
        if (gbanViewDownBan != null)
            gbanViewDownBan.pause();
        System.out.println("onPause!");
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (gbanViewDownBan != null)
            gbanViewDownBan.resume();
    }

    /**
     * Called before the activity is destroyed
     */
    @Override
    public void onDestroy() {
        // The ad view is destroyed before super.onDestroy.
        if (gbanViewDownBan != null)
            gbanViewDownBan.destroy();
        super.onDestroy();
        System.out.println("onDestroy");
    }

    //button_events
    public void callMoreApps(View view) {
        // Opens a market: search URI for the publisher's apps. startActivity throws
        // ActivityNotFoundException when no installed app handles market: URIs.
        startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://search?q=pub:\"" + "Example+Dev+Studio" + "\"")));
    }//End callMoreApps

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent ev) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (ev.getRepeatCount() == 0) {
            }
        }
        return super.onKeyDown(keyCode, ev);
    }//End onKey_Down

    /**
     * Returns true if any network whose type name is WIFI or MOBILE (ignoring case) is both
     * connected and available. For example, Wi-Fi off and mobile data connected gives true. No
     * ConnectivityManager gives false.
     */
    public boolean checkInternet() {
        ConnectivityManager connect = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        boolean connState = false;
        if (connect != null) {
            NetworkInfo netw[] = connect.getAllNetworkInfo();
            for (NetworkInfo n : netw) {
                String nameNet = n.getTypeName();
                if ((nameNet.equalsIgnoreCase("WIFI")) || n.getTypeName().equalsIgnoreCase("MOBILE"))
                    if (n.isConnected()) {
                        if (n.isAvailable()) {
                            connState = true;
                        }
                    }
            }
        }
        return connState;
    }

    /**
     * True only when the screentype string resource reads exactly "LARGE" or "XLARGE"; any other
     * value gives false.
     */
    public boolean thisIsTablet () {
        String screenType = getString(R.string.screentype);
        if(screenType != null && screenType.equals("LARGE"))
            return true;
        else if(screenType != null && screenType.equals("XLARGE"))
            return true;
        else
            return false;
    } //Evaluate the size of the screen to determine if it is tablet or mobile

    /**
     * Builds an untitled, transparent-backed dialog from templ_alepopinfpo, in which both buttons
     * only dismiss it. The dialog is sized from the display's reported width and height.
     */
    protected void showAboutDialogInfo(int version) {
        Display display = getWindowManager().getDefaultDisplay();
        int width = display.getWidth();
        int height = display.getHeight();
        final Dialog dialog = new Dialog(InformActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.templ_alepopinfpo);

        final TextView mtxtview = (TextView) dialog.findViewById(R.id.textpo1);
        mtxtview.setTypeface(fntStyle);//force load  this font
        final TextView mtxagetitle = (TextView) dialog.findViewById(R.id.tv_aboutgo);
        mtxagetitle.setTypeface(fntStyle, Typeface.BOLD);

        Button leave = (Button)dialog.findViewById(R.id.closeButton);
        final TextView mtxtlinemulti = (TextView) dialog.findViewById(R.id.textlnkpo);
        // The policy text is parsed as HTML, and LinkMovementMethod makes its links tappable.
        mtxtlinemulti.setText(Html.fromHtml(getResources().getString(R.string.txtlnkPoli)));
        mtxtlinemulti.setMovementMethod(LinkMovementMethod.getInstance());

        leave.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        final Button toCurrent = (Button)dialog.findViewById(R.id.toAboutButton);
        toCurrent.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Uses 85% of the width and 65% of the height; a 1080x1920 display gives a 918x1248
        // dialog.
        dialog.getWindow().setLayout((int) ((width*8.5)/10), (int) ((height*6.5)/10));
        dialog.show();
    }
}
