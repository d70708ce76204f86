/*
 * Robolectric tests of MainActivity's list and of DbHelper against the bundled messages database.
 * launch() builds MainActivity through setup and returns its list view, and LoveActivityTest
 * reuses it. The tests check the list and the ad calls logged by the stubs. They check that a
 * relaunch keeps an edited database while row 74 has its bundled title and restores the bundled
 * data when it does not. They also check DbHelper's answers for an id with no row.
 */
package com.bribeZo.messages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	static final String TITLE_74 = "My Love for You Is Something I'm Afraid of";

	private final Context app = RuntimeEnvironment.getApplication();

	static ListView launch() {
		return Robolectric.buildActivity(MainActivity.class).setup().get().findViewById(R.id.listView1);
	}

	@Test
	public void launchListsEveryBundledTitleInOrder() {
		ListView list = launch();
		assertNotSame(list.getContext(), ((MainApplication) app).getContext());
		DbHelper db = new DbHelper(app);
		assertEquals(74, list.getAdapter().getCount());
		for (int i = 0; i < 74; i++) {
			TextView row = list.getAdapter().getView(i, null, list).findViewById(R.id.tv_ringname);
			// Row i should show checkDbExist(i + 1), the title stored under that id.
			assertEquals(db.checkDbExist(i + 1), row.getText().toString());
		}
		assertEquals(TITLE_74, list.getAdapter().getItem(73));
		List<String> adCalls = new ArrayList<>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("StartApp"))
			adCalls.add(item.msg);
		assertEquals(Arrays.asList("init", "showSplash", "onResume"), adCalls);
	}

	@Test
	public void relaunchKeepsAFullDataSetAndReplacesOneWithoutRow74() {
		launch();
		// Changing only row 1 leaves row 74's title intact, so the next launch keeps the edit.
		setTitle(1, "Changed");
		assertEquals("Changed", launch().getAdapter().getItem(0));
		// Once row 74's title differs, the next launch brings back the bundled rows, including row
		// 1's original title.
		setTitle(74, "Other");
		ListView list = launch();
		assertEquals("Good Morning, Sunshine", list.getAdapter().getItem(0));
		assertEquals(TITLE_74, list.getAdapter().getItem(73));
	}

	@Test
	public void dbHelperAnswersEmptyAndZeroForAnIdWithNoRow() {
		launch();
		DbHelper db = new DbHelper(app);
		// Id 75 is one past the last row, so the lookups fall back to empty strings and 0.
		assertEquals("", db.checkDbExist(75));
		assertEquals("", db.getMsgDetail(75));
		assertEquals(0, db.getvalueforid(75));
		assertEquals(TITLE_74, db.checkDbExist(74));
		assertEquals(TITLE_74 + "@I love you so much it scares me, and I would not change a thing.", db.getMsgDetail(74));
		assertEquals(1, db.getvalueforid(74));
	}

	private void setTitle(int id, String title) {
		// Writes straight to the database file rather than through DbHelper, so the test can
		// change a title that the app itself never edits.
		SQLiteDatabase db = app.openOrCreateDatabase("messages.db", Context.MODE_PRIVATE, null);
		ContentValues values = new ContentValues();
		values.put("Message_Name", title);
		db.update("messages", values, "_id=?", new String[] { String.valueOf(id) });
		db.close();
	}
}
