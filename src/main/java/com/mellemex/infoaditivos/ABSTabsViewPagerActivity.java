/*
 * Runs the main screen: three action-bar tabs kept in step with a ViewPager whose pages are the
 * categories container, the search container and the help list. Selecting a tab moves the pager,
 * and swiping the pager selects the tab, so both always show the same index. The activity also
 * answers two helper interfaces: which languages to read data in, and which fragment manager holds
 * a tab's page, found through the fragment tag that the pager gives each page.
 */
package com.mellemex.infoaditivos;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.ActionBar.Tab;
import com.actionbarsherlock.app.SherlockFragmentActivity;

import java.util.Arrays;
import java.util.List;

/**
 * Pantalla principal: pestañas de la barra de acción sobre un ViewPager con las
 * categorías, la búsqueda y la ayuda. Las listas le piden los idiomas y el
 * FragmentManager de su pestaña.
 */
public class ABSTabsViewPagerActivity extends SherlockFragmentActivity implements
		ActionBar.TabListener, ILocaleHelper, IChildFragmentManagerHelper {

	/** Idioma por defecto de los datos. */
	private static final String DEFAULT_LOCALE = "es";

	private ViewPager pager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_tabs);

		pager = (ViewPager) findViewById(R.id.pager);
		// All three pages stay alive, so each tab keeps its fragments and its back stack.
		pager.setOffscreenPageLimit(2);
		pager.setAdapter(new TabsAdapter(getSupportFragmentManager()));
		pager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				// The tab index equals the page index only because the tabs below are added in the
				// same order as TabsAdapter creates its pages.
				getSupportActionBar().setSelectedNavigationItem(position);
			}
		});

		ActionBar bar = getSupportActionBar();
		bar.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);
		// This order must match TabsAdapter.getItem: 0 categories, 1 search, 2 help.
		for (int title : new int[] { R.string.tab_categorias, R.string.tab_buscar, R.string.tab_ayuda }) {
			bar.addTab(bar.newTab().setText(title).setTabListener(this));
		}
	}

	@Override
	public void onTabSelected(Tab tab, FragmentTransaction ft) {
		pager.setCurrentItem(tab.getPosition());
	}

	@Override
	public void onTabUnselected(Tab tab, FragmentTransaction ft) {
	}

	@Override
	public void onTabReselected(Tab tab, FragmentTransaction ft) {
	}

	/**
	 * The device's language first, then the data's default language.
	 */
	@Override
	public List<String> getLocales() {
		// On an English device this gives ["en", "es"]; on a Spanish device the list holds "es"
		// twice.
		return Arrays.asList(getResources().getConfiguration().locale.getLanguage(), DEFAULT_LOCALE);
	}

	/**
	 * The manager that holds the page whose fragment has this tag, or null when there is none.
	 */
	@Override
	public FragmentManager getChildFragmentManager(String tag) {
		// The page found is one the pager added to the support manager, so
		// page.getFragmentManager() is the manager that was given to TabsAdapter, not one owned by
		// the page.
		Fragment page = getSupportFragmentManager().findFragmentByTag(tag);
		return page == null ? null : page.getFragmentManager();
	}

	/**
	 * FragmentPagerAdapter keeps each page it creates under a tag built from the pager id and
	 * position, and calls getItem only when no fragment with that tag exists yet.
	 */
	static class TabsAdapter extends FragmentPagerAdapter {

		public TabsAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public int getCount() {
			// This must equal the number of tabs added in onCreate.
			return 3;
		}

		@Override
		public Fragment getItem(int position) {
			switch (position) {
			case 0:
				return new CategoriesContainerFragment();
			case 1:
				return new SearchContainerFragment();
			// Position 2, and any larger one, gives the help page.
			default:
				return new HelpFragment();
			}
		}
	}
}
