/*
 * A text view that renders its text in the icon typeface loaded from the assets file iconfont.ttf.
 * The two-argument form passes the standard text view style.
 */
package com.lanvaro.p20pro.ui.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

public class IconFontTextView extends androidx.appcompat.widget.AppCompatTextView {

    public IconFontTextView(@NonNull Context context) {
        this(context, null);
    }

    public IconFontTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public IconFontTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Every constructor chain reaches this line, so each instance loads the font from assets.
        // createFromAsset throws if the asset cannot be found.
        final Typeface iconTypeface = Typeface.createFromAsset(context.getAssets(), "iconfont.ttf");
        setTypeface(iconTypeface);
    }
}
