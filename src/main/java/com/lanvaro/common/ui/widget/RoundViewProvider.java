/*
 * Gives a view an outline that is a rounded rectangle over its whole bounds, with the dp radius
 * resolved for the view's context on every getOutline call.
 */
package com.lanvaro.common.ui.widget;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.lanvaro.common.util.DimensUtil;

/**
 * Clips a view to a rounded rectangle; the radius is in dp.
 */
public class RoundViewProvider extends ViewOutlineProvider {

    private final float radius;

    public RoundViewProvider(float radius) {
        this.radius = radius;
    }

    @Override
    public void getOutline(View view, Outline outline) {
        outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(),
                DimensUtil.getDpUnit(view.getContext(), radius));
    }
}
