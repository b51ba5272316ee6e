/*
 * Robolectric tests for setting the voice and key passwords, switching the lock with the main
 * screen's toggle, opening the lock on screen-on and unlocking it. The speak helper plays the
 * recognizer's part: it clicks the speak button, takes the request the activity started and feeds
 * back a chosen result code and phrase list. Screens are reached through AppScreensTest's helpers,
 * and stored values are read through SharePrefs on the same test application.
 */
package com.mivilor.voicelock;

import static com.mivilor.voicelock.AppScreensTest.click;
import static com.mivilor.voicelock.AppScreensTest.launch;
import static com.mivilor.voicelock.AppScreensTest.opened;
import static com.mivilor.voicelock.AppScreensTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.ArrayList;
import java.util.Arrays;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.speech.RecognizerIntent;
import android.telephony.TelephonyManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ToggleButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

//the voice and key passwords, the lock's on/off and the lock screen
@RunWith(RobolectricTestRunner.class)
public class VoiceLockTest {

	Application app = RuntimeEnvironment.getApplication();
	SharePrefs prefs = new SharePrefs(app);

	//asks the recognizer from the activity's speak button and answers it, as the platform does
	static void speak(Activity activity, int resultCode, String... phrases) {
		click(activity, R.id.btn_speak);
		// The request is taken from that activity's own started-for-result list, so the activity
		// passed in must be the one whose button was clicked.
		Intent asked = shadowOf(activity).getNextStartedActivityForResult().intent;
		assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, asked.getAction());
		Intent heard = new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, new ArrayList<>(Arrays.asList(phrases)));
		// This calls the activity's onActivityResult with the phrases under EXTRA_RESULTS, where
		// the recognizer puts them.
		shadowOf(activity).receiveResult(asked, resultCode, heard);
	}

	@Test
	public void recognizedPhraseIsSavedCancelledOrEmptyIsNot() throws Exception {
		click(launch(), R.id.btn_reset_voiceprint);
		VoiceLockSet voice = opened(VoiceLockSet.class);
		// A cancelled result is ignored even though it carries a phrase, and an OK result with no
		// phrases is ignored too, so the voice password stays empty.
		speak(voice, Activity.RESULT_CANCELED, "open sesame");
		speak(voice, Activity.RESULT_OK);
		assertEquals("", prefs.getvoicePassword());
		assertTrue(text(voice, R.id.tv_voice_password).contains("not saved"));

		speak(voice, Activity.RESULT_OK, "open sesame", "open sesamy");
		// When two phrases come back, only the first is stored.
		assertEquals("open sesame", prefs.getvoicePassword());
		assertTrue(text(voice, R.id.tv_voice_password).contains("open sesame"));
	}

	//types the key and its confirmation on the key password screen and saves
	ChangedPasswordActivity typeKey(String key, String confirm) throws Exception {
		click(launch(), R.id.btn_alternative_passwd);
		ChangedPasswordActivity screen = opened(ChangedPasswordActivity.class);
		((EditText) screen.findViewById(R.id.et_password)).setText(key);
		((EditText) screen.findViewById(R.id.et_confirm_password)).setText(confirm);
		click(screen, R.id.btn_save);
		return screen;
	}

	@Test
	public void matchingKeyIsSavedEmptyOrMismatchedIsRefused() throws Exception {
		// The mismatch message is checked after the second try because that toast is the latest
		// one shown.
		assertFalse(typeKey("4321", "").isFinishing());
		assertFalse(typeKey("4321", "4312").isFinishing());
		assertEquals("Passwords do not match.", ShadowToast.getTextOfLatestToast());
		assertEquals("", prefs.getPASSWORD1());

		assertTrue(typeKey("4321", "4321").isFinishing());
		assertEquals("4321", prefs.getPASSWORD1());
		assertEquals("Key password saved.", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void voiceLockTurnsOnAndOff() throws Exception {
		prefs.setvoicePassword("open sesame");
		prefs.setPASSWORD1("1234");
		Activity main = launch();

		click(main, R.id.btn_Voicelock_on_off);
		// With both passwords set, turning the lock on starts UpdateService and saves true, and
		// turning it off stops the service and saves false.
		assertEquals(UpdateService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
		assertTrue(prefs.getToggle1voice());
		assertEquals("Voice lock activated.", ShadowToast.getTextOfLatestToast());

		click(main, R.id.btn_Voicelock_on_off);
		assertEquals(UpdateService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
		assertFalse(prefs.getToggle1voice());
		assertEquals("Voice lock deactivated.", ShadowToast.getTextOfLatestToast());
	}

	//turning the lock on is refused with an alert that leaves it off, whose Ok leads to the missing password
	void assertRefusedWith(String message, Class<? extends Activity> setter) throws Exception {
		Activity main = launch();
		click(main, R.id.btn_Voicelock_on_off);
		assertFalse(((ToggleButton) main.findViewById(R.id.btn_Voicelock_on_off)).isChecked());
		assertFalse(prefs.getToggle1voice());
		assertNull(shadowOf(app).getNextStartedService());
		AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(message, shadowOf(alert).getMessage().toString());
		alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Idling the main looper runs the work the dialog button posted, so the password screen
		// has been started before opened checks it.
		shadowOf(Looper.getMainLooper()).idle();
		opened(setter);
	}

	@Test
	public void voiceLockWantsAVoicePasswordThenAKey() throws Exception {
		prefs.setPASSWORD1("1234");
		// The voice password is checked first: with only a key saved the alert asks for a voice
		// password, and with only a voice password it asks for a key.
		assertRefusedWith("Set voice password", VoiceLockSet.class);
		prefs.setPASSWORD1("");
		prefs.setvoicePassword("open sesame");
		assertRefusedWith("Set key password", ChangedPasswordActivity.class);
	}

	//the activity that the screen coming on opens, or null
	Intent screenOn() {
		// Only a created UpdateService has a receiver for this broadcast, so without one the
		// result is null.
		app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
		shadowOf(Looper.getMainLooper()).idle();
		return shadowOf(app).getNextStartedActivity();
	}

	@Test
	public void screenOnLocksWhileTheServiceRunsAndNoCallIsOn() throws Exception {
		prefs.setvoicePassword("open sesame");
		prefs.setPASSWORD1("1234");
		click(launch(), R.id.btn_Voicelock_on_off);
		Intent start = shadowOf(app).getNextStartedService();
		// The click only records that a start was requested, so the service is built and created
		// here, which registers its screen receiver.
		ServiceController<UpdateService> service = Robolectric.buildService(UpdateService.class, start).create().startCommand(0, 1);
		assertEquals(VoiceScreenLockOn.class.getName(), screenOn().getComponent().getClassName());

		TelephonyManager phone = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
		shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_OFFHOOK);
		// While a call is off-hook, the screen coming on opens no lock.
		assertNull(screenOn());

		shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_IDLE);
		service.destroy();
		// Once the service is destroyed its receiver is gone, so no lock opens.
		assertNull(screenOn());
	}

	@Test
	public void lockShowsTheDateAndSavedVoiceInAnotherCaseOrSavedKeyUnlocks() {
		prefs.setvoicePassword("Open Sesame");
		prefs.setPASSWORD1("1234");
		VoiceScreenLockOn lock = Robolectric.buildActivity(VoiceScreenLockOn.class).setup().get();
		TextView date = (TextView) lock.findViewById(R.id.tv_date_time);
		// Expects numbers split by slashes, a four-digit year and a bracketed time with colons,
		// shown in the stored date colour.
		assertTrue(date.getText().toString().matches("\\d+/\\d+/\\d{4} \\[\\d+:\\d+:\\d+\\]"));
		assertEquals(Integer.parseInt(prefs.getDATECOLOR()), date.getCurrentTextColor());
		speak(lock, Activity.RESULT_OK, "open sesame please");
		// Speech that only contains the phrase is refused, while the same words in capitals
		// unlock.
		assertEquals("Wrong password.", ShadowToast.getTextOfLatestToast());
		speak(lock, Activity.RESULT_OK, "OPEN SESAME");
		assertTrue(lock.isFinishing());

		lock = Robolectric.buildActivity(VoiceScreenLockOn.class).setup().get();
		EditText key = (EditText) lock.findViewById(R.id.et_key);
		key.setText("4321");
		click(lock, R.id.btn_unlock);
		lock.onBackPressed();
		// A wrong key and the back key both leave the lock open, and only the exact key finishes
		// it.
		assertFalse(lock.isFinishing());
		key.setText("1234");
		click(lock, R.id.btn_unlock);
		assertTrue(lock.isFinishing());
	}
}
