package com.mellemex.infoaditivos;

import android.database.Cursor;
import android.os.Bundle;
import android.widget.ListAdapter;

import asia.sonix.android.orm.Abatis;

import java.util.HashMap;
import java.util.Map;

/**
 * Muestra todos los aditivos que tienen origen animal.
 *
 */
public class AdditivesAnimalsFragment extends AdditivesFragment {

	/**
	 * Crea un nuevo AdditivesAnimalsFragment e inicializa su 
	 * argumentos.
	 * 
	 * @param parentTag		tag para el fragmento padre al que se asocia
	 * 							este AdditivesAnimalsFragment para poder manipular
	 * 							el backstack.
	 * @param layoutId		id del FrameLayout que contendrá el fragmento hijo
	 * 							para poder manipular el backtack
	 *  
	 * @return		un nuevo AdditivesAnimalsFragment inicializado con los con 
	 * 				con los argumentos indicados.
	 */
	public static  AdditivesAnimalsFragment newInstance (String parentTag,
			int layoutId) {
		
		// Tag and layout id go into the arguments Bundle, and AdditivesFragment.onActivityCreated
		// reads them back from there.
		AdditivesAnimalsFragment aaf = new AdditivesAnimalsFragment();
		Bundle bun = new Bundle();
		bun.putString(ARGS_PARENT_TAG, parentTag);
		bun.putInt(ARGS_LAYOUT_ID, layoutId);
		aaf.setArguments(bun);
		return aaf;
	}

	@Override
	public ListAdapter getCustomListAdapter(Bundle args){	
		Map<String,Object> params = new HashMap<String,Object>();
		
		// The hosting activity must implement ILocaleHelper and return at least two locales, since
		// get(1) is passed to the query as locale2.
		params.put("locale", ((ILocaleHelper) getActivity()).getLocales().get(0));	
		params.put("locale2", ((ILocaleHelper) getActivity()).getLocales().get(1));
		
		Cursor cursor = Abatis.getInstance(getActivity())
				.executeForCursor("getAdditivesWithAnimalOrigin", params);
		
		return new GenericCustomAdapter(this, getActivity(), cursor,
				"codigo",
				"nombreAditivo",
				IMAGE_RESOURCE);
	}
	
}
