/*
 * Wraps one image URL string, which is null until setImageUrl is called.
 */
package com.lanvaro.bbs.domain.entity;

public class ImageItem {
    private String imageUrl;

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
