/*
 * Runs in the background only to listen for the screen turning on or off, passing those broadcasts
 * to a ScreenReceiver from onCreate until onDestroy.
 */
package com.mivilor.voicelock;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

public class UpdateService extends Service {

	BroadcastReceiver screenReceiver;

	@Override
	public void onCreate() {
		super.onCreate();
		//screen on/off broadcasts reach only receivers registered at run time
		IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_ON);
		filter.addAction(Intent.ACTION_SCREEN_OFF);
		screenReceiver = new ScreenReceiver();
		registerReceiver(screenReceiver, filter);
	}

	@Override
	public void onDestroy() {
		// From here on the receiver gets no further screen broadcasts.
		unregisterReceiver(screenReceiver);
		super.onDestroy();
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
