/*
 * A LitePal-persisted copy of a ring with the same fields as RingEntity, except that the entry's
 * id is stored as ringId. ringId and imgurl can be written but have no getter here. title, singer,
 * duration and audiourl can be read, and RingAdapter displays the first three.
 */
package com.zennerio.laekr.huchuan.entity;

import org.litepal.crud.LitePalSupport;

/**
 * A ring of the bundled catalogue, kept in the database.
 */
public class ShouCangModel extends LitePalSupport {
    private int ringId;
    private String title;
    private String singer;
    private String duration;
    private String audiourl;
    private String imgurl;

    public void setRingId(int ringId) {
        this.ringId = ringId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSinger() {
        return singer;
    }

    public void setSinger(String singer) {
        this.singer = singer;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getAudiourl() {
        return audiourl;
    }

    public void setAudiourl(String audiourl) {
        this.audiourl = audiourl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }
}
