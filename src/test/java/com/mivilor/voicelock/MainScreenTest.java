package com.mivilor.voicelock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;
import android.widget.ToggleButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

	Application app = RuntimeEnvironment.getApplication();
	SharePrefs prefs = new SharePrefs(app);

	//the app's start: the manifest's launcher activity
	static Activity launch() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		Intent start = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Class<? extends Activity> launcher = Class.forName(start.getComponent().getClassName()).asSubclass(Activity.class);
		return Robolectric.buildActivity(launcher, start).setup().get();
	}

	//the activity that the last step opened, shown
	static <T extends Activity> T opened(Class<T> screen) {
		Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(screen.getName(), next.getComponent().getClassName());
		return Robolectric.buildActivity(screen, next).setup().get();
	}

	static void click(Activity activity, int id) {
		activity.findViewById(id).performClick();
	}

	ToggleButton toggle(Activity main) {
		return (ToggleButton) main.findViewById(R.id.btn_Voicelock_on_off);
	}

	@Test
	public void startShowsTheSavedToggleState() throws Exception {
		assertFalse(toggle(launch()).isChecked());
		prefs.setToggle1voice(true);
		assertTrue(toggle(launch()).isChecked());
	}

	@Test
	public void helpButtonOpensHelpText() throws Exception {
		click(launch(), R.id.btn_help);
		Help help = opened(Help.class);
		assertTrue(((TextView) help.findViewById(R.id.help_main)).getText().toString().contains("only your voice can unlock"));
		assertTrue(((TextView) help.findViewById(R.id.help_text)).getText().toString().contains("Set VoicePrint:"));
	}

	@Test
	public void rateUsOpensTheStorePage() throws Exception {
		click(launch(), R.id.btn_Rate_us);
		Intent store = shadowOf(app).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("https://play.google.com/store/apps", store.getDataString());
	}

	@Test
	public void backAsksForRatingUntilRatedThenShowsExitScreen() throws Exception {
		Activity main = launch();
		main.onBackPressed();
		assertTrue(main.isFinishing());
		opened(RateActivity.class);

		prefs.setLikeStatus();
		launch().onBackPressed();
		opened(ExitScreen.class);
	}

	RateActivity ratePrompt() throws Exception {
		launch().onBackPressed();
		return opened(RateActivity.class);
	}

	@Test
	public void ratePromptRateSavesTheLikeStatusAndBackDoesNothing() throws Exception {
		RateActivity rate = ratePrompt();
		rate.onBackPressed();
		assertFalse(rate.isFinishing());
		click(rate, R.id.rate_app);
		assertEquals(1, prefs.getLikeStatus());
		assertEquals("http://apps.samsung.com/mercury/topApps/getSellerList.as", shadowOf(app).getNextStartedActivity().getDataString());
		assertTrue(rate.isFinishing());
	}

	@Test
	public void ratePromptNeverSavesTheLikeStatusRemindDoesNot() throws Exception {
		RateActivity remind = ratePrompt();
		click(remind, R.id.remind_bt);
		assertTrue(remind.isFinishing());
		assertEquals(0, prefs.getLikeStatus());
		click(ratePrompt(), R.id.never_bt);
		assertEquals(1, prefs.getLikeStatus());
	}

	@Test
	public void voiceLockTurnsOnAndOff() throws Exception {
		prefs.setvoicePassword("open sesame");
		prefs.setPASSWORD1("1234");
		Activity main = launch();

		click(main, R.id.btn_Voicelock_on_off);
		assertEquals(UpdateService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
		assertTrue(prefs.getToggle1voice());
		assertEquals("Voice lock activated.", ShadowToast.getTextOfLatestToast());

		click(main, R.id.btn_Voicelock_on_off);
		assertEquals(UpdateService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
		assertFalse(prefs.getToggle1voice());
		assertEquals("Voice lock deactivated.", ShadowToast.getTextOfLatestToast());
	}

	//the alert shown when the lock can't go on yet: it leaves the toggle off and its Ok leads to the missing password
	void assertRefusedWith(Activity main, String message, Class<? extends Activity> setter) {
		click(main, R.id.btn_Voicelock_on_off);
		assertFalse(toggle(main).isChecked());
		assertFalse(prefs.getToggle1voice());
		assertTrue(shadowOf(app).getNextStartedService() == null);
		AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(message, shadowOf(alert).getMessage().toString());
		alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		opened(setter);
	}

	@Test
	public void voiceLockWantsAVoicePasswordFirst() throws Exception {
		prefs.setPASSWORD1("1234");
		assertRefusedWith(launch(), "Set voice password", VoiceLockSet.class);
	}

	@Test
	public void voiceLockWantsAKeyPassword() throws Exception {
		prefs.setvoicePassword("open sesame");
		assertRefusedWith(launch(), "Set key password", ChangedPasswordActivity.class);
	}
}
