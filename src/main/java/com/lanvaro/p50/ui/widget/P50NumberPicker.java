/*
 * The platform NumberPicker with nothing added. Each of the three constructors passes its
 * arguments straight to the superclass, so the wheel behaves exactly as the stock widget while
 * layouts name it from this package.
 */
package com.lanvaro.p50.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

/**
 * The wheel of the sleep-level and macro-time dialogs.
 */
public class P50NumberPicker extends NumberPicker {

    public P50NumberPicker(Context context) {
        super(context);
    }

    public P50NumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public P50NumberPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
