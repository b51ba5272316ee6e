/*
 * Shows an exit screen with four app tiles whose names and Base64-encoded icon images are read
 * from SharedPrefsExitScreen. onCreate builds the prefs helper, binds the views and reads the
 * stored data in initializePallets, decodes each icon into its ImageView, then plays one scale
 * animation on all four tiles. Tapping a tile opens that tile's stored URL. Exit clears the stored
 * icons and names before closing, while Cancel closes and returns to MainActivity.
 */
package com.mivilor.voicelock;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ExitScreen extends Activity implements View.OnClickListener,Animation.AnimationListener {

	Button exit,cancel;
	LinearLayout ll0,ll1,ll2,ll3;
	TextView tv0,tv1,tv2,tv3;
	ImageView iv0,iv1,iv2,iv3;
	/**
	 * The array is filled from iv0..iv3 while those fields are still null, so it starts with four
	 * null slots; initializePallets overwrites each slot, and the iv0..iv3 fields themselves stay
	 * null.
	 */
	ImageView [] iv={iv0,iv1,iv2,iv3};
	Animation ani;
	SharedPrefsExitScreen sharedPrefs;
	String encodedIcon0,encodedIcon1,encodedIcon2,encodedIcon3;
	/**
	 * Same pattern as iv: the array starts with four nulls and initializePallets stores the real
	 * strings in it, while the encodedIcon0..3 fields are never set.
	 */
	String [] encodedIcon = {encodedIcon0,encodedIcon1,encodedIcon2,encodedIcon3};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.exit_screen);
		// Must be created before initializePallets, which reads names and icons through it.
		sharedPrefs = new SharedPrefsExitScreen(getApplicationContext());
		initializePallets();
		addListners();
		
		// Runs after initializePallets so that both the iv and encodedIcon slots are filled; index
		// i pairs stored icon i with ImageView i.
		for(int i=0;i<4;i++)
		{
		showIconName(encodedIcon[i], i);
		}
		// One Animation instance is started on all four tiles so they scale together; the listener
		// callbacks below do nothing.
		ani = AnimationUtils.loadAnimation(this, R.anim.scale_da );
		ani.setAnimationListener(this);
		ll0.startAnimation(ani);
		ll1.startAnimation(ani);
		ll2.startAnimation(ani);
		ll3.startAnimation(ani);
	}
	
	private void showIconName(String encodedIcon,int position) {

		// Turns the stored Base64 text back into image bytes; inScaled false keeps the bitmap at
		// its stored pixel size instead of scaling it for screen density.
		byte[] b = Base64.decode(encodedIcon, Base64.DEFAULT);
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inScaled = false;
		Bitmap bitmap = BitmapFactory.decodeByteArray(b, 0, b.length,options);
		Drawable d = new BitmapDrawable(getResources(), bitmap);
		iv[position].setBackgroundDrawable(d);
	}

	private void initializePallets() {

		iv[0] = (ImageView) findViewById(R.id.iv0);
		iv[1] = (ImageView) findViewById(R.id.iv1);
		iv[2] = (ImageView) findViewById(R.id.iv2);
		iv[3] = (ImageView) findViewById(R.id.iv3);
		
		tv0 = (TextView) findViewById(R.id.app_name0);
		tv1 = (TextView) findViewById(R.id.app_name1);
		tv2 = (TextView) findViewById(R.id.app_name2);
		tv3 = (TextView) findViewById(R.id.app_name3);
		
		 ll0=(LinearLayout)findViewById(R.id.ll0); 
		 ll1=(LinearLayout)findViewById(R.id.ll1); 
		 ll2=(LinearLayout)findViewById(R.id.ll2); 
		 ll3=(LinearLayout)findViewById(R.id.ll3);
		 
		 exit=(Button)findViewById(R.id.exit_button);
		 cancel=(Button)findViewById(R.id.cancel_button);
		
		 encodedIcon[0] = sharedPrefs.getAppIconUrl0();
		 encodedIcon[1] = sharedPrefs.getAppIconUrl1();
		 encodedIcon[2] = sharedPrefs.getAppIconUrl2();
		 encodedIcon[3] = sharedPrefs.getAppIconUrl3();
		
		tv0.setText(sharedPrefs.getAppName0());
		tv1.setText(sharedPrefs.getAppName1());
		tv2.setText(sharedPrefs.getAppName2());
		tv3.setText(sharedPrefs.getAppName3());
	}

	private void addListners() 
	{
		exit.setOnClickListener(this);
		cancel.setOnClickListener(this);
		ll0.setOnClickListener(this);
		ll1.setOnClickListener(this);
		ll2.setOnClickListener(this);
		ll3.setOnClickListener(this);
	}
	
	
	public void onClick(View v) 
	{
		switch (v.getId()) 
		{
		// Each tile opens the URL stored for the same index with ACTION_VIEW, and the system picks
		// the app that handles it.
		case R.id.ll0:
		     
			Intent iApp0 = new Intent(Intent.ACTION_VIEW,Uri.parse(sharedPrefs.getAppUrl0()));
		    startActivity(iApp0);
			break;
			
		case R.id.ll1:
			Intent iApp1 = new Intent(Intent.ACTION_VIEW,Uri.parse(sharedPrefs.getAppUrl1()));
			startActivity(iApp1);
			break;

		case R.id.ll2: 
			Intent iApp2 = new Intent(Intent.ACTION_VIEW,Uri.parse(sharedPrefs.getAppUrl2()));
			startActivity(iApp2);
			break;

		case R.id.ll3:
			Intent iApp3 = new Intent(Intent.ACTION_VIEW,Uri.parse(sharedPrefs.getAppUrl3()));
			startActivity(iApp3);
			break;

		case R.id.exit_button:
			// Exit reuses onBackPressed, so the button and the back key both clear the stored
			// data.
			onBackPressed();
			break;

		// Cancel keeps the stored icons and names, closes this screen and starts a new
		// MainActivity.
		case R.id.cancel_button:
			finish();
			Intent iCancel = new Intent(getApplicationContext(), MainActivity.class);
			startActivity(iCancel);
			break;
		}
	}

	//on Back Press
	public void onBackPressed()
	{
		//clear the stored app icons and names
		sharedPrefs.setAppIconUrl0("");
		sharedPrefs.setAppIconUrl1("");
		sharedPrefs.setAppIconUrl2("");
		sharedPrefs.setAppIconUrl3("");
		
		sharedPrefs.setAppName0("");
		sharedPrefs.setAppName1("");
		sharedPrefs.setAppName2("");
		sharedPrefs.setAppName3("");
			
		// finish runs only after all eight values have been overwritten, so the next time this
		// screen opens, initializePallets reads the cleared values.
		finish();
	};
	
	
	@Override
	public void onAnimationEnd(Animation a) {
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
		
		
	}

	@Override
	public void onAnimationStart(Animation animation) {
		
		
	}

	
}
