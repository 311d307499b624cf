/*
 * Assigns the activity's four @BindView fields by looking up each id in the given root view and
 * casting it to the field's type. ButterKnife's findRequiredViewAsType throws when a view is
 * missing or has another type, and the quoted field text names the field in that error.
 */
package com.zennerio.laekr.huchuan.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.zennerio.laekr.huchuan.R;

public class RingsSettingActivity_ViewBinding implements Unbinder {
    public RingsSettingActivity_ViewBinding(RingsSettingActivity target, View source) {
        target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
        target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
        target.moreRings = Utils.findRequiredViewAsType(source, R.id.moreRings, "field 'moreRings'", ImageView.class);
        target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", ViewGroup.class);
    }

    @Override
    public void unbind() {
    }
}
