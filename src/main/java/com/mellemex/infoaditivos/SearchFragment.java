/*
 * Shows a fixed four-row search menu below a text field and opens the screen for the chosen row.
 * Each text change refreshes the menu. Its first row becomes searchable once the text reaches
 * three characters, and Enter or D-pad center then clicks that row. A click builds the matching
 * results fragment. In one back-stacked transaction it hides this fragment and puts the result
 * into the slot whose id came in the arguments. That transaction uses the host's manager for
 * parentTag, or this fragment's own manager. parentTag and layoutId are restored from saved state
 * or the arguments, and written back on save.
 */
package com.mellemex.infoaditivos;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.actionbarsherlock.app.SherlockListFragment;

public class SearchFragment extends SherlockListFragment {

	/**
	 * Both keys serve for the arguments bundle and for the saved-state bundle.
	 */
	public static String ARGS_PARENT_TAG = "SearchFragment.fuckingTag";
	public static String ARGS_LAYOUT_ID = "SearchFragment.fuckingFgId";
	private String parentTag;
	private int layoutId;
	private EditText inputSearch;
	private AdditivesSearchMenuAdapter adapter;
	
	/**
	 * parentTag is passed on to each result fragment and used to look up the host's manager.
	 * layoutId is the container id that results replace into.
	 */
	public static SearchFragment newInstance(String parentTag, int layoutId) {
		SearchFragment sf = new SearchFragment();
		Bundle bun = new Bundle();
		bun.putString(ARGS_PARENT_TAG, parentTag);
		bun.putInt(ARGS_LAYOUT_ID, layoutId);
		sf.setArguments(bun);
		return sf;
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.search_view, container, false);
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		
		// Saved state takes precedence over the arguments. If both are null, the fields stay null
		// and 0.
		if (savedInstanceState != null) {
			parentTag = savedInstanceState.getString(ARGS_PARENT_TAG);
			layoutId = savedInstanceState.getInt(ARGS_LAYOUT_ID);
		}	else if (getArguments() != null) {
			parentTag = getArguments().getString(ARGS_PARENT_TAG);
			layoutId = getArguments().getInt(ARGS_LAYOUT_ID);
		}
		
		// Found through the activity, so the lookup covers the whole window, not just this
		// fragment's view.
		inputSearch = (EditText)getActivity().findViewById(R.id.inputSearch);

		adapter = new AdditivesSearchMenuAdapter();
		setListAdapter(adapter);
		
		// Each edit notifies the adapter, so row 0's title, indicator and enabled state are
		// recomputed from the current text.
		inputSearch.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				adapter.notifyDataSetChanged();
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
			
