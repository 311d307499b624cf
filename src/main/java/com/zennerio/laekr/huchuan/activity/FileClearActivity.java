/*
 * Lists entries from FileScanner in a four-column grid and opens the system app details page for a
 * tapped entry. initViews sets up the top bar and calls setupList, which creates the adapter
 * before loadFiles so the background scan has somewhere to deliver its list. The scan runs on a
 * new thread and its result reaches the adapter on the UI thread, with a loading indicator shown
 * in between.
 */
package com.zennerio.laekr.huchuan.activity;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.zennerio.laekr.huchuan.R;
import com.zennerio.laekr.huchuan.adapter.LargeFileAdapter;
import com.zennerio.laekr.huchuan.base.BaseActivity;
import com.zennerio.laekr.huchuan.decoration.GridSpacingItemDecoration;
import com.zennerio.laekr.huchuan.entity.LargeFileModel;
import com.zennerio.laekr.huchuan.util.FileScanner;
import com.zennerio.laekr.huchuan.util.RingSetter;

import java.util.List;

public class FileClearActivity extends BaseActivity {
    private LargeFileAdapter adapter;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;

    /**
     * Shows the loading indicator first, then scans off the main thread with the activity context.
     */
    private void loadFiles() {
        this.showLoading("加载中...");
        new Thread() {
            public void run() {
                super.run();
                final List files = FileScanner.scan(FileClearActivity.this.context);
                // Hiding the indicator and filling the adapter must happen on the UI thread, so
                // the scan result is posted back with runOnUiThread.
                runOnUiThread(new Runnable() {
                    public void run() {
                        hideLoading();
                        adapter.setList(files);
                    }
                });
            }
        }.start();
    }

    private void setupList() {
        this.adapter = new LargeFileAdapter();
        // The four columns here must match the span count 4 given to the spacing decoration.
        this.list.setLayoutManager(new GridLayoutManager(this.context, 4));
        // The spacing is 10 converted by RingSetter.dp2px for this context, used both across and down.
        this.list.addItemDecoration(new GridSpacingItemDecoration(4, RingSetter.dp2px(this.context, 10), RingSetter.dp2px(this.context, 10)));
        this.list.setAdapter(this.adapter);
        this.loadFiles();
        this.adapter.setOnItemClickListener((baseAdapter, v, position) -> onItemClick(baseAdapter, v, position));
        this.showInterstitial();
        this.showBanner(this.bannerView);
    }

    private void onBackClicked(View v) {
        this.finish();
    }

    // Opens the system settings page of the selected app.
    private void onItemClick(BaseQuickAdapter baseAdapter, View v, int position) {
        // getItem returns the model at the tapped adapter position.
        LargeFileModel model = this.adapter.getItem(position);
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        intent.setComponent(new ComponentName("com.android.settings", "com.android.settings.applications.InstalledAppDetails"));
        // The entry's path is used as the package name in the package: URI, so it must hold a
        // package name for the details page to match.
        intent.setData(Uri.parse("package:" + model.getPath()));
        try {
            this.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // Where that class is missing, the action alone finds the details page.
            intent.setComponent(null);
            this.startActivity(intent);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fileclear;
    }

    @Override
    protected void initViews() {
        this.topbar.setTitle("软件管理");
        this.topbar.addLeftBackImageButton().setOnClickListener(v -> onBackClicked(v));
        this.setupList();
    }

}
