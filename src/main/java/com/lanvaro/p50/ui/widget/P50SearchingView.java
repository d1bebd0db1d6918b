/*
 * Only the two-argument constructor is passed through, so the view can be inflated from layout XML
 * but not created in code from a Context alone.
 */
package com.lanvaro.p50.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.lanvaro.common.ui.widget.SearchingView;

/**
 * The scanning indicator of the search screen: common SearchingView under this package's name.
 */
public class P50SearchingView extends SearchingView {

    public P50SearchingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
