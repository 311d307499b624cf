package com.zennerio.laekr.huchuan.util;

import android.content.Context;
import android.media.RingtoneManager;
import android.net.Uri;
import android.provider.Settings;

import java.io.File;

public final class RingSetter {
    /**
     * TYPES and SETTINGS are parallel: index i pairs a RingtoneManager type with its system
     * setting.
     */
    private static final int[] TYPES = {RingtoneManager.TYPE_RINGTONE, RingtoneManager.TYPE_NOTIFICATION, RingtoneManager.TYPE_ALARM};
    private static final String[] SETTINGS = {Settings.System.RINGTONE, Settings.System.NOTIFICATION_SOUND, Settings.System.ALARM_ALERT};

    public static int dp2px(Context context, float dp) {
        // Adding 0.5 rounds to the nearest pixel: 10 dp at density 2.75 is 27.5, and 27.5 + 0.5
        // gives 28 px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Makes the file the default sound of each RingtoneManager type whose bit is in type (1
     * ringtone, 2 notification, 4 alarm, 7 all three). Needs WRITE_SETTINGS;
     * the title is not stored.
     */
    public static void setRingtone(Context context, int type, File file, String title) {
        for (int i = 0; i < TYPES.length; i++) {
            // Bits other than 1, 2 and 4 are ignored, and type 0 sets nothing.
            if ((type & TYPES[i]) != 0) {
                Settings.System.putString(context.getContentResolver(), SETTINGS[i], Uri.fromFile(file).toString());
            }
        }
    }
}
