package com.mellemex.infoaditivos;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.widget.CursorAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.actionbarsherlock.app.SherlockListFragment;

/**
 * Fragmento con lista genérico del que extiende CategoriesFragment o AdditivesFragment.
 *
 */
abstract public class GenericListFragment extends SherlockListFragment {
	/**
	 * Holds either the saved state or the creation arguments, whichever onActivityCreated picked;
	 * subclasses read their keys from it.
	 */
	protected Bundle args;
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Saved state takes priority over the arguments, so subclasses must write back in
		// onSaveInstanceState every key they need.
		if (savedInstanceState != null) {
			this.args = savedInstanceState;
		} else {
			this.args = this.getArguments();
		}
		// If the subclass returns a null adapter, the list is left without data.
		setListAdapter(this.getCustomListAdapter(args));
	}

	/**
	 * A new adapter and cursor are made each time the view is, so this view's cursor is closed.
	 */
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		if (getListAdapter() != null) {
			((CursorAdapter) getListAdapter()).changeCursor(null);
		}
	}

	public abstract ListAdapter getCustomListAdapter(Bundle args);

	/**
	 * Puede sobrecargarse para personalizar las filas de la lista
	 * según las condiciones en originalView y cursor. Si fuera necesario
	 * debería devolver una vista nueva con la personalización hecha.
	 * Su implementación por defecto devuelve originalView.
	 * 
	 * @param originalView		vista que constituye cada fila de la lista. 
	 * @param cursor			cursor cuya fila debe mostrar la lista en esa
	 * 							posición de la misma.
	 * @return					una nueva vista con la personalización hecha,
	 * 							o originalView si no hubiera sido necesaria la
	 * 							personalización.
	 */
	public View customizeRow(View originalView, Cursor cursor) {
		return originalView;
	}

	static class GenericCustomAdapter extends CursorAdapter {
		private int ititlefield;

		private int idescfield;

		private GenericListFragment listener;

		private LayoutInflater inflator;

		private int imageResource;

		public GenericCustomAdapter(GenericListFragment listener, Context context, Cursor cursor,
				String titlefield, String descfield, int imageResource) {
			super(context, cursor);
			// Column indexes are looked up once here. A column missing from the cursor gives -1.
			this.ititlefield = cursor.getColumnIndex(titlefield);
			this.idescfield = cursor.getColumnIndex(descfield);
			this.imageResource = imageResource;

			this.listener = listener;
			this.inflator = LayoutInflater.from(context);
		}

		@Override
		public View newView(Context context, Cursor cursor, ViewGroup parent) {
			return null;
		}

		@Override
		public void bindView(View view, Context context, Cursor cursor) {

		}

		// this is used so you only ever query the views via findViewById()
		// once per view (this adds a *tiny* bit of efficiency)
		static class ViewHolder {
			public TextView text;

			public ImageView image;

			public TextView desc;
		}

		/**
		 * Rows are built and filled here rather than in newView and bindView.
		 */
		public View getView(int position, View convertView, ViewGroup parent) {
			View view = convertView;

			if (view == null) {
				view = this.inflator.inflate(R.layout.rowlayout, parent, false);
				ViewHolder viewHolder = new ViewHolder();
				viewHolder.text = (TextView) view.findViewById(R.id.clr_label);
				viewHolder.desc = (TextView) view.findViewById(R.id.clr_desc);
				viewHolder.image = (ImageView) view.findViewById(R.id.clr_image);
				view.setTag(viewHolder);
				// The image is set only when the row is first created, because it is the same for
				// every row.
				viewHolder.image.setImageResource(this.imageResource);
			}

			ViewHolder holder = (ViewHolder) view.getTag();
			// The shared cursor is moved to the row being drawn before its columns are read.
			this.getCursor().moveToPosition(position);
			holder.text.setText(this.getCursor().getString(this.ititlefield));
			holder.desc.setText(this.getCursor().getString(this.idescfield));

			// Subclasses may recolor or replace the row. The cursor is still positioned on this
			// row when they are called.
			return this.listener.customizeRow(view, this.getCursor());
		}
	}
}
