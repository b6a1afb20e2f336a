package com.mellemex.infoaditivos;

import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ListView;

import asia.sonix.android.orm.Abatis;

/**
 * Clase abstracta de la que extenderán los diferentes tipos
 * de listas de aditivos (por código, x gluten, etc.).
 *
 */
public abstract class AdditivesFragment extends GenericListFragment {
	
	/**
	 * Bundle keys for the parent tag and the container id; subclasses write them in newInstance
	 * and this class reads them back.
	 */
	public static String ARGS_PARENT_TAG = "AdditivesFragment.fuckingTag";
	public static String ARGS_LAYOUT_ID = "AdditivesFragment.fuckingFgId";
	
	private int layoutId;
	private String parentTag;
	
	protected int IMAGE_RESOURCE = R.drawable.list_mixture;
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// args may be null, and then the fields stay 0 and null.
		if(args != null) {
			this.layoutId = args
					.getInt(AdditivesFragment.ARGS_LAYOUT_ID);
			this.parentTag = args
					.getString(AdditivesFragment.ARGS_PARENT_TAG);
		}
	}
	
	@Override
	public void onSaveInstanceState(Bundle outState) {
		// 0 and null mean the value was never set, so nothing is written and the restored Bundle
		// lacks the key.
		if (this.layoutId != 0) {
			outState.putInt(ARGS_LAYOUT_ID, this.layoutId);
		}
		if (this.parentTag != null) {
			outState.putString(ARGS_PARENT_TAG, this.parentTag);
		}
		super.onSaveInstanceState(outState);
	}
	
	/**
	 * Establece el color de fondo de cada fila de la lista de aditivos en
	 * función de si son animales o no.
	 */
	@Override
	public View customizeRow(View originalView, Cursor cursor) {

		// codigo para cambiar el color de la fila
		String tipoOrigen = cursor.getString(cursor.getColumnIndex("tipoOrigen"));
		// A recycled row may carry another row's colour; any other origin code, or null, shows none.
		originalView.setBackgroundResource(0);
		if (tipoOrigen != null) {
			if (tipoOrigen.equals("a")) { // si es animal
				originalView.setBackgroundColor(getResources().getColor(R.color.colorAnimal));
			} else if (tipoOrigen.equals("pa")) {  // si es posiblemente animal
				originalView.setBackgroundColor(getResources().getColor(R.color.colorPosibleAnimal));
			} 
		} 

		return originalView;
	}
	
	/**
	 * Muestra la información detallada del aditivo seleccionado en
	 * un DetailFragment.
	 */
	@Override
	public void onListItemClick(ListView l, View v, int position, long id) {
		
		GenericCustomAdapter adapter = (GenericCustomAdapter) this.getListAdapter();
		Cursor cursor = adapter.getCursor();
		// The adapter's cursor is shared with the list, so it is moved to the clicked row before
		// being mapped to an Additive.
		cursor.moveToPosition(position);
		Additive additive = 
			(Additive) Abatis.getInstance(getActivity())
				.cursorToBean(cursor, Additive.class);
		
		if (additive != null) {
			FragmentManager fm;
			IChildFragmentManagerHelper fmh = (IChildFragmentManagerHelper) getActivity();
			fm = fmh.getChildFragmentManager(parentTag);
			// If no child manager is registered for this tag, the transaction goes through this
			// fragment's own manager.
			if (fm == null) {
				fm = getFragmentManager();
			}
			DetailFragment df = DetailFragment.newInstance(additive);

			FragmentTransaction ft = fm.beginTransaction();
			// Hiding this list and adding the transaction to the back stack lets Back bring the
			// list back in place of the detail.
			ft.hide(this);
			ft.replace(this.layoutId, df);
			ft.addToBackStack(null);
			ft.commit();
		}
	}
}
