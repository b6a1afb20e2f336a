/*
 * Checks how the app opens. The launcher activity hides its action bar, asks to start the tabs
 * activity and is declared without history. On the tabs screen, the three tabs and the pager
 * follow each other both ways.
 */
package com.mellemex.infoaditivos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.support.v4.view.ViewPager;

import com.actionbarsherlock.app.ActionBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest extends TabsScreen {

	@Test
	public void loadingScreenOpensTheTabsAndIsLeftOutOfHistory() throws Exception {
		LoadingActivity loading = (LoadingActivity) start(launcherIntent());
		assertFalse(loading.getSupportActionBar().isShowing());

		// Robolectric records the intent instead of starting the activity, so the test inspects
		// the intent.
		Intent started = shadowOf(loading).getNextStartedActivity();
		assertEquals(ABSTabsViewPagerActivity.class.getName(), started.getComponent().getClassName());
		ActivityInfo info = loading.getPackageManager().getActivityInfo(loading.getComponentName(), 0);
		// The no-history flag comes from the manifest; with it, back from the tabs screen does not
		// return to the loading screen.
		assertNotEquals(0, info.flags & ActivityInfo.FLAG_NO_HISTORY);
	}

	@Test
	public void tabsAndPagerFollowEachOther() {
		openTabs();
		ActionBar bar = activity.getSupportActionBar();
		ViewPager pager = (ViewPager) activity.findViewById(R.id.pager);
		assertEquals(3, bar.getTabCount());
		assertEquals("Categorías", bar.getTabAt(0).getText());
		assertEquals("Buscar", bar.getTabAt(1).getText());
		assertEquals("Ayuda", bar.getTabAt(2).getText());

		// Selecting a tab moves the pager through onTabSelected.
		bar.getTabAt(2).select();
		idle();
		assertEquals(2, pager.getCurrentItem());

		// Moving the pager selects the tab through the page-change listener.
		pager.setCurrentItem(1);
		idle();
		assertEquals(1, bar.getSelectedNavigationIndex());
	}
}
