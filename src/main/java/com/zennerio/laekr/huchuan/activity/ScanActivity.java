package com.zennerio.laekr.huchuan.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.camera.view.PreviewView;

import com.king.zxing.i_2;
import com.king.zxing.l_2;
import com.king.zxing.m;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.zennerio.laekr.huchuan.R;
import com.zennerio.laekr.huchuan.ViewIds;
import com.zennerio.laekr.huchuan.common.BaseScanActivity;

import f.b.d.o;

import h.b0.f_2;
import h.w.d.j_2;

import java.util.HashMap;
import java.util.List;

/**
 * 扫描二维码
 */
public final class ScanActivity extends BaseScanActivity {
    /**
     * Lazily created map from view id to the view found for it.
     */
    private HashMap viewCache;
    private i_2 scanner;

    protected int getLayoutId() {
        return R.layout.activity_scan;
    }

    protected void initView() {
        ((QMUITopBarLayout)getCachedView(ViewIds.topBar)).p().setOnClickListener((View.OnClickListener) (new View.OnClickListener() {
            
            public final void onClick(View it) {
                ScanActivity.this.finish();
            }
        }));
        // Camera permission is requested on start. Granting starts scanning, and refusal shows the
        // explanation dialog.
        f.c.a.i_2 permissionInterceptor = f.c.a.i_2.m(this);
        permissionInterceptor.g("android.permission.CAMERA");
        permissionInterceptor.h((f.c.a.c_2) (new f.c.a.c_2() {
           
            public void a(List<String> permissions, boolean all) {
                onCameraGranted(ScanActivity.this);
            }

            public void b(List<String> permissions, boolean never) {
                f.c.a.c_2.super.b(permissions, never);
                onCameraDenied(ScanActivity.this);
            }
        }));
    }

    protected boolean isTranslucent() {
        return false;
    }


    /**
     * Checks the permission again on each refresh, because it may have been granted in system
     * settings meanwhile.
     */
    protected void refresh() {
        super.refresh();
        if (f.c.a.i_2.d(this, "android.permission.CAMERA")) {
            startCamera();
        } else {
            showPermissionDialog();
        }

    }

    /**
     * Binds the camera scanner to the preview view and hands each decoded text to
     * handleScanResult().
     */
    private final void startCamera() {
        i_2 cameraScan = new l_2(this, (PreviewView) this.getCachedView(ViewIds.previewView));
        this.scanner = cameraScan;
        if (cameraScan != null) {
            cameraScan.d((com.king.zxing.i_2.a) (new i_2.a() {
                public final boolean b(o result) {
                    ScanActivity activity = ScanActivity.this;
                    j_2.d(result, "result");
                    String text = result.f();
                    j_2.d(text, "result.text");
                    onScanResult(activity, text);
                    return false;
                }
            }));
        }

        m currentScanner = this.scanner;
        if (currentScanner != null) {
            currentScanner.a();
        }

    }

    private final void showPermissionDialog() {
        com.qmuiteam.qmui.widget.dialog.b_2.c_2 builder = new com.qmuiteam.qmui.widget.dialog.b_2.c_2(context);
        builder.B((CharSequence) "未授予相机权限，无法进行扫描！");
        builder.c((CharSequence) "取消", (com.qmuiteam.qmui.widget.dialog.c_2.b_2) (new com.qmuiteam.qmui.widget.dialog.c_2.b_2() {
           
            public final void a(com.qmuiteam.qmui.widget.dialog.b_2 dialog, int index) {
                dialog.dismiss();
                ScanActivity.this.finish();
            }
        }));
        builder.c((CharSequence) "去授权", (com.qmuiteam.qmui.widget.dialog.c_2.b_2) (new com.qmuiteam.qmui.widget.dialog.c_2.b_2() {
           
            public final void a(com.qmuiteam.qmui.widget.dialog.b_2 dialog, int index) {
                dialog.dismiss();
                // Opens the permission request or settings for the camera. The scan restarts via
                // refresh() on return.
                f.c.a.i_2.l(ScanActivity.getActivity(ScanActivity.this), "android.permission.CAMERA");
            }
        }));
        builder.u(false);
        builder.t(false);
        builder.v();
    }

    private final void handleScanResult(String result) {
        String message = "result=" + result;
        System.out.println(message);
        f_2 regex = new f_2("((2[0-4]\\d|25[0-5]|[01]?\\d\\d?)\\.){3}(2[0-4]\\d|25[0-5]|[01]?\\d\\d?)");
        if (regex.a(result)) {
            Intent data = new Intent();
            data.putExtra("ipAddress", result);
            this.setResult(-1, data);
            this.finish();
        } else {
            Toast.makeText(this, (CharSequence) "未识别的设备！", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * A null lookup is stored too, but it is looked up again on the next call because null counts
     * as a miss.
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
     * Static helpers give the anonymous listeners access to private members.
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
