package com.lanvaro.v9.ui.widget;

/**
 * Gets the tapped key's code from the layout, including -5 for the Reset key.
 */
public interface KeyboardListener {
    /**
     * @param code 被点击按键的键值
     */
    void onKeyClick(int code);
}
