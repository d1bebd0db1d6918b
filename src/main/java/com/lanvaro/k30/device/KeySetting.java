/*
 * Serializable bean for one mapped key; every field is a plain int or a Key set through its setter
 * with no validation, so the meaning of type and category values lies with the code that fills it.
 */
package com.lanvaro.k30.device;

import java.io.Serializable;

/**
 * One mapped key: a touch at x, y (its centre) with the key's type, category, mouse sensitivity and area, and hit count.
 */
public class KeySetting implements Serializable {
    /**
     * Null until setKey is called; equality between settings is not defined, only between their
     * keys.
     */
    private Key key;
    private int type;
    private int category;
    private int x;
    private int y;
    /**
     * No range is enforced; the value is stored exactly as given.
     */
    private int sensitivity;
    private int width;
    private int height;
    /**
     * Starts at 0 and changes only through setHitsCount.
     */
    private int hitsCount;

    public Key getKey() {
        return key;
    }

    public void setKey(Key key) {
        this.key = key;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getCategory() {
        return category;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public int getX() {
        return x;
    }

    public void setX(int x) {
        this.x = x;
    }

    public int getY() {
        return y;
    }

    public void setY(int y) {
        this.y = y;
    }

    public int getSensitivity() {
        return sensitivity;
    }

    public void setSensitivity(int sensitivity) {
        this.sensitivity = sensitivity;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getHitsCount() {
        return hitsCount;
    }

    public void setHitsCount(int hitsCount) {
        this.hitsCount = hitsCount;
    }
}
