/*
 * ImageView that draws its image cut to the shape of the foto_grande mipmap. On each draw it
 * copies the drawable's bitmap, scales both the image and the mask to the view size, and keeps
 * only the image pixels where the mask is opaque. The mask is a static field set in onDraw and
 * read by getCroppedBitmap. Any other caller of getCroppedBitmap therefore needs an onDraw to have
 * run first.
 */
package com.calvoria.locator.phone.number.Utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.calvoria.locator.phone.number.R;

public class EspecialImageView extends ImageView {

    /**
     * Shared by all instances and replaced by a fresh decode on each onDraw.
     */
    static Bitmap mask;

    public EspecialImageView(Context context) {
        super(context);
    }

    public EspecialImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EspecialImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }



    @Override
    protected void onDraw(Canvas canvas) {

        canvas.drawColor(Color.TRANSPARENT);

        Drawable drawable = getDrawable();
        if (drawable == null) {
            return;
        }

        // Before layout both sizes are 0, and createScaledBitmap throws on a zero size, so drawing
        // waits.
        if (getWidth() == 0 || getHeight() == 0) {
            return;
        }
        int w = getWidth();
        int h = getHeight();



        // Assumes a BitmapDrawable; any other drawable type throws ClassCastException here.
        Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();

        bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true); // return a mutable bitmap


        mask = BitmapFactory.decodeResource(getResources(), R.mipmap.foto_grande);



        Bitmap result = getCroppedBitmap(bitmap, w, h);
        // super.onDraw is not called, so only the masked bitmap appears, placed at the top-left
        // without the view's scale type.
        canvas.drawBitmap(result, 0, 0, null);

    }

    // Scales the bitmap to the given size and keeps only the area covered by the mask
    public static Bitmap getCroppedBitmap(Bitmap bitmap,int ancho, int alto) {

        // Skips scaling when the size already matches; filter false gives nearest-neighbour
        // scaling.
        if (bitmap.getWidth() != ancho || bitmap.getHeight() != alto) {
            bitmap = Bitmap.createScaledBitmap(bitmap, ancho, alto, false);
        }


        Bitmap output = Bitmap.createBitmap(
                bitmap.getWidth(), bitmap.getHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);



        Paint paint = new Paint();
        // DST_IN keeps what is already on the canvas and multiplies its alpha by the mask's alpha.
        // Image pixels under transparent mask areas vanish; those under opaque areas stay.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));

        // The mask is scaled with filtering so its edges stay smooth at any view size.
        Bitmap mascaraEscalada = Bitmap.createScaledBitmap(mask, ancho, alto, true);

        // The image must be drawn before the mask, because DST_IN acts on pixels already present.
        canvas.drawBitmap(bitmap, 0, 0, null);
        canvas.drawBitmap(mascaraEscalada, 0, 0, paint);

        return output;
    }
}
