/*
 * A note row persisted by LitePal through LitePalSupport, and Serializable so it can be put in an
 * Intent or Bundle. Title, content and datetime are plain strings, and id has only a getter.
 */
package com.zennerio.laekr.huchuan.entity;

import org.litepal.crud.LitePalSupport;

import java.io.Serializable;

public class NoteModel extends LitePalSupport implements Serializable {
    private int id;
    /**
     * The field and its accessors keep the spelling titel.
     */
    private String titel;
    private String content;
    private String datetime;

    public int getId() {
        return id;
    }

    public String getTitel() {
        return titel;
    }

    public void setTitel(String titel) {
        this.titel = titel;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDatetime() {
        return datetime;
    }

    public void setDatetime(String datetime) {
        this.datetime = datetime;
    }
}
