package com.lanvaro.p30.ui.widget;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Its inherited {@link android.view.View} need to call {@link #setCallback(Callback)}
 * to accept the returned result.
 * Its inherited {@link android.view.View} need to call {@link #setData(Bundle)}
 * to initialize the options.
 */
public class P30TouchSettingLayout extends ConstraintLayout {
    /**
     * Null until setCallback is called. Subclasses report their results through it.
     */
    protected Callback callback;


    public P30TouchSettingLayout(@NonNull Context context) {
        super(context);
    }

    public P30TouchSettingLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * Does nothing here. Subclasses override it to read their options from the bundle.
     */
    public void setData(Bundle bundle) {
    }

    /**
     * Callback is required to deliver all data.
     */
    public interface Callback {
        /**
         * @param bundle Return data
         */
        void onComplete(Bundle bundle);

        void onCancel();
    }
}
