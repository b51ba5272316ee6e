/*
 * Robolectric tests that drive the app from its launcher activity through the help, rating and
 * exit screens, checking what each button opens and stores. Static helpers launch the start
 * screen, build whichever activity the last click started and read views, and VoiceLockTest reuses
 * them. Stored values are read through SharePrefs and SharedPrefsExitScreen on the test
 * application, so what one step writes is what the next screen shows.
 */
package com.mivilor.voicelock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.io.ByteArrayOutputStream;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.Base64;
import android.widget.TextView;
import android.widget.ToggleButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

//the main, help, rate and exit screens, each reached from the app's start
@RunWith(RobolectricTestRunner.class)
public class AppScreensTest {

	Application app = RuntimeEnvironment.getApplication();
	SharePrefs prefs = new SharePrefs(app);

	//the app's start: the manifest's launcher activity
	static Activity launch() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		// The launcher class is taken from the package's launch intent, so the tests start at
		// whatever activity the manifest marks as the start.
		Intent start = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Class<?> launcher = Class.forName(start.getComponent().getClassName());
		return Robolectric.buildActivity(launcher.asSubclass(Activity.class), start).setup().get();
	}

	//the activity that the last step opened, shown
	static <T extends Activity> T opened(Class<T> screen) {
		// Each call consumes the oldest started intent, so steps are checked in order and the
		// check fails when a different screen came next.
		Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(screen.getName(), next.getComponent().getClassName());
		return Robolectric.buildActivity(screen, next).setup().get();
	}

	static void click(Activity activity, int id) {
		activity.findViewById(id).performClick();
	}

	static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	@Test
	public void startShowsTheSavedToggleState() throws Exception {
		// With no saved toggle the lock shows as off. After true is saved, a fresh launch shows it
		// as on.
		assertFalse(((ToggleButton) launch().findViewById(R.id.btn_Voicelock_on_off)).isChecked());
		prefs.setToggle1voice(true);
		assertTrue(((ToggleButton) launch().findViewById(R.id.btn_Voicelock_on_off)).isChecked());
	}

	@Test
	public void helpAndRateUsButtonsOpenHelpAndTheStore() throws Exception {
		Activity main = launch();
		click(main, R.id.btn_help);
		Help help = opened(Help.class);
		assertTrue(text(help, R.id.help_main).contains("only your voice can unlock"));
		assertTrue(text(help, R.id.help_text).contains("Set VoicePrint:"));

		click(main, R.id.btn_Rate_us);
		Intent store = shadowOf(app).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("https://play.google.com/store/apps", store.getDataString());
	}

	RateActivity ratePrompt() throws Exception {
		Activity main = launch();
		main.onBackPressed();
		// With no like status saved, back finishes the main screen and starts the rating prompt.
		assertTrue(main.isFinishing());
		return opened(RateActivity.class);
	}

	@Test
	public void backAsksForARatingAndRateSavesTheLikeStatus() throws Exception {
		RateActivity rate = ratePrompt();
		rate.onBackPressed();
		// The prompt ignores back, so the user has to pick one of its buttons.
		assertFalse(rate.isFinishing());
		click(rate, R.id.rate_app);
		// Rating stores like status 1. The exitScreen helper relies on that value to make back
		// open the exit screen instead of the prompt.
		assertEquals(1, prefs.getLikeStatus());
		assertEquals("http://apps.samsung.com/mercury/topApps/getSellerList.as", shadowOf(app).getNextStartedActivity().getDataString());
		assertTrue(rate.isFinishing());
	}

	@Test
	public void ratePromptNeverSavesTheLikeStatusRemindDoesNot() throws Exception {
		RateActivity remind = ratePrompt();
		click(remind, R.id.remind_bt);
		assertTrue(remind.isFinishing());
		// Remind closes the prompt without storing anything, while never stores the same value as
		// rating.
		assertEquals(0, prefs.getLikeStatus());
		click(ratePrompt(), R.id.never_bt);
		assertEquals(1, prefs.getLikeStatus());
	}

	//back on the main screen once the user has rated, with four apps stored, each icon a PNG of its own width
	ExitScreen exitScreen() throws Exception {
		SharedPrefsExitScreen apps = new SharedPrefsExitScreen(app);
		String[] icon = new String[4];
		for (int i = 0; i < 4; i++) {
			ByteArrayOutputStream png = new ByteArrayOutputStream();
			// Icon i is a PNG i+1 pixels wide and one pixel high, so slot 2 decodes to width 3 and
			// each tile can be matched to its slot.
			Bitmap.createBitmap(i + 1, 1, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
			icon[i] = Base64.encodeToString(png.toByteArray(), Base64.DEFAULT);
			// The links are written straight into the file by name because SharedPrefsExitScreen
			// has no setters for them.
			app.getSharedPreferences("exitScreenApps", 0).edit().putString("appurl" + i, "https://example.org/" + i).commit();
		}
		apps.setAppIconUrl0(icon[0]); apps.setAppIconUrl1(icon[1]); apps.setAppIconUrl2(icon[2]); apps.setAppIconUrl3(icon[3]);
		apps.setAppName0("App 0"); apps.setAppName1("App 1"); apps.setAppName2("App 2"); apps.setAppName3("App 3");
		prefs.setLikeStatus();
		launch().onBackPressed();
		return opened(ExitScreen.class);
	}

	@Test
	public void exitScreenTilesShowAndOpenTheStoredApps() throws Exception {
		ExitScreen exit = exitScreen();
		int[][] tiles = {{R.id.ll0, R.id.iv0, R.id.app_name0}, {R.id.ll1, R.id.iv1, R.id.app_name1},
				{R.id.ll2, R.id.iv2, R.id.app_name2}, {R.id.ll3, R.id.iv3, R.id.app_name3}};
		for (int i = 0; i < 4; i++) {
			assertEquals("App " + i, text(exit, tiles[i][2]));
			// The width shows that each icon's text was decoded into its own tile's background
			// bitmap.
			assertEquals(i + 1, ((BitmapDrawable) exit.findViewById(tiles[i][1]).getBackground()).getBitmap().getWidth());
			click(exit, tiles[i][0]);
			assertEquals("https://example.org/" + i, shadowOf(app).getNextStartedActivity().getDataString());
		}
	}

	@Test
	public void exitClearsTheStoredAppsAndCancelReturnsToTheMainScreen() throws Exception {
		ExitScreen exit = exitScreen();
		click(exit, R.id.cancel_button);
		assertTrue(exit.isFinishing());
		// Cancel finishes the exit screen and starts the main screen again.
		opened(MainActivity.class);

		click(exit = exitScreen(), R.id.exit_button);
		assertTrue(exit.isFinishing());
		SharedPrefsExitScreen apps = new SharedPrefsExitScreen(app);
		// After exit, the first and last icon and name slots all read as empty, so their joined
		// text is "".
		assertEquals("", apps.getAppIconUrl0() + apps.getAppIconUrl3() + apps.getAppName0() + apps.getAppName3());
	}
}
