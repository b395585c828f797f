/*
 * Robolectric tests of the home screen. They cover the seek bar value passed to Situp, the record
 * button, the about and rate menu on the home, Record and Situp screens, and the exit confirmation
 * shown on back. Each test reads started activities, toasts and dialogs from Robolectric shadows
 * instead of a device.
 */
package fantasy1022.pkmilk.imuscle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	/**
	 * JUnit makes a new test instance for each method, so each test gets a freshly created and
	 * resumed home screen.
	 */
	private final MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();

	@Test
	public void seekBarSetsRepsSentToSitup() {
		((SeekBar)home.findViewById(R.id.seekBar1)).setProgress(10);
		assertEquals("10", ((TextView)home.findViewById(R.id.textView2)).getText().toString());
		home.findViewById(R.id.imageButton1).performClick();
		// getNextStartedActivity removes the intent it returns, so the later assertNull sees only
		// what the zero-progress click started.
		Intent started = shadowOf(home).getNextStartedActivity();
		assertEquals(Situp.class.getName(), started.getComponent().getClassName());
		assertEquals("10", started.getExtras().getString("timess"));

		((SeekBar)home.findViewById(R.id.seekBar1)).setProgress(0);
		home.findViewById(R.id.imageButton1).performClick();
		assertEquals(home.getString(R.string.enterones), ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(home).getNextStartedActivity());
	}

	@Test
	public void recordButtonOpensRecord() {
		home.findViewById(R.id.imageButton2).performClick();
		assertEquals(Record.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void aboutAndRateOnEveryScreen() {
		// Situp is built with a timess extra like the one the home screen sends. The menu IDs come
		// from MainActivity, yet every screen in the loop is expected to use them.
		Intent workout = new Intent(home, Situp.class).putExtra("timess", "25");
		Activity[] screens = { home, Robolectric.buildActivity(Record.class).setup().get(),
				Robolectric.buildActivity(Situp.class, workout).setup().get() };
		for (Activity screen : screens) {
			RoboMenu menu = new RoboMenu(screen);
			screen.onCreateOptionsMenu(menu);
			assertEquals(screen.getString(R.string.aboutapp), menu.findItem(MainActivity.MENU_ABOUT).getTitle());
			assertEquals(screen.getString(R.string.evaluation), menu.findItem(MainActivity.MENU_RATE).getTitle());

			screen.onOptionsItemSelected(menu.findItem(MainActivity.MENU_ABOUT));
			AlertDialog about = ShadowAlertDialog.getLatestAlertDialog();
			assertEquals(screen.getString(R.string.aboutapp), shadowOf(about).getTitle());
			// The about message is the three strings on, on1 and on2 joined with nothing between
			// them.
			assertEquals(screen.getString(R.string.on) + screen.getString(R.string.on1) + screen.getString(R.string.on2),
					shadowOf(about).getMessage());

			screen.onOptionsItemSelected(menu.findItem(MainActivity.MENU_RATE));
			Intent rate = shadowOf(screen).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, rate.getAction());
			assertEquals(Uri.parse("market://details?id=fantasy1022.pkmilk.imuscle"), rate.getData());
		}
	}

	@Test
	public void backAsksBeforeExitAndCancelStays() {
		home.onBackPressed();
		AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(home.getString(R.string.exitimuscle), shadowOf(exit).getTitle());
		assertEquals(home.getString(R.string.ok), exit.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
		assertEquals(home.getString(R.string.cancel), exit.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
		exit.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		// Running the main looper's queued tasks lets the dialog dismissal take effect before
		// isShowing is read.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(exit.isShowing());
		assertFalse(home.isFinishing());
	}
}
