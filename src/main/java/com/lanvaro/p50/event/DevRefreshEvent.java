/*
 * Carries one page number, stored unchanged from the constructor argument.
 */
package com.lanvaro.p50.event;

public class DevRefreshEvent {

    public int page;

    public DevRefreshEvent(int page) {
        this.page = page;
    }
}
