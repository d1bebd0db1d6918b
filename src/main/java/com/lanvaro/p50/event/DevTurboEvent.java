/*
 * Code, level and mode all start at zero, and callers set them directly after construction.
 */
package com.lanvaro.p50.event;

public class DevTurboEvent {
    public int code;
    public int level;
    public int mode;
}
