package com.mivilor.voicelock;

import static com.mivilor.voicelock.MainScreenTest.click;
import static com.mivilor.voicelock.MainScreenTest.launch;
import static com.mivilor.voicelock.MainScreenTest.opened;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.ArrayList;
import java.util.Arrays;

import android.app.Activity;
import android.content.Intent;
import android.speech.RecognizerIntent;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PasswordScreensTest {

	SharePrefs prefs = new SharePrefs(RuntimeEnvironment.getApplication());

	//asks the recognizer from the activity's speak button and answers it, as the platform does
	static void speak(Activity activity, int resultCode, String... phrases) {
		click(activity, R.id.btn_speak);
		Intent asked = shadowOf(activity).getNextStartedActivityForResult().intent;
		assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, asked.getAction());
		Intent heard = new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, new ArrayList<>(Arrays.asList(phrases)));
		shadowOf(activity).receiveResult(asked, resultCode, heard);
	}

	VoiceLockSet voiceScreen() throws Exception {
		click(launch(), R.id.btn_reset_voiceprint);
		return opened(VoiceLockSet.class);
	}

	@Test
	public void recognizedPhraseIsSavedAndShown() throws Exception {
		VoiceLockSet voice = voiceScreen();
		speak(voice, Activity.RESULT_OK, "open sesame", "open sesamy");
		assertEquals("open sesame", prefs.getvoicePassword());
		assertTrue(((TextView) voice.findViewById(R.id.tv_voice_password)).getText().toString().contains("open sesame"));
	}

	@Test
	public void cancelledOrEmptyRecognitionSavesNothing() throws Exception {
		VoiceLockSet voice = voiceScreen();
		speak(voice, Activity.RESULT_CANCELED, "open sesame");
		speak(voice, Activity.RESULT_OK);
		assertEquals("", prefs.getvoicePassword());
		assertTrue(((TextView) voice.findViewById(R.id.tv_voice_password)).getText().toString().contains("not saved"));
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
	public void matchingKeyIsSaved() throws Exception {
		ChangedPasswordActivity screen = typeKey("4321", "4321");
		assertEquals("4321", prefs.getPASSWORD1());
		assertEquals("Key password saved.", ShadowToast.getTextOfLatestToast());
		assertTrue(screen.isFinishing());
	}

	@Test
	public void emptyOrMismatchedKeyIsRefused() throws Exception {
		assertFalse(typeKey("4321", "").isFinishing());
		assertFalse(typeKey("4321", "4312").isFinishing());
		assertEquals("Passwords do not match.", ShadowToast.getTextOfLatestToast());
		assertEquals("", prefs.getPASSWORD1());
	}
}
