/*
 * Binds a list of Contacto objects into rows of the elemento layout, showing name, number and
 * country. When a row is tapped, that contact's details are copied into static views on
 * ListacontactosActivity and its popup layout is made visible. The context given to the
 * constructor goes into a static field, which ViewHolder reads to load the font and measure the
 * screen. An adapter must therefore be constructed before any holder is created.
 */
package com.calvoria.locator.phone.number.Adapters;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.preference.PreferenceManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calvoria.locator.phone.number.ListacontactosActivity;
import com.calvoria.locator.phone.number.Pojos.Contacto;
import com.calvoria.locator.phone.number.R;

import java.util.List;

public class RVAdapter extends RecyclerView.Adapter<RVAdapter.ViewHolder> {
	SharedPreferences prefe;
	List<Contacto> contactos;
	/**
	 * Static so the static ViewHolder can reach it; each new adapter overwrites the one value
	 * shared by all instances.
	 */
	static Context context;

	public RVAdapter(List<Contacto> contactos, Context c) {
		this.contactos = contactos;
		context = c;
	}

	@Override
	public int getItemCount() {
		return contactos.size();
	}

	@Override
	public RVAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
		// attachToRoot is false so the RecyclerView itself adds the row to its parent.
		View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.elemento, viewGroup, false);
		return new RVAdapter.ViewHolder(v);
	}

	@Override
	public void onBindViewHolder(final RVAdapter.ViewHolder viewHolder, final int i) {

		// When no list was given, the row's text is left as inflated.
		if (contactos != null) {
			viewHolder.nombre.setText(contactos.get(i).getNombre());
			viewHolder.numero.setText(contactos.get(i).getNumero());
			viewHolder.pais.setText(contactos.get(i).getPais());
			prefe = PreferenceManager.getDefaultSharedPreferences(context);

			// The listener captures position i at bind time. A recycled row gets a new listener on
			// its next bind, so a tap always shows the contact the row currently displays.
			viewHolder.pulsarelemento.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// ListacontactosActivity must have set these static views up before any tap.
					// The popup is shown and then filled with the tapped contact.
					ListacontactosActivity.lyemergente.setVisibility(View.VISIBLE);
					ListacontactosActivity.nombre.setText(contactos.get(i).getNombre());
					ListacontactosActivity.numero.setText(contactos.get(i).getNumero());
					ListacontactosActivity.pais.setText(contactos.get(i).getPais());
				}
			});
		}
	}


	@Override
	public void onAttachedToRecyclerView(RecyclerView recyclerView) {
		super.onAttachedToRecyclerView(recyclerView);

	}

	public static class ViewHolder extends RecyclerView.ViewHolder {

		TextView numero, nombre, pais;
		LinearLayout pulsarelemento;
		Typeface fuente;

		ViewHolder(View itemView) {

			super(itemView);
			nombre = (TextView) itemView.findViewById(R.id.nombreContacto);
			numero = (TextView) itemView.findViewById(R.id.tvtelefono);
			pais = (TextView) itemView.findViewById(R.id.tvpais);
			pulsarelemento = (LinearLayout) itemView.findViewById(R.id.pulsarelemento);
			// The font is loaded from assets once per new holder, through the static context.
			fuente = Typeface.createFromAsset(context.getAssets(), "Baloo-Regular.ttf");
			nombre.setTypeface(fuente);
			numero.setTypeface(fuente);
			pais.setTypeface(fuente);
			DisplayMetrics display = context.getResources().getDisplayMetrics();
			int width = display.widthPixels;
			// Sizes are raw pixels scaled to screen width using integer division: a
			// 1080-pixel-wide screen gives 1080/22 = 49 px for name and number, and 1080/25 = 43
			// px for the country below.
			nombre.setTextSize(TypedValue.COMPLEX_UNIT_PX, width / 22);
			numero.setTextSize(TypedValue.COMPLEX_UNIT_PX, width / 22);
			pais.setTextSize(TypedValue.COMPLEX_UNIT_PX, width / 25);

		}
	}
}
