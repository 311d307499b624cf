/*
 * onCreate sets the content view from getLayoutId, records this as context and hostActivity, binds
 * ButterKnife, then calls initViews and then initView, so a subclass may override either hook. The
 * class keeps at most one loading dialog and shows tips that dismiss themselves. It passes banner,
 * interstitial and reward ads to AdStandIn, with the reward's completion routed to handleClick.
 */
package com.zennerio.laekr.huchuan.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import ads.AdStandIn;
import butterknife.ButterKnife;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

/**
 * Sets the layout, binds the views and runs the screen's init hook; loading, tips and ads.
 */
public abstract class BaseActivity extends AppCompatActivity {
    protected Context context;
    public Activity hostActivity;
    private QMUITipDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind and the init hooks, which look up views
        // in it.
        setContentView(getLayoutId());
        context = this;
        hostActivity = this;
        ButterKnife.bind(this);
        initViews();
        initView();
    }

    protected abstract int getLayoutId();

    protected void initViews() {
    }

    protected void initView() {
    }

    public void showLoading(String text) {
        // Dismisses any dialog still open, so repeated calls never stack dialogs and hideLoading
        // closes the current one.
        hideLoading();
        loadingDialog = new QMUITipDialog.Builder(this).setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(text).create();
        loadingDialog.show();
    }

    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    protected void showErrorTip(View view, String text) {
        showTip(view, QMUITipDialog.Builder.ICON_TYPE_FAIL, text);
    }

    protected void showSuccessTip(View view, String text) {
        showTip(view, QMUITipDialog.Builder.ICON_TYPE_SUCCESS, text);
    }

    private void showTip(View view, int iconType, String text) {
        QMUITipDialog tip = new QMUITipDialog.Builder(this).setIconType(iconType).setTipWord(text).create();
        tip.show();
        // The tip is dismissed 1500 ms later through a post on the given view.
        view.postDelayed(tip::dismiss, 1500);
    }

    protected void showBanner(ViewGroup container) {
        AdStandIn.showBanner(container);
    }

    protected void showInterstitial() {
        AdStandIn.showInterstitial(this);
    }

    protected void showRewardAd() {
        AdStandIn.showReward(this, this::handleClick);
    }

    /** Runs once the reward ad has finished. */
    protected void handleClick() {
    }
}
