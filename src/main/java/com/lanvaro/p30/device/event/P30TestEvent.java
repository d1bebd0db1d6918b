/*
 * Holds a map of int keys to boolean flags plus four public int fields, all open to change.
 */
package com.lanvaro.p30.device.event;

import android.util.SparseBooleanArray;

public class P30TestEvent {

    public final SparseBooleanArray pressArray = new SparseBooleanArray();

    public int lsx;
    public int lsy;
    public int rsx;
    public int rsy;

}
