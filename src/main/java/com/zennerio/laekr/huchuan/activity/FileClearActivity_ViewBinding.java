/*
 * Fills FileClearActivity's top bar, grid list and banner container fields from the root view by
 * id; each lookup fails on a missing id or a wrong view type. No click handlers are bound here,
 * and unbind releases nothing.
 */
package com.zennerio.laekr.huchuan.activity;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.zennerio.laekr.huchuan.R;

public class FileClearActivity_ViewBinding implements Unbinder {

  public FileClearActivity_ViewBinding(FileClearActivity target, View source) {
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'",
        QMUITopBarLayout.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'",
        RecyclerView.class);
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'",
        FrameLayout.class);
  }

  @Override
  public void unbind() {
  }
}
