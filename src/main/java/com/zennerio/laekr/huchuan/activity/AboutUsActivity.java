/*
 * Builds the about screen: initViews titles the top bar, wires its back button to onBackPressed,
 * shows an interstitial and a banner, and writes the version label. Every view is fetched through
 * getCachedView, which fills a map from view id to view the first time that id is asked for.
 */
package com.zennerio.laekr.huchuan.activity;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.zennerio.laekr.huchuan.R;
import com.zennerio.laekr.huchuan.ViewIds;
import com.zennerio.laekr.huchuan.base.BaseActivity;

import java.util.HashMap;

public final class AboutUsActivity extends BaseActivity {
    /**
     * Map from boxed view id to the view found for it; stays null until the first getCachedView
     * call creates it.
     */
    private HashMap viewCache;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about_us;
    }

    @Override
    @SuppressLint({"SetTextI18n"})
    protected void initViews() {
        ((QMUITopBarLayout) getCachedView(ViewIds.topbar)).setTitle("关于我们");
        ((QMUITopBarLayout) getCachedView(ViewIds.topbar)).addLeftBackImageButton().setOnClickListener(
        new View.OnClickListener() {
            public final void onClick(View it) {
                AboutUsActivity.this.onBackPressed();
            }
        });
        showInterstitial();
        showBanner((FrameLayout) getCachedView(ViewIds.bannerView));
        TextView tv_app_version = (TextView) getCachedView(ViewIds.tvAppVersion);
        tv_app_version.setText("V1.2");
    }

    // Looks up a view once and keeps it by id for later calls.
    public View getCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        // Ids are boxed with Integer.valueOf, so equal ids hit the same key; a miss falls through
        // to findViewById and that result is stored for the next call.
        View view = (View) this.viewCache.get(Integer.valueOf(id));
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(Integer.valueOf(id), view);
        }

        return view;
    }
}
