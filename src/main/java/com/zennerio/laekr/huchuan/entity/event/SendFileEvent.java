/*
 * Pairs a TransmissionType with an optional list position. The position-only constructor defaults
 * the type to SENDING, and the type-only constructor leaves the position at -1.
 */
package com.zennerio.laekr.huchuan.entity.event;

public class SendFileEvent {
    /**
     * Stays -1 only when the type-only constructor is used.
     */
    private int position = -1;
    private  final TransmissionType type ;

    public SendFileEvent(int position) {
        this.type = TransmissionType.SENDING;
        this.position = position;
    }

    public SendFileEvent(int position, TransmissionType type) {
        this.type = type;
        this.position = position;
    }

    public SendFileEvent(TransmissionType type) {
        this.type = type;
    }

    public int getPosition() {
        return position;
    }

    public TransmissionType getType() {
        return type;
    }
}
