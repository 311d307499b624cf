/*
 * Tests the QR scanner screen. With camera permission the scanner is bound to the preview. A
 * decoded text the app accepts finishes the screen with a result that the main screen shows as a
 * toast, while other text is refused. Without permission, a dialog leads to the app's settings or
 * closes the screen. Private scanner fields are read by reflection, and decode feeds results
 * through its LiveData, so no camera frames are needed.
 */
package com.zennerio.laekr.huchuan;

import static com.zennerio.laekr.huchuan.Screens.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;

import androidx.lifecycle.MutableLiveData;

import com.google.zxing.Result;
import com.zennerio.laekr.huchuan.activity.MainActivity;
import com.zennerio.laekr.huchuan.activity.ScanActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class ScanTest {
    /**
     * JUnit makes a new test instance for each test, so each test starts its own main screen.
     */
    private final MainActivity main = Screens.start();
    private Intent scanIntent;

    private ScanActivity openScanner(boolean cameraGranted) {
        if (cameraGranted) {
            // Granted before the scanner is opened, so the permission is in place when it starts.
            shadowOf(main.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        }
        click(main, R.id.entryScan);
        // The scanner is started for a result. The intent is kept so the result can later be
        // handed back to the main screen.
        scanIntent = shadowOf(main).getNextStartedActivityForResult().intent;
        return Robolectric.buildActivity(ScanActivity.class, scanIntent).setup().get();
    }

    private static Object field(Object owner, Class<?> type, String name) throws Exception {
        // getDeclaredField only finds fields declared on that exact class, so callers pass the
        // declaring class; setAccessible lets private fields be read.
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    /** Hands a decoded text over as the scanner's analyzer does. */
    @SuppressWarnings("unchecked")
    private static void decode(ScanActivity scan, String text) throws Exception {
        // Reads the private scanner, then its result LiveData. setValue must run on the main
        // thread, which these Robolectric tests run on.
        Object scanner = field(scan, ScanActivity.class, "scanner");
        ((MutableLiveData<Result>) field(scanner, scanner.getClass(), "mResultLiveData"))
                .setValue(new Result(text, null, null, null));
        // Idling runs the work queued by the result, such as a toast or finishing the screen.
        Screens.idle();
    }

    @Test
    public void withCameraTheScannerIsBoundToThePreviewAndStarted() throws Exception {
        ScanActivity scan = openScanner(true);
        Object scanner = field(scan, ScanActivity.class, "scanner");
        // assertSame requires the scanner to hold the very preview view found by id.
        assertSame(scan.findViewById(R.id.previewView), field(scanner, scanner.getClass(), "mPreviewView"));
        assertNotNull(field(scanner, scanner.getClass(), "mCameraProviderFuture"));
    }

    @Test
    public void anAddressGoesBackToTheStartScreen() throws Exception {
        ScanActivity scan = openScanner(true);
        decode(scan, "192.168.31.7");
        assertTrue(scan.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(scan).getResultCode());
        // Robolectric does not deliver activity results by itself. receiveResult hands the
        // scanner's code and intent to the main screen, which then shows the decoded text as a
        // toast.
        shadowOf(main).receiveResult(scanIntent, shadowOf(scan).getResultCode(), shadowOf(scan).getResultIntent());
        assertEquals("192.168.31.7", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void otherTextIsNotADevice() throws Exception {
        ScanActivity scan = openScanner(true);
        decode(scan, "https://example.com/192.168.31.7");
        assertEquals("未识别的设备！", ShadowToast.getTextOfLatestToast());
        // Refused text keeps the scanner open for another try.
        assertFalse(scan.isFinishing());
    }

    @Test
    public void withoutCameraThePermissionDialogLeadsToSettingsOrCloses() {
        ScanActivity scan = openScanner(false);
        assertTrue(Screens.text(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("未授予相机权限"));
        // The grant option opens this package's app-details settings page while the scanner stays
        // open; cancel then closes it.
        Screens.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "去授权");
        Intent settings = shadowOf(scan).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + scan.getPackageName(), settings.getDataString());
        assertFalse(scan.isFinishing());
        Screens.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "取消");
        assertTrue(scan.isFinishing());
    }

    @Test
    public void backCloses() {
        ScanActivity scan = openScanner(true);
        click(scan, R.id.qmui_topbar_item_left_back);
        assertTrue(scan.isFinishing());
    }
}
