/*
 * Binds ImgDetailActivity's image list and banner container fields and routes the back,
 * set-wallpaper and download views through debouncing listeners to onViewClick, which branches on
 * the view id. Every lookup fails on a missing id, and the field lookups also fail on a mismatched
 * type; unbind leaves everything bound.
 */
package com.zennerio.laekr.huchuan.activity;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennerio.laekr.huchuan.R;
import com.zennerio.laekr.huchuan.view.SlidingRecyclerView;

public class ImgDetailActivity_ViewBinding implements Unbinder {
    public ImgDetailActivity_ViewBinding(final ImgDetailActivity target, View view) {
        target.rvImage = Utils.findRequiredViewAsType(view, R.id.rvImage, "field \'rvImage\'", SlidingRecyclerView.class);
        target.bannerView = Utils.findRequiredViewAsType(view, R.id.bannerView, "field \'bannerView\'", ViewGroup.class);
        // These three views get listeners only, no fields.
        View view2 = Utils.findRequiredView(view, R.id.back, "method \'onViewClick\'");
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        View view3 = Utils.findRequiredView(view, R.id.ivSetting, "method \'onViewClick\'");
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        View view4 = Utils.findRequiredView(view, R.id.ivDownload, "method \'onViewClick\'");
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
    }

    @Override
    public void unbind() {
    }
}
