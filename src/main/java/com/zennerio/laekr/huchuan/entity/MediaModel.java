/*
 * A Serializable type with no fields, so it carries no data.
 */
package com.zennerio.laekr.huchuan.entity;

import java.io.Serializable;

public class MediaModel implements Serializable {
}
