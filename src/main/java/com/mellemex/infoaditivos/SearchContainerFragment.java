/*
 * Hosts the search screen. Once the activity exists, it puts a SearchFragment into the container's
 * slot. It passes its own tag and that slot's id, so result screens can later replace it there.
 */
package com.mellemex.infoaditivos;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.actionbarsherlock.app.SherlockFragment;

public class SearchContainerFragment extends SherlockFragment {

	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.search_container_view, container, false);
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		SearchFragment sf = SearchFragment.newInstance(getTag(), R.id.searchFragment);
		FragmentTransaction ft = getFragmentManager().beginTransaction();
		// replace, not add, so a repeated call swaps the fragment instead of stacking a second
		// one.
		ft.replace(R.id.searchFragment, sf).commit();
	}
}
