/*
 * Feeds a favorites list view with rows drawn from a filtered ringtone list, and handles each
 * row's clicks to play or stop a preview, toggle a slide menu of set-as buttons, or open a details
 * dialog. Images and animations are kept in parallel int arrays indexed by row position. Click
 * handlers overwrite entries of the "current" arrays with playing or resting values, and getView
 * reads gwImagesDef_fav on every redraw triggered by notifyDataSetChanged. Fields helpPosit,
 * assist_v and anm_assist_v remember the last played row and its resting resources, so most
 * handlers first restore that row. A Handler posts a delayed task that stops playback and restores
 * the row.
 */
package com.daldefen.saxophoneringtones;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * List adapter whose rows share one preview player; all per-row arrays must be at least getCount()
 * long, since they are indexed by filtered-list position.
 */
public class AdaptGWFavorite extends BaseAdapter {
	// Declare Variables
	private FavoriteListActivity afavPoint;

	private ArrayList<KlsRingtone> mellodiesList;
	private PlayrFav favo_mplay;
	/**
	 * Row played before the current click; set at the start of each play click so the old row's
	 * images can be reset to resting values.
	 */
	public int memStartPos;
	private int ofmeCurPos;

	private int helpPosit;
	Button bt_closealert;
	/**
	 * Last row that started playback; -1 means no row has been played yet.
	 */
	private int agoClickPosit = -1;
	AnimationDrawable anmDrawb;
	/**
	 * Replaced on each new playback, after its pending callbacks are removed, so only the latest
	 * stop task can fire.
	 */
	Handler handler = new Handler();
	int ringdurat_ms;
	private int ringto_sum, total_ringtones;
	/**
	 * isPosChanged flips between 0 and 1 each time playback switches to a different row; assist_v
	 * holds the resting image of the last played row.
	 */
	private int isPosChanged = 0, assist_v;
	/**
	 * Resting ring-button animation of the last played row, written back into gwAnimDef when that
	 * row is restored.
	 */
	private int anm_assist_v;

	/**
	 * Data source of the adapter: count, items, names and file titles all come from this list, and
	 * its positions index every per-row array.
	 */
	private ArrayList<KlsRingtone> mellodiesFiltList;
	private int[] gwImagesHov;
	private int[] gwImagesDef;
	private int[] gwImagesXml;
	int[] gwImagesHov_pom;
	private int[] gwImagesHov_fav;
	private int[] gwImagesDef_fav;
	private int[] gwImagesXml_fav;
	private int[] gwImagesDef_fav_2;
	private int[] gwImagesDef_7_fav;

	private int[] gwAnimDef;
	private int[] gwAnimHov;
	private int[] gwAnimDef_2;
	private int[] gwSlideE;

	private String[] durt_fav_ringt;
	private String[] ar_license1;
	private String[] ar_license2;
	private String[] ar_license3;

	private Context mContext;

