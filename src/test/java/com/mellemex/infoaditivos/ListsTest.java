/*
 * End-to-end Robolectric tests of the categories and search tabs, driven through TabsScreen. They
 * tap rows, press back and read row texts and background colours to check that each tab replaces
 * its own frame with a new list or detail and restores the previous one on back. They also pin
 * down the language fallback, the three-character rule of the search box and the fixed search rows
 * for animal origin and gluten. Finally they check the wording of each origin code in the detail
 * and a category with id 0.
 */
package com.mellemex.infoaditivos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ListsTest extends TabsScreen {

	@Test
	public void categoriesListEveryCategoryInTheDeviceLanguage() {
		openTabs();
		ListView categories = list(R.id.categoriesFragment);
		// Without an @Config qualifier Robolectric runs in English, so the category descriptions
		// are English while the labels are codes.
		assertEquals(Arrays.asList("E100-E199", "E200-E299", "E300-E399", "E400-E499", "E900-E999",
				"E1400-E1499"), column(categories, R.id.clr_label));
		assertEquals("Colours", column(categories, R.id.clr_desc).get(0));
	}

	@Test
	public void categoryListsItsAdditivesInOrderAndBackReturns() {
		openTabs();
		// Tapping a category replaces the list in the same frame, so list() now returns the
		// additives list.
		tap(list(R.id.categoriesFragment), 0);
		ListView additives = list(R.id.categoriesFragment);
		assertEquals(Arrays.asList("E100", "E102", "E120", "E150a", "E160a", "E171"),
				column(additives, R.id.clr_label));
		List<View> rows = rows(additives);
		assertEquals(color(R.color.colorAnimal), background(rows.get(2)));
		assertEquals(0, background(rows.get(0)));
		// Here the animal-coloured row is passed as convertView for row 0. This checks that the
		// adapter clears the background it inherits rather than keeping it.
		assertEquals(0, background(additives.getAdapter().getView(0, rows.get(2), additives))); // recycled

		back();
		// Back pops the tab's own back stack, and the category list returns with its six rows.
		assertTrue(list(R.id.categoriesFragment).isShown());
		assertEquals(6, list(R.id.categoriesFragment).getCount());
		tap(list(R.id.categoriesFragment), 3); // E400-E499, listed in the category's own order
		assertEquals(Arrays.asList("E412", "E471"), column(list(R.id.categoriesFragment), R.id.clr_label));
		assertEquals(color(R.color.colorPosibleAnimal), background(rows(list(R.id.categoriesFragment)).get(1)));
	}

	@Test
	public void additiveDetailOpensInTheTabAndBackReturns() {
		openTabs();
		tap(list(R.id.categoriesFragment), 0);
		// Row 2 of the first category is E120, the animal-origin additive, so its title is painted
		// in the animal colour.
		tap(list(R.id.categoriesFragment), 2);
		TextView title = (TextView) activity.findViewById(R.id.addTitle);
		assertEquals("E120", title.getText().toString());
		assertEquals(color(R.color.colorAnimal), background(title));
		ListView detail = list(R.id.categoriesFragment);
		assertEquals(Arrays.asList("Nombre", "Otros nombres", "Función", "Tipo de origen", "Origen",
				"Productos", "Puede contener gluten"), column(detail, R.id.ad_label));
		// The field labels stay Spanish, while the values come in the device language where the
		// data has them.
		assertEquals(Arrays.asList("Cochineal", "Carminic acid, carmine", "Red colour", "Animal",
				"Dactylopius coccus insect", "Yoghurts, sausages, drinks", "No"),
				column(detail, R.id.ad_desc));

		// The detail is kept so its arguments can be reused after it has been popped.
		Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.categoriesFragment);
		back();
		assertEquals("E120", column(list(R.id.categoriesFragment), R.id.clr_label).get(2));

		// Android recreates a fragment from its class and arguments, as on rotation.
		activity.getSupportFragmentManager().beginTransaction().replace(R.id.categoriesFragment,
				Fragment.instantiate(activity, DetailFragment.class.getName(), shown.getArguments())).commit();
		idle();
		// The title comes back from the arguments alone, so the detail must build its content from
		// its Bundle.
		assertEquals("E120", ((TextView) activity.findViewById(R.id.addTitle)).getText().toString());
	}

	private ListView searchTab() {
		openTabs();
		activity.getSupportActionBar().getTabAt(1).select();
		idle();
		// The search frame first shows the menu list, whose row 0 is the free-text search.
		return list(R.id.searchFragment);
	}

	@Test
	public void searchByCodeOrName() {
		ListView menu = searchTab();
		((EditText) activity.findViewById(R.id.inputSearch)).setText("E10");
		// The first row echoes the typed text as soon as it changes, without enter being pressed.
		assertEquals("Buscar \"E10\"", text(rows(menu).get(0), R.id.clr_label));
		tap(menu, 0);
		assertEquals(Arrays.asList("E100", "E102"), column(list(R.id.searchFragment), R.id.clr_label));

		// After back the menu shows again, and a fragment of a name such as "guar" finds its
		// additive as a code does.
		back();
		((EditText) activity.findViewById(R.id.inputSearch)).setText("guar");
		tap(list(R.id.searchFragment), 0);
		assertEquals(Arrays.asList("E412"), column(list(R.id.searchFragment), R.id.clr_label));
	}

	@Test
	public void searchNeedsThreeCharactersForTapAndEnter() {
		ListView menu = searchTab();
		EditText input = (EditText) activity.findViewById(R.id.inputSearch);
		KeyEvent enter = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER);
		input.setText("E1");
		View row = rows(menu).get(0);
		// Below three characters, row 0 shows a hint, hides its arrow and is disabled, and enter
		// leaves the menu in place.
		assertEquals("Introduce al menos 3 caracteres", text(row, R.id.clr_label));
		assertEquals(View.INVISIBLE, row.findViewById(R.id.ror_indicator).getVisibility());
		assertFalse(menu.getAdapter().isEnabled(0));
		input.dispatchKeyEvent(enter);
		idle();
		assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.searchFragment)
				instanceof SearchFragment);

		// At three characters the row is enabled, and enter then runs the same search as a tap.
		input.setText("E12");
		assertTrue(menu.getAdapter().isEnabled(0));
		input.dispatchKeyEvent(enter);
		idle();
		assertEquals(Arrays.asList("E120"), column(list(R.id.searchFragment), R.id.clr_label));
	}

	@Test
	public void animalOriginRowListsAnimalAdditives() {
		// Row 2 of the menu is a fixed list rather than a text search.
		tap(searchTab(), 2);
		assertEquals(Arrays.asList("E120", "E322", "E471", "E901", "E904"),
				column(list(R.id.searchFragment), R.id.clr_label));
	}

	@Test
	public void glutenRowListsAdditivesThatMayContainGluten() {
		tap(searchTab(), 3);
		// Row 3 lists E150a and E1404 as the additives that may contain gluten.
		assertEquals(Arrays.asList("E150a", "E1404"), column(list(R.id.searchFragment), R.id.clr_label));
	}

	@Test
	public void additivesFallBackToTheDefaultLanguage() {
		openTabs();
		tap(list(R.id.categoriesFragment), 0);
		// In the data only E120 has an English name. The other rows fall back to Spanish, the
		// second locale that getLocales returns.
		assertEquals(Arrays.asList("Curcumina", "Tartracina", "Cochineal", "Caramelo natural",
				"Carotenos", "Dióxido de titanio"), column(list(R.id.categoriesFragment), R.id.clr_desc));
	}

	/**
	 * The es qualifier makes Spanish the device language, so both locales that getLocales returns
	 * are "es".
	 */
	@Test
	@Config(qualifiers = "es")
	public void spanishDeviceShowsSpanishRows() {
		openTabs();
		assertEquals("Colorantes", column(list(R.id.categoriesFragment), R.id.clr_desc).get(0));
		tap(list(R.id.categoriesFragment), 0);
		assertEquals("Cochinilla", column(list(R.id.categoriesFragment), R.id.clr_desc).get(2));
	}

	/**
	 * Shows the detail of a made-up additive with only code, origin type and gluten set, and
	 * returns its field list.
	 */
	private ListView detailOf(String tipoOrigen, int gluten) {
		Additive additive = new Additive();
		additive.setCodigo("E999");
		additive.setTipoorigen(tipoOrigen);
		additive.setGluten(gluten);
		activity.getSupportFragmentManager().beginTransaction()
				.replace(R.id.categoriesFragment, DetailFragment.newInstance(additive)).commit();
		idle();
		return list(R.id.categoriesFragment);
	}

	@Test
	public void detailNamesEachOriginAndGluten() {
		openTabs();
		String[][] words = { { "a", "Animal" }, { "pa", "Posiblemente animal" }, { "v", "Vegetal" },
				{ "s", "Sintético" }, { "vs", "Vegetal o sintético" }, { "m", "Mineral" },
				{ null, "Desconocido" } };
		// Column 3 is the origin type; a null code reads as unknown.
		for (String[] word : words) {
			assertEquals(word[1], column(detailOf(word[0], 0), R.id.ad_desc).get(3));
		}
		// The last detail of the loop had a null origin, which gets the plain title colour.
		assertEquals(color(R.color.colorTituloAditivo), background(activity.findViewById(R.id.addTitle)));
		// Column 6 is the gluten field: 1 reads as yes and 2 as no.
		assertEquals("Sí", column(detailOf("pa", 1), R.id.ad_desc).get(6));
		assertEquals(color(R.color.colorPosibleAnimal), background(activity.findViewById(R.id.addTitle)));
		assertEquals("No", column(detailOf("v", 2), R.id.ad_desc).get(6));
	}

	@Test
	public void categoryIdZeroShowsNoList() {
		openTabs();
		activity.getSupportFragmentManager().beginTransaction().replace(R.id.categoriesFragment,
				AdditivesCategoryFragment.newInstance(0, null, R.id.categoriesFragment)).commit();
		idle();
		assertNull(list(R.id.categoriesFragment).getAdapter());
	}
}
