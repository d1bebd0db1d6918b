/*
 * Holds the state mapping views draw from: a mode, the selected code, a code-to-code keymap and
 * per-code pressed flags, plus a selection listener that subclasses call after a tap.
 */
package com.lanvaro.v9.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseBooleanArray;
import android.util.SparseIntArray;
import android.view.View;

public class MappingView extends View {

    public interface onSelectedListener {
        void onSelected(int key);
    }

    protected onSelectedListener listener;
    /**
     * setMode does not invalidate, so a new mode shows only at the next redraw.
     */
    protected int mode = 1;
    protected int selectedCode = -1;
    /**
     * The setters store the caller's array itself, so later changes to it show at the next redraw.
     */
    protected SparseIntArray keymap = new SparseIntArray();
    protected SparseBooleanArray pressArray = new SparseBooleanArray();

    public MappingView(Context context) {
        super(context);
    }

    public MappingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MappingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setSelectedCode(int selectedCode) {
        this.selectedCode = selectedCode;
        invalidate();
    }

    public void setKeymap(SparseIntArray keymap) {
        this.keymap = keymap;
        invalidate();
    }

    public void setPressArray(SparseBooleanArray pressArray) {
        this.pressArray = pressArray;
        invalidate();
    }

    public void setOnSelectedListener(onSelectedListener listener) {
        this.listener = listener;
    }
}
