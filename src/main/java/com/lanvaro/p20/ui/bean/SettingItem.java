/*
 * Holds a row's left text, optional right text and optional click listener; the shorter
 * constructors pass null for the values they omit.
 */
package com.lanvaro.p20.ui.bean;

import android.view.View;

public class SettingItem {
    public String left;
    public String right;
    public View.OnClickListener listener;

    public SettingItem() {
    }

    public SettingItem(String left) {
        this(left, null, null);
    }

    public SettingItem(String left, String right) {
        this(left, right, null);
    }

    public SettingItem(String left, String right, View.OnClickListener listener) {
        this.left = left;
        this.right = right;
        this.listener = listener;
    }
}
