/*
 * Lets a key view expose its bound key and switch whether it can be set.
 */
package com.lanvaro.k30.ui.widget;

import com.lanvaro.k30.device.Key;

public interface ISettableKey {

    void setSettable(boolean settable);

    Key getKey();

    void setKey(Key key);
}
