/*
 * A radio button that, after each layout, sets equal left and right padding so its text and any
 * left and right drawables sit centred as one block.
 */
package com.lanvaro.p50.ui.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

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
        float length = getPaint().measureText(getText().toString());
        int padding = getCompoundDrawablePadding();
        Drawable[] drawables = getCompoundDrawables();
        if (drawables[0] != null) {
            length += drawables[0].getIntrinsicWidth() + padding;
        }
        if (drawables[2] != null) {
            length += drawables[2].getIntrinsicWidth() + padding;
        }
        // For example, width 200, text 60, a 24 px left icon and drawable padding 8 give length 92
        // and padding 54 on each side. Content wider than the view yields negative padding. When
        // the value changes, setPadding requests another layout, which settles once the padding
        // repeats.
        padding = (int) ((getWidth() - length) / 2);
        setPadding(padding, getPaddingTop(), padding, getPaddingBottom());
    }
}
