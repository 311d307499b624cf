/*
 * Storage summary screen: initViews sets up the top bar, writes the used share of external storage
 * into the storage label and shows the ads. The start button opens LargeFileCleanupActivity and
 * finishes this screen, so going back from the cleanup screen does not return here.
 */
package com.zennerio.laekr.huchuan.activity;

import android.content.Intent;
import android.os.Environment;
import android.os.StatFs;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.zennerio.laekr.huchuan.R;
import com.zennerio.laekr.huchuan.base.BaseActivity;

import java.io.File;

public class LargeActivity extends BaseActivity {
    @BindView(R.id.bannerView)
    ViewGroup bannerView;
    @BindView(R.id.start)
    QMUIAlphaImageButton start;
    @BindView(R.id.storage)
    TextView storage;
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;

    // Shows the used share of external storage and returns the free bytes.
    private long calculateStorage() {
        long availableSize = 0;
        // Only mounted external storage is measured; otherwise the label is left as is and 0 is
        // returned.
        if("mounted".equals(Environment.getExternalStorageState())) {
            File path = Environment.getExternalStorageDirectory();
            StatFs stat = new StatFs(path.getPath());
            long blockSize = stat.getBlockSize();
            long totalBlocks = stat.getBlockCount();
            long availableBlocks = stat.getAvailableBlocks();
            // Each size is block size times block count, in bytes.
            long totalSize = blockSize * totalBlocks;
            Log.d("TAG", "totalSeize: " + totalSize);
            availableSize = availableBlocks * blockSize;
            Log.d("TAG", "aaa: " + availableSize);
            // Example: 4096-byte blocks, 1000 total and 250 free give 4,096,000 and 1,024,000
            // bytes, so (3,072,000 / 4,096,000) * 100 = 75.0, shown as "75.0%".
            float i = (float) ((totalSize - availableSize) * 1.0 / totalSize) * 100.0F;
            String mFormat = String.format("%.1f", new Float(i));
            this.storage.setText(mFormat + "%");
            Log.d("TAG", "i: " + i);
            long totalKb = totalSize / 1024;
            // Dividing kilobytes by 1024 twice gives whole gigabytes, with integer division
            // rounding down.
            long totalGb = totalKb / 1024 / 1024;
            long availableKb = availableSize / 1024;
            long availableGb = availableKb / 1024 / 1024;
            Log.d("TAG", "block大小:" + blockSize + ",block数目:" + totalBlocks + ",总大小:" + totalKb + "KB");
            Log.d("TAG", "可用的block数目：:" + availableBlocks + ",剩余空间:" + availableKb + "KB");
        }

        return availableSize;
    }

    private void onBackClicked(View v) {
        this.finish();
    }

    private void openCleanup(View v) {
        this.startActivity(new Intent(this, LargeFileCleanupActivity.class));
        this.finish();
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activtiy_large;
    }

    @Override
    protected void initViews() {
        this.topbar.setTitle("清理");
        this.topbar.addLeftBackImageButton().setOnClickListener(v -> onBackClicked(v));
        this.calculateStorage();
        (this.start).setOnClickListener(v -> openCleanup(v));
        this.showInterstitial();
        this.showBanner(this.bannerView);
    }

}
