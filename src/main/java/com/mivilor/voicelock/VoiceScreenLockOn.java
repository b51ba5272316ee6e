/*
 * Lock screen that closes only when the saved voice phrase is spoken or the saved key password is
 * typed. Both paths end in unlock, which finishes the screen on a match and otherwise shows a
 * message. Speech goes out through VoiceLockSet's recognizer helpers and comes back in
 * onActivityResult.
 */
package com.mivilor.voicelock;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

public class VoiceScreenLockOn extends Activity implements View.OnClickListener {

	TextView tv_date_time;
	Button btn_speak, btn_unlock;
	EditText et_key;
	SharePrefs sharePrefs;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.voice_screen_lock_on);

		sharePrefs = new SharePrefs(this);
		tv_date_time = (TextView) findViewById(R.id.tv_date_time);
		tv_date_time.setText(new DateAndTime().dateTime);
		// The stored date colour must parse as a decimal integer colour value.
		tv_date_time.setTextColor(Integer.parseInt(sharePrefs.getDATECOLOR()));

		btn_speak = (Button) findViewById(R.id.btn_speak);
		btn_speak.setOnClickListener(this);
		btn_unlock = (Button) findViewById(R.id.btn_unlock);
		btn_unlock.setOnClickListener(this);
		et_key = (EditText) findViewById(R.id.et_key);
	}

	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_speak:
			VoiceLockSet.askForVoice(this);
			break;

		case R.id.btn_unlock:
			unlock(et_key.getText().toString().equals(sharePrefs.getPASSWORD1()));
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Speech ignores case, so "OPEN SESAME" matches a saved "Open Sesame", while the typed key
		// must match exactly.
		unlock(VoiceLockSet.firstPhrase(resultCode, data).equalsIgnoreCase(sharePrefs.getvoicePassword()));
	}

	private void unlock(boolean passwordRight) {
		if (passwordRight) {
			finish();
		} else {
			Toast.makeText(getApplicationContext(),
					"Wrong password.", Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Back does nothing, so the lock cannot be dismissed without a password.
	 */
	@Override
	public void onBackPressed() {}
}
