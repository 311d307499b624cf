package com.zennerio.laekr.huchuan.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.b.b_2;
import butterknife.b.c_2;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.zennerio.laekr.huchuan.R;

/**
 * Binds the top bar and routes all four clickable views to the single onClick handler.
 */
public class MineFragment_ViewBinding implements Unbinder {
   public MineFragment_ViewBinding(final MineFragment target, View source) {
      target.topBar = c_2.c(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
      View view = c_2.b(source, R.id.about, "method 'onClick'");
      view.setOnClickListener(new b_2() {
         public void a(View v) {
            target.onClick(v);
         }
      });
      view = c_2.b(source, R.id.feedback, "method 'onClick'");
      view.setOnClickListener(new b_2() {
         public void a(View v) {
            target.onClick(v);
         }
      });
      view = c_2.b(source, R.id.privacy, "method 'onClick'");
      view.setOnClickListener(new b_2() {
         public void a(View v) {
            target.onClick(v);
         }
      });
      view = c_2.b(source, R.id.userrule, "method 'onClick'");
      view.setOnClickListener(new b_2() {
         public void a(View v) {
            target.onClick(v);
         }
      });
   }

    /**
     * Nothing is released here; the listeners stay set on the views.
     */
    public void unbind() {
    }
}
