/*
 * Groups a bitmap, an object code, a rectangle and an area number in private fields.
 */
package com.lanvaro.p20pro.ui.widget;

import android.graphics.Bitmap;
import android.graphics.RectF;

public class GamepadArea {
    private Bitmap bitmap;
    private int objectCode;
    private RectF rect;
    private int area;
}
