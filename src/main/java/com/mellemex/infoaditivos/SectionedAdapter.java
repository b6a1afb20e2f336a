/*
 * Merges an ordered list of captioned sections into one list adapter. Each flat position is mapped
 * by sectionOf to a section and an index within it, where -1 stands for the caption row. getItem,
 * getItemViewType and getView all go through that mapping. They either answer for the header
 * themselves or pass the call to the section's adapter, with its view types shifted past those of
 * earlier sections. Subclasses only draw the header rows.
 */
package com.mellemex.infoaditivos;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Adaptador que une varias secciones en una lista: por cada sección, en el orden
 * en que se añaden, una fila de cabecera (getHeaderView) seguida de las filas de
 * su adaptador. La cabecera tiene el tipo de vista 0 y cada sección los suyos a
 * continuación, para que ninguna vista se recicle en una fila de otro tipo.
 */
abstract public class SectionedAdapter extends BaseAdapter {

	private final List<String> captions = new ArrayList<String>();

	private final List<Adapter> sections = new ArrayList<Adapter>();

	/**
	 * index is the header's position in the whole list, not the section number.
	 */
	protected abstract View getHeaderView(String caption, int index, View convertView,
			ViewGroup parent);

	/**
	 * Sections must be added before the adapter is set on the list, which reads the view types
	 * once.
	 */
	public void addSection(String caption, Adapter adapter) {
		captions.add(caption);
		sections.add(adapter);
	}

	@Override
	public int getCount() {
		int count = 0;
		for (Adapter adapter : sections) {
			// The +1 counts the section's header row.
			count += adapter.getCount() + 1;
		}
		return count;
	}

	@Override
	public int getViewTypeCount() {
		// Type 0 is kept for headers and is shared by all sections.
		int count = 1;
		for (Adapter adapter : sections) {
			count += adapter.getViewTypeCount();
		}
		return count;
	}

	/**
	 * Returns the section holding this position, and leaves in position[0] the position within
	 * it: -1 for the section's header.
	 */
	private int sectionOf(int[] position) {
		int section = 0;
		// With sections of 3, 2 and 2 rows, position 9 skips section 0 (9 > 3, leaving 5), then
		// section 1 (5 > 2, leaving 2), stops in section 2 and ends as row 1. Position 7 ends as 0
		// in section 2 and becomes -1, its header. Positions at or past getCount walk past the
		// last section, and sections.get throws.
		while (position[0] > sections.get(section).getCount()) {
			position[0] -= sections.get(section).getCount() + 1;
			section++;
		}
		// A remaining value of 0 means the header, so subtracting one turns the header into -1 and
		// the first row into 0.
		position[0]--;
		return section;
	}

	@Override
	public int getItemViewType(int position) {
		int[] local = { position };
		int section = sectionOf(local);
		if (local[0] < 0) {
			return 0;
		}
		int type = 1;
		// With three one-type sections, rows of the second get 1 + 1 + 0 = 2, and rows of the
		// third get 3.
		for (int i = 0; i < section; i++) {
			type += sections.get(i).getViewTypeCount();
		}
		return type + sections.get(section).getItemViewType(local[0]);
	}

	@Override
	public Object getItem(int position) {
		int[] local = { position };
		int section = sectionOf(local);
		// Header rows return the caption string itself as their item.
		return local[0] < 0 ? captions.get(section) : sections.get(section).getItem(local[0]);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		int[] local = { position };
		int section = sectionOf(local);
		if (local[0] < 0) {
			// convertView may come from any section's header, because all headers share type 0.
			return getHeaderView(captions.get(section), position, convertView, parent);
		}
		// The type offsets ensure convertView was made by this same section adapter, so it can
		// reuse the view as it would in a plain list.
		return sections.get(section).getView(local[0], convertView, parent);
	}
}
