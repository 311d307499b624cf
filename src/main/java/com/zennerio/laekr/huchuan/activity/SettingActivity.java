/*
 * Sets up the personal-centre screen. The top bar gets a title and a back button that finishes the
 * screen, and three buttons open other screens. Feedback passes FeedbackActivity.class and an
 * empty Pair array to org.jetbrains.anko.c.a.c. Privacy policy and user agreement both open
 * PrivacyActivity, told apart only by the int 0 or 1. Views come from getCachedView(), which keeps
 * each lookup in a lazily created map.
 */
package com.zennerio.laekr.huchuan.activity;

import android.app.Activity;
import android.view.View;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.zennerio.laekr.huchuan.R;
import com.zennerio.laekr.huchuan.ViewIds;
import com.zennerio.laekr.huchuan.base.BaseActivity;

import kotlin.Pair;

import java.util.HashMap;

/**
 * 设置/我的
 */
public final class SettingActivity extends BaseActivity {

    private HashMap viewCache;

    protected int getLayoutId() {
        return R.layout.activity_mine;
    }

    protected void initView() {
        ((QMUITopBarLayout)this.getCachedView(ViewIds.topBar)).addLeftBackImageButton().setOnClickListener((View.OnClickListener) (new View.OnClickListener() {
            public final void onClick(View view) {
                SettingActivity.this.finish();
            }
        }));
        ((QMUITopBarLayout)this.getCachedView(ViewIds.topBar)).setTitle("个人中心");
        ((QMUIAlphaImageButton)this.getCachedView(ViewIds.feedback)).setOnClickListener((View.OnClickListener) (new View.OnClickListener() {
            public final void onClick(View view) {
                org.jetbrains.anko.c.a.c(SettingActivity.this, FeedbackActivity.class, new Pair[0]);
            }
        }));
        ((QMUIAlphaImageButton)this.getCachedView(ViewIds.privacyPolicy)).setOnClickListener((View.OnClickListener) (new View.OnClickListener() {
            public final void onClick(View view) {
                PrivacyActivity.start(SettingActivity.getActivity(SettingActivity.this), 0);
            }
        }));
        ((QMUIAlphaImageButton)this.getCachedView(ViewIds.userAgreement)).setOnClickListener((View.OnClickListener) (new View.OnClickListener() {
            public final void onClick(View view) {
                PrivacyActivity.start(SettingActivity.getActivity(SettingActivity.this), 1);
            }
        }));
    }

    /**
     * A missing id yields null, which does not count as a hit, so findViewById runs again on every
     * call for that id.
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
     * Static accessor that lets the anonymous listeners pass hostActivity to
     * PrivacyActivity.start().
     */
    public static final Activity getActivity(SettingActivity activity) {
        return activity.hostActivity;
    }

}
