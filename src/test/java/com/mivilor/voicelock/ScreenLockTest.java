package com.mivilor.voicelock;

import static com.mivilor.voicelock.MainScreenTest.click;
import static com.mivilor.voicelock.MainScreenTest.launch;
import static com.mivilor.voicelock.PasswordScreensTest.speak;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ScreenLockTest {

	Application app = RuntimeEnvironment.getApplication();

	@Before
	public void setPasswords() {
		SharePrefs prefs = new SharePrefs(app);
		prefs.setvoicePassword("Open Sesame");
		prefs.setPASSWORD1("1234");
	}

	//the activity that the screen coming on opens, or null
	Intent screenOn() {
		app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
		shadowOf(Looper.getMainLooper()).idle();
		return shadowOf(app).getNextStartedActivity();
	}

	@Test
	public void screenOnLocksWhileTheServiceRunsAndNoCallIsOn() throws Exception {
		click(launch(), R.id.btn_Voicelock_on_off);
		Intent start = shadowOf(app).getNextStartedService();
		ServiceController<UpdateService> service = Robolectric.buildService(UpdateService.class, start).create().startCommand(0, 1);

		assertEquals(VoiceScreenLockOn.class.getName(), screenOn().getComponent().getClassName());

		TelephonyManager phone = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
		shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_OFFHOOK);
		assertNull(screenOn());

		shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_IDLE);
		service.destroy();
		assertNull(screenOn());
	}

	VoiceScreenLockOn lockScreen() {
		return Robolectric.buildActivity(VoiceScreenLockOn.class).setup().get();
	}

	@Test
	public void savedVoiceInAnotherCaseUnlocksAnotherPhraseDoesNot() {
		VoiceScreenLockOn lock = lockScreen();
		speak(lock, Activity.RESULT_OK, "open sesame please");
		assertFalse(lock.isFinishing());
		assertEquals("Wrong password.", ShadowToast.getTextOfLatestToast());
		speak(lock, Activity.RESULT_OK, "OPEN SESAME");
		assertTrue(lock.isFinishing());
	}

	@Test
	public void savedKeyUnlocksAWrongKeyAndBackDoNot() {
		VoiceScreenLockOn lock = lockScreen();
		EditText key = (EditText) lock.findViewById(R.id.et_key);
		key.setText("4321");
		click(lock, R.id.btn_unlock);
		lock.onBackPressed();
		assertFalse(lock.isFinishing());
		key.setText("1234");
		click(lock, R.id.btn_unlock);
		assertTrue(lock.isFinishing());
	}
}
