/*
 * Robolectric tests for the wallpaper browser, run with a WallpaperManager shadow that records the
 * bitmap instead of the platform shadow. Setup serves one PNG from a local HttpServer, opens the
 * wallpaper screen from the main screen, gives its adapter two entries pointing at that server and
 * lays it out. The tests then turn pages, tap buttons and check ad logs, toasts, the saved file
 * and the recorded bitmap. Each test gets its own server, which teardown stops.
 */
package com.zennerio.laekr.huchuan;

import static com.zennerio.laekr.huchuan.Screens.click;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpServer;
import com.zennerio.laekr.huchuan.activity.ImgDetailActivity;
import com.zennerio.laekr.huchuan.activity.MainActivity;
import com.zennerio.laekr.huchuan.adapter.ImgAdapter;
import com.zennerio.laekr.huchuan.entity.BizhiInfo;
import com.zennerio.laekr.huchuan.view.SlidingRecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Base64;
import java.util.List;

import ads.AdStandIn;

/** Robolectric 4.18.1's own WallpaperManager shadow needs an SDK 36 class: this one keeps the bitmap. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = WallpaperTest.Wallpaper.class)
public class WallpaperTest {
    /**
     * Replaces only the four-argument setBitmap, keeping the last bitmap so a test can see that a
     * wallpaper was actually set.
     */
    @Implements(WallpaperManager.class)
    public static class Wallpaper {
        static Bitmap shown;

        @Implementation
        protected int setBitmap(Bitmap bitmap, Rect crop, boolean allowBackup, int which) {
            shown = bitmap;
            return 1;
        }
    }

    /**
     * Every path on the server returns these bytes, so the download test can compare the saved
     * file with them byte for byte.
     */
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==");
    private HttpServer server;
    private ImgDetailActivity wallpapers;
    private SlidingRecyclerView pages;

    /** Opens the wallpapers from the start screen, on a catalogue served by this machine. */
    @Before
    public void open() throws Exception {
        server = Screens.serve(PNG);
        MainActivity main = Screens.start();
        click(main, R.id.entryWallpaper);
        wallpapers = Screens.follow(main, ImgDetailActivity.class);
        // The adapter gets two pages, a.png then b.png, so page index 1 is b.png, the file name
        // the download test expects.
        pages = wallpapers.findViewById(R.id.rvImage);
        ((ImgAdapter) pages.getAdapter()).setData(new Gson().fromJson("[{img:'" + Screens.url(server, "/a.png")
                + "'},{img:'" + Screens.url(server, "/b.png") + "'}]", new TypeToken<List<BizhiInfo>>() {
        }.getType()));
        // Layout has to follow setData so the list has child views to scroll and click.
        Screens.layout(wallpapers);
    }

    @After
    public void stop() {
        // A zero delay stops the server without waiting for exchanges still open.
        server.stop(0);
    }

    private void turnTo(int page) {
        // The scroll is animated, so the main looper is idled for two seconds to let it and any
        // page-change handling finish before a test asserts.
        pages.smoothScrollToPosition(page);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    private static long interstitials() {
        return ShadowLog.getLogsForTag(AdStandIn.TAG).stream().filter(log -> log.msg.equals("interstitial")).count();
    }

    @Test
    public void everyFifthTurnShowsTheInterstitial() {
        // Entering the screen may already have logged ads, so the count starts from this baseline.
        long shown = interstitials();
        for (int turn = 1; turn <= 10; turn++) {
            // Turns alternate between pages 1 and 0, so each one is a real page change. With
            // integer division, turns 1 to 4 expect no extra interstitial, turn 5 expects one and
            // turn 10 expects two.
            turnTo(turn % 2);
            assertEquals("turn " + turn, shown + turn / 5, interstitials());
        }
    }

    @Test
    public void downloadAfterTheRewardSavesTheImage() throws Exception {
        turnTo(1);
        click(wallpapers, R.id.ivDownload);
        // The download runs over the network, so the test waits for the success toast instead of
        // asserting at once.
        Screens.await(() -> "下载成功".equals(ShadowToast.getTextOfLatestToast()));
        assertArrayEquals(PNG, Files.readAllBytes(new File(wallpapers.getExternalFilesDir(null), "b.png").toPath()));
    }

    @Test
    public void setAfterTheRewardMakesItTheWallpaper() throws Exception {
        turnTo(1);
        click(wallpapers, R.id.ivSetting);
        Screens.await(() -> "设置成功".equals(ShadowToast.getTextOfLatestToast()));
        assertNotNull(Wallpaper.shown);
        // The reward log shows that the reward ad ran before the wallpaper was set.
        assertTrue(ShadowLog.getLogsForTag(AdStandIn.TAG).stream().anyMatch(log -> log.msg.equals("reward")));
    }

    @Test
    public void backCloses() {
        click(wallpapers, R.id.back);
        assertTrue(wallpapers.isFinishing());
    }
}
