/*
 * Static helpers that custom views use to resolve measure specs, and to size and vertically place
 * text from a Paint's font metrics.
 */
package com.lanvaro.common.util;

import android.graphics.Paint;
import android.view.View;

/**
 * Measuring helpers shared by the custom views.
 */
public class ViewUtils {

    /**
     * EXACTLY gives the spec's size, AT_MOST the smaller of the default and the size,
     * UNSPECIFIED the default.
     */
    public static int measureSize(int measureSpec, int defaultSize) {
        int mode = View.MeasureSpec.getMode(measureSpec);
        int size = View.MeasureSpec.getSize(measureSpec);
        switch (mode) {
            case View.MeasureSpec.EXACTLY:
                return size;
            case View.MeasureSpec.AT_MOST:
                // For example, a default of 300 under AT_MOST 200 measures 200.
                return Math.min(defaultSize, size);
            default:
                return defaultSize;
        }
    }

    public static float getTextHeight(Paint paint) {
        Paint.FontMetrics fm = paint.getFontMetrics();
        // Ascent is negative, so this adds the space above the baseline to the space below it.
        return fm.descent - fm.ascent;
    }

    /**
     * The offset to add to a centre y so that drawText centres the text vertically on it.
     */
    public static float getTextBaseline(Paint paint) {
        Paint.FontMetrics fm = paint.getFontMetrics();
        // With ascent -30 and descent 8 this gives 11, so for a centre of 50 the baseline is 61
        // and the text spans 31 to 69.
        return (fm.descent - fm.ascent) / 2 - fm.descent;
    }

    public static float getTextWidth(Paint paint, String text) {
        return paint.measureText(text);
    }
}
