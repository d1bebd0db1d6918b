/*
 * Text view that centres its text and compound drawables in both directions by recomputing all
 * four paddings after each layout. setText requests a new layout so the padding follows new text.
 */
package com.lanvaro.common.ui.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.lanvaro.common.util.ViewUtils;

/**
 * 一个居中的图标、文字{@link TextView}。
 */
public class IconTextView extends AppCompatTextView {

    public IconTextView(Context context) {
        this(context, null);
    }

    public IconTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public IconTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        float contentWidth = getPaint().measureText(getText().toString());
        float contentHeight = ViewUtils.getTextHeight(getPaint());
        float interval = getCompoundDrawablePadding();

        Drawable[] drawables = getCompoundDrawables();
        Drawable leftDrawable = drawables[0];
        if (leftDrawable != null) {
            contentWidth += leftDrawable.getIntrinsicWidth() + interval;
        }

        Drawable topDrawable = drawables[1];
        if (topDrawable != null) {
            contentHeight += topDrawable.getIntrinsicHeight() + interval;
        }

        Drawable rightDrawable = drawables[2];
        if (rightDrawable != null) {
            contentWidth += rightDrawable.getIntrinsicWidth() + interval;
        }

        Drawable bottomDrawable = drawables[3];
        if (bottomDrawable != null) {
            contentHeight += bottomDrawable.getIntrinsicHeight() + interval;
        }

        int paddingHori = (int) ((getWidth() - contentWidth) / 2);
        // Vertical example: a 100px-high view with 20px of text height from
        // ViewUtils.getTextHeight, a 32px top drawable and 8px drawable padding has 60px of
        // content, giving 20px above and below. Left and right drawables feed the width sum the
        // same way.
        int paddingVert = (int) ((getHeight() - contentHeight) / 2);
        setPadding(paddingHori, paddingVert, paddingHori, paddingVert);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        super.setText(text, type);
        // Padding is recomputed only in onLayout, so without this request text of a different
        // width would keep the old centring.
        requestLayout();
    }
}
