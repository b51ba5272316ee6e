/*
 * Keeps four exit-screen app slots, each with an icon as Base64 PNG text, a name and a link, in
 * one private SharedPreferences file. Every accessor builds its key from a prefix and a slot
 * digit, so slot 2's name is "appname2", and then goes through the private get and set helpers.
 * Icons and names can be read and written here. Links can only be read, so other code must write
 * them into the same file under "appurl0" to "appurl3".
 */
package com.mivilor.voicelock;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPrefsExitScreen {

	private Context context;

	private SharedPreferences sharedPreferences;

	private SharedPreferences.Editor spEditor;

	/**
	 * Other code opens this same file by name, so changing the name would separate it from that
	 * data.
	 */
	private final String DBNAME = "exitScreenApps";

	private static final String APP_ICON_URL = "appiconurl";

	private static final String APP_NAME = "appname";

	private static final String APP_URL = "appurl";

	// Constructor
	public SharedPrefsExitScreen(Context context) {
		this.context = context;
		sharedPreferences = this.context.getSharedPreferences(DBNAME,
				Context.MODE_PRIVATE);
	}

	// APP ICONS (Base64 PNG text)
	public String getAppIconUrl0() { return get(APP_ICON_URL + 0); }
	public String getAppIconUrl1() { return get(APP_ICON_URL + 1); }
	public String getAppIconUrl2() { return get(APP_ICON_URL + 2); }
	public String getAppIconUrl3() { return get(APP_ICON_URL + 3); }

	public void setAppIconUrl0(String appIconUrl) { set(APP_ICON_URL + 0, appIconUrl); }
	public void setAppIconUrl1(String appIconUrl) { set(APP_ICON_URL + 1, appIconUrl); }
	public void setAppIconUrl2(String appIconUrl) { set(APP_ICON_URL + 2, appIconUrl); }
	public void setAppIconUrl3(String appIconUrl) { set(APP_ICON_URL + 3, appIconUrl); }

	// APP NAMES
	public String getAppName0() { return get(APP_NAME + 0); }
	public String getAppName1() { return get(APP_NAME + 1); }
	public String getAppName2() { return get(APP_NAME + 2); }
	public String getAppName3() { return get(APP_NAME + 3); }

	public void setAppName0(String appName) { set(APP_NAME + 0, appName); }
	public void setAppName1(String appName) { set(APP_NAME + 1, appName); }
	public void setAppName2(String appName) { set(APP_NAME + 2, appName); }
	public void setAppName3(String appName) { set(APP_NAME + 3, appName); }

	// APP URLS
	public String getAppUrl0() { return get(APP_URL + 0); }
	public String getAppUrl1() { return get(APP_URL + 1); }
	public String getAppUrl2() { return get(APP_URL + 2); }
	public String getAppUrl3() { return get(APP_URL + 3); }

	/**
	 * A missing key reads as "", so an unset slot gives an empty string, never null.
	 */
	private String get(String key) {
		return sharedPreferences.getString(key, "");
	}

	private void set(String key, String value) {

		// A fresh editor is taken for every write, and commit saves synchronously, so a get that
		// follows sees the new value at once.
		this.spEditor = sharedPreferences.edit();
		spEditor.putString(key, value);
		spEditor.commit();
	}
}
