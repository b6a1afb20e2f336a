/*
 * Builds a read-only help list from string-array resources, grouped under three captioned sections
 * by a sectioned outer adapter. onActivityCreated creates the outer adapter and adds three
 * sections in turn. The first is a legend section drawn by a single-image adapter. The other two
 * are title/description sections drawn by a paired-array adapter. It then attaches the outer
 * adapter to the list. The outer adapter reports every position as disabled, so no row in the list
 * can be clicked.
 */
package com.mellemex.infoaditivos;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.actionbarsherlock.app.SherlockListFragment;

public class HelpFragment extends SherlockListFragment {

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		
		// All three sections are added before the adapter is attached to the list at the end of
		// this method.
		HelpFragmentAdapter adapter = new HelpFragmentAdapter();
		// Legend section: every row shows the same drawable, passed in once here.
		adapter.addSection(getString(R.string.hf_header_leyenda), new HelpFragmentLeyendaAdapter(
				getActivity().getResources().getStringArray(R.array.hf_leyenda),
				R.drawable.list_mixture));
		
		// The two arrays are read in parallel by position. The row count comes from the
		// description array, so a shorter title array makes getItem throw
		// ArrayIndexOutOfBoundsException.
		adapter.addSection(getString(R.string.hf_header_info), new HelpFragmentSubAdapter(
				getActivity().getResources().getStringArray(R.array.hf_info),
				getActivity().getResources().getStringArray(R.array.hf_info_desc)));
		
		adapter.addSection(getString(R.string.hf_header_faq), new HelpFragmentSubAdapter(
				getActivity().getResources().getStringArray(R.array.hf_faq),
				getActivity().getResources().getStringArray(R.array.hf_faq_desc)));

		setListAdapter(adapter);
	}
	
	/**
	 * Outer adapter: supplies the caption rows and disables the whole list. The section rows come
	 * from the adapters passed to addSection.
	 */
	class HelpFragmentAdapter extends SectionedAdapter{
		@Override
		protected View getHeaderView(String caption, int index, View convertView,
				ViewGroup parent) {
			// A recycled header view is reused as is. Otherwise the header is inflated with
			// attachToRoot false, because the list attaches the returned view itself.
			if (convertView==null) {
				convertView = getActivity().getLayoutInflater().inflate(R.layout.rowlayout_header, parent, false);
			}
			TextView tv = (TextView)convertView.findViewById(R.id.helpHeader);
			tv.setText(caption);
			return convertView;
		}
		
		@Override
		public boolean isEnabled(int position) {
			return false;
		}
	}
	
	/**
	 * One legend row per title string. Each row shows the shared image, the literal "EXXX" as
	 * label, and the array entry as description.
	 */
	class HelpFragmentLeyendaAdapter extends BaseAdapter{

		/**
		 * Caches the two text views in the row's tag, so recycled rows skip findViewById.
		 */
		class ViewHolder{
			public TextView title, desc;
		}
		
		private String[] titles;
		private int imageResource;
		
		public HelpFragmentLeyendaAdapter(String[] titles, int imageResource) {
			this.titles = titles;
			this.imageResource = imageResource;
		}
		
		@Override
		public int getCount() {
			return titles.length;
		}

		@Override
		public String getItem(int position) {
			return titles[position];
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// The image and the hidden indicator are set only on inflation. They are the same for
			// every row and stay in place when the view is recycled.
			if (convertView == null) {
				convertView = getActivity().getLayoutInflater().inflate(R.layout.rowlayout, parent, false);
				ViewHolder viewHolder = new ViewHolder();
				viewHolder.title = (TextView) convertView.findViewById(R.id.clr_label);
				viewHolder.desc = (TextView) convertView.findViewById(R.id.clr_desc);
				convertView.setTag(viewHolder);
				ImageView iv = (ImageView)convertView.findViewById(R.id.clr_image);
				iv.setImageResource(imageResource);
				TextView rowIndicator = (TextView)convertView.findViewById(R.id.ror_indicator);
				rowIndicator.setVisibility(View.INVISIBLE);
			}
			ViewHolder holder = (ViewHolder) convertView.getTag();
			holder.title.setText("EXXX");
			holder.desc.setText(getItem(position));

			// Rows 0 and 1 get their own colours. Every other row is set to transparent
			// explicitly, because a view recycled from row 0 or 1 would otherwise keep that
			// colour.
			if (position == 0)
				convertView.setBackgroundColor(getResources().getColor(R.color.colorAnimal));
			else	if (position == 1)
				convertView.setBackgroundColor(getResources().getColor(R.color.colorPosibleAnimal));
			else
				convertView.setBackgroundColor(getResources().getColor(android.R.color.transparent));
				
			return convertView;			
		}
	}
	
	/**
	 * Pairs titles[i] with descs[i] into detail rows, all reported as disabled.
	 */
	class HelpFragmentSubAdapter extends BaseAdapter{

		class HelpFragmentAdapterBean{
			public String title, desc;
		}
		
		class ViewHolder{
			public TextView label, desc;
		}
		
		private String[] titles;
		private String[] descs;
		
		public HelpFragmentSubAdapter(String[] titles, String[] descs) {
			this.titles = titles;
			this.descs = descs;
		}
		
		@Override
		public int getCount() {
			return descs.length;
		}

		@Override
		public HelpFragmentAdapterBean getItem(int position) {
			// A new bean is built on each call. Nothing is cached between getView calls.
			HelpFragmentAdapterBean bean = new HelpFragmentAdapterBean();
			bean.title = titles[position];
			bean.desc = descs[position];
			return bean;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				convertView = getActivity().getLayoutInflater().inflate(R.layout.rowlayout_detail, parent, false);
				ViewHolder viewHolder = new ViewHolder();
				viewHolder.label = (TextView) convertView.findViewById(R.id.ad_label);
				viewHolder.desc = (TextView) convertView.findViewById(R.id.ad_desc);
				convertView.setTag(viewHolder);
			}
			ViewHolder holder = (ViewHolder) convertView.getTag();
			HelpFragmentAdapterBean bean = getItem(position);
			holder.label.setText(bean.title);
			holder.desc.setText(bean.desc);
			return convertView;
		}

		@Override
		public boolean isEnabled(int position) {
			return false;
		}
	}
}
