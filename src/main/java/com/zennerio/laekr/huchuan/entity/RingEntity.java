/*
 * A read-only record with no constructor or setters, so only reflection, such as a JSON parser,
 * can fill its six fields. Duration and the two URLs are kept as raw strings.
 */
package com.zennerio.laekr.huchuan.entity;

/**
 * One entry of a ring catalogue (assets voice/*.json).
 */
public class RingEntity {
    private int id;
    private String title;
    private String singer;
    private String duration;
    private String audiourl;
    private String imgurl;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getSinger() {
        return singer;
    }

    public String getDuration() {
        return duration;
    }

    public String getAudiourl() {
        return audiourl;
    }

    public String getImgurl() {
        return imgurl;
    }
}
