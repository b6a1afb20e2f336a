package com.mellemex.infoaditivos;

import android.database.Cursor;
import android.os.Bundle;
import android.widget.ListAdapter;

import asia.sonix.android.orm.Abatis;

import java.util.HashMap;
import java.util.Map;

/**
 * Muestra el resultado de una búsqueda de aditivos.
 *
 */
public class AdditivesSearchResultFragment extends AdditivesFragment {
	/**
	 * Key used both in the arguments and in the saved state.
	 */
	public static String ARG_SEARCH_TERM = "com.example.pruebabusqueda01.AdditivesSearchResultFragment.searchTerm";
	
	private String searchTerm; 

	/**
	 * Crea un nuevo AditivesSearchResultFragment e inicializa
	 * sus argumentos.
	 * 
	 * @param searchTerm		Término que se quiere buscar.
	 * @param parentTag		tag para el fragmento padre al que se asocia
	 * 							este AdditivesCategoriesFragment para poder manipular
	 * 							el backstack.
	 * @param layoutId		id del FrameLayout que contendrá el fragmento hijo
	 * 							para poder manipular el backtack
	 *  
	 * @return		un nuevo AditivesSearchResultFragment inicializado con con 
	 * 				los argumentos indicados.
	 */
	public static AdditivesSearchResultFragment newInstance(String searchTerm,
			String parentTag, int layoutId) {
		
		AdditivesSearchResultFragment asrf = new AdditivesSearchResultFragment();
		Bundle bun = new Bundle();
		bun.putString(ARGS_PARENT_TAG, parentTag);
		bun.putInt(ARGS_LAYOUT_ID, layoutId);
		bun.putString(ARG_SEARCH_TERM, searchTerm);
		asrf.setArguments(bun);
		return asrf;
	}

	@Override
	public ListAdapter getCustomListAdapter(Bundle args) {
		ListAdapter result = null;
		if (args != null) {
			
			this.searchTerm = args.getString(ARG_SEARCH_TERM);
			// A null term leaves the list without an adapter. An empty term still runs the query.
			if (this.searchTerm != null) {
				Map<String,Object> params = new HashMap<String,Object>();
				// The term is wrapped in % on both sides. For example, "E10" becomes "%E10%".
				params.put("searchTerm", "%" + this.searchTerm + "%");
				params.put("locale", ((ILocaleHelper) getActivity()).getLocales().get(0));	
				params.put("locale2", ((ILocaleHelper) getActivity()).getLocales().get(1));	
				
				Cursor cursor = Abatis.getInstance(getActivity())
						.executeForCursor("getAdditivesWithCodeName", params);
		
				result = new GenericCustomAdapter(this, getActivity(), cursor, "codigo",  
						"nombreAditivo", IMAGE_RESOURCE);
			}
		}
		return result;
		
	}
	
	@Override
	public void onSaveInstanceState(Bundle outState) {
		// Written so that a recreated fragment repeats the same search from its saved state.
		if (this.searchTerm != null) {
			outState.putString(ARG_SEARCH_TERM, this.searchTerm);
		}
		super.onSaveInstanceState(outState);
	}
}
