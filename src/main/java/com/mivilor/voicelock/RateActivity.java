/*
 * Asks the user to rate the app with three buttons. Rate and never both store the answered flag
 * through setLikeStatus, which makes MainActivity's back key go to ExitScreen from then on. Remind
 * only closes, so the prompt returns the next time. Back is disabled, so one of the buttons must
 * be used.
 */
package com.mivilor.voicelock;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class RateActivity extends Activity implements View.OnClickListener {

	private static final String AD_UNIT_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX"; 
	private InterstitialAd  interstitialAd;
	AdRequest adRequest1;
	
	
	Button rate_bt,remind_bt,nAsk_bt;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.rating_layout);
		rate_bt = (Button) findViewById(R.id.rate_app);
		remind_bt = (Button) findViewById(R.id.remind_bt);
		nAsk_bt = (Button) findViewById(R.id.never_bt);	
		rate_bt.setOnClickListener(this);
		remind_bt.setOnClickListener(this);
		nAsk_bt.setOnClickListener(this);


		AdView adView  =(AdView)  findViewById(R.id.adView1);
		AdView adView1 =(AdView) findViewById(R.id.adView2);
		AdRequest adRequest  =new AdRequest.Builder().build(); 
		adView.loadAd(adRequest);
		adView1.loadAd(adRequest);
	}

	public void onClick(View v) 
	{
		SharePrefs shrPrfs = new SharePrefs(this);

		switch(v.getId())
		{
		case R.id.rate_app:
			shrPrfs.setLikeStatus();

			Intent ratePageIntent = new Intent(Intent.ACTION_VIEW,Uri.parse("http://apps.samsung.com/mercury/topApps/getSellerList.as"));
			startActivity(ratePageIntent);

			finish();
			break;

		// Leaves the status at 0, so MainActivity shows this screen again on the next back press.
		case R.id.remind_bt:
			finish();
			break;

		case R.id.never_bt:
			shrPrfs.setLikeStatus();
			finish();
			break;
		}

	}


	@Override
	public void onBackPressed() {}

}
