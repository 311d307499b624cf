package com.zennerio.laekr.huchuan.entity;

import android.graphics.drawable.Drawable;

/**
 * An installed app (its package name as path) or a large file (its size in bytes).
 */
public class LargeFileModel {
    private final String name;
    private final String path;
    /**
     * null for a file; the adapter then shows a generic icon.
     */
    private final Drawable icon;
    /**
     * Bytes for a file, 0 for an app, which LargeFileAdapter uses to hide the size.
     */
    private final long size;

    public LargeFileModel(String name, String path, Drawable icon, long size) {
        this.name = name;
        this.path = path;
        this.icon = icon;
        this.size = size;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    public Drawable getIcon() {
        return icon;
    }

    public long getSize() {
        return size;
    }
}
