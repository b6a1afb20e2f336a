package com.mellemex.infoaditivos;

import android.database.Cursor;
import android.os.Bundle;
import android.widget.ListAdapter;

import asia.sonix.android.orm.Abatis;

import java.util.HashMap;
import java.util.Map;

/**
 * Muestra todos los aditivos que puede contener gluten.
 *
 */
public class AdditivesGlutenFragment extends  AdditivesFragment{

	/**
	 * Crea un nuevo AdditivesGlutenFragment e inicializa su 
	 * argumentos.
	 * 
	 * @param parentTag		tag para el fragmento padre al que se asocia
	 * 							este AdditivesGlutenFragment para poder manipular
	 * 							el backstack.
	 * @param layoutId		id del FrameLayout que contendrá el fragmento hijo
	 * 							para poder manipular el backtack
	 *  
	 * @return		un nuevo AdditivesGlutenFragment inicializado con con 
	 * 				con los argumentos indicados.
	 */
	public static  AdditivesGlutenFragment newInstance (String parentTag,
			int layoutId) {
		
		// Same argument layout as the other additive lists, read back by
		// AdditivesFragment.onActivityCreated.
		AdditivesGlutenFragment sf = new AdditivesGlutenFragment();
		Bundle bun = new Bundle();
		bun.putString(ARGS_PARENT_TAG, parentTag);
		bun.putInt(ARGS_LAYOUT_ID, layoutId);
		sf.setArguments(bun);
		return sf;
	}

	@Override
	public ListAdapter getCustomListAdapter(Bundle args) {
		Map<String,Object> params = new HashMap<String,Object>();
		// The activity must implement ILocaleHelper and return at least two locales; the query
		// receives both.
		params.put("locale", ((ILocaleHelper) getActivity()).getLocales().get(0));	
		params.put("locale2", ((ILocaleHelper) getActivity()).getLocales().get(1));	
		Cursor cursor = Abatis.getInstance(getActivity())
				.executeForCursor("getAdditivesWithGluten", params);
		
		return new GenericCustomAdapter(this, getActivity(), cursor,
				"codigo",
				"nombreAditivo",
				IMAGE_RESOURCE);
	}
	
}
