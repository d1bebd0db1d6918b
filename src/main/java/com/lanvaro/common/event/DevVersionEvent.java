/*
 * Holds the version in a public, mutable int set by the constructor.
 */
package com.lanvaro.common.event;

/**
 * Carries one int version value; no range or check is applied here.
 */
public class DevVersionEvent {
    public int version;

    public DevVersionEvent(int version) {
        this.version = version;
    }
}
