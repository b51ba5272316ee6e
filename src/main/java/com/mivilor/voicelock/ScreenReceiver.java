/*
 * Reacts to screen broadcasts. Screen off sets the shared static screenOff flag; screen on clears
 * it and, when the phone is in the idle call state, opens VoiceScreenLockOn. For each broadcast it
 * then starts UpdateService with the current flag in the screen_state extra.
 */
package com.mivilor.voicelock;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;

public class ScreenReceiver extends BroadcastReceiver {

	public static boolean screenOff=false;
	 Context context;
	 TelephonyManager tm;
	    @Override
	    public void onReceive(Context context, Intent intent) {

	    	this.context = context;
	        //get telephone manager object that lets us read call state changes
	        tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

	    	
	    	
	    	if (intent.getAction().equals(Intent.ACTION_SCREEN_OFF)) {
	            screenOff=true;
	            
	            System.out.println("broadcastscreenofftrue");
	        } 
	        else if (intent.getAction().equals(Intent.ACTION_SCREEN_ON)) {
	           
	        	screenOff=false;
	            
	            
	            // CALL_STATE_IDLE means no call is ringing or in progress, so the lock screen is
	            // opened only then.
	            if (tm.getCallState() == TelephonyManager.CALL_STATE_IDLE) {
	           
	               Intent i = new Intent(context, VoiceScreenLockOn.class);
	        	   // Needed because a receiver context is not an activity, and starting an
	        	   // activity from it requires a new task.
	        	   i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	        	   context.startActivity(i);
	        	   intent.getIntExtra("level", 0);

	            }
	        }
	        System.out.println("broadcastscreenofffalse");
	        Intent i = new Intent(context, UpdateService.class);
	        i.putExtra("screen_state", screenOff);
	        context.startService(i);
	    }
}
