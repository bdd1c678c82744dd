/*
 * Binds each ringtone entry to a list row and turns row clicks into preview playback through one
 * shared PlayrRing player. While a preview plays, the row's picture and frame animation are
 * swapped. Per-position int arrays of drawable ids hold the current, playing and resting images.
 * Click handlers rewrite the current entries and call notifyDataSetChanged, so getView redraws
 * each row from them. A Handler posts a runnable that stops playback after the delay returned by
 * preparatResourc and restores the last clicked row's resting ids. A second array marks which
 * row's slide menu is open, and its buttons call back into MainListActivity for the ring, alarm,
 * notification, contact and favourite actions.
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

//List adapter for the ringtone items
public class AdaptGWMain extends BaseAdapter {

	private Context mContext;
	/**
	 * Hosting activity; supplies the typeface, the stored click counters through r_fnct and
	 * w_fnct, the adverts, the slide-menu button state and the item dialog.
	 */
	private MainListActivity leadPoint;
	private ArrayList<KlsRingtone> mellodiesList;
	/**
	 * One player serves every row, so starting a preview on one row has to stop or replace
	 * whatever another row started; getPlayerRing exposes it outside the adapter.
	 */
	private PlayrRing lead_mplay;
	boolean mStart;
	/**
	 * Position of the row last started by the item click listener; it stays -1 until the first
	 * start, which is why setPrevPos is skipped for -1.
	 */
	private int agoClickPosit = -1;

	/**
	 * Row whose ids the delayed stop runnable and the menu listeners put back to resting values;
	 * updated on every item click.
	 */
	private int helpPosit;
	/**
	 * Replaced on each start after its pending callbacks are removed, so only the newest timed
	 * stop can fire.
	 */
	Handler handler = new Handler();
	int ringdurat_ms;
	/**
	 * gwImagesHov holds the playing picture per position; gwImagesDef is the picture getView draws
	 * and clicks rewrite; gwImagesXml is shown on a row whose preview was just stopped;
	 * gwImagesDef_2 is the resting picture copied back into gwImagesDef.
	 */
	private int[] gwImagesHov;
	int[] gwImagesHov_pom;
	private int[] gwImagesDef;
	private int[] gwImagesXml;

	/**
	 * Toggles between 0 and 1 each time a different row is clicked while a preview plays, and is
	 * reset to 0 on a fresh start or when the same row is stopped.
	 */
	private int isPosChanged=0;
	/**
	 * Frame animation of the most recently started row; onTouchEvent starts it again on
	 * ACTION_DOWN.
	 */
	AnimationDrawable anmDrawb;
	/**
	 * Resting animation id of helpPosit, paired with assist_v and written back into gwAnimDef when
	 * playback ends or is stopped.
	 */
	private int anm_assist_v;
	private int ringto_sum;
	private int[] gwImagesDef_2;
	private int ofmeCurPos;
	/**
	 * agoClickPosit as it was before the current click, that is the previously started row, whose
	 * ids are set back to resting values when another row takes over.
	 */
	public int memStartPos;
	private int total_ringtones;
	/**
	 * Animation counterparts of the picture arrays: gwAnimDef is drawn by getView, gwAnimHov is
	 * the playing animation and gwAnimDef_2 is the resting one.
	 */
	private int[] gwAnimDef;
	private int[] gwAnimHov;
	private int[] gwAnimDef_2;
	/**
	 * Resting picture id of helpPosit, restored into gwImagesDef when playback ends or is stopped.
	 */
	private int assist_v;
	private String[] durt_ringt;
	/**
	 * 1 marks a row whose slide menu is open and 0 a closed one; getView reads it for every row,
	 * because a recycled view still has the visibility left by its previous position.
	 */
	private int[] gwSlideE;
	private String[] ar_license1;
	private String[] ar_license2;
	private String[] ar_license3;

	/**
	 * Arrays are indexed by list position and kept as the same array objects, so writes to
	 * gwImagesDef, gwAnimDef and gwSlideE here also show in the caller's arrays. Each array needs
	 * at least getCount() entries, because getView and the listeners index them by row position.
	 */
	public AdaptGWMain(MainListActivity mainListActv,ArrayList<KlsRingtone> ListaMelodies,int[] idGwImgHov,
					   int[] idGwImgDef,int[] idGwImgXml,int[] idGwImgDef2,
					   int num_ringtones,int[] imagine_animation,int[] imagine_animation_h,int[] imagine_animation_2,
					   int[] slide_expan_strikes, String[] txt_durat_ring, String[]lic_ar1,
					   String[] lic_ar2, String[] lic_ar3) {
		leadPoint=mainListActv;
		mellodiesList=ListaMelodies;
		lead_mplay=new PlayrRing(mainListActv);
		gwImagesHov=idGwImgHov;
		gwImagesDef=idGwImgDef;
		gwImagesXml=idGwImgXml;
		gwImagesDef_2=idGwImgDef2;
		total_ringtones=num_ringtones;
		gwAnimDef=imagine_animation;
		gwAnimHov=imagine_animation_h;
		gwAnimDef_2=imagine_animation_2;
		gwSlideE=slide_expan_strikes;
		durt_ringt=txt_durat_ring;
		ar_license1=lic_ar1;
		ar_license2=lic_ar2;
		ar_license3=lic_ar3;
		assist_v=gwImagesDef_2[0]; //nothing played yet: the first item keeps its own image
	}

	@Override
	public int getCount() {        
		// Row count comes from the list alone, so every per-position array must be at least this
		// long.
		return mellodiesList.size();
	}

	@Override
	public Object getItem(int position) {
		return mellodiesList.get(position);
	}

	// Cached child views of a list row
	public class ViewHolder {
		Button tast_nomeitm, tast_sld_ringset, tast_sld_alarmset, tast_sld_notifset, tast_sld_contactset, tast_sld_favset, bt_closealert;
		/**
		 * Row picture; its image comes from gwImagesDef and it receives the item click listener.
		 */
		ImageView hld_ghst_ref;
		ImageView several_options;
		RelativeLayout hld_limiter;
		ImageView tast_ring;
		RelativeLayout slidm_container; //the slideable part of layout
		ImageView slidm_arrow; //slide expan arrow
		TextView text_durat, text_head_durat;
		LinearLayout containtxtdur;
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the row id.
		return position;
	}

	/**
	 * Reuses convertView and its cached ViewHolder when one is given; otherwise it inflates
	 * templ_item and looks up the children once. Every call then rebinds text, images and menu
	 * visibility from the per-position arrays. It attaches new listeners that capture this call's
	 * position and holder, so a recycled view acts for the position it now shows.
	 */
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;

		if(convertView == null) {
			LayoutInflater inflater = (LayoutInflater) leadPoint.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.templ_item, parent,false);

			holder = new ViewHolder();
			holder.hld_ghst_ref=(ImageView) convertView.findViewById(R.id.itmarw_rdown_horizon);
			holder.tast_nomeitm=(Button) convertView.findViewById(R.id.tast_nameitm);
			holder.tast_nomeitm.setTypeface(leadPoint.fntStyle);
			holder.several_options=(ImageView)convertView.findViewById(R.id.downarrow_slide_open);
			holder.hld_limiter=(RelativeLayout)convertView.findViewById(R.id.line_item_barrier);
			holder.tast_ring =(ImageView)convertView.findViewById(R.id.tast_rtone);
			holder.text_durat = (TextView)convertView.findViewById(R.id.textDurat);
			holder.text_head_durat = (TextView)convertView.findViewById(R.id.textHeadDurat);
			holder.containtxtdur = (LinearLayout)convertView.findViewById(R.id.durat_length_container);

			holder.slidm_arrow = (ImageView)convertView.findViewById(R.id.arrow_slidem);
			
			//Basic Buttonns setset and setunset
			holder.tast_sld_ringset = (Button)convertView.findViewById(R.id.smTastRing);
			holder.tast_sld_alarmset = (Button)convertView.findViewById(R.id.smTastAlarm);
			holder.tast_sld_notifset = (Button)convertView.findViewById(R.id.smTastNotif);
			holder.tast_sld_contactset =(Button)convertView.findViewById(R.id.smTastContact);
			holder.tast_sld_favset = (Button)convertView.findViewById(R.id.smTastFav);

			holder.tast_sld_ringset.setTypeface(leadPoint.fntStyle, Typeface.BOLD);
			holder.tast_sld_alarmset.setTypeface(leadPoint.fntStyle, Typeface.BOLD);
			holder.tast_sld_notifset.setTypeface(leadPoint.fntStyle, Typeface.BOLD);
			holder.tast_sld_contactset.setTypeface(leadPoint.fntStyle, Typeface.BOLD);
			holder.tast_sld_favset.setTypeface(leadPoint.fntStyle, Typeface.BOLD);


			holder.bt_closealert =(Button)convertView.findViewById(R.id.closeButton);
			holder.slidm_container =(RelativeLayout)convertView.findViewById(R.id.slidebottomm_container_out);
			holder.slidm_container.setVisibility(View.GONE); //until clicked

			// The holder is stored as the tag so the recycling branch below can read it back
			// instead of searching the views again.
			convertView.setTag(holder);
			mContext =leadPoint;
		}else{
			holder = (ViewHolder) convertView.getTag();

		}

		// Drawn from gwImagesDef, so an id written there by a click shows once
		// notifyDataSetChanged makes the list call getView again.
		holder.hld_ghst_ref.setImageResource(gwImagesDef[position]);
		holder.hld_ghst_ref.setTag(position);

		holder.tast_nomeitm.setText(mellodiesList.get(position).getFormedName());
		holder.tast_nomeitm.setTag(position);
		/*These two lines make the button background transparent
		 */
        holder.tast_nomeitm.getBackground().setAlpha(0);
		holder.tast_nomeitm.setBackgroundColor(Color.TRANSPARENT);

		//while graphical animation_list
		holder.tast_ring.setTag(position); //image ringtone-ring
		holder.tast_ring.setImageResource(gwAnimDef[position]);

		holder.several_options.setTag(mellodiesList.get(position).getFormedName());
		holder.several_options.setTag(" ");
		// Each setTag replaces the previous tag, so only the position is kept on this view.
		holder.several_options.setTag(position);

		holder.slidm_arrow.setTag(position);
		holder.slidm_container.setTag(position);
		holder.slidm_container.setId(position);
		
		holder.text_durat.setTag(position);
		holder.text_durat.setText(durt_ringt[position]);
		holder.text_head_durat.setTag(position);
		holder.text_head_durat.setText(R.string.txt_head_length);

		// Both branches are needed: a recycled view would otherwise keep an open or closed menu
		// from the position it showed before.
		if(gwSlideE[position] == 1){
			holder.slidm_container.setVisibility(View.VISIBLE);
		}else{
			holder.slidm_container.setVisibility(View.GONE);
		}
		
		final ViewHolder tastMem = holder; //notice! they are only references!

		// click on the item plays or stops its ringtone
		View.OnClickListener listener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				
				//count item clicks to show interstitial ads
				int num_instanc = Integer.valueOf(leadPoint.r_fnct("vnmbr_tp"));
				++num_instanc;
				String num_instanc_2 = Integer.toString(num_instanc);
				leadPoint.w_fnct(num_instanc_2, "vnmbr_tp");

				int is_onetm_advert = Integer.valueOf(leadPoint.r_fnct("is_onetm"));
				//the third advert is shown only once
				if(num_instanc == 4 && is_onetm_advert == 0 && leadPoint.advinterg2.isLoaded()){
					leadPoint.advinterg2.show();
				}
				if(num_instanc == 12 && is_onetm_advert == 0 && leadPoint.advinterg3.isLoaded()){
					leadPoint.advinterg3.show();
					leadPoint.w_fnct("1", "is_onetm");
				}

				// memStartPos must be taken before agoClickPosit is overwritten below; the resting
				// ids of this row are loaded for the later restore.
				memStartPos = agoClickPosit;
				ofmeCurPos =position;
				assist_v = gwImagesDef_2[ofmeCurPos];
				helpPosit = position;
				anm_assist_v=gwAnimDef_2[ofmeCurPos];

				// Nothing playing: load this row's file, start it and switch the row to its
				// playing animation.
				if (lead_mplay.isPlaying() == false) {
					lead_mplay.setFileForPlay(mellodiesList.get(position).getRingFileTitle());
					ringdurat_ms = lead_mplay.get_duration_inms2();
					int time_get_mstoplay = lead_mplay.preparatResourc(); //delay before playback is stopped
					lead_mplay.play();
					tastMem.tast_ring.setImageResource(gwAnimHov[helpPosit]);
					// The cast needs each gwAnimHov entry to be an AnimationDrawable resource.
					anmDrawb = (AnimationDrawable) tastMem.tast_ring.getDrawable();
					anmDrawb.start();
					// Removes a pending stop from an earlier preview so it cannot cut this one
					// short.
					if(handler != null){
					  handler.removeCallbacksAndMessages(null);
						handler = null;
					}
					handler = new Handler();
					handler.post(null);
					
					final Runnable r_handler = new Runnable()
					{
					     @Override
					    public void run() {
					      if(lead_mplay.isPlaying() ){
								  lead_mplay.stop();
							   }
							   gwImagesDef[helpPosit]= assist_v;
							   gwAnimDef[helpPosit]=anm_assist_v;
							   notifyDataSetChanged();
							}
					  };
					  // After time_get_mstoplay milliseconds the runnable stops the player if it
					  // still plays and writes the resting ids of helpPosit back before redrawing.
					  handler.postDelayed(r_handler, time_get_mstoplay);
        			  				  
					// When the file ends on its own, the MediaPlayer passed in is reset and
					// released and the resting picture of helpPosit is written back.
					lead_mplay.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
						@Override
						public void onCompletion(MediaPlayer arg0) {
							arg0.reset();
							arg0.release();

							gwImagesDef[helpPosit]= assist_v;
							notifyDataSetChanged();
						}
					});
					  				  
					agoClickPosit = position;
					tastMem.hld_ghst_ref.setImageResource(gwImagesHov[position]);
					isPosChanged=0;
						
				} else {
					
					// A preview is playing: stop it and show the stopped picture with the row's
					// current animation id.
					lead_mplay.stop();

					tastMem.hld_ghst_ref.setImageResource(gwImagesXml[position]);
					tastMem.tast_ring.setImageResource(gwAnimDef[position]);
					
					 // Same row clicked again acts as stop; the resting ids are written into the
					 // arrays themselves so later getView calls keep showing the row at rest.
					 if(agoClickPosit == position){
				     	isPosChanged=0;
				     	tastMem.hld_ghst_ref.setImageResource(gwImagesDef[position]= gwImagesDef_2[position]);
				     	tastMem.tast_ring.setImageResource(gwAnimDef[position]= gwAnimDef_2[position]);
				     	notifyDataSetChanged();
				     }					
					
					// A different row was clicked while playing, so its file replaces the one that
					// was playing.
					if(agoClickPosit != position){

						if(agoClickPosit!=-1){
                            mellodiesList.get(agoClickPosit).setPrevPos(agoClickPosit);
						}
						lead_mplay.setFileForPlay(mellodiesList.get(position).getRingFileTitle());
						ringdurat_ms = lead_mplay.get_duration_inms2();
						lead_mplay.play();

						agoClickPosit = position;
						tastMem.hld_ghst_ref.setImageResource(gwImagesHov[position]);
						tastMem.hld_ghst_ref.setFocusable(true);
						tastMem.hld_ghst_ref.setClickable(true);
						tastMem.hld_ghst_ref.bringToFront();
						tastMem.hld_ghst_ref.requestFocus();
						tastMem.hld_ghst_ref.setPressed(true);
						
						tastMem.tast_ring.setImageResource(gwAnimHov[position]);
						tastMem.tast_ring.setFocusable(true);
						tastMem.tast_ring.setClickable(true);
						tastMem.tast_ring.bringToFront();
						tastMem.tast_ring.requestFocus();
						tastMem.tast_ring.setPressed(true);

						// For example the first switch between rows gives 1 and runs the else
						// branch, the next gives 0 and runs this one. Both branches restart the
						// file, mark the new row playing and memStartPos resting, and arm a new
						// timed stop.
						isPosChanged=(isPosChanged+1)%2;

						if(isPosChanged == 0){
							lead_mplay.stop();
							lead_mplay.setFileForPlay(mellodiesList.get(position).getRingFileTitle());
							ringdurat_ms = lead_mplay.get_duration_inms2();
							int time_get_mstoplay = lead_mplay.preparatResourc(); //delay before playback is stopped
							lead_mplay.play();
							agoClickPosit = position; 
							// Writing the ids into the arrays makes getView draw the new row
							// playing and the previous row at rest after notifyDataSetChanged.
							gwImagesDef[position]= gwImagesHov[position];
							gwImagesDef[memStartPos]= gwImagesDef_2[memStartPos];
							gwAnimDef[position]=gwAnimHov[position];
							gwAnimDef[memStartPos]=gwAnimDef_2[memStartPos];

							tastMem.tast_ring.setImageResource(gwAnimHov[helpPosit]);
							anmDrawb = (AnimationDrawable) tastMem.tast_ring.getDrawable();
							anmDrawb.invalidateDrawable(anmDrawb);
							anmDrawb.isVisible();
							anmDrawb.invalidateSelf();
							anmDrawb.setVisible(false, true);
							anmDrawb.start();
							tastMem.hld_ghst_ref.clearFocus();
							notifyDataSetChanged();
							leadPoint.getCurrentFocus().clearFocus();
							  
							if(handler != null){
							   handler.removeCallbacksAndMessages(null);
							   handler = null;
							}
							handler = new Handler();
							handler.post(null);
							final Runnable r_handler = new Runnable() {
								@Override
								public void run() {
									if(lead_mplay.isPlaying() ){
										lead_mplay.stop();
									}
									gwImagesDef[helpPosit]= assist_v;
									gwAnimDef[helpPosit]=anm_assist_v;
									notifyDataSetChanged();
								}									
							};
							handler.postDelayed(r_handler, time_get_mstoplay);
						}else{
							lead_mplay.stop();
							lead_mplay.setFileForPlay(mellodiesList.get(position).getRingFileTitle());
							ringdurat_ms = lead_mplay.get_duration_inms2();
							int time_get_mstoplay = lead_mplay.preparatResourc(); //delay before playback is stopped
							lead_mplay.play();
							agoClickPosit = position;
							gwImagesDef[position]= gwImagesHov[position];
							gwImagesDef[memStartPos]= gwImagesDef_2[memStartPos]; 
							gwAnimDef[position]=gwAnimHov[position];
							gwAnimDef[memStartPos]=gwAnimDef_2[memStartPos];

							tastMem.tast_ring.setImageResource(gwAnimHov[helpPosit]);
							anmDrawb = (AnimationDrawable) tastMem.tast_ring.getDrawable();
							anmDrawb.invalidateDrawable(anmDrawb);
							anmDrawb.isVisible();
							anmDrawb.invalidateSelf();
							anmDrawb.setVisible(false, true);
							anmDrawb.start();
							tastMem.hld_ghst_ref.clearFocus();
							tastMem.tast_ring.clearFocus();
							notifyDataSetChanged();
							leadPoint.getCurrentFocus().clearFocus();
							if(handler != null){
							   handler.removeCallbacksAndMessages(null);
							   handler = null;
							}
							handler = new Handler();
							handler.post(null);
							final Runnable r_handler = new Runnable()
							{
							     @Override
							    public void run() {
									if(lead_mplay.isPlaying() ){
										lead_mplay.stop();
									}
									gwImagesDef[helpPosit]= assist_v;
									gwAnimDef[helpPosit]=anm_assist_v;
									notifyDataSetChanged();
							  }
							};
							handler.postDelayed(r_handler, time_get_mstoplay);
						}			  
					}

				}

				//stop playback and reset the item when an advert is due
				if(num_instanc == 4 && leadPoint.checkInternet() && leadPoint.advinterg2.isLoaded()){
					if(lead_mplay.isPlaying() == true){
						lead_mplay.stop();
					}
					gwImagesDef[helpPosit]= assist_v;
					gwAnimDef[helpPosit]=anm_assist_v;
					notifyDataSetChanged();
				}
				if(num_instanc == 12 && leadPoint.checkInternet() && leadPoint.advinterg3.isLoaded()){
					if(lead_mplay.isPlaying() == true){
						lead_mplay.stop();
					}
					gwImagesDef[helpPosit]= assist_v;
					gwAnimDef[helpPosit]=anm_assist_v;
					notifyDataSetChanged();
				}
			}
		};
		
		//opens or closes the slide menu of the item
		   View.OnClickListener onClickLsnrOptions = new View.OnClickListener() {

			   @Override
			   public void onClick(View v) {
                // Any preview is stopped, and both the last played row and the first row get their
                // resting ids before the menu is toggled.
                gwImagesDef[helpPosit]= assist_v;
                gwAnimDef[helpPosit]=anm_assist_v;
				gwAnimDef[0]=gwAnimDef_2[0];
                if (lead_mplay.isPlaying())
                    lead_mplay.stop();
				tastMem.hld_ghst_ref.clearFocus();

				//close all slide menus
				for(int i=0;i<mellodiesList.size();i++){
 					// Clearing every flag first leaves at most one menu marked open.
 					gwSlideE[i] = 0;
  				}

				if(tastMem.slidm_container.getVisibility()==View.VISIBLE){
					tastMem.slidm_container.setVisibility(View.GONE);
					gwSlideE[position] = 0;
					notifyDataSetChanged();
				}else{
					gwSlideE[position] = 1;
					notifyDataSetChanged();

					// Index 0 colours the ring button, 3 the alarm, 2 the notification and 4 the
					// favourite button; index 1 is not applied to the contact button.
					int[] sm_ss = leadPoint.slidem_semaphore(position);
					tastMem.tast_sld_ringset.setBackgroundResource(sm_ss[0]);
					tastMem.tast_sld_alarmset.setBackgroundResource(sm_ss[3]);
					tastMem.tast_sld_notifset.setBackgroundResource(sm_ss[2]);
					tastMem.tast_sld_favset.setBackgroundResource(sm_ss[4]);
					notifyDataSetChanged();
				}

				// Each menu button stops the preview, restores the resting ids, passes its own
				// index to funcAllSlideSetUnset and, except for contact, recolours itself from a
				// fresh slidem_semaphore result.
				View.OnClickListener rSetLsnr = new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						gwImagesDef[helpPosit]= assist_v;
						gwAnimDef[helpPosit]=anm_assist_v;
						gwAnimDef[0]=gwAnimDef_2[0];
						if (lead_mplay.isPlaying())
							lead_mplay.stop();

						leadPoint.funcAllSlideSetUnset(0, position);
						int[] sm_ss = leadPoint.slidem_semaphore(position);
						tastMem.tast_sld_ringset.setBackgroundResource(sm_ss[0]);
						notifyDataSetChanged();
					}
				};

				View.OnClickListener aSetLsnr = new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						gwImagesDef[helpPosit]= assist_v;
						gwAnimDef[helpPosit]=anm_assist_v;
						gwAnimDef[0]=gwAnimDef_2[0];
						if (lead_mplay.isPlaying())
							lead_mplay.stop();

						leadPoint.funcAllSlideSetUnset(3, position);
						int[] sm_ss = leadPoint.slidem_semaphore(position);
						tastMem.tast_sld_alarmset.setBackgroundResource(sm_ss[3]);
						notifyDataSetChanged();
					}
				};

				View.OnClickListener nSetLsnr = new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						gwImagesDef[helpPosit]= assist_v;
						gwAnimDef[helpPosit]=anm_assist_v;
						gwAnimDef[0]=gwAnimDef_2[0];
						if (lead_mplay.isPlaying())
							lead_mplay.stop();

						leadPoint.funcAllSlideSetUnset(2, position);
						int[] sm_ss = leadPoint.slidem_semaphore(position);
						tastMem.tast_sld_notifset.setBackgroundResource(sm_ss[2]);
						notifyDataSetChanged();
					}
				};

				View.OnClickListener cSetLsnr = new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						gwImagesDef[helpPosit]= assist_v;
						gwAnimDef[helpPosit]=anm_assist_v;
						gwAnimDef[0]=gwAnimDef_2[0];
						if (lead_mplay.isPlaying())
							lead_mplay.stop();

						notifyDataSetChanged();
						leadPoint.funcAllSlideSetUnset(1, position);
					}
				};

				View.OnClickListener fSetLsnr = new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						gwImagesDef[helpPosit]= assist_v;
						gwAnimDef[helpPosit]=anm_assist_v;
						gwAnimDef[0]=gwAnimDef_2[0];
						if (lead_mplay.isPlaying())
							lead_mplay.stop();

						leadPoint.funcAllSlideSetUnset(4, position);
						int[] sm_ss = leadPoint.slidem_semaphore(position);
						tastMem.tast_sld_favset.setBackgroundResource(sm_ss[4]);
						notifyDataSetChanged();

					}
				};
				// The menu buttons get their listeners only inside this click, so on a given row
				// view they respond only after its options arrow has been clicked.
				tastMem.tast_sld_ringset.setOnClickListener(rSetLsnr);
				tastMem.tast_sld_alarmset.setOnClickListener(aSetLsnr);
				tastMem.tast_sld_notifset.setOnClickListener(nSetLsnr);
				tastMem.tast_sld_contactset.setOnClickListener(cSetLsnr);
				tastMem.tast_sld_favset.setOnClickListener(fSetLsnr);

			}
		};//listener

		//the arrow opens the custom dialog of the item
		  View.OnClickListener arrowListner = new View.OnClickListener() {
			  @Override
			  public void onClick(View v) {
				  // Stops any preview and restores resting ids before the item dialog opens for
				  // this position.
				  gwImagesDef[helpPosit]= assist_v;
				  gwAnimDef[helpPosit]=anm_assist_v;
				  gwAnimDef[0]=gwAnimDef_2[0];
				  if (lead_mplay.isPlaying())
				  	lead_mplay.stop();
				  tastMem.hld_ghst_ref.clearFocus();
				  leadPoint.showCustomDialog2(position);
			  }
  		 };
	  
	   // The picture, name, duration area and ring image share one listener, so a click on any of
	   // them plays or stops the row.
	   holder.hld_ghst_ref.setOnClickListener(listener);
	   holder.tast_nomeitm.setOnClickListener(listener);
	   holder.several_options.setOnClickListener(onClickLsnrOptions);
	   holder.containtxtdur.setOnClickListener(listener);
	   holder.text_durat.setOnClickListener(listener);
	   holder.text_head_durat.setOnClickListener(listener);
	   holder.tast_ring.setOnClickListener(listener);
	   holder.slidm_arrow.setOnClickListener(arrowListner);
		
	   return convertView;
	}//getView Method

	public PlayrRing getPlayerRing(){
		return lead_mplay;
	}

	/**
	 * Forwards the focus change to the hosting activity.
	 */
	public void onWindowFocusChanged(boolean hasFocus) {
		leadPoint.onWindowFocusChanged(hasFocus);
	}	
		
	    /**
	     * ACTION_DOWN restarts the last started frame animation and is consumed; every other
	     * action is passed on to the activity.
	     */
	    public boolean onTouchEvent(MotionEvent ev) {
	        switch (ev.getAction()) {
	        case MotionEvent.ACTION_DOWN:
	        	anmDrawb.start();
	            return true;
	        }
	        return leadPoint.onTouchEvent(ev);
	    }
	
}
