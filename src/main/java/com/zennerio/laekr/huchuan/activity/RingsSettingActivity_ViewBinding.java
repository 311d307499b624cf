package com.zennerio.laekr.huchuan.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.b.c_2;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.zennerio.laekr.huchuan.R;

public class RingsSettingActivity_ViewBinding implements Unbinder {
    public RingsSettingActivity_ViewBinding(RingsSettingActivity target, View source) {
        target.topBar = c_2.c(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
        target.list = c_2.c(source, R.id.list, "field 'list'", RecyclerView.class);
        target.moreRings = c_2.c(source, R.id.moreRings, "field 'moreRings'", ImageView.class);
        target.bannerView = c_2.c(source, R.id.bannerView, "field 'bannerView'", ViewGroup.class);
    }
}
