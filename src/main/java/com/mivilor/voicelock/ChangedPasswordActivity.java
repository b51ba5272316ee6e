/*
 * Lets the user set the typed key password: a save click reads both fields, refuses a blank or
 * differing pair with a short message, and otherwise stores the value through SharePrefs and
 * closes the screen.
 */
package com.mivilor.voicelock;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

public class ChangedPasswordActivity extends Activity implements View.OnClickListener {

	EditText et_password, et_confirm_password;
	Button btn_save;
	SharePrefs sharePrefs;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.changed_password);

		et_password = (EditText) findViewById(R.id.et_password);
		et_confirm_password = (EditText) findViewById(R.id.et_confirm_password);
		btn_save = (Button) findViewById(R.id.btn_save);
		btn_save.setOnClickListener(this);
		sharePrefs = new SharePrefs(this);
	}

	public void onClick(View v) {
		String password = et_password.getText().toString();
		String confirm = et_confirm_password.getText().toString();

		// Blank fields are caught before the match check, so two empty fields never count as a
		// match and never reach the store.
		if ("".equals(password) || "".equals(confirm)) {
			Toast.makeText(getApplicationContext(),
					"Enter the key password twice.", Toast.LENGTH_SHORT).show();
		} else if (!password.equals(confirm)) {
			Toast.makeText(getApplicationContext(),
					"Passwords do not match.", Toast.LENGTH_SHORT).show();
		} else {
			// This is the value the lock screen compares typed input against, and finish runs only
			// after it has been stored.
			sharePrefs.setPASSWORD1(password);
			Toast.makeText(getApplicationContext(),
					"Key password saved.", Toast.LENGTH_SHORT).show();
			finish();
		}
	}
}
