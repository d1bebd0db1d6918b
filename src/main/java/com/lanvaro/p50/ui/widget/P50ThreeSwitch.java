/*
 * ThreeWaySwitch with its constructors passed through and setCallback forwarding to
 * setOnSelectedListener. Because the reportsRepeatTap override returns true, a tap on the entry
 * already selected still reaches the listener.
 */
package com.lanvaro.p50.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The tab, turbo-mode, macro-action and stick-category switch: ThreeWaySwitch with its listener
 * under the name the fragments use.
 */
public class P50ThreeSwitch extends ThreeWaySwitch {

    public P50ThreeSwitch(Context context) {
        super(context);
    }

    public P50ThreeSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public P50ThreeSwitch(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * A tap on the current entry is reported again, as P20ThreeSwitch does: the macro bar uses its
     * entries as actions (add, clear, send).
     */
    @Override
    protected boolean reportsRepeatTap() {
        return true;
    }

    /**
     * Repeat taps are reported, so the listener must treat a selection equal to the current one as
     * a new action rather than ignore it.
     */
    public void setCallback(OnSelectedListener callback) {
        setOnSelectedListener(callback);
    }
}
