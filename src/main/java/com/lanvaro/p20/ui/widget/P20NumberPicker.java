/*
 * Forwards all three constructors to NumberPicker unchanged; the two- and three-argument ones let
 * the class be inflated from layout XML.
 */
package com.lanvaro.p20.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

/**
 * The wheel of the macro time and sleep level dialogs: a plain NumberPicker under the name their
 * layouts use.
 */
public class P20NumberPicker extends NumberPicker {

    public P20NumberPicker(Context context) {
        super(context);
    }

    public P20NumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public P20NumberPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
