/*
 * Fills LargeActivity's top bar, storage label, start button and banner container fields from the
 * root view by id; each lookup fails if the id is missing or the view has another type. No click
 * handling is bound here, since LargeActivity attaches its own listeners in initViews, and unbind
 * leaves the fields set.
 */
package com.zennerio.laekr.huchuan.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.zennerio.laekr.huchuan.R;

public class LargeActivity_ViewBinding implements Unbinder {

  public LargeActivity_ViewBinding(LargeActivity target, View source) {
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'",
        QMUITopBarLayout.class);
    target.storage = Utils.findRequiredViewAsType(source, R.id.storage, "field 'storage'",
        TextView.class);
    target.start = Utils.findRequiredViewAsType(source, R.id.start, "field 'start'",
        QMUIAlphaImageButton.class);
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'",
        ViewGroup.class);
  }

  @Override
  public void unbind() {
  }
}
