package com.zennerio.laekr.huchuan.entity;

/**
 * A wallpaper of the catalogue: its image URL.
 */
public class BizhiInfo {
    /**
     * Has no setter; it is filled from the img key of bizhi.json.
     */
    private String img;

    public String getImg() {
        return img;
    }
}
