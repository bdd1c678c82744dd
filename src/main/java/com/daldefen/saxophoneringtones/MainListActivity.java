/*
 * Main screen of a ringtone app. It shows a grid of bundled audio tones and lets the user set any
 * tone as the phone ringtone, notification sound, alarm or a contact's ringtone, or mark it as a
 * favorite. At creation it builds the tone list in one of two ways: from the asset folder
 * soundsbox paired with names from a string array, or from the file toneadju that onPause writes.
 * It hands that list, with per-position drawable ids, to AdaptGWMain. Requests arrive through
 * funcAllSlideSetUnset, which checks storage and write-settings access and parks the request in
 * pendingSubMenuCode and pendingPosit so onActivityResult or onRequestPermissionsResult can resume
 * it. Installs copy the file on a worker thread and report to a main-thread Handler, which sets
 * the system default and shows a toast, while small private files such as vnmbr_tp and vdtFlwh
 * carry values between screens and interstitial ads gate the favorite and info buttons.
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
import android.provider.Contacts;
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
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.RotateAnimation;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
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
import java.util.List;


/**
 * Fields are set in onCreate and used on the UI thread, except mellodiesList, momentaryMarkedInd
 * and momentaryInstTypeRingt, which the install worker thread in ringtInstall also reads while it
 * runs.
 */
public class MainListActivity extends Activity {

    /**
     * Drawable ids for the bottom buttons' default and highlighted backgrounds, looked up by name
     * in onCreate and swapped just before this screen hands over to another activity.
     */
    int imgHomeButDefId, imgFavButHovId, imgInfoButHovId, imgPlusButHovId;
    /**
     * momentaryMarkedInd is the list index the current action works on and stays -1 until an
     * action sets it. momentaryInstTypeRingt holds the RingtoneManager type of the pending
     * install; -111 matches none of the TYPE_ constants, so the switches in ringtInstall and
     * defRingtoneSet take their default path until a set action assigns a real type.
     */
    private int momentaryMarkedInd=-1,momentaryInstTypeRingt=-111;
    String app_Ident;
    String app_Title;
    String creator_app;
    /**
     * Last grid position the user tapped, written by the item click listener just before the
     * adapter is told to redraw.
     */
    public int selectedPosit=0;
    private GridView gVWList;
    /**
     * Tone count parsed from the ringto_sum string resource; Integer.valueOf throws
     * NumberFormatException unless the resource holds a decimal integer.
     */
    Integer total_ringtones;
    /**
     * Same count as an int; it sizes every per-position array below and bounds the name copies in
     * makereadyRingtone and ringtSettingsLoad.
     */
    public int ringto_sum;
    /**
     * Per-position drawable ids handed to AdaptGWMain, filled in onCreate by resource-name lookup;
     * getIdentifier yields 0 for a name that has no drawable.
     */
    private int[] gwImagesDef;
    private int[] gwImagesHov;
    private int[] gwImagesXml;

    private int[] gwImagesDef_2;
    private int[] gwAnimDef;
    private int[] gwAnimHov;
    private int[] gwAnimDef_2;
    private int[] gwSlideE;
    /**
     * One KlsRingtone per grid cell in list order; the index into this list is the position that
     * every install, remove, favorite and contact method receives.
     */
    private ArrayList<KlsRingtone> mellodiesList;

    private MediaPlayer lead_mplay;
    /**
     * String arrays from resources, read by tone position; the three license arrays feed
     * showCustomDialog2 and durt_ringt goes to the adapter.
     */
    private String[] durt_ringt, ar_license1, ar_license2, ar_license3, durt_fav_ringt;

    private AdaptGWMain gwadapter;

