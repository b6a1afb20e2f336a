/*
 * Robolectric tests of the help tab. They open the tabs screen, select the third tab and read the
 * ListFragment that the pager created for it. One test checks the rows as drawn: three section
 * headers, the colour legend rows with their backgrounds, and that no row can be tapped. The other
 * checks how SectionedAdapter maps header and row positions to items and view types.
 */
package com.mellemex.infoaditivos;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.support.v4.app.ListFragment;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HelpTest extends TabsScreen {

	private ListView helpTab() {
		openTabs();
		activity.getSupportActionBar().getTabAt(2).select();
		idle();
		// FragmentPagerAdapter tags each page with the pager id and the position, so this finds
		// the help page without a frame id.
		return ((ListFragment) activity.getSupportFragmentManager()
				.findFragmentByTag("android:switcher:" + R.id.pager + ":2")).getListView();
	}

	@Test
	public void helpShowsEachSectionUnderItsHeader() {
		ListView help = helpTab();
		List<View> rows = rows(help);
		// Ten rows: a header plus three legend rows, a header plus two information rows, and a
		// header plus two questions.
		assertEquals(10, rows.size());
		assertEquals("Leyenda de colores", text(rows.get(0), R.id.helpHeader));
		assertEquals("Aditivo de origen animal", text(rows.get(1), R.id.clr_desc));
		assertEquals(color(R.color.colorAnimal), background(rows.get(1)));
		assertEquals(color(R.color.colorPosibleAnimal), background(rows.get(2)));
		// The legend's third row has no background, which background() reports as 0.
		assertEquals(0, background(rows.get(3)));
		assertEquals("Información", text(rows.get(4), R.id.helpHeader));
		assertEquals("¿Qué es un aditivo?", text(rows.get(5), R.id.ad_label));
		assertEquals("Preguntas frecuentes", text(rows.get(7), R.id.helpHeader));
		assertEquals("¿Cómo busco un aditivo?", text(rows.get(8), R.id.ad_label));
		for (int i = 0; i < rows.size(); i++) {
			assertFalse(help.getAdapter().isEnabled(i));
		}
	}

	@Test
	public void sectionEdgesMapToTheirHeaderOrItem() {
		ListAdapter adapter = helpTab().getAdapter();
		String[] legend = activity.getResources().getStringArray(R.array.hf_leyenda);
		String[] faq = activity.getResources().getStringArray(R.array.hf_faq_desc);
		assertEquals("Leyenda de colores", adapter.getItem(0));
		assertEquals(legend[0], adapter.getItem(1));
		assertEquals(legend[2], adapter.getItem(3));
		assertEquals("Información", adapter.getItem(4));
		assertEquals("Preguntas frecuentes", adapter.getItem(7));
		// Rows of the questions section are HelpFragment beans rather than strings; position 9 is
		// that section's second row.
		assertEquals(faq[1], ((HelpFragment.HelpFragmentSubAdapter.HelpFragmentAdapterBean) adapter
				.getItem(9)).desc);

		int[] types = new int[10];
		for (int i = 0; i < types.length; i++) {
			types[i] = adapter.getItemViewType(i);
		}
		// Each section adds one type after the shared header type 0, giving four in all.
		assertArrayEquals(new int[] { 0, 1, 1, 1, 0, 2, 2, 0, 3, 3 }, types);
		assertEquals(4, adapter.getViewTypeCount());
	}
}
