/*
 * An immutable holder for one string, set at construction and read back.
 */
package com.zennerio.laekr.huchuan.entity.event;

public class ReceiveFileEvent {
    private final String info;

    public ReceiveFileEvent(String info) {
        this.info = info;
    }

    public String getInfo() {
        return info;
    }
}
