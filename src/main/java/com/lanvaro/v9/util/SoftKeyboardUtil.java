/*
 * Shows and hides the soft keyboard through the system InputMethodManager. Each method gets that
 * service from the Context it is handed and acts on a view's window token.
 */
package com.lanvaro.v9.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class SoftKeyboardUtil {

    /**
     * 隐藏软键盘
     */
    public static void hide(Activity context) {
        // Only the focused view's window token can be used here; when nothing has focus, the
        // method does nothing.
        View v = context.getCurrentFocus();
        if (v != null) {
            InputMethodManager im = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            // HIDE_NOT_ALWAYS leaves a keyboard that was shown with SHOW_FORCED on screen.
            im.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * 显示键盘
     * 第一步view.requestFocus()
     *
     * @param target View
     */
    public static void showKeyboard(View target) {
        InputMethodManager imm = (InputMethodManager) target.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Focus is requested first because showSoftInput acts on the view that holds input
            // focus.
            target.requestFocus();
            imm.showSoftInput(target, 0);
        }
    }

    public static void hideKeyboard(View view) {
        // 获取InputMethodManager调用对象
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
