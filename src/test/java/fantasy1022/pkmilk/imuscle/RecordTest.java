/*
 * Fills the record table through the content resolver and checks what the Record screen prints.
 * Stored rows should appear as one line per workout in insertion order. An empty table should give
 * an empty text and a nodata toast.
 */
package fantasy1022.pkmilk.imuscle;

import static org.junit.Assert.assertEquals;

import android.content.ContentValues;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import fantasy1022.pkmilk.imuscle.providers.FriendsContentProvider;

@RunWith(RobolectricTestRunner.class)
public class RecordTest {
	@Test
	public void listsWorkoutsOldestFirst() {
		store(2026, 12, 15, 75);
		store(2026, 12, 16, 30);
		Record record = Robolectric.buildActivity(Record.class).setup().get();
		String times = record.getString(R.string.times);
		// Each line is year/month/day, a space, the times label and the count, and the lines are
		// joined by newlines with none after the last. For example, the row 2026, 12, 15, 75 gives
		// "2026/12/15 " + times + "75".
		assertEquals("2026/12/15 " + times + "75\n2026/12/16 " + times + "30",
				((TextView)record.findViewById(R.id.textView1)).getText().toString());
	}

	@Test
	public void emptyListShowsNodata() {
		// This test stores no rows, so it relies on the table starting empty.
		Record record = Robolectric.buildActivity(Record.class).setup().get();
		assertEquals("", ((TextView)record.findViewById(R.id.textView1)).getText().toString());
		assertEquals(record.getString(R.string.nodata), ShadowToast.getTextOfLatestToast());
	}

	private static void store(int year, int month, int day, int actualtimes) {
		ContentValues row = new ContentValues();
		row.put("year", year);
		row.put("month", month);
		row.put("day", day);
		row.put("actualtimes", actualtimes);
		// The insert goes through the application's ContentResolver, which reaches
		// FriendsContentProvider by its authority and CONTENT_URI.
		RuntimeEnvironment.getApplication().getContentResolver().insert(FriendsContentProvider.CONTENT_URI, row);
	}
}
