/*
 * A text view that centres its text together with its left and right compound drawables by setting
 * equal horizontal padding after each layout. It lays itself out again whenever the text changes,
 * so the centring follows the new width.
 */
package com.lanvaro.p50.ui.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

public class IconTextView extends AppCompatTextView {
    public IconTextView(Context context) {
        this(context, null);
    }

    public IconTextView(Context context, AttributeSet attrs) {
        // Passes the platform text view style attribute as the default, so theme text styling
        // still applies when the view is inflated from XML.
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public IconTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // measureText gives the width of the whole text on one line. Drawables at index 0 and 2
        // are the left and right ones, and each adds its intrinsic width plus the drawable
        // padding.
        float length = getPaint().measureText(getText().toString());
        int padding = getCompoundDrawablePadding();
        Drawable[] drawables = getCompoundDrawables();
        if (drawables[0] != null) {
            length += drawables[0].getIntrinsicWidth() + padding;
        }
        if (drawables[2] != null) {
            length += drawables[2].getIntrinsicWidth() + padding;
        }
        // Equal halves of the leftover width: a 300 px view holding 120 px of content gets 90 px
        // on each side. setPadding triggers another layout only when the value changes.
        padding = (int) ((getWidth() - length) / 2);
        setPadding(padding, getPaddingTop(), padding, getPaddingBottom());
    }

    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        super.setText(text, type);
        // The centring padding depends on the text width, so new text forces a layout pass that
        // recomputes it in onLayout.
        requestLayout();
    }
}
