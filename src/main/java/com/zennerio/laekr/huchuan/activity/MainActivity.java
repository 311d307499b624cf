/*
 * Wires each entry button to start its screen and the two tab buttons to swap a fresh fragment
 * into R.id.container, with the notes tab shown first. The scan screen is started for a result,
 * and when it returns RESULT_OK, the "ipAddress" extra from its Intent is shown in a toast.
 */
package com.zennerio.laekr.huchuan.activity;

import android.content.Intent;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.zennerio.laekr.huchuan.R;
import com.zennerio.laekr.huchuan.base.BaseActivity;
import com.zennerio.laekr.huchuan.fragment.MineFragment;
import com.zennerio.laekr.huchuan.fragment.NoteFragment;

/**
 * The launcher: an entry for each tool screen, and the Notes and Mine tabs.
 */
public class MainActivity extends BaseActivity {
    /**
     * onActivityResult matches this request code to recognise the scan screen's answer.
     */
    private static final int REQUEST_SCAN = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initViews() {
        findViewById(R.id.tabNote).setOnClickListener(v -> showTab(new NoteFragment()));
        findViewById(R.id.tabMine).setOnClickListener(v -> showTab(new MineFragment()));
        findViewById(R.id.entrySetting).setOnClickListener(v -> open(SettingActivity.class));
        findViewById(R.id.entryRings).setOnClickListener(v -> open(RingsSettingActivity.class));
        findViewById(R.id.entryLarge).setOnClickListener(v -> open(LargeActivity.class));
        findViewById(R.id.entryApps).setOnClickListener(v -> open(FileClearActivity.class));
        findViewById(R.id.entryWallpaper).setOnClickListener(v -> ImgDetailActivity.launch(this, 0));
        findViewById(R.id.entryScan).setOnClickListener(v -> startActivityForResult(new Intent(this, ScanActivity.class), REQUEST_SCAN));
        // Each showTab call creates a new fragment and replace discards the previous one, so a tab
        // keeps no state between switches.
        showTab(new NoteFragment());
    }

    private void open(Class<?> screen) {
        startActivity(new Intent(this, screen));
    }

    private void showTab(Fragment tab) {
        getSupportFragmentManager().beginTransaction().replace(R.id.container, tab).commit();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes and cancelled scans are ignored.
        if (requestCode == REQUEST_SCAN && resultCode == RESULT_OK) {
            Toast.makeText(this, data.getStringExtra("ipAddress"), Toast.LENGTH_SHORT).show();
        }
    }
}
