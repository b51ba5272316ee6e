/*
 * Displays the help screen. Two TextViews are filled with fixed HTML-formatted help text, and two
 * banner ads are loaded below them.
 */
package com.mivilor.voicelock;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class Help extends Activity  {

	TextView helptext1;
	TextView helptext2;
	AdRequest adRequest1;
	private static final String AD_UNIT_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX"; 
	private InterstitialAd  interstitialAd;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_help);

		// These ids must exist in activity_help, or findViewById returns null and the setText
		// calls below fail.
		helptext1 = (TextView) findViewById(R.id.help_main);
		helptext2 = (TextView) findViewById(R.id.help_text);


		// Html.fromHtml turns the br, b, h1, h3 and li tags into styled text, so the markup is
		// rendered rather than shown as raw tags.
		helptext1.setText(Html.fromHtml(
				"Voicelock is an application which can help user to protect their mobile information and privacy,only your voice can unlock your mobile screen.<br/>"

						+"we also provide alternate password for the case when you are inconvenient to read the text.<br/>"
					));
		
		
		helptext2.setText(Html.fromHtml(
		
				 "<br/><h1>Main Setting Butttons:</h1><br/> "	
						+"<li><b><h3>Enable VoiceLock:</h3>&nbsp;"
						+"&nbsp;</b>At first Enable apps & set Voicelock & alternate "
						+"password & at the end exit the application from screen "
						+"&  use cool and funny application ."
						+"<br/><br/><li><b><h3>Set VoicePrint:</h3>&nbsp;"
						+"&nbsp;</b>It will set your voicelock password with internet "
						+"connection."
						+"<br/><br/><b><h3>Alternate password:</h3>&nbsp;"
						+"&nbsp;</b>This function will set alternate password for the case "
						+"when you are inconvenient to read the text."
						+"<br/><br/><br/><li><b><h3>Set Date color:</h3>&nbsp;"
						+"&nbsp;</b>It will set Date text color on Mobile Screen."
						+"<br/><br/><li><b><h3>Set Date Time:</h3>&nbsp;"
						+"&nbsp;</b>It will set Time text color on Mobile Screen."
						+"<br/><br/>"

						));

		//advertisment code start
		AdView adView  =(AdView)  findViewById(R.id.adView1);
		AdView adView1 =(AdView) findViewById(R.id.adView2);
		// One AdRequest is built and reused for both banner views.
		AdRequest adRequest  =new AdRequest.Builder().build(); 
		adView.loadAd(adRequest);
		adView1.loadAd(adRequest);

	
		
		
	}
	
	
}
