/*
 * Reads assets/bizhi.json through the App singleton and parses it with Gson into a list of
 * BizhiInfo. The file is read again on every call.
 */
package com.zennerio.laekr.huchuan.util;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zennerio.laekr.huchuan.App;
import com.zennerio.laekr.huchuan.entity.BizhiInfo;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.Charset;
import java.util.List;

public final class BizhiRepository {
    /** The wallpaper catalogue, shipped as assets/bizhi.json. */
    public static List<BizhiInfo> getImages() {
        try (Reader in = new InputStreamReader(App.getInstance().getAssets().open("bizhi.json"), Charset.forName("UTF-8"))) {
            return new Gson().fromJson(in, new TypeToken<List<BizhiInfo>>() {
            }.getType());
        } catch (IOException e) {
            // A missing or unreadable asset is rethrown unchecked, so callers get an exception
            // rather than an empty list.
            throw new IllegalStateException(e);
        }
    }
}
