/*
 * Exercises the ringtone screens. It covers the catalogue stored in LitePal on first open, preview
 * playback through MediaPlayer, downloads to the app's external files directory, and setting
 * default ringtones through a four-choice dialog, with and without the write-settings permission.
 * Each test gets a local HTTP server that answers every path with the same small body, so a
 * downloaded file can be compared byte for byte; @After stops it. A Robolectric create listener
 * records MediaPlayer instances in creation order. Player index 0 is therefore the first preview
 * started in a test, 1 the second.
 */
package com.zennerio.laekr.huchuan;

import static com.zennerio.laekr.huchuan.Screens.click;
import static com.zennerio.laekr.huchuan.Screens.follow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.ContentValues;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.os.Process;
import android.provider.Settings;

import androidx.recyclerview.widget.RecyclerView;

import com.sun.net.httpserver.HttpServer;
import com.zennerio.laekr.huchuan.activity.MainActivity;
import com.zennerio.laekr.huchuan.activity.MoreRingsActivity;
import com.zennerio.laekr.huchuan.activity.RingsSettingActivity;
import com.zennerio.laekr.huchuan.adapter.RingAdapter;
import com.zennerio.laekr.huchuan.entity.ShouCangModel;
import com.zennerio.laekr.huchuan.entity.Tab2ShouCangModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class RingsTest {
    /**
     * Filled by the create listener set in start; tests pick players by creation order.
     */
    private final List<MediaPlayer> players = new ArrayList<>();
    private HttpServer server;
    private MainActivity main;

    @Before
    public void start() throws Exception {
        // Every requested path returns these bytes, which downloadSavesTheFile reads back from the
        // saved file.
        server = Screens.serve("RIFF-ring".getBytes());
        // Set before the main screen starts, so no player the app creates is missed.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        main = Screens.start();
    }

    @After
    public void stop() {
        // A zero-second delay stops the server at once, so its port and thread do not outlive the
        // test.
        server.stop(0);
    }

    private void canWrite(boolean allowed) {
        // Robolectric's AppOpsManager shadow decides what the write-settings check sees;
        // MODE_ERRORED is the denied case.
        shadowOf(main.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(),
                main.getPackageName(), allowed ? AppOpsManager.MODE_ALLOWED : AppOpsManager.MODE_ERRORED);
    }

    private RingsSettingActivity openRings() {
        click(main, R.id.entryRings);
        return follow(main, RingsSettingActivity.class);
    }

    private static void playable(String url) {
        // Robolectric's MediaPlayer shadow only prepares sources it knows. This registers the url
        // with a 1000 ms duration and a 300 ms preparation delay, which play waits out.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(1000, 300));
    }

    /**
     * Points a stored ring at the test server and saves it, so downloading its row fetches the
     * server's body.
     */
    private ShouCangModel ring(ShouCangModel model, String title) {
        model.setTitle(title);
        model.setAudiourl(Screens.url(server, "/ring.mp3"));
        model.save();
        return model;
    }

    /** Taps play on row 0: the tap returns while the stream buffers, and playing starts once it is ready. */
    private void play(Activity screen, RecyclerView list, int player) {
        tapRow(screen, list, 0, R.id.play);
        // Right after the tap the player is still preparing. Idling the main looper for the 300 ms
        // delay set in playable lets preparation finish and playback start.
        assertEquals(ShadowMediaPlayer.State.PREPARING, shadowOf(players.get(player)).getState());
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        assertTrue(players.get(player).isPlaying());
    }

    private static void tapRow(Activity screen, RecyclerView list, int position, int button) {
        click(Screens.row(screen, list, position).findViewById(button));
    }

    /** Sets row 0's ring through the four-choice dialog and waits for the download. */
    private static void setRing(Activity screen, RecyclerView list, String choice) throws Exception {
        // Tapping set on a row opens the dialog; choice is the text of the option to tap.
        tapRow(screen, list, 0, R.id.setRing);
        Screens.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), choice);
        File ringsDir = screen.getExternalFilesDir(null);
        // The condition waits until the directory holds a file and the dialog has closed. Once a
        // file exists, for example from an earlier download, only the dialog's closing is awaited.
        Screens.await(() -> ringsDir.list().length > 0 && !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void firstOpenSeedsTheCatalogueAndLaterOpensReadTheDatabase() {
        RingsSettingActivity rings = openRings();
        RingAdapter adapter = (RingAdapter) rings.<RecyclerView>findViewById(R.id.list).getAdapter();
        // On a fresh database the first open lists three catalogue rows.
        assertEquals(3, adapter.getData().size());
        assertEquals("清晨鸟鸣", adapter.getData().get(0).getTitle());
        ContentValues values = new ContentValues();
        values.put("title", "改过的");
        // Renames the row with id 1 directly in the database. The second open must show this title
        // and still three rows, so the catalogue is read back rather than stored again.
        LitePal.update(ShouCangModel.class, values, 1);

        adapter = (RingAdapter) openRings().<RecyclerView>findViewById(R.id.list).getAdapter();
        assertEquals(3, LitePal.findAll(ShouCangModel.class).size());
        assertEquals("改过的", adapter.getData().get(0).getTitle());
    }

    @Test
    public void playStartsAndPlayAgainOrLeavingStops() {
        click(main, R.id.entryRings);
        // Built through its own controller instead of follow, so the test can pause this screen
        // later.
        ActivityController<RingsSettingActivity> controller =
                Robolectric.buildActivity(RingsSettingActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        RecyclerView list = controller.get().findViewById(R.id.list);
        RingAdapter adapter = (RingAdapter) list.getAdapter();
        playable(adapter.getItem(0).getAudiourl());

        play(controller.get(), list, 0);
        // Tapping play again on the playing row must release its player, which leaves it in
        // State.END.
        tapRow(controller.get(), list, 0, R.id.play);
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(players.get(0)).getState());

        // A second play creates a new player at index 1; pausing the screen must release that one
        // too.
        play(controller.get(), list, 1);
        controller.pause();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(players.get(1)).getState());
    }

    @Test
    public void downloadSavesTheFile() throws Exception {
        // Saved before the screen opens, so the test expects it in row 0.
        ring(new ShouCangModel(), "晨曲");
        RingsSettingActivity rings = openRings();
        tapRow(rings, rings.findViewById(R.id.list), 0, R.id.download);
        Screens.await(() -> "下载成功！".equals(ShadowToast.getTextOfLatestToast()));
        // The file is named after the ring's title with an .mp3 suffix.
        File saved = new File(rings.getExternalFilesDir(null), "晨曲.mp3");
        assertEquals("RIFF-ring", new String(Files.readAllBytes(saved.toPath())));
    }

    @Test
    public void setRingWithoutWriteSettingsFails() {
        canWrite(false);
        RingsSettingActivity rings = openRings();
        // Without the permission the tap shows a failure toast and starts the system screen for
        // granting write-settings.
        tapRow(rings, rings.findViewById(R.id.list), 0, R.id.setRing);
        assertEquals("权限获取失败", ShadowToast.getTextOfLatestToast());
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, shadowOf(rings).getNextStartedActivity().getAction());
    }

    @Test
    public void setRingMakesItTheDefaultOfTheChosenTypes() throws Exception {
        canWrite(true);
        ring(new ShouCangModel(), "闹铃");
        RingsSettingActivity rings = openRings();
        // The alarm option must set only the alarm default; the ringtone and notification defaults
        // stay unset until the all option below sets them.
        setRing(rings, rings.findViewById(R.id.list), "闹钟");
        assertNotNull(RingtoneManager.getActualDefaultRingtoneUri(rings, RingtoneManager.TYPE_ALARM));
        assertNull(RingtoneManager.getActualDefaultRingtoneUri(rings, RingtoneManager.TYPE_RINGTONE));
        assertNull(RingtoneManager.getActualDefaultRingtoneUri(rings, RingtoneManager.TYPE_NOTIFICATION));

        setRing(rings, rings.findViewById(R.id.list), "全部");
        assertNotNull(RingtoneManager.getActualDefaultRingtoneUri(rings, RingtoneManager.TYPE_RINGTONE));
        assertNotNull(RingtoneManager.getActualDefaultRingtoneUri(rings, RingtoneManager.TYPE_NOTIFICATION));
    }

    private static RecyclerView page(MoreRingsActivity more, int index) {
        Screens.layout(more);
        // ViewPager2's fragment adapter tags each page fragment "f" plus its item id, which here
        // matches the page index. The layout runs first so the pager creates the page.
        return more.getSupportFragmentManager().findFragmentByTag("f" + index).requireView().findViewById(R.id.list);
    }

    @Test
    public void moreRingsListsEachCatalogueAndAPageChangeStopsThePreview() {
        RingsSettingActivity rings = openRings();
        click(rings, R.id.moreRings);
        // Opening more rings finishes the rings screen.
        assertTrue(rings.isFinishing());
        MoreRingsActivity more = follow(rings, MoreRingsActivity.class);
        RecyclerView dj = page(more, 0);
        RingAdapter adapter = (RingAdapter) dj.getAdapter();
        assertEquals("动感节拍", adapter.getItem(0).getTitle());
        playable(adapter.getItem(0).getAudiourl());
        play(more, dj, 0);

        // Switches page without animation. Idling lets the page change run, which must release the
        // preview player started on page 0.
        more.<androidx.viewpager2.widget.ViewPager2>findViewById(R.id.pager).setCurrentItem(1, false);
        Screens.idle();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(players.get(0)).getState());
        assertEquals("竹林听雨", ((RingAdapter) page(more, 1).getAdapter()).getItem(0).getTitle());
        // By this point the more-rings catalogue is stored as four Tab2ShouCangModel rows.
        assertEquals(4, LitePal.findAll(Tab2ShouCangModel.class).size());
    }

    @Test
    public void moreRingsPageDownloadsAndSetsTheRingtone() throws Exception {
        canWrite(true);
        Tab2ShouCangModel model = new Tab2ShouCangModel();
        // Given the same sub type as page 0, the list read through page(more, 0) below.
        model.setSubType("dj");
        ring(model, "来电曲");
        // Started directly, not through the rings screen.
        MoreRingsActivity more = Robolectric.buildActivity(MoreRingsActivity.class).setup().get();
        RecyclerView dj = page(more, 0);
        tapRow(more, dj, 0, R.id.download);
        Screens.await(() -> "下载成功！".equals(ShadowToast.getTextOfLatestToast()));
        // The file is already downloaded, so setRing's wait only needs the dialog to close.
        setRing(more, dj, "来电");
        assertTrue(RingtoneManager.getActualDefaultRingtoneUri(more, RingtoneManager.TYPE_RINGTONE) != null);
        assertNull(RingtoneManager.getActualDefaultRingtoneUri(more, RingtoneManager.TYPE_ALARM));
    }
}
