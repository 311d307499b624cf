/*
 * Receives the adapter position of the row whose set-ring button was tapped.
 */
package com.zennerio.laekr.huchuan.util;

public interface RingSetListener {
    void onSetRing(int position);
}
