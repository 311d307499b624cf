/*
 * onCreateView inflates getLayoutId without attaching it, records the host activity as context,
 * binds ButterKnife to the view and calls initView before returning the view. The loaded flag
 * makes onLazyLoad run only on the first onResume of this instance. The loading helpers cast the
 * host to BaseActivity, so the fragment must live in one.
 */
package com.zennerio.laekr.huchuan.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import ads.AdStandIn;
import butterknife.ButterKnife;

/**
 * Inflates the layout, binds the views and runs initView; onLazyLoad runs the first time the
 * fragment is shown.
 */
public abstract class BaseFragment extends Fragment {
    protected Context context;
    private boolean loaded;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        context = getActivity();
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!loaded) {
            loaded = true;
            onLazyLoad();
        }
    }

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected void onLazyLoad() {
    }

    /**
     * Shows an interstitial through AdStandIn on the host activity.
     */
    protected void beforeStartActivity() {
        AdStandIn.showInterstitial(getActivity());
    }

    protected void showLoading(String text) {
        ((BaseActivity) getActivity()).showLoading(text);
    }

    protected void hideLoading() {
        ((BaseActivity) getActivity()).hideLoading();
    }
}