	public AdaptGWFavorite(FavoriteListActivity favoListActv,
			ArrayList<KlsRingtone> melodiesList,
			ArrayList<KlsRingtone> melFiltrList, int[] idGwImgHov,
			int[] idGwImgDef, int[] idGwImgXml, int[] idGwImgFavHov,
			int[] idGwImgFavDef, int[] idGwImgFavXml, int[] idGwImgFavDef2,
			int[] idGwImgDef7Fav, int[] idGwAnmDf, int[] idGwAnmHv,
			int[] idGwAnmDf2, int[] idGwSldE, String[] ringtDuras,
			String[] ringtLicens1, String[] ringtLicens2, String[] ringtLicens3) {
		// Arrays are stored by reference, so writes the adapter makes to them are visible to
		// whoever passed them in.
		afavPoint = favoListActv;
		mellodiesList = melodiesList;
		// One player per adapter; every row's click goes through it, so starting a row stops or
		// replaces the previous preview.
		favo_mplay = new PlayrFav(favoListActv);
		gwImagesHov = idGwImgHov;
		gwImagesDef = idGwImgDef;
		gwImagesXml = idGwImgXml;

		mellodiesFiltList = melFiltrList;
		gwImagesHov_fav = idGwImgFavHov;
		// gwImagesDef_fav is the image getView shows for each row; handlers set entries to the
		// playing (hover) or resting value.
		gwImagesDef_fav = idGwImgFavDef;
		gwImagesXml_fav = idGwImgFavXml;
		gwImagesDef_fav_2 = idGwImgFavDef2;
		// gwImagesDef_7_fav is the resting copy used to restore a row after playback.
		gwImagesDef_7_fav = idGwImgDef7Fav;

		// gwAnimDef is the current ring-button animation per row, gwAnimHov the playing one and
		// gwAnimDef_2 the resting one; gwAnimHov entries are cast to AnimationDrawable, so they
		// must be animation resources.
		gwAnimDef = idGwAnmDf;
		gwAnimHov = idGwAnmHv;
		gwAnimDef_2 = idGwAnmDf2;
		// Per-row flag: 1 means the row's slide menu is open, anything else means closed.
		gwSlideE = idGwSldE;

		durt_fav_ringt = ringtDuras;
		ar_license1 = ringtLicens1;
		ar_license2 = ringtLicens2;
		ar_license3 = ringtLicens3;
		assist_v = gwImagesDef_7_fav[0]; // nothing played yet: the first item keeps its own image
	}

	@Override
	public int getCount() {
		// Count follows the filtered list, not the full list.
		return mellodiesFiltList.size();
	}

