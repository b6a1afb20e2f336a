package com.mellemex.infoaditivos;

import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

/**
 * Muestra la información detallada de un aditivo.
 *
 */
public class DetailFragment extends ListFragment {

	/** Bundle key for the additive, so a recreated fragment shows it again. */
	public static String ARGS_ADDITIVE = "DetailFragment.additive";

	/**
	 * Read back from the arguments Bundle in onActivityCreated; when it is null, nothing is filled in.
	 */
	public Additive additive;
	
	/**
	 * Crea un nuevo DetailFragment que muestra la información 
	 * detallada correspondiente al aditivo indicado.
	 * 
	 * @param additive		aditivo cuyos datos se quieren 
	 * 						mostrar.
	 *  
	 * @return		un nuevo DetailFragment inicializado con los con 
	 * 				con los argumentos indicados.
	 */
	public static DetailFragment newInstance(Additive additive) {
		
		DetailFragment df = new DetailFragment();
		df.additive = additive;
		Bundle bun = new Bundle();
		bun.putSerializable(ARGS_ADDITIVE, additive);
		df.setArguments(bun);
		return df;
		}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.detail_view, container, false);
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		this.additive = (Additive) getArguments().getSerializable(ARGS_ADDITIVE);
		
		// The title color follows the same "a" and "pa" codes as the list rows, with a separate
		// color for every other code.
		if (this.additive != null) {
			TextView addTitle = (TextView) this.getView().findViewById(R.id.addTitle);
			addTitle.setText(this.additive.getCodigo());
			if (this.additive.isAnimal()) {
				addTitle.setBackgroundColor(getResources().getColor(R.color.colorAnimal));
			} else if (this.additive.isPosibleAnimal()) {
				addTitle.setBackgroundColor(getResources().getColor(R.color.colorPosibleAnimal));
			} else {
				addTitle.setBackgroundColor(getResources().getColor(R.color.colorTituloAditivo));
			}
			setListAdapter(new DetailFragmentAdapter(this.additive));
		}
	}
	
	class DetailFragmentAdapter extends BaseAdapter {
		
		private final Additive model;
		
		public DetailFragmentAdapter (Additive model) {
			this.model = model;
		}
		
		/**
		 * Fixed at seven rows, one per field. Positions 0 to 6 must match the cases in getItem and
		 * getView.
		 */
		public int getCount () {
			return 7;
		}
		
		public Object getItem (int position) {
			switch(position) {
			case 0:
				return this.model.getNombreaditivo();
			case 1:
				return this.model.getOtrosnombres();
			case 2:
				return this.model.getFuncion();
			case 3:
				return this.model.getTipoorigen();
			case 4:
				return this.model.getOrigen();
			case 5:
				return this.model.getProductos();
			case 6:
				// Returns the resource id of the yes or no string, not the text itself. Only a
				// value of 1 counts as yes.
				return (this.model.getGluten() == 1) ? R.string.si : R.string.no;
			default:
				return null;
			}
			
		}
		
		public long getItemId(int position) {
			return position;
		}
		
		 /**
		  * Every row is disabled, so the list shows data but does not react to taps.
		  */
		 public boolean isEnabled(int position) {
			return false;
		}
		
		public View getView(int position,
				View convertView,
				ViewGroup parent) {
			View rowView = convertView;
			
			// reuse views
			if (rowView == null) {
				LayoutInflater inflater = 
					DetailFragment.this.getActivity().getLayoutInflater();
				rowView = inflater.inflate(R.layout.rowlayout_detail,
						parent, false);
				// The holder stored as the row's tag lets recycled rows skip findViewById.
				ViewHolder viewHolder = new ViewHolder();
				viewHolder.label = (TextView)rowView.findViewById(R.id.ad_label);
				viewHolder.desc = (TextView)rowView.findViewById(R.id.ad_desc);
				rowView.setTag(viewHolder);
			}
			
			// fill data
			ViewHolder holder = (ViewHolder) rowView.getTag();
			switch(position) {
			case 0:
				holder.label.setText(R.string.df_nombre);
				holder.desc.setText(model.getNombreaditivo());
				break;
			case 1:
				holder.label.setText(R.string.df_otros_nombres);
				holder.desc.setText(model.getOtrosnombres());
				break;
			case 2:
				holder.label.setText(R.string.df_funcion);
				holder.desc.setText(model.getFuncion());
				break;
			case 3:
				holder.label.setText(R.string.df_tipo_origen);
				// The raw origin code is shown as a readable string resource, not as stored.
				holder.desc.setText(this.getStringTipoOrigen(model.getTipoorigen()));
				break;
			case 4:
				holder.label.setText(R.string.df_origen);
				holder.desc.setText(model.getOrigen());
				break;
			case 5:
				holder.label.setText(R.string.df_productos);
				holder.desc.setText(model.getProductos());
				break;
			case 6:
				holder.label.setText(R.string.df_puede_contener_gluten);
				holder.desc.setText((model.getGluten() == 1) ? R.string.si : R.string.no);
				break;
			default:
				break;
			}
			return rowView;
		}

		/**
		 * Obtiene el recurso con el texto correspondiente al tipo 
		 * de origen indicado. 
		 * 
		 * @param modelTipoOrigen		tipo de origen de un aditivo.
		 * 
		 * @return						id del texto correspondiente.	
		 */
		private int getStringTipoOrigen (String modelTipoOrigen) {
			// Each code is matched exactly; null and unknown codes fall through to
			// df_tipo_origen_null.
			return ("a".equals(modelTipoOrigen)) ? R.string.df_tipo_origen_a 
					:  ("pa".equals(modelTipoOrigen)) ? R.string.df_tipo_origen_pa
					:  ("v".equals(modelTipoOrigen)) ? R.string.df_tipo_origen_v
					:  ("s".equals(modelTipoOrigen)) ? R.string.df_tipo_origen_s
					:  ("vs".equals(modelTipoOrigen)) ? R.string.df_tipo_origen_vs
					:  ("m".equals(modelTipoOrigen)) ? R.string.df_tipo_origen_m
					: R.string.df_tipo_origen_null;
		}
	}

	// this is used so you only ever query the views via findViewById()
	// once per view (this adds a *tiny* bit of efficiency)
	static class ViewHolder {
		public TextView label;
		public TextView desc;
	}
}
