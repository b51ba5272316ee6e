/*
 * Records the spoken voice password: a click sends the platform speech recognizer a free-form
 * request, and onActivityResult keeps the first phrase heard and stores it through SharePrefs. The
 * two static helpers are shared with the lock screen, so setting a phrase and checking it use the
 * same request and the same choice of phrase.
 */
package com.mivilor.voicelock;

import java.util.ArrayList;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public class VoiceLockSet extends Activity implements View.OnClickListener {

	static final int VOICE_REQUEST = 1;
	Button btn_speak;
	TextView tv_voice_password;
	SharePrefs sharePrefs;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.voice_lock_set);

		btn_speak = (Button) findViewById(R.id.btn_speak);
		btn_speak.setOnClickListener(this);
		tv_voice_password = (TextView) findViewById(R.id.tv_voice_password);
		sharePrefs = new SharePrefs(this);
	}

	public void onClick(View v) {
		askForVoice(this);
	}

	//ask the platform's speech recognizer for a phrase
	static void askForVoice(Activity activity) {
		Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
		intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
		activity.startActivityForResult(intent, VOICE_REQUEST);
	}

	//the first phrase recognized, or "" when the recognizer was cancelled or heard none
	static String firstPhrase(int resultCode, Intent data) {
		if (resultCode != RESULT_OK || data == null) {
			return "";
		}
		ArrayList<String> phrases = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
		// Only the best match is used. For the results "open sesame" and "open sesamy", the
		// returned phrase is "open sesame".
		return phrases == null || phrases.isEmpty() ? "" : phrases.get(0);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		String phrase = firstPhrase(resultCode, data);
		// An empty phrase leaves the saved voice password as it was, so a cancelled or silent
		// attempt cannot erase it.
		if ("".equals(phrase)) {
			tv_voice_password.setText("No phrase recognized, voice password not saved.");
		} else {
			sharePrefs.setvoicePassword(phrase);
			tv_voice_password.setText("Voice password: " + phrase);
		}
	}
}
