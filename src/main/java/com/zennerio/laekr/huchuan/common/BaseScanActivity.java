/*
 * onCreate optionally makes the status bar translucent, sets the layout, records this as context
 * and hostActivity, and calls initView. refresh then runs on every onResume, including the first
 * one after creation.
 */
package com.zennerio.laekr.huchuan.common;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

/**
 * Sets the layout and runs initView; refresh runs on every resume.
 */
public abstract class BaseScanActivity extends FragmentActivity {
    protected Context context;
    public Activity hostActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The translucent call comes before setContentView, while the window is still being set
        // up.
        if (isTranslucent()) {
            QMUIStatusBarHelper.translucent(this);
        }
        setContentView(getLayoutId());
        context = this;
        hostActivity = this;
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        refresh();
    }

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract boolean isTranslucent();

    protected void refresh() {
    }
}
