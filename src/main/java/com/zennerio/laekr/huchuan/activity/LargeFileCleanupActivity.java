/*
 * Scans external storage on a background thread for files larger than THRESHOLD and lists them.
 * Tapping a row asks for confirmation, deletes the file and rescans. initViews wires the click
 * listener before loadFiles starts the first scan. collect walks the tree recursively and fills a
 * fresh list, which is handed to the adapter only on the UI thread, where the loading dialog is
 * also hidden.
 */
package com.zennerio.laekr.huchuan.activity;

import android.os.Environment;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.zennerio.laekr.huchuan.R;
import com.zennerio.laekr.huchuan.adapter.LargeFileAdapter;
import com.zennerio.laekr.huchuan.base.BaseActivity;
import com.zennerio.laekr.huchuan.entity.LargeFileModel;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Lists the files on external storage above 10 MB; a confirmed tap deletes that file.
 */
public class LargeFileCleanupActivity extends BaseActivity {
    /**
     * 10 * 1024 * 1024 = 10,485,760 bytes. The test is strict, so a file of exactly that size is
     * left out, and the L suffix keeps the product in long.
     */
    private static final long THRESHOLD = 10L * 1024 * 1024;
    private final LargeFileAdapter adapter = new LargeFileAdapter();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_large_file_cleanup;
    }

    @Override
    protected void initViews() {
        QMUITopBarLayout topbar = findViewById(R.id.topbar);
        topbar.setTitle("大文件清理");
        topbar.addLeftBackImageButton().setOnClickListener(v -> finish());
        RecyclerView list = findViewById(R.id.list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        adapter.setOnItemClickListener((baseAdapter, v, position) -> confirmDelete(adapter.getItem(position)));
        loadFiles();
    }

    private void loadFiles() {
        showLoading("扫描中...");
        // The walk reads the disk for every entry, so it runs off the main thread, and the adapter
        // is touched only back on the UI thread.
        new Thread(() -> {
            List<LargeFileModel> files = new ArrayList<>();
            collect(Environment.getExternalStorageDirectory(), files);
            runOnUiThread(() -> {
                hideLoading();
                adapter.setList(files);
            });
        }).start();
    }

    private static void collect(File dir, List<LargeFileModel> files) {
        File[] children = dir.listFiles();
        // listFiles gives null when a directory can't be listed, and the null test then skips that
        // directory instead of throwing.
        for (int i = 0; children != null && i < children.length; i++) {
            if (children[i].isDirectory()) {
                collect(children[i], files);
            } else if (children[i].length() > THRESHOLD) {
                files.add(new LargeFileModel(children[i].getName(), children[i].getPath(), null, children[i].length()));
            }
        }
    }

    private void confirmDelete(LargeFileModel file) {
        new QMUIDialog.MessageDialogBuilder(this).setMessage("删除 " + file.getName() + "？")
                .addAction("取消", (dialog, index) -> dialog.dismiss())
                .addAction("删除", (dialog, index) -> {
                    dialog.dismiss();
                    new File(file.getPath()).delete();
                    // The whole tree is rescanned rather than one row being removed, so the list
                    // matches what is on disk after the delete.
                    loadFiles();
                })
                .show();
    }
}
