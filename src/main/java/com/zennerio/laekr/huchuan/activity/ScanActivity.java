/*
 * Scans codes with the camera and returns a scanned IPv4 address to the caller as the activity
 * result. initView() wires the back button and hands the camera permission and a callback to i_2:
 * its a() starts the camera, and its b() shows the permission dialog. refresh() starts the camera
 * when i_2.d() returns true for the camera permission and shows that dialog otherwise. Each
 * decoded text goes to handleScanResult(), which finishes with RESULT_OK and an ipAddress extra
 * only for a dotted address; other text shows a toast.
 */
package com.zennerio.laekr.huchuan.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.camera.view.PreviewView;

import com.king.zxing.CameraScan;
import com.king.zxing.DefaultCameraScan;
import com.king.zxing.ICamera;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.zennerio.laekr.huchuan.R;
import com.zennerio.laekr.huchuan.ViewIds;
import com.zennerio.laekr.huchuan.common.BaseScanActivity;

import com.google.zxing.Result;

import kotlin.text.Regex;

import java.util.HashMap;
import java.util.List;

/**
 * 扫描二维码
 */
public final class ScanActivity extends BaseScanActivity {
    /**
     * Lazily created map from view id to view, filled by getCachedView().
     */
    private HashMap viewCache;
    /**
     * The active scanner; startCamera() replaces it and onDestroy() releases it.
     */
    private CameraScan scanner;

    protected int getLayoutId() {
        return R.layout.activity_scan;
    }

    protected void initView() {
        ((QMUITopBarLayout)getCachedView(ViewIds.topBar)).addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            
            public final void onClick(View it) {
                ScanActivity.this.finish();
            }
        });
        f.c.a.i_2 permissionInterceptor = f.c.a.i_2.m(this);
        permissionInterceptor.g("android.permission.CAMERA");
        permissionInterceptor.h(new f.c.a.c_2() {
           
            public void a(List<String> permissions, boolean all) {
                onCameraGranted(ScanActivity.this);
            }

            public void b(List<String> permissions, boolean never) {
                // Runs the interface's default b() before showing the permission dialog.
                f.c.a.c_2.super.b(permissions, never);
                onCameraDenied(ScanActivity.this);
            }
        });
    }

    protected boolean isTranslucent() {
        return false;
    }


    protected void refresh() {
        super.refresh();
        // startCamera() releases any earlier scanner first, so repeated refresh() calls do not
        // leave two scanners bound.
        if (f.c.a.i_2.d(this, "android.permission.CAMERA")) {
            startCamera();
        } else {
            showPermissionDialog();
        }

    }

    /**
     * Releases the previous scanner, then binds a new camera scanner to the preview view and hands
     * each decoded text to handleScanResult().
     */
    private final void startCamera() {
        if (this.scanner != null) {
            this.scanner.release();
        }
        CameraScan cameraScan = new DefaultCameraScan(this, (PreviewView) this.getCachedView(ViewIds.previewView));
        this.scanner = cameraScan;
        if (cameraScan != null) {
            cameraScan.setOnScanResultCallback(new CameraScan.OnScanResultCallback() {
                public final boolean onScanResultCallback(Result result) {
                    ScanActivity activity = ScanActivity.this;
                    String text = result.getText();
                    onScanResult(activity, text);
                    // Handled here: the scanner's default would close with its own result.
                    return true;
                }
            });
        }

        ICamera currentScanner = this.scanner;
        if (currentScanner != null) {
            currentScanner.startCamera();
        }

    }

    protected void onDestroy() {
        if (this.scanner != null) {
            this.scanner.release();
        }
        super.onDestroy();
    }

    /**
     * Back and outside touches do not close this dialog, so the user must pick an action. Cancel
     * finishes the screen; the other action passes the camera permission to i_2.l().
     */
    private final void showPermissionDialog() {
        QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(context);
        builder.setMessage("未授予相机权限，无法进行扫描！");
        builder.addAction("取消", new QMUIDialogAction.ActionListener() {
           
            public final void onClick(QMUIDialog dialog, int index) {
                dialog.dismiss();
                ScanActivity.this.finish();
            }
        });
        builder.addAction("去授权", new QMUIDialogAction.ActionListener() {
           
            public final void onClick(QMUIDialog dialog, int index) {
                dialog.dismiss();
                f.c.a.i_2.l(ScanActivity.getActivity(ScanActivity.this), "android.permission.CAMERA");
            }
        });
        builder.setCancelable(false);
        builder.setCanceledOnTouchOutside(false);
        builder.show();
    }

    private final void handleScanResult(String result) {
        String message = "result=" + result;
        // Writes the raw text to standard output before checking it.
        System.out.println(message);
        Regex regex = new Regex("((2[0-4]\\d|25[0-5]|[01]?\\d\\d?)\\.){3}(2[0-4]\\d|25[0-5]|[01]?\\d\\d?)");
        if (regex.matches(result)) {
            Intent data = new Intent();
            data.putExtra("ipAddress", result);
            // The caller reads the address from the ipAddress extra along with RESULT_OK.
            this.setResult(RESULT_OK, data);
            this.finish();
        } else {
            // Non-matching text only shows a toast, and the screen stays open.
            Toast.makeText(this, (CharSequence) "未识别的设备！", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Caches findViewById results by id. A missing view yields null, which does not count as
     * cached, so the lookup runs again on the next call.
     */
    public View getCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View)this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    /**
     * These static bridges let the anonymous listeners reach hostActivity and this activity's
     * private methods.
     */
    public static final Activity getActivity(ScanActivity activity) {
        return activity.hostActivity;
    }

    public static final void onCameraGranted(ScanActivity activity) {
        activity.startCamera();
    }

    public static final void onCameraDenied(ScanActivity activity) {
        activity.showPermissionDialog();
    }

    public static final void onScanResult(ScanActivity activity, String result) {
        activity.handleScanResult(result);
    }
}