	@Override
	public Object getItem(int position) {
		return mellodiesFiltList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View view, ViewGroup parent) {

		ViewHolder holder;
		// Inflate and look up children only when no recycled view is offered; a recycled view may
		// have shown another row, so every position-dependent value is set again after this block.
		if (view == null) {
			LayoutInflater inflater = (LayoutInflater) afavPoint
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			view = inflater.inflate(R.layout.templ_item, parent, false);
			// get the reference
			holder = new ViewHolder();

			// attribute imageview 2id 2holder
			holder.hld_ghst_ref = (ImageView) view
					.findViewById(R.id.itmarw_rdown_horizon);
			// attribute tastonome 2hold
			holder.tast_nomeitm = (Button) view.findViewById(R.id.tast_nameitm);
			// The typeface comes from the activity and is applied once per inflated view.
			holder.tast_nomeitm.setTypeface(afavPoint.fntStyle);
			// attribute downarrow 2hold
			holder.several_options = (ImageView) view
					.findViewById(R.id.downarrow_slide_open);
			// attribute line item barrier 2hold
			holder.hld_limiter = (RelativeLayout) view
					.findViewById(R.id.line_item_barrier);
			// attribute ring button 2hold
			holder.tast_ring = (ImageView) view.findViewById(R.id.tast_rtone);

			holder.text_durat = (TextView) view.findViewById(R.id.textDurat);
			holder.text_head_durat = (TextView) view
					.findViewById(R.id.textHeadDurat);
			holder.containtxtdur = (LinearLayout) view
					.findViewById(R.id.durat_length_container);
			// attribute image arrow 2hold
			holder.slidm_arrow = (ImageView) view
					.findViewById(R.id.arrow_slidem);
			// slide menu
			holder.tast_sld_ringset = (Button) view
					.findViewById(R.id.smTastRing);
			holder.tast_sld_alarmset = (Button) view
					.findViewById(R.id.smTastAlarm);
			holder.tast_sld_notifset = (Button) view
					.findViewById(R.id.smTastNotif);
			holder.tast_sld_contactset = (Button) view
					.findViewById(R.id.smTastContact);
			holder.tast_sld_favset = (Button) view.findViewById(R.id.smTastFav);
			holder.tast_sld_ringset.setTypeface(afavPoint.fntStyle, Typeface.BOLD);
			holder.tast_sld_alarmset.setTypeface(afavPoint.fntStyle, Typeface.BOLD);
			holder.tast_sld_notifset.setTypeface(afavPoint.fntStyle, Typeface.BOLD);
			holder.tast_sld_contactset.setTypeface(afavPoint.fntStyle, Typeface.BOLD);
			holder.tast_sld_favset.setTypeface(afavPoint.fntStyle, Typeface.BOLD);
			holder.bt_closealert = (Button) view.findViewById(R.id.closeButton);
			// attribute item container out 2hold
			holder.slidm_container = (RelativeLayout) view
					.findViewById(R.id.slidebottomm_container_out);
			// Hidden on creation; the real visibility is set below from gwSlideE.
			holder.slidm_container.setVisibility(View.GONE);

			view.setTag(holder);

		} else {
			holder = (ViewHolder) view.getTag();
		}

		// Reads the current-state array, so a row marked as playing shows its playing image after
		// the next redraw.
		holder.hld_ghst_ref.setImageResource(gwImagesDef_fav[position]);
		holder.hld_ghst_ref.setTag(Integer.valueOf(position));

		holder.tast_nomeitm.setText(mellodiesFiltList.get(position)
				.getFormedName());
		holder.tast_nomeitm.setTag(Integer.valueOf(position));
		// Alpha is cleared on the existing background before it is replaced by a transparent
		// color.
		holder.tast_nomeitm.getBackground().setAlpha(0);
		holder.tast_nomeitm.setBackgroundColor(Color.TRANSPARENT);

		// tag 4 downarrow_slide_open and -7 slidm_arrow
		holder.several_options.setTag(mellodiesFiltList.get(position)
				.getFormedName());
		// Each setTag replaces the one before, so the tag ends as the Integer position.
		holder.several_options.setTag(" ");
		holder.several_options.setTag(Integer.valueOf(position));

		// slide items ops: + tag + visibility
		holder.slidm_arrow.setTag(Integer.valueOf(position));

		holder.slidm_container.setTag(Integer.valueOf(position)); // set tag
		// The container's view id equals the row position.
		holder.slidm_container.setId(position); // set id

		holder.text_durat.setTag(Integer.valueOf(position));
		holder.text_durat.setText(durt_fav_ringt[position]);
		holder.text_head_durat.setTag(Integer.valueOf(position));
		holder.text_head_durat
				.setText(R.string.txt_head_length);

		// Both branches are needed because a recycled view may carry the visibility of another
		// row.
		if (gwSlideE[position] == 1) {
			holder.slidm_container
					.setVisibility(RelativeLayout.VISIBLE);

		} else {
			holder.slidm_container
					.setVisibility(RelativeLayout.GONE);
		}

		// inner class
		class SlideOptionsListener implements View.OnClickListener {

			private ViewHolder holder;
			private int position;

			public SlideOptionsListener(ViewHolder holder, int position) {
				this.holder = holder;
				this.position = position;
			}

			@Override
			public void onClick(View view) {

				// Restores the last played row to its resting image and animation before the
				// preview is stopped.
				gwImagesDef_fav[helpPosit] = assist_v;
				gwAnimDef[helpPosit] = anm_assist_v;

				// siruri imagini si animatii tastaturi cazul poz ZERO stanga sus
				gwAnimDef[0] = gwAnimDef_2[0];

				if (favo_mplay.isPlaying()) {
					favo_mplay.stop();
				}

				holder.hld_ghst_ref.clearFocus();

				// Clearing every flag first keeps at most one slide menu open after the redraw.
				for (int i = 0; i < mellodiesFiltList.size(); i++) {
					gwSlideE[i] = 0;
				}

				// Open menu closes; closed menu opens and gets button backgrounds from
				// slidem_semaphore.
				if ((holder.slidm_container
						.getVisibility() == RelativeLayout.VISIBLE)) {
					holder.slidm_container
							.setVisibility(RelativeLayout.GONE);
					gwSlideE[position] = 0;
					notifyDataSetChanged();
				}

				else {
					gwSlideE[position] = 1;
					notifyDataSetChanged();

					// seteaza imaginile tastaturilor
					int[] resursSetUnset = afavPoint.slidem_semaphore(position);
					// Result indexes map to buttons as 0 ring, 3 alarm, 2 notification, 4
					// favorite; index 1 goes with the contact button, which gets no background
					// here.
					holder.tast_sld_ringset.setBackgroundResource(resursSetUnset[0]);
					holder.tast_sld_alarmset.setBackgroundResource(resursSetUnset[3]);
					holder.tast_sld_notifset.setBackgroundResource(resursSetUnset[2]);
					holder.tast_sld_favset.setBackgroundResource(resursSetUnset[4]);

					notifyDataSetChanged();
				}

				// ASSIGN ON CLCICK
				View.OnClickListener tast1Set = new View.OnClickListener() {
					@Override
					public void onClick(View v) {

						gwImagesDef_fav[helpPosit] = assist_v;
						gwAnimDef[helpPosit] = anm_assist_v;

						// siruri imagini si animatii tastaturi cazul poz ZERO
						// stanga sus
						gwAnimDef[0] = gwAnimDef_2[0];

						if (favo_mplay.isPlaying()) {
							favo_mplay.stop();
						}

						// Applies kind 0 for this row, then re-reads the states so the button
						// shows the new set or unset image.
						afavPoint.funcAllSlideSetUnset(0, position);

						// seteaza imaginile tastaturilor
						int[] resursSetUnset = afavPoint
								.slidem_semaphore(position);
						holder.tast_sld_ringset
								.setBackgroundResource(resursSetUnset[0]);

						notifyDataSetChanged();
					}
				}; // sfOnclick 1

				View.OnClickListener tast2Set = new View.OnClickListener() {
					@Override
					public void onClick(View v) {

						gwImagesDef_fav[helpPosit] = assist_v;
						gwAnimDef[helpPosit] = anm_assist_v;

						// siruri imagini si animatii tastaturi cazul poz ZERO
						// stanga sus
						gwAnimDef[0] = gwAnimDef_2[0];

						if (favo_mplay.isPlaying()) {
							favo_mplay.stop();
						}

						// Kind 3 matches the alarm button, the same index used for its background.
						afavPoint.funcAllSlideSetUnset(3, position);

						// seteaza imaginile tastaturilor
						int[] resursSetUnset = afavPoint
								.slidem_semaphore(position);
						holder.tast_sld_alarmset
								.setBackgroundResource(resursSetUnset[3]);

						notifyDataSetChanged();
					}
				};// sf ONCLICK 2

				View.OnClickListener tast3Set = new View.OnClickListener() {
					@Override
					public void onClick(View v) {

						gwImagesDef_fav[helpPosit] = assist_v;
						gwAnimDef[helpPosit] = anm_assist_v;

						// siruri imagini si animatii tastaturi cazul poz ZERO
						// stanga sus
						gwAnimDef[0] = gwAnimDef_2[0];

						if (favo_mplay.isPlaying()) {
							favo_mplay.stop();
						}

						// Kind 2 matches the notification button.
						afavPoint.funcAllSlideSetUnset(2, position);

						// seteaza imaginile tastaturilor
						int[] resursSetUnset = afavPoint
								.slidem_semaphore(position);
						holder.tast_sld_notifset
								.setBackgroundResource(resursSetUnset[2]);

						notifyDataSetChanged();
					}
				}; // sf ONCLICK 3

				View.OnClickListener tast4Set = new View.OnClickListener() {
					@Override
					public void onClick(View v) {

						gwImagesDef_fav[helpPosit] = assist_v;
						gwAnimDef[helpPosit] = anm_assist_v;

						// siruri imagini si animatii tastaturi cazul poz ZERO
						// stanga sus
						gwAnimDef[0] = gwAnimDef_2[0];

						if (favo_mplay.isPlaying()) {
							favo_mplay.stop();
						}

						// The contact button redraws before applying kind 1 and does not refresh
						// any button background.
						notifyDataSetChanged(); // update interfete

						afavPoint.funcAllSlideSetUnset(1, position);
					}
				};// sf ONCLICK 4

				View.OnClickListener tast5Set = new View.OnClickListener() {
					@Override
					public void onClick(View v) {

						gwImagesDef_fav[helpPosit] = assist_v;
						gwAnimDef[helpPosit] = anm_assist_v;

						// siruri imagini si animatii tastaturi cazul poz ZERO
						// stanga sus
						gwAnimDef[0] = gwAnimDef_2[0];

						if (favo_mplay.isPlaying()) {
							favo_mplay.stop();
						}

						// Kind 4 matches the favorite button.
						afavPoint.funcAllSlideSetUnset(4, position);

						// seteaza imaginile tastaturilor
						int[] resursSetUnset = afavPoint
								.slidem_semaphore(position);
						holder.tast_sld_favset
								.setBackgroundResource(resursSetUnset[4]);

						notifyDataSetChanged();
					}
				}; // sf ONCLICK 5

				holder.tast_sld_ringset.setOnClickListener(tast1Set);
				holder.tast_sld_alarmset.setOnClickListener(tast2Set);
				holder.tast_sld_notifset.setOnClickListener(tast3Set);
				holder.tast_sld_contactset.setOnClickListener(tast4Set);
				holder.tast_sld_favset.setOnClickListener(tast5Set);

			} // sf0 void onClick (View view)
		} // sf1 class SlideOptionsListener implements View.OnClickListener

		// Play/stop toggle attached to six views of each row.
		class SimpleRingtListener implements View.OnClickListener {

			private ViewHolder holder;
			private int position;

			// constructor
			public SimpleRingtListener(ViewHolder holder, int position) {
				this.holder = holder;
				this.position = position;
			}

			public void onClick(View view) {

				// Counts every play click; stored values must be decimal integer text or
				// Integer.valueOf throws. Example: stored "3" becomes 4, and with is_onetm "0" and
				// the ad loaded, advinterg2 is shown.
				int ntimes = Integer.valueOf(
						afavPoint.r_fnct("vnmbr_tp"));
				ntimes++;

				String str = Integer.toString(ntimes);
				afavPoint.w_fnct(str, "vnmbr_tp");

				int isone_timeonly = Integer.valueOf(afavPoint.r_fnct(
						"is_onetm"));

				if (ntimes == 4 && isone_timeonly == 0
						&& afavPoint.advinterg2.isLoaded()) {

					afavPoint.advinterg2.show();
				}

				if (ntimes == 12 && isone_timeonly == 0
						&& afavPoint.advinterg3.isLoaded()) {

					// Writing "1" to is_onetm after the twelfth click disables both ad checks
					// above on later cycles.
					afavPoint.advinterg3.show();
					// IS STATUS ADD SHOW ONLY ONCE
					afavPoint.w_fnct("1", "is_onetm");
				}

				// Captures the previous row before agoClickPosit is overwritten further down.
				memStartPos = agoClickPosit; // poz1

				ofmeCurPos = position;
				// Saves this row's resting image and animation so the timer, completion and other
				// handlers can restore it.
				assist_v = gwImagesDef_7_fav[ofmeCurPos];

				helpPosit = position; // NECESAR PRA

				anm_assist_v = gwAnimDef_2[ofmeCurPos];

				// Idle player: load this row's file, start it, animate the ring button and
				// schedule a stop.
				if (!favo_mplay.isPlaying()) {
					favo_mplay
							.setFileForPlay(mellodiesFiltList.get(position)
									.getRingFileTitle());
					ringdurat_ms = favo_mplay.get_duration_inms2();
					int runStopAfter = favo_mplay.preparatResourc();
					favo_mplay.play(); // playy

					holder.tast_ring
							.setImageResource(gwAnimHov[helpPosit]); // animat_ion
					// The cast holds only if gwAnimHov gave an animation resource.
					anmDrawb = (AnimationDrawable) holder.tast_ring
							.getDrawable();
					anmDrawb.start();

					// Dropping pending callbacks cancels the stop task of an earlier preview so it
					// cannot cut this one short.
					if (handler != null) {
						handler.removeCallbacksAndMessages(null);
						handler = null;
					}
					handler = new Handler();

					handler.post(null);

					Runnable mUpdateTimeTask = new Runnable() {
						public void run() {

							if (favo_mplay.isPlaying()) {
								favo_mplay.stop();
							}

							// revert assign
							gwImagesDef_fav[helpPosit] = assist_v;
							gwAnimDef[helpPosit] = anm_assist_v;

							notifyDataSetChanged(); // update interfete
						}
					};

					// The value returned by preparatResourc is used as the stop delay in
					// milliseconds.
					handler.postDelayed(mUpdateTimeTask, runStopAfter);

					// waiter expire 4 RING
					favo_mplay
							.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
								@Override
								public void onCompletion(MediaPlayer player) {
									// Resets and releases the MediaPlayer passed to the callback,
									// then restores the row's resting image.
									player.reset();
									player.release();

									gwImagesDef_fav[helpPosit] = assist_v;
									notifyDataSetChanged();
								}
							});

					agoClickPosit = position;
					holder.hld_ghst_ref
							.setImageResource(gwImagesHov_fav[position]);

					isPosChanged = 0;
				} else { // the opposite case

					favo_mplay.stop(); // stop la play fa altceva
					holder.hld_ghst_ref
							.setImageResource(gwImagesXml_fav[position]);
					holder.tast_ring.setImageResource(gwAnimDef[position]);

					// Same row tapped again, for example row 2 twice: the second tap stops row 2
					// and resets its image and animation to resting.
					if (agoClickPosit == position) {

						isPosChanged = 0;
						holder.hld_ghst_ref
								.setImageResource(gwImagesDef_fav[position] = gwImagesDef_7_fav[position]);
						holder.tast_ring
								.setImageResource(gwAnimDef[position] = gwAnimDef_2[position]); // anm
						notifyDataSetChanged(); // update interfete
					}

					if (agoClickPosit != position) {

						// The -1 guard keeps get from being called with no previous row.
						if (agoClickPosit != -1) {
							mellodiesFiltList.get(agoClickPosit).setPrevPos(
									agoClickPosit);
						}

						favo_mplay
								.setFileForPlay(mellodiesFiltList
										.get(position).getRingFileTitle());
						ringdurat_ms = favo_mplay.get_duration_inms2();
						favo_mplay.play(); // playy

						agoClickPosit = position;
						holder.hld_ghst_ref
								.setImageResource(gwImagesHov_fav[position]); // tast
						holder.hld_ghst_ref.setFocusable(true);
						holder.hld_ghst_ref.setClickable(true);
						holder.hld_ghst_ref.bringToFront();
						holder.hld_ghst_ref.requestFocus();
						holder.hld_ghst_ref.setPressed(true);

						holder.tast_ring
								.setImageResource(gwAnimHov[position]); // play_anim
						holder.tast_ring.setFocusable(true);
						holder.tast_ring.setClickable(true);
						holder.tast_ring.bringToFront();
						holder.tast_ring.requestFocus();
						holder.tast_ring.setPressed(true);

						// Alternates 0 and 1 on each switch; both branches restart the file to get
						// a stop delay from preparatResourc, and branch 1 also clears the ring
						// button's focus.
						isPosChanged = (isPosChanged + 1) % 2; // modulo

						int runStopAfter;
						if (isPosChanged == 0) {

							favo_mplay.stop();
							favo_mplay
									.setFileForPlay(mellodiesFiltList
											.get(position).getRingFileTitle());
							ringdurat_ms = favo_mplay.get_duration_inms2();
							runStopAfter = favo_mplay.preparatResourc();
							favo_mplay.play();

							agoClickPosit = position;
							gwImagesDef_fav[position] = gwImagesHov_fav[position]; // play_pict
							// Example: row 1 playing, tap row 3: memStartPos is 1, so row 3 gets
							// playing resources and row 1 its resting ones.
							gwImagesDef_fav[memStartPos] = gwImagesDef_7_fav[memStartPos]; // stop

							gwAnimDef[position] = gwAnimHov[position]; // play_anim
							gwAnimDef[memStartPos] = gwAnimDef_2[memStartPos]; // stop

							holder.tast_ring
									.setImageResource(gwAnimHov[helpPosit]); // animat
							anmDrawb = (AnimationDrawable) holder.tast_ring
									.getDrawable();
							anmDrawb.invalidateDrawable(anmDrawb);
							anmDrawb.isVisible();

							anmDrawb.invalidateSelf();

							anmDrawb.setVisible(false, true);
							anmDrawb.start();

							// clear focus
							holder.hld_ghst_ref.clearFocus();

							notifyDataSetChanged(); // update interfete
							// clear focus
							View rootView = afavPoint.getCurrentFocus();
							rootView.clearFocus();

							if (handler != null) {
								handler.removeCallbacksAndMessages(null);
								handler = null;
							}
							handler = new Handler();
							handler.post(null);

							Runnable mUpdateTimeTask = new Runnable() {
								public void run() {

									if (favo_mplay.isPlaying()) {
										favo_mplay.stop();
									}

									// revert assign
									gwImagesDef_fav[helpPosit] = assist_v;
									gwAnimDef[helpPosit] = anm_assist_v;

									notifyDataSetChanged(); // update
															// interfete
								}
							};

							// Schedules the stop and restore for the newly playing row only.
							handler.postDelayed(mUpdateTimeTask, runStopAfter);

						} else {
							favo_mplay.stop();
							favo_mplay
									.setFileForPlay(mellodiesFiltList
											.get(position).getRingFileTitle());
							ringdurat_ms = favo_mplay.get_duration_inms2();
							runStopAfter = favo_mplay.preparatResourc();
							favo_mplay.play(); // playy

							agoClickPosit = position;
							gwImagesDef_fav[position] = gwImagesHov_fav[position]; // play_pict
							gwImagesDef_fav[memStartPos] = gwImagesDef_7_fav[memStartPos]; // stop

							gwAnimDef[position] = gwAnimHov[position]; // play_anim
							gwAnimDef[memStartPos] = gwAnimDef_2[memStartPos]; // stop

							holder.tast_ring
									.setImageResource(gwAnimHov[helpPosit]); // animat
							anmDrawb = (AnimationDrawable) holder.tast_ring
									.getDrawable();
							anmDrawb.invalidateDrawable(anmDrawb);
							anmDrawb.isVisible();

							anmDrawb.invalidateSelf();

							anmDrawb.setVisible(false, true);
							anmDrawb.start();

							// clear focus
							holder.hld_ghst_ref.clearFocus();
							holder.tast_ring.clearFocus();

							notifyDataSetChanged();

							// clear focus
							View rootView = afavPoint.getCurrentFocus();
							rootView.clearFocus();

							// stop after
							if (handler != null) {
								handler.removeCallbacksAndMessages(null);
								handler = null;
							}
							handler = new Handler();
							handler.post(null);

							Runnable mUpdateTimeTask = new Runnable() {
								public void run() {

									if (favo_mplay.isPlaying()) {
										favo_mplay.stop();
									}

									// revert assign
									gwImagesDef_fav[helpPosit] = assist_v;
									gwAnimDef[helpPosit] = anm_assist_v;

									notifyDataSetChanged(); // update
															// interfete
								}
							};

							handler.postDelayed(mUpdateTimeTask, runStopAfter);

						}
					}
				} // end void Play

				// On the clicks that can trigger an ad, playback started above is stopped and the
				// row restored; these checks do not read is_onetm.
				if (ntimes == 4 && afavPoint.checkInternet()
						&& afavPoint.advinterg2.isLoaded()) {

					if (favo_mplay.isPlaying()) {
						favo_mplay.stop();
					}

					// revert assign
					gwImagesDef_fav[helpPosit] = assist_v;
					gwAnimDef[helpPosit] = anm_assist_v;
					// For RING-UN STOP function from exit
					notifyDataSetChanged(); // update interfete
				}

				if (ntimes == 12 && afavPoint.checkInternet()
						&& afavPoint.advinterg3.isLoaded()) {

					if (favo_mplay.isPlaying()) {
						favo_mplay.stop();
					}

					// revert assign
					gwImagesDef_fav[helpPosit] = assist_v;
					gwAnimDef[helpPosit] = anm_assist_v;
					// For RING-UN STOP function from exit
					notifyDataSetChanged(); // update interfete
				}
			}// sf0 onClick
		}// sf class SimpleRingtListener implements View.OnClickListener

		// A fresh listener per getView binds the current position, replacing any listener a
		// recycled view carried for another row.
		holder.hld_ghst_ref.setOnClickListener(new SimpleRingtListener(holder,
				position));

		holder.tast_nomeitm.setOnClickListener(new SimpleRingtListener(holder,
				position));
		// The options arrow toggles the slide menu instead of playing.
		holder.several_options.setOnClickListener(new SlideOptionsListener(
				holder, position));

		holder.containtxtdur.setOnClickListener(new SimpleRingtListener(holder,
				position));

		holder.text_durat.setOnClickListener(new SimpleRingtListener(holder,
				position));
		holder.text_head_durat.setOnClickListener(new SimpleRingtListener(
				holder, position));

		holder.tast_ring.setOnClickListener(new SimpleRingtListener(holder,
				position));

		// arrow_slidem
		class ArrowOpenSixOpts implements View.OnClickListener {

			private ViewHolder holder;
			private int position;

			// constructor
			public ArrowOpenSixOpts(ViewHolder holder, int position) {

				this.holder = holder;
				this.position = position;

			}

			public void onClick(final View view) {

				gwImagesDef_fav[helpPosit] = assist_v;
				gwAnimDef[helpPosit] = anm_assist_v;

				// siruri imagini si animatii tastaturi cazul poz ZERO stanga sus
				gwAnimDef[0] = gwAnimDef_2[0];

				if (favo_mplay.isPlaying()) {
					favo_mplay.stop();
				}

				holder.hld_ghst_ref.clearFocus();

				// open dialog && get details
				afavPoint.showCustomDialog2(position);

			}// sf onClick

		} // sf class ArrowOpenSixOpts implements View.OnClickListener

		// The slide arrow opens the dialog rather than playing.
		holder.slidm_arrow.setOnClickListener(new ArrowOpenSixOpts(holder,
				position));

		return view;

	}// sf0 void getView

	/**
	 * Exposes the shared player so the activity can query or stop it.
	 */
	public PlayrFav getRingtFavPlayer() {
		return favo_mplay;
	}

	// Optional, to listen for when the window takes or loses focus.
	public void onWindowFocusChanged(boolean hasFocus) {
	}

	/**
	 * Caches a row's child views in the view's tag so recycled rows skip repeated lookups.
	 */
	static class ViewHolder {
		ImageView hld_ghst_ref;
		Button tast_nomeitm;
		ImageView several_options;
		RelativeLayout hld_limiter;
		ImageView tast_ring;

		LinearLayout containtxtdur;
		ImageView slidm_arrow; // cel mai important
		RelativeLayout slidm_container; // container punctu arrow
		TextView text_durat;
		TextView text_head_durat;

		// slide menu
		Button tast_sld_ringset;
		Button tast_sld_alarmset;
		Button tast_sld_notifset;
		Button tast_sld_contactset;
		Button tast_sld_favset;
		Button bt_closealert;

	} // cl ViewHolder

	/**
	 * ACTION_DOWN restarts the last started ring-button animation; anmDrawb is assigned only once
	 * a row has started playing. Other actions go to the activity's handler.
	 */
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			anmDrawb.start();
			return true;
		} else {
			return afavPoint.onTouchEvent(event);
		}
	}
}
