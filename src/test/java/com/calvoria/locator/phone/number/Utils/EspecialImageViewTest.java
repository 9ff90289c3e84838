/*
 * Drawing is recorded as text rather than pixels under Robolectric. On that basis this checks that
 * EspecialImageView draws at its laid-out size and that getCroppedBitmap returns a bitmap of the
 * requested size.
 */
package com.calvoria.locator.phone.number.Utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EspecialImageViewTest {

    @Test
    public void drawsItsImageCutByTheMaskAtTheViewsSize() {
        EspecialImageView vista = new EspecialImageView(RuntimeEnvironment.getApplication());
        Bitmap foto = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        vista.setImageBitmap(foto);
        // Laying out at 120 by 90 is three times the 40 by 30 bitmap in each direction.
        vista.layout(0, 0, 120, 90);
        Bitmap pantalla = Bitmap.createBitmap(120, 90, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(pantalla);
        vista.draw(canvas);
        // The canvas record names the mipmap foto_grande, scaled to the view's 120 by 90.
        assertTrue(shadowOf(canvas).getDescription().contains("mipmap/foto_grande scaled to 120 x 90"));

        // Asked for 120 by 90, it returns a bitmap of exactly that size, made by scaling the 40 by
        // 30 input.
        Bitmap recorte = EspecialImageView.getCroppedBitmap(foto, 120, 90);
        assertEquals(120, recorte.getWidth());
        assertEquals(90, recorte.getHeight());
        assertTrue(shadowOf(recorte).getDescription().contains("Bitmap (40 x 30) scaled to 120 x 90"));
    }
}