			@Override
			public void afterTextChanged(Editable s) {}
		});
		
		inputSearch.setOnKeyListener(new View.OnKeyListener() {

			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				boolean result = false;
				// Only key-down is handled, so one press triggers one click, not one on down and
				// another on up.
				if (event.getAction() ==(KeyEvent.ACTION_DOWN)) {
					switch (keyCode) {
						case KeyEvent.KEYCODE_DPAD_CENTER:
						case KeyEvent.KEYCODE_ENTER:
							// Uses the same three-character threshold as isSearchable. With
							// shorter text the method returns false and the key is left to default
							// handling.
							if (inputSearch != null && inputSearch.getText().toString().length() >= 3) {
								// Simulates a click on row 0, which ends up in onListItemClick
								// with position 0, a null view and id 0.
								SearchFragment.this.getListView().performItemClick(null, 0, 0);
								result = true;
							}
							break;
					}
				}
				return result;
			}
		});
		
		InputMethodManager imm = (InputMethodManager)getActivity().getSystemService(
			      Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(inputSearch.getWindowToken(), 0);
	}
	
	@Override
	public void onSaveInstanceState(Bundle outState) {
		// Written only when set, since 0 and null mean "not provided" when restored.
		if (layoutId != 0)
			outState.putInt(ARGS_LAYOUT_ID, layoutId);
		if (parentTag != null)
			outState.putString(ARGS_PARENT_TAG, parentTag);
		super.onSaveInstanceState(outState);
	}
	
	@Override
	public void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);

		InputMethodManager imm = (InputMethodManager)getActivity().getSystemService(
			      Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(inputSearch.getWindowToken(), 0);
		
		Fragment resultsFragment = null; 
		// Each case builds its results fragment. For row 0, text "abc" is passed to the result
		// fragment as the query. Position 1 is the header and has no target. It is also disabled,
		// so it is not normally clicked.
		switch (position) {
		case 0:
			resultsFragment = AdditivesSearchResultFragment.newInstance(inputSearch.getText().toString(), parentTag, layoutId);
			break;
		case 2:
			resultsFragment = AdditivesAnimalsFragment.newInstance(parentTag, layoutId);
			break;
		case 3:
			resultsFragment = AdditivesGlutenFragment.newInstance(parentTag, layoutId);
		}
		if (resultsFragment!=null){
			// The host activity must implement IChildFragmentManagerHelper, or this cast throws
			// ClassCastException.
			IChildFragmentManagerHelper fmh = (IChildFragmentManagerHelper)getActivity();
			FragmentManager fm = fmh.getChildFragmentManager(parentTag);
			// When the host has no manager for this tag, the transaction uses this fragment's own
			// manager.
			if (fm == null)
				fm = getFragmentManager();
			FragmentTransaction ft = fm.beginTransaction();
			// Hide and replace share one back-stack entry, so Back undoes both and shows the menu
			// again.
			ft.hide(this);
			ft.replace(layoutId, resultsFragment);
			ft.addToBackStack(null);
			ft.commit();														
		}		
	}
	
	/**
	 * Clase encargada de crear las filas de los resultados de abajo
	 */
	class AdditivesSearchMenuAdapter extends BaseAdapter{

		class AdditivesSearchMenuAdapterBean{
			public String title, desc;
		}
		
		@Override
		public int getCount() {
			// Fixed rows: 0 is the code search, 1 a section header, 2 animal origin, 3 possible
			// gluten.
			return 4;
		}

		@Override
		public Object getItem(int position) {
			AdditivesSearchMenuAdapterBean bean = new AdditivesSearchMenuAdapterBean();
			
			switch (position) {
			case 0:
				// Under three characters, row 0 shows a prompt instead. For example, "ab" gives
				// the prompt, while "abc" gives the search title with "abc" inserted.
				if (inputSearch!=null && inputSearch.getText().toString().length() >= 3) {
					bean.title = getString(R.string.sf_buscar, inputSearch.getText().toString());
				} else {
					bean.title = getString(R.string.sf_introduce_3_caracteres);
				}
				bean.desc = getString(R.string.sf_buscar_por_codigo);
				break;

			case 1:
				// The header row has no bean. getView never calls getItem for position 1.
				bean = null;
				break;
				
			case 2:
				bean.title = getString(R.string.sf_origen_animal);
				bean.desc =  getString(R.string.sf_origen_animal_desc);
				break;
			case 3:
				bean.title = getString(R.string.sf_puede_contener_gluten);
				bean.desc =  getString(R.string.sf_puede_contener_gluten_desc);
				break;
				
			default:
				bean = null;
				break;				
			}
			
			return bean;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View result = null;
			// convertView is ignored and a new row is inflated on each call. This way a header
			// layout is never reused for an item row, or an item layout for the header.
			LayoutInflater inflator = getActivity().getLayoutInflater();
			
			if (position == 1) {
				result = inflator.inflate(R.layout.rowlayout_header, parent, false);
				final TextView tv = (TextView)result.findViewById(R.id.helpHeader);
				tv.setText(getString(R.string.sf_predefinidas));
			} else {
				result = inflator.inflate(R.layout.rowlayout, parent, false);
				final TextView text = (TextView)result.findViewById(R.id.clr_label);
				final TextView desc = (TextView)result.findViewById(R.id.clr_desc);
				final ImageView image = (ImageView)result.findViewById(R.id.clr_image);
				TextView rowIndicator = (TextView)result.findViewById(R.id.ror_indicator);
				
				image.setImageResource(R.drawable.list_magnifier);

				AdditivesSearchMenuAdapterBean bean = (AdditivesSearchMenuAdapterBean)getItem(position);
				text.setText(bean.title);
				desc.setText(bean.desc);
				
				// Row 0's indicator is hidden exactly while isEnabled reports that row disabled.
				if (position == 0 && !isSearchable())
					rowIndicator.setVisibility(View.INVISIBLE);
				else
					rowIndicator.setVisibility(View.VISIBLE);
			}
			return result;
				
			}
		
		@Override
		public boolean isEnabled(int position) {
			// The header is always disabled and row 0 stays disabled below three characters. Other
			// rows use BaseAdapter's default.
			return	(position == 1 || 
					(position == 0 && !isSearchable())) ? false : super.isEnabled(position);
		}
		
		/**
		 * Returns true only for three or more characters. A missing field counts as not
		 * searchable.
		 */
		private boolean isSearchable() {
			if (inputSearch!=null && inputSearch.getText().toString().length() >= 3)
				return true;
			return false;
		}
	}
}
