package com.mellemex.infoaditivos;

import android.database.Cursor;
import android.os.Bundle;
import android.widget.ListAdapter;

import asia.sonix.android.orm.Abatis;

import java.util.HashMap;
import java.util.Map;

/**
 * Muestra los aditivos correspondientes a una cateogría.
 *
 */
public class AdditivesCategoryFragment extends AdditivesFragment{
	/**
	 * Key used both in the arguments Bundle and in the saved state, so either one is read with the
	 * same lookup.
	 */
	public static String ARG_CATEGORY_ID = "com.example.pruebabusqueda01.AdditivesCategoryFragment.categoryId";
	
	private long categoryId;
	
	/**
	 * Crea un nuevo AditivesCategoryFragment e inicializa
	 * sus argumentos.
	 * 
	 * @param categoryId		Id de la categoría cuyos aditivos se van a mostrar.
	 * @param parentTag		tag para el fragmento padre al que se asocia
	 * 							este AdditivesCategoriesFragment para poder manipular
	 * 							el backstack.
	 * @param layoutId		id del FrameLayout que contendrá el fragmento hijo
	 * 							para poder manipular el backtack
	 *  
	 * @return		un nuevo AditivesCategoryFragment inicializado con con 
	 * 				los argumentos indicados.
	 */
	public static AdditivesCategoryFragment newInstance(long categoryId,
			String parentTag, int layoutId) {
		
		AdditivesCategoryFragment f = new AdditivesCategoryFragment();
		Bundle bun = new Bundle();
		bun.putLong(ARG_CATEGORY_ID, categoryId);
		bun.putString(ARGS_PARENT_TAG, parentTag);
		bun.putInt(ARGS_LAYOUT_ID, layoutId);
		f.setArguments(bun);
		return f;
		}

	@Override
	public ListAdapter getCustomListAdapter(Bundle args) {
		ListAdapter result = null;
		if (args != null) {
			
			// args is either the saved state or the original arguments (see GenericListFragment);
			// a missing key reads as 0.
			this.categoryId = args.getLong(ARG_CATEGORY_ID);
			// 0 is taken as no category: no query runs and the list gets a null adapter.
			if (this.categoryId != 0) {
				Map<String, Object> params = new HashMap<String, Object>();
				params.put("categoryId", this.categoryId);	
				params.put("locale", ((ILocaleHelper) getActivity()).getLocales().get(0));	
				params.put("locale2", ((ILocaleHelper) getActivity()).getLocales().get(1));	
	
				Cursor cursor = Abatis.getInstance(getActivity()).executeForCursor("getAdditivesForCategory", params);
	
				result = new GenericCustomAdapter(this, getActivity(), cursor, "codigo",  
						"nombreAditivo", IMAGE_RESOURCE);	
			}	
		}
		return result;
	}
	
	@Override
	public void onSaveInstanceState(Bundle outState) {
		// Only a non-zero id is written, so a restore without it falls into the 0 branch of
		// getCustomListAdapter.
		if (this.categoryId != 0) {
			outState.putLong(ARG_CATEGORY_ID, this.categoryId);
		}
		super.onSaveInstanceState(outState);
	}
}
