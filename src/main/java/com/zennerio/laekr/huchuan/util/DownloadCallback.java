/*
 * Result of a download: either the saved file's path, or a failure with no detail.
 */
package com.zennerio.laekr.huchuan.util;

public interface DownloadCallback {
    void onDownloadSuccess(String path);

    void onDownloadFailure();
}
