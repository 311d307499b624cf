/*
 * Wires NoteFragment's views. It looks up the add-note button once, casts and stores it, and gives
 * it a debouncing listener that calls the fragment's onClick. It then assigns the empty view, list
 * and top bar by id. Every lookup is required, so a layout missing any of these ids fails at bind
 * time.
 */
package com.zennerio.laekr.huchuan.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.zennerio.laekr.huchuan.R;

public class NoteFragment_ViewBinding implements Unbinder {
   public NoteFragment_ViewBinding(final NoteFragment target, View source) {
      View view = Utils.findRequiredView(source, R.id.addNote, "field 'addNote' and method 'onClick'");
      target.addNote = Utils.castView(view, R.id.addNote, "field 'addNote'", QMUIRadiusImageView2.class);
      view.setOnClickListener(new DebouncingOnClickListener() {
         public void doClick(View v) {
            target.onClick(v);
         }
      });
      target.emptyView = Utils.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
      target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
      target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
   }

    /**
     * Leaves the bound fields and the click listener in place.
     */
    public void unbind() {
    }
}
