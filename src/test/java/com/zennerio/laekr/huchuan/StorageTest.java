/*
 * Tests the storage screens: the used share of external storage, the large-file cleanup list with
 * its delete confirmation, and the installed-apps grid whose rows open the system app-details
 * page. Storage figures come from Robolectric's StatFs shadow. Files are real files created in the
 * emulated external storage directory. The lists fill asynchronously, so tests wait on the
 * adapters with Screens.await.
 */
package com.zennerio.laekr.huchuan;

import static com.zennerio.laekr.huchuan.Screens.click;
import static com.zennerio.laekr.huchuan.Screens.follow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.provider.Settings;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zennerio.laekr.huchuan.activity.FileClearActivity;
import com.zennerio.laekr.huchuan.activity.LargeActivity;
import com.zennerio.laekr.huchuan.activity.LargeFileCleanupActivity;
import com.zennerio.laekr.huchuan.activity.MainActivity;
import com.zennerio.laekr.huchuan.adapter.LargeFileAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.io.RandomAccessFile;

@RunWith(RobolectricTestRunner.class)
public class StorageTest {
    /**
     * Each test instance starts its own main screen.
     */
    private final MainActivity main = Screens.start();

    private LargeFileCleanupActivity openCleanup() {
        // Marks external storage as mounted before its stats are registered and the storage screen
        // opens.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Registers 1000 blocks with 250 free and 250 available, so the used share is (1000 − 250)
        // / 1000 = 75.0%, as the storage screen must show.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1000, 250, 250);
        click(main, R.id.entryLarge);
        LargeActivity storage = follow(main, LargeActivity.class);
        assertEquals("75.0%", storage.<TextView>findViewById(R.id.storage).getText().toString());
        click(storage, R.id.start);
        // Start finishes the storage screen and opens the cleanup screen.
        assertTrue(storage.isFinishing());
        return follow(storage, LargeFileCleanupActivity.class);
    }

    @Test
    public void storageShowsTheUsedShareAndStartOpensTheCleanup() {
        openCleanup();
    }

    private static File file(String name, long size) throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), name);
        file.getParentFile().mkdirs();
        try (RandomAccessFile out = new RandomAccessFile(file, "rw")) {
            // setLength gives the file its size without writing its bytes.
            out.setLength(size);
        }
        return file;
    }

    @Test
    public void cleanupListsLargeFilesAndDeletesOnlyAConfirmedOne() throws Exception {
        File large = file("Movies/film.mp4", 11L * 1024 * 1024);
        // Only the 11 MiB file must be listed; this 2048-byte file must stay out.
        file("notes.txt", 2048);
        LargeFileCleanupActivity cleanup = openCleanup();
        RecyclerView list = cleanup.findViewById(R.id.list);
        LargeFileAdapter adapter = (LargeFileAdapter) list.getAdapter();
        // await runs the main looper and checks the condition up to 500 times, 10 ms apart, then
        // asserts it.
        Screens.await(() -> adapter.getData().size() == 1);
        assertEquals(large.getPath(), adapter.getItem(0).getPath());
        assertTrue(Screens.text(cleanup).contains("film.mp4"));

        click(Screens.row(cleanup, list, 0));
        // Cancel must keep the file. Only confirming with delete removes it, after which the list
        // must empty.
        Screens.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "取消");
        assertTrue(large.exists());
        click(Screens.row(cleanup, list, 0));
        Screens.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "删除");
        assertFalse(large.exists());
        Screens.await(() -> adapter.getData().isEmpty());
    }

    @Test
    public void appsListsInstalledAppsAndATapOpensTheirDetails() throws Exception {
        PackageInfo app = new PackageInfo();
        app.packageName = "com.example.notes";
        app.applicationInfo = new ApplicationInfo();
        app.applicationInfo.packageName = app.packageName;
        app.applicationInfo.nonLocalizedLabel = "便签";
        shadowOf(main.getPackageManager()).installPackage(app);
        click(main, R.id.entryApps);
        FileClearActivity apps = follow(main, FileClearActivity.class);
        RecyclerView list = apps.findViewById(R.id.list);
        LargeFileAdapter adapter = (LargeFileAdapter) list.getAdapter();
        Screens.await(() -> !adapter.getData().isEmpty());
        // Apps are shown in a grid of four columns.
        assertEquals(4, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());
        int position = 0;
        // The list can hold other installed packages, so the row is found by package name, which
        // the item stores as its path. The loop runs past the end if the package is absent.
        while (!adapter.getItem(position).getPath().equals("com.example.notes")) {
            position++;
        }
        assertEquals("便签", adapter.getItem(position).getName());

        // This settings app lacks the InstalledAppDetails class and answers the action itself.
        ComponentName settings = new ComponentName("com.android.settings", "com.android.settings.AppDetails");
        IntentFilter filter = new IntentFilter(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("package");
        shadowOf(apps.getPackageManager()).addActivityIfNotPresent(settings);
        shadowOf(apps.getPackageManager()).addIntentFilterForActivity(settings, filter);
        // With activity checking on, starting an intent that no registered activity answers fails,
        // so the filter above must match the details intent.
        shadowOf(apps.getApplication()).checkActivities(true);
        click(Screens.row(apps, list, position));
        // The row tap must start the app-details action with a package: uri naming the tapped app.
        Intent details = shadowOf(apps).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, details.getAction());
        assertEquals("package:com.example.notes", details.getDataString());
    }
}
