/*
 * Immutable identity of a key, a code plus its source, with value equality so equal keys match in
 * maps and list lookups.
 */
package com.lanvaro.k30.device;

import java.io.Serializable;

/**
 * A key of the keyboard (from 1) or the mouse (from 2). Code -1 marks a key not assigned yet. Two
 * keys are equal when code and from match.
 */
public class Key implements Serializable {
    private int code;
    private int from;

    public Key(int code, int from) {
        this.code = code;
        this.from = from;
    }

    public int getCode() {
        return code;
    }

    public int getFrom() {
        return from;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Key)) return false;
        Key key = (Key) o;
        return code == key.code && from == key.from;
    }

    @Override
    public int hashCode() {
        // Uses both fields, so keys that are equal always share a hash; code 4 from 1 gives 31 * 4
        // + 1 = 125.
        return 31 * code + from;
    }
}
