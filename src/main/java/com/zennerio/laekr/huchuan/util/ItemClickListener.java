package com.zennerio.laekr.huchuan.util;

/**
 * Listener for taps on a whole ring row; the rows have no action of their own.
 */
public interface ItemClickListener {
}
