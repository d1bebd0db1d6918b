/*
 * Reports a command code together with whether that command succeeded.
 */
package com.lanvaro.p50.event;

public class DevRespEvent {

    public int cmd;
    public boolean success;//成功或失败

    public DevRespEvent(int cmd, boolean success) {
        this.cmd = cmd;
        this.success = success;
    }
}
