/*
 * Radio button that re-centres its text and its left and right drawables by setting equal
 * horizontal padding after each layout.
 */
package com.lanvaro.common.ui.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

/**
 * 图文单选按钮。
 */
public class IconRadioButton extends AppCompatRadioButton {

    public IconRadioButton(Context context) {
        super(context);
    }

    public IconRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IconRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        float contentWidth = getPaint().measureText(getText().toString());
        float interval = getCompoundDrawablePadding();

        Drawable[] drawables = getCompoundDrawables();
        Drawable leftDrawable = drawables[0];
        if (leftDrawable != null) {
            contentWidth += leftDrawable.getIntrinsicWidth() + interval;
        }

        Drawable rightDrawable = drawables[2];
        if (rightDrawable != null) {
            contentWidth += rightDrawable.getIntrinsicWidth() + interval;
        }

        // Half of the free width goes to each side. A 200px button with 80px of text, a 24px left
        // drawable and 8px drawable padding has 112px of content, so both paddings become 44.
        // Content wider than the view gives negative padding, and top and bottom drawables are not
        // counted.
        int padding = (int) ((getWidth() - contentWidth) / 2);
        setPadding(padding, getPaddingTop(), padding, getPaddingBottom());
    }
}
