/*
 * Reads the physical display size and turns dp or sp values into pixels; the Context overloads
 * fetch display metrics and defer to the DisplayMetrics ones.
 */
package com.lanvaro.p50.util;

import android.content.Context;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.WindowManager;

public class DimensionUnit {

    public static Point getScreenSize(Context context){
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Point screenSize = new Point(0,0);
        // Without a window service the size stays (0,0); getRealSize counts the areas covered by
        // system bars.
        if(null != windowManager){
            windowManager.getDefaultDisplay().getRealSize(screenSize);
        }
        return screenSize;
    }

    public static float getDpUnit(Context context, float value){
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return getDpUnit(metrics, value);
    }

    public static float getDpUnit(DisplayMetrics metrics, float value){
        // Multiplies by density, e.g. 16 dp at density 2.0 gives 32 px.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, metrics);
    }

    public static float getSpUnit(Context context, float value){
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return getSpUnit(metrics, value);
    }

    public static float getSpUnit(DisplayMetrics metrics, float value){
        // Uses scaledDensity, so the result grows with the user's font scale.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, metrics);
    }

}
