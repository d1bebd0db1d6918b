/*
 * Base layout for the touch-control setting forms. Subclasses load their values in setData and
 * report back through the Callback set here: onComplete carries the edited data in a Bundle, and
 * onCancel signals going back.
 */
package com.lanvaro.k30.ui.widget;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

public class K30TouchSettingLayout extends ConstraintLayout {

    /**
     * May be null, so subclasses check it before calling.
     */
    protected Callback callback;

    public K30TouchSettingLayout(Context context) {
        super(context);
    }

    public K30TouchSettingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * The default ignores the data, and subclasses override it.
     */
    public void setData(Bundle data) {
        // nothing to do
    }

    public interface Callback {
        void onComplete(Bundle data);

        void onCancel();
    }
}
