package com.zennerio.laekr.huchuan.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.zennerio.laekr.huchuan.entity.LargeFileModel;

import java.util.ArrayList;
import java.util.List;

public final class FileScanner {
    /** The installed apps that are not part of the system: label, package name as path, icon. */
    public static List<LargeFileModel> scan(Context context) {
        PackageManager pm = context.getPackageManager();
        List<LargeFileModel> apps = new ArrayList<>();
        for (ApplicationInfo app : pm.getInstalledApplications(0)) {
            // A clear FLAG_SYSTEM means user-installed; updated system apps keep the flag and are
            // left out.
            if ((app.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                // Size 0 marks the entry as an app for LargeFileAdapter.
                apps.add(new LargeFileModel(app.loadLabel(pm).toString(), app.packageName, app.loadIcon(pm), 0));
            }
        }
        return apps;
    }
}
