/*
 * Has only the default constructor, so all four fields start at zero until they are assigned.
 */
package com.lanvaro.p50.event;

public class DevStickEvent {
    public int object;
    public int replace;

    public int deadLv;
    public int boundLv;
}
