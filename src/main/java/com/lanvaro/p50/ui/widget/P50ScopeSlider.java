/*
 * Passes every constructor through to ScopeSlider2 unchanged and adds setCallback, which only
 * forwards to setOnValueChangedListener. Callback declares no methods of its own, so any Callback
 * is accepted wherever an onValueChangedListener is.
 */
package com.lanvaro.p50.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The stick range slider of the stick pages: ScopeSlider2 with its listener under the name the
 * fragments use.
 */
public class P50ScopeSlider extends ScopeSlider2 {

    public P50ScopeSlider(Context context) {
        super(context);
    }

    public P50ScopeSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public P50ScopeSlider(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setCallback(Callback callback) {
        setOnValueChangedListener(callback);
    }

    public interface Callback extends onValueChangedListener {
    }
}
