/*
 * Checks that RVAdapterPaises gives one row per country and binds each row's prefix and name. The
 * list is built from data.countryNames, so the expected text for any position is known in advance.
 */
package com.calvoria.locator.phone.number.Adapters;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.support.v7.widget.RecyclerView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.calvoria.locator.phone.number.Pojos.Pais;
import com.calvoria.locator.phone.number.R;
import com.calvoria.locator.phone.number.Utils.data;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RVAdapterPaisesTest {

    @Test
    public void bindsPrefixAndNameForEveryCountryRow() {
        Application app = RuntimeEnvironment.getApplication();
        List<Pais> paises = new ArrayList<>();
        for (int i = 0; i < data.countryNames.length; i++) {
            // The prefix is "+" followed by the index, so row 3 must show "+3". Each row's
            // expected prefix follows from its position alone.
            paises.add(new Pais("+" + i, data.countryNames[i]));
        }
        RVAdapterPaises adapter = new RVAdapterPaises(paises, app);
        assertEquals(paises.size(), adapter.getItemCount());

        FrameLayout parent = new FrameLayout(app);
        // Only the first row (0) and the last row (size minus one) are bound, so a shift at either
        // end would show.
        for (int i : new int[]{0, paises.size() - 1}) {
            // A fresh holder is made for each position under a plain FrameLayout parent, through
            // the adapter's public create and bind calls.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(parent, 0);
            adapter.bindViewHolder((RVAdapterPaises.ViewHolder) holder, i);
            assertEquals("+" + i, ((TextView) holder.itemView.findViewById(R.id.tvprefijo)).getText().toString());
            assertEquals(data.countryNames[i],
                    ((TextView) holder.itemView.findViewById(R.id.tvnombrepa)).getText().toString());
        }
    }
}
