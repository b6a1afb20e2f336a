package com.mellemex.infoaditivos;

import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import asia.sonix.android.orm.Abatis;

import java.util.HashMap;
import java.util.Map;

/**
 * Muestra la lista de categorías que se puede elegir para 
 * consultar los aditivos que pertenezcan a la categoría
 * seleccionada.
 *
 */

public class CategoriesFragment extends GenericListFragment {

	/**
	 * Keys for the parent tag and the container id. newInstance writes them and onActivityCreated
	 * reads them back.
	 */
	public static String ARGS_PARENT_TAG = "CategoriesFragment.fuckingTag";
	public static String ARGS_LAYOUT_ID = "CategoriesFragment.fuckingFgId";
	
	private int layoutId;
	private String parentTag;
	
	protected int IMAGE_RESOURCE = R.drawable.list_folder;

	/**
	 * Crea un nuevo CategoriesFragment e inicializa su 
	 * argumentos.
	 * 
	 * @param parentTag		tag para el fragmento padre al que se asocia
	 * 							este CategoriesFragment para poder manipular
	 * 							el backstack.
	 * @param layoutId		id del FrameLayout que contendrá el fragmento hijo
	 * 							para poder manipular el backtack
	 *  
	 * @return		un nuevo CategoriesFragment inicializado con con 
	 * 				con los argumentos indicados.
	 */
	public static  CategoriesFragment newInstance (String parentTag,
												   int layoutId) {

		CategoriesFragment cf = new CategoriesFragment();
		Bundle bun = new Bundle();
		bun.putString(ARGS_PARENT_TAG, parentTag);
		bun.putInt(ARGS_LAYOUT_ID, layoutId);
		cf.setArguments(bun);
		return cf;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// args is the saved state after recreation, otherwise the arguments; when null, both
		// fields stay unset.
		if(args != null) {
			this.layoutId = args
					.getInt(CategoriesFragment.ARGS_LAYOUT_ID);
			this.parentTag = args
					.getString(CategoriesFragment.ARGS_PARENT_TAG);
		}
	}
	
	@Override
	public void onSaveInstanceState(Bundle outState) {
		// Unset values are skipped, and a later restore then reads 0 and null.
		if (this.layoutId != 0) {
			outState.putInt(ARGS_LAYOUT_ID, this.layoutId);
		}

		if (this.parentTag != null) {
			outState.putString(ARGS_PARENT_TAG, this.parentTag);
		}
		super.onSaveInstanceState(outState);
	}

	@Override
	public void onListItemClick(ListView l, View v, int position, long id) {
		FragmentManager fm;
		IChildFragmentManagerHelper fmh = (IChildFragmentManagerHelper) getActivity();
		// A null manager for this tag falls back to this fragment's own manager.
		fm = fmh.getChildFragmentManager(this.parentTag);
		if (fm == null) {
			fm = getFragmentManager();
		}
		
		// The clicked row's id is passed on as the category id, together with the same tag and
		// container, so the additive list opens its details in the same frame.
		AdditivesCategoryFragment acf = AdditivesCategoryFragment.newInstance(id, this.parentTag, this.layoutId);
		FragmentTransaction ft = fm.beginTransaction();
		// Hidden and placed on the back stack, so Back returns to the category list.
		ft.hide(this);
		ft.replace(this.layoutId, acf);
		ft.addToBackStack(null); // para poder recordar que se estaba viendo en el fragment interior
		ft.commit();
	}

	@Override
	public ListAdapter getCustomListAdapter(Bundle args) {
		Map<String,Object> params = new HashMap<String,Object>();
		// Only the first locale is sent here, while the additive lists also send locale2.
		params.put("locale", ((ILocaleHelper) getActivity()).getLocales().get(0));	
		Cursor cursor = 
				Abatis.getInstance(getActivity()).executeForCursor("getAllCategories", params);
		// Rows show the "codigo" and "desc" columns of the categories query.
		return new GenericCustomAdapter(this,
				getActivity(),
				cursor,
				"codigo",
				"desc",
				IMAGE_RESOURCE);
	}
}
