/*
 * Inflates categories_container_view and, once the activity exists, puts a CategoriesFragment into
 * its R.id.categoriesFragment frame, passing this fragment's tag and that frame id.
 */
package com.mellemex.infoaditivos;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.actionbarsherlock.app.SherlockFragment;

/**
 * Contenedor del fragmento que ofrece al usuario la posibilidad
 * de elegir categorías (CategoriesFragment), según se configure en 
 * categories_container_view.xml.
 *
 */

public class CategoriesContainerFragment extends SherlockFragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.categories_container_view, container, false);
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		
		// The tag lets CategoriesFragment ask the activity for a matching child FragmentManager.
		CategoriesFragment cf = CategoriesFragment.newInstance(this.getTag(),
								R.id.categoriesFragment);
		
		FragmentTransaction ft = getFragmentManager().beginTransaction();
		ft.replace(R.id.categoriesFragment, cf).commit();
	}
}
