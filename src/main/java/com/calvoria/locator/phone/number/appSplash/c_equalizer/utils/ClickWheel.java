package com.calvoria.locator.phone.number.appSplash.c_equalizer.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

// SKELETON: filled by its issue.
public class ClickWheel extends ImageView {
    public ClickWheel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
