package com.calvoria.locator.phone.number.appSplash.c_equalizer.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * Wheel image that turns a circular drag around its centre into steps: +1 for each notch turned
 * clockwise, -1 counter-clockwise.
 */
public class ClickWheel extends ImageView {

    public interface OnStepListener {
        void onStep(int step);
    }

    /** Degrees of turn that make one step. */
    private static final double GRADOS_PASO = 30;
    private OnStepListener listener;
    private double anguloPrevio, giro;

    public ClickWheel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnStepListener(OnStepListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Screen y grows downwards, so the angle grows clockwise.
        double angulo = Math.toDegrees(Math.atan2(event.getY() - getHeight() / 2f, event.getX() - getWidth() / 2f));
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            giro = 0;
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            double delta = angulo - anguloPrevio;
            // Crossing the +-180 line: take the short way round.
            if (delta > 180) delta -= 360;
            if (delta < -180) delta += 360;
            giro += delta;
            while (Math.abs(giro) >= GRADOS_PASO) {
                int paso = giro > 0 ? 1 : -1;
                giro -= paso * GRADOS_PASO;
                if (listener != null) listener.onStep(paso);
            }
        }
        anguloPrevio = angulo;
        return true;
    }
}
