/*
 * Wraps one private SharedPreferences file and gives typed getters and setters for the lock's
 * settings: toggle states, date color, voice password, numeric screen password, two key passwords
 * and three one-way prompt flags. Each setter opens a new editor and calls commit, which writes
 * before returning, so other SharePrefs instances on the same file see the value. Getters fall
 * back to false, an empty string or "0" when a key has never been written.
 */
package com.mivilor.voicelock;

import android.content.Context;
import android.content.SharedPreferences;

public class SharePrefs{

	private Context context;

	private SharedPreferences sharedPreferences;

	private SharedPreferences.Editor spEditor;

	/**
	 * Every instance uses this file name, so each SharePrefs created anywhere in the app reads and
	 * writes the same stored values.
	 */
	private final String DBNAME = "contactBackup";

	private static final String TOGGLE1VOICE = "toggle1voice";
	
	private static final String VOICE_PASSWORD = "voice password";
	
	private static final String TOGGLEHOME = "togglehome";
	
	private static String DATECOLOR = "datecolor";

	private static String TIMECOLOR = "timecolor";

	private static String SCREEN_NUMPASSWORD = "screennumpassword";
	
	private String isLikePressed="isLikePressed";

	private String isLikeFirstTimepassword = "islikefirsttimepassword";
	
	private String isLikeFirstOnOffToggle ="isLikeFirstOnOffToggle";
	
	
	private static String PASSWORD1="password1";
	
	private static String PASSWORD2="password2";

   String voicePassword;
	// Constructor
	public SharePrefs(Context context) {
		this.context = context;
		// MODE_PRIVATE limits the file to this app.
		sharedPreferences = this.context.getSharedPreferences(DBNAME,
				Context.MODE_PRIVATE);
	}

	// TOGGLE STATES
	
	  public boolean getToggle1voice() 
	{
		return sharedPreferences.getBoolean(TOGGLE1VOICE, false);
	}

	public void setToggle1voice(boolean toggle1voice) {

		this.spEditor = sharedPreferences.edit();
		spEditor.putBoolean(TOGGLE1VOICE, toggle1voice);
		spEditor.commit();
	}
	
	
	public boolean getTogglehome() {
		return sharedPreferences.getBoolean(TOGGLEHOME, false);
	}

	public void setTogglehome(boolean togglehome) {

		this.spEditor = sharedPreferences.edit();
		spEditor.putBoolean(TOGGLEHOME, togglehome);
		spEditor.commit();
	}

	// DATE COLOR
	public String getDATECOLOR() {
		// Colors are stored as strings, and this default is returned until setDATECOLOR writes a
		// value.
		return sharedPreferences.getString(DATECOLOR, "-16711897");
	}

	public void setDATECOLOR(String datecolor) {

		this.spEditor = sharedPreferences.edit();
		spEditor.putString(DATECOLOR, datecolor);
		spEditor.commit();
	}
	

	// VOICE PASSWORD
	public String getvoicePassword() {
		// An empty result means no voice password is set; MainActivity checks for this before
		// enabling the lock.
		return sharedPreferences.getString(VOICE_PASSWORD, "");
	}

	public void setvoicePassword(String voicePassword) {

		this.spEditor = sharedPreferences.edit();
		spEditor.putString(VOICE_PASSWORD, voicePassword);
		spEditor.commit();
	}


	// SCREEN NUMBER PASSWORD
	public String getScreenNumpassword() {
		return sharedPreferences.getString(SCREEN_NUMPASSWORD, "");
	}

	public void setScreenNumpassword(String screenNumpassword) {

		this.spEditor = sharedPreferences.edit();
		spEditor.putString(SCREEN_NUMPASSWORD, screenNumpassword);
		spEditor.commit();
	}
	
	
	// RATE PROMPT STATUS
		public int getLikeStatus() {

			// Stored as a string and parsed to an int, so this returns 0 until setLikeStatus runs
			// and 1 after it has run.
			String status = sharedPreferences.getString(isLikePressed, "0");
			return Integer.parseInt(status);
		}

		public void setLikeStatus() {

			// Writes "1" only; no method in this class sets the flag back to "0".
			spEditor = sharedPreferences.edit();
			spEditor.putString(isLikePressed, "1");
			spEditor.commit();

		}

		////SHOW INFORMATION DIALOG FOR THE FIRST TIME PASSWORD
		public int getLikeFirstPassword() {

			// Same string-to-int pattern as getLikeStatus, applied to the first-password
			// information flag.
			String status = sharedPreferences.getString(isLikeFirstTimepassword, "0");
			return Integer.parseInt(status);
		}

		public void setLikeFirstPassword() {

			spEditor = sharedPreferences.edit();
			spEditor.putString(isLikeFirstTimepassword, "1");
			spEditor.commit();
		}

		//// SHOW INFORMATION FOR FIRST TIME TOGGLE ON OFF
		public int getisLikeFirstOnOffToggle() {

			String status = sharedPreferences.getString(isLikeFirstOnOffToggle, "0");
			return Integer.parseInt(status);
		}

		public void setisLikeFirstOnOffToggle() {

			spEditor = sharedPreferences.edit();
			spEditor.putString(isLikeFirstOnOffToggle, "1");
			spEditor.commit();
		}

		
		
		// PASSWORD FOR SCREEN LOCK
	public String getPASSWORD1() {
			// Empty when unset; MainActivity needs at least one of PASSWORD1 and PASSWORD2 to be
			// non-empty before it enables the lock.
			return sharedPreferences.getString(PASSWORD1, "");
		}
	/**
	 * @param password1 the first screen lock password to set
	 */
	public void setPASSWORD1(String password1) {

		this.spEditor = sharedPreferences.edit();
		spEditor.putString(PASSWORD1, password1);
		spEditor.commit();
	}
	
		// PASSWORD FOR SCREEN LOCK
		public String getPASSWORD2() {
				return sharedPreferences.getString(PASSWORD2, "");
			}
		/**
		 * @param password2 the second screen lock password to set
		 */
		public void setPASSWORD2(String password2) {

			this.spEditor = sharedPreferences.edit();
			spEditor.putString(PASSWORD2, password2);
			spEditor.commit();
		}

		
	
}
