/*
 * Robolectric tests that reach LoveActivity the way a user does: they launch MainActivity, click a
 * row's options view, and build LoveActivity from the intent that click started. Each check
 * compares the title and text on screen with DbHelper's row for the expected id. List positions
 * count from 0 and ids count from 1, so position 4 opens id 5. The tests cover stepping past both
 * ends, the share chooser, the clipboard, and the ad call logged on back.
 */
package com.bribeZo.messages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoveActivityTest {

	/** Launches the app, taps the list row at this position and starts the screen it asks for. */
	private static LoveActivity open(int position) {
		ListView list = MainActivityTest.launch();
		// The options view is clicked on a freshly made row view, so the click goes through the
		// adapter's own listener.
		list.getAdapter().getView(position, null, list).findViewById(R.id.optionsLay).performClick();
		Intent sent = shadowOf((Activity) list.getContext()).getNextStartedActivity();
		return Robolectric.buildActivity(LoveActivity.class, sent).setup().get();
	}

	private static void tap(Activity activity, int id) {
		activity.findViewById(id).performClick();
	}

	private static String[] row(int id) {
		// getMsgDetail joins title and body with "@", so part 0 is the title and part 1 is the
		// body.
		return new DbHelper(RuntimeEnvironment.getApplication()).getMsgDetail(id).split("@");
	}

	private static void assertShows(LoveActivity activity, int id) {
		assertEquals(row(id)[0], ((TextView) activity.findViewById(R.id.tvtitle)).getText().toString());
		assertEquals(row(id)[1], ((TextView) activity.findViewById(R.id.tvResult)).getText().toString());
	}

	@Test
	public void rowClickOpensThatMessage() {
		assertShows(open(4), 5);
	}

	@Test
	public void nextAndPreviousStepAndStopAtTheEnds() {
		LoveActivity first = open(0);
		// At id 1 there is nothing before it, so the activity toasts "No more" and keeps showing
		// id 1.
		tap(first, R.id.btnprevious);
		assertEquals("No more", ShadowToast.getTextOfLatestToast());
		assertShows(first, 1);
		tap(first, R.id.btnnext);
		assertShows(first, 2);
		tap(first, R.id.btnprevious);
		assertShows(first, 1);

		// Position 73 is the last of the 74 rows, which is id 74.
		LoveActivity last = open(73);
		// Clears the earlier toast so that only a toast from this tap can satisfy the next
		// assertion.
		ShadowToast.reset();
		tap(last, R.id.btnnext);
		assertEquals("No more", ShadowToast.getTextOfLatestToast());
		assertShows(last, 74);
	}

	@Test
	public void shareOffersTheMessageOnScreen() {
		LoveActivity activity = open(0);
		tap(activity, R.id.btnnext);
		tap(activity, R.id.btnShare);
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals("Share via", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE));
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		// One step forward from id 1 shows id 2, so the shared text must be row 2's body.
		assertEquals(row(2)[1], send.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void copyPutsTheMessageOnScreenOnTheClipboard() {
		LoveActivity activity = open(2);
		tap(activity, R.id.btnCopy);
		ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
		// Position 2 opens id 3, and the copied text is that row's body.
		assertEquals(row(3)[1], clipboard.getPrimaryClip().getItemAt(0).getText().toString());
		assertEquals("Text Copied", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void backTellsTheAdThenCloses() {
		LoveActivity activity = open(0);
		// Drops the init, showSplash and onResume entries logged during launch, so index 0 is the
		// back call.
		ShadowLog.clear();
		activity.onBackPressed();
		assertEquals("onBackPressed", ShadowLog.getLogsForTag("StartApp").get(0).msg);
		assertTrue(activity.isFinishing());
		// The application's stored context must not be this activity after it closes.
		assertNotSame(activity, ((MainApplication) activity.getApplication()).getContext());
	}
}
