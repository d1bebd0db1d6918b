/*
 * Converts dp and sp values to pixels with TypedValue.applyDimension, taking either a Context or
 * its DisplayMetrics.
 */
package com.lanvaro.common.util;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;

public class DimensUtil {

    public static float getDpUnit(Context context, float value) {
        return getDpUnit(context.getResources().getDisplayMetrics(), value);
    }

    public static float getDpUnit(DisplayMetrics dm, float value) {
        // Multiplies by the screen density, so at density 2.0, 10 dp gives 20.0 px.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, dm);
    }

    public static float getSpUnit(Context context, float value) {
        return getSpUnit(context.getResources().getDisplayMetrics(), value);
    }

    public static float getSpUnit(DisplayMetrics dm, float value) {
        // Uses the scaled density, so the user's font size setting also changes the result.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, dm);
    }
}
