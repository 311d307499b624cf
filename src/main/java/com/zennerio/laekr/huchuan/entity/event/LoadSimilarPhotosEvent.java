/*
 * An empty marker type whose instances carry no data beyond their class.
 */
package com.zennerio.laekr.huchuan.entity.event;

public class LoadSimilarPhotosEvent {
}
