package fantasy1022.pkmilk.imuscle;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * The start: Robolectric stands in for the device. Its media player gets a one second info for
 * every sound, then the home screen opens and what it shows is printed.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
	@Test
	public void start() {
		ShadowMediaPlayer.setMediaInfoProvider((DataSource source) -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
		System.out.println(home.getTitle());
		System.out.println("[" + text(home, R.id.textView3) + "]  [" + text(home, R.id.textView4) + "]");
		System.out.println(home.getString(R.string.situp) + ": " + text(home, R.id.textView2));
	}

	private static CharSequence text(MainActivity home, int id) {
		return ((TextView)home.findViewById(id)).getText();
	}
}
