/*
 * Base class for the Robolectric tests. It starts activities as the launcher would, or opens the
 * tabs screen directly. After every action it runs the main looper until idle, so fragment
 * transactions and posted work have finished before anything is read. The readers build each row
 * through the list's adapter rather than taking the views on screen, so rows that are scrolled out
 * of view are read too.
 */
package com.mellemex.infoaditivos;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.ListFragment;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.List;

/**
 * Opens the tabs screen as LoadingActivity does and reads its lists as a user sees them.
 */
abstract class TabsScreen {

	/**
	 * This is set by openTabs or by a subclass, and every reader below goes through it.
	 */
	protected ABSTabsViewPagerActivity activity;

	/**
	 * Starts the activity that the intent names, as Android would, and lets the background tasks
	 * that it begins finish.
	 */
	protected static Activity start(Intent intent) throws ClassNotFoundException {
		List<Runnable> tasks = new ArrayList<Runnable>();
		// AsyncTasks begun during setup are queued here instead of run, so all of them can run in
		// order afterwards on the test thread.
		ShadowPausedAsyncTask.overrideExecutor(tasks::add);
		// The class comes from the intent's component, so the intent must name its activity
		// explicitly.
		Activity started = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
				.asSubclass(Activity.class), intent).setup().get();
		// The loop is indexed, not for-each, because a running task may queue further tasks, and
		// those must run too.
		for (int i = 0; i < tasks.size(); i++) {
			tasks.get(i).run();
		}
		idle();
		return started;
	}

	protected static Intent launcherIntent() {
		// This is null when the package declares no launcher activity.
		return RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.mellemex.infoaditivos");
	}

	protected void openTabs() {
		// This skips LoadingActivity and builds the tabs activity without an intent of its own.
		activity = Robolectric.buildActivity(ABSTabsViewPagerActivity.class).setup().get();
		idle();
	}

	protected static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The list that the frame with this id shows now. */
	protected ListView list(int frameId) {
		// This throws if the frame holds no fragment or holds one that is not a ListFragment.
		return ((ListFragment) activity.getSupportFragmentManager().findFragmentById(frameId))
				.getListView();
	}

	protected static void tap(ListView list, int position) {
		shadowOf(list).performItemClick(position);
		idle();
	}

	protected void back() {
		// onBackPressed pops the fragment back stack first when it has entries.
		activity.onBackPressed();
		idle();
	}

	/** Each row's view, as the list's adapter makes it. */
	protected static List<View> rows(ListView list) {
		List<View> rows = new ArrayList<View>();
		ListAdapter adapter = list.getAdapter();
		for (int i = 0; i < adapter.getCount(); i++) {
			// A null convertView makes the adapter build every row fresh, so no view state carries
			// over between rows.
			rows.add(adapter.getView(i, null, list));
		}
		return rows;
	}

	protected int color(int colorId) {
		return activity.getResources().getColor(colorId);
	}

	/** The colour that a row or title is painted with, 0 for none. */
	protected static int background(View view) {
		// This expects a plain colour background; any other drawable throws ClassCastException.
		return view.getBackground() == null ? 0 : ((ColorDrawable) view.getBackground()).getColor();
	}

	protected static String text(View view, int textViewId) {
		return ((TextView) view.findViewById(textViewId)).getText().toString();
	}

	/** The text of the view with this id in each row. */
	protected static List<String> column(ListView list, int textViewId) {
		List<String> texts = new ArrayList<String>();
		for (View row : rows(list)) {
			texts.add(text(row, textViewId));
		}
		return texts;
	}
}
