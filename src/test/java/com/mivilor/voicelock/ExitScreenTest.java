package com.mivilor.voicelock;

import static com.mivilor.voicelock.MainScreenTest.click;
import static com.mivilor.voicelock.MainScreenTest.launch;
import static com.mivilor.voicelock.MainScreenTest.opened;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.io.ByteArrayOutputStream;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.Base64;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ExitScreenTest {

	Application app = RuntimeEnvironment.getApplication();
	SharedPrefsExitScreen apps = new SharedPrefsExitScreen(app);
	int[] names = {R.id.app_name0, R.id.app_name1, R.id.app_name2, R.id.app_name3};
	int[] icons = {R.id.iv0, R.id.iv1, R.id.iv2, R.id.iv3};
	int[] tiles = {R.id.ll0, R.id.ll1, R.id.ll2, R.id.ll3};

	//four promoted apps stored, each icon a PNG of its own width
	@Before
	public void storeFourApps() {
		String[] icon = new String[4];
		for (int i = 0; i < 4; i++) {
			ByteArrayOutputStream png = new ByteArrayOutputStream();
			Bitmap.createBitmap(i + 1, 1, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
			icon[i] = Base64.encodeToString(png.toByteArray(), Base64.DEFAULT);
			app.getSharedPreferences("exitScreenApps", 0).edit().putString("appurl" + i, "https://example.org/app" + i).commit();
		}
		apps.setAppIconUrl0(icon[0]); apps.setAppIconUrl1(icon[1]); apps.setAppIconUrl2(icon[2]); apps.setAppIconUrl3(icon[3]);
		apps.setAppName0("App 0"); apps.setAppName1("App 1"); apps.setAppName2("App 2"); apps.setAppName3("App 3");
		new SharePrefs(app).setLikeStatus();
	}

	//the exit screen, as back on the main screen opens it once the user has rated
	ExitScreen exitScreen() throws Exception {
		launch().onBackPressed();
		return opened(ExitScreen.class);
	}

	@Test
	public void tilesShowTheStoredAppsAndOpenTheirUrls() throws Exception {
		ExitScreen exit = exitScreen();
		for (int i = 0; i < 4; i++) {
			assertEquals("App " + i, ((TextView) exit.findViewById(names[i])).getText().toString());
			BitmapDrawable icon = (BitmapDrawable) ((ImageView) exit.findViewById(icons[i])).getBackground();
			assertEquals(i + 1, icon.getBitmap().getWidth());
			click(exit, tiles[i]);
			assertEquals("https://example.org/app" + i, shadowOf(app).getNextStartedActivity().getDataString());
		}
	}

	@Test
	public void exitClearsTheStoredIconsAndNames() throws Exception {
		ExitScreen exit = exitScreen();
		click(exit, R.id.exit_button);
		assertTrue(exit.isFinishing());
		assertEquals("", apps.getAppIconUrl3());
		assertEquals("", apps.getAppName0());
	}

	@Test
	public void cancelReturnsToTheMainScreen() throws Exception {
		ExitScreen exit = exitScreen();
		click(exit, R.id.cancel_button);
		assertTrue(exit.isFinishing());
		opened(MainActivity.class);
	}
}