    Button butListHome;
    Button butListMApps;
    Button butListInfo;
    Button butListFav, hld_ghst_ref;
    public Typeface fntStyle;
    /**
     * The handler is created while the activity object is constructed on the main thread, so its
     * messages run there; the install worker posts to it so that dismissing the dialog and showing
     * the toast happen on the UI thread. Checking isShowing first skips the dismissal when the
     * dialog is already closed.
     */
    private Handler endFileCopyMessageHnd = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if ((MainListActivity.this.installDialog != null) && (MainListActivity.this.installDialog.isShowing())) {
                MainListActivity.this.stoppedAnimatForLoader();
                MainListActivity.this.installDialog.dismiss();
            }
            MainListActivity.this.mssgShowIsEndInstalled();
        }
    };
    private FileMnMain lead_flmanagz;
    private SupprMain lead_ringtsuport;
    private Dialog installDialog;
    /**
     * One request code serves two paths: the write-settings screen launch, answered in
     * onActivityResult, and the runtime permission request, answered in
     * onRequestPermissionsResult.
     */
    private static final int CODE_WRITE_SETTINGS_PERMISSION = 102;
    private static final String PARAM_ID_BANNER = "ca-app-pub-0000000000000000/0000000001";
    private static final String PARAM_ID_INT2 = "ca-app-pub-0000000000000000/0000000002";
    private static final String PARAM_ID_INT3 = "ca-app-pub-0000000000000000/0000000003";
    private AdView gbanViewDownBan;
    /**
     * Interstitials that gate the favorite (interToF) and info (interToI) buttons; each is
     * reloaded as soon as it is closed.
     */
    InterstitialAd interToF, interToI;
    public InterstitialAd advinterg2, advinterg3;
    /**
     * The action code (0 ringtone, 1 contact, 2 notification, 3 alarm) and list position asked for
     * when a permission was missing; the result callbacks read them to finish that same action.
     */
    public int pendingSubMenuCode, pendingPosit;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, which is why these calls come
        // before the layout is set.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        durt_ringt = getResources().getStringArray(R.array.ringtone_duration_list);
        ar_license1 = getResources().getStringArray(R.array.creditslink_list1);
        ar_license2 = getResources().getStringArray(R.array.creditslink_list2);
        ar_license3 = getResources().getStringArray(R.array.creditslink_list3);
        creator_app = getResources().getString(R.string.creator_app);
        setContentView(R.layout.templ_leading);

        // The banner is built in code and added to the layout container. It is asked to load, and
        // the container is shown, only when checkInternet finds a connected Wi-Fi or mobile
        // network at this moment; otherwise the container is hidden and no request is sent.
        gbanViewDownBan = new AdView(this);
        gbanViewDownBan.setAdSize(AdSize.SMART_BANNER);
        gbanViewDownBan.setAdUnitId(PARAM_ID_BANNER);
        RelativeLayout llDownBan = (RelativeLayout) findViewById(R.id.llgbanDinmDownBan);
        llDownBan.addView(gbanViewDownBan);

        if (checkInternet()) {
            AdRequest adRequest = new AdRequest.Builder().build();
            gbanViewDownBan.loadAd(adRequest);
            if (llDownBan.getVisibility() == View.GONE) {
                llDownBan.setVisibility(View.VISIBLE);
            }
        } else {
            if (llDownBan.getVisibility() == View.VISIBLE) {
                llDownBan.setVisibility(View.GONE);
            }
        }

        // A separate preference file marks the first run. On that run the five private files are
        // seeded so later r_fnct reads find a value, then the flag is cleared with commit so it is
        // stored synchronously.
        SharedPreferences prefs = getSharedPreferences("PREFERENCE", MODE_PRIVATE);
        if (prefs.getBoolean("frstexec", true)) {
            w_fnct("0", "vnmbr_tp");
            w_fnct("0", "vdtFlwh");
            w_fnct("1", "vd_reser");
            w_fnct("0", "is_onetm");
            w_fnct("0", "fvonetm");
            prefs.edit().putBoolean("frstexec", false).commit();
        }
        app_Title = getResources().getString(R.string.app_name);
        app_Ident = getResources().getString(R.string.app_id);
        total_ringtones = Integer.valueOf(getResources().getString(R.string.ringto_sum));
        ringto_sum = total_ringtones;

        gwImagesDef = new int[ringto_sum];
        for (int i = 0; i < ringto_sum; i++) {
            // Names are built 1-based: position 0 maps to dg_basic_1 and position 4 to dg_basic_5.
            String varIdEd = "dg_basic_" + (i + 1);
            int image = this.getResources().getIdentifier(varIdEd, "drawable", this.getPackageName());
            gwImagesDef[i] = image;
        }
        gwImagesHov = new int[ringto_sum];
        for (int i = 0; i < ringto_sum; i++) {
            // Every position gets the same hover drawable, onebthover_1.
            String varIdEd = "onebthover_1";
            int image = this.getResources().getIdentifier(varIdEd, "drawable", this.getPackageName());
            gwImagesHov[i] = image;
        }

        gwImagesXml = new int[ringto_sum];
        for (int i = 0; i < ringto_sum; i++) {
            String varIdEd = "tast_itm_" + (i + 1);
            int image = this.getResources().getIdentifier(varIdEd, "drawable", this.getPackageName());
            gwImagesXml[i] = image;
        }
        gwImagesDef_2 = new int[ringto_sum];
        for (int i = 0; i < ringto_sum; i++) {
            String varIdEd_2 = "dg_basic_" + (i + 1);
            int image = this.getResources().getIdentifier(varIdEd_2, "drawable", this.getPackageName());
            gwImagesDef_2[i] = image;
        }

        // gwAnimDef and gwAnimDef_2 come from one lookup per position, so both hold equal ids at
        // each index.
        gwAnimDef = new int[ringto_sum];
        gwAnimDef_2 = new int[ringto_sum];
        for (int i = 0; i < ringto_sum; i++) {
            String varIdEd = "dg_basic_" + (i + 1);
            int image = this.getResources().getIdentifier(varIdEd, "drawable", this.getPackageName());
            gwAnimDef[i] = image;
            gwAnimDef_2[i] = image;
        }
        // Every position gets the animat_onclck drawable.
        gwAnimHov = new int[ringto_sum];
        for (int i = 0; i < ringto_sum; i++) {
            String varIdEd = "animat_onclck";
            int image = this.getResources().getIdentifier(varIdEd, "drawable", this.getPackageName());
            gwAnimHov[i] = image;
        }
        // Every slide state starts at 0.
        gwSlideE = new int[ringto_sum];
        for (int i = 0; i < ringto_sum; i++) {
            gwSlideE[i] = 0;
        }
        // The file manager and ringtone helper are created before makereadyRingtone because its
        // load branch reads the saved list through lead_flmanagz.
        lead_flmanagz = new FileMnMain(this);
        lead_ringtsuport = new SupprMain(this);
        makereadyRingtone();

        gVWList = (GridView) findViewById(R.id.lead_gview_body);
        // The adapter is created only when a list exists; with a null list the grid is left
        // without an adapter.
        if (mellodiesList != null) {
            gwadapter = new AdaptGWMain(this, mellodiesList, gwImagesHov, gwImagesDef, gwImagesXml, gwImagesDef_2, total_ringtones, gwAnimDef, gwAnimHov, gwAnimDef_2, gwSlideE, durt_ringt, ar_license1, ar_license2, ar_license3);
            gVWList.setAdapter(gwadapter);
        }

        // One typeface loaded from assets is reused by the buttons and by every dialog built in
        // this class.
        fntStyle = Typeface.createFromAsset(getAssets(), "ttffonts/trebuc.ttf");
        butListHome = (Button) findViewById(R.id.dmTastHome);
        butListHome.setTypeface(fntStyle);
        butListHome.setClickable(true);
        int imgHomeButHovId = this.getResources().getIdentifier("imgring_bhov", "drawable", this.getPackageName());
        imgHomeButDefId = this.getResources().getIdentifier("imgring_bdef", "drawable", this.getPackageName());
        imgInfoButHovId = this.getResources().getIdentifier("imginfo_bhov", "drawable", this.getPackageName());
        imgFavButHovId = this.getResources().getIdentifier("imgfav_bhov", "drawable", this.getPackageName());

        // The home button starts highlighted because this activity is the home screen.
        butListHome.setBackgroundResource(imgHomeButHovId);

        butListMApps = (Button) findViewById(R.id.dmTastMoreaps);
        butListMApps.setTypeface(fntStyle);
        butListMApps.setClickable(true);
        butListInfo = (Button) findViewById(R.id.dmTastInfo);
        butListInfo.setTypeface(fntStyle);
        butListInfo.setClickable(true);
        butListFav = (Button) findViewById(R.id.dmTastFavorite);
        butListFav.setTypeface(fntStyle);
        butListFav.setClickable(true);

        butListHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                Intent intent = new Intent(MainListActivity.this, MainListActivity.class);
                // FLAG_ACTIVITY_SINGLE_TOP means that when this activity is already on top of the
                // task no second instance is created; the running one receives the intent instead.
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
            }
        });
        // The value stored in vnmbr_tp decides whether the interstitial may be shown. For 3, 4, 5,
        // 11, 12 or 13 the favorite screen opens directly; any other value, such as the 0 written
        // on first run and on back press, goes through tofavshowad, which tries the ad first.
        butListFav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                int getIdent;
                getIdent = Integer.valueOf(r_fnct("vnmbr_tp"));
                if ((getIdent == 3) || (getIdent == 4) || (getIdent == 5) || (getIdent == 11) || (getIdent == 12) || (getIdent == 13)) {
                    funtofav(getIdent);
                } else {
                    tofavshowad(getIdent);
                }
            }
        });
        // Same gate as the favorite button, leading to the info screen through funtoinf or
        // toinfshowad.
        butListInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                int getIdent;
                getIdent = Integer.valueOf(r_fnct("vnmbr_tp"));
                if ((getIdent == 3) || (getIdent == 4) || (getIdent == 5) || (getIdent == 11) || (getIdent == 12) || (getIdent == 13)) {
                    funtoinf(getIdent);
                } else {
                    toinfshowad(getIdent);
                }
            }
        });

        // When this interstitial is dismissed, the next one is requested first and then the
        // favorite screen opens, so the user reaches it after the ad. tofavshowad covers the case
        // where no ad has loaded.
        interToF = new InterstitialAd(this);
        interToF.setAdUnitId("ca-app-pub-0000000000000000/0000000004");
        interToF.setAdListener(new AdListener() {
            public void onAdClosed() {
                adIntRqF();
                int getIdent;
                getIdent = Integer.valueOf(r_fnct("vnmbr_tp"));
                funtofav(getIdent);
            }
        });
        adIntRqF();
        // Same pattern for the info button: reload on close, then open the info screen.
        interToI = new InterstitialAd(this);
        interToI.setAdUnitId("ca-app-pub-0000000000000000/0000000005");
        interToI.setAdListener(new AdListener() {
            public void onAdClosed() {
                adIntRqI();
                int getIdent;
                getIdent = Integer.valueOf(r_fnct("vnmbr_tp"));
                funtoinf(getIdent);
            }
        });
        adIntRqI();
        imgPlusButHovId = this.getResources().getIdentifier("imgmaps_bhov", "drawable", this.getPackageName());
        // Opens PlusActivity, swaps the button highlights and finishes this activity so it does
        // not stay on the back stack. overridePendingTransition comes right after startActivity
        // and finish so the custom enter and exit animations replace the default ones.
        butListMApps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getApplicationContext(), PlusActivity.class);
                startActivity(i);
                butListHome.setBackgroundResource(imgHomeButDefId);
                butListMApps.setBackgroundResource(imgPlusButHovId);
                finish();
                overridePendingTransition(R.anim.anm_enter_basic, R.anim.anm_exit_basic);
            }
        });

        gVWList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {

                // Only the selection index changes here; notifyDataSetChanged makes the grid
                // rebuild its cells so the adapter can show the new selection.
                selectedPosit = pos;
                ((BaseAdapter) gVWList.getAdapter()).notifyDataSetChanged();
            }
        });

        // Two more interstitials are requested at creation whatever the network state is, unlike
        // the banner, which checks connectivity first.
        advinterg2 = new InterstitialAd(this);
        advinterg2.setAdUnitId(PARAM_ID_INT2);
        AdRequest breq2 = new AdRequest.Builder().build();
        advinterg2.loadAd(breq2);

        advinterg3 = new InterstitialAd(this);
        advinterg3.setAdUnitId(PARAM_ID_INT3);
        AdRequest breq3 = new AdRequest.Builder().build();
        advinterg3.loadAd(breq3);
    }

    @Override
    public void onStart() {
        super.onStart();
        System.out.println("onStart");
        SharedPreferences preref = PreferenceManager.getDefaultSharedPreferences(this);
        boolean prefex_first = preref.getBoolean("execute_first", true);

    }

    /**
     * Stops the adapter's player, saves the tone list, marks that a saved list exists, and
     * restores the default cell images before redrawing.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (gbanViewDownBan != null) {
            gbanViewDownBan.pause();
        }
        System.out.println("onPause!");
        (this.gwadapter.getPlayerRing()).stop();
        // Saving first and then setting exist_sett makes the next makereadyRingtone take the load
        // branch instead of rescanning the assets.
        ringtSettingsSave();
        PreferenceManager.getDefaultSharedPreferences(this).edit().putBoolean("exist_sett", true).commit();

        // reset the grid images to their default state
        for (int i = 0; i < (total_ringtones); i++) {
            // The ids are rebuilt with the same 1-based name rule as in onCreate, undoing any
            // per-position change made while the screen was visible.
            String varIdEd = "dg_basic_" + (i + 1);
            int image = this.getResources().getIdentifier(varIdEd, "drawable", this.getPackageName());
            gwImagesDef[i] = image;
        }
        gwadapter.notifyDataSetChanged();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (gbanViewDownBan != null) {
            gbanViewDownBan.resume();
        }
    }

    @Override
    public void onDestroy() {
        // The banner is released before the activity's own teardown runs.
        if (gbanViewDownBan != null) {
            gbanViewDownBan.destroy();
        }
        super.onDestroy();
        System.out.println("onDestroy");
        finish();
    }

    /**
     * Marks the tone at posit as a favorite in memory only; the change reaches storage when
     * onPause saves the list. If the default-preferences key ringtone names this tone's file, that
     * key is first reset to defrfnm.
     */
    private void postToFavorite(int posit) {
        momentaryMarkedInd = posit;

        SharedPreferences prefss = PreferenceManager.getDefaultSharedPreferences(this);
        KlsRingtone kall = mellodiesList.get(momentaryMarkedInd);

        String getname_favr = prefss.getString("ringtone", "defrfnm");
        // The comparison ignores case, so a stored Song.MP3 matches a tone file named song.mp3.
        if (getname_favr.equalsIgnoreCase(kall.getRingFileTitle())) {
            prefss.edit().putString("ringtone", "defrfnm").commit();
        }
        kall.setInsertedFavorite(true);
    }

    /**
     * Mirror of postToFavorite that clears the favorite flag; the ringtone preference key is reset
     * in the same way when it names this tone.
     */
    private void removeFromFavorite(int posit) {
        momentaryMarkedInd = posit;

        SharedPreferences prefss = PreferenceManager.getDefaultSharedPreferences(this);
        KlsRingtone kall = mellodiesList.get(momentaryMarkedInd);

        String getname_favr = prefss.getString("ringtone", "defrfnm");
        if (getname_favr.equalsIgnoreCase(kall.getRingFileTitle())) {
            prefss.edit().putString("ringtone", "defrfnm").commit();
        }
        kall.setInsertedFavorite(false);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (event.getRepeatCount() == 0) {
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Builds mellodiesList from the assets on a fresh install, and from the saved file once
     * onPause has set exist_sett.
     */
    private void makereadyRingtone() {
        SharedPreferences oka = PreferenceManager.getDefaultSharedPreferences(this);
        boolean oka_bb = oka.getBoolean("exist_sett", false);
        if (!oka_bb) {
            System.out.println("file not exists!");
            AssetManager assetmrg = this.getResources().getAssets();
            mellodiesList = new ArrayList<KlsRingtone>();

            List<String> temptmp1 = new ArrayList<String>();
            try {
                // list returns the names in the asset folder soundsbox in whatever order
                // AssetManager gives, and that order decides which display name each file is
                // paired with below.
                String moji_res[] = assetmrg.list("soundsbox");
                String[] nmtot = this.getResources().getStringArray(R.array.list_xml_of_ringtone_names);
                String[] ringto_names = new String[ringto_sum];

                // Copies the first ringto_sum names; nmtot must hold at least that many entries or
                // this throws ArrayIndexOutOfBoundsException.
                for (int i = 0; i < (total_ringtones); i++) {
                    ringto_names[i] = nmtot[i];
                }

                // keep only the supported audio formats
                for (String ax : moji_res) {
                    // The extension is the text after the last dot: tune.final.mp3 splits into
                    // tune, final and mp3 and is kept. A name with no dot is compared whole.
                    String[] cs = ax.split("\\.");
                    if ((cs[cs.length - 1].equalsIgnoreCase("mp3")) || (cs[cs.length - 1].equalsIgnoreCase("wav")) || (cs[cs.length - 1].equalsIgnoreCase("wma"))) {
                        temptmp1.add(ax);
                    }
                }
                // Files and names are paired only when the counts agree. With assets a.mp3, b.txt
                // and c.wav and ringto_sum 2, the kept files are a.mp3 and c.wav and two tones are
                // built. With three audio files nothing is added and the list stays empty but
                // non-null.
                if (temptmp1.size() == ringto_names.length) {
                    for (int i = 0; i < ringto_names.length; i++) {
                        KlsRingtone objring = new KlsRingtone(temptmp1.get(i), ringto_names[i]);
                        mellodiesList.add(objring);

                    }
                }
            } catch (IOException e) {
                // On an IOException the list keeps whatever was added before the failure.
                e.printStackTrace();
            }
        } else ringtSettingsLoad();
    }

    /**
     * Loads the saved list, then overwrites each display name with the current resource string at
     * the same index. Changed name resources therefore take effect while the saved flags and URIs
     * are kept.
     */
    private void ringtSettingsLoad() {
        mellodiesList = lead_flmanagz.fillMainDataListFromFile("toneadju");
        String[] nmtot = this.getResources().getStringArray(R.array.list_xml_of_ringtone_names);
        String[] ringto_names = new String[ringto_sum];
        for (int i = 0; i < (total_ringtones); i++) {
            ringto_names[i] = nmtot[i];
        }
        // The loop indexes the loaded list up to ringto_sum, so the saved file must hold at least
        // that many tones.
        for (int i = 0; i < (ringto_names.length); i++) {
            if (!(mellodiesList.get(i).getFormedName().equals(ringto_names[i]))) {
                mellodiesList.get(i).setFormedName(ringto_names[i]);
            }
        }
    }

    /**
     * Writes the whole list, flags and URIs included, to the private file toneadju.
     */
    private void ringtSettingsSave() {
        lead_flmanagz.recordMainDataList2File(mellodiesList, "toneadju");
    }

    /**
     * Marks the tone as installed for one folder, shows a spinner dialog and copies the file on a
     * worker thread; the system default is set later by the Handler. typetype must be /ringtones/,
     * /notifications/ or /alarms/, and it must agree with momentaryInstTypeRingt, which the caller
     * sets beforehand, because the worker chooses its URI setter from that field rather than from
     * typetype.
     */
    private void ringtInstall(String typetype, int posit) {
        momentaryMarkedInd = posit;
        final KlsRingtone kall = mellodiesList.get(momentaryMarkedInd);

        // When external storage is not mounted nothing happens: no flag is set, no dialog appears
        // and no toast is shown.
        if ((Environment.getExternalStorageState()).equals(Environment.MEDIA_MOUNTED)) {
            // The flag is set before the copy starts, so the tone already reads as installed while
            // the copy runs.
            if (typetype.equals("/ringtones/")) {
                kall.setInsertedRingtone(true);
            } else if (typetype.equals("/notifications/")) {
                kall.setInsertedNotification(true);
            } else if (typetype.equals("/alarms/")) {
                kall.setInsertedAlarm(true);
            }

            // Target folder, for example the storage root followed by /alarms/; mkdirs also
            // creates any missing parent folders.
            final String typeholder = (Environment.getExternalStorageDirectory()).toString() + typetype;

            File prover = new File(typeholder);
            if (!prover.exists()) prover.mkdirs();

            Display display = ((WindowManager) this.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
            int width = display.getWidth();
            int height = display.getHeight();

            this.installDialog = new Dialog(this);
            LayoutInflater lyt = LayoutInflater.from(MainListActivity.this);
            View plotvalue_two = lyt.inflate(R.layout.templ_dial_rginst, null);

            this.installDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            installDialog.setContentView(plotvalue_two);
            Window pop_wind = installDialog.getWindow();
            pop_wind.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            // The dialog takes 55% of the width and 40% of the height; on a 720 by 1280 display
            // that is 396 by 512 pixels. The width goes through double arithmetic and is
            // truncated, while the height uses integer arithmetic.
            pop_wind.setLayout((int) (width * 5.5 / 10), (height * 4 / 10));
            installDialog.show();
            // Runs after show because it looks up views inside the dialog's content.
            MainListActivity.this.startAnimationForInstall();
            // copy the tone out of the assets and register it, then notify the handler
            (new Thread(new Runnable() {

                public void run() {
                    // Runs off the UI thread and blocks until the file has been copied into
                    // typeholder.
                    MainListActivity.this.lead_flmanagz.copyreplicateFileMain2Dest(kall.getRingFileTitle(), typeholder);
                    // momentaryMarkedInd and momentaryInstTypeRingt are read when the thread runs,
                    // not when it was started, so both must keep their values until the copy
                    // finishes.
                    KlsRingtone innkal = mellodiesList.get(momentaryMarkedInd);


                    String folder_crd = (Environment.getExternalStorageDirectory()).toString();
                    // The file path passed to SupprMain is rebuilt from the storage root and the
                    // fixed folder for the type. It matches the folder the file was copied into as
                    // long as typetype agrees with the type. The returned URI string is kept on
                    // the tone so it can be set as the default and later unregistered.
                    switch (momentaryInstTypeRingt) {
                        case RingtoneManager.TYPE_RINGTONE:
                            innkal.setRingUri(lead_ringtsuport.prepareMainDefltRing((folder_crd + "/ringtones/" + innkal.getRingFileTitle()), momentaryInstTypeRingt, innkal.getFormedName()));
                            break;
                        case RingtoneManager.TYPE_NOTIFICATION:
                            innkal.setNotifUri(lead_ringtsuport.prepareMainDefltRing((folder_crd + "/notifications/" + innkal.getRingFileTitle()), momentaryInstTypeRingt, innkal.getFormedName()));
                            break;
                        case RingtoneManager.TYPE_ALARM:
                            innkal.setAlarmUri(lead_ringtsuport.prepareMainDefltRing((folder_crd + "/alarms/" + innkal.getRingFileTitle()), momentaryInstTypeRingt, innkal.getFormedName()));
                            break;
                        default:
                            break;
                    }

                    // The empty message wakes the main-thread Handler, which closes the dialog and
                    // calls mssgShowIsEndInstalled.
                    MainListActivity.this.endFileCopyMessageHnd.sendEmptyMessage(0);

                }
            }
            )).start();
        }

    }

    /**
     * Reverses an install of one type. It resets the matching preference key when that key names
     * this tone, clears the flag and URI in memory, then deletes the copied file and unregisters
     * the old URI. The in-memory flag and URI are cleared whether or not storage is mounted.
     */
    private void ringtDeInstall(String typetype, int posit) {
        momentaryMarkedInd = posit;
        SharedPreferences prefss = PreferenceManager.getDefaultSharedPreferences(this);
        KlsRingtone kall;

        kall = mellodiesList.get(momentaryMarkedInd);
        boolean check_del = true;
        // Holds the tone's URI from before it is cleared, since unsetMainDefltRing needs it; it
        // stays null for an unknown typetype or for a tone that never got a URI.
        String scheme = null;

        if (typetype.equals("/ringtones/")) {
            String getname_ring = prefss.getString("ringtone", "defrfnm");
            if (getname_ring.equalsIgnoreCase(kall.getRingFileTitle())) {
                prefss.edit().putString("ringtone", "defrfnm").commit();
            }
            kall.setInsertedRingtone(false);
            scheme = kall.getRingUri();
            kall.setRingUri(null);
        } else if (typetype.equals("/notifications/")) {
            String getname_ring = prefss.getString("notification", "defrfnm");
            if (getname_ring.equalsIgnoreCase(kall.getRingFileTitle())) {
                prefss.edit().putString("notification", "defrfnm").commit();
            }
            kall.setInsertedNotification(false);
            scheme = kall.getNotifUri();
            kall.setNotifUri(null);
        } else if (typetype.equals("/alarms/")) {
            String getname_ring = prefss.getString("alarm", "defrfnm");
            if (getname_ring.equalsIgnoreCase(kall.getRingFileTitle())) {
                prefss.edit().putString("alarm", "defrfnm").commit();
            }
            kall.setInsertedAlarm(false);
            scheme = kall.getAlarmUri();
            kall.setAlarmUri(null);
        }

        if ((Environment.getExternalStorageState()).equals(Environment.MEDIA_MOUNTED)) {
            String typeholder = (Environment.getExternalStorageDirectory()).toString();

            // delete the file from its destination folder
            check_del = lead_flmanagz.eliminateFileMainFromDest(typeholder + typetype, kall.getRingFileTitle());

            System.out.println("delete ringtone successfully? " + check_del);

            // The URI is unregistered only when the delete reports success.
            if (check_del) {
                this.lead_ringtsuport.unsetMainDefltRing(scheme);
            }
        }
    }

    /**
     * Called by the Handler after the copy; it passes on the type that was chosen before the
     * install started.
     */
    private void mssgShowIsEndInstalled() {
        defRingtoneSet(momentaryInstTypeRingt);
    }

    /**
     * Hands the tone's stored URI for the given type to SupprMain and records the tone's file
     * title under the key ringtone, notification or alarm, which the remove and favorite methods
     * compare against. For a type outside the three cases nothing is set, yet the toast still
     * shows the ringtone message because popupache_mess starts with it.
     */
    private void defRingtoneSet(int ident) {
        SharedPreferences prefss = PreferenceManager.getDefaultSharedPreferences(this);
        KlsRingtone kall = mellodiesList.get(momentaryMarkedInd);
        int popupache_mess = R.string.popup_msg_installed_ringtone;
        switch (ident) {
            case RingtoneManager.TYPE_RINGTONE:
                lead_ringtsuport.defRingtoneSet(ident, kall.getRingUri());
                prefss.edit().putString("ringtone", kall.getRingFileTitle()).commit();
                break;
            case RingtoneManager.TYPE_NOTIFICATION:
                popupache_mess = R.string.popup_msg_installed_notification;
                lead_ringtsuport.defRingtoneSet(ident, kall.getNotifUri());
                prefss.edit().putString("notification", kall.getRingFileTitle()).commit();
                break;
            case RingtoneManager.TYPE_ALARM:
                popupache_mess = R.string.popup_msg_installed_alarm;
                lead_ringtsuport.defRingtoneSet(ident, kall.getAlarmUri());
                prefss.edit().putString("alarm", kall.getRingFileTitle()).commit();
                break;
        }
        Toast.makeText(MainListActivity.this, popupache_mess, Toast.LENGTH_SHORT).show();

    }


    /**
     * Request code of the contact picker; onActivityResult uses it to tell that result apart from
     * the write-settings screen.
     */
    private static final int RING_INTENT_CONTCT = 7;

    public void callMoreApps(View view) {
        String query = "Example+Apps";
        String urlstr = "market://search?q=pub:\"" + query + "\"";

        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(urlstr)));
    }

    /**
     * Opens InformActivity directly, with no interstitial gate, and otherwise matches funtoinf:
     * highlight swap, finish and custom transition.
     */
    public void callInfoApp(View view) {
        startActivity(new Intent(this.getApplicationContext(), InformActivity.class));
        butListHome.setBackgroundResource(imgHomeButDefId);
        butListInfo.setBackgroundResource(imgInfoButHovId);
        finish();
        overridePendingTransition(R.anim.anm_enter_basic, R.anim.anm_exit_basic);
    }


    /**
     * Returns a private file's whole content as a string, or an empty string when the file is
     * missing or reading fails. The buffer is sized by available(), and the loop reads into it
     * from offset 0 until end of stream; the length check ends the loop at once for an empty file.
     * A file holding 3 returns "3".
     */
    public String r_fnct(String str_int) {
        try (FileInputStream f_in = openFileInput(str_int)) {
            byte[] buffer = new byte[f_in.available()];
            while (buffer.length > 0 && (f_in.read(buffer)) != -1) {
            }
            return new String(buffer);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Replaces a private file's content with the given text. The value comes first and the file
     * name second: w_fnct("0", "vnmbr_tp") leaves vnmbr_tp holding 0. Errors are printed and
     * otherwise ignored.
     */
    public void w_fnct(String wpar_1, String wpar2_2) {
        try {
            FileOutputStream f_out = openFileOutput(wpar2_2, MODE_PRIVATE);
            f_out.write(wpar_1.getBytes());
            f_out.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Resets the ad gate value and vd_reser to their first-run values before the default back
     * handling closes the screen.
     */
    public void onBackPressed() {
        w_fnct("0", "vnmbr_tp");
        w_fnct("1", "vd_reser");
        super.onBackPressed();
    }

    // opens the contact picker; the chosen tone index is stored for onActivityResult
    public void formingContact(int posit) {
        // The picker lists ContactsContract contacts, so the returned data URI ends with the
        // picked contact's row id.
        Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
        w_fnct(Integer.toString(posit), "vdtFlwh");
        startActivityForResult(intent, RING_INTENT_CONTCT);
    }

    @SuppressLint("NewApi")
    public void onActivityResult(int reqCode, int resultCode, Intent data) {
        super.onActivityResult(reqCode, resultCode, data);
        if (reqCode == CODE_WRITE_SETTINGS_PERMISSION) {
            // Settings.System.canWrite exists from API 23; in this class the settings screen is
            // launched with this request code only inside API 23 checks, and the NewApi
            // suppression covers the call.
            if (Settings.System.canWrite(MainListActivity.this)) {
                // Codes 1 (contact) and 4 (favorite) never need this access and fall to default.
                switch (pendingSubMenuCode) {
                    case 0:
                        this.ringtInstall("/ringtones/", pendingPosit);
                        break;
                    case 2:
                        this.ringtInstall("/notifications/", pendingPosit);
                        break;
                    case 3:
                        this.ringtInstall("/alarms/", pendingPosit);
                        break;
                    default:
                        break;
                }
            } else {
                // Writing is still not allowed, so the user is offered the settings screen again;
                // declining leaves the pending request unused.
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setCancelable(true);
                builder.setTitle(R.string.ale2_msg_ws_please_title);
                builder.setMessage(R.string.ale2_msg_ws_please_content);

                builder.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        // From API 23 WRITE_SETTINGS is granted on a system settings page for this
                        // package, reached through ACTION_MANAGE_WRITE_SETTINGS; older versions
                        // use the runtime request.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
                            intent.setData(Uri.parse("package:" + MainListActivity.this.getPackageName()));

                            startActivityForResult(intent, CODE_WRITE_SETTINGS_PERMISSION);
                        } else ActivityCompat.requestPermissions(MainListActivity.this, new String[]{Manifest.permission.WRITE_SETTINGS},
                                CODE_WRITE_SETTINGS_PERMISSION);
                    }
                });

                builder.setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int which) {

                    }
                });

                AlertDialog alert11 = builder.create();
                alert11.show();
            }
        }
        if (reqCode == RING_INTENT_CONTCT) {
            // A cancelled pick returns without any change.
            if (resultCode == Activity.RESULT_OK) {
                // set the tone as the picked contact's custom ringtone through the media store
                momentaryMarkedInd = Integer.valueOf(r_fnct("vdtFlwh"));
                Uri result_Uri = data.getData();
                // The last path segment is the contact's row id, used in the contact update below.
                String con_id = result_Uri.getLastPathSegment();

                Context cuir = this.getApplicationContext();
                ContentValues valContact = new ContentValues();

                File location = null;
                // With no mounted storage the copy goes into the app's cache folder, which is also
                // created if missing.
                if ((Environment.getExternalStorageState()).equals(Environment.MEDIA_MOUNTED)) {
                    location = new File(Environment.getExternalStorageDirectory(), "Ringtones");
                } else {
                    location = cuir.getCacheDir();
                }

                if (!location.exists()) {
                    location.mkdirs();
                }
                // copy the tone out of the assets only when it is not there yet
                KlsRingtone selesled = mellodiesList.get(momentaryMarkedInd);
                // The file keeps the tone's asset name, so repeated picks for the same tone reuse
                // one file.
                File soundFile = new File(location, selesled.getRingFileTitle());
                if (!soundFile.exists()) {
                    try {
                        soundFile.createNewFile();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    try (InputStream inst = cuir.getAssets().open("soundsbox/" + selesled.getRingFileTitle());
                         OutputStream outs = new FileOutputStream(soundFile)) {

                        InputStream inputste = new BufferedInputStream(inst);
                        byte[] buffer = new byte[1024];
                        int length;
                        while ((length = inputste.read(buffer)) > 0) {
                            outs.write(buffer, 0, length);
                        }
                        outs.flush();
                        outs.close();
                        inputste.close();

                    } catch (Exception ez) {
                        // no tone to set: leave no empty file that a later pick would take for it
                        soundFile.delete();
                        return;
                    }
                }
                // Becomes true when a media-store row for this file is already flagged as a
                // ringtone.
                boolean true_facbool_rng = false;
                String[] stttr = new String[]{MediaStore.Audio.Media.DATA, MediaStore.Audio.Media._ID, MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.DISPLAY_NAME, MediaStore.Audio.Media.IS_RINGTONE};
                // Finds media-store rows whose DATA column equals this file's absolute path.
                Cursor ccr = cuir.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, stttr, MediaStore.Audio.Media.DATA + " = ?", new String[]{soundFile.getAbsolutePath()}, null);
                if (ccr != null) {
                    int idIdx = ccr.getColumnIndex(MediaStore.Audio.Media._ID);
                    int dataIdx = ccr.getColumnIndex(MediaStore.Audio.Media.DATA);
                    int ringtToneIdx = ccr.getColumnIndex(MediaStore.Audio.Media.IS_RINGTONE);
                    // Each matching row flagged IS_RINGTONE 1 writes its URI into valContact; with
                    // several such rows the last one wins, because put replaces the earlier value.
                    while (ccr.moveToNext()) {
                        String currTitle = ccr.getString(dataIdx);
                        Uri curruri1 = null;
                        if ((ccr.getString(ringtToneIdx) != null) && ccr.getString(ringtToneIdx).equals("1")) {
                            // The row URI is the content URI for the file's volume followed by the
                            // row id, for example .../audio/media/42.
                            curruri1 = Uri.withAppendedPath(MediaStore.Audio.Media.getContentUriForPath(currTitle), ccr.getString(idIdx));
                            valContact.put(ContactsContract.Contacts.CUSTOM_RINGTONE, curruri1.toString());
                            true_facbool_rng = true;
                        }
                    }
                    ccr.close();

                    // not registered as a ringtone yet: insert a fresh media store entry
                    if (!true_facbool_rng) {
                        // Asks the media scanner to index the file, alongside the explicit insert
                        // below.
                        cuir.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(soundFile)));
                        Uri my_uri_content = MediaStore.Audio.Media.getContentUriForPath(soundFile.getAbsolutePath());
                        ContentValues mesVal = new ContentValues();
                        // Any row already pointing at this path is deleted first, so the insert
                        // creates the only entry for the file.
                        cuir.getContentResolver().delete(my_uri_content, MediaStore.MediaColumns.DATA + "=?", new String[]{soundFile.getAbsolutePath()});
                        mesVal.put(MediaStore.MediaColumns.DATA, soundFile.getAbsolutePath());
                        mesVal.put(MediaStore.MediaColumns.TITLE, selesled.getRingFileTitle());
                        mesVal.put(MediaStore.MediaColumns.SIZE, soundFile.length());
                        mesVal.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mp3");
                        // The flag makes the new entry count as a ringtone, the same flag the
                        // lookup above checks.
                        mesVal.put(MediaStore.Audio.Media.IS_RINGTONE, true);
                        Uri newbieuri = MediaStore.Audio.Media.getContentUriForPath(soundFile.getAbsolutePath());
                        // insert returns the new row's URI, which becomes the contact's custom
                        // ringtone.
                        String uristring = cuir.getContentResolver().insert(newbieuri, mesVal).toString();
                        valContact.put(ContactsContract.Contacts.CUSTOM_RINGTONE, uristring);
                        Log.i("LOG", "uriString: " + uristring);
                    }


                }
                // Writes CUSTOM_RINGTONE on the contact row whose _ID equals the picked id; when
                // the media query returned no cursor, valContact holds no ringtone value.
                cuir.getContentResolver().update(ContactsContract.Contacts.CONTENT_URI, valContact, ContactsContract.Contacts._ID + " = " + con_id, null);

                // The picked contact is read back and the success toast is shown only when the
                // cursor has a first row; managedQuery ties the cursor to this activity's
                // lifecycle.
                Cursor c = managedQuery(result_Uri, null, null, null, null);
                if (c.moveToFirst()) {
                    String name = c.getString(c.getColumnIndexOrThrow(ContactsContract.Contacts.DISPLAY_NAME));
                    Toast.makeText(getApplicationContext(), getApplicationContext().getResources().getString(R.string.popup_msg_installed_contact), Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    /**
     * Returns the ContactsContract table on API 5 (ECLAIR) and later, and the older People table
     * below that.
     */
    public Uri getContactContentUri() {
        final int sdk = Build.VERSION.SDK_INT;
        if (sdk >= Build.VERSION_CODES.ECLAIR) {
            return ContactsContract.Contacts.CONTENT_URI;
        }
        return Contacts.People.CONTENT_URI;
    }

    /**
     * True when any network the system reports is of type WIFI or MOBILE and is both connected and
     * available. Other types are ignored, and a null manager gives false.
     */
    public boolean checkInternet() {
        ConnectivityManager connect = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        boolean it_has_net = false;
        if (connect != null) {
            NetworkInfo[] networks = connect.getAllNetworkInfo();
            for (NetworkInfo netInfo : networks) {
                if (netInfo.getTypeName().equalsIgnoreCase("WIFI")) {
                    if (netInfo.isConnected()) {
                        if (netInfo.isAvailable()) {
                            it_has_net = true;
                        }
                    }
                } else if (netInfo.getTypeName().equalsIgnoreCase("MOBILE")) {
                    if (netInfo.isConnected()) {
                        if (netInfo.isAvailable()) {
                            it_has_net = true;
                        }
                    }
                }
            }
        }
        return it_has_net;
    }


    /**
     * Runs a per-tone action by code: 0 ringtone, 1 contact, 2 notification, 3 alarm, 4 favorite;
     * any other code does nothing. Codes 0, 2 and 3 toggle: an installed tone is removed with a
     * toast, otherwise the type and pending request are stored and the install starts once storage
     * and write-settings access are present.
     */
    public void funcAllSlideSetUnset(int reference_subMenu_code, int posit) {
        KlsRingtone kall = mellodiesList.get(posit);

        switch (reference_subMenu_code) {
            case 0:// ringtone
                if (kall.isInsertedRingtone()) {
                    ringtDeInstall("/ringtones/", posit);
                    Toast.makeText(MainListActivity.this, R.string.popup_msg_remove_ringtone, Toast.LENGTH_SHORT).show();
                } else {
                    // The type is stored first because ringtInstall's worker and the later default
                    // setting read it from this field.
                    this.momentaryInstTypeRingt = RingtoneManager.TYPE_RINGTONE;
                    // Saved so onActivityResult or onRequestPermissionsResult can resume this
                    // exact request after a permission step.
                    pendingSubMenuCode = reference_subMenu_code;
                    pendingPosit = posit;
                    // When Permisschecks reports no storage access, nothing more happens in this
                    // method; the write-storage permission result later calls
                    // checkPermissionsAndInstall with the pending values.
                    boolean storagePermitted = (Permisschecks.checkPermission(this));
                    boolean settingsWritable = false;
                    // From API 23 writing settings is a special access checked with canWrite;
                    // below that the manifest permission check is used.
                    if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)) {
                        settingsWritable = Settings.System.canWrite(this);
                    } else
                        settingsWritable = (ContextCompat.checkSelfPermission(MainListActivity.this, Manifest.permission.WRITE_SETTINGS) == PackageManager.PERMISSION_GRANTED);
                    if (storagePermitted) {
                        if (settingsWritable) this.ringtInstall("/ringtones/", posit);
                        else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            // The dialog only explains. The settings page opens when the user
                            // agrees, and its result comes back to onActivityResult with
                            // CODE_WRITE_SETTINGS_PERMISSION.
                            AlertDialog.Builder builder = new AlertDialog.Builder(this);
                            builder.setCancelable(true);
                            builder.setTitle(R.string.ale_msg_ws_please_title);
                            builder.setMessage(R.string.ale_msg_ws_please_content);

                            builder.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whi) {
                                    Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
                                    intent.setData(Uri.parse("package:" + MainListActivity.this.getPackageName()));

                                    MainListActivity.this.startActivityForResult(intent, CODE_WRITE_SETTINGS_PERMISSION);
                                }
                            });

                            builder.setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {

                                public void onClick(DialogInterface dialog, int which) {

                                }
                            });

                            AlertDialog alert11 = builder.create();
                            alert11.show();
                        } else
                            ActivityCompat.requestPermissions(MainListActivity.this, new String[]{Manifest.permission.WRITE_SETTINGS}, CODE_WRITE_SETTINGS_PERMISSION);
                    }
                }
                break;
            case 1:// contact
                // Setting a contact's tone needs both the storage check and the contacts check;
                // when either fails the picker is opened later from onRequestPermissionsResult.
                pendingSubMenuCode = reference_subMenu_code;
                pendingPosit = posit;
                boolean contactPermitted = (CntcWstorper.checkPermission(this) && Cntcper.checkPermission(this));
                if (contactPermitted) {
                    formingContact(pendingPosit);
                }

                break;
            case 2:// notification
                if (kall.isInsertedNotification()) {
                    ringtDeInstall("/notifications/", posit);
                    Toast.makeText(MainListActivity.this, R.string.popup_msg_remove_SMS_NOT, Toast.LENGTH_SHORT).show();
                } else {
                    // Same flow as code 0, with the notification type and the /notifications/
                    // folder.
                    this.momentaryInstTypeRingt = RingtoneManager.TYPE_NOTIFICATION;
                    pendingSubMenuCode = reference_subMenu_code;
                    pendingPosit = posit;
                    boolean storagePermitted = (Permisschecks.checkPermission(this));
                    boolean settingsWritable = false;
                    if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)) {
                        settingsWritable = Settings.System.canWrite(this);
                    } else
                        settingsWritable = (ContextCompat.checkSelfPermission(MainListActivity.this, Manifest.permission.WRITE_SETTINGS) == PackageManager.PERMISSION_GRANTED);
                    if (storagePermitted) {
                        if (settingsWritable) this.ringtInstall("/notifications/", posit);
                        else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(this);
                            builder.setCancelable(true);
                            builder.setTitle(R.string.ale_msg_ws_please_title);
                            builder.setMessage(R.string.ale_msg_ws_please_content);

                            builder.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whi) {
                                    Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
                                    intent.setData(Uri.parse("package:" + MainListActivity.this.getPackageName()));

                                    MainListActivity.this.startActivityForResult(intent, CODE_WRITE_SETTINGS_PERMISSION);
                                }
                            });

                            builder.setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {

                                public void onClick(DialogInterface dialog, int which) {

                                }
                            });

                            AlertDialog alert11 = builder.create();
                            alert11.show();
                        } else
                            ActivityCompat.requestPermissions(MainListActivity.this, new String[]{Manifest.permission.WRITE_SETTINGS}, CODE_WRITE_SETTINGS_PERMISSION);
                    }
                }
                break;
            case 3:// alarm
                if (kall.isInsertedAlarm()) {
                    ringtDeInstall("/alarms/", posit);
                    Toast.makeText(MainListActivity.this, R.string.popup_msg_remove_alarm, Toast.LENGTH_SHORT).show();
                } else {
                    // Same flow as code 0, with the alarm type and the /alarms/ folder.
                    this.momentaryInstTypeRingt = RingtoneManager.TYPE_ALARM;
                    pendingSubMenuCode = reference_subMenu_code;
                    pendingPosit = posit;
                    boolean storagePermitted = (Permisschecks.checkPermission(this));
                    boolean settingsWritable = false;
                    if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)) {
                        settingsWritable = Settings.System.canWrite(this);
                    } else
                        settingsWritable = (ContextCompat.checkSelfPermission(MainListActivity.this, Manifest.permission.WRITE_SETTINGS) == PackageManager.PERMISSION_GRANTED);
                    if (storagePermitted) {
                        if (settingsWritable) this.ringtInstall("/alarms/", posit);
                        else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(this);
                            builder.setCancelable(true);
                            builder.setTitle(R.string.ale_msg_ws_please_title);
                            builder.setMessage(R.string.ale_msg_ws_please_content);

                            builder.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whi) {
                                    Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
                                    intent.setData(Uri.parse("package:" + MainListActivity.this.getPackageName()));

                                    MainListActivity.this.startActivityForResult(intent, CODE_WRITE_SETTINGS_PERMISSION);
                                }
                            });

                            builder.setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {

                                public void onClick(DialogInterface dialog, int which) {

                                }
                            });

                            AlertDialog alert11 = builder.create();
                            alert11.show();
                        } else
                            ActivityCompat.requestPermissions(MainListActivity.this, new String[]{Manifest.permission.WRITE_SETTINGS}, CODE_WRITE_SETTINGS_PERMISSION);
                    }
                }
                break;
            case 4:// favorite
                if (kall.isInsertedFavorite()) {
                    removeFromFavorite(posit);
                    int msg = R.string.popup_msg_remove_favorite;
                    Toast.makeText(MainListActivity.this, msg, Toast.LENGTH_SHORT).show();
                } else {
                    // Setting a favorite also sets the pending type to TYPE_RINGTONE. Unlike the
                    // other toggles it needs no permission and changes only the in-memory flag.
                    this.momentaryInstTypeRingt = RingtoneManager.TYPE_RINGTONE;
                    postToFavorite(posit);
                    int msg = R.string.popup_msg_installed_favorite;
                    Toast.makeText(MainListActivity.this, msg, Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Returns the drawable ids for one tone's action icons, indexed like the action codes: 0
     * ringtone, 1 contact, 2 notification, 3 alarm, 4 favorite, 5 contact again. Each type gets
     * its _p variant when its flag is set and its _n variant otherwise; contact always gets its _n
     * icon since the tone keeps no contact flag.
     */
    public int[] slidem_semaphore(int posit) {
        this.getResources();
        KlsRingtone kall = mellodiesList.get(posit);
        int assn_ring, assn_sms, assn_alarm, assn_favo, assn_contact;

        assn_ring = kall.isInsertedRingtone() ? R.drawable.postimg_ring_p : R.drawable.postimg_ring_n;
        assn_sms = kall.isInsertedNotification() ? R.drawable.postimg_sms_p : R.drawable.postimg_sms_n;
        assn_alarm = kall.isInsertedAlarm() ? R.drawable.postimg_alarm_p : R.drawable.postimg_alarm_n;
        assn_favo = kall.isInsertedFavorite() ? R.drawable.postimg_favo_p : R.drawable.postimg_favo_n;
        assn_contact = R.drawable.postimg_cont_n;

        return new int[]{assn_ring, assn_contact, assn_sms, assn_alarm, assn_favo, assn_contact};
    }

    // popup with the license texts of one tone
    protected void showCustomDialog2(int key_for_section_lice) {

        // key_for_section_lice indexes all three license arrays, so it must be a valid position in
        // each of them.
        Display display = ((WindowManager) this.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        int width = display.getWidth();
        int height = display.getHeight();
        final Dialog dialogLic = new Dialog(this);
        dialogLic.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogLic.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialogLic.setContentView(R.layout.templ_popup_license);

        TextView license1_head = (TextView) dialogLic.findViewById(R.id.tVLic1Head);
        TextView license1_body = (TextView) dialogLic.findViewById(R.id.tVLic1Sdrz);
        TextView license2_head = (TextView) dialogLic.findViewById(R.id.tVLic2Head);
        TextView license2_body = (TextView) dialogLic.findViewById(R.id.tVLic2Sdrz);
        TextView license3_head = (TextView) dialogLic.findViewById(R.id.tVLic3Head);
        TextView license3_body = (TextView) dialogLic.findViewById(R.id.tVLic3Sdrz);
        license1_head.setTypeface(fntStyle, Typeface.BOLD);
        license2_head.setTypeface(fntStyle, Typeface.BOLD);
        license3_head.setTypeface(fntStyle, Typeface.BOLD);

        license1_body.setTypeface(fntStyle);
        license2_body.setTypeface(fntStyle);
        license3_body.setTypeface(fntStyle);

        Button dialogButton = (Button) dialogLic.findViewById(R.id.closeButton);

        license1_body.setText(ar_license1[key_for_section_lice]);
        license2_body.setText(ar_license2[key_for_section_lice]);
        license3_body.setText(ar_license3[key_for_section_lice]);

        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogLic.dismiss();
            }
        });

        Window pop_wind = dialogLic.getWindow();

        // The dialog takes 85% of both dimensions; on 720 by 1280 that is 612 by 1088 pixels.
        pop_wind.setLayout((int) (width * 8.5 / 10), (int) (height * 8.5 / 10));

        dialogLic.show();

    }


    /**
     * True only when the screentype string resource is LARGE or XLARGE; a missing or any other
     * value gives false.
     */
    public boolean thisIsTablet() {
        String screenType = getString(R.string.screentype);
        if (screenType != null && screenType.equals("LARGE")) {
            return true;
        }
        return screenType != null && screenType.equals("XLARGE");
    }

    /**
     * Spinner image of the current install dialog; set by startAnimationForInstall and read by
     * stoppedAnimatForLoader.
     */
    ImageView imgVAniInst;

    /**
     * Requires installDialog to exist with its layout already set, since all views are looked up
     * inside it.
     */
    public void startAnimationForInstall() {
        TextView txt_headucit = (TextView) installDialog.findViewById(R.id.txt_headucit);
        TextView txt_body = (TextView) installDialog.findViewById(R.id.txt_install_body);
        txt_headucit.setTypeface(fntStyle, Typeface.BOLD);
        txt_body.setTypeface(fntStyle, Typeface.BOLD);

        // Pivots at half the image's own width and height, so it turns in place; one full turn
        // takes 700 ms and repeats until the animation is cleared.
        RotateAnimation img_vInsting = new RotateAnimation(0, 360, RotateAnimation.RELATIVE_TO_SELF, 0.5F, RotateAnimation.RELATIVE_TO_SELF, 0.5F);
        img_vInsting.setRepeatCount(RotateAnimation.INFINITE);
        img_vInsting.setDuration(700L);

        imgVAniInst = (ImageView) installDialog.findViewById(R.id.imgViewInstall);
        imgVAniInst.startAnimation(img_vInsting);

    }

    /**
     * Detaches the spinner's animation; must come after startAnimationForInstall, which assigns
     * imgVAniInst.
     */
    public void stoppedAnimatForLoader() {
        imgVAniInst.setAnimation(null);
    }

    // popup with the privacy link and a button to the about screen
    protected void showDialogInfo(int pet) {
        // The dialog is sized from the display: 85% of the width and 65% of the height, which is
        // 612 by 832 pixels on 720 by 1280.
        Display display = ((WindowManager) this.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        int width = display.getWidth();
        int height = display.getHeight();
        final Dialog dialogAbo = new Dialog(this);
        dialogAbo.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogAbo.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialogAbo.setContentView(R.layout.templ_alepopinfpo);

        TextView version_name = (TextView) dialogAbo.findViewById(R.id.textpo1);
        TextView textHeader = (TextView) dialogAbo.findViewById(R.id.tv_aboutgo);

        version_name.setTypeface(fntStyle);
        textHeader.setTypeface(fntStyle, Typeface.BOLD);

        Button dialogButton = (Button) dialogAbo.findViewById(R.id.closeButton);
        Button toAbotButton = (Button) dialogAbo.findViewById(R.id.toAboutButton);
        TextView linkInfo = (TextView) dialogAbo.findViewById(R.id.textlnkpo);

        String privacy_tomlje = getResources().getString(R.string.txtlnkPoli);
        // Html.fromHtml turns the resource's markup into styled text, and LinkMovementMethod makes
        // its links open when tapped.
        linkInfo.setText(Html.fromHtml(privacy_tomlje));
        linkInfo.setMovementMethod(LinkMovementMethod.getInstance());

        dialogButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                dialogAbo.dismiss();
            }
        });


        // Dismisses the dialog first, then follows the same path as funtoinf: open the info
        // screen, swap highlights, finish and animate.
        toAbotButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View vieww) {
                dialogAbo.dismiss();
                Intent pomint = new Intent(MainListActivity.this.getApplicationContext(), InformActivity.class);
                startActivity(pomint);
                butListHome.setBackgroundResource(imgHomeButDefId);
                butListInfo.setBackgroundResource(imgInfoButHovId);
                finish();
                overridePendingTransition(R.anim.anm_enter_basic, R.anim.anm_exit_basic);
            }
        });

        Window pop_wind = dialogAbo.getWindow();
        pop_wind.setLayout((int) (width * 8.5 / 10), (int) (height * 6.5 / 10));
        dialogAbo.show();
    }


    @Override
    public void onRequestPermissionsResult(int mRequestCode, String[] permissions, int[] mGrantResults) {

        // Routes each runtime permission result by request code. A grant resumes the action saved
        // in pendingPosit and pendingSubMenuCode. A refusal on API 23 and up with
        // shouldShowRequestPermissionRationale false, the state after the user chose not to be
        // asked again, shows a dialog that can open this app's details page in settings.
        switch (mRequestCode) {
            case Cntcper.REQUEST_READ_CONTACTS: {
                // The length check matters because an interrupted request delivers empty result
                // arrays.
                if (mGrantResults.length > 0 && mGrantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    formingContact(pendingPosit);
                } else {
                    if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) && (!shouldShowRequestPermissionRationale(permissions[0]))) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(this);
                        builder.setCancelable(true);
                        builder.setTitle(R.string.ale_msg2_rcontct_please_title);
                        builder.setMessage(R.string.ale_msg2_rcontct_please_content);

                        builder.setPositiveButton(R.string.butt_opensett, new DialogInterface.OnClickListener() {

                            public void onClick(DialogInterface dialog, int which) {
                                Intent intent = new Intent();
                                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                Uri uri = Uri.fromParts("package", MainListActivity.this.getPackageName(), null);
                                intent.setData(uri);
                                startActivity(intent);
                            }

                        });

                        builder.setNegativeButton(R.string.butt_cancelsett, new DialogInterface.OnClickListener() {

                            public void onClick(DialogInterface dialog, int which) {
                            }
                        });

                        AlertDialog alert11 = builder.create();
                        alert11.show();
                    }
                }
                return;
            }
            case CntcWstorper.REQUEST_WRITE_EXTERNAL_STORAGE_CONTACT: {
                if (mGrantResults.length > 0 && mGrantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Both checks run again, since contacts access may still be missing after
                    // storage is granted.
                    if (CntcWstorper.checkPermission(this) && Cntcper.checkPermission(this)) {
                        formingContact(pendingPosit);
                    }
                } else {
                    if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) && (!shouldShowRequestPermissionRationale(permissions[0]))) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(this);
                        builder.setCancelable(true);
                        builder.setTitle(R.string.ale2_msg_wrexts_to_cont_title);
                        builder.setMessage(R.string.ale2_msg_wrexts_to_cont_content);

                        builder.setPositiveButton(R.string.butt_opensett, new DialogInterface.OnClickListener() {

                            public void onClick(DialogInterface dialog, int which) {
                                Intent intent = new Intent();
                                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                Uri uri = Uri.fromParts("package", MainListActivity.this.getPackageName(), null);
                                intent.setData(uri);
                                startActivity(intent);
                            }

                        });

                        builder.setNegativeButton(R.string.butt_cancelsett, new DialogInterface.OnClickListener() {

                            public void onClick(DialogInterface dialog, int which) {
                            }
                        });

                        AlertDialog alert11 = builder.create();
                        alert11.show();
                    }
                }
                return;
            }
            case CODE_WRITE_SETTINGS_PERMISSION: {
                int igrntrl = mGrantResults[0];
            }
            // falls through to the shared write permission handling
            case Permisschecks.REQUEST_WRITE_EXTERNAL_STORAGE: {
                // Reached for the write-storage request and, through the fall-through, for the
                // write-settings request; a grant retries the saved install.
                if (mGrantResults.length > 0 && mGrantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    checkPermissionsAndInstall(MainListActivity.this, pendingSubMenuCode, pendingPosit);
                } else {
                    if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) && (!shouldShowRequestPermissionRationale(permissions[0]))) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(this);
                        builder.setCancelable(true);
                        builder.setTitle(R.string.ale2_msg_wrexts_please_title);
                        builder.setMessage(R.string.ale2_msg_wrexts_please_content);

                        builder.setPositiveButton(R.string.butt_opensett, new DialogInterface.OnClickListener() {

                            public void onClick(DialogInterface dialog, int which) {
                                Intent intent = new Intent();
                                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                Uri uri = Uri.fromParts("package", MainListActivity.this.getPackageName(), null);
                                intent.setData(uri);
                                startActivity(intent);
                            }

                        });

                        builder.setNegativeButton(R.string.butt_cancelsett, new DialogInterface.OnClickListener() {

                            public void onClick(DialogInterface dialog, int which) {
                            }
                        });

                        AlertDialog alert11 = builder.create();
                        alert11.show();
                    }
                }
                return;
            }
            default:
                return;
        }
    }

    @SuppressLint("NewApi")
    public void checkPermissionsAndInstall(Activity packContxt, int paramInstyp, int posit) {
        // Repeats the checks of funcAllSlideSetUnset for a saved request and installs for codes 0,
        // 2 and 3, ignoring other codes. Storage is checked against this activity, while
        // write-settings is checked against packContxt.
        boolean storagePermitted = (Permisschecks.checkPermission(this));
        if (storagePermitted) {
            boolean settingsWritable = false;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                settingsWritable = Settings.System.canWrite(packContxt);
            } else
                settingsWritable = (ContextCompat.checkSelfPermission(packContxt, Manifest.permission.WRITE_SETTINGS) == PackageManager.PERMISSION_GRANTED);
            if (settingsWritable) {
                switch (paramInstyp) {
                    case 0:
                        this.ringtInstall("/ringtones/", posit);
                        break;
                    case 2:
                        this.ringtInstall("/notifications/", posit);
                        break;
                    case 3:
                        this.ringtInstall("/alarms/", posit);
                        break;
                    default:
                        break;
                }
            } else {
                if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setCancelable(true);
                    builder.setTitle(R.string.ale_msg_ws_please_title);
                    builder.setMessage(R.string.ale_msg_ws_please_content);

                    builder.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whi) {
                            Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
                            intent.setData(Uri.parse("package:" + MainListActivity.this.getPackageName()));

                            MainListActivity.this.startActivityForResult(intent, CODE_WRITE_SETTINGS_PERMISSION);
                        }
                    });

                    builder.setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {

                        public void onClick(DialogInterface dialog, int which) {

                        }
                    });

                    AlertDialog alert11 = builder.create();
                    alert11.show();
                } else
                    ActivityCompat.requestPermissions(packContxt, new String[]{Manifest.permission.WRITE_SETTINGS}, CODE_WRITE_SETTINGS_PERMISSION);
            }
        } else {
            // Storage access is still missing, so Permisschecks is called again; its result is not
            // used here.
            Permisschecks.checkPermission(this);
        }
    }

    /**
     * Requests a fresh interstitial for the favorite gate, once at creation and again after each
     * close.
     */
    private void adIntRqF() {
        AdRequest adRequest = new AdRequest.Builder().build();
        interToF.loadAd(adRequest);
    }

    /**
     * Opens FavoriteListActivity, highlights the favorite button, finishes this screen and plays
     * the custom transition.
     */
    private void funtofav(int getIdent) {
        Intent i = new Intent(this.getApplicationContext(), FavoriteListActivity.class);
        startActivity(i);
        butListHome.setBackgroundResource(imgHomeButDefId);
        butListFav.setBackgroundResource(imgFavButHovId);
        finish();
        overridePendingTransition(R.anim.anm_enter_basic, R.anim.anm_exit_basic);
    }

    /**
     * Shows the interstitial only when it has already loaded, and its close listener then
     * navigates. Otherwise navigation happens at once, so a slow or failed ad load never blocks
     * the button.
     */
    private void tofavshowad(int getIdent) {
        if (interToF.isLoaded()) {
            interToF.show();
        } else {
            funtofav(getIdent);
        }
    }

    /**
     * Requests a fresh interstitial for the info gate, once at creation and again after each
     * close.
     */
    private void adIntRqI() {
        AdRequest adRequest = new AdRequest.Builder().build();
        interToI.loadAd(adRequest);
    }

    /**
     * Opens InformActivity, highlights the info button, finishes this screen and plays the custom
     * transition.
     */
    private void funtoinf(int getIdent) {
        startActivity(new Intent(this.getApplicationContext(), InformActivity.class));
        butListHome.setBackgroundResource(imgHomeButDefId);
        butListInfo.setBackgroundResource(imgInfoButHovId);
        finish();
        overridePendingTransition(R.anim.anm_enter_basic, R.anim.anm_exit_basic);
    }

    /**
     * Same gate as tofavshowad: show the loaded ad and navigate on close, or navigate immediately.
     */
    private void toinfshowad(int getIdent) {
        if (interToI.isLoaded()) {
            interToI.show();
        } else {
            funtoinf(getIdent);
        }
    }
}
