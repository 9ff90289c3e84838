/*
 * Shows country rows from a list of Pais, one prefix and country name per row of the
 * elementopaises layout. Font and text sizes use the same static-context pattern as the contacts
 * adapter. The row count comes from data.countryNames rather than from the list, so the list needs
 * at least that many entries for every position to bind.
 */
package com.calvoria.locator.phone.number.Adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calvoria.locator.phone.number.Pojos.Pais;
import com.calvoria.locator.phone.number.R;
import com.calvoria.locator.phone.number.Utils.data;

import java.util.List;

public class RVAdapterPaises extends RecyclerView.Adapter<RVAdapterPaises.ViewHolder> {

	List<Pais> paises;
	/**
	 * Static so ViewHolder can load the font and read screen metrics; the constructor sets it, so
	 * an adapter must exist before any holder.
	 */
	static Context context;

	public RVAdapterPaises(List<Pais> paises, Context c) {
		context = c;
		this.paises = paises;
	}

	@Override
	public int getItemCount() {
		// onBindViewHolder calls paises.get(i) for each position below this count.
		return data.countryNames.length;
	}

	@Override
	public RVAdapterPaises.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
		View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.elementopaises, viewGroup, false);
		return new RVAdapterPaises.ViewHolder(v);
	}

	@Override
	public void onBindViewHolder(final RVAdapterPaises.ViewHolder viewHolder, final int i) {

		// When paises is null, rows keep their inflated text.
		if (paises != null) {
			viewHolder.numero.setText(paises.get(i).getNumero());
			viewHolder.pais.setText(paises.get(i).getPais());
		}
	}


	@Override
	public void onAttachedToRecyclerView(RecyclerView recyclerView) {
		super.onAttachedToRecyclerView(recyclerView);

	}

	public static class ViewHolder extends RecyclerView.ViewHolder {

		TextView numero, pais;
		Typeface fuente;

		ViewHolder(View itemView) {

			super(itemView);
			numero = (TextView) itemView.findViewById(R.id.tvprefijo);
			pais = (TextView) itemView.findViewById(R.id.tvnombrepa);
			// The font is loaded from assets once per holder created.
			fuente = Typeface.createFromAsset(context.getAssets(), "Baloo-Regular.ttf");
			numero.setTypeface(fuente);
			pais.setTypeface(fuente);
			DisplayMetrics display = context.getResources().getDisplayMetrics();
			int width = display.widthPixels;
			// The prefix is drawn larger than the name: a 1080-pixel width gives 1080/10 = 108 px
			// for the prefix and, below, 1080/18 = 60 px for the country name.
			numero.setTextSize(TypedValue.COMPLEX_UNIT_PX, width / 10);
			pais.setTextSize(TypedValue.COMPLEX_UNIT_PX, width / 18);

		}
	}
}
