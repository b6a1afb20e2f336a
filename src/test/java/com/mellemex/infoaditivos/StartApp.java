/*
 * Prints the first screen as text: the activity title, the tabs with the selected one in brackets,
 * and each category's code and description. It starts the launcher activity, then starts by hand
 * the intent that activity asked for. Robolectric records the activities an activity starts rather
 * than launching them.
 */
package com.mellemex.infoaditivos;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.ListView;

import com.actionbarsherlock.app.ActionBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * The README's start, left out of the test run: starts the app from its launcher intent, here
 * under Robolectric as the Android host, follows LoadingActivity to the screen that it opens and
 * prints what that screen shows. Run with: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp extends TabsScreen {

	@Test
	public void start() throws Exception {
		Activity loading = start(launcherIntent());
		// If LoadingActivity started nothing, getNextStartedActivity gives null, and start then
		// fails reading its component.
		activity = (ABSTabsViewPagerActivity) start(shadowOf(loading).getNextStartedActivity());

		ActionBar bar = activity.getSupportActionBar();
		StringBuilder tabs = new StringBuilder();
		for (int i = 0; i < bar.getTabCount(); i++) {
			boolean selected = i == bar.getSelectedNavigationIndex();
			// With the first of three tabs selected, this builds "[Categorías] Buscar  Ayuda ".
			tabs.append(selected ? "[" : " ").append(bar.getTabAt(i).getText()).append(selected ? "]" : " ");
		}
		System.out.println(activity.getTitle() + "\n" + tabs);
		ListView categories = list(R.id.categoriesFragment);
		List<String> codes = column(categories, R.id.clr_label);
		List<String> descriptions = column(categories, R.id.clr_desc);
		// Both lists are read from the same rows, so they have the same length.
		for (int i = 0; i < codes.size(); i++) {
			System.out.println("  " + codes.get(i) + "  " + descriptions.get(i));
		}
	}
}
