package com.calvoria.locator.phone.number.appSplash.c_equalizer.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

// SKELETON: filled by its issue.
public class VerticalSeekBar extends SeekBar {
    public VerticalSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
