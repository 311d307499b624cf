/*
 * The four states a SendFileEvent can report through getType.
 */
package com.zennerio.laekr.huchuan.entity.event;

public enum TransmissionType {
    SENDING, PROGRESS, SUCCESS, FAIL
}
