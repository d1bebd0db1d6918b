/*
 * Draws a horizontal progress line: a full-width track and, over it, a segment from the left end
 * to a point set by progress / max, both with round caps. setMax and setProgress only store the
 * value and request a redraw, with no clamping.
 */
package com.lanvaro.k30.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.lanvaro.common.util.DimensUtil;
import com.lanvaro.k30.R;

/**
 * A rounded progress line: the track in the primary dark colour, the part done in the accent
 * colour. Progress counts from 0 to max.
 */
public class OtaProgress extends View {

    private final int backgroundTint, progressTint;
    private int max = 100;
    /**
     * A float, so fractional progress moves the line smoothly.
     */
    private float progress;
    private final Paint paint;

    public OtaProgress(Context context) {
        this(context, null);
    }

    public OtaProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        progressTint = ContextCompat.getColor(context, R.color.k30_colorAccent);
        backgroundTint = ContextCompat.getColor(context, R.color.k30_colorPrimaryDark);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(DimensUtil.getDpUnit(context, 5));
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The stroke width is the inset, so the round caps stay inside the view.
        float border = paint.getStrokeWidth(), centerY = getHeight() / 2f;
        float w = getWidth() - border;
        // The track is drawn first so the progress segment covers it.
        paint.setColor(backgroundTint);
        canvas.drawLine(border, centerY, w, centerY, paint);

        // Maps progress linearly between the two ends; with width 210, stroke 5 and max 100,
        // progress 50 gives 5 + 200 * 0.5 = 105.
        float progressX = border + (w - border) * progress / max;
        paint.setColor(progressTint);
        canvas.drawLine(border, centerY, progressX, centerY, paint);
    }

    public void setMax(int max) {
        this.max = max;
        invalidate();
    }

    public void setProgress(float progress) {
        this.progress = progress;
        invalidate();
    }
}
