/*
 * Callback that hands an int key code to its implementer.
 */
package com.lanvaro.p50.ui.widget;

public interface OnKeySelectedListener {
    void onKeySelected(int keyCode);
}
