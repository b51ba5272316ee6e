/*
 * Runs the main settings screen for the voice lock. onCreate wires five buttons to one click
 * handler, restores the on/off toggle from SharePrefs, loads two banner ads, and loads an
 * interstitial that is shown once it loads. Turning the toggle on starts UpdateService only when a
 * voice password and at least one key password are stored; otherwise it reverts the toggle and
 * opens a dialog that leads to the missing setup. Back opens RateActivity until the rating prompt
 * has been answered, and ExitScreen after that.
 */
package com.mivilor.voicelock;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class MainActivity extends Activity implements View.OnClickListener {
	Button btn_reset_voiceprint, btn_alternative_passwd,btn_Rate_us,btn_help;
    ToggleButton btn_Voicelock_on_off, btn_home;
	AdRequest adRequest1;
	SharePrefs sharePrefs;
	private static final String AD_UNIT_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX"; 
	private InterstitialAd  interstitialAd;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		
	
		btn_reset_voiceprint = (Button) findViewById(R.id.btn_reset_voiceprint);
		btn_reset_voiceprint.setOnClickListener(this);
		btn_alternative_passwd = (Button) findViewById(R.id.btn_alternative_passwd);
		btn_alternative_passwd.setOnClickListener(this);
		btn_Voicelock_on_off = (ToggleButton) findViewById(R.id.btn_Voicelock_on_off);
		btn_Voicelock_on_off.setOnClickListener(this);
		btn_Rate_us = (Button) findViewById(R.id.btn_Rate_us);
		btn_Rate_us.setOnClickListener(this);
		btn_help = (Button) findViewById(R.id.btn_help);
		btn_help.setOnClickListener(this);
		
		// Created after the views are bound, because toggle1VoiceMethod sets the toggle's checked
		// state from the saved flag; this only updates the UI and neither starts nor stops the
		// service.
		sharePrefs = new SharePrefs(MainActivity.this);
		boolean voice = sharePrefs.getToggle1voice();
		toggle1VoiceMethod(voice);
		
		//advertisment code start
		AdView adView  =(AdView)  findViewById(R.id.adView1);
		AdView adView1 =(AdView) findViewById(R.id.adView2);
		AdRequest adRequest  =new AdRequest.Builder().build(); 
		adView.loadAd(adRequest);
		adView1.loadAd(adRequest);
		
		// The interstitial starts loading here, and addAdListner then attaches the listener that
		// shows it once loaded.
		interstitialAd= new InterstitialAd(this);
		interstitialAd.setAdUnitId(AD_UNIT_ID);
		 adRequest1  =new AdRequest.Builder().build(); 
		 interstitialAd.loadAd(adRequest1);
		 
		addAdListner();
		
		
	}

	public void onClick(View v) {
		switch (v.getId()) {
		// The branches are checked in order. Example: toggle checked, voice password stored,
		// PASSWORD1 empty and PASSWORD2 stored matches the first branch, so the service starts.
		// With no voice password the second branch wins even if both key passwords are also
		// missing, so the user is sent to voice setup first. Each failing branch unchecks the
		// toggle and saves false so the stored state matches the UI.
		case R.id.btn_Voicelock_on_off:
			// A second SharePrefs over the same preference file; it reads the same values as
			// sharePrefs.
			SharePrefs shrPrfs = new SharePrefs(this);
			if (btn_Voicelock_on_off.isChecked() && !"".equals(sharePrefs.getvoicePassword()) && (!"".equals(sharePrefs.getPASSWORD1()) || !"".equals(sharePrefs.getPASSWORD2())) ) {
				setVoiceDetectEnabled(true);
				sharePrefs.setToggle1voice(true);
				Toast.makeText(getApplicationContext(),
						"Voice lock activated.", Toast.LENGTH_SHORT).show();
		    	} 
			else if (btn_Voicelock_on_off.isChecked() && "".equals(shrPrfs.getvoicePassword())) {
				btn_Voicelock_on_off.setChecked(false);
				sharePrefs.setToggle1voice(false);
				setVoiceDetectEnabled(false);
				showMessage("Alert", "Set voice password");
			}else if(btn_Voicelock_on_off.isChecked() && "".equals(shrPrfs.getPASSWORD1()) && "".equals(shrPrfs.getPASSWORD2())) {
			
				btn_Voicelock_on_off.setChecked(false);
				sharePrefs.setToggle1voice(false);
				setVoiceDetectEnabled(false);
				showMessage1("Alert", "Set key password");
			}
			else if (!btn_Voicelock_on_off.isChecked()) {

				setVoiceDetectEnabled(false);
				sharePrefs.setToggle1voice(false);
				Toast.makeText(getApplicationContext(),
						"Voice lock deactivated.",Toast.LENGTH_SHORT).show();

			}
			break;

		case R.id.btn_reset_voiceprint:
			Intent i = new Intent(getApplicationContext(), VoiceLockSet.class);
			startActivity(i);
			break;

		case R.id.btn_alternative_passwd:
			Intent i1 = new Intent(getApplicationContext(), ChangedPasswordActivity.class);
			startActivity(i1);
			break;

		case R.id.btn_Rate_us:
			Intent i4 = new Intent(Intent.ACTION_VIEW,Uri.parse("https://play.google.com/store/apps"));
			startActivity(i4);
			break;	
			
		case R.id.btn_help:
			Intent i3 = new Intent(getApplicationContext(), Help.class);
			startActivity(i3);
			break;
		}

	}


	/**
	 * Only sets the toggle's checked state to match value; the println calls are debug output.
	 */
	void toggle1VoiceMethod(boolean value) {
	

		if (value == true) {

			btn_Voicelock_on_off.setChecked(true);
			System.out.println("true value");
		} else {
			System.out.println("false value");
			btn_Voicelock_on_off.setChecked(false);
		}
	}

	/**
	 * Starts or stops UpdateService through an explicit intent; stopService on a service that is
	 * not running has no effect.
	 */
	private void setVoiceDetectEnabled(boolean enable) {
		Intent intent = new Intent(this, UpdateService.class);

		if (enable) {
			System.out.println("service true");
			startService(intent);

		} else {

			System.out.println("service false");
			stopService(intent);
		}
	}

	@Override
	public void onBackPressed()
	{
		SharePrefs shrPrfs = new SharePrefs(this);
		// getLikeStatus stays 0 until RateActivity stores 1 through setLikeStatus, so the rating
		// prompt replaces this screen on every back press until the user rates or picks never.
		if(shrPrfs.getLikeStatus()==0)
		{	
		   finish();
		   Intent rateAskIntent = new Intent(getApplicationContext(),RateActivity.class);
		   startActivity(rateAskIntent);
		}else 
		{
		 // Once the prompt has been answered, back goes to ExitScreen instead.
		 Intent i = new Intent(getApplicationContext(), ExitScreen.class);
		 startActivity(i);
		 finish();
        }
	};
	
	
	 /**
	  * Builds an alert whose OK button opens VoiceLockSet, used when the voice password is
	  * missing; showMessage1 below is the same except that it opens ChangedPasswordActivity for
	  * the key password.
	  */
	 private void showMessage(String title, String message)
	    {
	        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(this);
	        AlertDialog alertDialog = alertBuilder.create();
	        alertDialog.setTitle(title);
	        alertDialog.setMessage(message);
	        alertDialog.setButton("Ok", new DialogInterface.OnClickListener() {
	         public void onClick(DialogInterface arg0, int arg1) {
	        	 Intent i = new Intent(getApplicationContext(), VoiceLockSet.class);
	 			 startActivity(i);
	         }
	        });
	        alertDialog.show();
	        
	    }
	 
		 private void showMessage1(String title, String message)
		    {
		        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(this);
		        AlertDialog alertDialog = alertBuilder.create();
		        alertDialog.setTitle(title);
		        alertDialog.setMessage(message);
		        alertDialog.setButton("Ok", new DialogInterface.OnClickListener() {
		         public void onClick(DialogInterface arg0, int arg1) {
		        	 Intent i = new Intent(getApplicationContext(), ChangedPasswordActivity.class);
		 			 startActivity(i);
		         }
		        });
		        alertDialog.show();
		        
		    }
		 
		 
		 
		 /**
		  * Shows the interstitial as soon as it finishes loading; a failed load is ignored, so no
		  * ad appears.
		  */
		 private void addAdListner() {

				interstitialAd.setAdListener(new AdListener() {
					@Override
					public void onAdLoaded() {
						
						if(interstitialAd.isLoaded())
							interstitialAd.show();
					}
					@Override
					public void onAdFailedToLoad(int errorCode) {}
				});
			}

}
