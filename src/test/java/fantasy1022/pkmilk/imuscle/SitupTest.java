/*
 * Drives the Situp screen on Robolectric's main looper and advances virtual time instead of
 * waiting. One test lets a two-rep workout run to the end and checks the summary dialog and the
 * stored record. The other tears the screen down mid-run and checks that neither a dialog nor a
 * record appears.
 */
package fantasy1022.pkmilk.imuscle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class SitupTest {
	@Before
	public void soundsHaveMediaInfo() {
		// Every data source reports a 1000 ms duration and no preparation delay, so any media the
		// screen sets up can be prepared by the shadow player.
		ShadowMediaPlayer.setMediaInfoProvider((DataSource source) -> new ShadowMediaPlayer.MediaInfo(1000, 0));
	}

	@Test
	public void workoutOfThreeSetsIsShownAndRecorded() {
		MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
		home.findViewById(R.id.imageButton1).performClick();
		Intent workout = shadowOf(home).getNextStartedActivity();
		// The started intent is reused, but its timess extra is overwritten with "2", so the
		// result does not depend on the seek bar's starting value.
		workout.putExtra("timess", "2");
		Situp situp = Robolectric.buildActivity(Situp.class, workout).setup().get();

		situp.findViewById(R.id.imageButton1).performClick();
		assertFalse(situp.findViewById(R.id.imageButton1).isEnabled());
		// Advances the virtual clock by 32200 ms, which this test treats as long enough for the
		// whole run to finish.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2 * 11600 + 9000));

		AlertDialog done = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(situp.getString(R.string.total), shadowOf(done).getTitle());
		// With 2 reps the expected total is 6, which is three sets of two.
		assertEquals(situp.getString(R.string.about) + 6 + situp.getString(R.string.about1), shadowOf(done).getMessage());
		Record record = Robolectric.buildActivity(Record.class).setup().get();
		String list = ((TextView)record.findViewById(R.id.textView1)).getText().toString();
		// Exactly one line means exactly one row was stored for the run.
		assertEquals(1, list.split("\n").length);
		assertTrue(list.endsWith(record.getString(R.string.times) + "6"));
	}

	@Test
	public void leavingMidWorkoutShowsAndRecordsNothing() {
		ActivityController<Situp> situp = Robolectric.buildActivity(Situp.class, new Intent().putExtra("timess", "2")).setup();
		situp.get().findViewById(R.id.imageButton1).performClick();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5000));
		// The screen is paused, stopped and destroyed after 5000 ms, then the clock advances by
		// the same full duration. This checks that no pending work still finishes the workout.
		situp.pause().stop().destroy();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2 * 11600 + 9000));

		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		Robolectric.buildActivity(Record.class).setup();
		assertEquals(situp.get().getString(R.string.nodata), ShadowToast.getTextOfLatestToast());
	}
}
