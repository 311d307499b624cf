/*
 * Pages through three ring catalogues with a ViewPager2, each page a RingTonesFragment created
 * with its catalogue tag as the "tag" argument, and labels the tabs from TITLES. TAGS and TITLES
 * are read at the same position, so they must keep the same length and order. Selecting a page
 * posts a StopAudioEvent on the default EventBus.
 */
package com.zennerio.laekr.huchuan.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayoutMediator;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.zennerio.laekr.huchuan.R;
import com.zennerio.laekr.huchuan.base.BaseActivity;
import com.zennerio.laekr.huchuan.entity.StopAudioEvent;
import com.zennerio.laekr.huchuan.fragment.RingTonesFragment;

import org.greenrobot.eventbus.EventBus;

/**
 * One page per ring catalogue (assets voice/<tag>.json); a page change stops the preview.
 */
public class MoreRingsActivity extends BaseActivity {
    private static final String[] TAGS = {"dj", "gufeng", "qinggan"};
    private static final String[] TITLES = {"DJ", "古风", "情感"};

    @Override
    protected int getLayoutId() {
        return R.layout.activity_more_rings;
    }

    @Override
    protected void initViews() {
        QMUITopBarLayout topbar = findViewById(R.id.topbar);
        topbar.setTitle("更多铃声");
        topbar.addLeftBackImageButton().setOnClickListener(v -> finish());
        ViewPager2 pager = findViewById(R.id.pager);
        // Pages are created on demand, and getItemCount is TAGS.length, so the pager shows exactly
        // one page per tag.
        pager.setAdapter(new FragmentStateAdapter(this) {
            @Override
            public Fragment createFragment(int position) {
                Bundle args = new Bundle();
                args.putString("tag", TAGS[position]);
                Fragment page = new RingTonesFragment();
                page.setArguments(args);
                return page;
            }

            @Override
            public int getItemCount() {
                return TAGS.length;
            }
        });
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // The event carries no data, and every subscriber gets it no matter which page was
                // left.
                EventBus.getDefault().post(new StopAudioEvent());
            }
        });
        // attach must run after the adapter is set, because the mediator builds one tab per page
        // from it.
        new TabLayoutMediator(findViewById(R.id.tabs), pager, (tab, position) -> tab.setText(TITLES[position])).attach();
    }
}
