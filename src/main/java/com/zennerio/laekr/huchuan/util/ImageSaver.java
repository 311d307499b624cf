package com.zennerio.laekr.huchuan.util;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

/**
 * Downloads a URL off the main thread into the app's external files and answers on the main thread.
 */
public final class ImageSaver {
    public static final ImageSaver INSTANCE = new ImageSaver();

    /** Saves under the URL's own file name. */
    public void download(Context context, String url, DownloadCallback callback) {
        download(context, url, Uri.parse(url).getLastPathSegment(), callback);
    }

    /** Saves as name, with the URL's file extension. */
    public void download(Context context, String url, String name, DownloadCallback callback) {
        // String.valueOf turns a missing segment into the text "null", which has no dot and so no
        // extension.
        String last = String.valueOf(Uri.parse(url).getLastPathSegment());
        // The extension keeps its dot: .../a/song.mp3 gives ".mp3"; a segment with no dot gives
        // "".
        String extension = last.contains(".") ? last.substring(last.lastIndexOf('.')) : "";
        // The extension is added only when name lacks it: "ring" becomes ring.mp3, and "ring.mp3"
        // stays as it is.
        File file = new File(context.getExternalFilesDir(null), name.endsWith(extension) ? name : name + extension);
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try (InputStream in = new URL(url).openStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                // Copies in 8 KB chunks until read returns -1 at the end of the stream.
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
                main.post(() -> callback.onDownloadSuccess(file.getPath()));
            } catch (IOException e) {
                // A failed download deletes the partial file, so no truncated file is left behind.
                file.delete();
                main.post(callback::onDownloadFailure);
            }
        }).start();
    }
}
