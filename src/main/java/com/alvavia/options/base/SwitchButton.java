/*
 * SwitchCompat with the three standard view constructors, each passing its arguments unchanged to
 * the superclass, so it inflates from XML like SwitchCompat and adds no behavior.
 */
package com.alvavia.options.base;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.SwitchCompat;

/**
 * The on/off switch of an option row.
 */
public class SwitchButton extends SwitchCompat {
    public SwitchButton(Context context) {
        super(context);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SwitchButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
