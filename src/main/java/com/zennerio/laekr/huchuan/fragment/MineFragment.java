/*
 * A fragment that sets its top bar title and routes clicks on four rows to other activities. The
 * about and feedback rows build an Intent, which is started after the switch. The privacy and
 * user-rule rows call PrivacyActivity.start directly, with 0 or 1, and leave the intent null.
 */
package com.zennerio.laekr.huchuan.fragment;

import android.content.Intent;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.zennerio.laekr.huchuan.R;
import com.zennerio.laekr.huchuan.activity.AboutUsActivity;
import com.zennerio.laekr.huchuan.activity.FeedbackActivity;
import com.zennerio.laekr.huchuan.activity.PrivacyActivity;
import com.zennerio.laekr.huchuan.base.BaseFragment;

public class MineFragment extends BaseFragment {

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine_ui;
    }

    @Override
    protected void initView() {
        topBar.setTitle("我的");
    }

    @OnClick({R.id.about,R.id.feedback,R.id.privacy,R.id.userrule})
    public void onClick(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.about:
                intent = new Intent(getActivity(),AboutUsActivity.class);
                break;
            case R.id.feedback:
                intent = new Intent(getActivity(),FeedbackActivity.class);
                break;
            case R.id.privacy:
                PrivacyActivity.start(getActivity(), 0);
                break;
            case R.id.userrule:
                PrivacyActivity.start(getActivity(), 1);
                break;
            default:
        }
        // The intent is null for both PrivacyActivity rows and for an unmatched id, so nothing is
        // started twice.
        if (intent != null) {
            startActivity(intent);
        }
    }

}
