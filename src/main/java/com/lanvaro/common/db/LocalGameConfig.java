/*
 * Plain persisted record with a boxed id, text for the name, the JSON and two image references,
 * int size and category codes, and two flags. Accessors store and return fields unchanged, with no
 * validation.
 */
package com.lanvaro.common.db;

import java.io.Serializable;

/**
 * A key map saved on the phone for one device model: its name, JSON, the game picture and its
 * preview. Also passed whole in intents and stored as JSON in DeviceConfigContract.
 */
public class LocalGameConfig implements Serializable {

    /**
     * Fixed at 1 so serialized copies keep reading back. Changing it makes earlier serialized
     * forms fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Boxed Long, so it can hold null, unlike a primitive long.
     */
    private Long id;
    private String configName;
    /**
     * Kept as raw text; this class neither parses nor validates the JSON.
     */
    private String configJson;
    /**
     * Both image fields are plain strings; no path or format check is made.
     */
    private String previewImg;
    private String sourceImg;
    /**
     * width and height read 0 until set.
     */
    private int width;
    private int height;
    private int deviceModel;
    /**
     * configCategory and group are int codes stored as given.
     */
    private int configCategory;
    private int group;
    /**
     * The booleans default to false, and their getters are named getRecommended and getSelected
     * rather than isRecommended and isSelected.
     */
    private boolean recommended;
    private boolean selected;

    public LocalGameConfig() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getConfigName() {
        return this.configName;
    }

    public void setConfigName(String configName) {
        this.configName = configName;
    }

    public String getConfigJson() {
        return this.configJson;
    }

    public void setConfigJson(String configJson) {
        this.configJson = configJson;
    }

    public String getPreviewImg() {
        return this.previewImg;
    }

    public void setPreviewImg(String previewImg) {
        this.previewImg = previewImg;
    }

    public String getSourceImg() {
        return this.sourceImg;
    }

    public void setSourceImg(String sourceImg) {
        this.sourceImg = sourceImg;
    }

    public int getWidth() {
        return this.width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return this.height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getDeviceModel() {
        return this.deviceModel;
    }

    public void setDeviceModel(int deviceModel) {
        this.deviceModel = deviceModel;
    }

    public int getConfigCategory() {
        return this.configCategory;
    }

    public void setConfigCategory(int configCategory) {
        this.configCategory = configCategory;
    }

    public int getGroup() {
        return this.group;
    }

    public void setGroup(int group) {
        this.group = group;
    }

    public boolean getRecommended() {
        return this.recommended;
    }

    public void setRecommended(boolean recommended) {
        this.recommended = recommended;
    }

    public boolean getSelected() {
        return this.selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
