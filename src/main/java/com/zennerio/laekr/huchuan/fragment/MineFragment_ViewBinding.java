/*
 * Binds MineFragment's views by id. It assigns the required top bar to the fragment's field, then
 * gives each of the four rows a debouncing click listener. Every listener forwards to the
 * fragment's single onClick, which tells the rows apart by view id. A required lookup throws if
 * the inflated layout lacks that id.
 */
package com.zennerio.laekr.huchuan.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.zennerio.laekr.huchuan.R;

public class MineFragment_ViewBinding implements Unbinder {
   public MineFragment_ViewBinding(final MineFragment target, View source) {
      target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
      // One local view variable is reused for each row, because only the listener needs it once it
      // is set.
      View view = Utils.findRequiredView(source, R.id.about, "method 'onClick'");
      view.setOnClickListener(new DebouncingOnClickListener() {
         public void doClick(View v) {
            target.onClick(v);
         }
      });
      view = Utils.findRequiredView(source, R.id.feedback, "method 'onClick'");
      view.setOnClickListener(new DebouncingOnClickListener() {
         public void doClick(View v) {
            target.onClick(v);
         }
      });
      view = Utils.findRequiredView(source, R.id.privacy, "method 'onClick'");
      view.setOnClickListener(new DebouncingOnClickListener() {
         public void doClick(View v) {
            target.onClick(v);
         }
      });
      view = Utils.findRequiredView(source, R.id.userrule, "method 'onClick'");
      view.setOnClickListener(new DebouncingOnClickListener() {
         public void doClick(View v) {
            target.onClick(v);
         }
      });
   }

    /**
     * Clears nothing, so the fields and listeners set in the constructor stay in place after
     * unbinding.
     */
    public void unbind() {
    }
}
